/*
 * Holds named integer ids, grouped by kind into static nested classes such as anim, color, dimen,
 * drawable, plurals, string and style. No code here computes anything: a caller reads a field such
 * as R_2.string.action_send and passes the int on to whatever looks the entry up. The fields are
 * static but not final, so they are not compile-time constants; each read goes to the field at run
 * time, and none of them can serve as a case label in a switch. Within every nested class the ids
 * rise from top to bottom, and the classes' ranges rise in the order the classes appear, so no id
 * occurs twice anywhere in the file.
 */
package io.brasarel.resources;

/**
 * Final, and every entry sits in a nested class named for its kind, so callers write
 * R_2.color.white or R_2.dimen.font_14sp and the nested class name selects the category.
 */
public final class R_2 {
    /**
     * The private constructor stops other classes from creating an R_2, and each nested class
     * repeats the same guard, so everything is reached only through static fields.
     */
    private R_2() {}

    /**
     * The eight anim_open_shift and anim_pop_shift entries take the consecutive ids 2130771982 to
     * 2130771989, while fade_in and fade_out form a separate pair further up.
     */
    public static final class anim {
        private anim() {}

        /**
         * Each _exit entry is the id just above its partner, for example 2130771982 and
         * 2130771983, but nothing here ties the two together, so code that needs both should name
         * both fields instead of adding one to an id.
         */
        public static int anim_open_shift = 2130771982;
        public static int anim_open_shift_exit = 2130771983;
        public static int anim_open_shift_to_top = 2130771984;
        public static int anim_open_shift_to_top_exit = 2130771985;
        /**
         * The pop names order their qualifiers differently from the open names,
         * anim_pop_shift_exit_from_top against anim_open_shift_to_top_exit, and here
         * anim_pop_shift_exit_from_top (2130771988) comes before anim_pop_shift_from_top
         * (2130771989).
         */
        public static int anim_pop_shift = 2130771986;
        public static int anim_pop_shift_exit = 2130771987;
        public static int anim_pop_shift_exit_from_top = 2130771988;
        public static int anim_pop_shift_from_top = 2130771989;
        /**
         * fade_in and fade_out are adjacent at 2130772014 and 2130772015; the 24 ids from
         * 2130771990 to 2130772013 have no field in this class.
         */
        public static int fade_in = 2130772014;
        public static int fade_out = 2130772015;
    }

    public static final class bool {
        private bool() {}

        /**
         * The field holds an int rather than a boolean, so it names the setting and does not carry
         * its true or false value.
         */
        public static int portrait_only = 2131034120;
    }

    /**
     * Apart from the six-entry sets, the colour names mostly stand alone with scattered ids;
     * popup_primary_btn_text at 2131100537 and brasarel_background_base at 2131100941 are
     * neighbours in this list but far apart in id.
     */
    public static final class color {
        private color() {}

        /**
         * app_dark_00, app_dark_10, app_dark_20, app_light_00 and app_light_20 take the
         * consecutive ids 2131099681 to 2131099685; there is no app_light_10, so the dark and
         * light series do not match entry for entry.
         */
        public static int app_blue = 2131099680;
        public static int app_dark_00 = 2131099681;
        public static int app_dark_10 = 2131099682;
        public static int app_dark_20 = 2131099683;
        public static int app_light_00 = 2131099684;
        public static int app_light_20 = 2131099685;
        public static int app_secondary = 2131099686;
        public static int black = 2131099696;
        public static int callout_background = 2131099711;
        public static int callout_text = 2131099712;
        /**
         * colorAccent is the one camelCase name in this class and has to be written that way; its
         * id, 2131099742, still falls in rising order between callout_text and gray.
         */
        public static int colorAccent = 2131099742;
        public static int gray = 2131099842;
        public static int inline_code_background = 2131099846;
        public static int inline_code_text = 2131099847;
        public static int mark_background = 2131100282;
        /**
         * The twelve message_bubble ids run without a gap from 2131100447 to 2131100458; the _in
         * set ends at 2131100452 and the _out set starts at 2131100453, so an id from this run is
         * an in or an out colour according to which side of that boundary it lies.
         */
        public static int message_bubble_in = 2131100447;
        public static int message_bubble_in_contrast = 2131100448;
        public static int message_bubble_in_contrast_dark = 2131100449;
        public static int message_bubble_in_contrast_light = 2131100450;
        public static int message_bubble_in_dark = 2131100451;
        public static int message_bubble_in_light = 2131100452;
        public static int message_bubble_out = 2131100453;
        public static int message_bubble_out_contrast = 2131100454;
        public static int message_bubble_out_contrast_dark = 2131100455;
        public static int message_bubble_out_contrast_light = 2131100456;
        public static int message_bubble_out_dark = 2131100457;
        public static int message_bubble_out_light = 2131100458;
        /**
         * popup_primary_btn and popup_primary_btn_text are adjacent, 2131100536 and 2131100537,
         * and have no _contrast, _dark or _light companions.
         */
        public static int popup_primary_btn = 2131100536;
        public static int popup_primary_btn_text = 2131100537;
        /**
         * Colour names come in sets of six with consecutive ids: a base name, then _contrast,
         * _contrast_dark, _contrast_light, _dark and _light. Here brasarel_background_base is
         * 2131100941 and brasarel_background_base_light is 2131100946. The message_bubble_*,
         * brasarel_primary, brasarel_secondary, brasarel_teaser* and thread_bubble names follow the same
         * pattern.
         */
        public static int brasarel_background_base = 2131100941;
        public static int brasarel_background_base_contrast = 2131100942;
        public static int brasarel_background_base_contrast_dark = 2131100943;
        public static int brasarel_background_base_contrast_light = 2131100944;
        public static int brasarel_background_base_dark = 2131100945;
        public static int brasarel_background_base_light = 2131100946;
        /**
         * Eleven ids, 2131100947 to 2131100957, lie unused before brasarel_primary; from here to
         * thread_bubble_light at 2131100993 every id has a field.
         */
        public static int brasarel_primary = 2131100958;
        public static int brasarel_primary_contrast = 2131100959;
        public static int brasarel_primary_contrast_dark = 2131100960;
        public static int brasarel_primary_contrast_light = 2131100961;
        public static int brasarel_primary_dark = 2131100962;
        public static int brasarel_primary_light = 2131100963;
        public static int brasarel_secondary = 2131100964;
        public static int brasarel_secondary_contrast = 2131100965;
        public static int brasarel_secondary_contrast_dark = 2131100966;
        public static int brasarel_secondary_contrast_light = 2131100967;
        public static int brasarel_secondary_dark = 2131100968;
        public static int brasarel_secondary_light = 2131100969;
        public static int brasarel_teaser = 2131100970;
        public static int brasarel_teaser_contrast = 2131100971;
        public static int brasarel_teaser_contrast_dark = 2131100972;
        public static int brasarel_teaser_contrast_light = 2131100973;
        public static int brasarel_teaser_dark = 2131100974;
        public static int brasarel_teaser_light = 2131100975;
        /**
         * brasarel_teaser_text_primary and brasarel_teaser_text_secondary are six-entry sets of
         * their own, not members of the brasarel_teaser set, which ends at brasarel_teaser_light,
         * 2131100975.
         */
        public static int brasarel_teaser_text_primary = 2131100976;
        public static int brasarel_teaser_text_primary_contrast = 2131100977;
        public static int brasarel_teaser_text_primary_contrast_dark = 2131100978;
        public static int brasarel_teaser_text_primary_contrast_light = 2131100979;
        public static int brasarel_teaser_text_primary_dark = 2131100980;
        public static int brasarel_teaser_text_primary_light = 2131100981;
        public static int brasarel_teaser_text_secondary = 2131100982;
        public static int brasarel_teaser_text_secondary_contrast = 2131100983;
        public static int brasarel_teaser_text_secondary_contrast_dark = 2131100984;
        public static int brasarel_teaser_text_secondary_contrast_light = 2131100985;
        public static int brasarel_teaser_text_secondary_dark = 2131100986;
        public static int brasarel_teaser_text_secondary_light = 2131100987;
        /**
         * thread_bubble lacks the brasarel_ prefix, yet its ids continue straight on from
         * brasarel_teaser_text_secondary_light (2131100987), starting at 2131100988.
         */
        public static int thread_bubble = 2131100988;
        public static int thread_bubble_contrast = 2131100989;
        public static int thread_bubble_contrast_dark = 2131100990;
        public static int thread_bubble_contrast_light = 2131100991;
        public static int thread_bubble_dark = 2131100992;
        public static int thread_bubble_light = 2131100993;
        /**
         * white, at 2131101000, closes the class; the six ids 2131100994 to 2131100999 after
         * thread_bubble_light have no field.
         */
        public static int white = 2131101000;
    }

