/*
 * Gives named int ids for dimension entries, one public static field per entry, so other code can
 * refer to an entry by a field name instead of a bare number. The abstract class declares no
 * methods and holds no instance state; it is read only through its static fields, and there is no
 * call order to keep. All values are set when the class is initialized, which happens on the first
 * read of any field. Names are kept in ASCII order, and the ids rise along that order, in steps of
 * one over most of the listing. The fields are not final, so each read loads the value stored at
 * that moment rather than a number inlined at compile time.
 */
package unnamed;

/**
 * Dimension resource ids.
 */
public abstract class DimenResourceIds
{
    /**
     * Holds the lowest id in the class, 2131166083. The class is abstract, so it cannot be created
     * with new, and no instance is needed to read a static field. The next field holds 2131166092,
     * nine higher. The eight values from 2131166084 to 2131166091 therefore belong to no field
     * here, and a search of this class by id for any of them finds nothing.
     */
    public static int appcompat_dialog_background_inset = 2131166083;

    /**
     * Holds 2131166092. The next field holds 2131166117, a step of 25, which leaves the 24 values
     * 2131166093 through 2131166116 without a field in this class. Code that walks the ids here
     * cannot assume that neighbouring fields differ by one until the later, gap-free part of the
     * listing.
     */
    public static int clock_face_margin_start = 2131166092;

    /**
     * The two navigation text size fields are neighbours, 2131166117 and 2131166118. The name with
     * the word active sorts first because a comes before t in ASCII. The order of the ids follows
     * the order of the names, not any meaning in them.
     */
    public static int default_navigation_active_text_size = 2131166117;

    public static int default_navigation_text_size = 2131166118;

    /**
     * Starts a run of names that begin with design_, from 2131166120 to 2131166167. The step from
     * the previous field, 2131166118, is two, so 2131166119 has no field here. Inside the run each
     * id is one more than the one before it. The id of any member is therefore 2131166120 plus its
     * position counted from zero. For example, the fourth member,
     * design_bottom_navigation_active_text_size, holds 2131166120 plus 3, or 2131166123.
     */
    public static int design_appbar_elevation = 2131166120;

    /**
     * The max width field (2131166121) comes before the min width field (2131166122) only because
     * max sorts before min in ASCII. The order of the ids says nothing about which bound is
     * larger, so code must pick each field by its name, not by its neighbour.
     */
    public static int design_bottom_navigation_active_item_max_width = 2131166121;

    public static int design_bottom_navigation_active_item_min_width = 2131166122;

    public static int design_bottom_navigation_active_text_size = 2131166123;

    public static int design_bottom_navigation_elevation = 2131166124;

    public static int design_bottom_navigation_height = 2131166125;

    public static int design_bottom_navigation_icon_size = 2131166126;

    /**
     * The item width pair without active, 2131166127 and 2131166128, is separated from the active
     * pair at 2131166121 and 2131166122 by the active text size, elevation, height and icon size
     * fields. Names that share a stem do not sit together when the extra word active_ sorts them
     * apart.
     */
    public static int design_bottom_navigation_item_max_width = 2131166127;

    public static int design_bottom_navigation_item_min_width = 2131166128;

    public static int design_bottom_navigation_label_padding = 2131166129;

    public static int design_bottom_navigation_margin = 2131166130;

    public static int design_bottom_navigation_shadow_height = 2131166131;

    public static int design_bottom_navigation_text_size = 2131166132;

    public static int design_bottom_sheet_elevation = 2131166133;

    public static int design_bottom_sheet_modal_elevation = 2131166134;

    public static int design_bottom_sheet_peek_height_min = 2131166135;

    /**
     * The design_fab_ fields take 2131166136 through 2131166142. size_mini (2131166139) comes
     * before size_normal (2131166140) because m sorts before n. The two translation_z fields close
     * the group at 2131166141 and 2131166142.
     */
    public static int design_fab_border_width = 2131166136;

    public static int design_fab_elevation = 2131166137;

    public static int design_fab_image_size = 2131166138;

    public static int design_fab_size_mini = 2131166139;

    public static int design_fab_size_normal = 2131166140;

    public static int design_fab_translation_z_hovered_focused = 2131166141;

    public static int design_fab_translation_z_pressed = 2131166142;

    /**
     * The design_navigation_ fields take 2131166143 through 2131166151. The three item_ padding
     * fields, horizontal, icon and vertical, hold 2131166146, 2131166147 and 2131166148, in ASCII
     * order of those words.
     */
    public static int design_navigation_elevation = 2131166143;

    public static int design_navigation_icon_padding = 2131166144;

    public static int design_navigation_icon_size = 2131166145;

    public static int design_navigation_item_horizontal_padding = 2131166146;

    public static int design_navigation_item_icon_padding = 2131166147;

    public static int design_navigation_item_vertical_padding = 2131166148;

    public static int design_navigation_max_width = 2131166149;

    public static int design_navigation_padding_bottom = 2131166150;

    public static int design_navigation_separator_vertical_padding = 2131166151;

    public static int design_snackbar_action_inline_max_width = 2131166152;

    /**
     * An alpha entry is listed among sizes and paddings, but the field still holds only an int id,
     * 2131166153. Nothing in this class converts or checks the entry that the id names. The same
     * alpha name reappears under the m3_ and mtrl_ prefixes at 2131166793 and 2131167101.
     */
    public static int design_snackbar_action_text_color_alpha = 2131166153;

    public static int design_snackbar_background_corner_radius = 2131166154;

    public static int design_snackbar_elevation = 2131166155;

    public static int design_snackbar_extra_spacing_horizontal = 2131166156;

    public static int design_snackbar_max_width = 2131166157;

    public static int design_snackbar_min_width = 2131166158;

    public static int design_snackbar_padding_horizontal = 2131166159;

    public static int design_snackbar_padding_vertical = 2131166160;

    /**
     * The plain padding_vertical name (2131166160) sorts before padding_vertical_2lines
     * (2131166161) because a name that is a prefix of another comes first in ASCII order. The same
     * rule places design_tab_text_size at 2131166165, just before design_tab_text_size_2line at
     * 2131166166.
     */
    public static int design_snackbar_padding_vertical_2lines = 2131166161;

    public static int design_snackbar_text_size = 2131166162;

    public static int design_tab_max_width = 2131166163;

    public static int design_tab_scrollable_min_width = 2131166164;

    public static int design_tab_text_size = 2131166165;

    public static int design_tab_text_size_2line = 2131166166;

    /**
     * Closes the design_ run at 2131166167. The run spans 2131166167 minus 2131166120 plus 1, or
     * 48 ids. No value inside it is skipped, so each id in that range has exactly one field.
     */
    public static int design_textinput_caption_translate_y = 2131166167;

    /**
     * Holds 2131166187, which is 20 above the previous field, so 2131166168 through 2131166186
     * have no field here. From this field to the last one in the class, the ids rise by exactly
     * one per field. The final field holds 2131167128, which is 2131166187 plus 941, so this
     * stretch covers 942 fields with no gap.
     */
    public static int m3_alert_dialog_action_bottom_padding = 2131166187;

    public static int m3_alert_dialog_action_top_padding = 2131166188;

    /**
     * The alert dialog fields take 2131166187 through 2131166193. corner_size and elevation
     * (2131166189 and 2131166190) sit between the action paddings and the icon fields because c
     * and e sort between a and i.
     */
    public static int m3_alert_dialog_corner_size = 2131166189;

    public static int m3_alert_dialog_elevation = 2131166190;

    public static int m3_alert_dialog_icon_margin = 2131166191;

    public static int m3_alert_dialog_icon_size = 2131166192;

    public static int m3_alert_dialog_title_bottom_margin = 2131166193;

    public static int m3_appbar_expanded_title_margin_bottom = 2131166194;

    public static int m3_appbar_expanded_title_margin_horizontal = 2131166195;

    /**
     * The three scrim trigger fields hold 2131166196, 2131166197 and 2131166198. The bare name
     * comes first, then the _large and _medium suffixes in ASCII order, which is why large sits
     * between the bare value and medium.
     */
    public static int m3_appbar_scrim_height_trigger = 2131166196;

    public static int m3_appbar_scrim_height_trigger_large = 2131166197;

    public static int m3_appbar_scrim_height_trigger_medium = 2131166198;

    /**
     * The five app bar size fields run from 2131166199 for compact to 2131166203 for
     * medium_with_subtitle. Each _with_subtitle variant directly follows its base name: large is
     * 2131166200 and large_with_subtitle is 2131166201.
     */
    public static int m3_appbar_size_compact = 2131166199;

    public static int m3_appbar_size_large = 2131166200;

    public static int m3_appbar_size_large_with_subtitle = 2131166201;

    public static int m3_appbar_size_medium = 2131166202;

    public static int m3_appbar_size_medium_with_subtitle = 2131166203;

    /**
     * The seven back progress fields hold 2131166204 to 2131166210. The bottom container pair
     * comes first, then the main container pair, then the three side container fields, following
     * the words bottom, main and side in ASCII order.
     */
    public static int m3_back_progress_bottom_container_max_scale_x_distance = 2131166204;

    public static int m3_back_progress_bottom_container_max_scale_y_distance = 2131166205;

    public static int m3_back_progress_main_container_max_translation_y = 2131166206;

    public static int m3_back_progress_main_container_min_edge_gap = 2131166207;

    public static int m3_back_progress_side_container_max_scale_x_distance_grow = 2131166208;

    public static int m3_back_progress_side_container_max_scale_x_distance_shrink = 2131166209;

    public static int m3_back_progress_side_container_max_scale_y_distance = 2131166210;

    /**
     * The nine badge fields run from 2131166211 to 2131166219. The with_text variants do not
     * follow their plain counterparts. All four plain names come first and the five with_text
     * names come after, because horizontal, offset, size and vertical all sort before with. For
     * example, m3_badge_size is 2131166213 and m3_badge_with_text_size is 2131166217, four higher.
     */
    public static int m3_badge_horizontal_offset = 2131166211;

    public static int m3_badge_offset = 2131166212;

    public static int m3_badge_size = 2131166213;

    public static int m3_badge_vertical_offset = 2131166214;

    public static int m3_badge_with_text_horizontal_offset = 2131166215;

    public static int m3_badge_with_text_offset = 2131166216;

    public static int m3_badge_with_text_size = 2131166217;

    public static int m3_badge_with_text_vertical_offset = 2131166218;

    public static int m3_badge_with_text_vertical_padding = 2131166219;

    /**
     * The bottom nav fields take 2131166220 to 2131166226. The active indicator height, horizontal
     * margin and width hold 2131166220, 2131166221 and 2131166222. The expanded height at
     * 2131166223 follows them because expanded sorts after active.
     */
    public static int m3_bottom_nav_item_active_indicator_height = 2131166220;

    public static int m3_bottom_nav_item_active_indicator_margin_horizontal = 2131166221;

    public static int m3_bottom_nav_item_active_indicator_width = 2131166222;

    public static int m3_bottom_nav_item_expanded_active_indicator_height = 2131166223;

    public static int m3_bottom_nav_item_padding_bottom = 2131166224;

    public static int m3_bottom_nav_item_padding_top = 2131166225;

    public static int m3_bottom_nav_min_height = 2131166226;

    public static int m3_bottom_sheet_drag_handle_bottom_padding = 2131166227;

    public static int m3_bottom_sheet_elevation = 2131166228;

    public static int m3_bottom_sheet_modal_elevation = 2131166229;

    /**
     * The bottomappbar cradle fields, 2131166230 to 2131166232, precede fab_end_margin at
     * 2131166233 because cradle sorts before end. Height and horizontal padding close the group at
     * 2131166234 and 2131166235.
     */
    public static int m3_bottomappbar_fab_cradle_margin = 2131166230;

    public static int m3_bottomappbar_fab_cradle_rounded_corner_radius = 2131166231;

    public static int m3_bottomappbar_fab_cradle_vertical_offset = 2131166232;

    public static int m3_bottomappbar_fab_end_margin = 2131166233;

    public static int m3_bottomappbar_height = 2131166234;

    public static int m3_bottomappbar_horizontal_padding = 2131166235;

