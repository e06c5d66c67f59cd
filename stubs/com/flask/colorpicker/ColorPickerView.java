// Small replacement for com.flask.colorpicker's ColorPickerView, written for this project.
package com.flask.colorpicker;

/**
 * Holds the wheel types the picker dialog is asked for; the dialog shows plain swatches.
 */
public class ColorPickerView {

    /** Look of the picker; the project asks for FLOWER only. */
    public enum WHEEL_TYPE {
        FLOWER
    }
}
