/*
 * Stand-in for com.theartofdev.edmodo:android-image-cropper (served in no version): called
 * members only. Only the guidelines setting that CropImage's builder takes.
 */
package com.theartofdev.edmodo.cropper;

public final class CropImageView {
    private CropImageView() {}

    public enum Guidelines { OFF, ON_TOUCH, ON }
}
