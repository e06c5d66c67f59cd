// Small replacement for com.xiaopo.flying.sticker's Sticker, written for this project.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * Something a StickerView shows: drawn in its own box of getWidth() x getHeight(), placed by a
 * matrix and optionally mirrored.
 */
public abstract class Sticker {

    final Matrix matrix = new Matrix();
    boolean flipped;

    abstract int getWidth();

    abstract int getHeight();

    abstract void draw(Canvas canvas);
}
