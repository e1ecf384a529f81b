/*
 * Producers call queue while holding the object's lock. dispatchPending copies and empties the
 * queue under that lock, then delivers the copy outside it.
 */
package com.racing.moto.racingengine.input;

import java.util.ArrayList;
import java.util.List;

/**
 * Queues input from the UI and sensor threads until the game's tick delivers it to the listener.
 */
public final class InputDispatcher {
    private static final InputDispatcher INSTANCE = new InputDispatcher();

    private final List<InputEvent> pending = new ArrayList<InputEvent>();
    private InputListener listener;

    public static InputDispatcher getInstance() {
        return INSTANCE;
    }

    public void setListener(InputListener listener) {
        this.listener = listener;
    }

    public synchronized void queue(InputEvent event) {
        pending.add(event);
    }

    public void dispatchPending() {
        List<InputEvent> events;
        // Taking a snapshot keeps the lock short. Events queued during delivery wait for the next
        // dispatch.
        synchronized (this) {
            events = new ArrayList<InputEvent>(pending);
            pending.clear();
        }
        for (InputEvent event : events) {
            // A listener must be set before any dispatch that has events. Events are delivered in
            // the order they were queued.
            listener.onInput(event);
        }
    }
}
