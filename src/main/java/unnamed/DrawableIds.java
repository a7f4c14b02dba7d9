/*
 * Declares one abstract class whose whole body is a long list of public static int fields. Each
 * field binds a name to a large positive integer between 2131231570 and 2131233470, and there are
 * no methods, constructors or logic. Other code reads a value by writing the class name and then
 * the field name, and nothing inside the class ever assigns a field. The names are sorted in
 * character-code order and the values climb as the list goes down, so no two fields hold the same
 * number. The fields are not final, so they are shared mutable state: the compiler does not inline
 * them, and an assignment anywhere replaces the value for the whole program.
 */
package unnamed;

/**
 * Marked abstract, so new DrawableIds() does not compile. A subclass could be instantiated, but
 * every field is static and belongs to this class alone, so reading a field through a subclass
 * name or an instance still reaches the same single slot. No field is final, so none is a constant
 * expression. That means these names cannot be case labels in a switch or annotation values, and
 * code that branches on them has to compare with == in if statements.
 */
public abstract class DrawableIds {
	/**
	 * Smallest value in the class; the last field, yello_color_chat_icon, holds 2131233470, the
	 * largest. The distance between the two is 1900, but the values are not one contiguous run.
	 * For example, adv_spin_img_8 is 2131231589 and the next field, agency_center_semple_icon_1,
	 * is 2131231593, a step of 4. Code must therefore never reach a field by counting from this
	 * one.
	 */
	public static int about_room_lock_bg = 2131231570;
	public static int active_audience_circle_bg = 2131231571;
	public static int activity_main_bg = 2131231572;
	/**
	 * The three add_friend names sort as from, icon, send because f, i and s follow that order.
	 * Their values are 2131231573, 2131231574 and 2131231575, so neighbouring names differ by
	 * exactly 1 here. That spacing is a fact of these three values only, not a rule the class
	 * enforces.
	 */
	public static int add_friend_from_public_profile = 2131231573;
	public static int add_friend_icon = 2131231574;
	public static int add_friend_send_req_from_public_profile = 2131231575;
	public static int add_post_icon = 2131231576;
	public static int add_tags_text_bg = 2131231577;
	/**
	 * admin_chip_bg sorts ahead of admins_people_icon because the underscore after admin has a
	 * lower character code than the letter s. The same rule places every plain name before its
	 * longer variants throughout the list, so a name followed by an underscore comes first.
	 */
	public static int admin_chip_bg = 2131231578;
	public static int admins_people_icon = 2131231579;
	public static int admins_red_minus_icon = 2131231580;
	public static int adtaret_icon = 2131231581;
	/**
	 * adv_spin_img_1 to adv_spin_img_8 form one consecutive run from 2131231582 to 2131231589.
	 * Within it, value = 2131231581 + n; for n = 5 that gives 2131231586, which matches
	 * adv_spin_img_5. The formula holds only for n from 1 to 8, because
	 * agency_center_semple_icon_1 directly after starts at 2131231593.
	 */
	public static int adv_spin_img_1 = 2131231582;
	public static int adv_spin_img_2 = 2131231583;
	public static int adv_spin_img_3 = 2131231584;
	public static int adv_spin_img_4 = 2131231585;
	public static int adv_spin_img_5 = 2131231586;
	public static int adv_spin_img_6 = 2131231587;
	public static int adv_spin_img_7 = 2131231588;
	public static int adv_spin_img_8 = 2131231589;
	/**
	 * These suffixes sort by characters, not by number: 1, 10, 11, 12, 14, 15, 16, then 2 through
	 * 9. So icon_1 is 2131231593 and icon_10 is 2131231594, while icon_2 is 2131231600. A rule
	 * such as base + n fails here: for n from 2 to 9 the value is 2131231598 + n (9 gives
	 * 2131231607), and for 10 to 16 it follows another offset. The suffixes go from 12 straight to
	 * 14, and those two values, 2131231596 and 2131231597, are adjacent.
	 */
	public static int agency_center_semple_icon_1 = 2131231593;
	public static int agency_center_semple_icon_10 = 2131231594;
	public static int agency_center_semple_icon_11 = 2131231595;
	public static int agency_center_semple_icon_12 = 2131231596;
	public static int agency_center_semple_icon_14 = 2131231597;
	public static int agency_center_semple_icon_15 = 2131231598;
	public static int agency_center_semple_icon_16 = 2131231599;
	public static int agency_center_semple_icon_2 = 2131231600;
	public static int agency_center_semple_icon_3 = 2131231601;
	public static int agency_center_semple_icon_4 = 2131231602;
	public static int agency_center_semple_icon_5 = 2131231603;
	public static int agency_center_semple_icon_6 = 2131231604;
	public static int agency_center_semple_icon_7 = 2131231605;
	public static int agency_center_semple_icon_8 = 2131231606;
	public static int agency_center_semple_icon_9 = 2131231607;
	public static int agency_count_badge_bg = 2131231608;
	public static int agency_deco_circle = 2131231609;
	public static int agency_frame = 2131231610;
	/**
	 * agency_gradient_1 to agency_gradient_5 run consecutively from 2131231611 to 2131231615.
	 * Single-digit suffixes sort the same by character and by number, so within this run the value
	 * is 2131231610 + n; for n = 3 that gives 2131231613.
	 */
	public static int agency_gradient_1 = 2131231611;
	public static int agency_gradient_2 = 2131231612;
	public static int agency_gradient_3 = 2131231613;
	public static int agency_gradient_4 = 2131231614;
	public static int agency_gradient_5 = 2131231615;
	public static int agency_host_big_card = 2131231616;
	public static int agency_image = 2131231617;
	public static int agency_logo_bg = 2131231618;
	public static int agency_top_badge_bg = 2131231619;
	public static int agent_user_dialog_bg = 2131231620;
	public static int all_image = 2131231621;
	public static int all_semple_image_2 = 2131231622;
	public static int all_semple_image_3 = 2131231623;
	public static int all_semple_image_4 = 2131231624;
	public static int all_semple_image_5 = 2131231625;
	public static int all_semple_image_6 = 2131231626;
	/**
	 * analytics_card_1 to analytics_card_4 hold 2131231627 to 2131231630, so card_n = 2131231626 +
	 * n. analytics_lifetime_icon follows at 2131231631 because the letter l sorts after the
	 * digits.
	 */
	public static int analytics_card_1 = 2131231627;
	public static int analytics_card_2 = 2131231628;
	public static int analytics_card_3 = 2131231629;
	public static int analytics_card_4 = 2131231630;
	public static int analytics_lifetime_icon = 2131231631;
	public static int anim_music_playing_bars = 2131231632;
	public static int animated_button = 2131231633;
	public static int app_icon_car_game = 2131231634;
	public static int app_icon_delicious = 2131231635;
	public static int app_logo = 2131231636;
	public static int arrow_card_history_image = 2131231637;
	public static int arrow_right = 2131231638;
	public static int arrow_right_2 = 2131231639;
	public static int as_viewer_bottom_call_end_icon = 2131231640;
	public static int as_viewer_bottom_call_icon = 2131231641;
	/**
	 * as_viewer_bottom_card_1 to as_viewer_bottom_card_4 run from 2131231642 to 2131231645. They
	 * sit between as_viewer_bottom_call_icon and as_viewer_bottom_gift_icon because card sorts
	 * after call and before gift.
	 */
	public static int as_viewer_bottom_card_1 = 2131231642;
	public static int as_viewer_bottom_card_2 = 2131231643;
	public static int as_viewer_bottom_card_3 = 2131231644;
	public static int as_viewer_bottom_card_4 = 2131231645;
	public static int as_viewer_bottom_gift_icon = 2131231646;
	public static int as_viewer_bottom_love_icon = 2131231647;
	public static int as_viewer_bottom_message_box = 2131231648;
	public static int as_viewer_bottom_tools_icon = 2131231649;
	public static int as_viewer_follow_icon = 2131231650;
	/**
	 * as_viewer_frame_image_1 to as_viewer_frame_image_5 are consecutive, 2131231651 to
	 * 2131231655, so frame_image_n = 2131231650 + n.
	 */
	public static int as_viewer_frame_image_1 = 2131231651;
	public static int as_viewer_frame_image_2 = 2131231652;
	public static int as_viewer_frame_image_3 = 2131231653;
	public static int as_viewer_frame_image_4 = 2131231654;
	public static int as_viewer_frame_image_5 = 2131231655;
	public static int as_viewer_say_hi_icon = 2131231656;
	public static int as_viewer_top_diamond_card = 2131231657;
	public static int as_viewer_top_eye_icon_bg = 2131231658;
	public static int as_viewer_top_round_card = 2131231659;
	public static int atdaret_image_2 = 2131231660;
	public static int audience_all_tab_bg = 2131231661;
	public static int audience_atdaret_icon = 2131231662;
	public static int audience_fun_club_button_bg = 2131231663;
	public static int audience_fun_club_tab_bg = 2131231664;
	public static int audience_guardian_button_bg = 2131231665;
	public static int audience_guardian_tab_bg = 2131231666;
	public static int audience_peofile_bottom_chat_icon = 2131231667;
	public static int audience_peofile_bottom_video_cal_icon = 2131231668;
	public static int audience_peofile_bottom_video_call_button = 2131231669;
	public static int audience_profile_bottom_bg = 2131231670;
	public static int audience_profile_diamond_card = 2131231671;
	/**
	 * audience_profile_feame_1 to audience_profile_feame_5 run from 2131231672 to 2131231676. The
	 * names are used exactly as spelled here; audience_profile_header_semple_image then follows at
	 * 2131231677.
	 */
	public static int audience_profile_feame_1 = 2131231672;
	public static int audience_profile_feame_2 = 2131231673;
	public static int audience_profile_feame_3 = 2131231674;
	public static int audience_profile_feame_4 = 2131231675;
	public static int audience_profile_feame_5 = 2131231676;
	public static int audience_profile_header_semple_image = 2131231677;
	public static int audience_vip_button_bg = 2131231678;
	public static int audience_vip_tab_bg = 2131231679;
	public static int audio_image = 2131231680;
	public static int audio_live_card = 2131231681;
	public static int audio_live_icon = 2131231682;
	public static int audio_live_image = 2131231683;
	public static int audio_party_button = 2131231684;
	public static int audio_room_audio_icon = 2131231685;
	public static int audio_room_line = 2131231686;
	public static int audio_top_card = 2131231687;
	public static int auto_play_bg = 2131231688;
	public static int auto_play_coin_icon = 2131231689;
	public static int auto_play_image = 2131231690;
	/**
	 * available_for_today_border holds 2131231691, and the next field, spelled
	 * avilable_for_today_border, holds 2131231694. The names differ by one letter but hold numbers
	 * 3 apart, so choosing the wrong spelling silently yields a different value rather than a
	 * compile error.
	 */
	public static int available_for_today_border = 2131231691;
	public static int avilable_for_today_border = 2131231694;
	public static int back_button = 2131231695;
	public static int back_button_image = 2131231696;
	public static int badge_circle_mask = 2131231697;
	public static int badge_circle_ring = 2131231698;
	public static int badge_circle_ring_thin = 2131231699;
	public static int badge_dialog_bg = 2131231700;
	public static int badge_single_choice_bg = 2131231701;
	public static int bank_account_image = 2131231702;
	public static int banner_first_recharge = 2131231703;
	public static int baseline_edit_24 = 2131231704;
	/**
	 * The twelve basic_tolls entries, from basic_tolls_effect_icon to basic_tolls_vip_icon, hold
	 * 2131231705 to 2131231716 with no step larger than 1. basic_tolls_vip_2_icon at 2131231715
	 * sorts before basic_tolls_vip_icon at 2131231716 because the digit 2 precedes the letter i.
	 */
	public static int basic_tolls_effect_icon = 2131231705;
	public static int basic_tolls_gift_collection_icon = 2131231706;
	public static int basic_tolls_gift_icon = 2131231707;
	public static int basic_tolls_lucky_box_icon = 2131231708;
	public static int basic_tolls_messag_icon_icon = 2131231709;
	public static int basic_tolls_minimize_icon = 2131231710;
	public static int basic_tolls_report_icon = 2131231711;
	public static int basic_tolls_reward_icon = 2131231712;
	public static int basic_tolls_share_icon = 2131231713;
	public static int basic_tolls_store_icon = 2131231714;
	public static int basic_tolls_vip_2_icon = 2131231715;
	public static int basic_tolls_vip_icon = 2131231716;
	public static int bd_flag = 2131231717;
	public static int beauty_brush_icon_party = 2131231718;
	public static int beauty_chooser_bg = 2131231719;
	public static int beauty_icon_tools = 2131231720;
	/**
	 * The bg_ family starts here at 2131231721 and ends with bg_white_rounded at 2131231775.
	 * Within the family the values climb by 1 from each name to the next, so the 55 names between
	 * those two fill that range.
	 */
	public static int bg_all_button = 2131231721;
	public static int bg_badge_green = 2131231722;
	public static int bg_badge_ribbon = 2131231723;
	public static int bg_bottom_sheet = 2131231724;
	public static int bg_brand_rounded = 2131231725;
	public static int bg_btn_cancel_gray = 2131231726;
	public static int bg_btn_cancel_pill = 2131231727;
	public static int bg_btn_confirm_orange = 2131231728;
	public static int bg_btn_orange_pill = 2131231729;
	public static int bg_btn_purple_pill = 2131231730;
	public static int bg_btn_share_pill = 2131231731;
	public static int bg_car_table_header = 2131231732;
	public static int bg_car_win_rate_item = 2131231733;
	public static int bg_circle_eeeeee = 2131231734;
	public static int bg_circle_orange = 2131231735;
	public static int bg_dark_rounded = 2131231736;
	public static int bg_dialog_action = 2131231737;
	public static int bg_dialog_cancel = 2131231738;
	public static int bg_dialog_card = 2131231739;
	public static int bg_dialog_white_rounded = 2131231740;
	public static int bg_dot_active = 2131231741;
	public static int bg_dot_inactive = 2131231742;
	public static int bg_follow_card = 2131231743;
	public static int bg_gift_count_blue = 2131231744;
	public static int bg_gift_count_red = 2131231745;
	public static int bg_gift_lottie_circle = 2131231746;
	public static int bg_gift_target_tab_selected = 2131231747;
	public static int bg_gift_target_tab_unselected = 2131231748;
	public static int bg_glass_card_party = 2131231749;
	public static int bg_green_gradient = 2131231750;
	public static int bg_host_badge = 2131231751;
	public static int bg_multiplier_selector = 2131231752;
	public static int bg_orange_button = 2131231753;
	public static int bg_orange_gradient_btn = 2131231754;
	public static int bg_people_audio_pill = 2131231755;
	public static int bg_people_btn_outline = 2131231756;
	public static int bg_people_btn_outline_dim = 2131231757;
	public static int bg_people_dialog = 2131231758;
	public static int bg_people_pill_gray = 2131231759;
	public static int bg_people_pill_pink = 2131231760;
	public static int bg_people_search = 2131231761;
	public static int bg_qr_card_dark = 2131231762;
	public static int bg_qr_card_gold = 2131231763;
	public static int bg_qr_card_gradient = 2131231764;
	public static int bg_selected_tab = 2131231765;
	public static int bg_speed_rank_row_bottom = 2131231766;
	public static int bg_speed_rank_row_middle = 2131231767;
	public static int bg_speed_rank_row_top = 2131231768;
	public static int bg_sub_tab_container = 2131231769;
	public static int bg_sub_tab_selected = 2131231770;
	public static int bg_table_container = 2131231771;
	public static int bg_table_header = 2131231772;
	public static int bg_voice_chat_item = 2131231773;
	public static int bg_wallet_card = 2131231774;
	public static int bg_white_rounded = 2131231775;
	public static int blind_mailbox_image = 2131231776;
	public static int block_list_dialog_cancel_button = 2131231777;
	public static int block_list_image = 2131231778;
	public static int block_list_unblock_button = 2131231779;
	public static int blue_color_tikmark_icon = 2131231780;
	public static int blue_verify_image = 2131231781;
	public static int blur_image = 2131231782;
	public static int bondhu_race_game_image = 2131231783;
	public static int bottom_sheet_bg = 2131231784;
	public static int bottom_sheet_bg_delicious = 2131231785;
	public static int bottom_sheet_black_bg = 2131231786;
	public static int bottom_sheet_folow_card = 2131231787;
	public static int bottom_sheet_love_image = 2131231788;
	public static int bottom_sheet_message_card = 2131231789;
	public static int bottom_sheet_rounded_bg = 2131231790;
	public static int bottom_sheet_setting_icon = 2131231791;
	public static int bottom_sheet_white_bg = 2131231792;
	public static int bottom_sht_online_user_bg = 2131231793;
	public static int brand_action_button_bg = 2131231794;
	public static int bright_light_card = 2131231795;
	public static int broken_image_24dp = 2131231796;
	public static int broken_image_24dp_2 = 2131231797;
	public static int btm_sht_music_icon = 2131231798;
	/**
	 * btn_color_calender_icon holds 2131231803, while btm_sht_music_icon above it holds
	 * 2131231798, a step of 5. This is one of several places where adjacent names are not adjacent
	 * numbers.
	 */
	public static int btn_color_calender_icon = 2131231803;
	public static int btn_pk_confirm_gradient = 2131231804;
	public static int btn_pk_take_mic_gradient = 2131231805;
	public static int btn_pk_wait_cancel_gradient = 2131231806;
	public static int button_bg_1 = 2131231811;
	/**
	 * calander_icon holds 2131231812 and calender_icon holds 2131231813. The two spellings are
	 * separate fields with separate values, and btn_color_calender_icon and my_data_calender_icon
	 * hold yet other numbers.
	 */
	public static int calander_icon = 2131231812;
	public static int calender_icon = 2131231813;
	public static int call_accept_bg = 2131231814;
	public static int call_button = 2131231815;
	public static int call_control_bg = 2131231816;
	public static int call_control_on_bg = 2131231817;
	public static int call_end_bg = 2131231818;
	public static int call_image = 2131231819;
	public static int camera_image = 2131231820;
	public static int camera_switch = 2131231821;
	public static int cancel_border = 2131231822;
	public static int cancel_button = 2131231823;
	public static int cancel_card = 2131231824;
	public static int cancel_small_border = 2131231825;
	public static int cancel_text_bg = 2131231826;
	public static int car_anim_banner_img = 2131231827;
	public static int car_anim_banner_img_racing = 2131231828;
	public static int car_game_arrow_left = 2131231829;
	public static int car_game_arrow_right = 2131231830;
	public static int car_game_badge_bg = 2131231831;
	/**
	 * The five bet buttons sort by characters, not by amount: 100 is 2131231832, 10k is
	 * 2131231833, 1k is 2131231834, 500 is 2131231835 and 5k is 2131231836. Code that orders them
	 * by stake cannot sort these values; it must list the fields in its own order. Following value
	 * order would give 100, 10k, 1k, 500, 5k.
	 */
	public static int car_game_bet_button_100 = 2131231832;
	public static int car_game_bet_button_10k = 2131231833;
	public static int car_game_bet_button_1k = 2131231834;
	public static int car_game_bet_button_500 = 2131231835;
	public static int car_game_bet_button_5k = 2131231836;
	public static int car_game_bottom_sheet_bg = 2131231837;
	public static int car_game_bottom_sheet_rounded_bg = 2131231838;
	public static int car_game_bottom_sheet_rounded_bg_white = 2131231839;
	public static int car_game_bottom_sheet_white_bg = 2131231840;
	public static int car_game_btn_green = 2131231841;
	/**
	 * car_game_car_chart_1 to _9 hold 2131231842 to 2131231850, that is 2131231841 + n. The next
	 * two runs, car_game_car_img and car_game_car_winning_img, follow straight on, so img_n =
	 * chart_n + 9 and winning_img_n = img_n + 9. For n = 4 that gives 2131231845, 2131231854 and
	 * 2131231863, matching the fields.
	 */
	public static int car_game_car_chart_1 = 2131231842;
	public static int car_game_car_chart_2 = 2131231843;
	public static int car_game_car_chart_3 = 2131231844;
	public static int car_game_car_chart_4 = 2131231845;
	public static int car_game_car_chart_5 = 2131231846;
	public static int car_game_car_chart_6 = 2131231847;
	public static int car_game_car_chart_7 = 2131231848;
	public static int car_game_car_chart_8 = 2131231849;
	public static int car_game_car_chart_9 = 2131231850;
	/**
	 * car_game_car_img_1 to _9 hold 2131231850 + n. For n = 9 that gives 2131231859, and
	 * winning_img_1 at 2131231860 comes directly after.
	 */
	public static int car_game_car_img_1 = 2131231851;
	public static int car_game_car_img_2 = 2131231852;
	public static int car_game_car_img_3 = 2131231853;
	public static int car_game_car_img_4 = 2131231854;
	public static int car_game_car_img_5 = 2131231855;
	public static int car_game_car_img_6 = 2131231856;
	public static int car_game_car_img_7 = 2131231857;
	public static int car_game_car_img_8 = 2131231858;
	public static int car_game_car_img_9 = 2131231859;
	/**
	 * car_game_car_winning_img_1 to _9 hold 2131231860 to 2131231868, so the value is 2131231859 +
	 * n. Single-digit suffixes keep character order and number order the same here.
	 */
	public static int car_game_car_winning_img_1 = 2131231860;
	public static int car_game_car_winning_img_2 = 2131231861;
	public static int car_game_car_winning_img_3 = 2131231862;
	public static int car_game_car_winning_img_4 = 2131231863;
	public static int car_game_car_winning_img_5 = 2131231864;
	public static int car_game_car_winning_img_6 = 2131231865;
	public static int car_game_car_winning_img_7 = 2131231866;
	public static int car_game_car_winning_img_8 = 2131231867;
	public static int car_game_car_winning_img_9 = 2131231868;
	public static int car_game_card_bg = 2131231869;
	public static int car_game_card_bg_selected = 2131231870;
	public static int car_game_card_btn_bg_selected = 2131231871;
	public static int car_game_confirme_button = 2131231872;
	public static int car_game_history_header_bg = 2131231873;
	public static int car_game_history_icon = 2131231874;
	public static int car_game_history_table_bg = 2131231875;
	public static int car_game_ic_profile = 2131231876;
	public static int car_game_ic_question = 2131231877;
	/**
	 * The deselected speedometer value 2131231878 is one below the selected one, 2131231879,
	 * because deselected sorts before selected. Toggling should still name both fields rather than
	 * add or subtract 1.
	 */
	public static int car_game_ic_speedometer_deselected = 2131231878;
	public static int car_game_ic_speedometer_selected = 2131231879;
	public static int car_game_play_button = 2131231880;
	/**
	 * The eighteen race_road suffixes sort as 1, 10 to 18, then 2 to 9. So race_road_1 is
	 * 2131231881, race_road_10 to _18 are 2131231872 + n (10 gives 2131231882, 18 gives
	 * 2131231890), and race_road_2 to _9 are 2131231889 + n (2 gives 2131231891, 9 gives
	 * 2131231898). An array built by looping n from 1 to 18 has to name each field, not compute
	 * it.
	 */
	public static int car_game_race_road_1 = 2131231881;
	public static int car_game_race_road_10 = 2131231882;
	public static int car_game_race_road_11 = 2131231883;
	public static int car_game_race_road_12 = 2131231884;
	public static int car_game_race_road_13 = 2131231885;
	public static int car_game_race_road_14 = 2131231886;
	public static int car_game_race_road_15 = 2131231887;
	public static int car_game_race_road_16 = 2131231888;
	public static int car_game_race_road_17 = 2131231889;
	public static int car_game_race_road_18 = 2131231890;
	public static int car_game_race_road_2 = 2131231891;
	public static int car_game_race_road_3 = 2131231892;
	public static int car_game_race_road_4 = 2131231893;
	public static int car_game_race_road_5 = 2131231894;
	public static int car_game_race_road_6 = 2131231895;
	public static int car_game_race_road_7 = 2131231896;
	public static int car_game_race_road_8 = 2131231897;
	public static int car_game_race_road_9 = 2131231898;
	public static int car_game_rank_item_1 = 2131231899;
	public static int car_game_rank_item_2 = 2131231900;
	public static int car_game_rank_item_3 = 2131231901;
	public static int car_game_ranking = 2131231902;
	/**
	 * car_game_road_car_1 to _9 hold 2131231903 to 2131231911, that is 2131231902 + n. These are
	 * distinct from car_game_car_img_n, which holds the value 52 lower; for n = 1 those are
	 * 2131231851 and 2131231903.
	 */
	public static int car_game_road_car_1 = 2131231903;
	public static int car_game_road_car_2 = 2131231904;
	public static int car_game_road_car_3 = 2131231905;
	public static int car_game_road_car_4 = 2131231906;
	public static int car_game_road_car_5 = 2131231907;
	public static int car_game_road_car_6 = 2131231908;
	public static int car_game_road_car_7 = 2131231909;
	public static int car_game_road_car_8 = 2131231910;
	public static int car_game_road_car_9 = 2131231911;
	public static int car_game_rule_icon = 2131231912;
	public static int car_game_tab_container_bg = 2131231913;
	public static int car_game_tab_left_selected = 2131231914;
	public static int car_game_tab_right_selected = 2131231915;
	/**
	 * The double underscore in these names is part of each name. car_game_top_left__table_3 is
	 * 2131231918, and its _red and _yellow variants follow at 2131231919 and 2131231920 because
	 * the plain name sorts first. car_game_top_right__table at 2131231921 comes before
	 * car_game_top_road_1, since right sorts before road.
	 */
	public static int car_game_top_left__table_1 = 2131231916;
	public static int car_game_top_left__table_2 = 2131231917;
	public static int car_game_top_left__table_3 = 2131231918;
	public static int car_game_top_left__table_3_red = 2131231919;
	public static int car_game_top_left__table_3_yellow = 2131231920;
	public static int car_game_top_right__table = 2131231921;
	/**
	 * top_road uses the same suffix order as race_road, and each value is exactly 41 higher than
	 * the matching race_road field. top_road_1 is 2131231922 against 2131231881, and top_road_9 is
	 * 2131231939 against 2131231898. So top_road_10 to _18 are 2131231913 + n, and _2 to _9 are
	 * 2131231930 + n.
	 */
	public static int car_game_top_road_1 = 2131231922;
	public static int car_game_top_road_10 = 2131231923;
	public static int car_game_top_road_11 = 2131231924;
	public static int car_game_top_road_12 = 2131231925;
	public static int car_game_top_road_13 = 2131231926;
	public static int car_game_top_road_14 = 2131231927;
	public static int car_game_top_road_15 = 2131231928;
	public static int car_game_top_road_16 = 2131231929;
	public static int car_game_top_road_17 = 2131231930;
	public static int car_game_top_road_18 = 2131231931;
	public static int car_game_top_road_2 = 2131231932;
	public static int car_game_top_road_3 = 2131231933;
	public static int car_game_top_road_4 = 2131231934;
	public static int car_game_top_road_5 = 2131231935;
	public static int car_game_top_road_6 = 2131231936;
	public static int car_game_top_road_7 = 2131231937;
	public static int car_game_top_road_8 = 2131231938;
	public static int car_game_top_road_9 = 2131231939;
	/**
	 * The three traffic values sort by word, so green 2131231940, off 2131231941 and red
	 * 2131231942 are not in light-sequence order. A red-to-green cycle must list its fields
	 * explicitly.
	 */
	public static int car_game_traffic_green = 2131231940;
	public static int car_game_traffic_off = 2131231941;
	public static int car_game_traffic_red = 2131231942;
	public static int car_game_win_rate_rank = 2131231943;
	public static int car_game_winning_bg = 2131231944;
	/**
	 * car_game_you_lose is 2131231945 and car_game_you_win is 2131231946; lose sorts before win.
	 * The separate lose_icon and victory_icon fields elsewhere hold unrelated values.
	 */
	public static int car_game_you_lose = 2131231945;
	public static int car_game_you_win = 2131231946;
	public static int card_bg_2 = 2131231947;
	public static int card_bottom_gradient = 2131231948;
	public static int chat_about_card = 2131231949;
	public static int chat_border = 2131231950;
	public static int chat_box_bg = 2131231951;
	public static int chat_bubble_bg = 2131231952;
	public static int chat_copy_link_image = 2131231953;
	public static int chat_day_bg = 2131231954;
	public static int chat_diamond_seller_details_bg = 2131231955;
	public static int chat_emoji_icon = 2131231956;
	public static int chat_follow_card = 2131231957;
	public static int chat_gift_card = 2131231958;
	public static int chat_gift_icon = 2131231959;
	public static int chat_gift_image = 2131231960;
	public static int chat_icon_party = 2131231961;
	public static int chat_image = 2131231962;
	public static int chat_image_2 = 2131231963;
	/**
	 * chat_incoming_bubble is 2131231964 and chat_outgoing_bubble is 2131231968. Other chat_ names
	 * sort between them, so the pair is not adjacent.
	 */
	public static int chat_incoming_bubble = 2131231964;
	public static int chat_media_bg = 2131231965;
	public static int chat_new_pill_bg = 2131231966;
	public static int chat_official_announcement_icon = 2131231967;
	public static int chat_outgoing_bubble = 2131231968;
	public static int chat_photo_icon = 2131231969;
	public static int chat_riply_card = 2131231970;
	public static int chat_semple_image_1 = 2131231971;
	public static int chat_semple_image_2 = 2131231972;
	public static int chat_settings_card = 2131231973;
	public static int chat_telegram_image = 2131231974;
	public static int chat_thank_you_card = 2131231975;
	public static int chat_video_call_icon = 2131231976;
	public static int chip_type_bg = 2131231977;
	public static int circle_flag_icon = 2131231978;
	public static int circle_massage_icon = 2131231979;
	public static int circle_mention_icon = 2131231980;
	public static int circle_people_icon = 2131231981;
	public static int circle_three_doth_icon = 2131231982;
	public static int clock_icon = 2131231983;
	public static int clock_icon_circle = 2131231984;
	public static int clock_image = 2131231985;
	public static int close_icon = 2131231986;
	public static int close_icon_circle = 2131231987;
	public static int coin_image = 2131231988;
	public static int collection_description_bottom_sheet_bg = 2131231989;
	/**
	 * comment_bottom_sheet_cross_icon holds 2131232014, but collection_description_bottom_sheet_bg
	 * just above holds 2131231989, a step of 25. The step from comment_image 2131232015 to
	 * confirm_button 2131232035 is 20.
	 */
	public static int comment_bottom_sheet_cross_icon = 2131232014;
	public static int comment_image = 2131232015;
	public static int confirm_button = 2131232035;
	public static int confirm_button_pill = 2131232036;
	public static int congratulation_text_bg = 2131232037;
	public static int continue_with_facebook_image = 2131232038;
	public static int continue_with_google_image = 2131232039;
	public static int continue_with_phone_image = 2131232040;
	public static int continue_with_tiktok = 2131232041;
	public static int contribution_bottom_sheet_bg = 2131232042;
	public static int contribution_text_bg = 2131232043;
	public static int copy_card = 2131232044;
	public static int copy_icon = 2131232045;
	public static int copy_image = 2131232046;
	public static int cross_icon = 2131232047;
	/**
	 * The plain crown_image, at 2131232048, is a field of its own and does not equal
	 * crown_image_1, which is 2131232049. crown_image_1 to _3 run from 2131232049 to 2131232051.
	 */
	public static int crown_image = 2131232048;
	public static int crown_image_1 = 2131232049;
	public static int crown_image_2 = 2131232050;
	public static int crown_image_3 = 2131232051;
	public static int crown_package_card = 2131232052;
	public static int culture_card = 2131232053;
	public static int custom_global_bg = 2131232054;
	public static int custom_global_bg_greedy_lion = 2131232055;
	public static int custom_music_seekbar_progress = 2131232056;
	public static int custom_music_seekbar_thumb = 2131232057;
	public static int custom_user_icon = 2131232058;
	public static int custom_user_id_edit_box = 2131232059;
	public static int customize_service_icon = 2131232060;
	public static int daily_bacground = 2131232061;
	public static int daily_card = 2131232062;
	public static int daily_diamond_card = 2131232063;
	public static int daily_go_button = 2131232064;
	public static int daily_line_image = 2131232065;
	public static int daily_live_duration_image = 2131232066;
	public static int daily_message_icon = 2131232067;
	public static int daily_red_card_icon = 2131232068;
	public static int daily_vip_logo = 2131232069;
	public static int decor_use_card_border = 2131232070;
	public static int deposit_diamonds_image = 2131232071;
	/**
	 * dialog_add_button is 2131232077, while deposit_diamonds_image above it is 2131232071, a step
	 * of 6. The dialog_ names then climb by 1 up to dialog_take_the_make_image at 2131232092.
	 */
	public static int dialog_add_button = 2131232077;
	public static int dialog_btn_cancel_bg = 2131232078;
	public static int dialog_btn_confirm_bg = 2131232079;
	public static int dialog_btn_negative = 2131232080;
	public static int dialog_btn_positive = 2131232081;
	public static int dialog_cancel_bg = 2131232082;
	public static int dialog_cancel_bg_pk = 2131232083;
	public static int dialog_confirm_bg = 2131232084;
	public static int dialog_confirm_button = 2131232085;
	public static int dialog_confirm_spend_dialog = 2131232086;
	public static int dialog_custom_btn_cancel_bg = 2131232087;
	public static int dialog_popup_bg = 2131232088;
	public static int dialog_popup_cross_icon = 2131232089;
	public static int dialog_red_confirm_button = 2131232090;
	public static int dialog_rounded_bg = 2131232091;
	public static int dialog_take_the_make_image = 2131232092;
	/**
	 * The diamond amount suffixes sort by characters, not by size: 10, 100, 1000, 10000, 50, 5000
	 * map to 2131232093 to 2131232098. So diamond_50 (2131232097) is higher than diamond_10000
	 * (2131232096). Code that matches an amount to a field needs an explicit map, because neither
	 * value order nor name order follows the amount.
	 */
	public static int diamond_10 = 2131232093;
	public static int diamond_100 = 2131232094;
	public static int diamond_1000 = 2131232095;
	public static int diamond_10000 = 2131232096;
	public static int diamond_50 = 2131232097;
	public static int diamond_5000 = 2131232098;
	public static int diamond_bg = 2131232099;
	public static int diamond_coloring = 2131232100;
	public static int diamond_icon = 2131232101;
	public static int diamond_icon_white = 2131232102;
	public static int diamond_image = 2131232103;
	public static int diamond_package_diamond_image = 2131232104;
	public static int diamond_recharge_image = 2131232105;
	public static int diamond_recharge_red_border = 2131232106;
	public static int diamond_rules_icon = 2131232107;
	public static int diamond_seller_frame = 2131232108;
	public static int diamond_seller_icon = 2131232109;
	/**
	 * dimond_icon holds 2131232110, a different value from diamond_icon at 2131232101 and from
	 * famicons_diamond_icon, ic_diamond and game_diamond_icon elsewhere. Each spelling is its own
	 * field.
	 */
	public static int dimond_icon = 2131232110;
	public static int discount_banner = 2131232111;
	public static int doc_referral = 2131232112;
	public static int dog_image = 2131232113;
	public static int dog_number_bg = 2131232114;
	public static int doubble_people_image = 2131232115;
	public static int down_arrow = 2131232116;
	public static int down_arrow_2 = 2131232117;
	public static int down_more_button = 2131232118;
	public static int download_icon = 2131232119;
	public static int edit_bio_edit_box = 2131232120;
	public static int edit_icon_chat = 2131232121;
	public static int edit_profile_diamond_card = 2131232122;
	public static int edit_profile_edit_box = 2131232123;
	public static int edit_profile_orange_line = 2131232124;
	public static int edit_profile_red_camera_icon = 2131232125;
	public static int edit_profile_shadow_card = 2131232126;
	public static int edit_profile_update_card = 2131232127;
	public static int edit_profile_upload_icon = 2131232128;
	public static int emoji_icon = 2131232129;
	public static int emoji_image = 2131232130;
	public static int empty_box_image = 2131232131;
	public static int enjoy_club_text_bg = 2131232132;
	public static int entry_effect_dialog_image = 2131232133;
	public static int entry_image = 2131232134;
	public static int event_split_bottom_sheet_bg = 2131232135;
	/**
	 * event_split_semple_image_1 to _9 hold 2131232136 to 2131232144, that is 2131232135 + n. For
	 * n = 6 that gives 2131232141, matching the field.
	 */
	public static int event_split_semple_image_1 = 2131232136;
	public static int event_split_semple_image_2 = 2131232137;
	public static int event_split_semple_image_3 = 2131232138;
	public static int event_split_semple_image_4 = 2131232139;
	public static int event_split_semple_image_5 = 2131232140;
	public static int event_split_semple_image_6 = 2131232141;
	public static int event_split_semple_image_7 = 2131232142;
	public static int event_split_semple_image_8 = 2131232143;
	public static int event_split_semple_image_9 = 2131232144;
	public static int exclamation_mark_icon = 2131232145;
	/**
	 * exclusive_frame_image_1 to _4 hold 2131232146 to 2131232149. exclusive_gift_image sits
	 * between them and the mounts run at 2131232150, and exclusive_mounts_image_1 to _6 follow
	 * from 2131232151 to 2131232156.
	 */
	public static int exclusive_frame_image_1 = 2131232146;
	public static int exclusive_frame_image_2 = 2131232147;
	public static int exclusive_frame_image_3 = 2131232148;
	public static int exclusive_frame_image_4 = 2131232149;
	public static int exclusive_gift_image = 2131232150;
	public static int exclusive_mounts_image_1 = 2131232151;
	public static int exclusive_mounts_image_2 = 2131232152;
	public static int exclusive_mounts_image_3 = 2131232153;
	public static int exclusive_mounts_image_4 = 2131232154;
	public static int exclusive_mounts_image_5 = 2131232155;
	public static int exclusive_mounts_image_6 = 2131232156;
	public static int expand_image = 2131232157;
	public static int eye_icon = 2131232158;
	public static int eye_image = 2131232159;
	public static int eye_majesticons = 2131232160;
	public static int facebook_logo = 2131232161;
	public static int famicons_diamond_icon = 2131232162;
	public static int fan_badge_image = 2131232163;
	public static int fan_club_background = 2131232164;
	public static int fan_club_bg = 2131232165;
	public static int fan_club_challanges_icon = 2131232166;
	public static int fan_club_image = 2131232167;
	public static int fan_club_line = 2131232168;
	public static int fans_text_bg = 2131232169;
	public static int feed_input_bg = 2131232170;
	public static int feed_post_card = 2131232171;
	public static int feed_reaction_picker_bg = 2131232172;
	public static int feed_sheet_bg = 2131232173;
	public static int feedback_des_card = 2131232174;
	public static int feedback_email_card = 2131232175;
	public static int feedback_selected_card = 2131232176;
	public static int feedback_selected_round = 2131232177;
	public static int feedback_unselected_card = 2131232178;
	public static int feedback_unselected_round = 2131232179;
	public static int feedback_upload_image_icon = 2131232180;
	public static int female_icon = 2131232181;
	public static int femel_profile_image = 2131232182;
	/**
	 * fifteen_days_image is 2131232183 and five_minute_button is 2131232186, a step of 3. Its
	 * companion ten_minute_button sits far down the list at 2131233278, so the two durations are
	 * not neighbours.
	 */
	public static int fifteen_days_image = 2131232183;
	public static int five_minute_button = 2131232186;
	public static int flag_afghanistan = 2131232187;
	public static int flag_bangladesh = 2131232188;
	public static int flower_icon = 2131232189;
	public static int follow_btn_live_streaming = 2131232190;
	public static int follow_card_bg = 2131232191;
	public static int follow_image = 2131232192;
	public static int following_btn_live_streaming = 2131232193;
	public static int following_image = 2131232194;
	public static int frame_dialog_image = 2131232195;
	public static int friend_bg = 2131232196;
	public static int friends_from_public_profile = 2131232197;
	public static int friends_profile_semple_img_1 = 2131232198;
	public static int friends_profile_semple_img_2 = 2131232199;
	public static int friends_profile_semple_img_3 = 2131232200;
	public static int full_face_card = 2131232201;
	/**
	 * g_l_card_image_1 to _8 hold 2131232202 to 2131232209, and g_l_result_img_1 to _8 follow
	 * directly, so result_img_n = card_image_n + 8. For n = 5 those are 2131232206 and 2131232214.
	 */
	public static int g_l_card_image_1 = 2131232202;
	public static int g_l_card_image_2 = 2131232203;
	public static int g_l_card_image_3 = 2131232204;
	public static int g_l_card_image_4 = 2131232205;
	public static int g_l_card_image_5 = 2131232206;
	public static int g_l_card_image_6 = 2131232207;
	public static int g_l_card_image_7 = 2131232208;
	public static int g_l_card_image_8 = 2131232209;
	public static int g_l_result_img_1 = 2131232210;
	public static int g_l_result_img_2 = 2131232211;
	public static int g_l_result_img_3 = 2131232212;
	public static int g_l_result_img_4 = 2131232213;
	public static int g_l_result_img_5 = 2131232214;
	public static int g_l_result_img_6 = 2131232215;
	public static int g_l_result_img_7 = 2131232216;
	public static int g_l_result_img_8 = 2131232217;
	/**
	 * g_l_winner_img_pizza is 2131232218 and g_l_winner_img_salad is 2131232219. winner_img_pizza
	 * and winner_img_salad near the end of the list hold 2131233452 and 2131233453, so the
	 * prefixed and plain names are not interchangeable.
	 */
	public static int g_l_winner_img_pizza = 2131232218;
	public static int g_l_winner_img_salad = 2131232219;
	public static int gallery_challenges_card = 2131232220;
	public static int gallery_challlenge_available_card = 2131232221;
	public static int game_bg = 2131232222;
	public static int game_bg_bottom = 2131232223;
	public static int game_bg_small = 2131232224;
	public static int game_bg_top = 2131232225;
	public static int game_bottom_sheet_bg = 2131232226;
	public static int game_close_icon = 2131232227;
	public static int game_diamond_icon = 2131232228;
	public static int game_diamond_image = 2131232229;
	public static int game_draw_icon = 2131232230;
	public static int game_draw_image = 2131232231;
	public static int game_draw_main_bg = 2131232232;
	public static int game_icon_greedy_lion = 2131232233;
	public static int game_middle_circle = 2131232234;
	public static int game_rules_bg = 2131232235;
	public static int game_rules_bg_2 = 2131232236;
	public static int game_sheet_action_bg = 2131232237;
	public static int game_test_entry_bar_icon = 2131232238;
	public static int gender_icon = 2131232239;
	public static int gender_icon_1 = 2131232240;
	public static int gender_icon_2 = 2131232241;
	public static int gender_icon_red_bg = 2131232242;
	public static int general_card = 2131232243;
	public static int get_gold_coin_cross_image = 2131232244;
	public static int get_gold_coin_icon = 2131232245;
	public static int get_lucky_banner = 2131232246;
	public static int get_spiv_button = 2131232247;
	public static int gift_all_bg = 2131232248;
	public static int gift_border = 2131232249;
	public static int gift_cell_selected_bg = 2131232250;
	public static int gift_collection_bottom_sheet_bg = 2131232251;
	/**
	 * gift_collection_semple_image_1 to _6 run from 2131232252 to 2131232257, that is 2131232251 +
	 * n.
	 */
	public static int gift_collection_semple_image_1 = 2131232252;
	public static int gift_collection_semple_image_2 = 2131232253;
	public static int gift_collection_semple_image_3 = 2131232254;
	public static int gift_collection_semple_image_4 = 2131232255;
	public static int gift_collection_semple_image_5 = 2131232256;
	public static int gift_collection_semple_image_6 = 2131232257;
	public static int gift_gallery_bg = 2131232258;
	public static int gift_gallery_bottom_sheet_bg = 2131232259;
	public static int gift_gallery_gift_icon = 2131232260;
	public static int gift_gallery_right_arrow = 2131232261;
	/**
	 * The twelve gift_gallery suffixes sort as 1, 10, 11, 12, then 2 to 9. image_1 is 2131232262,
	 * image_10 to _12 are 2131232253 + n (10 gives 2131232263), and image_2 to _9 are 2131232264 +
	 * n (2 gives 2131232266, 9 gives 2131232273). Building the gallery in display order means
	 * naming each field.
	 */
	public static int gift_gallery_semple_image_1 = 2131232262;
	public static int gift_gallery_semple_image_10 = 2131232263;
	public static int gift_gallery_semple_image_11 = 2131232264;
	public static int gift_gallery_semple_image_12 = 2131232265;
	public static int gift_gallery_semple_image_2 = 2131232266;
	public static int gift_gallery_semple_image_3 = 2131232267;
	public static int gift_gallery_semple_image_4 = 2131232268;
	public static int gift_gallery_semple_image_5 = 2131232269;
	public static int gift_gallery_semple_image_6 = 2131232270;
	public static int gift_gallery_semple_image_7 = 2131232271;
	public static int gift_gallery_semple_image_8 = 2131232272;
	public static int gift_gallery_semple_image_9 = 2131232273;
	public static int gift_host_chip_bg = 2131232274;
	public static int gift_placeholder = 2131232275;
	public static int gift_qty_bg = 2131232276;
	public static int gift_qty_selected_bg = 2131232277;
	public static int gift_send_btn_bg = 2131232278;
	public static int gift_sheet_handle = 2131232279;
	public static int gift_shimmer_cell = 2131232280;
	public static int gift_ticker_bg = 2131232281;
	public static int give_gift_border = 2131232282;
	public static int go_arrow = 2131232283;
	public static int go_bg = 2131232284;
	public static int go_live_activity_bg = 2131232285;
	public static int go_live_button = 2131232286;
	public static int go_live_cross_image = 2131232287;
	public static int go_live_middle_bg = 2131232288;
	public static int go_live_selection = 2131232289;
	public static int google_pay = 2131232290;
	/**
	 * gradient_bg is 2131232293, three above google_pay at 2131232290. gradient_bg_live follows at
	 * 2131232294 because the plain name sorts before its _live variant.
	 */
	public static int gradient_bg = 2131232293;
	public static int gradient_bg_live = 2131232294;
	public static int gray_round_image = 2131232295;
	public static int greedy_lion_game_image = 2131232296;
	public static int greedy_lion_text_bg = 2131232297;
	public static int green_people_icon = 2131232298;
	public static int green_round_image = 2131232299;
	public static int group_chat_bottom_sheet_bg = 2131232300;
	public static int group_chat_copy_icon = 2131232301;
	public static int group_chat_tropy_icon = 2131232302;
	public static int heade_phone_image = 2131232303;
	public static int height_selected_card = 2131232304;
	public static int height_unselected_card = 2131232305;
	public static int hey_everyone_card = 2131232306;
	public static int history_bg = 2131232307;
	public static int history_card_1 = 2131232308;
	public static int history_card_2 = 2131232309;
	public static int history_icon = 2131232310;
	public static int history_image = 2131232311;
	public static int home_banner_demo_1 = 2131232312;
	public static int home_banner_demo_2 = 2131232313;
	public static int home_icon = 2131232314;
	public static int home_image = 2131232315;
	/**
	 * home_image_deselected is 2131232316 and home_image_selected is 2131232317. The same
	 * deselected-then-selected pattern recurs for profile_image, party_tab, message_tab and
	 * wallet_item, each pair with its own numbers.
	 */
	public static int home_image_deselected = 2131232316;
	public static int home_image_selected = 2131232317;
	public static int home_page_top_selected_card = 2131232318;
	public static int home_page_top_selected_card_2 = 2131232319;
	public static int home_page_top_unselected_card = 2131232320;
	public static int horizontal_three_doth = 2131232321;
	public static int host_audio_card = 2131232322;
	public static int host_audio_icon = 2131232323;
	public static int host_big_card = 2131232324;
	public static int host_center_image = 2131232325;
	public static int host_clock_icon = 2131232326;
	public static int host_frame = 2131232327;
	public static int host_image = 2131232328;
	public static int host_music_line = 2131232329;
	public static int host_request_card = 2131232330;
	public static int host_requiest_image = 2131232331;
	public static int host_text_image = 2131232332;
	public static int host_today_progress = 2131232333;
	/**
	 * The ten host_tolls entries, from host_tolls_admin_icon to host_tolls_text_bubble_icon, hold
	 * 2131232334 to 2131232343 with no step larger than 1.
	 */
	public static int host_tolls_admin_icon = 2131232334;
	public static int host_tolls_ambient_icon = 2131232335;
	public static int host_tolls_fun_club_icon = 2131232336;
	public static int host_tolls_live_data_icon = 2131232337;
	public static int host_tolls_live_icon = 2131232338;
	public static int host_tolls_live_stream_icon = 2131232339;
	public static int host_tolls_my_theme_icon = 2131232340;
	public static int host_tolls_sound_recording_icon = 2131232341;
	public static int host_tolls_speaker_icon = 2131232342;
	public static int host_tolls_text_bubble_icon = 2131232343;
	public static int host_type_card = 2131232344;
	public static int host_type_icon = 2131232345;
	public static int host_video_card = 2131232346;
	public static int host_video_icon = 2131232347;
	public static int hot_svg = 2131232348;
	public static int hot_svg_g_l = 2131232349;
	public static int how_to_invite_card = 2131232350;
	public static int i_agree_icon = 2131232351;
	/**
	 * ic_arrow_right_small is 2131232353, two above i_agree_icon at 2131232351. i_agree_icon sorts
	 * first because the underscore after i has a lower character code than c.
	 */
	public static int ic_arrow_right_small = 2131232353;
	/**
	 * ic_audio_bar_1 to _4 hold 2131232354 to 2131232357, that is 2131232353 + n.
	 */
	public static int ic_audio_bar_1 = 2131232354;
	public static int ic_audio_bar_2 = 2131232355;
	public static int ic_audio_bar_3 = 2131232356;
	public static int ic_audio_bar_4 = 2131232357;
	public static int ic_back_arrow = 2131232358;
	/**
	 * ic_camera_gray is 2131232365, a step of 7 from ic_back_arrow at 2131232358. Further steps
	 * follow: ic_chat_call_video is 2131232366, ic_close_gray 2131232369, ic_gift_empty 2131232378
	 * and ic_launcher_background 2131232383.
	 */
	public static int ic_camera_gray = 2131232365;

