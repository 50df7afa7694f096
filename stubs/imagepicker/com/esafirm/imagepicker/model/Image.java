// Stand-in for esafirm android-image-picker com.esafirm.imagepicker.model.Image (not on Maven Central).
package com.esafirm.imagepicker.model;

public class Image {
    private final String mPath;

    public Image(String path) {
        mPath = path;
    }

    public String getPath() {
        return mPath;
    }
}