    /**
     * Opens the m3_btn_ fields, which run from 2131166236 to 2131166261, 26 ids in all. The
     * dialog, disabled, elevated, elevation, group, icon, inset, max, padding, stroke, text and
     * translation names follow one another in ASCII order. A field's id shows its place in that
     * order and nothing about the size it names.
     */
    public static int m3_btn_dialog_btn_min_width = 2131166236;

    public static int m3_btn_dialog_btn_spacing = 2131166237;

    public static int m3_btn_disabled_elevation = 2131166238;

    public static int m3_btn_disabled_translation_z = 2131166239;

    /**
     * elevated_translation_z_hovered (2131166240) sorts before elevation (2131166241). The two
     * names share elevat, and then e sorts before i.
     */
    public static int m3_btn_elevated_translation_z_hovered = 2131166240;

    public static int m3_btn_elevation = 2131166241;

    public static int m3_btn_group_overflow_item_icon_horizontal_padding = 2131166242;

    /**
     * Each left and right pair keeps left first because l sorts before r. icon_btn padding is
     * 2131166243 and 2131166244, padding is 2131166252 and 2131166253, and text_btn padding is
     * 2131166258 and 2131166259.
     */
    public static int m3_btn_icon_btn_padding_left = 2131166243;

    public static int m3_btn_icon_btn_padding_right = 2131166244;

    public static int m3_btn_icon_only_default_padding = 2131166245;

    public static int m3_btn_icon_only_default_size = 2131166246;

    public static int m3_btn_icon_only_icon_padding = 2131166247;

    public static int m3_btn_icon_only_min_width = 2131166248;

    public static int m3_btn_inset = 2131166249;

    public static int m3_btn_max_width = 2131166250;

    /**
     * The four plain padding fields hold 2131166251 for bottom, 2131166252 for left, 2131166253
     * for right and 2131166254 for top. The mtrl_btn_ padding fields use the same four words in
     * the same order at 2131166960 to 2131166963, so each mtrl_ padding id is 709 above its m3_
     * counterpart.
     */
    public static int m3_btn_padding_bottom = 2131166251;

    public static int m3_btn_padding_left = 2131166252;

    public static int m3_btn_padding_right = 2131166253;

    public static int m3_btn_padding_top = 2131166254;

    public static int m3_btn_stroke_size = 2131166255;

    public static int m3_btn_text_btn_icon_padding_left = 2131166256;

    public static int m3_btn_text_btn_icon_padding_right = 2131166257;

    public static int m3_btn_text_btn_padding_left = 2131166258;

    public static int m3_btn_text_btn_padding_right = 2131166259;

    public static int m3_btn_translation_z_base = 2131166260;

    public static int m3_btn_translation_z_hovered = 2131166261;

    /**
     * The m3_card fields take 2131166262 to 2131166270. The elevated_ family sits inside the
     * group: the elevated hovered field holds 2131166267, while the plain hovered field holds
     * 2131166269. Code that reads one must name it exactly, because the two are two ids apart.
     */
    public static int m3_card_disabled_z = 2131166262;

    public static int m3_card_dragged_z = 2131166263;

    public static int m3_card_elevated_disabled_z = 2131166264;

    public static int m3_card_elevated_dragged_z = 2131166265;

    public static int m3_card_elevated_elevation = 2131166266;

    public static int m3_card_elevated_hovered_z = 2131166267;

    public static int m3_card_elevation = 2131166268;

    public static int m3_card_hovered_z = 2131166269;

    public static int m3_card_stroke_width = 2131166270;

    /**
     * The carousel fields take 2131166271 to 2131166276. small_item_size_max (2131166275) comes
     * before small_item_size_min (2131166276) because a sorts before i.
     */
    public static int m3_carousel_debug_keyline_width = 2131166271;

    public static int m3_carousel_extra_small_item_size = 2131166272;

    public static int m3_carousel_gone_size = 2131166273;

    public static int m3_carousel_small_item_default_corner_size = 2131166274;

    public static int m3_carousel_small_item_size_max = 2131166275;

    public static int m3_carousel_small_item_size_min = 2131166276;

    /**
     * The m3_chip fields take 2131166277 to 2131166283. The checked, disabled, dragged and plain
     * hovered translation fields are spread apart by corner_size and elevated_elevation, so they
     * are not held in one block.
     */
    public static int m3_chip_checked_hovered_translation_z = 2131166277;

    public static int m3_chip_corner_size = 2131166278;

    public static int m3_chip_disabled_translation_z = 2131166279;

    public static int m3_chip_dragged_translation_z = 2131166280;

    public static int m3_chip_elevated_elevation = 2131166281;

    public static int m3_chip_hovered_translation_z = 2131166282;

    public static int m3_chip_icon_size = 2131166283;

    /**
     * Opens the m3_comp_ run, 2131166284 through 2131166686, which is 403 ids. Inside it, names
     * group by the word after m3_comp_, such as app_bar, button, fab, list, nav_rail, slider and
     * toolbar. Since the names are sorted and the ids are consecutive, each group takes one
     * unbroken block of ids.
     */
    public static int m3_comp_app_bar_container_elevation = 2131166284;

    public static int m3_comp_app_bar_large_container_height = 2131166285;

    public static int m3_comp_app_bar_large_flexible_container_height = 2131166286;

    public static int m3_comp_app_bar_medium_container_height = 2131166287;

    public static int m3_comp_app_bar_medium_flexible_container_height = 2131166288;

    public static int m3_comp_app_bar_on_scroll_container_elevation = 2131166289;

    public static int m3_comp_app_bar_search_leading_space = 2131166290;

    public static int m3_comp_app_bar_search_trailing_space = 2131166291;

    public static int m3_comp_app_bar_small_container_height = 2131166292;

    public static int m3_comp_app_bar_small_search_container_height = 2131166293;

    /**
     * The assist chip fields hold 2131166294 to 2131166298. Filter chip (2131166393 to 2131166397)
     * and suggestion chip (2131166648 to 2131166652) also have five fields each, ordered container
     * height, elevated elevation, flat elevation, outline width and icon size. Within each of
     * these three groups the icon size is four above the container height.
     */
    public static int m3_comp_assist_chip_container_height = 2131166294;

    public static int m3_comp_assist_chip_elevated_container_elevation = 2131166295;

    public static int m3_comp_assist_chip_flat_container_elevation = 2131166296;

    public static int m3_comp_assist_chip_flat_outline_width = 2131166297;

    public static int m3_comp_assist_chip_with_icon_icon_size = 2131166298;

    /**
     * The badge sizes hold 2131166299 for large_size and 2131166300 for size, because large sorts
     * before size.
     */
    public static int m3_comp_badge_large_size = 2131166299;

    public static int m3_comp_badge_size = 2131166300;

    public static int m3_comp_bottom_app_bar_container_elevation = 2131166301;

    public static int m3_comp_bottom_app_bar_container_height = 2131166302;

    public static int m3_comp_button_elevated_container_elevation = 2131166303;

    public static int m3_comp_button_elevated_disabled_container_elevation = 2131166304;

    public static int m3_comp_button_filled_container_elevation = 2131166305;

    public static int m3_comp_button_filled_disabled_container_elevation = 2131166306;

    public static int m3_comp_button_group_connected_small_between_space = 2131166307;

    public static int m3_comp_button_group_standard_small_between_space = 2131166308;

    /**
     * The button size families take these ids: large 2131166309 to 2131166313, medium 2131166314
     * to 2131166318, small 2131166322 to 2131166326, xlarge 2131166331 to 2131166335, and xsmall
     * 2131166336 to 2131166340. Each family lists the same five names in the same order. The
     * families are not evenly spaced, because the outlined state layer fields lie between medium
     * and small, and the text and tonal fields lie between small and xlarge.
     */
    public static int m3_comp_button_large_icon_label_space = 2131166309;

    public static int m3_comp_button_large_icon_size = 2131166310;

    public static int m3_comp_button_large_leading_space = 2131166311;

    public static int m3_comp_button_large_outlined_outline_width = 2131166312;

    public static int m3_comp_button_large_trailing_space = 2131166313;

    public static int m3_comp_button_medium_icon_label_space = 2131166314;

    public static int m3_comp_button_medium_icon_size = 2131166315;

    public static int m3_comp_button_medium_leading_space = 2131166316;

    public static int m3_comp_button_medium_outlined_outline_width = 2131166317;

    public static int m3_comp_button_medium_trailing_space = 2131166318;

    /**
     * The three outlined state layer opacity fields, 2131166319 to 2131166321, list focused,
     * hovered and pressed in that order. The text button set at 2131166327 to 2131166329 uses the
     * same three words in the same order, so each text field is eight above its outlined
     * counterpart: pressed is 2131166329 against 2131166321.
     */
    public static int m3_comp_button_outlined_focused_state_layer_opacity = 2131166319;

    public static int m3_comp_button_outlined_hovered_state_layer_opacity = 2131166320;

    public static int m3_comp_button_outlined_pressed_state_layer_opacity = 2131166321;

    public static int m3_comp_button_small_icon_label_space = 2131166322;

    public static int m3_comp_button_small_icon_size = 2131166323;

    public static int m3_comp_button_small_leading_space = 2131166324;

    public static int m3_comp_button_small_outlined_outline_width = 2131166325;

    public static int m3_comp_button_small_trailing_space = 2131166326;

    public static int m3_comp_button_text_focused_state_layer_opacity = 2131166327;

    public static int m3_comp_button_text_hovered_state_layer_opacity = 2131166328;

    public static int m3_comp_button_text_pressed_state_layer_opacity = 2131166329;

    public static int m3_comp_button_tonal_container_elevation = 2131166330;

    public static int m3_comp_button_xlarge_icon_label_space = 2131166331;

    public static int m3_comp_button_xlarge_icon_size = 2131166332;

    public static int m3_comp_button_xlarge_leading_space = 2131166333;

    public static int m3_comp_button_xlarge_outlined_outline_width = 2131166334;

    public static int m3_comp_button_xlarge_trailing_space = 2131166335;

    public static int m3_comp_button_xsmall_icon_label_space = 2131166336;

    public static int m3_comp_button_xsmall_icon_size = 2131166337;

    public static int m3_comp_button_xsmall_leading_space = 2131166338;

    public static int m3_comp_button_xsmall_outlined_outline_width = 2131166339;

    public static int m3_comp_button_xsmall_trailing_space = 2131166340;

    /**
     * The checkbox, date picker and divider fields take 2131166341 through 2131166345. The two
     * date picker header heights hold 2131166343 and 2131166344, because header sorts before
     * range.
     */
    public static int m3_comp_checkbox_selected_disabled_container_opacity = 2131166341;

    public static int m3_comp_date_picker_modal_date_today_container_outline_width = 2131166342;

    public static int m3_comp_date_picker_modal_header_container_height = 2131166343;

    public static int m3_comp_date_picker_modal_range_selection_header_container_height = 2131166344;

    public static int m3_comp_divider_thickness = 2131166345;

    public static int m3_comp_elevated_card_container_elevation = 2131166346;

    public static int m3_comp_elevated_card_icon_size = 2131166347;

    /**
     * The extended fab size families have five fields each: large at 2131166348 to 2131166352,
     * medium at 2131166353 to 2131166357, and small at 2131166365 to 2131166369. The
     * primary_container block sorts between medium and small. As a result small_icon_size
     * (2131166367) is twelve above medium_icon_size (2131166355), while medium is only five above
     * large (2131166350).
     */
    public static int m3_comp_extended_fab_large_container_height = 2131166348;

    public static int m3_comp_extended_fab_large_icon_label_space = 2131166349;

    public static int m3_comp_extended_fab_large_icon_size = 2131166350;

    public static int m3_comp_extended_fab_large_leading_space = 2131166351;

    public static int m3_comp_extended_fab_large_trailing_space = 2131166352;

    public static int m3_comp_extended_fab_medium_container_height = 2131166353;

    public static int m3_comp_extended_fab_medium_icon_label_space = 2131166354;

    public static int m3_comp_extended_fab_medium_icon_size = 2131166355;

    public static int m3_comp_extended_fab_medium_leading_space = 2131166356;

    public static int m3_comp_extended_fab_medium_trailing_space = 2131166357;