	public static int ic_chat_call_video = 2131232366;
	public static int ic_close_gray = 2131232369;
	public static int ic_diamond = 2131232370;
	public static int ic_download_white = 2131232371;
	public static int ic_empty_bag = 2131232372;
	public static int ic_empty_party = 2131232373;
	public static int ic_empty_state = 2131232374;
	public static int ic_empty_store = 2131232375;
	public static int ic_gift_empty = 2131232378;
	public static int ic_home_red_circle = 2131232379;
	public static int ic_invite_to_mic = 2131232380;
	public static int ic_invite_to_mic_gray = 2131232381;
	public static int ic_launcher_background = 2131232383;
	public static int ic_launcher_foreground = 2131232384;
	/**
	 * ic_music_add_orange is 2131232393, nine above ic_launcher_foreground at 2131232384.
	 */
	public static int ic_music_add_orange = 2131232393;
	public static int ic_music_check_orange = 2131232394;
	public static int ic_music_play_dark = 2131232395;
	public static int ic_play_circle_orange = 2131232396;
	/**
	 * The player controls sort by word: next 2131232397, pause 2131232398, play 2131232399, power
	 * 2131232400, prev 2131232401, repeat 2131232402, and repeat_seleced 2131232403 as spelled. A
	 * play/pause toggle must name both fields; their values are adjacent only because pause sorts
	 * just before play.
	 */
	public static int ic_player_next = 2131232397;
	public static int ic_player_pause = 2131232398;
	public static int ic_player_play = 2131232399;
	public static int ic_player_power = 2131232400;
	public static int ic_player_prev = 2131232401;
	public static int ic_player_repeat = 2131232402;
	public static int ic_player_repeat_seleced = 2131232403;
	public static int ic_profile_placeholder = 2131232404;
	public static int ic_save_down = 2131232405;
	public static int ic_star_circle = 2131232407;
	/**
	 * Ten ic_vip pairs run from 2131232408 to 2131232427: badge, entry_effect, frame, nickname,
	 * profile_card, rank_top, take_mic, take_room, unlimited_msg and username. In each pair
	 * selected sorts before unselected, so badge is 2131232408/2131232409 and username is
	 * 2131232426/2131232427.
	 */
	public static int ic_vip_badge_selected = 2131232408;
	public static int ic_vip_badge_unselected = 2131232409;
	public static int ic_vip_entry_effect_selected = 2131232410;
	public static int ic_vip_entry_effect_unselected = 2131232411;
	public static int ic_vip_frame_selected = 2131232412;
	public static int ic_vip_frame_unselected = 2131232413;
	public static int ic_vip_nickname_selected = 2131232414;
	public static int ic_vip_nickname_unselected = 2131232415;
	public static int ic_vip_profile_card_selected = 2131232416;
	public static int ic_vip_profile_card_unselected = 2131232417;
	public static int ic_vip_rank_top_selected = 2131232418;
	public static int ic_vip_rank_top_unselected = 2131232419;
	public static int ic_vip_take_mic_selected = 2131232420;
	public static int ic_vip_take_mic_unselected = 2131232421;
	public static int ic_vip_take_room_selected = 2131232422;
	public static int ic_vip_take_room_unselected = 2131232423;
	public static int ic_vip_unlimited_msg_selected = 2131232424;
	public static int ic_vip_unlimited_msg_unselected = 2131232425;
	public static int ic_vip_username_selected = 2131232426;
	public static int ic_vip_username_unselected = 2131232427;
	public static int ic_volume_speaker = 2131232428;
	public static int icon_back_arrow = 2131232429;
	public static int icon_dialog_confirm_spend_dialog = 2131232430;
	public static int id_icon = 2131232431;
	public static int id_image = 2131232432;
	public static int id_invite_card = 2131232433;
	public static int id_invite_copy_icon = 2131232434;
	public static int id_invite_edit_box = 2131232435;
	public static int id_text_bg = 2131232436;
	public static int income_rank_card = 2131232437;
	/**
	 * The three income_rank_frame values sort by word, so one is 2131232438, three is 2131232439
	 * and two is 2131232440. A rank-ordered list must name them in its own order.
	 */
	public static int income_rank_frame_one = 2131232438;
	public static int income_rank_frame_three = 2131232439;
	public static int income_rank_frame_two = 2131232440;
	public static int income_reminder_icon = 2131232441;
	public static int income_reminder_official_button = 2131232442;
	public static int instragram_logo = 2131232443;
	public static int insufficient_dialog_bg = 2131232444;
	public static int inv_btn_disabled = 2131232445;
	public static int inv_btn_primary = 2131232446;
	public static int inv_card_bg = 2131232447;
	public static int inv_pill_dim = 2131232448;
	public static int inv_row_bg = 2131232449;
	public static int invitation_activity_bg = 2131232450;
	public static int invitation_bonus_big_card = 2131232451;
	public static int invitation_bonus_shadow_card = 2131232452;
	/**
	 * invitation_image_1, _5 and _9 are 2131232453, 2131232454 and 2131232455. The suffixes jump
	 * by 4 while the values step by 1, so a suffix cannot serve as an offset.
	 */
	public static int invitation_image_1 = 2131232453;
	public static int invitation_image_5 = 2131232454;
	public static int invitation_image_9 = 2131232455;
	public static int invitation_page_bg = 2131232456;
	public static int invitation_template_dialog_bg = 2131232457;
	public static int invite_now_button = 2131232458;
	public static int invite_tab_bg = 2131232459;
	public static int invite_tab_selected = 2131232460;
	public static int invite_template_card = 2131232461;
	/**
	 * invite_template_semple_image_1 to _4 run from 2131232462 to 2131232465, that is 2131232461 +
	 * n.
	 */
	public static int invite_template_semple_image_1 = 2131232462;
	public static int invite_template_semple_image_2 = 2131232463;
	public static int invite_template_semple_image_3 = 2131232464;
	public static int invite_template_semple_image_4 = 2131232465;
	public static int invite_template_share_button = 2131232466;
	public static int jar = 2131232467;
	public static int join_fun_club_bottom_sheet_bg = 2131232468;
	public static int join_fun_club_to_enjoy_previlege = 2131232469;
	public static int join_live_button = 2131232470;
	public static int joined_card = 2131232471;
	public static int joined_card_2 = 2131232472;
	public static int king_frame = 2131232473;
	public static int king_image = 2131232474;
	public static int king_package_card = 2131232475;
	/**
	 * king_package_image_1 to _3 hold 2131232476 to 2131232478. The similar vip_package_image and
	 * vvip_package_image runs are separate, starting at 2131233393 and 2131233424.
	 */
	public static int king_package_image_1 = 2131232476;
	public static int king_package_image_2 = 2131232477;
	public static int king_package_image_3 = 2131232478;
	public static int king_tropy = 2131232479;
	public static int kyc_edittext_bg = 2131232480;
	public static int kyc_image = 2131232481;
	public static int kyc_upload_bg = 2131232482;
	public static int kyc_upload_image = 2131232483;
	/**
	 * language_check_off is 2131232484 and language_check_on is 2131232485; off sorts before on.
	 */
	public static int language_check_off = 2131232484;
	public static int language_check_on = 2131232485;
	public static int language_confirm_button = 2131232486;
	public static int language_radio_check = 2131232487;
	public static int last_used_icon = 2131232488;
	public static int lb_podium_arch_first = 2131232489;
	public static int lb_podium_arch_side = 2131232490;
	public static int lb_sheet_bg = 2131232491;
	public static int lb_tag_chip_bg = 2131232492;
	public static int leaf_image = 2131232493;
	public static int leave_comment_card = 2131232494;
	public static int leave_comment_image = 2131232495;
	public static int left_arrow = 2131232496;
	public static int left_arrow_2 = 2131232497;
	public static int level_badge_bg = 2131232498;
	public static int level_bottom_red_card = 2131232499;
	public static int level_bottom_shadow_card = 2131232500;
	public static int level_bottom_top_up_button = 2131232501;
	public static int level_chip_bg = 2131232502;
	public static int level_orange_bottom_button = 2131232503;
	public static int level_orange_bottom_button_image = 2131232504;
	public static int level_orange_button = 2131232505;
	public static int level_orange_button_icon = 2131232506;
	public static int level_priv_cs_icon = 2131232507;
	public static int level_priv_diamond_icon = 2131232508;
	public static int level_priv_entrance_preview = 2131232509;
	public static int level_priv_entry_bar_icon = 2131232510;
	public static int level_priv_entry_bar_preview = 2131232511;
	public static int level_priv_frame_icon = 2131232512;
	public static int level_priv_frame_preview = 2131232513;
	public static int level_priv_gift_icon = 2131232514;
	public static int level_priv_gift_preview = 2131232515;
	public static int level_priv_icon_bg = 2131232516;
	public static int level_priv_room_bg_preview = 2131232517;
	public static int level_priv_theme_icon = 2131232518;
	public static int level_priv_vehicle_icon = 2131232519;
	public static int level_privilege_dialog_bg = 2131232520;
	public static int level_privilege_dot = 2131232521;
	public static int level_privilege_reward_pill = 2131232522;
	public static int level_progress = 2131232523;
	public static int level_red_button = 2131232524;
	public static int level_red_button_image = 2131232525;
	/**
	 * level_seven_image is 2131232526 and level_six_image is 2131232527, because seven sorts
	 * before six. The value order is the reverse of the numeric meaning of the words.
	 */
	public static int level_seven_image = 2131232526;
	public static int level_six_image = 2131232527;
	public static int life_time_diamond_icon = 2131232528;
	public static int life_time_diamonda_card = 2131232529;
	public static int like_icon = 2131232530;
	public static int link_invite_report_icon = 2131232531;
	public static int live_bacground = 2131232532;
	public static int live_call_icon = 2131232533;
	public static int live_card = 2131232534;
	public static int live_data_card_4 = 2131232535;
	public static int live_entry_animation_card = 2131232536;
	public static int live_game_bubble_bg = 2131232537;
	public static int live_image = 2131232538;
	public static int live_pill_bg = 2131232539;
	public static int live_room_line = 2131232540;
	public static int live_room_play_icon = 2131232541;
	public static int live_seat_badge_bg = 2131232542;
	public static int live_seat_bg = 2131232543;
	public static int live_seat_speaking = 2131232544;
	public static int live_streaming_as_viewer_bg = 2131232545;
	public static int live_streaming_clock_icon = 2131232546;
	public static int live_streaming_ranking_top_1_bg = 2131232547;
	public static int live_streaming_ranking_top_2_bg = 2131232548;
	public static int live_streaming_ranking_top_3_bg = 2131232549;
	public static int live_task_level_image = 2131232550;
	public static int live_time_camera_icon = 2131232551;
	public static int live_tool_beauty = 2131232552;
	/**
	 * The live_tool off/on pairs sit next to each other: camera 2131232553/2131232554, mic
	 * 2131232558/2131232559 and speaker 2131232564/2131232565. live_tool_lock at 2131232556 and
	 * live_tool_unlock at 2131232568 are not adjacent.
	 */
	public static int live_tool_camera_off = 2131232553;
	public static int live_tool_camera_on = 2131232554;
	public static int live_tool_circle_bg = 2131232555;
	public static int live_tool_lock = 2131232556;
	public static int live_tool_magic = 2131232557;
	public static int live_tool_mic_off = 2131232558;
	public static int live_tool_mic_on = 2131232559;
	public static int live_tool_minimize = 2131232560;
	public static int live_tool_music = 2131232561;
	public static int live_tool_pk_requests = 2131232562;
	public static int live_tool_share = 2131232563;
	public static int live_tool_speaker_off = 2131232564;
	public static int live_tool_speaker_on = 2131232565;
	public static int live_tool_store = 2131232566;
	public static int live_tool_switch_camera = 2131232567;
	public static int live_tool_unlock = 2131232568;
	public static int livestream_joine_user_image_1 = 2131232569;
	public static int livestream_joine_user_image_2 = 2131232570;
	/**
	 * livestream_rewad_image_1 to _3 and livestream_reward_image_4 to _6 form one unbroken run
	 * from 2131232571 to 2131232576, even though the first three names lack the letter r. A loop
	 * over n from 1 to 6 cannot build the names with one pattern.
	 */
	public static int livestream_rewad_image_1 = 2131232571;
	public static int livestream_rewad_image_2 = 2131232572;
	public static int livestream_rewad_image_3 = 2131232573;
	public static int livestream_reward_image_4 = 2131232574;
	public static int livestream_reward_image_5 = 2131232575;
	public static int livestream_reward_image_6 = 2131232576;
	public static int location_image = 2131232577;
	public static int lock_icon = 2131232578;
	public static int lock_icone = 2131232579;
	public static int lock_image = 2131232580;
	public static int lock_room_dialog_bg = 2131232581;
	public static int lock_room_dialog_image = 2131232582;
	public static int log_out_image = 2131232583;
	public static int login_screen_card = 2131232584;
	public static int logout_icon = 2131232585;
	public static int lose_icon = 2131232586;
	public static int love_icon = 2131232587;
	/**
	 * lucky_box_card_1 to _4 hold 2131232588 to 2131232591. The lucky_box icons at 2131232592 to
	 * 2131232594 follow because clock, coin and gift sort after card.
	 */
	public static int lucky_box_card_1 = 2131232588;
	public static int lucky_box_card_2 = 2131232589;
	public static int lucky_box_card_3 = 2131232590;
	public static int lucky_box_card_4 = 2131232591;
	public static int lucky_box_clock_icon = 2131232592;
	public static int lucky_box_coin = 2131232593;
	public static int lucky_box_gift_icon = 2131232594;

