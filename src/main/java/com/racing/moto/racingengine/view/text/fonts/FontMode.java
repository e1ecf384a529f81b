package com.racing.moto.racingengine.view.text.fonts;

/**
 * The format of a font's data file.
 */
public enum FontMode {
    /** AngelCode BMFont text: one "char id=.. x=.. y=.. width=.. height=.. xoffset=.. yoffset=.. xadvance=.." line a glyph. */
    Angle
}