    /**
     * The extended fab primary_container block holds seven fields, 2131166358 to 2131166364. The
     * plain fab primary_container block at 2131166376 to 2131166382 has the same seven names in
     * the same order, so each fab field is 18 above its extended fab partner: pressed opacity is
     * 2131166382 against 2131166364.
     */
    public static int m3_comp_extended_fab_primary_container_container_elevation = 2131166358;

    public static int m3_comp_extended_fab_primary_container_focused_container_elevation = 2131166359;

    public static int m3_comp_extended_fab_primary_container_focused_state_layer_opacity = 2131166360;

    public static int m3_comp_extended_fab_primary_container_hovered_container_elevation = 2131166361;

    public static int m3_comp_extended_fab_primary_container_hovered_state_layer_opacity = 2131166362;

    public static int m3_comp_extended_fab_primary_container_pressed_container_elevation = 2131166363;

    public static int m3_comp_extended_fab_primary_container_pressed_state_layer_opacity = 2131166364;

    public static int m3_comp_extended_fab_small_container_height = 2131166365;

    public static int m3_comp_extended_fab_small_icon_label_space = 2131166366;

    public static int m3_comp_extended_fab_small_icon_size = 2131166367;

    public static int m3_comp_extended_fab_small_leading_space = 2131166368;

    public static int m3_comp_extended_fab_small_trailing_space = 2131166369;

    /**
     * The plain fab sizes hold their container height and icon size in pairs: default at
     * 2131166370 and 2131166371, large at 2131166372 and 2131166373, medium at 2131166374 and
     * 2131166375, and small at 2131166383 and 2131166384. The small pair follows the
     * primary_container block.
     */
    public static int m3_comp_fab_container_height = 2131166370;

    public static int m3_comp_fab_icon_size = 2131166371;

    public static int m3_comp_fab_large_container_height = 2131166372;

    public static int m3_comp_fab_large_icon_size = 2131166373;

    public static int m3_comp_fab_medium_container_height = 2131166374;

    public static int m3_comp_fab_medium_icon_size = 2131166375;

    public static int m3_comp_fab_primary_container_container_elevation = 2131166376;

    public static int m3_comp_fab_primary_container_focused_container_elevation = 2131166377;

    public static int m3_comp_fab_primary_container_focused_state_layer_opacity = 2131166378;

    public static int m3_comp_fab_primary_container_hovered_container_elevation = 2131166379;

    public static int m3_comp_fab_primary_container_hovered_state_layer_opacity = 2131166380;

    public static int m3_comp_fab_primary_container_pressed_container_elevation = 2131166381;

    public static int m3_comp_fab_primary_container_pressed_state_layer_opacity = 2131166382;

    public static int m3_comp_fab_small_container_height = 2131166383;

    public static int m3_comp_fab_small_icon_size = 2131166384;

    /**
     * The filled fields take 2131166385 through 2131166392. The filled card group holds 2131166386
     * to 2131166391, with icon_size at 2131166390 placed between the hover and pressed opacities
     * by ASCII order.
     */
    public static int m3_comp_filled_autocomplete_menu_container_elevation = 2131166385;

    public static int m3_comp_filled_card_container_elevation = 2131166386;

    public static int m3_comp_filled_card_dragged_state_layer_opacity = 2131166387;

    public static int m3_comp_filled_card_focus_state_layer_opacity = 2131166388;

    public static int m3_comp_filled_card_hover_state_layer_opacity = 2131166389;

    public static int m3_comp_filled_card_icon_size = 2131166390;

    public static int m3_comp_filled_card_pressed_state_layer_opacity = 2131166391;

    public static int m3_comp_filled_text_field_disabled_active_indicator_opacity = 2131166392;

    public static int m3_comp_filter_chip_container_height = 2131166393;

    public static int m3_comp_filter_chip_elevated_container_elevation = 2131166394;

    public static int m3_comp_filter_chip_flat_container_elevation = 2131166395;

    public static int m3_comp_filter_chip_flat_unselected_outline_width = 2131166396;

    public static int m3_comp_filter_chip_with_icon_icon_size = 2131166397;

    /**
     * The icon button blocks are large at 2131166398 to 2131166405, medium at 2131166406 to
     * 2131166413, small at 2131166414 to 2131166421, xlarge at 2131166422 to 2131166429, and
     * xsmall at 2131166430 to 2131166437. Each block has eight names in the same order and nothing
     * sorts between the blocks. Matching fields therefore differ by eight: icon_size is
     * 2131166400, 2131166408, 2131166416, 2131166424 and 2131166432.
     */
    public static int m3_comp_icon_button_large_default_leading_space = 2131166398;

    public static int m3_comp_icon_button_large_default_trailing_space = 2131166399;

    public static int m3_comp_icon_button_large_icon_size = 2131166400;

    public static int m3_comp_icon_button_large_narrow_leading_space = 2131166401;

    public static int m3_comp_icon_button_large_narrow_trailing_space = 2131166402;

    public static int m3_comp_icon_button_large_outlined_outline_width = 2131166403;

    public static int m3_comp_icon_button_large_wide_leading_space = 2131166404;

    public static int m3_comp_icon_button_large_wide_trailing_space = 2131166405;

    public static int m3_comp_icon_button_medium_default_leading_space = 2131166406;

    public static int m3_comp_icon_button_medium_default_trailing_space = 2131166407;

    public static int m3_comp_icon_button_medium_icon_size = 2131166408;

    public static int m3_comp_icon_button_medium_narrow_leading_space = 2131166409;

    public static int m3_comp_icon_button_medium_narrow_trailing_space = 2131166410;

    public static int m3_comp_icon_button_medium_outlined_outline_width = 2131166411;

    public static int m3_comp_icon_button_medium_wide_leading_space = 2131166412;

    public static int m3_comp_icon_button_medium_wide_trailing_space = 2131166413;

    public static int m3_comp_icon_button_small_default_leading_space = 2131166414;

    public static int m3_comp_icon_button_small_default_trailing_space = 2131166415;

    public static int m3_comp_icon_button_small_icon_size = 2131166416;

    public static int m3_comp_icon_button_small_narrow_leading_space = 2131166417;

    public static int m3_comp_icon_button_small_narrow_trailing_space = 2131166418;

    public static int m3_comp_icon_button_small_outlined_outline_width = 2131166419;

    public static int m3_comp_icon_button_small_wide_leading_space = 2131166420;

    public static int m3_comp_icon_button_small_wide_trailing_space = 2131166421;

    public static int m3_comp_icon_button_xlarge_default_leading_space = 2131166422;

    public static int m3_comp_icon_button_xlarge_default_trailing_space = 2131166423;

    public static int m3_comp_icon_button_xlarge_icon_size = 2131166424;

    public static int m3_comp_icon_button_xlarge_narrow_leading_space = 2131166425;

    public static int m3_comp_icon_button_xlarge_narrow_trailing_space = 2131166426;

    public static int m3_comp_icon_button_xlarge_outlined_outline_width = 2131166427;

    public static int m3_comp_icon_button_xlarge_wide_leading_space = 2131166428;

    public static int m3_comp_icon_button_xlarge_wide_trailing_space = 2131166429;

    public static int m3_comp_icon_button_xsmall_default_leading_space = 2131166430;

    public static int m3_comp_icon_button_xsmall_default_trailing_space = 2131166431;

    public static int m3_comp_icon_button_xsmall_icon_size = 2131166432;

    public static int m3_comp_icon_button_xsmall_narrow_leading_space = 2131166433;

    public static int m3_comp_icon_button_xsmall_narrow_trailing_space = 2131166434;

    public static int m3_comp_icon_button_xsmall_outlined_outline_width = 2131166435;

    public static int m3_comp_icon_button_xsmall_wide_leading_space = 2131166436;

    public static int m3_comp_icon_button_xsmall_wide_trailing_space = 2131166437;

    /**
     * The input chip fields take 2131166438 to 2131166442. The avatar size and the leading icon
     * size are the last two, because with_avatar sorts before with_leading.
     */
    public static int m3_comp_input_chip_container_elevation = 2131166438;

    public static int m3_comp_input_chip_container_height = 2131166439;

    public static int m3_comp_input_chip_unselected_outline_width = 2131166440;

    public static int m3_comp_input_chip_with_avatar_avatar_size = 2131166441;

    public static int m3_comp_input_chip_with_leading_icon_leading_icon_size = 2131166442;

    /**
     * The list item fields run from 2131166443 to 2131166467. bottom_space comes first, and
     * top_space and trailing_space close the group at 2131166466 and 2131166467, because the
     * disabled, focus, hover, leading, pressed and selected names all sort between bottom and top.
     */
    public static int m3_comp_list_list_item_bottom_space = 2131166443;

    public static int m3_comp_list_list_item_container_elevation = 2131166444;

    public static int m3_comp_list_list_item_disabled_label_text_opacity = 2131166445;

    public static int m3_comp_list_list_item_disabled_leading_icon_opacity = 2131166446;

    public static int m3_comp_list_list_item_disabled_overline_opacity = 2131166447;

    public static int m3_comp_list_list_item_disabled_state_layer_opacity = 2131166448;

    public static int m3_comp_list_list_item_disabled_supporting_text_opacity = 2131166449;

    public static int m3_comp_list_list_item_disabled_trailing_icon_opacity = 2131166450;

    public static int m3_comp_list_list_item_focus_state_layer_opacity = 2131166451;

    public static int m3_comp_list_list_item_hover_state_layer_opacity = 2131166452;

    public static int m3_comp_list_list_item_leading_space = 2131166453;

    public static int m3_comp_list_list_item_pressed_state_layer_opacity = 2131166454;

    /**
     * The six names shared by the disabled_ and selected_disabled_ sets are each eleven apart. For
     * example, label text opacity is 2131166445 in the plain set and 2131166456 in the selected
     * set. container_opacity at 2131166455 sorts first in the selected set and has no plain
     * partner, as does trailing_supporting_text at 2131166462.
     */
    public static int m3_comp_list_list_item_selected_disabled_container_opacity = 2131166455;

    public static int m3_comp_list_list_item_selected_disabled_label_text_opacity = 2131166456;

    public static int m3_comp_list_list_item_selected_disabled_leading_icon_opacity = 2131166457;

    public static int m3_comp_list_list_item_selected_disabled_overline_opacity = 2131166458;

    public static int m3_comp_list_list_item_selected_disabled_state_layer_opacity = 2131166459;

    public static int m3_comp_list_list_item_selected_disabled_supporting_text_opacity = 2131166460;

    public static int m3_comp_list_list_item_selected_disabled_trailing_icon_opacity = 2131166461;

    public static int m3_comp_list_list_item_selected_disabled_trailing_supporting_text_opacity = 2131166462;

    public static int m3_comp_list_list_item_selected_focus_state_layer_opacity = 2131166463;

    public static int m3_comp_list_list_item_selected_hover_state_layer_opacity = 2131166464;

    public static int m3_comp_list_list_item_selected_pressed_state_layer_opacity = 2131166465;

    public static int m3_comp_list_list_item_top_space = 2131166466;

    public static int m3_comp_list_list_item_trailing_space = 2131166467;

    /**
     * The loading indicator height (2131166468) comes before its width (2131166469) because h
     * sorts before w. The menu elevation follows at 2131166470.
     */
    public static int m3_comp_loading_indicator_container_height = 2131166468;

    public static int m3_comp_loading_indicator_container_width = 2131166469;

    public static int m3_comp_menu_container_elevation = 2131166470;

    /**
     * The nav bar fields take 2131166471 to 2131166478. The horizontal and vertical active
     * indicator heights hold 2131166474 and 2131166476, with icon_size between them at 2131166475.
     */
    public static int m3_comp_nav_bar_container_elevation = 2131166471;

    public static int m3_comp_nav_bar_container_height = 2131166472;

    public static int m3_comp_nav_bar_item_active_indicator_icon_label_space = 2131166473;

    public static int m3_comp_nav_bar_item_horizontal_active_indicator_height = 2131166474;

    public static int m3_comp_nav_bar_item_icon_size = 2131166475;

    public static int m3_comp_nav_bar_item_vertical_active_indicator_height = 2131166476;

    public static int m3_comp_nav_bar_item_vertical_active_indicator_width = 2131166477;

    public static int m3_comp_nav_bar_item_vertical_container_between_space = 2131166478;