	/**
	 * This field's 2131232630 is 36 above lucky_box_gift_icon at 2131232594, and medal_gift_icon
	 * below it is 2131232676, another 46 higher. Neighbouring fields here are far apart in value.
	 */
	public static int main_activity_bottom_navigation_bg = 2131232630;

	public static int medal_gift_icon = 2131232676;
	public static int medal_text_bg = 2131232677;
	public static int message_image = 2131232678;

	// Message tab drawables
	public static int message_tab_deselected = 2131232679;
	/**
	 * message_tab_selected is 2131232680, one above message_tab_deselected at 2131232679, which
	 * sits just above it.
	 */
	public static int message_tab_selected = 2131232680;
	public static int messanger_logo = 2131232681;
	public static int mic_icon_greedy_lion = 2131232682;
	public static int mic_image = 2131232683;
	public static int minimize_icon_game = 2131232684;
	public static int mirror_tools_icon = 2131232685;
	public static int monitor_check = 2131232686;
	public static int monitor_icon = 2131232687;
	public static int monthly_diamond_calender_icon = 2131232688;
	public static int monthly_diamond_gift_icon = 2131232689;
	public static int monthly_diamond_icon = 2131232690;
	public static int monthly_rank_icon = 2131232691;
	public static int monthly_ranking_card = 2131232692;
	public static int more_logo = 2131232693;
	/**
	 * mukut is 2131232732, a step of 39 from more_logo at 2131232693. ranking_mukut, further down,
	 * holds its own value of 2131233019.
	 */
	public static int mukut = 2131232732;

