/*
 * Integer string resource IDs for the media picker action labels, covering audio, camera, gallery,
 * video and video gallery.
 */
package io.kit.media_picker;

public abstract class R$string {
    public static int media_picker_action_audio = 2131952250;
    public static int media_picker_action_camera = 2131952251;
    public static int media_picker_action_gallery = 2131952253;
    public static int media_picker_action_video = 2131952254;
    public static int media_picker_action_video_gallery = 2131952255;
}
