/*
 * Lists int identifiers by name in an abstract holder that has no behavior. Every field is public
 * static and not final, so any code can reassign one and all readers share the change. Values
 * follow the alphabetical order of the names, not declaration order or any numeric suffix.
 */
package unnamed;

public abstract class IdResources2 {
    public static int action_container = 2131361879;
    public static int action_divider = 2131361881;
    public static int action_image = 2131361882;
    public static int action_text = 2131361888;
    public static int actions = 2131361889;
    /**
     * Names such as async, blocking and forever share this table with view-style names like icon
     * and title, and nothing here separates them by kind.
     */
    public static int async = 2131362045;
    public static int blocking = 2131362145;
    public static int chronometer = 2131362442;
    public static int forever = 2131362890;
    public static int icon = 2131363108;
    public static int icon_group = 2131363112;
    public static int info = 2131363230;
    public static int italic = 2131363249;
    /**
     * line1 and line3 are one apart, with no line2 between them.
     */
    public static int line1 = 2131363345;
    public static int line3 = 2131363346;
    public static int normal = 2131363732;
    public static int notification_background = 2131363750;
    public static int notification_main_column = 2131363751;
    public static int notification_main_column_container = 2131363752;
    public static int right_icon = 2131364225;
    public static int right_side = 2131364226;
    public static int text = 2131364700;
    public static int text2 = 2131364701;
    public static int time = 2131364742;
    public static int title = 2131364744;
    /**
     * A custom action's id cannot be found by adding its index to action_0: 2131361835 + 2 is
     * 2131361837, which is action_10, not action_2.
     */
    public static int accessibility_custom_action_0 = 2131361835;
    public static int accessibility_custom_action_1 = 2131361836;
    public static int accessibility_custom_action_2 = 2131361847;
    public static int accessibility_custom_action_3 = 2131361858;
    public static int accessibility_custom_action_4 = 2131361861;
    public static int accessibility_custom_action_5 = 2131361862;
    public static int accessibility_custom_action_6 = 2131361863;
    public static int accessibility_custom_action_7 = 2131361864;
    public static int accessibility_custom_action_8 = 2131361865;
    public static int accessibility_custom_action_9 = 2131361866;
    /**
     * Index 10 follows index 1 in value because the names sort as text: 0, 1, 10 to 19, 2, 20 to
     * 29, 3, 30, 31, then 4 onward.
     */
    public static int accessibility_custom_action_10 = 2131361837;
    public static int accessibility_custom_action_11 = 2131361838;
    public static int accessibility_custom_action_12 = 2131361839;
    public static int accessibility_custom_action_13 = 2131361840;
    public static int accessibility_custom_action_14 = 2131361841;
    public static int accessibility_custom_action_15 = 2131361842;
    public static int accessibility_custom_action_16 = 2131361843;
    public static int accessibility_custom_action_17 = 2131361844;
    public static int accessibility_custom_action_18 = 2131361845;
    public static int accessibility_custom_action_19 = 2131361846;
    public static int accessibility_custom_action_20 = 2131361848;
    public static int accessibility_custom_action_21 = 2131361849;
    public static int accessibility_custom_action_22 = 2131361850;
    public static int accessibility_custom_action_23 = 2131361851;
    public static int accessibility_custom_action_24 = 2131361852;
    public static int accessibility_custom_action_25 = 2131361853;
    public static int accessibility_custom_action_26 = 2131361854;
    public static int accessibility_custom_action_27 = 2131361855;
    public static int accessibility_custom_action_28 = 2131361856;
    public static int accessibility_custom_action_29 = 2131361857;
    public static int accessibility_custom_action_30 = 2131361859;
    public static int accessibility_custom_action_31 = 2131361860;
    public static int dialog_button = 2131362671;
    public static int accessibility_action_clickable_span = 2131361834;
    public static int edit_text_id = 2131362733;
    public static int hide_ime_id = 2131363012;
    public static int tag_accessibility_clickable_spans = 2131364669;
    public static int tag_accessibility_heading = 2131364670;
    public static int tag_accessibility_pane_title = 2131364671;
    public static int tag_screen_reader_focusable = 2131364676;
    public static int tag_state_description = 2131364677;
    public static int tag_system_bar_state_monitor = 2131364678;
    /**
     * tag_transition_group is declared after these tags, but its value 2131364679 sits just below
     * them, again following name order.
     */
    public static int tag_unhandled_key_event_manager = 2131364680;
    public static int tag_unhandled_key_listeners = 2131364681;
    public static int tag_transition_group = 2131364679;
    public static int tag_accessibility_actions = 2131364668;
    public static int tag_on_receive_content_listener = 2131364674;
    public static int tag_on_receive_content_mime_types = 2131364675;
    /**
     * These two are declared late, but their values 2131364672 and 2131364673 fall between
     * tag_accessibility_pane_title and the receive-content tags.
     */
    public static int tag_compat_insets_dispatch = 2131364672;
    public static int tag_on_apply_window_listener = 2131364673;
    public static int tag_window_insets_animation_callback = 2131364682;
}
