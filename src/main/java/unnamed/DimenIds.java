/*
 * Holds dimension resource identifiers as public static int fields, one per name. The fields are
 * not final, so their values are not compile-time constants and any code can reassign them while
 * the program runs. No two fields in the class share a value, so a lookup from value to name
 * matches at most one field.
 */
package unnamed;

public abstract class DimenIds
{
    /**
     * From here to tooltip_y_offset_touch, each field is declared with a value strictly greater
     * than the one before it.
     */
    public static int abc_action_bar_content_inset_material = 0x7F07032D;
    
    public static int abc_action_bar_content_inset_with_nav = 0x7F07032E;
    
    public static int abc_action_bar_default_height_material = 0x7F07032F;
    
    public static int abc_action_bar_default_padding_end_material = 0x7F070330;
    
    public static int abc_action_bar_default_padding_start_material = 0x7F070331;
    
    public static int abc_action_bar_elevation_material = 0x7F070332;
    
    public static int abc_action_bar_icon_vertical_padding_material = 0x7F070333;
    
    public static int abc_action_bar_overflow_padding_end_material = 0x7F070334;
    
    public static int abc_action_bar_overflow_padding_start_material = 0x7F070335;
    
    public static int abc_action_bar_stacked_max_height = 0x7F070336;
    
    public static int abc_action_bar_stacked_tab_max_width = 0x7F070337;
    
    public static int abc_action_bar_subtitle_bottom_margin_material = 0x7F070338;
    
    public static int abc_action_bar_subtitle_top_margin_material = 0x7F070339;
    
    public static int abc_action_button_min_height_material = 0x7F07033A;
    
    public static int abc_action_button_min_width_material = 0x7F07033B;
    
    public static int abc_action_button_min_width_overflow_material = 0x7F07033C;
    
    public static int abc_alert_dialog_button_bar_height = 0x7F07033D;
    
    public static int abc_alert_dialog_button_dimen = 0x7F07033E;
    
    public static int abc_button_inset_horizontal_material = 0x7F07033F;
    
    public static int abc_button_inset_vertical_material = 0x7F070340;
    
    public static int abc_button_padding_horizontal_material = 0x7F070341;
    
    public static int abc_button_padding_vertical_material = 0x7F070342;
    
    public static int abc_cascading_menus_min_smallest_width = 0x7F070343;
    
    public static int abc_config_prefDialogWidth = 0x7F070344;
    
    public static int abc_control_corner_material = 0x7F070345;
    
    public static int abc_control_inset_material = 0x7F070346;
    
    public static int abc_control_padding_material = 0x7F070347;
    
    public static int abc_dialog_corner_radius_material = 0x7F070348;
    
    public static int abc_dialog_fixed_height_major = 0x7F070349;
    
    public static int abc_dialog_fixed_height_minor = 0x7F07034A;
    
    public static int abc_dialog_fixed_width_major = 0x7F07034B;
    
    public static int abc_dialog_fixed_width_minor = 0x7F07034C;
    
    public static int abc_dialog_list_padding_bottom_no_buttons = 0x7F07034D;
    
    public static int abc_dialog_list_padding_top_no_title = 0x7F07034E;
    
    public static int abc_dialog_min_width_major = 0x7F07034F;
    
    public static int abc_dialog_min_width_minor = 0x7F070350;
    
    public static int abc_dialog_padding_material = 0x7F070351;
    
    public static int abc_dialog_padding_top_material = 0x7F070352;
    
    public static int abc_dialog_title_divider_material = 0x7F070353;
    
    public static int abc_disabled_alpha_material_dark = 0x7F070354;
    
    public static int abc_disabled_alpha_material_light = 0x7F070355;
    
    public static int abc_dropdownitem_icon_width = 0x7F070356;
    
    public static int abc_dropdownitem_text_padding_left = 0x7F070357;
    
    public static int abc_dropdownitem_text_padding_right = 0x7F070358;
    