    /**
     * The nav rail fields take 2131166479 to 2131166502. The five collapsed_ fields come first,
     * then the two expanded width bounds, then the item_ fields. expanded_container_width_maximum
     * (2131166484) sorts before minimum (2131166485) because a comes before i.
     */
    public static int m3_comp_nav_rail_collapsed_container_elevation = 2131166479;

    public static int m3_comp_nav_rail_collapsed_container_width = 2131166480;

    public static int m3_comp_nav_rail_collapsed_item_vertical_space = 2131166481;

    public static int m3_comp_nav_rail_collapsed_narrow_container_width = 2131166482;

    public static int m3_comp_nav_rail_collapsed_top_space = 2131166483;

    public static int m3_comp_nav_rail_expanded_container_width_maximum = 2131166484;

    public static int m3_comp_nav_rail_expanded_container_width_minimum = 2131166485;

    public static int m3_comp_nav_rail_item_active_focused_state_layer_opacity = 2131166486;

    public static int m3_comp_nav_rail_item_active_hovered_state_layer_opacity = 2131166487;

    public static int m3_comp_nav_rail_item_active_pressed_state_layer_opacity = 2131166488;

    public static int m3_comp_nav_rail_item_container_height = 2131166489;

    public static int m3_comp_nav_rail_item_container_vertical_space = 2131166490;

    public static int m3_comp_nav_rail_item_header_space_minimum = 2131166491;

    /**
     * The horizontal active indicator height holds 2131166492 and the vertical one holds
     * 2131166498, six apart. The vertical leading and trailing spaces close the nav rail group at
     * 2131166501 and 2131166502.
     */
    public static int m3_comp_nav_rail_item_horizontal_active_indicator_height = 2131166492;

    public static int m3_comp_nav_rail_item_horizontal_full_width_leading_space = 2131166493;

    public static int m3_comp_nav_rail_item_horizontal_full_width_trailing_space = 2131166494;

    public static int m3_comp_nav_rail_item_horizontal_icon_label_space = 2131166495;

    public static int m3_comp_nav_rail_item_icon_size = 2131166496;

    public static int m3_comp_nav_rail_item_short_container_height = 2131166497;

    public static int m3_comp_nav_rail_item_vertical_active_indicator_height = 2131166498;

    public static int m3_comp_nav_rail_item_vertical_active_indicator_width = 2131166499;

    public static int m3_comp_nav_rail_item_vertical_icon_label_space = 2131166500;

    public static int m3_comp_nav_rail_item_vertical_leading_space = 2131166501;

    public static int m3_comp_nav_rail_item_vertical_trailing_space = 2131166502;

    /**
     * The navigation drawer fields take 2131166503 to 2131166509. The modal and standard container
     * elevations hold 2131166507 and 2131166509, with the pressed opacity between them because p
     * sorts between m and s.
     */
    public static int m3_comp_navigation_drawer_container_width = 2131166503;

    public static int m3_comp_navigation_drawer_focus_state_layer_opacity = 2131166504;

    public static int m3_comp_navigation_drawer_hover_state_layer_opacity = 2131166505;

    public static int m3_comp_navigation_drawer_icon_size = 2131166506;

    public static int m3_comp_navigation_drawer_modal_container_elevation = 2131166507;

    public static int m3_comp_navigation_drawer_pressed_state_layer_opacity = 2131166508;

    public static int m3_comp_navigation_drawer_standard_container_elevation = 2131166509;

    /**
     * The outlined fields take 2131166510 through 2131166519. The text field focus outline width
     * (2131166518) comes before the plain outline width (2131166519) because focus sorts before
     * outline.
     */
    public static int m3_comp_outlined_autocomplete_menu_container_elevation = 2131166510;

    public static int m3_comp_outlined_card_container_elevation = 2131166511;

    public static int m3_comp_outlined_card_disabled_outline_opacity = 2131166512;

    public static int m3_comp_outlined_card_icon_size = 2131166513;

    public static int m3_comp_outlined_card_outline_width = 2131166514;

    public static int m3_comp_outlined_text_field_disabled_input_text_opacity = 2131166515;

    public static int m3_comp_outlined_text_field_disabled_label_text_opacity = 2131166516;

    public static int m3_comp_outlined_text_field_disabled_supporting_text_opacity = 2131166517;

    public static int m3_comp_outlined_text_field_focus_outline_width = 2131166518;

    public static int m3_comp_outlined_text_field_outline_width = 2131166519;

    /**
     * The primary navigation tab fields take 2131166520 to 2131166527. The active indicator height
     * at 2131166522 sits inside the active state layer trio because i sorts between h and p. As a
     * result, inactive focus and hover are four above their active partners, but inactive pressed
     * (2131166526) is only three above active pressed (2131166523).
     */
    public static int m3_comp_primary_navigation_tab_active_focus_state_layer_opacity = 2131166520;

    public static int m3_comp_primary_navigation_tab_active_hover_state_layer_opacity = 2131166521;

    public static int m3_comp_primary_navigation_tab_active_indicator_height = 2131166522;

    public static int m3_comp_primary_navigation_tab_active_pressed_state_layer_opacity = 2131166523;

    public static int m3_comp_primary_navigation_tab_inactive_focus_state_layer_opacity = 2131166524;

    public static int m3_comp_primary_navigation_tab_inactive_hover_state_layer_opacity = 2131166525;

    public static int m3_comp_primary_navigation_tab_inactive_pressed_state_layer_opacity = 2131166526;

    public static int m3_comp_primary_navigation_tab_with_icon_icon_size = 2131166527;

    /**
     * The circular progress fields hold 2131166528 to 2131166533, and the linear fields hold
     * 2131166534 to 2131166539. Wave amplitude and wave wavelength are six apart between the two
     * groups. Track thickness is seven apart, 2131166532 against 2131166539, because the linear
     * set inserts indeterminate and stop fields before its track names.
     */
    public static int m3_comp_progress_indicator_circular_active_indicator_wave_amplitude = 2131166528;

    public static int m3_comp_progress_indicator_circular_active_indicator_wave_wavelength = 2131166529;

    public static int m3_comp_progress_indicator_circular_size = 2131166530;

    public static int m3_comp_progress_indicator_circular_track_active_indicator_space = 2131166531;

    public static int m3_comp_progress_indicator_circular_track_thickness = 2131166532;

    public static int m3_comp_progress_indicator_circular_with_wave_size = 2131166533;

    public static int m3_comp_progress_indicator_linear_active_indicator_wave_amplitude = 2131166534;

    public static int m3_comp_progress_indicator_linear_active_indicator_wave_wavelength = 2131166535;

    public static int m3_comp_progress_indicator_linear_indeterminate_active_indicator_wave_wavelength = 2131166536;

    public static int m3_comp_progress_indicator_linear_stop_indicator_size = 2131166537;

    public static int m3_comp_progress_indicator_linear_track_active_indicator_space = 2131166538;

    public static int m3_comp_progress_indicator_linear_track_thickness = 2131166539;

    /**
     * The radio button fields take 2131166540 to 2131166547. The two disabled fields come first.
     * The selected focus, hover and pressed trio at 2131166542 to 2131166544 is three below the
     * unselected trio at 2131166545 to 2131166547.
     */
    public static int m3_comp_radio_button_disabled_selected_icon_opacity = 2131166540;

    public static int m3_comp_radio_button_disabled_unselected_icon_opacity = 2131166541;

    public static int m3_comp_radio_button_selected_focus_state_layer_opacity = 2131166542;

    public static int m3_comp_radio_button_selected_hover_state_layer_opacity = 2131166543;

    public static int m3_comp_radio_button_selected_pressed_state_layer_opacity = 2131166544;

    public static int m3_comp_radio_button_unselected_focus_state_layer_opacity = 2131166545;

    public static int m3_comp_radio_button_unselected_hover_state_layer_opacity = 2131166546;

    public static int m3_comp_radio_button_unselected_pressed_state_layer_opacity = 2131166547;

    public static int m3_comp_scrim_container_opacity = 2131166548;

    /**
     * The search bar fields run from 2131166549 to 2131166569. The eleven contained_ fields,
     * 2131166550 to 2131166560, sort before container_elevation at 2131166561, because contained
     * and container share containe and then d sorts before r.
     */
    public static int m3_comp_search_bar_avatar_size = 2131166549;

    public static int m3_comp_search_bar_contained_avatar_target_size = 2131166550;

    public static int m3_comp_search_bar_contained_icon_label_gap = 2131166551;

    public static int m3_comp_search_bar_contained_leading_margin = 2131166552;

    public static int m3_comp_search_bar_contained_leading_space = 2131166553;

    public static int m3_comp_search_bar_contained_no_actions_leading_space = 2131166554;

    public static int m3_comp_search_bar_contained_no_actions_trailing_space = 2131166555;

    public static int m3_comp_search_bar_contained_trailing_actions_gap = 2131166556;

    public static int m3_comp_search_bar_contained_trailing_actions_leading_space = 2131166557;

    public static int m3_comp_search_bar_contained_trailing_actions_trailing_space = 2131166558;

    public static int m3_comp_search_bar_contained_trailing_margin = 2131166559;

    public static int m3_comp_search_bar_contained_trailing_space = 2131166560;

    public static int m3_comp_search_bar_container_elevation = 2131166561;

    public static int m3_comp_search_bar_container_height = 2131166562;

    public static int m3_comp_search_bar_hover_state_layer_opacity = 2131166563;

    public static int m3_comp_search_bar_icon_size = 2131166564;

    public static int m3_comp_search_bar_leading_icon_leading_icon_label_space = 2131166565;

    public static int m3_comp_search_bar_leading_space = 2131166566;

    public static int m3_comp_search_bar_pressed_state_layer_opacity = 2131166567;

    public static int m3_comp_search_bar_trailing_icon_label_trailing_icon_space = 2131166568;

    public static int m3_comp_search_bar_trailing_space = 2131166569;

    /**
     * The search view fields take 2131166570 to 2131166581. Its leading_space (2131166579) is 13
     * above the search bar's (2131166566), but its trailing_space (2131166581) is only 12 above
     * the search bar's (2131166569). The groups hold different names, so no fixed offset links
     * them.
     */
    public static int m3_comp_search_view_contained_docked_bar_results_gap = 2131166570;

    public static int m3_comp_search_view_contained_full_screen_bar_container_height = 2131166571;

    public static int m3_comp_search_view_contained_icon_label_gap = 2131166572;

    public static int m3_comp_search_view_contained_leading_margin = 2131166573;

    public static int m3_comp_search_view_contained_trailing_margin = 2131166574;

    public static int m3_comp_search_view_container_elevation = 2131166575;

    public static int m3_comp_search_view_docked_header_container_height = 2131166576;

    public static int m3_comp_search_view_full_screen_header_container_height = 2131166577;

    public static int m3_comp_search_view_leading_icon_leading_icon_label_space = 2131166578;

    public static int m3_comp_search_view_leading_space = 2131166579;

    public static int m3_comp_search_view_trailing_icon_label_trailing_icon_space = 2131166580;

    public static int m3_comp_search_view_trailing_space = 2131166581;

    public static int m3_comp_secondary_navigation_tab_active_indicator_height = 2131166582;

    public static int m3_comp_secondary_navigation_tab_focus_state_layer_opacity = 2131166583;

    public static int m3_comp_secondary_navigation_tab_hover_state_layer_opacity = 2131166584;

    public static int m3_comp_secondary_navigation_tab_pressed_state_layer_opacity = 2131166585;

    /**
     * The sheet fields take 2131166586 to 2131166592. Each modal and standard elevation pair sits
     * side by side: the bottom sheet pair is 2131166588 and 2131166589, and the side sheet pair is
     * 2131166591 and 2131166592.
     */
    public static int m3_comp_sheet_bottom_docked_drag_handle_height = 2131166586;

    public static int m3_comp_sheet_bottom_docked_drag_handle_width = 2131166587;

    public static int m3_comp_sheet_bottom_docked_modal_container_elevation = 2131166588;

    public static int m3_comp_sheet_bottom_docked_standard_container_elevation = 2131166589;

    public static int m3_comp_sheet_side_docked_container_width = 2131166590;

    public static int m3_comp_sheet_side_docked_modal_container_elevation = 2131166591;