	public static int music_browse_btn_bg = 2131232733;
	public static int music_image = 2131232734;
	public static int mute_image = 2131232735;
	public static int my_account_image = 2131232736;
	public static int my_agency_bottom_card = 2131232737;
	public static int my_agency_commission_card = 2131232738;
	public static int my_agency_commission_icon = 2131232739;
	public static int my_agency_host_card = 2131232740;
	public static int my_agency_host_icon = 2131232741;
	public static int my_agency_monthly_card = 2131232742;
	public static int my_agency_top_card = 2131232743;
	public static int my_code_activity_bg = 2131232744;
	public static int my_code_bottom_card = 2131232745;
	public static int my_data_calender_icon = 2131232746;
	/**
	 * my_data_card_1 to _3 hold 2131232747 to 2131232749. my_data_calender_icon precedes them at
	 * 2131232746 because the letters cale sort before card.
	 */
	public static int my_data_card_1 = 2131232747;
	public static int my_data_card_2 = 2131232748;
	public static int my_data_card_3 = 2131232749;
	public static int my_fans_border = 2131232750;
	public static int my_friends_banner = 2131232751;
	public static int my_history_text_bg = 2131232752;
	public static int my_host_card_bg = 2131232753;
	public static int my_id_button = 2131232754;
	public static int my_level_entrance_effect_icon = 2131232755;
	public static int my_level_entry_bar_icon = 2131232756;
	public static int my_level_exclusive_customer_icon = 2131232757;
	public static int my_level_portrait_frame_icon = 2131232758;
	public static int my_level_privilege_gift_icon = 2131232759;
	public static int my_level_privilege_party_icon = 2131232760;
	public static int my_level_privilege_sticker_icon = 2131232761;
	public static int my_level_progress = 2131232762;
	public static int my_level_red_line = 2131232763;
	public static int my_level_shadow_card = 2131232764;
	public static int my_level_top_card = 2131232765;
	public static int my_level_top_card_edge = 2131232766;
	public static int my_pack_bg = 2131232767;
	public static int my_reward_big_card = 2131232768;
	public static int my_reward_daily_card = 2131232769;
	public static int my_reward_rule_line = 2131232770;
	public static int my_reward_rule_table_2 = 2131232771;
	public static int my_reward_rules_tabl = 2131232772;
	public static int my_reward_second_card = 2131232773;
	/**
	 * my_reward_selected_card_1 and _2 hold 2131232774 and 2131232775. my_rewards_selected_card,
	 * with an s, is a separate field at 2131232781, so both spellings have to be kept distinct.
	 */
	public static int my_reward_selected_card_1 = 2131232774;
	public static int my_reward_selected_card_2 = 2131232775;
	public static int my_reward_top_card = 2131232776;
	public static int my_rewards_bottom_card = 2131232777;
	public static int my_rewards_emty_box = 2131232778;
	public static int my_rewards_qr_code_icon = 2131232779;
	public static int my_rewards_recive_button = 2131232780;
	public static int my_rewards_selected_card = 2131232781;
	public static int my_rewards_top_card = 2131232782;
	public static int my_rewards_unselected_card = 2131232783;
	public static int my_svip_details_bg = 2131232784;
	public static int my_svip_details_card_bg = 2131232785;
	public static int my_task_card = 2131232786;
	public static int my_task_claim_button = 2131232787;
	public static int my_task_claimed_button = 2131232788;
	public static int my_task_go_button = 2131232789;
	/**
	 * The sixteen my_task_semple_image suffixes sort as 1, 10 to 16, then 2 to 9. image_1 is
	 * 2131232790, image_10 to _16 are 2131232781 + n (16 gives 2131232797), and image_2 to _9 are
	 * 2131232796 + n (2 gives 2131232798, 9 gives 2131232805).
	 */
	public static int my_task_semple_image_1 = 2131232790;
	public static int my_task_semple_image_10 = 2131232791;
	public static int my_task_semple_image_11 = 2131232792;
	public static int my_task_semple_image_12 = 2131232793;
	public static int my_task_semple_image_13 = 2131232794;
	public static int my_task_semple_image_14 = 2131232795;
	public static int my_task_semple_image_15 = 2131232796;
	public static int my_task_semple_image_16 = 2131232797;
	public static int my_task_semple_image_2 = 2131232798;
	public static int my_task_semple_image_3 = 2131232799;
	public static int my_task_semple_image_4 = 2131232800;
	public static int my_task_semple_image_5 = 2131232801;
	public static int my_task_semple_image_6 = 2131232802;
	public static int my_task_semple_image_7 = 2131232803;
	public static int my_task_semple_image_8 = 2131232804;
	public static int my_task_semple_image_9 = 2131232805;
	public static int my_wallet_bkash_logo = 2131232806;
	public static int my_wallet_icon = 2131232807;
	public static int my_wallet_middle_card = 2131232808;
	public static int my_wallet_selected_card = 2131232809;
	public static int my_wallet_top_card = 2131232810;
	public static int my_wallet_unselected_card = 2131232811;
	public static int native_langueage_edit_box = 2131232812;

