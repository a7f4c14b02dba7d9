/*
 * Holds a table of named int values, one public static field per name, which other classes read as
 * plain ints. The fields are not final, so they are not compile-time constants: each read happens
 * at run time, and any code can reassign a field, which every later reader then sees. Fields are
 * listed in character-code order of their names, capitalised names first, not in value order. As
 * declared, no two fields share a value.
 */
package unnamed;

/**
 * Abstract with no constructor of its own, so it cannot be instantiated directly; all access goes
 * through the static fields.
 */
public abstract class AppResourceIds {
	/**
	 * Lowest value in the table, 2132017152; the highest, 2132018901 on the last field, lies 1749
	 * above it.
	 */
	public static int AlbumPhotoCorner = 2132017152;
	public static int AppTheme = 2132017164;
	public static int App_Logo_Image_view = 2132017165;
	public static int Audience_Profile_Area = 2132017166;
	public static int Audience_Profile_CircleImageView = 2132017167;
	public static int Audience_Profile_ImageView = 2132017168;
	/**
	 * Values jump from 2132017168 on the line above to 2132017285 here, a gap of 117, so
	 * neighbouring fields are not consecutive numbers and no value can be derived from another's
	 * by a fixed offset.
	 */
	public static int Base_Theme_ProbasiLive = 2132017285;
	public static int BottomSheetDialogTheme = 2132017458;
	public static int BottomSheetStyle = 2132017459;
	public static int CustomBottomSheetDialogTheme = 2132017463;
	public static int CustomBottomSheetStyle = 2132017464;
	public static int CustomDatePickerTheme = 2132017465;
	public static int CustomMaterialDatePicker = 2132017466;
	public static int Daily_Diamond_ImageView = 2132017467;
	public static int Daily_red_card_Area = 2132017468;
	public static int Daily_second_red_card_Area = 2132017469;
	public static int Daily_second_yellow_card_Area = 2132017470;
	public static int Daily_yellow_card_Area = 2132017471;
	public static int Daily_yellow_card_ImageView = 2132017472;
	public static int DateBoxStyle = 2132017473;
	public static int DialogButton = 2132017474;
	public static int DialogButton_Negative = 2132017475;
	public static int DialogButton_Positive = 2132017476;
	public static int Edit_Profile_UploadImage_Area = 2132017477;
	public static int FeedAction = 2132017478;
	public static int FeedActionIcon = 2132017479;
	public static int FeedActionText = 2132017480;
	public static int FeedCommentAction = 2132017481;
	public static int FeedImageCorner = 2132017482;
	public static int FeedPhoto = 2132017483;
	public static int Feedback_Selected_Area = 2132017484;
	public static int GiftTabTextAppearance = 2132017485;
	public static int Invite_Card_TextView = 2132017486;
	public static int Invite_linear_area = 2132017487;
	public static int Language_Check = 2132017488;
	public static int Language_Code = 2132017489;
	public static int Language_Name = 2132017490;
	public static int Language_Row = 2132017491;
	public static int Language_Title = 2132017492;
	/**
	 * A gap of 38 after the Language_ run, whose five values 2132017488 through 2132017492 are
	 * consecutive.
	 */
	public static int Orange_Number_Bg_three_Area = 2132017530;
	public static int Package_Area = 2132017531;
	public static int ProfileSheetBtn = 2132017546;
	public static int ProfileSheetBtnIcon = 2132017548;
	public static int ProfileSheetBtnText = 2132017549;
	/**
	 * Holds 2132017547, below ProfileSheetBtnIcon's 2132017548, yet is listed after
	 * ProfileSheetBtnText because '_' sorts after letters by character code; declaration order
	 * here does not follow value order.
	 */
	public static int ProfileSheetBtn_Scroll = 2132017547;
	public static int ProfileSheetStatLabel = 2132017550;
	public static int ProfileSheetStatNumber = 2132017551;
	public static int Profile_Card_Area = 2132017552;
	public static int Profile_Card_Icon = 2132017553;
	public static int Profile_Grid_Cell = 2132017554;
	public static int Profile_Grid_Cell_Full = 2132017555;
	public static int Profile_Grid_Label = 2132017556;
	public static int Profile_Item_Area = 2132017557;
	public static int Profile_Item_ImageView = 2132017558;
	public static int Profile_Item_TextView = 2132017559;
	public static int Profile_right_Arrow_ImageView = 2132017560;
	public static int RadioButtonStyle = 2132017561;
	public static int RoundedCornerImage = 2132017562;
	/**
	 * A gap of 18 from RoundedCornerImage's 2132017562 to 2132017580 here.
	 */
	public static int Seat_image_three_Area = 2132017580;
	public static int Seat_image_three_imageView = 2132017581;
	public static int SettingsRowStyle = 2132017582;
	public static int Settings_Linear_Area = 2132017583;
	public static int Settings_Relative_Area = 2132017584;
	public static int Settings_Right_arrow_ImageView = 2132017585;
	public static int ShapeAppearance_GameSheet_TopRounded = 2132017586;
	/**
	 * 2132017724 is 138 above the 2132017586 on the line above, and the next field's 2132017902 is
	 * a further 178 higher.
	 */
	public static int SpinnerTheme = 2132017724;
	public static int Theme_Black_NoTitleBar_Fullscreen = 2132017902;
	/**
	 * Listed before the next field but valued higher, 2132018238 here against 2132018073 on the
	 * next line, a difference of 165, so the Theme_ fields are not ascending.
	 */
	public static int Theme_BondhuLive_Dialog_Transparent = 2132018238;
	public static int Theme_Miuw_UCrop = 2132018073;
	public static int Theme_ProbasiLive = 2132018075;
	public static int Theme_Translucent_NoTitleBar = 2132018076;
	/**
	 * Continues on from the 2132018238 three lines up: 2132018239 here through 2132018246 at
	 * WhiteNumberPicker, eight consecutive values.
	 */
	public static int Top_Agency_CardView = 2132018239;
	public static int Top_Agency_ImageView = 2132018240;
	public static int TransparentBottomSheet = 2132018241;
	public static int TransparentBottomSheetStyle = 2132018242;
	public static int VipPrivilegeItemContainer = 2132018243;
	public static int VipPrivilegeItemIcon = 2132018244;
	public static int WeekDayStyle = 2132018245;
	public static int WhiteNumberPicker = 2132018246;
	/**
	 * A jump of 505 from 2132018246 to 2132018751; the lower-case names begin on the next line.
	 */
	public static int Withdraw_History_TextView = 2132018751;
	public static int as_viewer_top_circle_imageView = 2132018752;
	public static int as_viewer_top_imageView = 2132018753;
	public static int bold_text = 2132018754;
	public static int bold_text_spin_card_text = 2132018755;
	public static int bold_text_spin_card_text_two = 2132018756;
	public static int bottom_sheet_imageView = 2132018757;
	public static int bottom_sheet_red_diamond_ImageView = 2132018758;
	public static int bottom_sheet_view = 2132018759;
	/**
	 * The car_game_ fields run from 2132018760 to 2132018775, sixteen consecutive values.
	 */
	public static int car_game_card_badge = 2132018760;
	public static int car_game_card_button = 2132018761;
	public static int car_game_card_image = 2132018762;
	public static int car_game_card_main = 2132018763;
	public static int car_game_card_price_container = 2132018764;
	public static int car_game_card_price_diamond = 2132018765;
	public static int car_game_card_price_text = 2132018766;
	public static int car_game_card_title = 2132018767;
	public static int car_game_card_wrapper = 2132018768;
	public static int car_game_running_card = 2132018769;
	public static int car_game_running_card_diamond = 2132018770;
	public static int car_game_running_card_image = 2132018771;
	public static int car_game_running_card_info = 2132018772;
	public static int car_game_running_card_row = 2132018773;
	public static int car_game_running_card_text = 2132018774;
	public static int car_game_traffic_light_image = 2132018775;
	public static int circleImageView = 2132018776;
	public static int clickable_style = 2132018777;
	/**
	 * A gap of 8 after clickable_style's 2132018777, so 2132018778 through 2132018784 are held by
	 * no field in this table.
	 */
	public static int decor_tab_container = 2132018785;
	public static int decor_tab_text = 2132018786;
	public static int decor_tab_text_selected = 2132018787;
	public static int editTextStyle = 2132018788;
	public static int game_area_2_1 = 2132018789;
	public static int game_area_card_left = 2132018790;
	public static int game_area_card_right = 2132018791;
	public static int game_area_image = 2132018792;
	public static int game_area_inner_card = 2132018793;
	public static int gender_btn_card_1 = 2132018794;
	public static int gender_btn_card_2 = 2132018795;
	public static int gender_btn_text = 2132018796;
	public static int gender_img_style = 2132018797;
	public static int gift_item_area = 2132018798;
	public static int gift_title_style = 2132018799;
	public static int gift_value_area_style = 2132018800;
	public static int gift_value_price_style = 2132018801;
	public static int greedy_lion_card_img = 2132018802;
	public static int greedy_lion_win_img = 2132018803;
	/**
	 * The header_ fields come in plain and not_bold pairs on consecutive values, 2132018804 to
	 * 2132018809, three levels of two each.
	 */
	public static int header_1 = 2132018804;
	public static int header_1_not_bold = 2132018805;
	public static int header_2 = 2132018806;
	public static int header_2_not_bold = 2132018807;
	public static int header_3 = 2132018808;
	public static int header_3_not_bold = 2132018809;
	public static int imageView_wrapContent = 2132018810;
	public static int linear_view = 2132018811;
	public static int margin_1 = 2132018812;
	public static int margin_2 = 2132018813;
	public static int margin_3 = 2132018814;
	public static int margin_3_padding = 2132018815;
	public static int margin_4 = 2132018816;
	public static int mission_cardView = 2132018817;
	public static int mission_card_main = 2132018818;
	public static int mission_inner_linear = 2132018819;
	public static int mission_linear = 2132018820;
	public static int mission_total_reward_text = 2132018821;
	public static int my_Task_Relative_Area = 2132018822;
	public static int my_Task_Semple_ImageView = 2132018823;
	public static int my_Task_Text_View = 2132018824;
	public static int my_Task_card_Area = 2132018825;
	public static int my_Task_diamond_ImageView = 2132018826;
	public static int my_Task_go_button_area = 2132018827;
	public static int my_agency_card_area = 2132018828;
	public static int my_agency_imageView_1 = 2132018829;
	public static int my_agency_imageView_2 = 2132018830;
	/**
	 * The my_level_ fields run from 2132018831 to 2132018842, twelve consecutive values.
	 */
	public static int my_level_bottom_card_Area = 2132018831;
	public static int my_level_bottom_orange_button_area = 2132018832;
	public static int my_level_bottom_orange_button_imageView = 2132018833;
	public static int my_level_bottom_weightSum_Area_One = 2132018834;
	public static int my_level_bottom_weightSum_Area_two = 2132018835;
	public static int my_level_card_Area = 2132018836;
	public static int my_level_imageView = 2132018837;
	public static int my_level_orange_button_TextView = 2132018838;
	public static int my_level_orange_button_area = 2132018839;
	public static int my_level_orange_button_imageView = 2132018840;
	public static int my_level_relativeArea = 2132018841;
	public static int my_level_right_arrow_imageView = 2132018842;
	public static int normal_text = 2132018843;
	public static int normal_text_bold = 2132018844;
	public static int package_Buy_Area = 2132018845;
	public static int package_CardView = 2132018846;
	public static int package_Card_ImageView = 2132018847;
	public static int package_CircleImageView = 2132018848;
	public static int party_bottom_icon = 2132018849;
	public static int party_bottom_icon_bg = 2132018850;
	public static int party_seat_area_4 = 2132018851;
	public static int party_seat_area_single_item = 2132018852;
	public static int profile_menu_container = 2132018853;
	public static int progress_style = 2132018854;
	public static int seat_plan_img = 2132018855;
	public static int singleFullBoarderCard_EditText = 2132018856;
	public static int singleFullBoarderCard_EditText2 = 2132018857;
	public static int singleFullCard_EditText = 2132018858;
	public static int singleFullCard_EditText2 = 2132018859;
	public static int single_CardView = 2132018860;
	public static int single_cardview_profile = 2132018861;
	public static int spin_card_area = 2132018862;
	public static int text_view = 2132018863;
	public static int text_view_large = 2132018864;
	public static int text_view_large_bold = 2132018865;
	public static int text_view_medium = 2132018866;
	public static int text_view_medium_bold = 2132018867;
	public static int text_view_small = 2132018868;
	public static int text_view_small_bold = 2132018869;
	public static int text_view_smallest = 2132018870;
	public static int text_view_smallest_bold = 2132018871;
	/**
	 * The tint_ fields run from 2132018872 through 2132018885, fourteen consecutive values in name
	 * order.
	 */
	public static int tint_ash_blue = 2132018872;
	public static int tint_black = 2132018873;
	public static int tint_blue = 2132018874;
	public static int tint_brand = 2132018875;
	public static int tint_gray = 2132018876;
	public static int tint_honor_text_color = 2132018877;
	public static int tint_official_text_color = 2132018878;
	public static int tint_orange = 2132018879;
	public static int tint_red = 2132018880;
	public static int tint_silver_gray = 2132018881;
	public static int tint_steel_gray = 2132018882;
	public static int tint_vermilion_orange = 2132018883;
	public static int tint_vivid_magenta = 2132018884;
	public static int tint_white = 2132018885;
	/**
	 * A gap of 8 after tint_white's 2132018885; the voice_room_ fields then run consecutively to
	 * 2132018901.
	 */
	public static int voice_room_icon_imageView = 2132018893;
	public static int voice_room_img_view = 2132018894;
	public static int voice_room_main_area = 2132018895;
	public static int voice_room_mic_circle_img = 2132018896;
	public static int voice_room_mic_name = 2132018897;
	public static int voice_room_round_card = 2132018898;
	public static int voice_room_round_card_area = 2132018899;
	public static int voice_room_seat_area = 2132018900;
	/**
	 * Highest value, 2132018901. An int tops out at 2147483647, so adding more than 15464746
	 * overflows and wraps negative; for example, 2132018901 + 20000000 gives -2142948395 rather
	 * than 2152018901.
	 */
	public static int voice_room_seat_imageview = 2132018901;
}