    public static int m3_comp_sheet_side_docked_standard_container_elevation = 2131166592;

    /**
     * The slider fields run from 2131166593 to 2131166621. The size families are uneven. Large,
     * medium and xlarge have four fields each, at 2131166602, 2131166606 and 2131166615. Small has
     * three from 2131166610, and xsmall has three from 2131166619, since neither has an icon_size
     * entry. Stop indicator size and value indicator space sit between small and xlarge at
     * 2131166613 and 2131166614.
     */
    public static int m3_comp_slider_active_handle_height = 2131166593;

    public static int m3_comp_slider_active_handle_leading_space = 2131166594;

    public static int m3_comp_slider_active_handle_width = 2131166595;

    public static int m3_comp_slider_active_stop_indicator_container_opacity = 2131166596;

    public static int m3_comp_slider_disabled_active_track_opacity = 2131166597;

    public static int m3_comp_slider_disabled_handle_opacity = 2131166598;

    public static int m3_comp_slider_disabled_inactive_track_opacity = 2131166599;

    public static int m3_comp_slider_inactive_stop_indicator_container_opacity = 2131166600;

    public static int m3_comp_slider_inactive_track_height = 2131166601;

    public static int m3_comp_slider_large_active_handle_height = 2131166602;

    public static int m3_comp_slider_large_active_track_height = 2131166603;

    public static int m3_comp_slider_large_active_track_shape_leading = 2131166604;

    public static int m3_comp_slider_large_icon_size = 2131166605;

    public static int m3_comp_slider_medium_active_handle_height = 2131166606;

    public static int m3_comp_slider_medium_active_track_height = 2131166607;

    public static int m3_comp_slider_medium_active_track_shape_leading = 2131166608;

    public static int m3_comp_slider_medium_icon_size = 2131166609;

    public static int m3_comp_slider_small_active_handle_height = 2131166610;

    public static int m3_comp_slider_small_active_track_height = 2131166611;

    public static int m3_comp_slider_small_active_track_shape_leading = 2131166612;

    public static int m3_comp_slider_stop_indicator_size = 2131166613;

    public static int m3_comp_slider_value_indicator_active_bottom_space = 2131166614;

    public static int m3_comp_slider_xlarge_active_handle_height = 2131166615;

    public static int m3_comp_slider_xlarge_active_track_height = 2131166616;

    public static int m3_comp_slider_xlarge_active_track_shape_leading = 2131166617;

    public static int m3_comp_slider_xlarge_icon_size = 2131166618;

    public static int m3_comp_slider_xsmall_active_handle_height = 2131166619;

    public static int m3_comp_slider_xsmall_active_track_height = 2131166620;

    public static int m3_comp_slider_xsmall_active_track_shape_leading = 2131166621;

    public static int m3_comp_snackbar_container_elevation = 2131166622;

    /**
     * The split button blocks have five fields each and nothing between them. Large starts at
     * 2131166623, medium at 2131166628, small at 2131166633, xlarge at 2131166638 and xsmall at
     * 2131166643. The trailing button icon size therefore steps by five: 2131166625, 2131166630,
     * 2131166635, 2131166640 and 2131166645.
     */
    public static int m3_comp_split_button_large_leading_button_leading_space = 2131166623;

    public static int m3_comp_split_button_large_leading_button_trailing_space = 2131166624;

    public static int m3_comp_split_button_large_trailing_button_icon_size = 2131166625;

    public static int m3_comp_split_button_large_trailing_button_leading_space = 2131166626;

    public static int m3_comp_split_button_large_trailing_button_trailing_space = 2131166627;

    public static int m3_comp_split_button_medium_leading_button_leading_space = 2131166628;

    public static int m3_comp_split_button_medium_leading_button_trailing_space = 2131166629;

    public static int m3_comp_split_button_medium_trailing_button_icon_size = 2131166630;

    public static int m3_comp_split_button_medium_trailing_button_leading_space = 2131166631;

    public static int m3_comp_split_button_medium_trailing_button_trailing_space = 2131166632;

    public static int m3_comp_split_button_small_leading_button_leading_space = 2131166633;

    public static int m3_comp_split_button_small_leading_button_trailing_space = 2131166634;

    public static int m3_comp_split_button_small_trailing_button_icon_size = 2131166635;

    public static int m3_comp_split_button_small_trailing_button_leading_space = 2131166636;

    public static int m3_comp_split_button_small_trailing_button_trailing_space = 2131166637;

    public static int m3_comp_split_button_xlarge_leading_button_leading_space = 2131166638;

    public static int m3_comp_split_button_xlarge_leading_button_trailing_space = 2131166639;

    public static int m3_comp_split_button_xlarge_trailing_button_icon_size = 2131166640;

    public static int m3_comp_split_button_xlarge_trailing_button_leading_space = 2131166641;

    public static int m3_comp_split_button_xlarge_trailing_button_trailing_space = 2131166642;

    public static int m3_comp_split_button_xsmall_leading_button_leading_space = 2131166643;

    public static int m3_comp_split_button_xsmall_leading_button_trailing_space = 2131166644;

    public static int m3_comp_split_button_xsmall_trailing_button_icon_size = 2131166645;

    public static int m3_comp_split_button_xsmall_trailing_button_leading_space = 2131166646;

    public static int m3_comp_split_button_xsmall_trailing_button_trailing_space = 2131166647;

    public static int m3_comp_suggestion_chip_container_height = 2131166648;

    public static int m3_comp_suggestion_chip_elevated_container_elevation = 2131166649;

    public static int m3_comp_suggestion_chip_flat_container_elevation = 2131166650;

    public static int m3_comp_suggestion_chip_flat_outline_width = 2131166651;

    public static int m3_comp_suggestion_chip_with_leading_icon_leading_icon_size = 2131166652;

    /**
     * The switch fields take 2131166653 to 2131166665. The five disabled fields come first. The
     * selected trio at 2131166658 to 2131166660 is five below the unselected trio at 2131166663 to
     * 2131166665, because the track height and width sort between them.
     */
    public static int m3_comp_switch_disabled_selected_handle_opacity = 2131166653;

    public static int m3_comp_switch_disabled_selected_icon_opacity = 2131166654;

    public static int m3_comp_switch_disabled_track_opacity = 2131166655;

    public static int m3_comp_switch_disabled_unselected_handle_opacity = 2131166656;

    public static int m3_comp_switch_disabled_unselected_icon_opacity = 2131166657;

    public static int m3_comp_switch_selected_focus_state_layer_opacity = 2131166658;

    public static int m3_comp_switch_selected_hover_state_layer_opacity = 2131166659;

    public static int m3_comp_switch_selected_pressed_state_layer_opacity = 2131166660;

    public static int m3_comp_switch_track_height = 2131166661;

    public static int m3_comp_switch_track_width = 2131166662;

    public static int m3_comp_switch_unselected_focus_state_layer_opacity = 2131166663;

    public static int m3_comp_switch_unselected_hover_state_layer_opacity = 2131166664;

    public static int m3_comp_switch_unselected_pressed_state_layer_opacity = 2131166665;

    /**
     * The time input field holds 2131166666, and the time picker fields follow at 2131166667 to
     * 2131166674. The period selector outline width at 2131166670 sits between hover and pressed,
     * so the period selector and time selector trios are not evenly offset.
     */
    public static int m3_comp_time_input_time_input_field_focus_outline_width = 2131166666;

    public static int m3_comp_time_picker_container_elevation = 2131166667;

    public static int m3_comp_time_picker_period_selector_focus_state_layer_opacity = 2131166668;

    public static int m3_comp_time_picker_period_selector_hover_state_layer_opacity = 2131166669;

    public static int m3_comp_time_picker_period_selector_outline_width = 2131166670;

    public static int m3_comp_time_picker_period_selector_pressed_state_layer_opacity = 2131166671;

    public static int m3_comp_time_picker_time_selector_focus_state_layer_opacity = 2131166672;

    public static int m3_comp_time_picker_time_selector_hover_state_layer_opacity = 2131166673;

    public static int m3_comp_time_picker_time_selector_pressed_state_layer_opacity = 2131166674;

    /**
     * The toolbar fields close the m3_comp_ run at 2131166675 to 2131166686. Each vibrant disabled
     * field is two above its standard partner: label text is 2131166686 against 2131166684.
     */
    public static int m3_comp_toolbar_docked_container_height = 2131166675;

    public static int m3_comp_toolbar_docked_container_leading_space = 2131166676;

    public static int m3_comp_toolbar_docked_container_trailing_space = 2131166677;

    public static int m3_comp_toolbar_floating_container_elevation = 2131166678;

    public static int m3_comp_toolbar_floating_container_leading_space = 2131166679;

    public static int m3_comp_toolbar_floating_container_trailing_space = 2131166680;

    public static int m3_comp_toolbar_floating_horizontal_container_height = 2131166681;

    public static int m3_comp_toolbar_floating_vertical_container_width = 2131166682;

    public static int m3_comp_toolbar_standard_disabled_icon_opacity = 2131166683;

    public static int m3_comp_toolbar_standard_disabled_label_text_opacity = 2131166684;

    public static int m3_comp_toolbar_vibrant_disabled_icon_opacity = 2131166685;

    public static int m3_comp_toolbar_vibrant_disabled_label_text_opacity = 2131166686;

    /**
     * The control ripple alphas hold default, focused, hovered and pressed at 2131166687 to
     * 2131166690. The m3_ripple_ set uses the same four words in the same order at 2131166764 to
     * 2131166767, 77 higher.
     */
    public static int m3_control_ripple_color_selector_default_alpha = 2131166687;

    public static int m3_control_ripple_color_selector_focused_alpha = 2131166688;

    public static int m3_control_ripple_color_selector_hovered_alpha = 2131166689;

    public static int m3_control_ripple_color_selector_pressed_alpha = 2131166690;

    public static int m3_datepicker_elevation = 2131166691;

    public static int m3_divider_heavy_thickness = 2131166692;

    /**
     * The m3_extended_fab_ fields take 2131166693 to 2131166704, ending with four translation_z
     * fields: base, focused, hovered and pressed.
     */
    public static int m3_extended_fab_bottom_padding = 2131166693;

    public static int m3_extended_fab_disabled_elevation = 2131166694;

    public static int m3_extended_fab_disabled_translation_z = 2131166695;

    public static int m3_extended_fab_end_padding = 2131166696;

    public static int m3_extended_fab_icon_padding = 2131166697;

    public static int m3_extended_fab_min_height = 2131166698;

    public static int m3_extended_fab_start_padding = 2131166699;

    public static int m3_extended_fab_top_padding = 2131166700;

    public static int m3_extended_fab_translation_z_base = 2131166701;

    public static int m3_extended_fab_translation_z_focused = 2131166702;

    public static int m3_extended_fab_translation_z_hovered = 2131166703;

    public static int m3_extended_fab_translation_z_pressed = 2131166704;

    /**
     * The m3_fab_ fields take 2131166705 to 2131166712. Its four translation_z fields are eight
     * above the matching extended fab fields: base is 2131166709 against 2131166701. Its disabled
     * elevation (2131166707) is 13 above the extended fab's (2131166694).
     */
    public static int m3_fab_border_width = 2131166705;

    public static int m3_fab_corner_size = 2131166706;

    public static int m3_fab_disabled_elevation = 2131166707;

    public static int m3_fab_disabled_translation_z = 2131166708;

    public static int m3_fab_translation_z_base = 2131166709;

    public static int m3_fab_translation_z_focused = 2131166710;

    public static int m3_fab_translation_z_hovered = 2131166711;

    public static int m3_fab_translation_z_pressed = 2131166712;

    /**
     * The floating toolbar minimum height and width hold 2131166713 and 2131166714. The large fab
     * pair follows at 2131166715 and 2131166716, and the small fab pair at 2131166791 and
     * 2131166792 is 76 above it.
     */
    public static int m3_floatingtoolbar_min_height = 2131166713;

    public static int m3_floatingtoolbar_min_width = 2131166714;

    public static int m3_large_fab_max_image_size = 2131166715;

    public static int m3_large_fab_size = 2131166716;

    public static int m3_large_text_vertical_offset_adjustment = 2131166717;

    public static int m3_list_max_swipe_overshoot = 2131166718;

