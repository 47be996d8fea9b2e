/*
 * Integer layout resource IDs for the media picker item row and dialog.
 */
package io.kit.media_picker;

public abstract class R$layout {
    public static int item_media_picker = 2131558714;
    public static int media_picker_picker_dialog = 2131558818;
}
