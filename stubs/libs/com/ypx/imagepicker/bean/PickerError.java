// Stand-in for the ImagePicker library: why a pick ended without images.
package com.ypx.imagepicker.bean;

public enum PickerError {
    /**
     * Only CANCEL exists here; the library's enum also names other failures.
     */
    CANCEL
}
