// Small replacement for com.flask.colorpicker's ColorPickerClickListener, written for this project.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

/**
 * Called by the picker's positive button with the selected colour.
 */
public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
