// Small replacement for com.xiaopo.flying.sticker's TextSticker, written for this project.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.TypedValue;

/**
 * A line of text in one colour, drawn at the max text size in a box that fits it.
 */
public class TextSticker extends Sticker {

    private final Context context;
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private float maxTextSize;
    private int width;
    private int height;

    public TextSticker(Context context) {
        this.context = context;
    }

    public TextSticker setText(String text) {
        this.text = text;
        return this;
    }

    /** The size is in sp. */
    public TextSticker setMaxTextSize(float size) {
        maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                context.getResources().getDisplayMetrics());
        return this;
    }

    /** Sets the text size to the max and the box to the text's extent at that size. */
    public TextSticker resizeText() {
        paint.setTextSize(maxTextSize);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        width = (int) Math.ceil(paint.measureText(text));
        height = (int) Math.ceil(metrics.descent - metrics.ascent);
        return this;
    }

    public TextSticker setTextColor(int color) {
        paint.setColor(color);
        return this;
    }

    @Override
    int getWidth() {
        return width;
    }

    @Override
    int getHeight() {
        return height;
    }

    @Override
    void draw(Canvas canvas) {
        canvas.drawText(text, 0, -paint.getFontMetrics().ascent, paint);
    }
}
