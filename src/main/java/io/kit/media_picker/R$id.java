/*
 * Integer view ID constants for the media picker package, as public static non-final fields.
 */
package io.kit.media_picker;

public abstract class R$id {
    public static int actions = 2131361928;
    public static int item_picker_icon = 2131362679;
    public static int item_picker_title = 2131362680;
    public static int title = 2131363397;
}
