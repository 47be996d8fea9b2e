/*
 * Integer color resource IDs for tooltip background and tooltip text.
 */
package io.kit.ui;

public abstract class R$color {
    public static int tooltip_background = 2131100994;
    public static int tooltip_text = 2131100997;
}