	/**
	 * new_tag_g_l is 2131232814, two above native_langueage_edit_box at 2131232812. It sorts
	 * before news_feed_big_image because the underscore comes before s.
	 */
	public static int new_tag_g_l = 2131232814;
	public static int news_feed_big_image = 2131232815;
	public static int news_feed_card = 2131232816;
	public static int night_club_banner = 2131232817;
	public static int no_data_icon = 2131232818;
	public static int no_more_availble_image = 2131232819;
	public static int no_music_img = 2131232820;
	public static int noise_reduction = 2131232821;
	public static int normal_button = 2131232822;

	// Notification drawables
	public static int notification_circle_bg = 2131232830;
	/**
	 * notification_icon is 2131232831, notification_image 2131232833 and notification_red_dot
	 * 2131232835. Each step is 2, so adding 1 to one of them does not land on the next name.
	 */
	public static int notification_icon = 2131232831;
	public static int notification_image = 2131232833;
	public static int notification_red_dot = 2131232835;
	/**
	 * number_four_image is 2131232840, a step of 5 from notification_red_dot at 2131232835.
	 */
	public static int number_four_image = 2131232840;
	public static int number_red_bg = 2131232841;
	public static int octopass_image = 2131232842;
	public static int official_announcement_icon = 2131232843;
	public static int official_announcement_official_button = 2131232844;
	public static int official_message_card = 2131232845;
	public static int official_reseller_border = 2131232846;
	public static int official_reseller_image = 2131232847;
	public static int ok_button = 2131232848;
	public static int ok_yellow_button = 2131232849;
	public static int one_vs_one_text_bg = 2131232850;
	public static int ongoin_completed_text_bg = 2131232851;
	public static int online_banking_card = 2131232852;
	/**
	 * online_dot_offline is 2131232853 and online_dot_online is 2131232854. The presence_dot pair
	 * further down holds 2131232945 and 2131232946, so the two families are separate fields.
	 */
	public static int online_dot_offline = 2131232853;
	public static int online_dot_online = 2131232854;
	public static int online_image = 2131232855;
	public static int orange_home_image = 2131232856;
	public static int orange_number_bg = 2131232857;
	public static int pan_icon = 2131232858;
	public static int party_bacground = 2131232859;
	public static int party_follow_icon = 2131232860;
	public static int party_following_icon = 2131232861;
	public static int party_game_icon = 2131232862;
	/**
	 * party_loud_speaker_off_icon is 2131232863 and its on variant is 2131232864.
	 * party_mic_mute_icon and party_mic_unmute_icon hold 2131232866 and 2131232867.
	 */
	public static int party_loud_speaker_off_icon = 2131232863;
	public static int party_loud_speaker_on_icon = 2131232864;
	public static int party_message_icon = 2131232865;
	public static int party_mic_mute_icon = 2131232866;
	public static int party_mic_unmute_icon = 2131232867;
	public static int party_minimize_icon = 2131232868;
	public static int party_profile_image = 2131232869;
	public static int party_share_icon = 2131232870;
	public static int party_tab_bg = 2131232871;
	/**
	 * party_tab_deselected is 2131232872 and party_tab_selected is 2131232873, one apart in the
	 * usual deselected-then-selected order.
	 */
	public static int party_tab_deselected = 2131232872;
	public static int party_tab_selected = 2131232873;
	public static int party_time_area_bg = 2131232874;
	public static int party_time_icon = 2131232875;
	public static int party_time_line = 2131232876;
	public static int party_tools_icon = 2131232877;

