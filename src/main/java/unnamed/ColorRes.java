/*
 * Holds a flat table of int constants keyed by name, most of them in _dark and _light pairs.
 * Nothing in the class reads these values. Every field is public static and not final, so any code
 * can overwrite a value at runtime and every later reader sees the new one.
 */
package unnamed;

/**
 * Abstract, so no ColorRes object can be made with new; callers read the fields as ColorRes.name.
 */
public abstract class ColorRes {
    public static int abc_background_cache_hint_selector_material_dark = 2131099656;
    public static int abc_background_cache_hint_selector_material_light = 2131099657;
    public static int abc_btn_colored_borderless_text_material = 2131099658;
    public static int abc_btn_colored_text_material = 2131099659;
    public static int abc_color_highlight_material = 2131099660;
    /**
     * Values skip numbers, so no constant can be computed from a neighbour by offset: 2131099660
     * is followed by 2131099663.
     */
    public static int abc_hint_foreground_material_dark = 2131099663;
    public static int abc_hint_foreground_material_light = 2131099664;
    public static int abc_primary_text_disable_only_material_dark = 2131099665;
    public static int abc_primary_text_disable_only_material_light = 2131099666;
    public static int abc_primary_text_material_dark = 2131099667;
    public static int abc_primary_text_material_light = 2131099668;
    public static int abc_search_url_text = 2131099669;
    public static int abc_search_url_text_normal = 2131099670;
    public static int abc_search_url_text_pressed = 2131099671;
    public static int abc_search_url_text_selected = 2131099672;
    public static int abc_secondary_text_material_dark = 2131099673;
    public static int abc_secondary_text_material_light = 2131099674;
    public static int abc_tint_btn_checkable = 2131099675;
    public static int abc_tint_default = 2131099676;
    public static int abc_tint_edittext = 2131099677;
    public static int abc_tint_seek_thumb = 2131099678;
    public static int abc_tint_spinner = 2131099679;
    public static int abc_tint_switch_track = 2131099680;
    public static int accent_material_dark = 2131099681;
    public static int accent_material_light = 2131099682;
    public static int androidx_core_ripple_material_light = 2131099683;
    public static int androidx_core_secondary_text_default_material_light = 2131099684;
    public static int background_floating_material_dark = 2131099686;
    public static int background_floating_material_light = 2131099687;
    public static int background_material_dark = 2131099689;
    public static int background_material_light = 2131099690;
    public static int bright_foreground_disabled_material_dark = 2131099701;
    public static int bright_foreground_disabled_material_light = 2131099702;
    public static int bright_foreground_inverse_material_dark = 2131099703;
    public static int bright_foreground_inverse_material_light = 2131099704;
    public static int bright_foreground_material_dark = 2131099705;
    public static int bright_foreground_material_light = 2131099706;
    public static int browser_actions_bg_grey = 2131099707;
    public static int browser_actions_divider_color = 2131099708;
    public static int browser_actions_text_color = 2131099709;
    public static int browser_actions_title_color = 2131099710;
    public static int button_material_dark = 2131099713;
    public static int button_material_light = 2131099714;
    /**
     * The two shadow entries are declared before the background entries even though their values
     * are larger, so declaration order does not follow value order; always look an entry up by
     * name.
     */
    public static int cardview_shadow_end_color = 2131099729;
    public static int cardview_shadow_start_color = 2131099730;
    public static int cardview_dark_background = 2131099727;
    public static int cardview_light_background = 2131099728;
    /**
     * The com_facebook entries plus com_smart_login_code run from 2131099755 to 2131099767 with no
     * gaps, which gives thirteen values for thirteen fields.
     */
    public static int com_facebook_blue = 2131099755;
    public static int com_facebook_button_background_color = 2131099756;
    public static int com_facebook_button_background_color_disabled = 2131099757;
    public static int com_facebook_button_background_color_pressed = 2131099758;
    public static int com_facebook_button_text_color = 2131099759;
    public static int com_facebook_device_auth_text = 2131099760;
    public static int com_facebook_likeboxcountview_border_color = 2131099761;
    public static int com_facebook_likeboxcountview_text_color = 2131099762;
    public static int com_facebook_likeview_text_color = 2131099763;
    public static int com_facebook_primary_button_disabled_text_color = 2131099764;
    public static int com_facebook_primary_button_pressed_text_color = 2131099765;
    public static int com_facebook_primary_button_text_color = 2131099766;
    public static int com_smart_login_code = 2131099767;
    public static int dim_foreground_disabled_material_dark = 2131099827;
    public static int dim_foreground_disabled_material_light = 2131099828;
    public static int dim_foreground_material_dark = 2131099829;
    public static int dim_foreground_material_light = 2131099830;
    public static int error_color_material_dark = 2131099837;
    public static int error_color_material_light = 2131099838;
    public static int foreground_material_dark = 2131099843;
    public static int foreground_material_light = 2131099844;
    public static int highlighted_text_material_dark = 2131099857;
    public static int highlighted_text_material_light = 2131099858;
    /**
     * The material_grey values follow the names as text, not the shade number: grey_50 holds
     * 2131100586, one above grey_300 at 2131100585.
     */
    public static int material_blue_grey_800 = 2131100504;
    public static int material_blue_grey_900 = 2131100505;
    public static int material_blue_grey_950 = 2131100506;
    public static int material_deep_teal_200 = 2131100508;
    public static int material_deep_teal_500 = 2131100509;
    public static int material_grey_100 = 2131100584;
    public static int material_grey_300 = 2131100585;
    public static int material_grey_50 = 2131100586;
    public static int material_grey_600 = 2131100587;
    public static int material_grey_800 = 2131100588;
    public static int material_grey_850 = 2131100589;
    public static int material_grey_900 = 2131100590;
    public static int notification_action_color_filter = 2131100736;
    public static int notification_icon_bg_color = 2131100737;
    public static int notification_material_background_media_default_color = 2131100738;
    public static int ripple_material_light = 2131100774;
    public static int secondary_text_default_material_light = 2131100776;
    public static int secondary_text_disabled_material_dark = 2131100777;
    public static int secondary_text_disabled_material_light = 2131100778;
    /**
     * Declared after the disabled entries, yet its value 2131100775 comes before theirs, so this
     * block is not in value order either.
     */
    public static int secondary_text_default_material_dark = 2131100775;
    public static int tooltip_background_dark = 2131100813;
    public static int tooltip_background_light = 2131100814;
    /**
     * primary_dark_material entries, declared below, hold 2131100760 and 2131100761, which are
     * lower than the 2131100762 to 2131100767 used here.
     */
    public static int primary_material_dark = 2131100762;
    public static int primary_material_light = 2131100763;
    public static int primary_text_default_material_dark = 2131100764;
    public static int primary_text_default_material_light = 2131100765;
    public static int primary_dark_material_dark = 2131100760;
    public static int primary_dark_material_light = 2131100761;
    public static int primary_text_disabled_material_dark = 2131100766;
    public static int primary_text_disabled_material_light = 2131100767;
    public static int ripple_material_dark = 2131100773;
    /**
     * The normal, disabled and plain switch_thumb pairs are declared out of value order; disabled
     * has the lowest values.
     */
    public static int switch_thumb_normal_material_dark = 2131100803;
    public static int switch_thumb_normal_material_light = 2131100804;
    public static int switch_thumb_disabled_material_dark = 2131100799;
    public static int switch_thumb_disabled_material_light = 2131100800;
    public static int switch_thumb_material_dark = 2131100801;
    public static int switch_thumb_material_light = 2131100802;
}
