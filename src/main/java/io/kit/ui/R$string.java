/*
 * Integer string resource IDs for tooltip texts, one per field named after a screen or control,
 * including a second stories entry.
 */
package io.kit.ui;

public abstract class R$string {
    public static int tooltips_channel_switcher = 2131952593;
    public static int tooltips_chat = 2131952594;
    public static int tooltips_dashboard = 2131952595;
    public static int tooltips_feed = 2131952596;
    public static int tooltips_pinned = 2131952597;
    public static int tooltips_profile = 2131952598;
    public static int tooltips_stories = 2131952599;
    public static int tooltips_stories2 = 2131952600;
}