    public static int abc_edit_text_inset_bottom_material = 0x7F070359;
    
    public static int abc_edit_text_inset_horizontal_material = 0x7F07035A;
    
    public static int abc_edit_text_inset_top_material = 0x7F07035B;
    
    public static int abc_floating_window_z = 0x7F07035C;
    
    public static int abc_list_item_height_large_material = 0x7F07035D;
    
    public static int abc_list_item_height_material = 0x7F07035E;
    
    public static int abc_list_item_height_small_material = 0x7F07035F;
    
    public static int abc_list_item_padding_horizontal_material = 0x7F070360;
    
    public static int abc_panel_menu_list_width = 0x7F070361;
    
    public static int abc_progress_bar_height_material = 0x7F070362;
    
    public static int abc_search_view_preferred_height = 0x7F070363;
    
    public static int abc_search_view_preferred_width = 0x7F070364;
    
    public static int abc_seekbar_track_background_height_material = 0x7F070365;
    
    public static int abc_seekbar_track_progress_height_material = 0x7F070366;
    
    public static int abc_select_dialog_padding_start_material = 0x7F070367;
    
    public static int abc_switch_padding = 0x7F07036B;
    
    public static int abc_text_size_body_1_material = 0x7F07036C;
    
    public static int abc_text_size_body_2_material = 0x7F07036D;
    
    public static int abc_text_size_button_material = 0x7F07036E;
    
    public static int abc_text_size_caption_material = 0x7F07036F;
    
    public static int abc_text_size_display_1_material = 0x7F070370;
    
    public static int abc_text_size_display_2_material = 0x7F070371;
    
    public static int abc_text_size_display_3_material = 0x7F070372;
    
    public static int abc_text_size_display_4_material = 0x7F070373;
    
    public static int abc_text_size_headline_material = 0x7F070374;
    
    public static int abc_text_size_large_material = 0x7F070375;
    
    public static int abc_text_size_medium_material = 0x7F070376;
    
    public static int abc_text_size_menu_header_material = 0x7F070377;
    
    public static int abc_text_size_menu_material = 0x7F070378;
    
    public static int abc_text_size_small_material = 0x7F070379;
    
    public static int abc_text_size_subhead_material = 0x7F07037A;
    
    public static int abc_text_size_subtitle_material_toolbar = 0x7F07037B;
    
    public static int abc_text_size_title_material = 0x7F07037C;
    
    public static int abc_text_size_title_material_toolbar = 0x7F07037D;
    
    /**
     * Entries from here on keep the ascending value order that the abc_ group uses.
     */
    public static int browser_actions_context_menu_max_width = 0x7F070384;
    
    public static int browser_actions_context_menu_min_padding = 0x7F070385;
    
    public static int cardview_compat_inset_shadow = 0x7F070389;
    
    public static int cardview_default_elevation = 0x7F07038A;
    
    public static int cardview_default_radius = 0x7F07038B;
    
    public static int com_facebook_auth_dialog_corner_radius = 0x7F07038D;
    
    public static int com_facebook_auth_dialog_corner_radius_oversized = 0x7F07038E;
    
    public static int com_facebook_button_corner_radius = 0x7F07038F;
    
    public static int com_facebook_button_login_corner_radius = 0x7F070390;
    
    public static int com_facebook_likeboxcountview_border_radius = 0x7F070391;
    
    public static int com_facebook_likeboxcountview_border_width = 0x7F070392;
    
    public static int com_facebook_likeboxcountview_caret_height = 0x7F070393;
    
    public static int com_facebook_likeboxcountview_caret_width = 0x7F070394;
    
    public static int com_facebook_likeboxcountview_text_padding = 0x7F070395;
    
    public static int com_facebook_likeboxcountview_text_size = 0x7F070396;
    
    public static int com_facebook_likeview_edge_padding = 0x7F070397;
    
    public static int com_facebook_likeview_internal_padding = 0x7F070398;
    