    /**
     * Elevation entries come first, then one font size entry for every whole sp value from 1 to
     * 40, forty ids in all from 2131165422 to 2131165461.
     */
    public static final class dimen {
        private dimen() {}

        /**
         * The elevation entries fill 2131165353 to 2131165371 without a gap: one app bar entry,
         * seven button levels, eight card levels, then dialog, drawer and fab.
         */
        public static int elevation_app_bar = 2131165353;
        /**
         * The button series starts at 2, with no elevation_button_1; elevation_button_N is
         * 2131165352 + N for N from 2 to 8, so N = 5 gives 2131165357.
         */
        public static int elevation_button_2 = 2131165354;
        public static int elevation_button_3 = 2131165355;
        public static int elevation_button_4 = 2131165356;
        public static int elevation_button_5 = 2131165357;
        public static int elevation_button_6 = 2131165358;
        public static int elevation_button_7 = 2131165359;
        public static int elevation_button_8 = 2131165360;
        /**
         * elevation_card_N is 2131165360 + N for N from 1 to 8: card 1 is 2131165361 and card 8 is
         * 2131165368, so the same level number gives different offsets in the button and card
         * series.
         */
        public static int elevation_card_1 = 2131165361;
        public static int elevation_card_2 = 2131165362;
        public static int elevation_card_3 = 2131165363;
        public static int elevation_card_4 = 2131165364;
        public static int elevation_card_5 = 2131165365;
        public static int elevation_card_6 = 2131165366;
        public static int elevation_card_7 = 2131165367;
        public static int elevation_card_8 = 2131165368;
        public static int elevation_dialog = 2131165369;
        public static int elevation_drawer = 2131165370;
        public static int elevation_fab = 2131165371;
        /**
         * The font_Nsp ids follow the names sorted as text, not by size, so the id of font_Nsp
         * cannot be found by adding N to a base; for example font_19sp is 2131165431, font_1sp
         * 2131165432 and font_20sp 2131165433.
         */
        public static int font_10sp = 2131165422;
        public static int font_11sp = 2131165423;
        public static int font_12sp = 2131165424;
        public static int font_13sp = 2131165425;
        public static int font_14sp = 2131165426;
        public static int font_15sp = 2131165427;
        public static int font_16sp = 2131165428;
        public static int font_17sp = 2131165429;
        public static int font_18sp = 2131165430;
        public static int font_19sp = 2131165431;
        /**
         * font_1sp falls after font_19sp because the seventh character is s in one name and 9 in
         * the other, and 9 sorts before s; it then precedes font_20sp because 1 sorts before 2.
         */
        public static int font_1sp = 2131165432;
        public static int font_20sp = 2131165433;
        public static int font_21sp = 2131165434;
        public static int font_22sp = 2131165435;
        public static int font_23sp = 2131165436;
        public static int font_24sp = 2131165437;
        public static int font_25sp = 2131165438;
        public static int font_26sp = 2131165439;
        public static int font_27sp = 2131165440;
        public static int font_28sp = 2131165441;
        public static int font_29sp = 2131165442;
        /**
         * font_2sp, at 2131165443, follows font_29sp for the same reason, and font_3sp
         * (2131165454) follows font_39sp.
         */
        public static int font_2sp = 2131165443;
        public static int font_30sp = 2131165444;
        public static int font_31sp = 2131165445;
        public static int font_32sp = 2131165446;
        public static int font_33sp = 2131165447;
        public static int font_34sp = 2131165448;
        public static int font_35sp = 2131165449;
        public static int font_36sp = 2131165450;
        public static int font_37sp = 2131165451;
        public static int font_38sp = 2131165452;
        public static int font_39sp = 2131165453;
        public static int font_3sp = 2131165454;
        /**
         * font_40sp (2131165455) sits right after font_3sp, and font_4sp to font_9sp then take the
         * last six ids, 2131165456 to 2131165461.
         */
        public static int font_40sp = 2131165455;
        public static int font_4sp = 2131165456;
        public static int font_5sp = 2131165457;
        public static int font_6sp = 2131165458;
        public static int font_7sp = 2131165459;
        public static int font_8sp = 2131165460;
        public static int font_9sp = 2131165461;
    }

    /**
     * Drawable ids are spread with many gaps; only small runs such as the ic_chat_icon_ entries or
     * the ic_drawer_ entries have consecutive ids.
     */
    public static final class drawable {
        private drawable() {}

