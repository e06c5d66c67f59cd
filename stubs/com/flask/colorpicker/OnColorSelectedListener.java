// Small replacement for com.flask.colorpicker's OnColorSelectedListener, written for this project.
package com.flask.colorpicker;

/**
 * Told of each colour tapped in the picker.
 */
public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
