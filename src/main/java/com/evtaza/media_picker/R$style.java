/*
 * Holds a single style resource identifier as a public static int.
 */
package com.evtaza.media_picker;

public abstract class R$style {
  public static int MediaPicker_Dialog = 0x7f1401aa;
}