        /**
         * _shape_circle, the only name here that starts with an underscore, holds the lowest id in
         * the class, 2131230760, and the underscore is part of the name callers must write.
         */
        public static int _shape_circle = 2131230760;
        public static int android_status_bar_icon = 2131230843;
        public static int btn_colored = 2131230882;
        public static int debug_placeholder = 2131230934;
        public static int drawer_bg = 2131230947;
        public static int ic_add_black = 2131231065;
        public static int ic_arrow_back = 2131231068;
        public static int ic_arrow_drop_down_black = 2131231071;
        public static int ic_arrow_forward_white = 2131231073;
        public static int ic_arrow_white = 2131231076;
        public static int ic_channel_selected_circle = 2131231097;
        public static int ic_chat_black_24dp = 2131231098;
        public static int ic_chat_icon_group = 2131231099;
        /**
         * The six ic_chat_icon_ entries share consecutive ids ordered by suffix name, group at
         * 2131231099 up to public at 2131231104, so picking one for a chat state needs an explicit
         * mapping from state to field.
         */
        public static int ic_chat_icon_none = 2131231100;
        public static int ic_chat_icon_offline = 2131231101;
        public static int ic_chat_icon_online = 2131231102;
        public static int ic_chat_icon_private = 2131231103;
        public static int ic_chat_icon_public = 2131231104;
        /**
         * ic_checkbox_off and ic_checkbox_on are separate adjacent entries, 2131231109 and
         * 2131231110, so showing a checked or unchecked box means choosing between the two fields.
         */
        public static int ic_checkbox_off = 2131231109;
        public static int ic_checkbox_on = 2131231110;
        public static int ic_create_black = 2131231140;
        public static int ic_create_chat = 2131231141;
        public static int ic_delete_image = 2131231142;
        /**
         * ic_drawer_bookmark to ic_drawer_user_directory are seven consecutive ids, 2131231151 to
         * 2131231157.
         */
        public static int ic_drawer_bookmark = 2131231151;
        public static int ic_drawer_help_and_support = 2131231152;
        public static int ic_drawer_item_expand = 2131231153;
        public static int ic_drawer_login = 2131231154;
        public static int ic_drawer_logout = 2131231155;
        public static int ic_drawer_settings_and_privacy = 2131231156;
        public static int ic_drawer_user_directory = 2131231157;
        public static int ic_email = 2131231187;
        public static int ic_launcher = 2131231211;
        public static int ic_open_in_new_black_24dp = 2131231231;
        public static int ic_post_search_delete_option = 2131231258;
        /**
         * ic_post_search_delete_option, ic_post_search_pin_option and ic_profile_post_filter are
         * consecutive, 2131231258 to 2131231260, although the third has a different prefix.
         */
        public static int ic_post_search_pin_option = 2131231259;
        public static int ic_profile_post_filter = 2131231260;
        /**
         * ic_radiobutton_dot and ic_radiobutton_ring are separate adjacent entries, 2131231264 and
         * 2131231265.
         */
        public static int ic_radiobutton_dot = 2131231264;
        public static int ic_radiobutton_ring = 2131231265;
        public static int ic_search_cancel = 2131231270;
        public static int ic_search_white_24dp = 2131231274;
        public static int ic_tag_cancel = 2131231312;
        /**
         * The four ic_toolbar_ entries are consecutive, 2131231315 to 2131231318.
         */
        public static int ic_toolbar_arrow_down = 2131231315;
        public static int ic_toolbar_edit = 2131231316;
        public static int ic_toolbar_notifications = 2131231317;
        public static int ic_toolbar_search = 2131231318;
        public static int ic_user_checked = 2131231322;
        public static int notification_big = 2131231449;
        /**
         * shape_shadow_t_b and shape_unread_count are two apart, 2131231529 and 2131231531, with
         * no field for the id between them.
         */
        public static int shape_shadow_t_b = 2131231529;
        public static int shape_unread_count = 2131231531;
        public static int splash_logo = 2131231535;
        /**
         * welcome_logo, at 2131231554, is the highest id in this class.
         */
        public static int welcome_logo = 2131231554;
    }

    /**
     * Four pairs share a word, context and font_context, headline and font_headline, text and
     * font_text, welcome and font_welcome, and each member of a pair has its own id.
     */
    public static final class font {
        private font() {}

        /**
         * context (2131296256) and font_context (2131296257) are different entries, so using the
         * prefixed or the unprefixed name changes the id passed on.
         */
        public static int context = 2131296256;
        public static int font_context = 2131296257;
        public static int font_headline = 2131296258;
        public static int font_text = 2131296259;
        public static int font_welcome = 2131296260;
        public static int headline = 2131296261;
        /**
         * roboto_bold is 2131296262 and roboto_regular 2131296264; 2131296263, and 2131296265 and
         * 2131296266 before text, have no field here.
         */
        public static int roboto_bold = 2131296262;
        public static int roboto_regular = 2131296264;
        public static int text = 2131296267;
        public static int welcome = 2131296268;
    }

    public static final class integer {
        private integer() {}

        /**
         * animation_duration and animation_duration_small are adjacent, 2131427330 and 2131427331;
         * as with bool, the fields are ids and not the durations themselves.
         */
        public static int animation_duration = 2131427330;
        public static int animation_duration_small = 2131427331;
    }

    /**
     * Two parallel sets of six time-ago entries, comment_time_ and time_, plus three counted
     * phrases; both sets list days, hours, mins, months, weeks and years in that alphabetical
     * order, not in order of unit size.
     */
    public static final class plurals {
        private plurals() {}

        /**
         * comment_time_days_ago to comment_time_years_ago take 2131820544 to 2131820549, and since
         * mins falls after hours here, a caller has to map each unit to its field by name rather
         * than by position.
         */
        public static int comment_time_days_ago = 2131820544;
        public static int comment_time_hours_ago = 2131820545;
        public static int comment_time_mins_ago = 2131820546;
        public static int comment_time_months_ago = 2131820547;
        public static int comment_time_weeks_ago = 2131820548;
        public static int comment_time_years_ago = 2131820549;
        /**
         * comments_likes is 2131820550; the three ids 2131820551 to 2131820553 have no field
         * before reactions_plural_others.
         */
        public static int comments_likes = 2131820550;
        public static int reactions_plural_others = 2131820554;
        public static int reactions_plural_you_and_others = 2131820555;
        /**
         * time_days_ago to time_years_ago repeat the same units at 2131820556 to 2131820561, so
         * each time_ id is the matching comment_time_ id plus 12; for days, 2131820544 + 12 =
         * 2131820556.
         */
        public static int time_days_ago = 2131820556;
        public static int time_hours_ago = 2131820557;
        public static int time_mins_ago = 2131820558;
        public static int time_months_ago = 2131820559;
        public static int time_weeks_ago = 2131820560;
        public static int time_years_ago = 2131820561;
    }

    public static final class raw {
        private raw() {}

        /**
         * pref_general, at 2131886082, is the only raw entry and the only field between plurals
         * and string.
         */
        public static int pref_general = 2131886082;
    }

    /**
     * By far the largest class; most names carry a prefix such as action_, error_, hint_, label_
     * or notification_, and the brasarel_ block takes 2131952488 to 2131952583, between
     * tab_profile and text_at, so the field order is not plain alphabetical order.
     */
    public static final class string {
        private string() {}

