/*
 * Holds integer view identifiers as public static fields, under the same names that the binding
 * classes here look up through R.id.
 */
package com.evtaza.media_picker;

public abstract class R$id {
  public static int actionImage = 0x7f0a0070;

  public static int actionTitle = 0x7f0a0071;

  public static int actions = 0x7f0a0088;

  public static int duration = 0x7f0a0265;

  public static int gallery = 0x7f0a02f7;

  public static int gallery_heading = 0x7f0a02ff;

  public static int gallery_sheet_layout = 0x7f0a0300;

  public static int image = 0x7f0a0353;
}
