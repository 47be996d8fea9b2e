/*
 * Holds integer drawable resource IDs for the media picker package, as public static fields that
 * are not final, one per picker icon or shape.
 */
package io.kit.media_picker;

public abstract class R$drawable {
    public static int media_picker_circle = 2131231366;
    public static int type_media_picker_audio = 2131231545;
    public static int type_media_picker_camera = 2131231546;
    public static int type_media_picker_gallery = 2131231548;
    public static int type_media_picker_video = 2131231549;
    public static int type_media_picker_video_gallery = 2131231550;
}