        /**
         * The action_ entries fill 2131951664 to 2131951704 with no gap, 41 ids from
         * action_add_from_gallery to action_yes.
         */
        public static int action_add_from_gallery = 2131951664;
        public static int action_add_photo_from_camera = 2131951665;
        public static int action_add_video_from_camera = 2131951666;
        public static int action_cancel = 2131951667;
        public static int action_change_profile_photo = 2131951668;
        public static int action_chat_banned = 2131951669;
        public static int action_chat_copy_message_source = 2131951670;
        public static int action_chat_copy_message_text = 2131951671;
        public static int action_chat_join = 2131951672;
        public static int action_chat_leave = 2131951673;
        public static int action_content_read_more = 2131951674;
        public static int action_continue_without_login = 2131951675;
        public static int action_done = 2131951676;
        public static int action_filters_clear_all = 2131951677;
        public static int action_forgot_password = 2131951678;
        public static int action_get_started = 2131951679;
        public static int action_register = 2131951680;
        public static int action_retry = 2131951681;
        public static int action_send = 2131951682;
        public static int action_someone_added_someone = 2131951683;
        public static int action_someone_changed_chat_to_private = 2131951684;
        public static int action_someone_changed_chat_to_public_read = 2131951685;
        public static int action_someone_changed_chat_to_public_write = 2131951686;
        public static int action_someone_has_changed_chat_title_to = 2131951687;
        public static int action_someone_has_changed_purpose_of_chat = 2131951688;
        public static int action_someone_has_created_chat = 2131951689;
        public static int action_someone_has_joined_chat = 2131951690;
        public static int action_someone_has_left_chat = 2131951691;
        /**
         * Pinning has nine consecutive fields, 2131951692 to 2131951700, one per card type with
         * pinned_mix sorted in among them; unpinning has only unpinned_card and unpinned_mix.
         */
        public static int action_someone_has_pinned_article_card = 2131951692;
        public static int action_someone_has_pinned_audio_card = 2131951693;
        public static int action_someone_has_pinned_image_card = 2131951694;
        public static int action_someone_has_pinned_mix = 2131951695;
        public static int action_someone_has_pinned_other_card = 2131951696;
        public static int action_someone_has_pinned_pdf_card = 2131951697;
        public static int action_someone_has_pinned_social_card = 2131951698;
        public static int action_someone_has_pinned_text_card = 2131951699;
        public static int action_someone_has_pinned_video_card = 2131951700;
        public static int action_someone_has_unpinned_card = 2131951701;
        public static int action_someone_has_unpinned_mix = 2131951702;
        public static int action_someone_removed = 2131951703;
        public static int action_yes = 2131951704;
        public static int agree = 2131951705;
        public static int alert_incomplete_profile = 2131951706;
        public static int allow_push_alert_confirm = 2131951707;
        public static int allow_push_alert_decline = 2131951708;
        public static int allow_push_alert_message = 2131951709;
        public static int allow_push_alert_title = 2131951710;
        public static int already_have_account = 2131951711;
        public static int app_name = 2131951713;
        public static int appstore_name = 2131951716;
        /**
         * The nine card_type_ ids run 2131951731 to 2131951739; their types (article, audio,
         * gallery, pdf, posts, social, text, thread, video) differ from the pinned-card set above,
         * which has image and other but no gallery, posts or thread.
         */
        public static int card_type_article = 2131951731;
        public static int card_type_audio = 2131951732;
        public static int card_type_gallery = 2131951733;
        public static int card_type_pdf = 2131951734;
        public static int card_type_posts = 2131951735;
        public static int card_type_social = 2131951736;
        public static int card_type_text = 2131951737;
        public static int card_type_thread = 2131951738;
        public static int card_type_video = 2131951739;
        public static int cd_close = 2131951740;
        public static int cd_empty = 2131951741;
        public static int change = 2131951742;
        public static int channel_notifications_hint = 2131951743;
        /**
         * The three chat_access_type_ ids, 2131951747 to 2131951749, carry the same suffixes as
         * the three action_someone_changed_chat_to_ entries: private, public_read and
         * public_write.
         */
        public static int chat_access_type_private = 2131951747;
        public static int chat_access_type_public_read = 2131951748;
        public static int chat_access_type_public_write = 2131951749;
        public static int chat_created_at = 2131951750;
        public static int chat_participant_search_screen = 2131951759;
        public static int chat_promotion_see_all = 2131951760;
        public static int chat_shared_post = 2131951761;
        public static int chat_type_group = 2131951762;
        public static int chat_type_p2p = 2131951763;
        /**
         * comment_ and comments_ are separate prefixes that each sort as a block:
         * comment_content_attachment to comment_time_val_moment_ago take 2131951790 to 2131951795,
         * with 2131951794 unused, and comments_add_a_comment starts at 2131951796.
         */
        public static int comment_content_attachment = 2131951790;
        public static int comment_edited_label = 2131951791;
        public static int comment_header_go_to = 2131951792;
        public static int comment_header_the_source_card = 2131951793;
        /**
         * comment_time_val_moment_ago (2131951795) and time_val_moment_ago (2131952588) are
         * separate entries, matching the two parallel sets of time-ago plurals.
         */
        public static int comment_time_val_moment_ago = 2131951795;
        /**
         * comments_add_a_comment and comments_add_comment are distinct adjacent ids, 2131951796
         * and 2131951797, whose names differ only by the word a.
         */
        public static int comments_add_a_comment = 2131951796;
        public static int comments_add_comment = 2131951797;
        public static int comments_count = 2131951798;
        public static int comments_edit = 2131951799;
        /**
         * comments_edit_option and its _delete and _edit children take 2131951800 to 2131951802,
         * while comments_popup_delete, _edit, _reply and _report (2131951809 to 2131951812) are a
         * separate set with their own ids.
         */
        public static int comments_edit_option = 2131951800;
        public static int comments_edit_option_delete = 2131951801;
        public static int comments_edit_option_edit = 2131951802;
        public static int comments_empty_list = 2131951803;
        public static int comments_image_processing = 2131951804;
        /**
         * The four comments_pick_media_ ids are consecutive, 2131951805 to 2131951808, with _title
         * last because the suffixes sort alphabetically.
         */
        public static int comments_pick_media_pick_media = 2131951805;
        public static int comments_pick_media_take_photo = 2131951806;
        public static int comments_pick_media_take_video = 2131951807;
        public static int comments_pick_media_title = 2131951808;
        public static int comments_popup_delete = 2131951809;
        public static int comments_popup_edit = 2131951810;
        public static int comments_popup_reply = 2131951811;
        public static int comments_popup_report = 2131951812;
        public static int comments_reply = 2131951813;
        public static int comments_reply_to_user = 2131951814;
        public static int comments_show_more_comments = 2131951815;
        public static int comments_show_more_replies = 2131951816;
        public static int comments_title = 2131951817;
        public static int comments_video_processing = 2131951818;
        public static int confirm = 2131951837;
        public static int contact_us = 2131951839;
        public static int continue_without_login = 2131951840;
        public static int cp_bookmark = 2131951843;
        public static int cp_channel_logo = 2131951844;
        public static int cp_user_directory = 2131951845;
        public static int create_account = 2131951846;
        public static int create_your_account_in_second = 2131951847;
        /**
         * deactivate_account_popup_message and _title are 2131951856 and 2131951857;
         * settings_deactivate_account, at 2131952468, is a separate entry.
         */
        public static int deactivate_account_popup_message = 2131951856;
        public static int deactivate_account_popup_title = 2131951857;
        public static int delete = 2131951866;
        public static int delete_search_query = 2131951867;
        public static int dialog_confirm_title = 2131951869;
        public static int didnt_receive_email = 2131951870;
        public static int disagree = 2131951871;
        public static int dont_have_account = 2131951876;
        public static int draft_hint_styling = 2131951877;
        /**
         * The six drawer_ strings take 2131951878 to 2131951883 and differ from the ic_drawer_
         * drawables: the strings have drawer_channels and no login entry, the drawables have
         * ic_drawer_login and ic_drawer_item_expand.
         */
        public static int drawer_channels = 2131951878;
        public static int drawer_item_bookmars = 2131951879;
        public static int drawer_item_help_and_support = 2131951880;
        public static int drawer_item_logout = 2131951881;
        public static int drawer_item_settings_and_privacy = 2131951882;
        public static int drawer_item_user_directory = 2131951883;
        /**
         * The six emoji_title_ ids, 2131951952 to 2131951957, are angry, haha, like, love, sorry
         * and wow in that alphabetical order.
         */
        public static int emoji_title_angry = 2131951952;
        public static int emoji_title_haha = 2131951953;
        public static int emoji_title_like = 2131951954;
        public static int emoji_title_love = 2131951955;
        public static int emoji_title_sorry = 2131951956;
        public static int emoji_title_wow = 2131951957;
        /**
         * empty_channel_list to empty_stories_title fill 2131951958 to 2131951969 without a gap,
         * and in each _description and _title pair the _description entry has the lower id.
         */
        public static int empty_channel_list = 2131951958;
        public static int empty_chat_direct_description = 2131951959;
        public static int empty_chat_direct_title = 2131951960;
        public static int empty_chat_folows_description = 2131951961;
        public static int empty_chat_folows_title = 2131951962;
        public static int empty_chat_public_description = 2131951963;
        public static int empty_chat_public_title = 2131951964;
        public static int empty_feed_title = 2131951965;
        public static int empty_no_forward_to = 2131951966;
        public static int empty_notifications_description = 2131951967;
        public static int empty_notifications_title = 2131951968;
        public static int empty_stories_title = 2131951969;
        public static int enter_password = 2131951970;
        public static int enter_pasword_sent_to = 2131951971;
        /**
         * The error_ entries take 2131951973 to 2131952008, leaving 2131951992 and 2131951994 to
         * 2131951996 unused; error_empty_channel_list is a different id from empty_channel_list.
         */
        public static int error_accept_terms_of_service_to_proceed = 2131951973;
        public static int error_cant_load_channels = 2131951974;
        public static int error_cant_process_url = 2131951975;
        /**
         * The seven error_chat_deeplink_ ids are consecutive, 2131951976 to 2131951982; the
         * unqualified error_chat_deeplink_error, at 2131951981, is one of them and not a base for
         * the rest.
         */
        public static int error_chat_deeplink_channel_access_error = 2131951976;
        public static int error_chat_deeplink_chat_is_disabled = 2131951977;
        public static int error_chat_deeplink_chat_is_private = 2131951978;
        public static int error_chat_deeplink_chat_load_error = 2131951979;
        public static int error_chat_deeplink_demo_user = 2131951980;
        public static int error_chat_deeplink_error = 2131951981;
        public static int error_chat_deeplink_not_logged_in = 2131951982;
        public static int error_content_is_not_available = 2131951983;
        public static int error_email_already_registered = 2131951984;
        public static int error_empty_channel_list = 2131951985;
        /**
         * error_cant_process_url (2131951975) and error_extension_cant_process_url (2131951986)
         * are separate entries, as are error_video_to_large (2131952003) and
         * error_extension_video_to_large (2131951987).
         */
        public static int error_extension_cant_process_url = 2131951986;
        public static int error_extension_video_to_large = 2131951987;
        public static int error_failed_to_load_comments = 2131951988;
        public static int error_failed_to_load_item = 2131951989;
        public static int error_failed_to_load_user_posts = 2131951990;
        public static int error_failed_to_send_comment = 2131951991;
        public static int error_no_internet = 2131951993;
        public static int error_opt_passcode_invalid = 2131951997;
        public static int error_post_item_duplicate_url = 2131951998;
        public static int error_server_error = 2131951999;
        public static int error_unknown_error = 2131952000;
        public static int error_user_banned = 2131952001;
        public static int error_user_unauthorized = 2131952002;
        public static int error_video_to_large = 2131952003;
        public static int error_wrong_email = 2131952004;
        public static int error_wrong_password = 2131952005;
        public static int error_wrong_url = 2131952006;
        public static int error_wrong_user_name = 2131952007;
        public static int error_you_just_reader = 2131952008;
        /**
         * failed_to_load_item (2131952067) is a separate id from error_failed_to_load_item
         * (2131951989) and from ui_error_failed_to_load_image (2131952606).
         */
        public static int failed_to_load_item = 2131952067;
        public static int feed_chat_promotion_title = 2131952072;
        public static int forgot_password = 2131952081;
        /**
         * The five format_ ids are consecutive, 2131952082 to 2131952086.
         */
        public static int format_article_by = 2131952082;
        public static int format_email_error = 2131952083;
        public static int format_error = 2131952084;
        public static int format_name_error = 2131952085;
        public static int format_read_time = 2131952086;
        public static int forward = 2131952087;
        public static int hint_access_dashboard = 2131952097;
        /**
         * hint_ entries take 2131952097 to 2131952104; hint_add_comment differs from
         * comments_add_comment, and hint_email from login_hint_email at 2131952199.
         */
        public static int hint_add_comment = 2131952098;
        public static int hint_email = 2131952099;
        public static int hint_enter_message = 2131952100;
        public static int hint_hotification_settings = 2131952101;
        public static int hint_password = 2131952102;
        public static int hint_type_message = 2131952103;
        public static int hint_user_name = 2131952104;
        /**
         * iar_message (2131952109) and iar_title (2131952112) are three apart, with no field for
         * the two ids between.
         */
        public static int iar_message = 2131952109;
        public static int iar_title = 2131952112;
        public static int label_action_select_story = 2131952119;
        public static int label_attachment_preview = 2131952120;
        /**
         * The label_ strings run from 2131952119 to 2131952179, with unused ids at 2131952136 to
         * 2131952141, 2131952161, 2131952162, 2131952168 and 2131952171.
         */
        public static int label_chat_detail_n_members = 2131952121;
        public static int label_chat_direct = 2131952122;
        public static int label_chat_info_access = 2131952123;
        public static int label_chat_info_created = 2131952124;
        public static int label_chat_info_header = 2131952125;
        public static int label_chat_info_participants = 2131952126;
        public static int label_chat_info_pinned = 2131952127;
        public static int label_chat_info_type = 2131952128;
        public static int label_chat_public = 2131952129;
        public static int label_chat_public_chat = 2131952130;
        public static int label_chat_you_follow = 2131952131;
        public static int label_edit = 2131952132;
        public static int label_edit_profile = 2131952133;
        public static int label_exit = 2131952134;
        public static int label_exit_without_changes = 2131952135;
        public static int label_n_participants = 2131952142;
        public static int label_participants_list_header = 2131952143;
        public static int label_participants_n_more = 2131952144;
        public static int label_participants_see_all = 2131952145;
        public static int label_posted_in_header = 2131952146;
        public static int label_privacy_policy = 2131952147;
        /**
         * The five label_role_ ids, 2131952148 to 2131952152, are admin, editor, editor_limited,
         * reader and staff, each its own entry.
         */
        public static int label_role_admin = 2131952148;
        public static int label_role_editor = 2131952149;
        public static int label_role_editor_limited = 2131952150;
        public static int label_role_reader = 2131952151;
        public static int label_role_staff = 2131952152;
        public static int label_save = 2131952153;
        public static int label_select_channel = 2131952154;
        public static int label_select_channel_forward = 2131952155;
        public static int label_share_to = 2131952156;
        public static int label_socials = 2131952157;
        public static int label_status_connecting = 2131952158;
        public static int label_terms_of_service = 2131952159;
        public static int label_unread_messages = 2131952160;
        /**
         * label_user_profile_, lavel_description_user_profile_ and placeholder_user_profile_ share
         * the suffixes email to youtube, and in all three an id is left unused after linkedin and
         * after phone, as with 2131952168 and 2131952171 here.
         */
        public static int label_user_profile_email = 2131952163;
        public static int label_user_profile_facebook = 2131952164;
        public static int label_user_profile_info = 2131952165;
        public static int label_user_profile_instagram = 2131952166;
        public static int label_user_profile_linkedin = 2131952167;
        public static int label_user_profile_name = 2131952169;
        public static int label_user_profile_phone = 2131952170;
        public static int label_user_profile_snapchat = 2131952172;
        public static int label_user_profile_tiktok = 2131952173;
        public static int label_user_profile_twitter = 2131952174;
        public static int label_user_profile_youtube = 2131952175;
        /**
         * label_user_typing and label_users_typing are separate adjacent ids, 2131952176 and
         * 2131952177.
         */
        public static int label_user_typing = 2131952176;
        public static int label_users_typing = 2131952177;
        public static int label_validation_error = 2131952178;
        public static int label_you = 2131952179;
        /**
         * Adding 204 to a lavel_description_user_profile_ id gives the placeholder_user_profile_
         * id with the same suffix, 2131952182 + 204 = 2131952386 for email; no single offset works
         * against label_user_profile_, whose extra _info entry shifts the ids from instagram on.
         */
        public static int lavel_description_user_profile_email = 2131952182;
        public static int lavel_description_user_profile_facebook = 2131952183;
        public static int lavel_description_user_profile_instagram = 2131952184;
        public static int lavel_description_user_profile_linkedin = 2131952185;
        public static int lavel_description_user_profile_name = 2131952187;
        public static int lavel_description_user_profile_phone = 2131952188;
        public static int lavel_description_user_profile_snapchat = 2131952190;
        public static int lavel_description_user_profile_tiktok = 2131952191;
        public static int lavel_description_user_profile_twitter = 2131952192;
        public static int lavel_description_user_profile_youtube = 2131952193;
        public static int loading_content_title = 2131952197;
        public static int login = 2131952198;
        /**
         * login is 2131952198, and login_hint_email, login_or_register, login_with_facebook and
         * login_with_google follow it consecutively up to 2131952202.
         */
        public static int login_hint_email = 2131952199;
        public static int login_or_register = 2131952200;
        public static int login_with_facebook = 2131952201;
        public static int login_with_google = 2131952202;
        /**
         * The three main_toolbar_menu_ ids, 2131952219 to 2131952221, match the ic_toolbar_
         * drawables by name only: the order differs and no single offset links the two sets.
         */
        public static int main_toolbar_menu_notifications = 2131952219;
        public static int main_toolbar_menu_profile_edit = 2131952220;
        public static int main_toolbar_menu_search = 2131952221;
        public static int menu_create_chat = 2131952256;
        /**
         * menu_forgot_password_url is a different id from forgot_password (2131952081) and
         * action_forgot_password (2131951678).
         */
        public static int menu_forgot_password_url = 2131952257;
        public static int menu_logout = 2131952258;
        public static int menu_privacy_url = 2131952259;
        public static int menu_search = 2131952260;
        public static int menu_settings = 2131952261;
        public static int menu_terms_of_service_url = 2131952262;
        public static int nc_comments_name = 2131952333;
        public static int no_chat_available = 2131952334;
        /**
         * The note_ entries, 2131952337 to 2131952343, mix three activity phrases with earlier,
         * this_month, this_week and today, listed alphabetically rather than by time.
         */
        public static int note_commented_on_your_post = 2131952337;
        public static int note_earlier = 2131952338;
        public static int note_liked_your_comment = 2131952339;
        public static int note_replied_to_your_comment = 2131952340;
        public static int note_this_month = 2131952341;
        public static int note_this_week = 2131952342;
        public static int note_today = 2131952343;
        /**
         * notification_change_chat_to_private to notification_user_mentioned_in_chat fill
         * 2131952344 to 2131952363 without a gap.
         */
        public static int notification_change_chat_to_private = 2131952344;
        public static int notification_change_chat_to_public = 2131952345;
        public static int notification_change_chat_to_read_only = 2131952346;
        public static int notification_change_name_of_chat = 2131952347;
        public static int notification_change_purpose_of_chat = 2131952348;
        public static int notification_channels_preferences = 2131952349;
        public static int notification_chat_deleted = 2131952350;
        /**
         * Invites and removals each have separate multiple_users and one_user fields, 2131952351
         * and 2131952353 for invites, so the two count cases never share an id.
         */
        public static int notification_multiple_users_invited = 2131952351;
        public static int notification_multiple_users_removed = 2131952352;
        public static int notification_one_user_invited = 2131952353;
        public static int notification_one_user_removed = 2131952354;
        public static int notification_pin_card_to_chat = 2131952355;
        public static int notification_pin_mix_to_chat = 2131952356;
        public static int notification_preference = 2131952357;
        public static int notification_self_join = 2131952358;
        public static int notification_self_leave = 2131952359;
        public static int notification_unpin_card_from_chat = 2131952360;
        public static int notification_unpin_mix_from_chat = 2131952361;
        public static int notification_user_banned_in_chat = 2131952362;
        public static int notification_user_mentioned_in_chat = 2131952363;
        /**
         * permission_rationale_ takes 2131952371 to 2131952376: a message and title for camera, a
         * message and title for record_audio, and the shared negative and positive entries sorted
         * between them.
         */
        public static int permission_rationale_camera_message = 2131952371;
        public static int permission_rationale_camera_title = 2131952372;
        public static int permission_rationale_negative = 2131952373;
        public static int permission_rationale_positive = 2131952374;
        public static int permission_rationale_record_audio_message = 2131952375;
        public static int permission_rationale_record_audio_title = 2131952376;
        /**
         * pin_search_query and pin_search_query_error (2131952378, 2131952379) relate to
         * delete_search_query and the ic_post_search_ drawables by name only.
         */
        public static int pin_search_query = 2131952378;
        public static int pin_search_query_error = 2131952379;
        /**
         * placeholder_no_user_posts_ uses the same published, scheduled and unpublished suffixes
         * as profile_tab_posts_ at 2131952434 to 2131952436.
         */
        public static int placeholder_admin = 2131952380;
        public static int placeholder_no_user_posts_published = 2131952381;
        public static int placeholder_no_user_posts_scheduled = 2131952382;
        public static int placeholder_no_user_posts_unpublished = 2131952383;
        public static int placeholder_user_profile_email = 2131952386;
        public static int placeholder_user_profile_facebook = 2131952387;
        public static int placeholder_user_profile_instagram = 2131952388;
        public static int placeholder_user_profile_linkedin = 2131952389;
        public static int placeholder_user_profile_name = 2131952391;
        public static int placeholder_user_profile_phone = 2131952392;
        public static int placeholder_user_profile_snapchat = 2131952394;
        public static int placeholder_user_profile_tiktok = 2131952395;
        public static int placeholder_user_profile_twitter = 2131952396;
        public static int placeholder_user_profile_youtube = 2131952397;
        public static int post_action_delete = 2131952406;
        public static int post_action_edit = 2131952407;
        public static int post_pdf_open_pdf = 2131952408;
        public static int post_search_header_clear_all = 2131952409;
        public static int post_search_header_empty = 2131952410;
        public static int post_search_header_recent = 2131952411;
        public static int preference_biometric = 2131952412;
        /**
         * bio, department, location and position each have a base, _edit_hint and _edit_message
         * entry on three consecutive ids, bio at 2131952414 to 2131952416, with
         * profile_complete_profile and profile_hint_missing_photo sorted between the groups.
         */
        public static int profile_bio = 2131952414;
        public static int profile_bio_edit_hint = 2131952415;
        public static int profile_bio_edit_message = 2131952416;
        public static int profile_complete_profile = 2131952417;
        public static int profile_department = 2131952418;
        public static int profile_department_edit_hint = 2131952419;
        public static int profile_department_edit_message = 2131952420;
        public static int profile_hint_missing_photo = 2131952421;
        public static int profile_location = 2131952422;
        public static int profile_location_edit_hint = 2131952423;
        public static int profile_location_edit_message = 2131952424;
        public static int profile_position = 2131952425;
        public static int profile_position_edit_hint = 2131952426;
        public static int profile_position_edit_message = 2131952427;
        /**
         * The filter_date_ entries sort as all_time, custom, last_24h, last_30d, last_7d, so
         * last_30d (2131952432) precedes last_7d (2131952433), the same text ordering as the font
         * sizes.
         */
        public static int profile_tab_posts_filter = 2131952428;
        public static int profile_tab_posts_filter_date_all_time = 2131952429;
        public static int profile_tab_posts_filter_date_custom = 2131952430;
        public static int profile_tab_posts_filter_date_last_24h = 2131952431;
        public static int profile_tab_posts_filter_date_last_30d = 2131952432;
        public static int profile_tab_posts_filter_date_last_7d = 2131952433;
        public static int profile_tab_posts_published = 2131952434;
        public static int profile_tab_posts_scheduled = 2131952435;
        public static int profile_tab_posts_unpublished = 2131952436;
        /**
         * The nine push_comments_ ids, 2131952438 to 2131952446, form three sets, commented, liked
         * and replied, each with a plain entry, a _by_two entry and a _by_two_and_others entry in
         * that order.
         */
        public static int push_comments_commented = 2131952438;
        public static int push_comments_commented_by_two = 2131952439;
        public static int push_comments_commented_by_two_and_others = 2131952440;
        public static int push_comments_liked = 2131952441;
        public static int push_comments_liked_by_two = 2131952442;
        public static int push_comments_liked_by_two_and_others = 2131952443;
        public static int push_comments_replied = 2131952444;
        public static int push_comments_replied_by_two = 2131952445;
        public static int push_comments_replied_by_two_and_others = 2131952446;
        public static int quote_person_handle = 2131952447;
        public static int reactions_you_like = 2131952450;
        public static int register = 2131952451;
        public static int register_with_email = 2131952452;
        public static int report = 2131952453;
        public static int report_user = 2131952454;
        public static int screen_profile = 2131952455;
        public static int settings_deactivate_account = 2131952468;
        /**
         * share, share_deeplink, share_options and share_original are consecutive, 2131952469 to
         * 2131952472; label_share_to and brasarel_publicher_option_share_to are separate entries.
         */
        public static int share = 2131952469;
        public static int share_deeplink = 2131952470;
        public static int share_options = 2131952471;
        public static int share_original = 2131952472;
        /**
         * The five sso_ ids run 2131952476 to 2131952480, and
         * sso_login_with_credentials_click_here is an entry of its own next to
         * sso_login_with_credentials.
         */
        public static int sso_continue_without_sign_in = 2131952476;
        public static int sso_login_with_credentials = 2131952477;
        public static int sso_login_with_credentials_click_here = 2131952478;
        public static int sso_login_with_sso = 2131952479;
        public static int sso_title = 2131952480;
        public static int start_channel_footer = 2131952481;
        /**
         * tab_notifications and tab_profile, 2131952486 and 2131952487, are the last ids before
         * the brasarel_ block begins at 2131952488.
         */
        public static int tab_notifications = 2131952486;
        public static int tab_profile = 2131952487;
        /**
         * The brasarel_2fa_* names are grouped by prefix into action, dialog, error, hint, step,
         * title and toast entries. Each still has its own id, with no shared base to count from.
         */
        public static int brasarel_2fa_action_cancel = 2131952488;
        public static int brasarel_2fa_action_contact_us = 2131952489;
        public static int brasarel_2fa_action_copy_code = 2131952490;
        public static int brasarel_2fa_action_do_not_have_code = 2131952491;
        public static int brasarel_2fa_action_login = 2131952492;
        public static int brasarel_2fa_action_open_google_auth = 2131952493;
        public static int brasarel_2fa_action_recovery_help = 2131952494;
        public static int brasarel_2fa_action_show_barcode = 2131952495;
        public static int brasarel_2fa_action_show_manual = 2131952496;
        public static int brasarel_2fa_action_validate = 2131952497;
        /**
         * The four dialog_passcode_in_buffer_ ids, 2131952498 to 2131952501, list cancel, message,
         * paste and title; brasarel_2fa_recovery_title, brasarel_2fa_title and
         * brasarel_2fa_verification_title are three further separate titles.
         */
        public static int brasarel_2fa_dialog_passcode_in_buffer_cancel = 2131952498;
        public static int brasarel_2fa_dialog_passcode_in_buffer_message = 2131952499;
        public static int brasarel_2fa_dialog_passcode_in_buffer_paste = 2131952500;
        public static int brasarel_2fa_dialog_passcode_in_buffer_title = 2131952501;
        public static int brasarel_2fa_error_no_passcode = 2131952502;
        public static int brasarel_2fa_hint_account_name = 2131952503;
        public static int brasarel_2fa_hint_enter_backup_code = 2131952504;
        public static int brasarel_2fa_hint_enter_code = 2131952505;
        public static int brasarel_2fa_hint_your_key = 2131952506;
        public static int brasarel_2fa_recovery_title = 2131952507;
        /**
         * step_2 and the manual and qr variants of step 1 each split into _text and _title, and
         * the _text entry is the lower id of each pair, for example 2131952509 and 2131952510 for
         * step 2.
         */
        public static int brasarel_2fa_step_1 = 2131952508;
        public static int brasarel_2fa_step_2_text = 2131952509;
        public static int brasarel_2fa_step_2_title = 2131952510;
        public static int brasarel_2fa_step_manual_1_text = 2131952511;
        public static int brasarel_2fa_step_manual_1_title = 2131952512;
        public static int brasarel_2fa_step_qr_1_text = 2131952513;
        public static int brasarel_2fa_step_qr_1_title = 2131952514;
        public static int brasarel_2fa_title = 2131952515;
        /**
         * brasarel_2fa_toast_copied_to_clipboard (2131952516) and toast_copied_to_clipboard
         * (2131952589) are separate ids.
         */
        public static int brasarel_2fa_toast_copied_to_clipboard = 2131952516;
        public static int brasarel_2fa_verification_title = 2131952517;
        /**
         * brasarel_add_new_article, _post and _thread are consecutive, 2131952518 to 2131952520.
         */
        public static int brasarel_add_new_article = 2131952518;
        public static int brasarel_add_new_post = 2131952519;
        public static int brasarel_add_new_thread = 2131952520;
        /**
         * The brasarel_dialog_ ids, 2131952521 to 2131952525, are separate from
         * dialog_confirm_title and from action_yes, agree and disagree.
         */
        public static int brasarel_dialog_app_lock_text = 2131952521;
        public static int brasarel_dialog_app_lock_title = 2131952522;
        public static int brasarel_dialog_app_no = 2131952523;
        public static int brasarel_dialog_app_yes = 2131952524;
        public static int brasarel_dialog_wait = 2131952525;
        /**
         * The six brasarel_error_ ids, 2131952526 to 2131952531, are distinct from the error_
         * entries; brasarel_error_wrong_user_credentials is neither error_wrong_password nor
         * error_wrong_user_name.
         */
        public static int brasarel_error_chat_access_denied = 2131952526;
        public static int brasarel_error_required_device_lock = 2131952527;
        public static int brasarel_error_server_unavailable = 2131952528;
        public static int brasarel_error_session_expired = 2131952529;
        public static int brasarel_error_unknown_credentials = 2131952530;
        public static int brasarel_error_wrong_user_credentials = 2131952531;
        /**
         * The brasarel_notification_* entries run from 2131952535, while
         * brasarel_error_wrong_user_credentials is 2131952531. Three ids between them have no field
         * here.
         */
        public static int brasarel_notification_shared_attachment_article = 2131952535;
        public static int brasarel_notification_shared_attachment_image = 2131952536;
        public static int brasarel_notification_shared_attachment_social = 2131952537;
        public static int brasarel_notification_shared_attachment_video = 2131952538;
        /**
         * brasarel_notification_user_shared_something (2131952539) follows the four
         * shared_attachment entries, which cover article, image, social and video.
         */
        public static int brasarel_notification_user_shared_something = 2131952539;
        /**
         * All brasarel_publicher_* entries keep the name exactly as written. Any code that refers to
         * them has to use this spelling.
         */
        public static int brasarel_publicher_action_publish = 2131952540;
        /**
         * Many field names come with _hint, _to_long, _empty, _required or _error companions, each
         * its own id; headline has its base, _hint and _to_long at 2131952550 to 2131952552.
         */
        public static int brasarel_publicher_field_abstract = 2131952541;
        public static int brasarel_publicher_field_abstract_hint = 2131952542;
        public static int brasarel_publicher_field_abstract_to_long = 2131952543;
        public static int brasarel_publicher_field_caption = 2131952544;
        public static int brasarel_publicher_field_caption_hint = 2131952545;
        public static int brasarel_publicher_field_caption_to_long = 2131952546;
        public static int brasarel_publicher_field_content = 2131952547;
        public static int brasarel_publicher_field_content_hint = 2131952548;
        public static int brasarel_publicher_field_content_to_long = 2131952549;
        public static int brasarel_publicher_field_headline = 2131952550;
        public static int brasarel_publicher_field_headline_hint = 2131952551;
        public static int brasarel_publicher_field_headline_to_long = 2131952552;
        public static int brasarel_publicher_field_image = 2131952553;
        public static int brasarel_publicher_field_image_hint = 2131952554;
        public static int brasarel_publicher_field_media = 2131952555;
        public static int brasarel_publicher_field_media_error = 2131952556;
        public static int brasarel_publicher_field_media_hint = 2131952557;
        public static int brasarel_publicher_field_social_empty = 2131952558;
        public static int brasarel_publicher_field_source = 2131952559;
        public static int brasarel_publicher_field_source_empty = 2131952560;
        public static int brasarel_publicher_field_source_to_long = 2131952561;
        public static int brasarel_publicher_field_text = 2131952562;
        public static int brasarel_publicher_field_text_empty = 2131952563;
        public static int brasarel_publicher_field_text_hint = 2131952564;
        /**
         * text and title each have both _empty and _required entries two ids apart,
         * brasarel_publicher_field_text_empty at 2131952563 and _text_required at 2131952565.
         */
        public static int brasarel_publicher_field_text_required = 2131952565;
        public static int brasarel_publicher_field_text_to_long = 2131952566;
        public static int brasarel_publicher_field_title = 2131952567;
        public static int brasarel_publicher_field_title_empty = 2131952568;
        public static int brasarel_publicher_field_title_hint = 2131952569;
        public static int brasarel_publicher_field_title_required = 2131952570;
        public static int brasarel_publicher_field_title_to_long = 2131952571;
        public static int brasarel_publicher_field_url = 2131952572;
        public static int brasarel_publicher_field_url_empty = 2131952573;
        public static int brasarel_publicher_field_url_error = 2131952574;
        /**
         * The three option_ ids, 2131952575 to 2131952577, precede the title_ and type_ sets that
         * close the block.
         */
        public static int brasarel_publicher_option_publish_now = 2131952575;
        public static int brasarel_publicher_option_select_mix = 2131952576;
        public static int brasarel_publicher_option_share_to = 2131952577;
        public static int brasarel_publicher_title_edit_post = 2131952578;
        public static int brasarel_publicher_title_edit_url = 2131952579;
        public static int brasarel_publicher_title_media_select = 2131952580;
        public static int brasarel_publicher_type_article_post = 2131952581;
        public static int brasarel_publicher_type_media_post = 2131952582;
        /**
         * brasarel_publicher_type_text_post, at 2131952583, ends the brasarel_ block; text_at
         * follows at 2131952585, leaving 2131952584 unused.
         */
        public static int brasarel_publicher_type_text_post = 2131952583;
        public static int text_at = 2131952585;
        public static int thread_join = 2131952586;
        public static int thread_title = 2131952587;
        public static int time_val_moment_ago = 2131952588;
        public static int toast_copied_to_clipboard = 2131952589;
        public static int toast_success = 2131952590;
        /**
         * tos_and_pp and its two longer variants are consecutive, 2131952601 to 2131952603; the
         * ten ids 2131952591 to 2131952600 after toast_success have no field.
         */
        public static int tos_and_pp = 2131952601;
        public static int tos_and_pp_with_dialog_text = 2131952602;
        public static int tos_and_pp_with_explanation = 2131952603;
        /**
         * translation_hide and translation_show are adjacent, 2131952604 and 2131952605.
         */
        public static int translation_hide = 2131952604;
        public static int translation_show = 2131952605;
        public static int ui_error_failed_to_load_image = 2131952606;
        /**
         * The five user_ ids, 2131952607 to 2131952611, are separate from the profile_ entries for
         * department, location and position.
         */
        public static int user_department = 2131952607;
        public static int user_email = 2131952608;
        public static int user_location = 2131952609;
        public static int user_phone = 2131952610;
        public static int user_position = 2131952611;
        /**
         * verify is 2131952614, so 2131952612 and 2131952613 after user_position are unused.
         */
        public static int verify = 2131952614;
        public static int welcome_subtitle = 2131952615;
        public static int welcome_title = 2131952616;
        /**
         * At 2131952617, right after welcome_title, this is the highest id in the class.
         */
        public static int you_need_to_login_nto_comment_on_this_post = 2131952617;
    }