    public static int com_facebook_likeview_text_size = 0x7F070399;
    
    public static int com_facebook_profilepictureview_preset_size_large = 0x7F07039A;
    
    public static int com_facebook_profilepictureview_preset_size_normal = 0x7F07039B;
    
    public static int com_facebook_profilepictureview_preset_size_small = 0x7F07039C;
    
    public static int compat_button_inset_horizontal_material = 0x7F07039D;
    
    public static int compat_button_inset_vertical_material = 0x7F07039E;
    
    public static int compat_button_padding_horizontal_material = 0x7F07039F;
    
    public static int compat_button_padding_vertical_material = 0x7F0703A0;
    
    public static int compat_control_corner_material = 0x7F0703A1;
    
    public static int compat_notification_large_icon_max_height = 0x7F0703A2;
    
    public static int compat_notification_large_icon_max_width = 0x7F0703A3;
    
    /**
     * Alpha and notification entries keep the same ascending value order as the groups above them.
     */
    public static int disabled_alpha_material_dark = 0x7F0703D8;
    
    public static int disabled_alpha_material_light = 0x7F0703D9;
    
    public static int highlight_alpha_material_colored = 0x7F0703E1;
    
    public static int highlight_alpha_material_dark = 0x7F0703E2;
    
    public static int highlight_alpha_material_light = 0x7F0703E3;
    
    public static int hint_alpha_material_dark = 0x7F0703E4;
    
    public static int hint_alpha_material_light = 0x7F0703E5;
    
    public static int hint_pressed_alpha_material_dark = 0x7F0703E6;
    
    public static int hint_pressed_alpha_material_light = 0x7F0703E7;
    
    public static int notification_action_icon_size = 0x7F07079A;
    
    public static int notification_action_text_size = 0x7F07079B;
    
    public static int notification_big_circle_margin = 0x7F07079C;
    
    public static int notification_content_margin_start = 0x7F07079D;
    
    public static int notification_large_icon_height = 0x7F07079E;
    
    public static int notification_large_icon_width = 0x7F07079F;
    
    public static int notification_main_column_padding_top = 0x7F0707A0;
    
    public static int notification_media_narrow_margin = 0x7F0707A1;
    
    public static int notification_right_icon_size = 0x7F0707A2;
    
    public static int notification_right_side_padding_top = 0x7F0707A3;
    
    public static int notification_small_icon_background_padding = 0x7F0707A4;
    
    public static int notification_small_icon_size_as_large = 0x7F0707A5;
    
    public static int notification_subtext_size = 0x7F0707A6;
    
    public static int notification_top_pad = 0x7F0707A7;
    
    public static int notification_top_pad_large_text = 0x7F0707A8;
    
    public static int subtitle_corner_radius = 0x7F0707BC;
    
    public static int subtitle_outline_width = 0x7F0707BD;
    
    public static int subtitle_shadow_offset = 0x7F0707BE;
    
    public static int subtitle_shadow_radius = 0x7F0707BF;
    
    public static int tooltip_corner_radius = 0x7F0707C1;
    
    public static int tooltip_horizontal_padding = 0x7F0707C2;
    
    public static int tooltip_margin = 0x7F0707C3;
    
    public static int tooltip_precise_anchor_extra_offset = 0x7F0707C4;
    
    public static int tooltip_precise_anchor_threshold = 0x7F0707C5;
    
    public static int tooltip_vertical_padding = 0x7F0707C6;
    
    public static int tooltip_y_offset_non_touch = 0x7F0707C7;
    
    public static int tooltip_y_offset_touch = 0x7F0707C8;
    /**
     * A Java identifier cannot begin with a digit, so these three names carry a leading
     * underscore. Their values are lower than every value declared above them, so the class is not
     * in value order as a whole.
     */
    public static int _10sdp = 0x7F07000A;
    public static int _4sdp = 0x7F0701BB;
    public static int _8sdp = 0x7F0701E8;
}
