/*
 * Integer style resource ID for the media picker dialog style.
 */
package io.kit.media_picker;

public abstract class R$style {
    public static int MediaPickerDialogStyle = 2132017579;
}
