/*
 * A single callback that takes an input event and returns a boolean.
 */
package com.racing.moto.racingengine.input;

public interface InputListener {
    boolean onInput(InputEvent event);
}