    public static int m3_list_reveal_min_child_width = 2131166719;

    public static int m3_loading_indicator_container_size = 2131166720;

    public static int m3_loading_indicator_shape_size = 2131166721;

    public static int m3_menu_elevation = 2131166722;

    public static int m3_multiline_hint_filled_text_extra_space = 2131166723;

    public static int m3_nav_badge_with_text_vertical_offset = 2131166724;

    /**
     * The m3_navigation_ fields run from 2131166725 to 2131166762. The four item shape insets,
     * bottom, end, start and top, hold 2131166734 to 2131166737 in that ASCII order, not in any
     * order of sides.
     */
    public static int m3_navigation_content_horizontal_margin = 2131166725;

    public static int m3_navigation_divider_bottom_margin = 2131166726;

    public static int m3_navigation_divider_top_margin = 2131166727;

    public static int m3_navigation_drawer_layout_corner_size = 2131166728;

    public static int m3_navigation_item_active_indicator_label_padding = 2131166729;

    public static int m3_navigation_item_expanded_active_indicator_height_default = 2131166730;

    public static int m3_navigation_item_horizontal_padding = 2131166731;

    public static int m3_navigation_item_icon_padding = 2131166732;

    public static int m3_navigation_item_leading_trailing_space = 2131166733;

    public static int m3_navigation_item_shape_inset_bottom = 2131166734;

    public static int m3_navigation_item_shape_inset_end = 2131166735;

    public static int m3_navigation_item_shape_inset_start = 2131166736;

    public static int m3_navigation_item_shape_inset_top = 2131166737;

    public static int m3_navigation_item_vertical_padding = 2131166738;

    public static int m3_navigation_menu_divider_horizontal_padding = 2131166739;

    public static int m3_navigation_menu_headline_horizontal_padding = 2131166740;

    /**
     * The navigation rail fields take 2131166741 to 2131166759 inside the larger navigation group.
     * The three subheader fields after it, 2131166760 to 2131166762, close that group.
     */
    public static int m3_navigation_rail_default_width = 2131166741;

    public static int m3_navigation_rail_elevation = 2131166742;

    public static int m3_navigation_rail_expanded_active_indicator_height = 2131166743;

    public static int m3_navigation_rail_expanded_item_spacing = 2131166744;

    public static int m3_navigation_rail_expanded_leading_trailing_space = 2131166745;

    public static int m3_navigation_rail_icon_label_horizontal_padding = 2131166746;

    public static int m3_navigation_rail_icon_label_padding = 2131166747;

    public static int m3_navigation_rail_icon_size = 2131166748;

    public static int m3_navigation_rail_item_active_indicator_height = 2131166749;

    public static int m3_navigation_rail_item_active_indicator_margin_horizontal = 2131166750;

    public static int m3_navigation_rail_item_active_indicator_width = 2131166751;

    public static int m3_navigation_rail_item_min_height = 2131166752;

    /**
     * Each padding name is followed directly by its _with_large_font variant. padding_bottom and
     * its variant hold 2131166753 and 2131166754, and padding_top and its variant hold 2131166755
     * and 2131166756.
     */
    public static int m3_navigation_rail_item_padding_bottom = 2131166753;

    public static int m3_navigation_rail_item_padding_bottom_with_large_font = 2131166754;

    public static int m3_navigation_rail_item_padding_top = 2131166755;

    public static int m3_navigation_rail_item_padding_top_with_large_font = 2131166756;

    public static int m3_navigation_rail_label_padding_horizontal = 2131166757;

    /**
     * max_expanded_width (2131166758) sorts before min_expanded_width (2131166759) because a comes
     * before i. Pick each one by name rather than by position.
     */
    public static int m3_navigation_rail_max_expanded_width = 2131166758;

    public static int m3_navigation_rail_min_expanded_width = 2131166759;

    public static int m3_navigation_subheader_horizontal_padding = 2131166760;

    public static int m3_navigation_subheader_top_margin = 2131166761;

    public static int m3_navigation_subheader_vertical_padding = 2131166762;

    public static int m3_overflow_item_icon_horizontal_padding = 2131166763;

    /**
     * The m3_ripple_ alphas take 2131166764 to 2131166768. The selectable pressed variant at
     * 2131166768 comes after the four plain ones because selectable sorts after pressed.
     */
    public static int m3_ripple_default_alpha = 2131166764;

    public static int m3_ripple_focused_alpha = 2131166765;

    public static int m3_ripple_hovered_alpha = 2131166766;

    public static int m3_ripple_pressed_alpha = 2131166767;

    public static int m3_ripple_selectable_pressed_alpha = 2131166768;

    /**
     * The search bar fields take 2131166769 to 2131166777 and the search view fields take
     * 2131166778 to 2131166780. Height and elevation are each ten apart between the two: height is
     * 2131166770 against 2131166780, and elevation is 2131166769 against 2131166779.
     */
    public static int m3_searchbar_elevation = 2131166769;

    public static int m3_searchbar_height = 2131166770;

    public static int m3_searchbar_margin_horizontal = 2131166771;

    public static int m3_searchbar_margin_vertical = 2131166772;

    public static int m3_searchbar_outlined_stroke_width = 2131166773;

    public static int m3_searchbar_padding_start = 2131166774;

    public static int m3_searchbar_parent_width_breakpoint = 2131166775;

    public static int m3_searchbar_text_margin_start_no_navigation_icon = 2131166776;

    public static int m3_searchbar_text_size = 2131166777;

    public static int m3_searchview_divider_size = 2131166778;

    public static int m3_searchview_elevation = 2131166779;

    public static int m3_searchview_height = 2131166780;

    /**
     * The side sheet fields take 2131166781 to 2131166784, with the modal and standard elevations
     * next to each other at 2131166782 and 2131166783.
     */
    public static int m3_side_sheet_margin_detached = 2131166781;

    public static int m3_side_sheet_modal_elevation = 2131166782;

    public static int m3_side_sheet_standard_elevation = 2131166783;

    public static int m3_side_sheet_width = 2131166784;

    public static int m3_simple_item_color_hovered_alpha = 2131166785;

    public static int m3_simple_item_color_selected_alpha = 2131166786;

    /**
     * The m3 slider fields take 2131166787 to 2131166790. The two focus ring fields come first,
     * then thumb elevation, then track icon padding.
     */
    public static int m3_slider_focus_ring_padding = 2131166787;

    public static int m3_slider_focus_ring_thumb_height_decrease = 2131166788;

    public static int m3_slider_thumb_elevation = 2131166789;

    public static int m3_slider_track_icon_padding = 2131166790;

    public static int m3_small_fab_max_image_size = 2131166791;

    public static int m3_small_fab_size = 2131166792;

    public static int m3_snackbar_action_text_color_alpha = 2131166793;

    public static int m3_snackbar_margin = 2131166794;

    /**
     * The six elevation level fields hold consecutive ids, 2131166795 to 2131166800. Level N
     * therefore holds 2131166795 plus N here; level3, for example, is 2131166798.
     */
    public static int m3_sys_elevation_level0 = 2131166795;

    public static int m3_sys_elevation_level1 = 2131166796;

    public static int m3_sys_elevation_level2 = 2131166797;

    public static int m3_sys_elevation_level3 = 2131166798;

    public static int m3_sys_elevation_level4 = 2131166799;

    public static int m3_sys_elevation_level5 = 2131166800;

    /**
     * The easing fields run from 2131166801 to 2131166836. They form nine families of four, x1,
     * x2, y1 and y2, and 9 times 4 equals the 36 ids in the range. Within any family, the y2 field
     * is three above the x1 field.
     */
    public static int m3_sys_motion_easing_emphasized_accelerate_control_x1 = 2131166801;

    public static int m3_sys_motion_easing_emphasized_accelerate_control_x2 = 2131166802;

    public static int m3_sys_motion_easing_emphasized_accelerate_control_y1 = 2131166803;

    public static int m3_sys_motion_easing_emphasized_accelerate_control_y2 = 2131166804;

    public static int m3_sys_motion_easing_emphasized_decelerate_control_x1 = 2131166805;

    public static int m3_sys_motion_easing_emphasized_decelerate_control_x2 = 2131166806;

    public static int m3_sys_motion_easing_emphasized_decelerate_control_y1 = 2131166807;

    public static int m3_sys_motion_easing_emphasized_decelerate_control_y2 = 2131166808;

    /**
     * legacy_accelerate (2131166809) sorts before plain legacy (2131166813), and legacy_decelerate
     * (2131166817) sorts after it. After the shared legacy_ prefix, a sorts before c of control,
     * and d sorts after it.
     */
    public static int m3_sys_motion_easing_legacy_accelerate_control_x1 = 2131166809;

    public static int m3_sys_motion_easing_legacy_accelerate_control_x2 = 2131166810;

    public static int m3_sys_motion_easing_legacy_accelerate_control_y1 = 2131166811;

    public static int m3_sys_motion_easing_legacy_accelerate_control_y2 = 2131166812;

    public static int m3_sys_motion_easing_legacy_control_x1 = 2131166813;

    public static int m3_sys_motion_easing_legacy_control_x2 = 2131166814;

    public static int m3_sys_motion_easing_legacy_control_y1 = 2131166815;

    public static int m3_sys_motion_easing_legacy_control_y2 = 2131166816;

    public static int m3_sys_motion_easing_legacy_decelerate_control_x1 = 2131166817;

    public static int m3_sys_motion_easing_legacy_decelerate_control_x2 = 2131166818;

    public static int m3_sys_motion_easing_legacy_decelerate_control_y1 = 2131166819;

    public static int m3_sys_motion_easing_legacy_decelerate_control_y2 = 2131166820;

    public static int m3_sys_motion_easing_linear_control_x1 = 2131166821;

    public static int m3_sys_motion_easing_linear_control_x2 = 2131166822;

    public static int m3_sys_motion_easing_linear_control_y1 = 2131166823;

    public static int m3_sys_motion_easing_linear_control_y2 = 2131166824;

    public static int m3_sys_motion_easing_standard_accelerate_control_x1 = 2131166825;

    public static int m3_sys_motion_easing_standard_accelerate_control_x2 = 2131166826;

    public static int m3_sys_motion_easing_standard_accelerate_control_y1 = 2131166827;

    public static int m3_sys_motion_easing_standard_accelerate_control_y2 = 2131166828;

    public static int m3_sys_motion_easing_standard_control_x1 = 2131166829;

    public static int m3_sys_motion_easing_standard_control_x2 = 2131166830;

    public static int m3_sys_motion_easing_standard_control_y1 = 2131166831;

    public static int m3_sys_motion_easing_standard_control_y2 = 2131166832;

    public static int m3_sys_motion_easing_standard_decelerate_control_x1 = 2131166833;

    public static int m3_sys_motion_easing_standard_decelerate_control_x2 = 2131166834;

    public static int m3_sys_motion_easing_standard_decelerate_control_y1 = 2131166835;

    public static int m3_sys_motion_easing_standard_decelerate_control_y2 = 2131166836;

    /**
     * The spring fields take 2131166837 to 2131166860. Each of the expressive and standard sets
     * has default, fast and slow speeds, each with effects and spatial damping and stiffness,
     * which makes twelve fields per set.
     */
    public static int m3_sys_motion_expressive_spring_default_effects_damping = 2131166837;

    public static int m3_sys_motion_expressive_spring_default_effects_stiffness = 2131166838;

    public static int m3_sys_motion_expressive_spring_default_spatial_damping = 2131166839;

    public static int m3_sys_motion_expressive_spring_default_spatial_stiffness = 2131166840;

    public static int m3_sys_motion_expressive_spring_fast_effects_damping = 2131166841;

    public static int m3_sys_motion_expressive_spring_fast_effects_stiffness = 2131166842;

    public static int m3_sys_motion_expressive_spring_fast_spatial_damping = 2131166843;

    public static int m3_sys_motion_expressive_spring_fast_spatial_stiffness = 2131166844;

    public static int m3_sys_motion_expressive_spring_slow_effects_damping = 2131166845;

    public static int m3_sys_motion_expressive_spring_slow_effects_stiffness = 2131166846;

    public static int m3_sys_motion_expressive_spring_slow_spatial_damping = 2131166847;