	public static int peak_hour_text_bg = 2131232878;
	public static int pending_card_bg = 2131232879;
	public static int people_black_bg_card = 2131232880;
	public static int people_icon_2 = 2131232881;
	public static int people_image = 2131232882;
	public static int people_image_bg = 2131232883;
	public static int person_live_cover = 2131232884;
	public static int personal_decoration_semple_image = 2131232885;
	public static int persons_seat_plan = 2131232886;
	public static int phm_app_logo_text = 2131232887;
	public static int phm_login_screen_app_logo = 2131232888;
	public static int photo_cross_icon = 2131232889;
	public static int pill_blue_gradient = 2131232890;
	public static int pill_green_btn = 2131232891;
	public static int pill_outline_btn = 2131232892;
	public static int pill_red_btn = 2131232893;
	public static int pizza_icon = 2131232894;
	public static int pizza_image = 2131232895;
	public static int pizza_text = 2131232896;
	/**
	 * pk_1v1_winning_frame, at 2131232897, sorts before pk_accept_button at 2131232898 because the
	 * digit 1 has a lower character code than the letter a.
	 */
	public static int pk_1v1_winning_frame = 2131232897;

	public static int pk_accept_button = 2131232898;
	public static int pk_bar_left = 2131232899;
	public static int pk_bar_right = 2131232900;
	public static int pk_battle_box_bg = 2131232901;
	public static int pk_battle_icon = 2131232902;
	public static int pk_battles_card = 2131232903;
	public static int pk_battles_flag_icon = 2131232904;
	public static int pk_cancel_button_pill = 2131232905;
	public static int pk_chip_bg = 2131232906;
	public static int pk_clock_icon = 2131232907;
	public static int pk_close_icon = 2131232908;
	public static int pk_confirm_button = 2131232909;
	public static int pk_decline_button = 2131232910;
	/**
	 * pk_hal_vs_image is 2131232911 and pk_hall_activity_bg is 2131232912. The first sorts ahead
	 * because its underscore precedes the second name's extra l.
	 */
	public static int pk_hal_vs_image = 2131232911;

	public static int pk_hall_activity_bg = 2131232912;
	public static int pk_icon = 2131232913;
	public static int pk_icon_tools = 2131232914;
	public static int pk_invite_button = 2131232915;
	public static int pk_king_frame = 2131232916;
	public static int pk_king_image = 2131232917;
	public static int pk_logo = 2131232918;
	public static int pk_mission_background = 2131232919;
	public static int pk_mission_icon = 2131232920;
	public static int pk_mission_line = 2131232921;
	public static int pk_no_response = 2131232922;
	public static int pk_progress_bar_bg = 2131232923;
	public static int pk_random_icon = 2131232924;
	public static int pk_request_icon = 2131232925;
	public static int pk_round_icon_bg = 2131232926;
	public static int pk_search_bg = 2131232927;
	/**
	 * pk_seat_num_blue is 2131232928 and pk_seat_num_red is 2131232929. The team_pk seat
	 * backgrounds further down, blue 2131233267 and red 2131233273, are not adjacent.
	 */
	public static int pk_seat_num_blue = 2131232928;
	public static int pk_seat_num_red = 2131232929;
	public static int pk_shadow_card = 2131232930;
	public static int pk_team_icon = 2131232931;
	public static int pk_text_icon = 2131232932;
	public static int pk_type_card_bg = 2131232933;
	public static int pk_vs_icon = 2131232934;

	public static int planet_compiler_game_image = 2131232935;
	public static int platform_policy_image = 2131232936;
	public static int play_icon = 2131232937;
	public static int plus_area_bg = 2131232938;
	public static int plus_icon = 2131232939;
	public static int plus_image = 2131232940;
	public static int plus_image_greedy_lion = 2131232941;
	public static int plus_love_icon = 2131232942;
	public static int post_card = 2131232943;
	public static int post_image = 2131232944;

	/**
	 * presence_dot_offline is 2131232945. The online value sits at 2131232946 just below, even
	 * though blank lines separate the two.
	 */
	public static int presence_dot_offline = 2131232945;

	public static int presence_dot_online = 2131232946;

	public static int preview_item = 2131232947;
	public static int privacy_image = 2131232948;
	/**
	 * privileges_icon_1 to _9 hold 2131232949 to 2131232957, that is 2131232948 + n. For n = 7
	 * that gives 2131232955, matching the field.
	 */
	public static int privileges_icon_1 = 2131232949;
	public static int privileges_icon_2 = 2131232950;
	public static int privileges_icon_3 = 2131232951;
	public static int privileges_icon_4 = 2131232952;
	public static int privileges_icon_5 = 2131232953;
	public static int privileges_icon_6 = 2131232954;
	public static int privileges_icon_7 = 2131232955;
	public static int privileges_icon_8 = 2131232956;
	public static int privileges_icon_9 = 2131232957;
	public static int privileges_left_image = 2131232958;
	public static int privileges_right_image = 2131232959;
	public static int probashi_live_logo = 2131232960;

	public static int profile_admin_center_icon = 2131232961;
	public static int profile_agency_center_icon = 2131232962;
	public static int profile_bag_icon = 2131232963;
	/**
	 * profile_card_1 to _5 hold 2131232964 to 2131232968. profile_card_bg follows at 2131232969
	 * because digits sort before the letter b.
	 */
	public static int profile_card_1 = 2131232964;
	public static int profile_card_2 = 2131232965;
	public static int profile_card_3 = 2131232966;
	public static int profile_card_4 = 2131232967;
	public static int profile_card_5 = 2131232968;
	public static int profile_card_bg = 2131232969;
	public static int profile_complete_progress = 2131232970;
	public static int profile_fragment_bg = 2131232971;
	public static int profile_fragment_card = 2131232972;
	public static int profile_frame = 2131232973;
	public static int profile_help_and_feedback_icon = 2131232974;
	public static int profile_history_image = 2131232975;
	public static int profile_host_center_icon = 2131232976;
	public static int profile_icon_greedy_lion = 2131232977;
	public static int profile_image = 2131232978;
	/**
	 * profile_image_deselected is 2131232979 and profile_image_selected is 2131232980. The plain
	 * profile_image just above holds 2131232978.
	 */
	public static int profile_image_deselected = 2131232979;
	public static int profile_image_selected = 2131232980;
	public static int profile_invite_friends_icon = 2131232981;

	public static int profile_my_data_icon = 2131232982;
	public static int profile_my_level_icon = 2131232983;
	public static int profile_my_reward_icon = 2131232984;
	public static int profile_my_task_icon = 2131232985;
	public static int profile_my_wallet_icon = 2131232986;
	public static int profile_pen_icon = 2131232987;
	public static int profile_photo_card = 2131232988;
	public static int profile_photo_red_sign = 2131232989;
	public static int profile_seller_center_icon = 2131232990;
	public static int profile_settings_icon = 2131232991;
	public static int profile_sheet_add_friend_icon = 2131232992;
	public static int profile_sheet_btn_dark = 2131232993;
	/**
	 * profile_sheet_btn_follow is 2131232994 and profile_sheet_btn_unfollow is 2131232995. The
	 * icon pair is apart: profile_sheet_follow_icon is 2131232998 and profile_sheet_unfollow_icon
	 * is 2131233005.
	 */
	public static int profile_sheet_btn_follow = 2131232994;
	public static int profile_sheet_btn_unfollow = 2131232995;
	public static int profile_sheet_close_icon = 2131232996;
	public static int profile_sheet_diamond_pill = 2131232997;
	public static int profile_sheet_follow_icon = 2131232998;
	public static int profile_sheet_friends_icon = 2131232999;
	public static int profile_sheet_info_icon = 2131233000;
	public static int profile_sheet_message_icon = 2131233001;
	public static int profile_sheet_request_sent_icon = 2131233002;
	public static int profile_sheet_round_btn_bg = 2131233003;
	public static int profile_sheet_star_pill = 2131233004;
	public static int profile_sheet_unfollow_icon = 2131233005;
	public static int profile_star_image = 2131233006;
	public static int profile_store_icon = 2131233007;
	public static int profile_top_up_card = 2131233008;
	public static int profile_total_star_card = 2131233009;

	public static int progress_my_data_audio = 2131233010;
	public static int progress_my_data_live = 2131233011;
	public static int pumkin_game_image = 2131233012;

	public static int quiection_image = 2131233013;
	public static int rank_bg = 2131233014;
	public static int rank_image = 2131233015;
	/**
	 * rank_number_1 to _3 run from 2131233016 to 2131233018, that is 2131233015 + n.
	 */
	public static int rank_number_1 = 2131233016;
	public static int rank_number_2 = 2131233017;
	public static int rank_number_3 = 2131233018;
	public static int ranking_mukut = 2131233019;
	public static int recharge_bdt_bg = 2131233020;
	public static int recharge_bg = 2131233021;
	public static int recharge_image = 2131233022;

	public static int red_camera_image = 2131233023;
	public static int red_circle_icon = 2131233024;
	public static int red_coin_icon = 2131233025;
	public static int red_color_diamond_icon = 2131233026;
	public static int red_color_lock_icon = 2131233027;
	public static int red_cross_icon = 2131233028;
	public static int red_like_image = 2131233029;
	public static int red_star_icon = 2131233030;

