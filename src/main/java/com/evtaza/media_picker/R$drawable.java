/*
 * Holds integer drawable resource identifiers as public static fields, one per drawable name.
 */
package com.evtaza.media_picker;

public abstract class R$drawable {
  public static int mp_action_clipboard = 0x7f080294;

  public static int mp_action_pic_image = 0x7f080295;

  public static int mp_action_pic_video = 0x7f080296;

  public static int mp_action_take_photo = 0x7f080297;

  public static int mp_action_take_video = 0x7f080298;
}