    /**
     * Style names join their parts with underscores and begin each part with a capital letter. A
     * longer name extends a shorter one: Brasarel_Popup_Button_Borderless builds on
     * Brasarel_Popup_Button, which builds on Brasarel_Popup. Capitals sort before lowercase, which fixes
     * the order and the ids here.
     */
    public static final class style {
        private style() {}

        /**
         * Profile and Profile_Bio are consecutive, 2132017670 and 2132017671, but
         * Profile_LabelDark jumps to 2132017679; the Profile styles come before the Brasarel ones
         * here, all with lower ids.
         */
        public static int Profile = 2132017670;
        public static int Profile_Bio = 2132017671;
        public static int Profile_LabelDark = 2132017679;
        public static int Profile_LabelGray = 2132017680;
        /**
         * Profile_UserName and Profile_Value are consecutive, 2132017682 and 2132017683, and
         * 2132017681 after Profile_LabelGray has no field.
         */
        public static int Profile_UserName = 2132017682;
        public static int Profile_Value = 2132017683;
        /**
         * Brasarel is 2132017793 and Brasarel_Popup is 2132017826, a gap of 33 with no fields between
         * them in this class.
         */
        public static int Brasarel = 2132017793;
        /**
         * The five longer names starting with Brasarel_Popup take the ids right after it,
         * 2132017827 to 2132017831, in the order Button, Button_Borderless, Dialog, Message,
         * Title.
         */
        public static int Brasarel_Popup = 2132017826;
        public static int Brasarel_Popup_Button = 2132017827;
        public static int Brasarel_Popup_Button_Borderless = 2132017828;
        public static int Brasarel_Popup_Dialog = 2132017829;
        public static int Brasarel_Popup_Message = 2132017830;
        /**
         * Brasarel_Popup_Title, at 2132017831, is the highest id in the file.
         */
        public static int Brasarel_Popup_Title = 2132017831;
    }
}
