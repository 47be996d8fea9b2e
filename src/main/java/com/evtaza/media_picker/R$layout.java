/*
 * Holds layout resource identifiers as public static ints, named like the layouts that the inflate
 * methods request.
 */
package com.evtaza.media_picker;

public abstract class R$layout {
  public static int mp_dialog_media_picker = 0x7f0d01b6;

  public static int mp_gallery_item_image = 0x7f0d01b7;

  public static int mp_gallery_item_video = 0x7f0d01b8;

  public static int mp_item_action = 0x7f0d01b9;
}