    public static int m3_sys_motion_expressive_spring_slow_spatial_stiffness = 2131166848;

    /**
     * Every standard spring field is twelve above its expressive partner. For example, slow
     * spatial stiffness is 2131166860 against 2131166848.
     */
    public static int m3_sys_motion_standard_spring_default_effects_damping = 2131166849;

    public static int m3_sys_motion_standard_spring_default_effects_stiffness = 2131166850;

    public static int m3_sys_motion_standard_spring_default_spatial_damping = 2131166851;

    public static int m3_sys_motion_standard_spring_default_spatial_stiffness = 2131166852;

    public static int m3_sys_motion_standard_spring_fast_effects_damping = 2131166853;

    public static int m3_sys_motion_standard_spring_fast_effects_stiffness = 2131166854;

    public static int m3_sys_motion_standard_spring_fast_spatial_damping = 2131166855;

    public static int m3_sys_motion_standard_spring_fast_spatial_stiffness = 2131166856;

    public static int m3_sys_motion_standard_spring_slow_effects_damping = 2131166857;

    public static int m3_sys_motion_standard_spring_slow_effects_stiffness = 2131166858;

    public static int m3_sys_motion_standard_spring_slow_spatial_damping = 2131166859;

    public static int m3_sys_motion_standard_spring_slow_spatial_stiffness = 2131166860;

    /**
     * The corner value fields take 2131166861 to 2131166869 in ASCII order, not size order:
     * extra_extra_large comes first, none sits at 2131166868 between medium and small, and small
     * comes last.
     */
    public static int m3_sys_shape_corner_value_extra_extra_large = 2131166861;

    public static int m3_sys_shape_corner_value_extra_large = 2131166862;

    public static int m3_sys_shape_corner_value_extra_large_increased = 2131166863;

    public static int m3_sys_shape_corner_value_extra_small = 2131166864;

    public static int m3_sys_shape_corner_value_large = 2131166865;

    public static int m3_sys_shape_corner_value_large_increased = 2131166866;

    public static int m3_sys_shape_corner_value_medium = 2131166867;

    public static int m3_sys_shape_corner_value_none = 2131166868;

    public static int m3_sys_shape_corner_value_small = 2131166869;

    /**
     * The five state layer opacity fields take 2131166870 to 2131166874, listing disabled,
     * dragged, focus, hover and pressed.
     */
    public static int m3_sys_state_disabled_state_layer_opacity = 2131166870;

    public static int m3_sys_state_dragged_state_layer_opacity = 2131166871;

    public static int m3_sys_state_focus_state_layer_opacity = 2131166872;

    public static int m3_sys_state_hover_state_layer_opacity = 2131166873;

    public static int m3_sys_state_pressed_state_layer_opacity = 2131166874;

    /**
     * The timepicker pair holds 2131166875 and 2131166876, and the toolbar pair holds 2131166877
     * and 2131166878.
     */
    public static int m3_timepicker_display_stroke_width = 2131166875;

    public static int m3_timepicker_window_elevation = 2131166876;

    public static int m3_toolbar_button_circle_size = 2131166877;

    public static int m3_toolbar_text_size_title = 2131166878;

    /**
     * m3e_ sorts after every m3_ name because underscore sorts before the letter e. It sorts
     * before the m3expressive_ names because underscore also sorts before x, so it holds
     * 2131166879, between the two groups.
     */
    public static int m3e_searchview_appbarwithsearch_toolbar_height = 2131166879;

    /**
     * The m3expressive_ fields take 2131166880 to 2131166890. The seven nav rail fields are the
     * last of them, from 2131166884.
     */
    public static int m3expressive_alert_dialog_bottom_padding = 2131166880;

    public static int m3expressive_alert_dialog_top_padding = 2131166881;

    public static int m3expressive_btn_min_height = 2131166882;

    public static int m3expressive_btn_min_width = 2131166883;

    public static int m3expressive_nav_rail_content_margin_top = 2131166884;

    public static int m3expressive_nav_rail_header_items_margin = 2131166885;

    public static int m3expressive_nav_rail_item_leading_trailing_padding = 2131166886;

    public static int m3expressive_nav_rail_item_min_height = 2131166887;

    public static int m3expressive_nav_rail_item_spacing = 2131166888;

    public static int m3expressive_nav_rail_item_vertical_padding = 2131166889;

    public static int m3expressive_nav_rail_min_width = 2131166890;

    /**
     * Opens the material_ fields, which run from 2131166891 to 2131166928. The clock fields take
     * 2131166892 through 2131166905 and include four period toggle fields from 2131166901.
     */
    public static int material_bottom_sheet_max_width = 2131166891;

    public static int material_clock_display_height = 2131166892;

    public static int material_clock_display_padding = 2131166893;

    public static int material_clock_display_width = 2131166894;

    public static int material_clock_face_margin_bottom = 2131166895;

    public static int material_clock_face_margin_top = 2131166896;

    public static int material_clock_hand_center_dot_radius = 2131166897;

    public static int material_clock_hand_padding = 2131166898;

    public static int material_clock_hand_stroke_width = 2131166899;

    public static int material_clock_number_text_size = 2131166900;

    public static int material_clock_period_toggle_height = 2131166901;

    public static int material_clock_period_toggle_horizontal_gap = 2131166902;

    public static int material_clock_period_toggle_vertical_gap = 2131166903;

    public static int material_clock_period_toggle_width = 2131166904;

    public static int material_clock_size = 2131166905;

    public static int material_cursor_inset = 2131166906;

    public static int material_cursor_width = 2131166907;

    public static int material_divider_thickness = 2131166908;

    /**
     * The four emphasis fields hold 2131166909 to 2131166912. disabled_background (2131166910)
     * directly follows disabled because a name that is a prefix of another sorts first.
     */
    public static int material_emphasis_disabled = 2131166909;

    public static int material_emphasis_disabled_background = 2131166910;

    public static int material_emphasis_high_type = 2131166911;

    public static int material_emphasis_medium = 2131166912;

    /**
     * The font_1_3 fields sort before the font_2_0 fields, since 1 comes before 2. The filled edit
     * text paddings hold 2131166913 and 2131166914 for 1_3 and 2131166915 and 2131166916 for 2_0.
     */
    public static int material_filled_edittext_font_1_3_padding_bottom = 2131166913;

    public static int material_filled_edittext_font_1_3_padding_top = 2131166914;

    public static int material_filled_edittext_font_2_0_padding_bottom = 2131166915;

    public static int material_filled_edittext_font_2_0_padding_top = 2131166916;

    public static int material_font_1_3_box_collapsed_padding_top = 2131166917;

    public static int material_font_2_0_box_collapsed_padding_top = 2131166918;

    public static int material_helper_text_default_padding_top = 2131166919;

    public static int material_helper_text_font_1_3_padding_horizontal = 2131166920;

    public static int material_helper_text_font_1_3_padding_top = 2131166921;

    public static int material_input_text_to_prefix_suffix_padding = 2131166922;

    public static int material_textinput_default_width = 2131166923;

    public static int material_textinput_max_width = 2131166924;

    public static int material_textinput_min_width = 2131166925;

    public static int material_textinput_min_width_with_label = 2131166926;

    public static int material_time_picker_minimum_screen_height = 2131166927;

    public static int material_time_picker_minimum_screen_width = 2131166928;

    /**
     * Opens the mtrl_ fields, which run from 2131166929 to the last id, 2131167128, 200 ids. The
     * four alert dialog insets list bottom, end, start and top, at 2131166929 to 2131166932.
     */
    public static int mtrl_alert_dialog_background_inset_bottom = 2131166929;

    public static int mtrl_alert_dialog_background_inset_end = 2131166930;

    public static int mtrl_alert_dialog_background_inset_start = 2131166931;

    public static int mtrl_alert_dialog_background_inset_top = 2131166932;

    public static int mtrl_alert_dialog_picker_background_inset = 2131166933;

    /**
     * The mtrl badge fields take 2131166934 to 2131166941. with_text_size (2131166941) comes last
     * and is five above plain size (2131166936).
     */
    public static int mtrl_badge_horizontal_edge_offset = 2131166934;

    public static int mtrl_badge_long_text_horizontal_padding = 2131166935;

    public static int mtrl_badge_size = 2131166936;

    public static int mtrl_badge_text_horizontal_edge_offset = 2131166937;

    public static int mtrl_badge_text_size = 2131166938;

    public static int mtrl_badge_toolbar_action_menu_item_horizontal_offset = 2131166939;

    public static int mtrl_badge_toolbar_action_menu_item_vertical_offset = 2131166940;

    public static int mtrl_badge_with_text_size = 2131166941;

    /**
     * The fabOffsetEndMode name (2131166942) sorts before fab_bottom_margin (2131166943). Its
     * capital O sorts before the underscore, and every capital letter sorts before every lowercase
     * letter in ASCII.
     */
    public static int mtrl_bottomappbar_fabOffsetEndMode = 2131166942;

    public static int mtrl_bottomappbar_fab_bottom_margin = 2131166943;

    public static int mtrl_bottomappbar_fab_cradle_margin = 2131166944;

    public static int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131166945;

    public static int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131166946;

    public static int mtrl_bottomappbar_height = 2131166947;

    /**
     * The mtrl_btn_ fields take 2131166948 to 2131166971. mtrl_btn_z comes last at 2131166971,
     * because z sorts after every other first letter used in this group.
     */
    public static int mtrl_btn_corner_radius = 2131166948;

    public static int mtrl_btn_dialog_btn_min_width = 2131166949;

    public static int mtrl_btn_disabled_elevation = 2131166950;

    public static int mtrl_btn_disabled_z = 2131166951;

    public static int mtrl_btn_elevation = 2131166952;

    public static int mtrl_btn_focused_z = 2131166953;

    public static int mtrl_btn_hovered_z = 2131166954;

    public static int mtrl_btn_icon_btn_padding_left = 2131166955;

    public static int mtrl_btn_icon_padding = 2131166956;

    public static int mtrl_btn_inset = 2131166957;

    public static int mtrl_btn_letter_spacing = 2131166958;

    public static int mtrl_btn_max_width = 2131166959;

    public static int mtrl_btn_padding_bottom = 2131166960;

    public static int mtrl_btn_padding_left = 2131166961;

    public static int mtrl_btn_padding_right = 2131166962;

    public static int mtrl_btn_padding_top = 2131166963;

    public static int mtrl_btn_pressed_z = 2131166964;

    public static int mtrl_btn_snackbar_margin_horizontal = 2131166965;

    public static int mtrl_btn_stroke_size = 2131166966;

    public static int mtrl_btn_text_btn_icon_padding = 2131166967;

    public static int mtrl_btn_text_btn_padding_left = 2131166968;

    public static int mtrl_btn_text_btn_padding_right = 2131166969;

    public static int mtrl_btn_text_size = 2131166970;

    public static int mtrl_btn_z = 2131166971;

    /**
     * The calendar fields run from 2131166972 to 2131167012. The day and year sets share corner,
     * height, horizontal padding, vertical padding and width. The offset is 31 for the first three
     * (day_corner 2131166977 against year_corner 2131167008) but 30 for the last two, because
     * day_today_stroke has no year partner.
     */
    public static int mtrl_calendar_action_confirm_button_min_width = 2131166972;

    public static int mtrl_calendar_action_height = 2131166973;

    public static int mtrl_calendar_action_padding = 2131166974;

    public static int mtrl_calendar_bottom_padding = 2131166975;

    public static int mtrl_calendar_content_padding = 2131166976;

    public static int mtrl_calendar_day_corner = 2131166977;

    public static int mtrl_calendar_day_height = 2131166978;

    public static int mtrl_calendar_day_horizontal_padding = 2131166979;

    public static int mtrl_calendar_day_today_stroke = 2131166980;

    public static int mtrl_calendar_day_vertical_padding = 2131166981;

    public static int mtrl_calendar_day_width = 2131166982;

    /**
     * days_of_week_height (2131166983) sorts after the day_ names. After the shared day,
     * underscore sorts before s, so every day_ name comes first.
     */
    public static int mtrl_calendar_days_of_week_height = 2131166983;

    public static int mtrl_calendar_dialog_background_inset = 2131166984;

