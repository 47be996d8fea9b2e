/*
 * Holds string resource identifiers as public static ints, using the same mp_action names as the
 * drawable identifiers.
 */
package com.evtaza.media_picker;

public abstract class R$string {
  public static int mp_action_clipboard = 0x7f130287;

  public static int mp_action_pic_image = 0x7f130288;

  public static int mp_action_pic_video = 0x7f130289;

  public static int mp_action_take_photo = 0x7f13028a;

  public static int mp_action_take_video = 0x7f13028b;
}