	public static int regular_live_middle_card = 2131233031;
	public static int reguler_live_icon = 2131233032;
	public static int reload_icon = 2131233033;
	public static int remove_text_button = 2131233034;
	public static int report_card_2 = 2131233035;
	public static int report_chip_normal = 2131233036;
	public static int report_chip_selected = 2131233037;
	/**
	 * report_reason_card_1 is 2131233038, while report_reason_card_report_1 to _4 are separate
	 * fields at 2131233039 to 2131233042. The extra report segment makes each of these a distinct
	 * field.
	 */
	public static int report_reason_card_1 = 2131233038;
	public static int report_reason_card_report_1 = 2131233039;
	public static int report_reason_card_report_2 = 2131233040;
	public static int report_reason_card_report_3 = 2131233041;
	public static int report_reason_card_report_4 = 2131233042;
	public static int request_badge_bg = 2131233043;
	public static int reseller_edit_box = 2131233044;
	public static int reward_bottom_round_bg = 2131233045;
	public static int reward_clock_image = 2131233046;

	public static int reward_daily_bg = 2131233047;

	public static int reward_party_icon = 2131233048;
	public static int right_arrow = 2131233049;
	public static int right_arrow_2 = 2131233050;
	public static int right_arrow_greedy_lion = 2131233051;
	public static int right_arrow_icon = 2131233052;
	public static int room_lock_bs_icon = 2131233053;
	public static int room_lock_buy_now_bg = 2131233054;

	public static int room_lock_confirm_bg = 2131233055;
	public static int room_lock_edit_text_bg = 2131233056;
	public static int room_lock_glass_bg = 2131233057;
	public static int room_lock_icon = 2131233058;
	public static int room_lock_input_bg = 2131233059;

	public static int room_lock_reason_bg = 2131233060;

	public static int room_lock_sheet_bg = 2131233061;
	public static int room_lock_unlock_btn_bg = 2131233062;
	public static int round_and_result_btm_sht_bg = 2131233063;
	public static int round_bangladesh_flag = 2131233064;
	public static int round_cemera_icon = 2131233065;
	public static int round_gender_image = 2131233066;
	public static int rounded_top_background = 2131233067;
	public static int rounded_top_background_dark = 2131233068;
	/**
	 * rule_description_semple_image_1 to _4 hold 2131233069 to 2131233072, that is 2131233068 + n.
	 */
	public static int rule_description_semple_image_1 = 2131233069;
	public static int rule_description_semple_image_2 = 2131233070;
	public static int rule_description_semple_image_3 = 2131233071;
	public static int rule_description_semple_image_4 = 2131233072;
	public static int ruleicon = 2131233073;
	public static int salad_icon = 2131233074;
	public static int salad_image = 2131233075;
	public static int salad_text = 2131233076;
	/**
	 * sample_profile is 2131233077 and sample_profile_img is 2131233078. These are two fields, so
	 * dropping the _img suffix gives a different value.
	 */
	public static int sample_profile = 2131233077;

	public static int sample_profile_img = 2131233078;

	public static int save_icon = 2131233079;
	public static int say_hi_bacground = 2131233080;
	public static int say_hi_image = 2131233081;
	public static int search_bottom_sheet_bg = 2131233082;
	public static int search_box_cross_icon = 2131233083;
	public static int search_edit_box = 2131233084;

	public static int search_icon = 2131233085;
	public static int search_image = 2131233086;
	// Seats
	public static int seat_badge_bg = 2131233087;
	/**
	 * The four seat_border values sort as idle 2131233088, idle_pip 2131233089, speaking
	 * 2131233090 and speaking_pip 2131233091, each plain name before its _pip form.
	 */
	public static int seat_border_idle = 2131233088;
	public static int seat_border_idle_pip = 2131233089;
	public static int seat_border_speaking = 2131233090;
	public static int seat_border_speaking_pip = 2131233091;
	public static int seat_cell_bg = 2131233092;
	public static int seat_empty_bg = 2131233093;
	public static int seat_image_2 = 2131233094;
	public static int seat_image_3 = 2131233095;
	public static int seat_image_boarder = 2131233096;
	public static int seat_info_pill_bg = 2131233097;
	public static int seat_mic_icon = 2131233098;
	/**
	 * seat_option_locked_bg is 2131233099 and seat_option_unlocked_bg is 2131233100.
	 */
	public static int seat_option_locked_bg = 2131233099;
	public static int seat_option_unlocked_bg = 2131233100;
	/**
	 * seat_plan_1_settings to seat_plan_4_settings hold 2131233101 to 2131233104, and
	 * seat_plan_img_party_1 to _4 follow directly, so img_party_n = n_settings + 4. For n = 2
	 * those are 2131233102 and 2131233106.
	 */
	public static int seat_plan_1_settings = 2131233101;
	public static int seat_plan_2_settings = 2131233102;
	public static int seat_plan_3_settings = 2131233103;
	public static int seat_plan_4_settings = 2131233104;
	public static int seat_plan_img_party_1 = 2131233105;
	public static int seat_plan_img_party_2 = 2131233106;
	public static int seat_plan_img_party_3 = 2131233107;
	public static int seat_plan_img_party_4 = 2131233108;
	public static int seat_plan_lock_setting = 2131233109;
	public static int seat_speaking_ring = 2131233110;
	public static int seat_tools_icon = 2131233111;
	/**
	 * seats_lock_boarder is 2131233112 and its _selected variant is 2131233113. The plain name
	 * sorts first because it is the shorter prefix.
	 */
	public static int seats_lock_boarder = 2131233112;
	public static int seats_lock_boarder_selected = 2131233113;
	public static int second_counter_bg = 2131233114;
	public static int seekbar_bg = 2131233115;
	public static int selct_pk_time_five_minute_text_bg = 2131233116;
	public static int selected_circle_bg = 2131233117;
	public static int selected_gift_area_border = 2131233118;
	/**
	 * The ten selector_vip entries, 2131233119 to 2131233128, use the same ten suffixes as the
	 * ic_vip selected/unselected pairs, in the same order. Each selector value is its own field,
	 * separate from both ic_vip values of that suffix.
	 */
	public static int selector_vip_badge = 2131233119;
	public static int selector_vip_entry_effect = 2131233120;
	public static int selector_vip_frame = 2131233121;
	public static int selector_vip_nickname = 2131233122;
	public static int selector_vip_profile_card = 2131233123;
	public static int selector_vip_rank_top = 2131233124;
	public static int selector_vip_take_mic = 2131233125;
	public static int selector_vip_take_room = 2131233126;
	public static int selector_vip_unlimited_msg = 2131233127;
	public static int selector_vip_username = 2131233128;
	public static int send_and_buy_text_bg = 2131233129;
	public static int send_button = 2131233130;
	public static int send_gift_bottom_sheet_bg_1 = 2131233131;
	public static int send_gift_bottom_sheet_bg_2 = 2131233132;
	public static int send_gift_bottom_sheet_selected_card = 2131233133;
	public static int sent_button = 2131233134;
	public static int settings_log_out_button = 2131233135;
	public static int settings_row_bg = 2131233136;
	public static int settings_shadow_card = 2131233137;
	public static int share_app_image = 2131233138;
	public static int share_card = 2131233139;
	public static int share_icon = 2131233140;
	public static int share_icon_greedy_lion = 2131233141;
	public static int share_image = 2131233142;
	public static int shimmer_block = 2131233143;
	public static int shimmer_circle = 2131233144;
	public static int shimmer_circle_bg = 2131233145;
	public static int shimmer_rect_bg = 2131233146;
	public static int shimmer_task_piece = 2131233147;
	public static int shimmer_task_pill = 2131233148;
	/**
	 * The eleven shinning_star_image suffixes sort as 1, 10, 11, then 2 to 9. image_1 is
	 * 2131233149, image_10 and _11 are 2131233140 + n, and image_2 to _9 are 2131233150 + n (2
	 * gives 2131233152, 9 gives 2131233159).
	 */
	public static int shinning_star_image_1 = 2131233149;
	public static int shinning_star_image_10 = 2131233150;
	public static int shinning_star_image_11 = 2131233151;
	public static int shinning_star_image_2 = 2131233152;
	public static int shinning_star_image_3 = 2131233153;
	public static int shinning_star_image_4 = 2131233154;
	public static int shinning_star_image_5 = 2131233155;
	public static int shinning_star_image_6 = 2131233156;
	public static int shinning_star_image_7 = 2131233157;
	public static int shinning_star_image_8 = 2131233158;
	public static int shinning_star_image_9 = 2131233159;
	public static int snapchat_logo = 2131233160;
	public static int sort_priority_image = 2131233161;
	public static int space_adventure_game_image = 2131233162;
	/**
	 * speaking_ripple_ring_1 to _3 hold 2131233163 to 2131233165, that is 2131233162 + n.
	 */
	public static int speaking_ripple_ring_1 = 2131233163;
	public static int speaking_ripple_ring_2 = 2131233164;
	public static int speaking_ripple_ring_3 = 2131233165;
	/**
	 * special_icon_image_1 to _7 hold 2131233166 to 2131233172, and special_medal_image_1 to _6
	 * follow at 2131233173 to 2131233178. So medal_n = icon_n + 7 for n from 1 to 6.
	 */
	public static int special_icon_image_1 = 2131233166;
	public static int special_icon_image_2 = 2131233167;
	public static int special_icon_image_3 = 2131233168;
	public static int special_icon_image_4 = 2131233169;
	public static int special_icon_image_5 = 2131233170;
	public static int special_icon_image_6 = 2131233171;
	public static int special_icon_image_7 = 2131233172;
	public static int special_medal_image_1 = 2131233173;
	public static int special_medal_image_2 = 2131233174;
	public static int special_medal_image_3 = 2131233175;
	public static int special_medal_image_4 = 2131233176;
	public static int special_medal_image_5 = 2131233177;
	public static int special_medal_image_6 = 2131233178;
	/**
	 * The six speed_rank names sort by road word, not by any ranking: bumpy 2131233179, desert
	 * 2131233180, dirt 2131233181, expressway 2131233182, highway 2131233183 and potholes
	 * 2131233184.
	 */
	public static int speed_rank_bumpy = 2131233179;
	public static int speed_rank_desert = 2131233180;
	public static int speed_rank_dirt = 2131233181;
	public static int speed_rank_expressway = 2131233182;
	public static int speed_rank_highway = 2131233183;
	public static int speed_rank_potholes = 2131233184;
	/**
	 * spin_icon_img_1 to _8 hold 2131233185 to 2131233192, and spin_img_1 to _8 follow at
	 * 2131233193 to 2131233200, so spin_img_n = spin_icon_img_n + 8. Neither run shares values
	 * with adv_spin_img_1 to _8 at the top of the list.
	 */
	public static int spin_icon_img_1 = 2131233185;
	public static int spin_icon_img_2 = 2131233186;
	public static int spin_icon_img_3 = 2131233187;
	public static int spin_icon_img_4 = 2131233188;
	public static int spin_icon_img_5 = 2131233189;
	public static int spin_icon_img_6 = 2131233190;
	public static int spin_icon_img_7 = 2131233191;
	public static int spin_icon_img_8 = 2131233192;
	public static int spin_img_1 = 2131233193;
	public static int spin_img_2 = 2131233194;
	public static int spin_img_3 = 2131233195;
	public static int spin_img_4 = 2131233196;
	public static int spin_img_5 = 2131233197;
	public static int spin_img_6 = 2131233198;
	public static int spin_img_7 = 2131233199;
	public static int spin_img_8 = 2131233200;
	public static int spin_wheel_game_image = 2131233201;
	public static int squar_like_icon = 2131233202;
	public static int square_gender_icon = 2131233203;
	public static int square_gender_icon_bg = 2131233204;
	public static int square_love_icon = 2131233205;
	public static int star_icon = 2131233206;
	public static int star_image = 2131233207;
	public static int star_image_bg = 2131233208;
	public static int star_team_pk_button = 2131233209;
	public static int star_team_pk_dialog_bg = 2131233210;
	public static int star_team_pk_dialog_cross_image = 2131233211;
	public static int star_team_pk_dialog_hand_image = 2131233212;

	public static int star_yellow_bg = 2131233213;
	public static int store_buy_btn_bg = 2131233214;
	public static int store_buy_now_bg = 2131233215;
	public static int store_clock_icon = 2131233216;
	public static int store_down_arrow = 2131233217;
	public static int store_grid_card_bg = 2131233218;
	public static int store_play_icon = 2131233219;
	public static int store_tab_indicator = 2131233220;
	public static int submit_card = 2131233221;
	public static int supa_image = 2131233222;
	public static int support_image = 2131233223;
	public static int svip_bottom_sheet_bg = 2131233224;
	public static int svip_bottom_sheet_box = 2131233225;
	public static int svip_circle_gold_border = 2131233226;
	public static int svip_circle_transparent = 2131233227;
	public static int svip_exclusive_frame_image = 2131233228;
	public static int svip_exclusive_mounts = 2131233229;
	public static int svip_header_image = 2131233230;
	public static int svip_image_1 = 2131233231;
	public static int svip_image_2 = 2131233232;
	public static int svip_personal_decoration_image = 2131233233;
	public static int svip_privilege_box_bg_2 = 2131233234;
	public static int svip_room_frame_image = 2131233235;