    public static int mtrl_calendar_header_content_padding = 2131166985;

    public static int mtrl_calendar_header_content_padding_fullscreen = 2131166986;

    public static int mtrl_calendar_header_divider_thickness = 2131166987;

    public static int mtrl_calendar_header_height = 2131166988;

    public static int mtrl_calendar_header_height_fullscreen = 2131166989;

    public static int mtrl_calendar_header_selection_line_height = 2131166990;

    public static int mtrl_calendar_header_text_padding = 2131166991;

    public static int mtrl_calendar_header_toggle_margin_bottom = 2131166992;

    public static int mtrl_calendar_header_toggle_margin_top = 2131166993;

    public static int mtrl_calendar_landscape_header_width = 2131166994;

    public static int mtrl_calendar_maximum_default_fullscreen_minor_axis = 2131166995;

    public static int mtrl_calendar_month_horizontal_padding = 2131166996;

    public static int mtrl_calendar_month_vertical_padding = 2131166997;

    public static int mtrl_calendar_navigation_bottom_padding = 2131166998;

    public static int mtrl_calendar_navigation_height = 2131166999;

    public static int mtrl_calendar_navigation_top_padding = 2131167000;

    public static int mtrl_calendar_selection_baseline_to_top_fullscreen = 2131167001;

    public static int mtrl_calendar_selection_text_baseline_to_bottom = 2131167002;

    public static int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2131167003;

    public static int mtrl_calendar_selection_text_baseline_to_top = 2131167004;

    public static int mtrl_calendar_text_input_padding_top = 2131167005;

    public static int mtrl_calendar_title_baseline_to_top = 2131167006;

    public static int mtrl_calendar_title_baseline_to_top_fullscreen = 2131167007;

    public static int mtrl_calendar_year_corner = 2131167008;

    public static int mtrl_calendar_year_height = 2131167009;

    public static int mtrl_calendar_year_horizontal_padding = 2131167010;

    public static int mtrl_calendar_year_vertical_padding = 2131167011;

    public static int mtrl_calendar_year_width = 2131167012;

    /**
     * The mtrl card fields take 2131167013 to 2131167018. The chip pair at 2131167019 and
     * 2131167020 and the exposed dropdown trio at 2131167021 to 2131167023 follow.
     */
    public static int mtrl_card_checked_icon_margin = 2131167013;

    public static int mtrl_card_checked_icon_size = 2131167014;

    public static int mtrl_card_corner_radius = 2131167015;

    public static int mtrl_card_dragged_z = 2131167016;

    public static int mtrl_card_elevation = 2131167017;

    public static int mtrl_card_spacing = 2131167018;

    public static int mtrl_chip_pressed_translation_z = 2131167019;

    public static int mtrl_chip_text_size = 2131167020;

    public static int mtrl_exposed_dropdown_menu_popup_elevation = 2131167021;

    public static int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2131167022;

    public static int mtrl_exposed_dropdown_menu_popup_vertical_padding = 2131167023;

    /**
     * The mtrl extended fab fields take 2131167024 to 2131167039. Each of end_padding and
     * start_padding is followed by an _icon variant: 2131167028 and 2131167029, and 2131167034 and
     * 2131167035.
     */
    public static int mtrl_extended_fab_bottom_padding = 2131167024;

    public static int mtrl_extended_fab_disabled_elevation = 2131167025;

    public static int mtrl_extended_fab_disabled_translation_z = 2131167026;

    public static int mtrl_extended_fab_elevation = 2131167027;

    public static int mtrl_extended_fab_end_padding = 2131167028;

    public static int mtrl_extended_fab_end_padding_icon = 2131167029;

    public static int mtrl_extended_fab_icon_size = 2131167030;

    public static int mtrl_extended_fab_icon_text_spacing = 2131167031;

    public static int mtrl_extended_fab_min_height = 2131167032;

    public static int mtrl_extended_fab_min_width = 2131167033;

    public static int mtrl_extended_fab_start_padding = 2131167034;

    public static int mtrl_extended_fab_start_padding_icon = 2131167035;

    public static int mtrl_extended_fab_top_padding = 2131167036;

    public static int mtrl_extended_fab_translation_z_base = 2131167037;

    public static int mtrl_extended_fab_translation_z_hovered_focused = 2131167038;

    public static int mtrl_extended_fab_translation_z_pressed = 2131167039;

    public static int mtrl_fab_elevation = 2131167040;

    public static int mtrl_fab_min_touch_target = 2131167041;

    public static int mtrl_fab_translation_z_hovered_focused = 2131167042;

    public static int mtrl_fab_translation_z_pressed = 2131167043;

    public static int mtrl_focus_ring_inner_stroke_inset = 2131167044;

    public static int mtrl_focus_ring_inner_stroke_width = 2131167045;

    public static int mtrl_focus_ring_outer_stroke_width = 2131167046;

    /**
     * The high ripple alphas take 2131167047 to 2131167050 and the low ripple alphas take
     * 2131167051 to 2131167054. Both use default, focused, hovered and pressed in that order, so
     * each low field is four above its high partner.
     */
    public static int mtrl_high_ripple_default_alpha = 2131167047;

    public static int mtrl_high_ripple_focused_alpha = 2131167048;

    public static int mtrl_high_ripple_hovered_alpha = 2131167049;

    public static int mtrl_high_ripple_pressed_alpha = 2131167050;

    public static int mtrl_low_ripple_default_alpha = 2131167051;

    public static int mtrl_low_ripple_focused_alpha = 2131167052;

    public static int mtrl_low_ripple_hovered_alpha = 2131167053;

    public static int mtrl_low_ripple_pressed_alpha = 2131167054;

    public static int mtrl_min_touch_target_size = 2131167055;

    /**
     * The mtrl navigation fields take 2131167056 to 2131167072. The rail fields begin at
     * 2131167064, and the rail text size closes the group.
     */
    public static int mtrl_navigation_bar_item_default_icon_size = 2131167056;

    public static int mtrl_navigation_bar_item_default_margin = 2131167057;

    public static int mtrl_navigation_elevation = 2131167058;

    public static int mtrl_navigation_item_horizontal_padding = 2131167059;

    public static int mtrl_navigation_item_icon_padding = 2131167060;

    public static int mtrl_navigation_item_icon_size = 2131167061;

    public static int mtrl_navigation_item_shape_horizontal_margin = 2131167062;

    public static int mtrl_navigation_item_shape_vertical_margin = 2131167063;

    public static int mtrl_navigation_rail_active_text_size = 2131167064;

    public static int mtrl_navigation_rail_compact_width = 2131167065;

    public static int mtrl_navigation_rail_default_width = 2131167066;

    public static int mtrl_navigation_rail_elevation = 2131167067;

    public static int mtrl_navigation_rail_icon_margin = 2131167068;

    public static int mtrl_navigation_rail_icon_size = 2131167069;

    public static int mtrl_navigation_rail_margin = 2131167070;

    public static int mtrl_navigation_rail_text_bottom_margin = 2131167071;

    public static int mtrl_navigation_rail_text_size = 2131167072;

    /**
     * The circular progress fields take 2131167073 to 2131167084. The inset family and the size
     * family use the same four names, so each size is five above its inset: extra_small is
     * 2131167079 against 2131167074. The radius at 2131167077 sits between them.
     */
    public static int mtrl_progress_circular_inset = 2131167073;

    public static int mtrl_progress_circular_inset_extra_small = 2131167074;

    public static int mtrl_progress_circular_inset_medium = 2131167075;

    public static int mtrl_progress_circular_inset_small = 2131167076;

    public static int mtrl_progress_circular_radius = 2131167077;

    public static int mtrl_progress_circular_size = 2131167078;

    public static int mtrl_progress_circular_size_extra_small = 2131167079;

    public static int mtrl_progress_circular_size_medium = 2131167080;

    public static int mtrl_progress_circular_size_small = 2131167081;

    public static int mtrl_progress_circular_track_thickness_extra_small = 2131167082;

    public static int mtrl_progress_circular_track_thickness_medium = 2131167083;

    public static int mtrl_progress_circular_track_thickness_small = 2131167084;

    public static int mtrl_progress_indicator_full_rounded_corner_radius = 2131167085;

    public static int mtrl_progress_track_thickness = 2131167086;

    /**
     * The three shape corner sizes hold large, medium and small at 2131167087 to 2131167089, in
     * ASCII order of the size words.
     */
    public static int mtrl_shape_corner_size_large_component = 2131167087;

    public static int mtrl_shape_corner_size_medium_component = 2131167088;

    public static int mtrl_shape_corner_size_small_component = 2131167089;

    /**
     * The mtrl slider fields take 2131167090 to 2131167100. The three label fields hold 2131167091
     * to 2131167093, and widget height closes the group.
     */
    public static int mtrl_slider_halo_radius = 2131167090;

    public static int mtrl_slider_label_padding = 2131167091;

    public static int mtrl_slider_label_radius = 2131167092;

    public static int mtrl_slider_label_square_side = 2131167093;

    public static int mtrl_slider_thumb_elevation = 2131167094;

    public static int mtrl_slider_thumb_radius = 2131167095;

    public static int mtrl_slider_tick_min_spacing = 2131167096;

    public static int mtrl_slider_tick_radius = 2131167097;

    public static int mtrl_slider_track_height = 2131167098;

    public static int mtrl_slider_track_side_padding = 2131167099;

    public static int mtrl_slider_widget_height = 2131167100;

    /**
     * The mtrl snackbar fields take 2131167101 to 2131167106. The two alpha fields, action text at
     * 2131167101 and overlay at 2131167103, are separated by the corner radius.
     */
    public static int mtrl_snackbar_action_text_color_alpha = 2131167101;

    public static int mtrl_snackbar_background_corner_radius = 2131167102;

    public static int mtrl_snackbar_background_overlay_color_alpha = 2131167103;

    public static int mtrl_snackbar_margin = 2131167104;

    public static int mtrl_snackbar_message_margin_horizontal = 2131167105;

    public static int mtrl_snackbar_padding_horizontal = 2131167106;

    /**
     * The mtrl switch fields take 2131167107 to 2131167112. The track height here (2131167111) is
     * 450 above the m3_comp_ switch track height (2131166661).
     */
    public static int mtrl_switch_text_padding = 2131167107;

    public static int mtrl_switch_thumb_elevation = 2131167108;

    public static int mtrl_switch_thumb_icon_size = 2131167109;

    public static int mtrl_switch_thumb_size = 2131167110;

    public static int mtrl_switch_track_height = 2131167111;

    public static int mtrl_switch_track_width = 2131167112;

    /**
     * The text input fields take 2131167113 to 2131167121. The two box stroke widths, default and
     * focused, hold 2131167116 and 2131167117.
     */
    public static int mtrl_textinput_box_corner_radius_medium = 2131167113;

    public static int mtrl_textinput_box_corner_radius_small = 2131167114;

    public static int mtrl_textinput_box_label_cutout_padding = 2131167115;

    public static int mtrl_textinput_box_stroke_width_default = 2131167116;

    public static int mtrl_textinput_box_stroke_width_focused = 2131167117;

    public static int mtrl_textinput_counter_margin_start = 2131167118;

    public static int mtrl_textinput_end_icon_margin_start = 2131167119;

    public static int mtrl_textinput_outline_box_expanded_padding = 2131167120;

    public static int mtrl_textinput_start_icon_margin_end = 2131167121;

    public static int mtrl_toolbar_default_height = 2131167122;

    /**
     * The tooltip names use capitals inside them. minHeight (2131167125) sorts before minWidth
     * (2131167126) because H comes before W. The group ends with padding at 2131167127.
     */
    public static int mtrl_tooltip_arrowSize = 2131167123;

    public static int mtrl_tooltip_cornerSize = 2131167124;

    public static int mtrl_tooltip_minHeight = 2131167125;

    public static int mtrl_tooltip_minWidth = 2131167126;

    public static int mtrl_tooltip_padding = 2131167127;

    /**
     * Holds the highest id in the class, 2131167128, which is 2131167128 minus 2131166083, or
     * 1045, above the lowest. Fewer fields than that span are declared because of the gaps near
     * the start, so the range of ids is wider than the number of fields.
     */
    public static int mtrl_transition_shared_axis_slide_distance = 2131167128;
}
