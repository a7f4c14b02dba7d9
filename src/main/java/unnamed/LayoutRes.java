/*
 * Holds a fixed table of public static int ids, one per named layout, which other code reads by
 * field name, such as LayoutRes.activity_main. No method runs here. The only state is the set of
 * values assigned when the class is initialized, and every reader shares those same fields. Names
 * fall into prefix groups (activity_, bottom_sheet_, dialog_, fragment_, item_, layout_, shimmer_,
 * view_) plus a few single entries. Down the listing each value is larger than the one above it,
 * and names run in character order, with an underscore sorting before any letter and a digit
 * before both.
 */
package unnamed;

/**
 * Declared abstract though it has no abstract members and no instance fields, so it cannot be
 * instantiated directly and is used only through its static fields. Because the fields are not
 * final, they are not compile-time constants. Readers fetch the current value at run time, and
 * these fields cannot appear as case labels in a switch. An assignment anywhere would change the
 * id every reader sees.
 */
public abstract class LayoutRes {
   /**
    * The activity_ group runs without gaps from 2131558428 here to 2131558511 at
    * activity_work_center_recharge_histoy. That gives 2131558511 - 2131558428 + 1 = 84 consecutive
    * values, one per field. Code that derives one id from another by adding an offset depends on
    * this exact run and on no entry being inserted in the middle; referring to each field by name
    * does not.
    */
   public static int activity_admin_center = 2131558428;
   public static int activity_admin_detail = 2131558429;
   public static int activity_admin_list = 2131558430;
   public static int activity_admin_statement = 2131558431;
   public static int activity_admin_user = 2131558432;
   public static int activity_agency_center = 2131558433;
   public static int activity_analytics = 2131558434;
   public static int activity_app_block = 2131558435;
   public static int activity_bio = 2131558436;
   public static int activity_block_list = 2131558437;
   public static int activity_call = 2131558438;
   public static int activity_chat = 2131558439;
   public static int activity_chat_settings = 2131558440;
   public static int activity_create_voice_room = 2131558441;
   public static int activity_crown = 2131558442;
   public static int activity_deposit_diamond = 2131558443;
   public static int activity_diamond = 2131558444;
   public static int activity_diamond_history = 2131558445;
   public static int activity_diamond_package = 2131558446;
   public static int activity_edit_profile = 2131558447;
   public static int activity_feedback = 2131558448;
   public static int activity_go_live = 2131558449;
   public static int activity_history = 2131558450;
   public static int activity_host = 2131558451;
   public static int activity_host_center = 2131558452;
   /**
    * activity_host_requiest is referenced exactly as spelled here; any other spelling in a
    * reference is a compile error, not a lookup that falls back to something else.
    */
   public static int activity_host_requiest = 2131558453;
   public static int activity_incoming_call = 2131558454;
   public static int activity_invitation_bonus = 2131558455;
   public static int activity_invite_share_templates = 2131558456;
   public static int activity_item_store = 2131558457;
   public static int activity_king_package = 2131558458;
   public static int activity_kyc = 2131558459;
   public static int activity_language_setting = 2131558460;
   public static int activity_live_entry_animation = 2131558461;
   /**
    * activity_live_streaming and activity_live_streaming_as_viewer are separate fields with
    * adjacent ids, 2131558462 and 2131558463. The shorter name sorts first because it is a prefix
    * of the longer one.
    */
   public static int activity_live_streaming = 2131558462;
   public static int activity_live_streaming_as_viewer = 2131558463;
   public static int activity_login = 2131558464;
   public static int activity_main = 2131558465;
   public static int activity_media_view = 2131558466;
   public static int activity_monitor_blocks = 2131558467;
   public static int activity_monitor_panel = 2131558468;
   public static int activity_my_agency = 2131558469;
   public static int activity_my_code = 2131558470;
   public static int activity_my_data = 2131558471;
   public static int activity_my_invitation = 2131558472;
   public static int activity_my_level = 2131558473;
   public static int activity_my_reward = 2131558474;
   public static int activity_my_reward_rule = 2131558475;
   public static int activity_my_task = 2131558476;
   public static int activity_news_feed = 2131558477;
   public static int activity_notifications = 2131558478;
   public static int activity_official_inbox = 2131558479;
   public static int activity_package_theme = 2131558480;
   public static int activity_people = 2131558481;
   public static int activity_pk_battles = 2131558482;
   public static int activity_pk_hall = 2131558483;
   public static int activity_platform_policy = 2131558484;
   public static int activity_post_comments = 2131558485;
   public static int activity_post_create = 2131558486;
   public static int activity_public_profile = 2131558487;
   public static int activity_purchases_details = 2131558488;
   public static int activity_recharge_from_reseller = 2131558489;
   public static int activity_report_reason = 2131558490;
   public static int activity_settings = 2131558491;
   public static int activity_share = 2131558492;
   public static int activity_store = 2131558493;
   public static int activity_store_items = 2131558494;
   public static int activity_template_preview = 2131558495;
   public static int activity_top_agency_probashi = 2131558496;
   public static int activity_top_gifters = 2131558497;
   public static int activity_top_hosts = 2131558498;
   public static int activity_top_supporter = 2131558499;
   public static int activity_upload_template = 2131558500;
   public static int activity_vip = 2131558501;
   public static int activity_voice_room = 2131558502;
   public static int activity_vvip_package = 2131558503;
   public static int activity_web_view = 2131558504;
   public static int activity_withdraw = 2131558505;
   public static int activity_withdraw_history = 2131558506;
   public static int activity_work_center = 2131558507;
   public static int activity_work_center_deposit_history = 2131558508;
   public static int activity_work_center_diamond_recharge = 2131558509;
   public static int activity_work_center_diamond_seller = 2131558510;
   /**
    * Last of the activity_ run at 2131558511; the bottom_sheet_ group continues at 2131558512 with
    * no skip between them.
    */
   public static int activity_work_center_recharge_histoy = 2131558511;
   /**
    * bottom_sheet__gallery_challenges takes the first bottom_sheet_ value, 2131558512, because its
    * double underscore sorts before the a of bottom_sheet_admins. The group runs contiguously to
    * bottom_sheet_weight at 2131558592, which is 2131558592 - 2131558512 + 1 = 81 fields.
    */
   public static int bottom_sheet__gallery_challenges = 2131558512;
   public static int bottom_sheet_admins = 2131558513;
   public static int bottom_sheet_album_photo = 2131558514;
   public static int bottom_sheet_audience = 2131558515;
   public static int bottom_sheet_audience_contribution_list = 2131558516;
   public static int bottom_sheet_basic_tools = 2131558517;
   public static int bottom_sheet_birthday = 2131558518;
   public static int bottom_sheet_car_details = 2131558519;
   public static int bottom_sheet_car_game = 2131558520;
   public static int bottom_sheet_car_history = 2131558521;
   public static int bottom_sheet_car_leaderboard = 2131558522;
   public static int bottom_sheet_car_preview = 2131558523;
   public static int bottom_sheet_car_rule = 2131558524;
   public static int bottom_sheet_car_speed_rank = 2131558525;
   public static int bottom_sheet_car_win_rate_rank = 2131558526;
   public static int bottom_sheet_change_your_name = 2131558527;
   public static int bottom_sheet_chat_options = 2131558528;
   public static int bottom_sheet_collation = 2131558529;
   public static int bottom_sheet_collection_description = 2131558530;
   public static int bottom_sheet_country = 2131558531;
   public static int bottom_sheet_date_picker = 2131558532;
   public static int bottom_sheet_delicious = 2131558533;
   public static int bottom_sheet_emoji = 2131558534;
   public static int bottom_sheet_empty_the_message = 2131558535;
   public static int bottom_sheet_event_split = 2131558536;
   public static int bottom_sheet_game_and_fun = 2131558537;
   public static int bottom_sheet_game_rules_greedy_lion = 2131558538;
   public static int bottom_sheet_gender = 2131558539;
   /**
    * bottom_sheet_gift, bottom_sheet_gift_collection, bottom_sheet_gift_gallery and
    * bottom_sheet_gifts hold four distinct ids, 2131558540 through 2131558543. bottom_sheet_gifts
    * comes last because an underscore sorts before s. Picking the wrong one of these similar names
    * still compiles and yields a different id.
    */
   public static int bottom_sheet_gift = 2131558540;
   public static int bottom_sheet_gift_collection = 2131558541;
   public static int bottom_sheet_gift_gallery = 2131558542;
   public static int bottom_sheet_gifts = 2131558543;
   public static int bottom_sheet_greedy_lion = 2131558544;
   public static int bottom_sheet_group_chat = 2131558545;
   public static int bottom_sheet_height = 2131558546;
   public static int bottom_sheet_history_greedy_lion = 2131558547;
   public static int bottom_sheet_how_to_invite = 2131558548;
   public static int bottom_sheet_invite_to_open_mic = 2131558549;
   public static int bottom_sheet_join_fun_club = 2131558550;
   public static int bottom_sheet_leaderboard = 2131558551;
   public static int bottom_sheet_livestream_tools_reward = 2131558552;
   public static int bottom_sheet_lucky_box = 2131558553;
   public static int bottom_sheet_lucky_box_my_record = 2131558554;
   public static int bottom_sheet_mic_num_manage = 2131558555;
   public static int bottom_sheet_music_greedy_lion = 2131558556;
   public static int bottom_sheet_my_chat_bubbles = 2131558557;
   public static int bottom_sheet_my_svip_details = 2131558558;
   public static int bottom_sheet_my_themes = 2131558559;
   public static int bottom_sheet_native_language = 2131558560;
   public static int bottom_sheet_notification = 2131558561;
   public static int bottom_sheet_occupation = 2131558562;
   public static int bottom_sheet_open_camera = 2131558563;
   public static int bottom_sheet_pk = 2131558564;
   public static int bottom_sheet_pk_rules = 2131558565;
   public static int bottom_sheet_play_music = 2131558566;
   public static int bottom_sheet_post_reactions = 2131558567;
   public static int bottom_sheet_profile_photo = 2131558568;
   public static int bottom_sheet_result = 2131558569;
   public static int bottom_sheet_result_greedy_lion = 2131558570;
   public static int bottom_sheet_room_lock = 2131558571;
   public static int bottom_sheet_room_lock_control = 2131558572;
   public static int bottom_sheet_rules_description = 2131558573;
   public static int bottom_sheet_score_greedy_lion = 2131558574;
   public static int bottom_sheet_search = 2131558575;
   public static int bottom_sheet_seat_here = 2131558576;
   public static int bottom_sheet_seat_settings = 2131558577;
   public static int bottom_sheet_send_gift = 2131558578;
   public static int bottom_sheet_svip_pager = 2131558579;
   public static int bottom_sheet_svip_privileges = 2131558580;
   public static int bottom_sheet_svip_rules = 2131558581;
   public static int bottom_sheet_tags = 2131558582;
   public static int bottom_sheet_take_the_mic = 2131558583;
   public static int bottom_sheet_team_pk = 2131558584;
   /**
    * bottom_sheet_team_pk_miuw is its own field, one above bottom_sheet_team_pk (2131558584 and
    * 2131558585).
    */
   public static int bottom_sheet_team_pk_miuw = 2131558585;
   public static int bottom_sheet_unlock_to_mic = 2131558586;
   public static int bottom_sheet_upload_picture = 2131558587;
   public static int bottom_sheet_user_profile = 2131558588;
   public static int bottom_sheet_user_profile_details = 2131558589;
   public static int bottom_sheet_views = 2131558590;
   public static int bottom_sheet_vip = 2131558591;
   public static int bottom_sheet_weight = 2131558592;
   /**
    * Values skip here: bottom_sheet_weight ends at 2131558592 and this field is 2131558595, so
    * 2131558593 and 2131558594 belong to no field in this table. car_game_confirme_spend_dialog
    * must be referenced with this exact spelling.
    */
   public static int car_game_confirme_spend_dialog = 2131558595;
   /**
    * Another skip of two values, from 2131558595 to 2131558598. Like the entry above, this single
    * entry forms no group of its own and sits between groups only because of name order.
    */
   public static int com_facebook_login_fragment = 2131558598;
   /**
    * The dialog_ group begins after a skip of 19 values, 2131558599 through 2131558617, none of
    * which any field holds. It then runs without gaps to dialog_vip_unlimited_message at
    * 2131558683, which makes 2131558683 - 2131558618 + 1 = 66 fields.
    */
   public static int dialog_add_host = 2131558618;
   public static int dialog_agent_user = 2131558619;
   public static int dialog_choose_gender = 2131558620;
   public static int dialog_choose_media = 2131558621;
   public static int dialog_clear_messages = 2131558622;
   public static int dialog_colored_username = 2131558623;
   public static int dialog_confirm = 2131558624;
   public static int dialog_confirm_unlock_room = 2131558625;
   public static int dialog_custom_delete_track = 2131558626;
   public static int dialog_custom_insufficient_coins = 2131558627;
   public static int dialog_custom_vip_action = 2131558628;
   public static int dialog_daily_streaming_target = 2131558629;
   public static int dialog_deposit_payment = 2131558630;
   public static int dialog_edit_announcement = 2131558631;
   /**
    * dialog_exit_voice_rom must be referenced with this exact spelling. It is a separate field
    * from dialog_live_exit_confirm (2131558641) and dialog_room_exit_confirm (2131558659).
    */
   public static int dialog_exit_voice_rom = 2131558632;
   public static int dialog_game_draw = 2131558633;
   /**
    * Every _miuw field in this table sits exactly one above its unsuffixed partner, because the
    * suffix sorts right after the shared base name. Here that is 2131558633 and 2131558634; the
    * other pairs are dialog_store_preview, dialog_team_pk_rules, bottom_sheet_team_pk and
    * layout_gift_overlay. Each pair holds two distinct ints, so one cannot stand in for the other
    * by value.
    */
   public static int dialog_game_draw_miuw = 2131558634;
   public static int dialog_host_list = 2131558635;
   public static int dialog_host_type = 2131558636;
   public static int dialog_insufficient_diamonds = 2131558637;
   public static int dialog_insufficient_permissions = 2131558638;
   public static int dialog_level_privilege = 2131558639;
   public static int dialog_link_account = 2131558640;
   public static int dialog_live_exit_confirm = 2131558641;
   public static int dialog_lock_room = 2131558642;
   public static int dialog_logout_confirm = 2131558643;
   public static int dialog_mic_invitation = 2131558644;
   public static int dialog_music_volume = 2131558645;
   public static int dialog_my_material_info = 2131558646;
   public static int dialog_no_gems = 2131558647;
   public static int dialog_no_gems_greedy_lion = 2131558648;
   public static int dialog_people_confirm = 2131558649;
   public static int dialog_permission_request = 2131558650;
   public static int dialog_pk_hall_vs = 2131558651;
   public static int dialog_pk_incoming = 2131558652;
   public static int dialog_pk_invite_confirm = 2131558653;
   public static int dialog_pk_invite_received = 2131558654;
   public static int dialog_pk_needs_seat = 2131558655;
   public static int dialog_reward_rule = 2131558656;
   public static int dialog_reward_top = 2131558657;
   public static int dialog_room_confirm = 2131558658;
   public static int dialog_room_exit_confirm = 2131558659;
   public static int dialog_seat_confirm = 2131558660;
   public static int dialog_select_pk_time = 2131558661;
   public static int dialog_seller_not_verified = 2131558662;
   public static int dialog_send_gift = 2131558663;
   /**
    * dialog_set_administrator and dialog_set_as_admin share the prefix dialog_set_a and then order
    * by d before s, giving 2131558664 and 2131558665.
    */
   public static int dialog_set_administrator = 2131558664;
   public static int dialog_set_as_admin = 2131558665;
   public static int dialog_star_team_pk = 2131558666;
   public static int dialog_store_preview = 2131558667;
   public static int dialog_store_preview_miuw = 2131558668;
   public static int dialog_store_theme_popup = 2131558669;
   public static int dialog_team_pk = 2131558670;
   public static int dialog_team_pk_rules = 2131558671;
   public static int dialog_team_pk_rules_miuw = 2131558672;
   public static int dialog_unblock = 2131558673;
   public static int dialog_verify = 2131558674;
   public static int dialog_vip_badge = 2131558675;
   public static int dialog_vip_entry_effect = 2131558676;
   public static int dialog_vip_exclusive_nickname = 2131558677;
   public static int dialog_vip_frame = 2131558678;
   public static int dialog_vip_lock_room = 2131558679;
   public static int dialog_vip_profile_card_style = 2131558680;
   public static int dialog_vip_take_the_mic = 2131558681;
   public static int dialog_vip_top_rank = 2131558682;
   public static int dialog_vip_unlimited_message = 2131558683;
   /**
    * The fragment_ group starts after a one-value skip (2131558684 belongs to no field) and runs
    * contiguously to 2131558728, giving 44 fields. Many names here end in an underscore or contain
    * a double underscore, such as fragment_home_ and fragment_top__all_. Those marks are part of
    * the identifier and must be copied exactly in every reference.
    */
   public static int fragment_audience_list = 2131558685;
   public static int fragment_audio_ = 2131558686;
   public static int fragment_chat_ = 2131558687;
   public static int fragment_contribution_list = 2131558688;
   public static int fragment_feed_back_ = 2131558689;
   /**
    * fragment_gift__earning_ sorts ahead of fragment_gift_festival because its second underscore
    * comes before f, so it takes 2131558690 and festival takes 2131558691.
    */
   public static int fragment_gift__earning_ = 2131558690;
   public static int fragment_gift_festival = 2131558691;
   public static int fragment_gift_lucky = 2131558692;
   public static int fragment_gift_luxury = 2131558693;
   public static int fragment_gift_popular = 2131558694;
   public static int fragment_home_ = 2131558695;
   public static int fragment_id_invite = 2131558696;
   public static int fragment_income__rank_ = 2131558697;
   public static int fragment_invite_template_sub = 2131558698;
   public static int fragment_link_invite = 2131558699;
   public static int fragment_my__feedback_ = 2131558700;
   public static int fragment_my__reward__regular_ = 2131558701;
   public static int fragment_my_material_sub = 2131558702;
   public static int fragment_online = 2131558703;
   public static int fragment_profile_ = 2131558704;
   public static int fragment_qr_invite = 2131558705;
   public static int fragment_regular__daily_ = 2131558706;
   public static int fragment_regular__fan__club_ = 2131558707;
   public static int fragment_regular__live_ = 2131558708;
   public static int fragment_regular__p_k__mission_ = 2131558709;
   public static int fragment_regular__party_ = 2131558710;
   public static int fragment_reward__activity_ = 2131558711;
   /**
    * fragment_rewards_child follows fragment_reward__activity_ because an underscore sorts before
    * s; the two are unrelated fields one value apart.
    */
   public static int fragment_rewards_child = 2131558712;
   public static int fragment_room_list = 2131558713;
   public static int fragment_store__chat_bubble_ = 2131558714;
   public static int fragment_store__frame_ = 2131558715;
   public static int fragment_store__room_lock_ = 2131558716;
   public static int fragment_store__theme_ = 2131558717;
   public static int fragment_store__vehicles_ = 2131558718;
   /**
    * fragment_store_tab comes after all five fragment_store__ entries, since the double underscore
    * sorts before the t of store_tab.
    */
   public static int fragment_store_tab = 2131558719;
   public static int fragment_stream__sessions_ = 2131558720;
   public static int fragment_supporter_list = 2131558721;
   public static int fragment_svip_privilege = 2131558722;
   public static int fragment_top__all_ = 2131558723;
   public static int fragment_top__audio_ = 2131558724;
   public static int fragment_top__following_ = 2131558725;
   public static int fragment_top__gifters_ = 2131558726;
   public static int fragment_top__video_ = 2131558727;
   public static int fragment_top_hosts_child = 2131558728;
   /**
    * The item_ group is the largest here. It starts after a two-value skip (2131558729 and
    * 2131558730 are unused) and runs without gaps from 2131558731 to 2131558846 at
    * item_withdraw_package, which is 2131558846 - 2131558731 + 1 = 116 fields.
    */
   public static int item_admin = 2131558731;
   public static int item_admin_detail = 2131558732;
   public static int item_admin_statement = 2131558733;
   public static int item_agency_card = 2131558734;
   public static int item_agency_history_card = 2131558735;
   public static int item_agency_host_big_card = 2131558736;
   public static int item_agency_host_card = 2131558737;
   public static int item_agency_request_card = 2131558738;
   public static int item_audience_avatar = 2131558739;
   public static int item_blocked_user = 2131558740;
   public static int item_car_detail_player = 2131558741;
   public static int item_car_history = 2131558742;
   public static int item_car_rank = 2131558743;
   public static int item_car_speed_rank = 2131558744;
   public static int item_car_win_rate_rank = 2131558745;
   public static int item_chat_day = 2131558746;
   public static int item_chat_follow_card = 2131558747;
   /**
    * item_chat_incoming and item_chat_outgoing are two separate ids, 2131558748 and 2131558749,
    * even though they sit next to each other.
    */
   public static int item_chat_incoming = 2131558748;
   public static int item_chat_outgoing = 2131558749;
   public static int item_conversation = 2131558750;
   public static int item_decor = 2131558751;
   public static int item_diamond_package = 2131558752;
   public static int item_emoji_category_tab = 2131558753;
   public static int item_emoji_grid = 2131558754;
   public static int item_flow_tag = 2131558755;
   public static int item_follow_card = 2131558756;
   public static int item_follow_suggest = 2131558757;
   public static int item_gift = 2131558758;
   public static int item_gift_category = 2131558759;
   public static int item_gift_cell = 2131558760;
   public static int item_gift_participant = 2131558761;
   public static int item_gift_recipient = 2131558762;
   public static int item_history_day = 2131558763;
   public static int item_history_greedy_lion = 2131558764;
   public static int item_history_window = 2131558765;
   public static int item_home_banner = 2131558766;
   public static int item_host_agency_card = 2131558767;
   public static int item_income_rank = 2131558768;
   public static int item_invite_template = 2131558769;
   public static int item_invite_user_to_mic = 2131558770;
   public static int item_leaderboard = 2131558771;
   public static int item_leaderboard_greedy_lion = 2131558772;
   public static int item_leaderboard_live = 2131558773;
   public static int item_leaderboard_row = 2131558774;
   public static int item_level_privilege_page = 2131558775;
   public static int item_live_seat = 2131558776;
   public static int item_live_tool = 2131558777;
   public static int item_live_viewer = 2131558778;
   public static int item_local_music = 2131558779;
   public static int item_mic_seat = 2131558780;
   public static int item_monitor_block = 2131558781;
   public static int item_my_feedback = 2131558782;
   public static int item_my_host_card = 2131558783;
   public static int item_my_invitation = 2131558784;
   public static int item_my_level_row = 2131558785;
   public static int item_my_level_tab = 2131558786;
   public static int item_my_material = 2131558787;
   public static int item_my_task = 2131558788;
   public static int item_news_feed_post = 2131558789;
   public static int item_notification = 2131558790;
   public static int item_official_message = 2131558791;
   public static int item_party_audience_viewer = 2131558792;
   public static int item_payment_method = 2131558793;
   public static int item_people_row = 2131558794;
   public static int item_person = 2131558795;
   public static int item_pk_invite = 2131558796;
   public static int item_pk_live = 2131558797;
   public static int item_pk_seat = 2131558798;
   public static int item_pk_time_chip = 2131558799;
   public static int item_platform_policy = 2131558800;
   public static int item_playlist_music = 2131558801;
   public static int item_post_comment = 2131558802;
   public static int item_post_create_photo = 2131558803;
   public static int item_post_reaction = 2131558804;
   public static int item_profile_post = 2131558805;
   public static int item_public_album_photo = 2131558806;
   public static int item_recent_invitee = 2131558807;
   public static int item_recent_recharge = 2131558808;
   public static int item_referral_task = 2131558809;
   public static int item_report_chip = 2131558810;
   public static int item_reseller = 2131558811;
   public static int item_room_card = 2131558812;
   /**
    * item_room_card_shimmer is its own field one above item_room_card, and the same holds for
    * item_store_grid_shimmer at 2131558820 after item_store_grid at 2131558819.
    */
   public static int item_room_card_shimmer = 2131558813;
   public static int item_room_chat = 2131558814;
   public static int item_room_viewer = 2131558815;
   public static int item_spinner_black = 2131558816;
   public static int item_spinner_dropdown_black = 2131558817;
   public static int item_store_frame = 2131558818;
   public static int item_store_grid = 2131558819;
   public static int item_store_grid_shimmer = 2131558820;
   public static int item_store_item = 2131558821;
   public static int item_store_tab = 2131558822;
   public static int item_supporter_podium = 2131558823;
   public static int item_supporter_row = 2131558824;
   public static int item_svip_badge_row = 2131558825;
   public static int item_svip_frame_grid_item = 2131558826;
   public static int item_svip_icon_row = 2131558827;
   public static int item_svip_medal_grid_item = 2131558828;
   public static int item_svip_profile_page_row = 2131558829;
   public static int item_svip_room_frame_grid_item = 2131558830;
   public static int item_svip_welcome_row = 2131558831;
   public static int item_system_message = 2131558832;
   public static int item_tool_grid = 2131558833;
   public static int item_top_supporter = 2131558834;
   public static int item_user_ranking_card = 2131558835;
   public static int item_user_search = 2131558836;
   public static int item_view_analytics = 2131558837;
   public static int item_viewer_row = 2131558838;
   public static int item_views_live = 2131558839;
   public static int item_views_member = 2131558840;
   public static int item_views_waiting = 2131558841;
   public static int item_voice_room = 2131558842;
   public static int item_voice_room_gift_target = 2131558843;
   public static int item_voice_seat = 2131558844;
   public static int item_withdraw_history = 2131558845;
   public static int item_withdraw_package = 2131558846;
   /**
    * The layout_ group follows the item_ group with no skip, starting at 2131558847 and ending at
    * layout_vip_privileges at 2131558868, which gives 22 fields. layout_12_seat comes first
    * because a digit sorts before any letter.
    */
   public static int layout_12_seat = 2131558847;
   public static int layout_audience_all = 2131558848;
   public static int layout_contribution_content = 2131558849;
   public static int layout_floating_room = 2131558850;
   public static int layout_gift_overlay = 2131558851;
   public static int layout_gift_overlay_miuw = 2131558852;
   public static int layout_gift_shimmer = 2131558853;
   public static int layout_no_data = 2131558854;
   /**
    * The three qr_card fields differ only in their trailing digit and take consecutive ids,
    * 2131558855 through 2131558857.
    */
   public static int layout_qr_card_style1 = 2131558855;
   public static int layout_qr_card_style2 = 2131558856;
   public static int layout_qr_card_style3 = 2131558857;
   public static int layout_svip_exclusive_frames = 2131558858;
   public static int layout_svip_medals = 2131558859;
   public static int layout_svip_mounts = 2131558860;
   public static int layout_svip_personal_decorations = 2131558861;
   public static int layout_svip_profile_pages = 2131558862;
   public static int layout_svip_room_frames = 2131558863;
   public static int layout_svip_special_badges = 2131558864;
   public static int layout_svip_special_icons = 2131558865;
   public static int layout_svip_tier_detail = 2131558866;
   public static int layout_svip_welcome_messages = 2131558867;
   public static int layout_vip_privileges = 2131558868;
   /**
    * This is the widest skip in the table. The 72 values from 2131558869 through 2131558940 belong
    * to no field, so pk_1v1_winning jumps to 2131558941. Any check that treats every value between
    * the first and last field as an id from this table would accept those 72 as well as the
    * smaller skips.
    */
   public static int pk_1v1_winning = 2131558941;
   /**
    * The two popup_ fields continue directly after pk_1v1_winning as 2131558942 and 2131558943.
    */
   public static int popup_beauty_chooser = 2131558942;
   public static int popup_window_day_settings = 2131558943;
   /**
    * sheet_leaderboard, at 2131558947, follows a three-value skip after 2131558943. It is a
    * different field from bottom_sheet_leaderboard at 2131558551 and from item_leaderboard and its
    * variants.
    */
   public static int sheet_leaderboard = 2131558947;
   /**
    * The shimmer_ group holds seven contiguous values, 2131558948 through 2131558954, directly
    * after sheet_leaderboard. shimmer_wallet_item precedes shimmer_wallet_list because i sorts
    * before l.
    */
   public static int shimmer_admin_item = 2131558948;
   public static int shimmer_car_history_item = 2131558949;
   public static int shimmer_emoji_item = 2131558950;
   public static int shimmer_my_task_item = 2131558951;
   public static int shimmer_social_user_item = 2131558952;
   public static int shimmer_wallet_item = 2131558953;
   public static int shimmer_wallet_list = 2131558954;
   /**
    * top_gifters_child_fragment, at 2131558956, follows a one-value skip. Grouping here follows
    * the leading prefix only, so this field sits apart from the fragment_ group and is distinct
    * from fragment_top_hosts_child at 2131558728.
    */
   public static int top_gifters_child_fragment = 2131558956;
   /**
    * The view_ group starts after a seven-value skip, 2131558957 through 2131558963, and holds
    * seven contiguous ids up to view_settings_row at 2131558970.
    */
   public static int view_app_header = 2131558964;
   public static int view_call_face = 2131558965;
   public static int view_call_ringing = 2131558966;
   public static int view_chat_blocked = 2131558967;
   public static int view_empty_state = 2131558968;
   public static int view_leaderboard_podium = 2131558969;
   public static int view_settings_row = 2131558970;
   /**
    * This is the last and largest value, 2131558971, one above view_settings_row. Its name begins
    * with voice_, so it sorts after every view_ entry and sits outside the bottom_sheet_ group. It
    * is separate from bottom_sheet_send_gift and bottom_sheet_gift.
    */
   public static int voice_room_gift_bottom_sheet = 2131558971;
}