	public static int svip_rules_activity_bg = 2131233236;
	/**
	 * svip_rules_image_1 to _4 hold 2131233237 to 2131233240, that is 2131233236 + n.
	 */
	public static int svip_rules_image_1 = 2131233237;
	public static int svip_rules_image_2 = 2131233238;
	public static int svip_rules_image_3 = 2131233239;
	public static int svip_rules_image_4 = 2131233240;
	/**
	 * The four svip_speciaal names hold 2131233241 to 2131233244. The
	 * svip_special_badge_semple_image run below is spelled differently and begins at 2131233245.
	 */
	public static int svip_speciaal_badge_image = 2131233241;
	public static int svip_speciaal_icon_image = 2131233242;
	public static int svip_speciaal_profile_page_image = 2131233243;
	public static int svip_speciaal_room_image = 2131233244;
	/**
	 * svip_special_badge_semple_image_1 to _9 hold 2131233245 to 2131233253, that is 2131233244 +
	 * n. For n = 5 that gives 2131233249, matching the field.
	 */
	public static int svip_special_badge_semple_image_1 = 2131233245;
	public static int svip_special_badge_semple_image_2 = 2131233246;
	public static int svip_special_badge_semple_image_3 = 2131233247;
	public static int svip_special_badge_semple_image_4 = 2131233248;
	public static int svip_special_badge_semple_image_5 = 2131233249;
	public static int svip_special_badge_semple_image_6 = 2131233250;
	public static int svip_special_badge_semple_image_7 = 2131233251;
	public static int svip_special_badge_semple_image_8 = 2131233252;
	public static int svip_special_badge_semple_image_9 = 2131233253;
	public static int svip_special_medal_image = 2131233254;
	public static int svip_yellow_border = 2131233255;
	public static int switch_camera_tools = 2131233256;
	public static int system_message_icon = 2131233257;
	public static int system_message_official_button = 2131233258;

	/**
	 * tab_pill_selected is 2131233259 and tab_pill_unselected is 2131233260. Here selected comes
	 * first because unselected begins with u.
	 */
	public static int tab_pill_selected = 2131233259;
	public static int tab_pill_unselected = 2131233260;
	public static int tab_selected_gradient = 2131233261;
	public static int tab_selected_underline = 2131233262;

	public static int tag_icon = 2131233263;
	/**
	 * tag_item_selected_bg is 2131233264 and tag_item_unselected_bg is 2131233265, in the same
	 * selected-then-unselected order.
	 */
	public static int tag_item_selected_bg = 2131233264;
	public static int tag_item_unselected_bg = 2131233265;
	public static int task_reward_text_bg = 2131233266;
	public static int team_pk_blue_seat_bg = 2131233267;
	public static int team_pk_dialog_bg = 2131233268;
	public static int team_pk_dialog_hand_image = 2131233269;
	public static int team_pk_minutes_text_bg = 2131233270;
	public static int team_pk_minutes_text_bg_2 = 2131233271;
	public static int team_pk_okay_text_bg = 2131233272;
	public static int team_pk_red_seat_bg = 2131233273;
	public static int team_pk_rules_dialog_bg = 2131233274;
	public static int team_pk_text_bg = 2131233275;
	public static int team_red_blue_border = 2131233276;
	public static int telegram_logo = 2131233277;
	public static int ten_minute_button = 2131233278;
	public static int term_image = 2131233279;
	public static int test_entry_bar_icon = 2131233280;
	/**
	 * text_bg is 2131233282, a step of 2 from test_entry_bar_icon at 2131233280.
	 * test_entry_bar_icon and game_test_entry_bar_icon at 2131232238 are separate fields.
	 */
	public static int text_bg = 2131233282;
	public static int text_copy_icon = 2131233283;
	public static int theme_image = 2131233284;
	public static int themes_buy_card = 2131233285;
	public static int themes_card = 2131233286;
	public static int themes_diamond_image = 2131233287;
	/**
	 * themes_semple_image_1 to _3 hold 2131233288 to 2131233290.
	 */
	public static int themes_semple_image_1 = 2131233288;
	public static int themes_semple_image_2 = 2131233289;
	public static int themes_semple_image_3 = 2131233290;
	public static int three_dot_icon = 2131233291;
	public static int tips_icon = 2131233292;
	/**
	 * tips_img_1 to _4 hold 2131233293 to 2131233296, and top_1_badge below them starts at
	 * 2131233299, a step of 3.
	 */
	public static int tips_img_1 = 2131233293;
	public static int tips_img_2 = 2131233294;
	public static int tips_img_3 = 2131233295;

	public static int tips_img_4 = 2131233296;

	/**
	 * top_1_badge to top_3_badge hold 2131233299 to 2131233301, so top_n_badge = 2131233298 + n.
	 * The top_fan_badge_1 to _3 run further down holds 2131233304 to 2131233306.
	 */
	public static int top_1_badge = 2131233299;
	public static int top_2_badge = 2131233300;

	public static int top_3_badge = 2131233301;
	public static int top_agency_card = 2131233302;
	public static int top_audio_image = 2131233303;
	public static int top_fan_badge_1 = 2131233304;
	public static int top_fan_badge_2 = 2131233305;
	public static int top_fan_badge_3 = 2131233306;
	public static int top_fan_badge_bg = 2131233307;
	public static int top_gift_bacground_card = 2131233308;
	/**
	 * top_gift_frame_1 to _3 hold 2131233309 to 2131233311, that is 2131233308 + n.
	 */
	public static int top_gift_frame_1 = 2131233309;
	public static int top_gift_frame_2 = 2131233310;
	public static int top_gift_frame_3 = 2131233311;
	public static int top_gift_selected_card = 2131233312;

	public static int top_gifters_fragment_bg = 2131233313;
	public static int top_gifters_main_card = 2131233314;

	public static int top_hosts_card = 2131233315;
	public static int top_rank_dialog_image = 2131233316;
	/**
	 * top_supporter_top_gredient_bg_1 to _3 hold 2131233317 to 2131233319, with the names used
	 * exactly as spelled.
	 */
	public static int top_supporter_top_gredient_bg_1 = 2131233317;
	public static int top_supporter_top_gredient_bg_2 = 2131233318;
	public static int top_supporter_top_gredient_bg_3 = 2131233319;
	public static int top_up_balance_card = 2131233320;
	public static int top_up_icon_tile = 2131233321;
	public static int top_up_method_card = 2131233322;
	public static int top_user_profile_bg = 2131233323;
	public static int topup_bg_with_diamond = 2131233324;
	public static int troffee_icon_no_1 = 2131233325;
	public static int trophy = 2131233326;
	public static int true_text_bg = 2131233327;
	public static int twelbe_seat_image_1 = 2131233328;
	public static int twelbe_seat_image_2 = 2131233329;
	public static int twitter_logo = 2131233330;

	public static int type_here_edit_text_bg = 2131233331;

	/**
	 * uk_flag is 2131233351, a step of 20 from type_here_edit_text_bg at 2131233331.
	 */
	public static int uk_flag = 2131233351;
	public static int unblock_dialog_bg = 2131233352;
	public static int unlimited_messages_dialog_image = 2131233353;
	public static int unread_badge = 2131233354;
	public static int up_arrow = 2131233355;
	public static int up_card = 2131233356;
	public static int upload_template_icon = 2131233357;
	public static int user_id_card = 2131233358;
	public static int user_profile_bottom_sheet_bg = 2131233359;
	public static int user_profile_card_2_image = 2131233360;
	public static int user_profile_copy_icon = 2131233361;
	public static int user_rank_card_bg = 2131233362;
	public static int username_dialog_image = 2131233363;
	public static int users_diamond_card = 2131233364;
	public static int users_star_card = 2131233365;
	public static int vehicle_dialog_image = 2131233366;
	public static int verified_seller = 2131233367;
	public static int verify_dialog_card = 2131233368;
	public static int verify_your_account_card = 2131233369;
	public static int verify_your_account_icon = 2131233370;
	public static int vertical_three_doth_image = 2131233371;
	public static int victory_icon = 2131233372;
	public static int video_image = 2131233373;
	public static int video_live_card = 2131233374;
	public static int video_live_image = 2131233375;
	public static int video_overlay_shade = 2131233376;
	public static int view_all_image = 2131233377;
	public static int view_analytics_card = 2131233378;
	// Viewer bottom sheet
	public static int viewer_bottom_sheet_bg = 2131233379;
	public static int viewrs_all_image = 2131233380;
	public static int views_action_off_bg = 2131233381;
	public static int views_action_on_bg = 2131233382;
	public static int vip_badge_image = 2131233383;
	public static int vip_bottom_area_bg = 2131233384;
	public static int vip_bottom_sheet_bg = 2131233385;
	public static int vip_card_1 = 2131233386;
	public static int vip_card_icon = 2131233387;
	public static int vip_exclusive_image = 2131233388;
	public static int vip_frame = 2131233389;
	public static int vip_header_image = 2131233390;
	public static int vip_image = 2131233391;
	// VIP Package drawables
	public static int vip_package_card = 2131233392;
	/**
	 * vip_package_image_1 to _3 hold 2131233393 to 2131233395, just after vip_package_card at
	 * 2131233392. The vvip_package_image_1 to _3 run below is separate, at 2131233424 to
	 * 2131233426.
	 */
	public static int vip_package_image_1 = 2131233393;
	public static int vip_package_image_2 = 2131233394;
	public static int vip_package_image_3 = 2131233395;
	public static int visa_master_card = 2131233396;
	public static int voice_card = 2131233397;
	public static int voice_room_copy_lock_image = 2131233398;
	public static int voice_room_cross_image = 2131233399;
	/**
	 * voice_room_frame_image_1 to _3 hold 2131233400 to 2131233402, that is 2131233399 + n.
	 */
	public static int voice_room_frame_image_1 = 2131233400;
	public static int voice_room_frame_image_2 = 2131233401;
	public static int voice_room_frame_image_3 = 2131233402;
	public static int voice_room_gift_image = 2131233403;
	/**
	 * voice_room_lock_image is 2131233404 and voice_room_unlock_image is 2131233415. The lock and
	 * unlock values are 11 apart, with other voice_room names between them.
	 */
	public static int voice_room_lock_image = 2131233404;
	public static int voice_room_love_image = 2131233405;
	public static int voice_room_mic_image = 2131233406;
	/**
	 * voice_room_mic_image_unmute, at 2131233407, sits one above voice_room_mic_image.
	 * voice_room_mute is a different field at 2131233409.
	 */
	public static int voice_room_mic_image_unmute = 2131233407;
	public static int voice_room_music_image = 2131233408;
	public static int voice_room_mute = 2131233409;
	public static int voice_room_pk_image = 2131233410;
	public static int voice_room_seat_image = 2131233411;
	public static int voice_room_settings_image = 2131233412;
	public static int voice_room_share_image = 2131233413;

	public static int voice_room_top_profile_bg = 2131233414;

	public static int voice_room_unlock_image = 2131233415;
	public static int voice_room_whatsup_image = 2131233416;

	public static int voiceroom_activity_bg = 2131233417;
	public static int voiceroom_mic_border = 2131233418;
	public static int volume_off_icon = 2131233419;
	public static int volume_up_icon = 2131233420;
	public static int vs_plus_image = 2131233421;
	public static int vvip_image = 2131233422;
	public static int vvip_package_card = 2131233423;
	public static int vvip_package_image_1 = 2131233424;
	public static int vvip_package_image_2 = 2131233425;

	public static int vvip_package_image_3 = 2131233426;

	public static int waiting_cross_image = 2131233427;
	public static int waiting_right_arrow_image = 2131233428;
	public static int wallet_bg = 2131233429;
	/**
	 * wallet_item_deselected_bg is 2131233430 and wallet_item_selected_bg is 2131233431.
	 */
	public static int wallet_item_deselected_bg = 2131233430;
	public static int wallet_item_selected_bg = 2131233431;
	public static int warning_icon = 2131233432;
	public static int warning_icon_bg = 2131233433;
	public static int whatsapp_border = 2131233434;
	public static int whatsapp_image = 2131233435;
	public static int whatsapp_logo = 2131233436;
	public static int white_color_gender_icon = 2131233437;
	public static int white_color_novideo_icone = 2131233438;
	public static int white_color_video_icone = 2131233439;
	public static int white_dialog_bg = 2131233440;
	public static int wild_game_image = 2131233441;
	public static int win_card_bg_g_l = 2131233442;
	public static int win_rate_rank_bottom_badge = 2131233443;
	/**
	 * winner_img_1 to _8 hold 2131233444 to 2131233451, that is 2131233443 + n. winner_img_pizza
	 * and winner_img_salad follow at 2131233452 and 2131233453, since letters sort after digits.
	 */
	public static int winner_img_1 = 2131233444;
	public static int winner_img_2 = 2131233445;
	public static int winner_img_3 = 2131233446;
	public static int winner_img_4 = 2131233447;
	public static int winner_img_5 = 2131233448;
	public static int winner_img_6 = 2131233449;
	public static int winner_img_7 = 2131233450;
	public static int winner_img_8 = 2131233451;
	public static int winner_img_pizza = 2131233452;
	public static int winner_img_salad = 2131233453;
	/**
	 * withdraw_card_1 and _2 are 2131233454 and 2131233455. withdraw_history_card_1 and _2 are
	 * separate fields at 2131233457 and 2131233458.
	 */
	public static int withdraw_card_1 = 2131233454;
	public static int withdraw_card_2 = 2131233455;
	public static int withdraw_editboxx = 2131233456;
	public static int withdraw_history_card_1 = 2131233457;
	public static int withdraw_history_card_2 = 2131233458;
	public static int withdraw_history_hold_card = 2131233459;
	public static int withdraw_history_image = 2131233460;
	public static int withdraw_history_pending_card = 2131233461;
	public static int withdraw_history_shadow_card = 2131233462;
	public static int withdraw_history_success_card = 2131233463;
	public static int withdraw_image = 2131233464;
	public static int withdraw_top_redius_card = 2131233465;
	public static int withdraw_type_card = 2131233466;
	public static int work_center_card_1 = 2131233467;

	public static int work_center_icon = 2131233468;
	public static int world_image = 2131233469;
	/**
	 * This is the largest value in the class. Integer.MAX_VALUE is 2147483647, so adding more than
	 * 16250177 to this value overflows an int and wraps to a negative number. The span from
	 * about_room_lock_bg at 2131231570 to here is 1900.
	 */
	public static int yello_color_chat_icon = 2131233470;
}
