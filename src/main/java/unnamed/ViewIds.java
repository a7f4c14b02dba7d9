/*
 * Declares a flat table of named int values as public static fields on an abstract class that has
 * no methods and no behavior. Each field gets its number once, when ViewIds is initialized on
 * first access to any of its fields. Because no field is final, any code can assign a new value,
 * and every later read sees it. The values are not constant expressions, so they cannot serve as
 * switch case labels or annotation values. Where several names look alike or form a numbered
 * series, only the literal numbers below say how they relate.
 */
package unnamed;

/**
 * View id constants.
 */
public abstract class ViewIds {
    /**
     * Like every field here, this is public static and not final. A later assignment such as
     * ViewIds.ChooseTypeAreaId = x changes the value for every reader in the process, and javac
     * will not inline it as it would a final constant.
     */
    public static int ChooseTypeAreaId = 2131361797;
    /**
     * The numbers are not dense: ChooseTypeAreaId is 2131361797 and this one is 2131361801, so
     * 2131361798 to 2131361800 belong to no name here. The gap between two fields says nothing
     * about the fields between them.
     */
    public static int FriendReqSentId = 2131361801;
    public static int FriendTagBtnId = 2131361802;
    public static int GiftImageId = 2131361803;
    public static int GoLiveId = 2131361804;
    public static int KYCId = 2131361805;
    public static int PKButtonId = 2131361808;
    public static int QuestionId = 2131361809;
    public static int RankTopId = 2131361810;
    public static int SpecialRoomWelcomeId = 2131361816;
    /**
     * UPD_CopyUSERID (2131361819) and UPDuserID_Id (2131361823) are separate values. A lookup
     * keyed on one will not match a view tagged with the other.
     */
    public static int UPD_CopyUSERID = 2131361819;
    public static int UPDprofileFrameId = 2131361820;
    public static int UPDuserCountryId = 2131361821;
    public static int UPDuserGenderId = 2131361822;
    /**
     * The UPD-prefixed names run from 2131361819 to 2131361827 in a single step of one, in the
     * alphabetical order of their spelling rather than in any order of use.
     */
    public static int UPDuserID_Id = 2131361823;
    public static int UPDuserLevelId = 2131361824;
    public static int UPDuserNameId = 2131361825;
    public static int UPDuserProfileImgId = 2131361826;
    public static int UPDuserVipBadgeId = 2131361827;
    /**
     * VIP_bs_backbutton (2131361828) is one of many back-named ids in this table. Each has its own
     * number, so none can stand in for another.
     */
    public static int VIP_bs_backbutton = 2131361828;
    public static int aboutRoomLockTextId = 2131361829;
    public static int aboutUsId = 2131361830;
    /**
     * acceptBtnId (2131361833) differs from btn_accept (2131362228) and from waitAcceptId and
     * pkInviteAcceptBtnId further down. Each spelling is a separate int.
     */
    public static int acceptBtnId = 2131361833;
    public static int accountNumberEtId = 2131361867;
    public static int activityCardId = 2131361890;
    public static int activityLine = 2131361891;
    public static int activityTab = 2131361892;
    public static int activityText = 2131361893;
    public static int addFriendAreaId = 2131361896;
    public static int addFriendBtnId = 2131361897;
    public static int addFriendId = 2131361898;
    public static int addHostId = 2131361899;
    public static int adminAvatarId = 2131361902;
    public static int adminBackId = 2131361903;
    /**
     * The adminDetail names are consecutive, 2131361904 to 2131361911, but the table never relies
     * on that. Adding a name in the middle of such a run would shift nothing here, because every
     * value is written out as a literal.
     */
    public static int adminDetailBackId = 2131361904;
    public static int adminDetailCountId = 2131361905;
    public static int adminDetailEmptyId = 2131361906;
    public static int adminDetailListId = 2131361907;
    public static int adminDetailLoaderId = 2131361908;
    public static int adminDetailRangeId = 2131361909;
    public static int adminDetailSummaryId = 2131361910;
    public static int adminDetailTitleId = 2131361911;
    public static int adminIdId = 2131361912;
    public static int adminIncomeId = 2131361913;
    public static int adminListArea = 2131361914;
    public static int adminListBackId = 2131361915;
    public static int adminListBottomBtnId = 2131361916;
    public static int adminListCountId = 2131361917;
    public static int adminListEmptyId = 2131361918;
    public static int adminListFilterScrollId = 2131361919;
    public static int adminListFiltersId = 2131361920;
    public static int adminListListId = 2131361921;
    public static int adminListLoaderId = 2131361922;
    public static int adminListNoteId = 2131361923;
    public static int adminListSearchBtnId = 2131361924;
    public static int adminListSearchId = 2131361925;
    public static int adminListSearchRowId = 2131361926;
    public static int adminListSummaryId = 2131361927;
    public static int adminListTitleId = 2131361928;
    public static int adminLiveNowId = 2131361929;
    public static int adminMenuDiamondsId = 2131361930;
    public static int adminMenuHistoryId = 2131361931;
    public static int adminMenuInviteId = 2131361932;
    public static int adminMenuMonitorId = 2131361933;
    public static int adminMenuStatementId = 2131361934;
    public static int adminMenuStoreId = 2131361935;
    public static int adminMenuUsersId = 2131361936;
    public static int adminMenuWithdrawId = 2131361937;
    public static int adminNameId = 2131361938;
    public static int adminNewUsersId = 2131361939;
    public static int adminOnlineId = 2131361940;
    public static int adminPayoutId = 2131361941;
    public static int adminProfitId = 2131361942;
    /**
     * adminRange7Id (2131361943) sorts before adminRangeAllId (2131361944) because "7" comes
     * before "A" in the name order. The numbers follow the spelling, not a length of time.
     */
    public static int adminRange7Id = 2131361943;
    public static int adminRangeAllId = 2131361944;
    public static int adminRangeMonthId = 2131361945;
    public static int adminRangeTodayId = 2131361946;
    public static int adminRangeYesterdayId = 2131361947;
    public static int adminRefreshId = 2131361948;
    public static int adminRowAvatarId = 2131361949;
    public static int adminRowSubtitleId = 2131361950;
    public static int adminRowTitleId = 2131361951;
    public static int adminRowValueId = 2131361952;
    public static int adminSettingsArea = 2131361953;
    public static int adminStockId = 2131361954;
    public static int adminUserActionsId = 2131361955;
    public static int adminUserAvatarId = 2131361956;
    public static int adminUserBackId = 2131361957;
    public static int adminUserBalancesId = 2131361958;
    public static int adminUserBodyId = 2131361959;
    public static int adminUserIdId = 2131361960;
    public static int adminUserItemsId = 2131361961;
    public static int adminUserItemsTitleId = 2131361962;
    public static int adminUserLinesId = 2131361963;
    public static int adminUserLoaderId = 2131361964;
    public static int adminUserLockedId = 2131361965;
    public static int adminUserNameId = 2131361966;
    public static int adminUserRoleId = 2131361967;
    public static int adminsRecyclerView = 2131361968;
    public static int adminsTitleText = 2131361969;
    /**
     * The four advDiamondClick amounts get values in the string order of their names: _10000Id is
     * 2131361970, _1000Id 2131361971, _100Id 2131361972, _5000Id 2131361973. A larger amount does
     * not mean a larger id, and 2131361974 is skipped before advanceAreaId.
     */
    public static int advDiamondClick_10000Id = 2131361970;
    public static int advDiamondClick_1000Id = 2131361971;
    public static int advDiamondClick_100Id = 2131361972;
    public static int advDiamondClick_5000Id = 2131361973;
    public static int advanceAreaId = 2131361975;
    public static int advanceId = 2131361976;
    public static int afterDiscountPriceTVId = 2131361977;
    public static int ageTV = 2131361978;
    public static int agenciesRVId = 2131361979;
    public static int agencyAvatarBoxId = 2131361980;
    public static int agencyAvatarId = 2131361981;
    public static int agencyBackId = 2131361982;
    public static int agencyBadgeBoxId = 2131361983;
    public static int agencyBadgeId = 2131361984;
    public static int agencyCardBgId = 2131361985;
    public static int agencyCenterAreaId = 2131361986;
    public static int agencyCenterTitleId = 2131361987;
    public static int agencyCodeId = 2131361988;
    public static int agencyCommissionTVId = 2131361989;
    public static int agencyDiamondsId = 2131361990;
    public static int agencyHostCountTVId = 2131361991;
    public static int agencyHostsId = 2131361992;
    public static int agencyIconId = 2131361993;
    public static int agencyIdCopyId = 2131361994;
    public static int agencyIdTVId = 2131361995;
    public static int agencyLifetimeTVId = 2131361996;
    public static int agencyLogoAreaId = 2131361997;
    public static int agencyLogoId = 2131361998;
    public static int agencyLogoImgId = 2131361999;
    public static int agencyMonthlyTVId = 2131362000;
    public static int agencyNameId = 2131362001;
    public static int agencyNameTVId = 2131362002;
    public static int agencyPagerId = 2131362003;
    public static int agencyRankTVId = 2131362004;
    public static int agencyRefreshId = 2131362005;
    public static int agencyStatsTVId = 2131362006;
    public static int agencyUserIdTVId = 2131362007;
    public static int albumCancelId = 2131362008;
    public static int albumCountTVId = 2131362009;
    public static int albumDeleteId = 2131362010;
    public static int albumItemImgId = 2131362011;
    /**
     * albumPhoto1Id to albumPhoto6Id run 2131362012 to 2131362017, so within this run the value
     * equals 2131362011 plus the digit. For example, albumPhoto4Id is 2131362011 + 4 = 2131362015.
     */
    public static int albumPhoto1Id = 2131362012;
    public static int albumPhoto2Id = 2131362013;
    public static int albumPhoto3Id = 2131362014;
    public static int albumPhoto4Id = 2131362015;
    public static int albumPhoto5Id = 2131362016;
    public static int albumPhoto6Id = 2131362017;
    public static int albumRVId = 2131362018;
    public static int albumReplaceId = 2131362019;
    public static int albumRewardAreaId = 2131362020;
    public static int albumRewardTVId = 2131362021;
    /**
     * albumSlot1Id to albumSlot6Id run 2131362022 to 2131362027, exactly ten above the albumPhoto
     * entry with the same digit. That offset holds only because the eight names between them
     * (albumRVId through albumRewardTVId) happen to fill 2131362018 to 2131362021.
     */
    public static int albumSlot1Id = 2131362022;
    public static int albumSlot2Id = 2131362023;
    public static int albumSlot3Id = 2131362024;
    public static int albumSlot4Id = 2131362025;
    public static int albumSlot5Id = 2131362026;
    public static int albumSlot6Id = 2131362027;
    /**
     * allTab (2131362032) and allTxt (2131362033) are distinct from imgAll (2131363180) and txtAll
     * (2131364948). Similar spellings in different positions are unrelated numbers.
     */
    public static int allTab = 2131362032;
    public static int allTxt = 2131362033;
    public static int analyticsId = 2131362035;
    public static int area2 = 2131362042;
    public static int arrowId = 2131362043;
    public static int audienceEmptyId = 2131362046;
    public static int audienceListId = 2131362047;
    public static int audienceTitleId = 2131362048;
    public static int audioImg = 2131362049;
    public static int audioLiveBtnId = 2131362050;
    public static int audioLiveId = 2131362051;
    public static int audioTopContent = 2131362052;
    public static int audioTxt = 2131362053;
    public static int audioTypeIconId = 2131362054;
    public static int audioTypeId = 2131362055;
    public static int audioTypeTextId = 2131362056;
    public static int autoPlayId = 2131362063;
    public static int avatarCardId = 2131362066;
    public static int avatarId = 2131362067;
    /**
     * backBtn (2131362069), backBtnId (2131362070), backButton (2131362071), backButtonId
     * (2131362072) and backId (2131362073) are five different values. Code that finds a view by
     * one of them will get nothing back for a view carrying another.
     */
    public static int backBtn = 2131362069;
    public static int backBtnId = 2131362070;
    public static int backButton = 2131362071;
    public static int backButtonId = 2131362072;
    public static int backId = 2131362073;
    /**
     * badge1Id to badge4Id take 2131362074 to 2131362077, one apart. badgeGridContainerId follows
     * at 2131362078, so a fifth numbered badge name would not fit in this run.
     */
    public static int badge1Id = 2131362074;
    public static int badge2Id = 2131362075;
    public static int badge3Id = 2131362076;
    public static int badge4Id = 2131362077;
    public static int badgeGridContainerId = 2131362078;
    public static int badgeId = 2131362079;
    public static int badgeImgId = 2131362080;
    public static int bakingIconId = 2131362081;
    public static int bakingNameTitleId = 2131362082;
    public static int balanceContainer = 2131362083;
    public static int balanceDiamondImageId = 2131362084;
    public static int bannerImageId = 2131362085;
    public static int bannerPagerId = 2131362086;
    public static int basicToolsRecycler = 2131362089;
    public static int beautyBtnId = 2131362090;
    public static int beautyCamId = 2131362091;
    public static int beautyOptionId = 2131362092;
    /**
     * The bet buttons get values in the string order of their suffixes, not by amount: _100 is
     * 2131362097, _10k 2131362098, _1k 2131362099, _500 2131362100 and _5k 2131362101. Sorting
     * these five ids numerically gives 100, 10k, 1k, 500, 5k rather than 100, 500, 1k, 5k, 10k.
     */
    public static int betButton_100 = 2131362097;
    public static int betButton_10k = 2131362098;
    public static int betButton_1k = 2131362099;
    public static int betButton_500 = 2131362100;
    public static int betButton_5k = 2131362101;
    /**
     * betCardCarInfo_1 to _3 are 2131362102 to 2131362104, so each value is 2131362101 plus its
     * suffix.
     */
    public static int betCardCarInfo_1 = 2131362102;
    public static int betCardCarInfo_2 = 2131362103;
    public static int betCardCarInfo_3 = 2131362104;
    public static int bettingAreaId = 2131362105;
    public static int bgVideoId = 2131362106;
    /**
     * big (2131362107), medium (2131363484) and small (2131364469) lie far apart in the table. The
     * spacing reflects only alphabetical position, not any size order.
     */
    public static int big = 2131362107;
    public static int bioBackId = 2131362108;
    public static int bioConfirmId = 2131362109;
    public static int bioConfirmTextId = 2131362110;
    public static int bioCountId = 2131362111;
    public static int bioId = 2131362112;
    public static int bioInputId = 2131362113;
    public static int bioMaxId = 2131362114;
    public static int bioProgressId = 2131362115;
    public static int bioSkipId = 2131362116;
    public static int bioValueId = 2131362117;
    public static int birthdayId = 2131362118;
    public static int birthdayValueId = 2131362119;
    public static int blockAnimationId = 2131362120;
    public static int blockBackId = 2131362121;
    public static int blockBrandAreaId = 2131362122;
    public static int blockButtonId = 2131362123;
    public static int blockButtonTextId = 2131362124;
    public static int blockCountId = 2131362125;
    public static int blockEmptyId = 2131362126;
    public static int blockLaterId = 2131362127;
    public static int blockListId = 2131362128;
    public static int blockListRecyclerId = 2131362129;
    public static int blockLoaderId = 2131362130;
    public static int blockMessageId = 2131362131;
    public static int blockNoteId = 2131362132;
    public static int blockProgressId = 2131362133;
    public static int blockSearchAreaId = 2131362134;
    public static int blockSearchClearId = 2131362135;
    public static int blockSearchIconId = 2131362136;
    public static int blockSearchId = 2131362137;
    public static int blockTitleId = 2131362138;
    public static int blockVersionId = 2131362139;
    public static int blockedAvatarId = 2131362140;
    public static int blockedIdId = 2131362141;
    public static int blockedNameId = 2131362142;
    public static int blockedUnblockId = 2131362143;
    public static int blockedVerifiedId = 2131362144;
    public static int bonusAreaId = 2131362146;
    public static int bonusDiamondAmountId = 2131362147;
    public static int bottomArea2Id = 2131362149;
    public static int bottomAreaContainerId = 2131362150;
    public static int bottomAreaControlId = 2131362151;
    public static int bottomAreaId = 2131362152;
    public static int bottomButtonAreaId = 2131362153;
    public static int bottomButtonsId = 2131362154;
    public static int bottomDivider = 2131362155;
    public static int bottomSheetImgId = 2131362156;
    public static int bottomSheetMessage = 2131362157;
    public static int btnAddAction = 2131362169;
    public static int btnAddMusicFromEmpty = 2131362170;
    public static int btnArrowLeft = 2131362171;
    public static int btnArrowRight = 2131362172;
    /**
     * btnBack (2131362173) adds a sixth back-style value alongside backBtn, backButton and their
     * Id forms. All of these are distinct.
     */
    public static int btnBack = 2131362173;
    public static int btnBackAdmins = 2131362174;
    public static int btnBackMusic = 2131362175;
    public static int btnBackPopup = 2131362176;
    public static int btnBackSeatSettings = 2131362177;
    public static int btnBackShareTemplates = 2131362178;
    public static int btnBackTags = 2131362179;
    public static int btnBrowseFiles = 2131362180;
    public static int btnBuyNowId = 2131362181;
    public static int btnBuyRoomLockId = 2131362182;
    /**
     * btnCancel (2131362183) and btn_cancel (2131362229) differ only in an underscore and case,
     * yet they are separate fields with separate numbers.
     */
    public static int btnCancel = 2131362183;
    public static int btnCancelAnnouncement = 2131362184;
    public static int btnCancelDelete = 2131362185;
    public static int btnCancelPermission = 2131362186;
    public static int btnCancelPkId = 2131362187;
    public static int btnCancelTags = 2131362188;
    public static int btnCloseDialog = 2131362189;
    /**
     * btnConfirm (2131362190) is one of several confirm-named ids. btn_confirm is 2131362231,
     * confirmBtnId 2131362528, confirmButtonId 2131362530 and confirm_buttonID 2131362544.
     */
    public static int btnConfirm = 2131362190;
    public static int btnConfirmAnnouncement = 2131362191;
    public static int btnConfirmDelete = 2131362192;
    public static int btnConfirmDialog = 2131362193;
    public static int btnConfirmPermission = 2131362194;
    public static int btnDownloadImmediately = 2131362195;
    public static int btnInviteNowRank = 2131362196;
    public static int btnInviteRecordsHistory = 2131362197;
    public static int btnLeftArrow = 2131362198;
    public static int btnLinkCancel = 2131362199;
    public static int btnLinkConfirm = 2131362200;
    public static int btnLogoutConfirm = 2131362201;
    public static int btnNextTrack = 2131362202;
    public static int btnPersonalizedMaterials = 2131362203;
    public static int btnPlayPauseCircle = 2131362204;
    public static int btnPowerOff = 2131362205;
    public static int btnPrevTrack = 2131362206;
    public static int btnReceiveReward = 2131362207;
    public static int btnRepeatToggle = 2131362208;
    public static int btnRightArrow = 2131362209;
    public static int btnSaveAlbum = 2131362210;
    public static int btnSaveQr = 2131362211;
    public static int btnSelectAll = 2131362212;
    public static int btnSendGift = 2131362213;
    public static int btnShareCard = 2131362214;
    public static int btnShareMaterial = 2131362215;
    public static int btnShareQr = 2131362216;
    public static int btnShareTemplate = 2131362217;
    public static int btnStartPkId = 2131362218;
    public static int btnTabLocal = 2131362219;
    public static int btnTabPlaylist = 2131362220;
    public static int btnTextValue = 2131362221;
    public static int btnUnlock = 2131362222;
    public static int btnUpdateTags = 2131362223;
    public static int btnUploadConfirm = 2131362224;
    public static int btnUseBgId = 2131362225;
    public static int btnUseId = 2131362226;
    public static int btn_1v1_pk_hall = 2131362227;
    public static int btn_accept = 2131362228;
    public static int btn_cancel = 2131362229;
    public static int btn_cancel_wait_matching = 2131362230;
    public static int btn_confirm = 2131362231;
    public static int btn_follow = 2131362232;
    public static int btn_game_draw_close = 2131362233;
    public static int btn_invite = 2131362234;
    public static int btn_pk_hall_back = 2131362235;
    public static int btn_pk_invite_cancel = 2131362236;
    public static int btn_pk_invite_confirm = 2131362237;
    public static int btn_pk_invite_confirm_close = 2131362238;
    public static int btn_pk_needs_seat_cancel = 2131362239;
    public static int btn_pk_needs_seat_close = 2131362240;
    public static int btn_pk_needs_seat_sure = 2131362241;
    public static int btn_pk_received_close = 2131362242;
    public static int btn_pk_received_refuse = 2131362243;
    public static int btn_pk_received_take_mic = 2131362244;
    /**
     * The three PK time buttons sort as 10min (2131362245), 15min (2131362246) and 5min
     * (2131362247). The shortest time has the largest value.
     */
    public static int btn_pk_time_10min = 2131362245;
    public static int btn_pk_time_15min = 2131362246;
    public static int btn_pk_time_5min = 2131362247;
    public static int btn_pk_vs_close = 2131362248;
    public static int btn_pk_vs_left_gift = 2131362249;
    public static int btn_pk_vs_minimize = 2131362250;
    public static int btn_pk_vs_right_gift = 2131362251;
    public static int btn_refuse = 2131362252;
    public static int btn_unlock_mic = 2131362253;
    public static int buttonProgressId = 2131362256;
    public static int buttonTextId = 2131362257;
    public static int buttonTextRSearchId = 2131362258;
    public static int buyNowId = 2131362259;
    public static int buyNowTextId = 2131362260;
    public static int callBigId = 2131362262;
    public static int callCameraId = 2131362263;
    public static int callControlsId = 2131362264;
    public static int callEndId = 2131362265;
    public static int callFlipId = 2131362266;
    public static int callMicId = 2131362268;
    public static int callMinimizeId = 2131362269;
    public static int callRateId = 2131362270;
    public static int callRingPreviewId = 2131362271;
    public static int callRingScrimId = 2131362272;
    public static int callRingingId = 2131362273;
    public static int callRootId = 2131362274;
    public static int callSmallId = 2131362275;
    public static int callStatusId = 2131362276;
    public static int callTimerId = 2131362277;
    public static int callTopBarId = 2131362278;
    public static int cameraControlId = 2131362279;
    public static int cameraPreviewId = 2131362280;
    public static int cancelButtonId = 2131362281;
    /**
     * cancelId (2131362282) and cancleId (2131362286) are spelled differently and hold different
     * numbers. Three other names, two of them cancel_mic_selection (2131362285), sit in the
     * 2131362283 to 2131362285 space between them.
     */
    public static int cancelId = 2131362282;
    public static int cancel_mic_selection = 2131362285;
    /**
     * cancleId is kept with its spelling as it stands. Correcting the name in one place would not
     * change its value, but it would break every reference that uses this spelling.
     */
    public static int cancleId = 2131362286;
    /**
     * carCard_1 to carCard_3 are 2131362287 to 2131362289, one apart, so the value for suffix n is
     * 2131362286 + n.
     */
    public static int carCard_1 = 2131362287;
    public static int carCard_2 = 2131362288;
    public static int carCard_3 = 2131362289;
    public static int carGameTopRoadImg = 2131362290;
    public static int carGameTrafficLight_1 = 2131362291;
    public static int carGameTrafficLight_2 = 2131362292;
    public static int carGameTrafficLight_3 = 2131362293;
    public static int carImage = 2131362294;
    /**
     * carImg_1 to carImg_3 run 2131362295 to 2131362297. carImage (2131362294), just before them,
     * is a different value and not the zeroth member of this run.
     */
    public static int carImg_1 = 2131362295;
    public static int carImg_2 = 2131362296;
    public static int carImg_3 = 2131362297;
    public static int carMultiplier = 2131362298;
    /**
     * The car-numbered runs each step by one. carMyBetSelected_1 to _3 are 2131362299 to
     * 2131362301, and carMyBet_1 to _3 are 2131362302 to 2131362304. So within a run the suffix
     * adds to a base, but no fixed offset links two different runs.
     */
    public static int carMyBetSelected_1 = 2131362299;
    public static int carMyBetSelected_2 = 2131362300;
    public static int carMyBetSelected_3 = 2131362301;
    public static int carMyBet_1 = 2131362302;
    public static int carMyBet_2 = 2131362303;
    public static int carMyBet_3 = 2131362304;
    /**
     * carName (2131362305), with no suffix, comes right before carName_1 (2131362306) and is its
     * own value. It is not an alias for any of the numbered names.
     */
    public static int carName = 2131362305;
    public static int carName_1 = 2131362306;
    public static int carName_2 = 2131362307;
    public static int carName_3 = 2131362308;
    public static int carPercent = 2131362309;
    public static int carRaceRoadId = 2131362310;
    /**
     * carRacing_Car_1 to _3 (2131362311 to 2131362313), carRank_per_1 to _3 (2131362314 to
     * 2131362316) and carTotalBet_1 to _3 (2131362317 to 2131362319) form three back-to-back
     * triples, each ascending by suffix.
     */
    public static int carRacing_Car_1 = 2131362311;
    public static int carRacing_Car_2 = 2131362312;
    public static int carRacing_Car_3 = 2131362313;
    public static int carRank_per_1 = 2131362314;
    public static int carRank_per_2 = 2131362315;
    public static int carRank_per_3 = 2131362316;
    public static int carTotalBet_1 = 2131362317;
    public static int carTotalBet_2 = 2131362318;
    public static int carTotalBet_3 = 2131362319;
    public static int car_game_bottom_sheet_container = 2131362320;
    public static int car_game_bottom_sheet_root = 2131362321;
    /**
     * cardAre_1Id to cardAre_8Id are 2131362322 to 2131362329. For example, cardAre_5Id is
     * 2131362321 + 5 = 2131362326.
     */
    public static int cardAre_1Id = 2131362322;
    public static int cardAre_2Id = 2131362323;
    public static int cardAre_3Id = 2131362324;
    public static int cardAre_4Id = 2131362325;
    public static int cardAre_5Id = 2131362326;
    public static int cardAre_6Id = 2131362327;
    public static int cardAre_7Id = 2131362328;
    public static int cardAre_8Id = 2131362329;
    public static int cardId = 2131362330;
    /**
     * cardImageVIewId (2131362331), cardImageVIewId1 (2131362332) and cardImageVIewId2
     * (2131362333) are three separate values. The name with no digit sorts first and takes the
     * lowest number.
     */
    public static int cardImageVIewId = 2131362331;
    public static int cardImageVIewId1 = 2131362332;
    public static int cardImageVIewId2 = 2131362333;
    public static int cardPreviewContainer = 2131362334;
    public static int cardQrCode = 2131362335;
    public static int cardStyle1 = 2131362336;
    public static int cardStyle2 = 2131362337;
    public static int cardStyle3 = 2131362338;
    public static int cardView = 2131362339;
    public static int cardView2 = 2131362340;
    public static int cardViewFlipper = 2131362341;
    /**
     * card_img_1Id to card_img_8Id are 2131362342 to 2131362349, thirteen above the cardAre id
     * with the same digit. The 2131362330 to 2131362341 range, which includes cardId and the
     * cardStyle names, sits between the two runs.
     */
    public static int card_img_1Id = 2131362342;
    public static int card_img_2Id = 2131362343;
    public static int card_img_3Id = 2131362344;
    public static int card_img_4Id = 2131362345;
    public static int card_img_5Id = 2131362346;
    public static int card_img_6Id = 2131362347;
    public static int card_img_7Id = 2131362348;
    public static int card_img_8Id = 2131362349;
    public static int card_pk_vs_timer = 2131362350;
    public static int catAppErrorId = 2131362352;
    public static int catEarningId = 2131362353;
    public static int catOtherId = 2131362354;
    public static int catSuggestionId = 2131362355;
    public static int catTopUpId = 2131362356;
    public static int categoryDotId = 2131362357;
    public static int categoryNameId = 2131362358;
    public static int challengeId = 2131362367;
    /**
     * challengeId (2131362367), challengeId2 (2131362368), challengeId2_2 (2131362369) and
     * challengeId_2 (2131362370) are four distinct values. challengeId2 and challengeId_2 look
     * alike, but they are three apart.
     */
    public static int challengeId2 = 2131362368;
    public static int challengeId2_2 = 2131362369;
    public static int challengeId_2 = 2131362370;
    public static int changeTextIc = 2131362371;
    public static int chartContainer = 2131362372;
    public static int chatAreaId = 2131362373;
    public static int chatBadgeBoxId = 2131362374;
    public static int chatBadgeId = 2131362375;
    public static int chatBlockedBarId = 2131362376;
    public static int chatBlockedNoteId = 2131362377;
    public static int chatBorderAreaId = 2131362378;
    public static int chatBottomAreaId = 2131362379;
    public static int chatBoxAreaId = 2131362380;
    public static int chatBubbleTab = 2131362381;
    public static int chatBubbleTxt = 2131362382;
    public static int chatBubblesNoDataLayout = 2131362383;
    public static int chatBubblesRecyclerView = 2131362384;
    public static int chatBubblesTitleText = 2131362385;
    public static int chatDateId = 2131362386;
    public static int chatEditTextId = 2131362387;
    public static int chatEmptyId = 2131362388;
    public static int chatFeeAreaId = 2131362389;
    public static int chatFeeTextId = 2131362390;
    public static int chatGiftIconId = 2131362391;
    public static int chatGiftId = 2131362392;
    public static int chatGiftOverlayId = 2131362393;
    public static int chatHeaderActionsId = 2131362394;
    public static int chatHeaderAvatarId = 2131362395;
    public static int chatHeaderDotId = 2131362396;
    public static int chatHeaderId = 2131362397;
    public static int chatHeaderPeerId = 2131362398;
    public static int chatHeaderStatusId = 2131362399;
    public static int chatIconId = 2131362400;
    public static int chatImg = 2131362401;
    public static int chatInputId = 2131362402;
    public static int chatIntroId = 2131362403;
    public static int chatItemRootId = 2131362404;
    public static int chatLevelIconId = 2131362405;
    public static int chatLevelId = 2131362406;
    public static int chatListId = 2131362407;
    public static int chatNameId = 2131362408;
    public static int chatNewPillId = 2131362409;
    public static int chatPeerAgeId = 2131362410;
    public static int chatPeerAvatarId = 2131362411;
    public static int chatPeerCountryId = 2131362412;
    public static int chatPeerLevelId = 2131362413;
    public static int chatPeerNameId = 2131362414;
    public static int chatPeerVerifiedId = 2131362415;
    public static int chatRefreshId = 2131362416;
    public static int chatSendId = 2131362417;
    public static int chatTextId = 2131362418;
    public static int chatTitleId = 2131362419;
    public static int chatTxt = 2131362420;
    public static int chatUnblockBtnId = 2131362421;
    public static int chatUserNameTVId = 2131362422;
    public static int chatUserVerifiedId = 2131362423;
    public static int chatWithMe = 2131362424;
    /**
     * The four two-letter language-coded names under check, code and row do not share offsets.
     * checkArId to checkHiId are 2131362425, 2131362426, 2131362428 and 2131362429, while codeArId
     * to codeHiId are 2131362481 to 2131362484 with no gap. So a code id cannot be derived from a
     * check id by adding a constant.
     */
    public static int checkArId = 2131362425;
    public static int checkBnId = 2131362426;
    /**
     * The check and option period names are alike but do not differ by one fixed amount.
     * checkCurrentWeek 2131362427 to optionCurrentWeek 2131363815 is 1388, but checkThisMonth
     * 2131362434 to optionThisMonth 2131363821 is 1387, because optionReportId (2131363820) sits
     * inside the option run.
     */
    public static int checkCurrentWeek = 2131362427;
    public static int checkEnId = 2131362428;
    public static int checkHiId = 2131362429;
    /**
     * checkLast30Days (2131362430) comes before checkLast7Days (2131362431) because "3" sorts
     * before "7" in the name. The larger day count gets the smaller value.
     */
    public static int checkLast30Days = 2131362430;
    public static int checkLast7Days = 2131362431;
    public static int checkLastMonth = 2131362432;
    public static int checkLastWeek = 2131362433;
    public static int checkThisMonth = 2131362434;
    public static int checkUpdateId = 2131362435;
    public static int chooseAudioId = 2131362438;
    public static int chooseMediaTitleId = 2131362439;
    public static int chooseVideoId = 2131362440;
    public static int chosenPackLabelId = 2131362441;
    /**
     * The circleImageView numbers sort as text: circleImageView (2131362443), then 10, 11, 12,
     * 123, 124, 125, and only then circleImageView2 (2131362450). The digit in a name does not
     * predict the value or position of its neighbours.
     */
    public static int circleImageView = 2131362443;
    public static int circleImageView10 = 2131362444;
    public static int circleImageView11 = 2131362445;
    public static int circleImageView12 = 2131362446;
    public static int circleImageView123 = 2131362447;
    public static int circleImageView124 = 2131362448;
    public static int circleImageView125 = 2131362449;
    public static int circleImageView2 = 2131362450;
    public static int circleImageView23 = 2131362451;
    public static int circleImageView4 = 2131362452;
    public static int circleImageView5 = 2131362453;
    public static int circleImageView6 = 2131362454;
    public static int circleImageView7 = 2131362455;
    public static int circleImageView8 = 2131362456;
    public static int circleImageView81 = 2131362457;
    public static int circleImageView9 = 2131362458;
    public static int cityId = 2131362460;
    public static int cityValueId = 2131362461;
    public static int clearNoId = 2131362462;
    public static int clearSearchId = 2131362463;
    public static int clearYesId = 2131362464;
    public static int closeBottomSheetIcon = 2131362469;
    public static int closeBottomSheetId = 2131362470;
    public static int closeBtnId = 2131362471;
    public static int closeDeliciousSheetId = 2131362472;
    public static int closeDialog1_v_1PKTime = 2131362473;
    public static int closeDialogId = 2131362474;
    public static int closeGreedyLionSheetId = 2131362475;
    public static int closeMinimize = 2131362476;
    public static int closePageId = 2131362477;
    public static int closeSheetId = 2131362478;
    public static int closeTeamPkId = 2131362479;
    /**
     * codeArId to codeHiId take 2131362481 to 2131362484, consecutive in the order Ar, Bn, En, Hi.
     * 2131362485 is unused before collationId.
     */
    public static int codeArId = 2131362481;
    public static int codeBnId = 2131362482;
    public static int codeEnId = 2131362483;
    public static int codeHiId = 2131362484;
    public static int collationId = 2131362486;
    public static int collectinDescriptionId = 2131362487;
    public static int coloredUsernameId = 2131362488;
    public static int column3Layout = 2131362490;
    public static int commentAvatarId = 2131362507;
    public static int commentBottomId = 2131362508;
    public static int commentDeleteId = 2131362509;
    public static int commentEmptyId = 2131362510;
    public static int commentInputId = 2131362511;
    public static int commentLikeId = 2131362512;
    public static int commentListId = 2131362513;
    public static int commentNameId = 2131362514;
    public static int commentRefreshId = 2131362515;
    public static int commentReplyBarId = 2131362516;
    public static int commentReplyCancelId = 2131362517;
    public static int commentReplyId = 2131362518;
    public static int commentReplyToId = 2131362519;
    public static int commentRowId = 2131362520;
    public static int commentSendId = 2131362521;
    public static int commentTextId = 2131362522;
    public static int commentTimeId = 2131362523;
    public static int commentVerifiedId = 2131362524;
    /**
     * The confirm-prefixed names run from 2131362527 to 2131362542 with no gap. Each text, button
     * and title variant is still its own id, so a view tagged confirmTitleId is not found through
     * confirmTitleTVId (2131362542).
     */
    public static int confirmAvatarId = 2131362527;
    public static int confirmBtnId = 2131362528;
    public static int confirmBtnTextId = 2131362529;
    public static int confirmButtonId = 2131362530;
    public static int confirmCancelBtnId = 2131362531;
    public static int confirmCancelId = 2131362532;
    public static int confirmCancelTextId = 2131362533;
    public static int confirmId = 2131362534;
    public static int confirmMessageId = 2131362535;
    public static int confirmMessageTVId = 2131362536;
    public static int confirmOkId = 2131362537;
    public static int confirmOkTextId = 2131362538;
    public static int confirmProgressId = 2131362539;
    public static int confirmTextId = 2131362540;
    public static int confirmTitleId = 2131362541;
    public static int confirmTitleTVId = 2131362542;
    /**
     * confirm_buttonID (2131362544) and confirmButtonId (2131362530) differ in case and
     * underscore, so they are two fields 14 apart in value.
     */
    public static int confirm_buttonID = 2131362544;
    /**
     * constraintLayout, 11, 2, 3, 4 and 6 run 2131362547 to 2131362552 in string order, so
     * constraintLayout11 (2131362548) comes before constraintLayout2 (2131362549). There is no
     * constraintLayout5 to fill a gap.
     */
    public static int constraintLayout = 2131362547;
    public static int constraintLayout11 = 2131362548;
    public static int constraintLayout2 = 2131362549;
    public static int constraintLayout3 = 2131362550;
    public static int constraintLayout4 = 2131362551;
    public static int constraintLayout6 = 2131362552;
    public static int consume_SVIPTV = 2131362553;
    public static int contactAreaId = 2131362554;
    public static int contentArea = 2131362557;
    public static int contentAreaId = 2131362558;
    public static int contentId = 2131362559;
    public static int contentPartyVoiceAreaId = 2131362561;
    public static int contentScroll = 2131362562;
    public static int continueWIthTikTokId = 2131362564;
    public static int continueWithFacebookId = 2131362565;
    public static int continueWithGoogleId = 2131362566;
    public static int contributionId = 2131362568;
    public static int contributionValueId = 2131362569;
    public static int convAvatarBoxId = 2131362572;
    public static int convAvatarId = 2131362573;
    public static int convEndBoxId = 2131362574;
    public static int convLastMessageId = 2131362575;
    public static int convNameId = 2131362576;
    public static int convOnlineId = 2131362577;
    public static int convTimeId = 2131362578;
    public static int convUnreadId = 2131362579;
    public static int convVerifiedId = 2131362580;
    public static int copyReferralId = 2131362582;
    public static int countryFlagId = 2131362585;
    public static int countryId = 2131362586;
    public static int countryListId = 2131362587;
    public static int countryNameTVId = 2131362588;
    public static int countryValueId = 2131362589;
    public static int coverImgAreaId = 2131362590;
    public static int coverImgId = 2131362591;
    /**
     * The create-prefixed names, createAddPhotoId (2131362593) through createTextId (2131362607),
     * form one unbroken run of fifteen values.
     */
    public static int createAddPhotoId = 2131362593;
    public static int createAvatarId = 2131362594;
    public static int createCountId = 2131362595;
    public static int createNameId = 2131362596;
    public static int createPartyBtnId = 2131362597;
    public static int createPhotoCountId = 2131362598;
    public static int createPhotoId = 2131362599;
    public static int createPhotoRemoveId = 2131362600;
    public static int createPhotosId = 2131362601;
    public static int createPostBtnId = 2131362602;
    public static int createPostBtnTextId = 2131362603;
    public static int createPostProgressId = 2131362604;
    public static int createPrivateId = 2131362605;
    public static int createPublicId = 2131362606;
    public static int createTextId = 2131362607;
    public static int crossId = 2131362608;
    public static int currentVersionId = 2131362610;
    public static int customAmountETId = 2131362612;
    public static int customCurrencyTVId = 2131362613;
    public static int customDiamondsETId = 2131362614;
    public static int customerServicesId = 2131362616;
    /**
     * dailyTab (2131362618) and dailyText (2131362619) differ from tabDailyId (2131364625) and
     * tabDailyTextId (2131364627). The word order of the name sets its place in the table.
     */
    public static int dailyTab = 2131362618;
    public static int dailyText = 2131362619;
    public static int dateChipTVId = 2131362621;
    public static int dateFilterAreaId = 2131362622;
    public static int dateFilterBtnId = 2131362623;
    public static int daysAreaId = 2131362625;
    public static int daysAreaTVId = 2131362626;
    public static int daysId = 2131362627;
    public static int decoBoxId = 2131362630;
    public static int decoId = 2131362631;
    public static int decorImgId = 2131362632;
    public static int decorPreviewId = 2131362633;
    public static int decorProgressBarId = 2131362634;
    public static int decorStaticImageId = 2131362635;
    public static int decorSvgaPlayerId = 2131362636;
    public static int deleteAccountId = 2131362639;
    public static int deliciousSheetContent = 2131362640;
    public static int delicious_bottom_sheet_root = 2131362641;
    public static int depositDiamondButtonAreaId = 2131362644;
    public static int depositDiamondButtonId = 2131362645;
    public static int depositDiamondId = 2131362646;
    public static int detailContentId = 2131362652;
    public static int detailShimmerId = 2131362653;
    public static int dialogAgentIdTVId = 2131362654;
    public static int dialogArea = 2131362655;
    public static int dialogAskTVId = 2131362656;
    public static int dialogBtnCancel = 2131362657;
    public static int dialogBtnConfirm = 2131362658;
    public static int dialogCancelBtnId = 2131362659;
    public static int dialogCloseId = 2131362660;
    public static int dialogCoinsCancelBtn = 2131362661;
    public static int dialogCoinsRechargeBtn = 2131362662;
    public static int dialogConfirmText = 2131362663;
    public static int dialogMessageId = 2131362664;
    public static int dialogSendInputContainer = 2131362665;
    public static int dialogSendInputFields = 2131362666;
    public static int dialogVipIcon = 2131362667;
    public static int dialogVipPrice = 2131362668;
    public static int dialogVipTitle = 2131362669;
    public static int dialogVipValidity = 2131362670;
    /**
     * The dialog day options sort as text: dialog_days_1 is 2131362672, _15 2131362673, _30
     * 2131362674 and _7 2131362675. Seven days has a larger id than thirty days.
     */
    public static int dialog_days_1 = 2131362672;
    public static int dialog_days_15 = 2131362673;
    public static int dialog_days_30 = 2131362674;
    public static int dialog_days_7 = 2131362675;
    public static int dialog_popup_cross_icon = 2131362676;
    public static int diamondAmountTVId = 2131362677;
    public static int diamondAreaId = 2131362678;
    public static int diamondBalanceTVId = 2131362679;
    /**
     * diamondClick amounts follow the same string order as the advanced set: _1000Id 2131362680,
     * _100Id 2131362681, _10Id 2131362682, _5000Id 2131362683, _500Id 2131362684, _50Id
     * 2131362685. Mapping an id back to an amount needs an explicit table, not the id's rank.
     */
    public static int diamondClick_1000Id = 2131362680;
    public static int diamondClick_100Id = 2131362681;
    public static int diamondClick_10Id = 2131362682;
    public static int diamondClick_5000Id = 2131362683;
    public static int diamondClick_500Id = 2131362684;
    public static int diamondClick_50Id = 2131362685;
    public static int diamondIVId = 2131362686;
    public static int diamondId = 2131362687;
    /**
     * diamondPackagesRV (2131362688) and diamondPackagesRecyclerView (2131362689) are adjacent but
     * separate values. Likewise packageRV (2131363861) and packagesRVId (2131363863) are separate.
     */
    public static int diamondPackagesRV = 2131362688;
    public static int diamondPackagesRecyclerView = 2131362689;
    public static int diamondRechargeId = 2131362690;
    public static int diamondSellerAreaId = 2131362691;
    public static int diamondSellerDiamondTVId = 2131362692;
    public static int diamondSellerId = 2131362693;
    public static int diamondTVId = 2131362694;
    public static int diamondValueId = 2131362695;
    public static int discountPriceAreaId = 2131362703;
    public static int discountPriceTVId = 2131362704;
    public static int dividerLine = 2131362707;
    public static int dobBoxId = 2131362708;
    public static int dobTVId = 2131362709;
    public static int dogCircleBgId = 2131362710;
    /**
     * dot1 to dot3 are 2131362711 to 2131362713, so the value for dot n is 2131362710 + n.
     */
    public static int dot1 = 2131362711;
    public static int dot2 = 2131362712;
    public static int dot3 = 2131362713;
    public static int durationId = 2131362723;
    public static int dynamicContentContainerId = 2131362724;
    public static int editProfileId = 2131362730;
    public static int editTitleBtnId = 2131362731;
    public static int emailBoxId = 2131362735;
    public static int emailEtId = 2131362736;
    public static int emailOffId = 2131362737;
    public static int emailOnId = 2131362738;
    public static int emailOptionId = 2131362739;
    public static int emailPickId = 2131362740;
    public static int emojiBtnAreaId = 2131362742;
    public static int emojiBtnId = 2131362743;
    public static int emojiCategoryScrollView = 2131362744;
    public static int emojiCategoryTabContainer = 2131362745;
    public static int emojiGridRecycler = 2131362746;
    public static int emojiItemImg = 2131362747;
    public static int emojiItemName = 2131362748;
    public static int emojiItemRoot = 2131362749;
    public static int emojiLoadingBar = 2131362750;
    public static int emojiOverlayId = 2131362751;
    public static int emojiSendId = 2131362752;
    public static int emojiShimmerLayout = 2131362753;
    public static int emojiTabIndicator = 2131362754;
    public static int emojiTabName = 2131362755;
    public static int emojiTabRoot = 2131362756;
    public static int emptyAreaId = 2131362757;
    public static int emptyBox = 2131362758;
    public static int emptyIconId = 2131362759;
    public static int emptyPlaylistArea = 2131362760;
    public static int emptyStateId = 2131362761;
    public static int emptySubtitleId = 2131362762;
    public static int emptyTextId = 2131362763;
    public static int emptyTitleId = 2131362764;
    public static int entryEffectId = 2131362772;
    public static int etAnnouncementInput = 2131362774;
    public static int etPassword = 2131362775;
    public static int etReason = 2131362776;
    public static int exclusiveFrameId = 2131362777;
    public static int exclusiveMountsId = 2131362778;
    public static int exclusiveNicknameId = 2131362779;
    public static int exitRoomId = 2131362780;
    public static int faceAvatarBoxId = 2131362784;
    public static int faceAvatarId = 2131362785;
    public static int faceBadgeBoxId = 2131362786;
    public static int faceBadgeId = 2131362787;
    public static int faceMicId = 2131362788;
    public static int faceNameId = 2131362789;
    public static int faceOverlayId = 2131362790;
    public static int faceTagId = 2131362791;
    public static int faceVideoId = 2131362792;
    public static int facebookIconId = 2131362793;
    public static int facebookLastUsedIcon = 2131362794;
    public static int facebookProgressId = 2131362795;
    public static int facebookTextId = 2131362796;
    public static int fanClubTab = 2131362798;
    public static int fanClubText = 2131362799;
    public static int fbCategoryTVId = 2131362800;
    public static int fbDateTVId = 2131362801;
    public static int fbMediaBoxId = 2131362802;
    public static int fbMediaId = 2131362803;
    public static int fbMediaLenId = 2131362804;
    public static int fbMediaPlayId = 2131362805;
    public static int fbMessageTVId = 2131362806;
    public static int fbReplyAreaId = 2131362807;
    public static int fbReplyTVId = 2131362808;
    public static int fbStatusTVId = 2131362809;
    public static int feedAvatarId = 2131362810;
    public static int feedCommentCountId = 2131362811;
    public static int feedCommentId = 2131362812;
    public static int feedEmptyId = 2131362813;
    public static int feedLikeCountId = 2131362814;
    public static int feedLikeEmojiId = 2131362815;
    public static int feedLikeIconId = 2131362816;
    public static int feedLikeId = 2131362817;
    public static int feedListId = 2131362818;
    public static int feedMoreId = 2131362819;
    public static int feedNameId = 2131362820;
    public static int feedNewPostId = 2131362821;
    /**
     * feedPhoto1Id to feedPhoto4Id are 2131362822 to 2131362825, followed by feedPhotoRow1Id and
     * feedPhotoRow2Id at 2131362826 and 2131362827. So the row ids continue the same count but
     * belong to a different series.
     */
    public static int feedPhoto1Id = 2131362822;
    public static int feedPhoto2Id = 2131362823;
    public static int feedPhoto3Id = 2131362824;
    public static int feedPhoto4Id = 2131362825;
    public static int feedPhotoRow1Id = 2131362826;
    public static int feedPhotoRow2Id = 2131362827;
    public static int feedPhotosId = 2131362828;
    public static int feedReactEmojisId = 2131362829;
    public static int feedReactNamesId = 2131362830;
    public static int feedReactSummaryId = 2131362831;
    public static int feedRefreshId = 2131362832;
    public static int feedShareId = 2131362833;
    /**
     * The two feed tab groups are laid out as All, AllLine, AllText (2131362834 to 2131362836) and
     * Timeline, TimelineLine, TimelineText (2131362837 to 2131362839). That gives a stride of
     * three between matching members of the two tabs.
     */
    public static int feedTabAllId = 2131362834;
    public static int feedTabAllLineId = 2131362835;
    public static int feedTabAllTextId = 2131362836;
    public static int feedTabTimelineId = 2131362837;
    public static int feedTabTimelineLineId = 2131362838;
    public static int feedTabTimelineTextId = 2131362839;
    public static int feedTabsId = 2131362840;
    public static int feedTextId = 2131362841;
    public static int feedTimeId = 2131362842;
    public static int feedVerifiedId = 2131362843;
    public static int feedbackContainer = 2131362844;
    public static int feedbackEmptyId = 2131362845;
    public static int feedbackLine = 2131362846;
    public static int feedbackLoaderId = 2131362847;
    public static int feedbackRVId = 2131362848;
    public static int feedbackRefreshId = 2131362849;
    public static int feedbackScrollId = 2131362850;
    public static int feedbackTab = 2131362851;
    public static int feedbackText = 2131362852;
    public static int femaleLevelContainer = 2131362853;
    public static int firendCountNumber = 2131362865;
    public static int flagImageView = 2131362872;
    public static int flowTagName = 2131362877;
    public static int followBorderAreaId = 2131362878;
    public static int followBtnId = 2131362879;
    public static int followButtonId = 2131362880;
    public static int followCardAvatarId = 2131362881;
    public static int followCardBtnId = 2131362882;
    public static int followCardLayout = 2131362883;
    public static int followCardTitleId = 2131362884;
    public static int followHintTV = 2131362885;
    public static int followVoiceRoomId = 2131362886;
    public static int followerCountTVId = 2131362887;
    public static int followersCountNumber = 2131362888;
    public static int followingCountNumber = 2131362889;
    /**
     * fragmentContainer (2131362891), fragmentContainerShareTemplates (2131362892) and
     * fragment_container (2131362893) are three different values. The underscore form is not the
     * same field as the camel-case one.
     */
    public static int fragmentContainer = 2131362891;
    public static int fragmentContainerShareTemplates = 2131362892;
    public static int fragment_container = 2131362893;
    public static int frameGridContainerId = 2131362895;
    public static int frameId = 2131362896;
    public static int frameImgId = 2131362897;
    public static int frameLayout = 2131362898;
    public static int framePreviewContainerId = 2131362899;
    public static int frameSvgaImgId = 2131362900;
    public static int frameTab = 2131362901;
    public static int frameTxt = 2131362902;
    public static int fullHistoryId = 2131362904;
    public static int funClubTab = 2131362906;
    public static int funClubTagId = 2131362907;
    public static int funClubTxt = 2131362908;
    public static int galleryDescriptionId = 2131362909;
    public static int gameBtnAreaId = 2131362910;
    public static int gameBtnId = 2131362911;
    public static int gameResultTV = 2131362912;
    public static int gameRulesId = 2131362913;
    public static int gameScaleHost = 2131362914;
    public static int gameScaleTarget = 2131362915;
    public static int gameSheetBg = 2131362916;
    public static int gameWheelInner = 2131362917;
    public static int gameWheelWrap = 2131362918;
    public static int genderContainer = 2131362919;
    public static int genderFemaleBtnId = 2131362920;
    public static int genderFemaleId = 2131362921;
    public static int genderIcon = 2131362922;
    public static int genderIconId = 2131362923;
    /**
     * followBtnId (2131362879) and followButtonId (2131362880) are adjacent, distinct values.
     * btn_follow (2131362232) is a third.
     */
    public static int genderId = 2131362924;
    public static int genderMaleBtnId = 2131362925;
    public static int genderMaleId = 2131362926;
    public static int genderValueId = 2131362927;
    public static int getSVIPPoints = 2131362928;
    public static int giftAdminsAreaId = 2131362931;
    public static int giftAdminsEmptyId = 2131362932;
    public static int giftAdminsRVId = 2131362933;
    public static int giftAllBtnId = 2131362934;
    public static int giftAnimationOverlay = 2131362935;
    public static int giftAreaId = 2131362936;
    public static int giftBalanceId = 2131362937;
    public static int giftBottomBarId = 2131362938;
    public static int giftCategoriesRVId = 2131362939;
    public static int giftCellAreaId = 2131362940;
    public static int giftCellImgId = 2131362941;
    public static int giftCellNameId = 2131362942;
    public static int giftCellPriceId = 2131362943;
    public static int giftCellSvgaId = 2131362944;
    public static int giftGridEmptyId = 2131362945;
    public static int giftGridRVId = 2131362946;
    public static int giftHostChipId = 2131362947;
    public static int giftHostImgId = 2131362948;
    public static int giftHostNameId = 2131362949;
    public static int giftImageArea = 2131362950;
    public static int giftLoadingProgress = 2131362951;
    public static int giftMyCreditsTVId = 2131362952;
    public static int giftOnlineBtnId = 2131362953;
    public static int giftOverlayComboId = 2131362954;
    public static int giftOverlayId = 2131362955;
    public static int giftOverlayImageId = 2131362956;
    public static int giftOverlaySvgaId = 2131362957;
    public static int giftOverlayVideoId = 2131362958;
    public static int giftRecipientsEmptyId = 2131362959;
    public static int giftRecipientsRVId = 2131362960;
    public static int giftSendAreaId = 2131362961;
    public static int giftSendBtnId = 2131362962;
    public static int giftSendId = 2131362963;
    public static int giftSheetSendAreaId = 2131362964;
    public static int giftShimmerId = 2131362965;
    public static int giftTabHostDotId = 2131362966;
    public static int giftTabSendDotId = 2131362967;
    public static int giftTabSendId = 2131362968;
    public static int giftTabSendTextId = 2131362969;
    public static int giftTickerId = 2131362970;
    public static int giveGiftAreaId = 2131362971;
    public static int goLiveTextId = 2131362973;
    public static int goLiveTxt = 2131362974;
    public static int googleIconId = 2131362976;
    public static int googleLastUsedIcon = 2131362977;
    public static int googlePayId = 2131362978;
    public static int googleProgressId = 2131362979;
    public static int googleTextId = 2131362980;
    public static int gpAvatarId = 2131362981;
    public static int gpBadgeBoxId = 2131362982;
    public static int gpBadgeId = 2131362983;
    public static int gpEarnedId = 2131362984;
    public static int gpFrameId = 2131362985;
    public static int gpIdId = 2131362986;
    public static int gpLevelId = 2131362987;
    public static int gpNameId = 2131362988;
    public static int greedyLionSheetContent = 2131362991;
    public static int greedy_lion_bottom_sheet_root = 2131362992;
    public static int guardianTab = 2131362996;
    public static int guardianTxt = 2131362997;
    public static int guideline_center = 2131362999;
    public static int headerAreaId = 2131363001;
    public static int headerId = 2131363002;
    public static int headerId_2 = 2131363003;
    public static int headerTitleId = 2131363004;
    public static int heightDotId = 2131363006;
    public static int heightId = 2131363007;
    public static int heightValueId = 2131363008;
    public static int helpFeedbackId = 2131363009;
    public static int helpId = 2131363010;
    public static int hisAvatarIVId = 2131363014;
    public static int hisDateTVId = 2131363015;
    public static int hisNameTVId = 2131363016;
    public static int hisStatusTVId = 2131363017;
    public static int hisTypeTVId = 2131363018;
    public static int hisUserIdTVId = 2131363019;
    /**
     * history (2131363020) and historyId (2131363027) both exist with different values. The six
     * history names between them keep them apart.
     */
    public static int history = 2131363020;
    public static int historyAreaId = 2131363021;
    public static int historyBackId = 2131363022;
    public static int historyDayTextId = 2131363023;
    public static int historyDaysTextId = 2131363024;
    public static int historyEarningsTVId = 2131363025;
    public static int historyEmptyId = 2131363026;
    public static int historyId = 2131363027;
    public static int historyListId = 2131363028;
    public static int historyMonthTextId = 2131363029;
    /**
     * historyRV (2131363030), historyRVId (2131363031), historyRecyclerView (2131363032) and
     * historyRecyclerViewId (2131363033) are four consecutive but separate ids.
     */
    public static int historyRV = 2131363030;
    public static int historyRVId = 2131363031;
    public static int historyRecyclerView = 2131363032;
    public static int historyRecyclerViewId = 2131363033;
    public static int historyResultStatusId = 2131363034;
    public static int historyRoundTVId = 2131363035;
    public static int historyShimmer = 2131363036;
    public static int historySpendingTVId = 2131363037;
    public static int historyTimeTVId = 2131363038;
    public static int historyTimeTextId = 2131363039;
    public static int historyWindowsId = 2131363040;
    public static int historyWinnerImgId = 2131363041;
    public static int homeAppBarId = 2131363043;
    public static int homeBorderAreaId = 2131363045;
    public static int homeContent = 2131363046;
    public static int homeImg = 2131363047;
    public static int homeNoticeId = 2131363048;
    public static int homeTxt = 2131363049;
    public static int hookTextAreaId = 2131363051;
    public static int hookTextTVId = 2131363052;
    public static int horizontalScrollViewId = 2131363054;
    public static int hostBackId = 2131363056;
    public static int hostCardAvatarId = 2131363057;
    public static int hostCardMenuId = 2131363058;
    public static int hostCardMonthId = 2131363059;
    public static int hostCardNameId = 2131363060;
    public static int hostCardProgressId = 2131363061;
    public static int hostCardTodayId = 2131363062;
    public static int hostCardTotalId = 2131363063;
    public static int hostCardTypeAreaId = 2131363064;
    public static int hostCardTypeIconId = 2131363065;
    public static int hostCardTypeTextId = 2131363066;
    public static int hostCenterAreaId = 2131363067;
    public static int hostCenterId = 2131363068;
    public static int hostDiamondsTVId = 2131363069;
    public static int hostEmptyId = 2131363070;
    public static int hostIconId = 2131363071;
    public static int hostId = 2131363072;
    public static int hostImgAreaId = 2131363073;
    public static int hostInfoAreaId = 2131363074;
    public static int hostListId = 2131363075;
    public static int hostLoaderId = 2131363076;
    public static int hostMetaBoxId = 2131363077;
    public static int hostMuteIconId = 2131363078;
    public static int hostNameTVId = 2131363079;
    public static int hostRefreshId = 2131363080;
    public static int hostRequestId = 2131363081;
    public static int hostSeatCardId = 2131363082;
    public static int hostSeatImgId = 2131363083;
    public static int hostSinceTVId = 2131363084;
    public static int hostTitleId = 2131363085;
    public static int hostToolsRecycler = 2131363086;
    public static int hostTypesTVId = 2131363087;
    public static int hostUserIdTVId = 2131363088;
    public static int host_emoji_anim = 2131363089;
    public static int host_ripple_1 = 2131363090;
    public static int host_ripple_2 = 2131363091;
    public static int host_ripple_3 = 2131363092;
    public static int host_seat_frame = 2131363093;
    public static int host_speaking_ripple = 2131363094;
    public static int hostsCardId = 2131363095;
    public static int hostsCardSubTVId = 2131363096;
    /**
     * hotDeal_1Id to hotDeal_8Id are 2131363097 to 2131363104, so the value for n is 2131363096 +
     * n. For example, hotDeal_6Id is 2131363102.
     */
    public static int hotDeal_1Id = 2131363097;
    public static int hotDeal_2Id = 2131363098;
    public static int hotDeal_3Id = 2131363099;
    public static int hotDeal_4Id = 2131363100;
    public static int hotDeal_5Id = 2131363101;
    public static int hotDeal_6Id = 2131363102;
    public static int hotDeal_7Id = 2131363103;
    public static int hotDeal_8Id = 2131363104;
    public static int hotInd = 2131363105;
    public static int hotTab = 2131363106;
    public static int hotTxt = 2131363107;
    /**
     * icon1Id to icon3Id are 2131363109 to 2131363111.
     */
    public static int icon1Id = 2131363109;
    public static int icon2Id = 2131363110;
    public static int icon3Id = 2131363111;
    public static int idTextId = 2131363114;
    public static int imFromTitleId = 2131363118;
    /**
     * The imageView names follow text order. imageView (2131363120), imageView1, 10, 100, 1001 and
     * 10011 come first, then imageView11 (2131363126), and imageView2 is not reached until
     * 2131363134. No arithmetic on the digits gives back a value.
     */
    public static int imageView = 2131363120;
    public static int imageView1 = 2131363121;
    public static int imageView10 = 2131363122;
    public static int imageView100 = 2131363123;
    public static int imageView1001 = 2131363124;
    public static int imageView10011 = 2131363125;
    public static int imageView11 = 2131363126;
    public static int imageView12 = 2131363127;
    public static int imageView144 = 2131363128;
    public static int imageView146 = 2131363129;
    public static int imageView166 = 2131363130;
    public static int imageView167 = 2131363131;
    public static int imageView168 = 2131363132;
    public static int imageView169 = 2131363133;
    public static int imageView2 = 2131363134;
    public static int imageView22 = 2131363135;
    public static int imageView23 = 2131363136;
    public static int imageView25 = 2131363137;
    public static int imageView3 = 2131363138;
    public static int imageView32 = 2131363139;
    public static int imageView33 = 2131363140;
    public static int imageView34 = 2131363141;
    public static int imageView341 = 2131363142;
    public static int imageView35 = 2131363143;
    public static int imageView351 = 2131363144;
    public static int imageView36 = 2131363145;
    public static int imageView361 = 2131363146;
    public static int imageView4 = 2131363147;
    public static int imageView48 = 2131363148;
    public static int imageView49 = 2131363149;
    public static int imageView5 = 2131363150;
    public static int imageView50 = 2131363151;
    public static int imageView51 = 2131363152;
    public static int imageView52 = 2131363153;
    public static int imageView53 = 2131363154;
    public static int imageView54 = 2131363155;
    public static int imageView56 = 2131363156;
    public static int imageView58 = 2131363157;
    public static int imageView6 = 2131363158;
    public static int imageView7 = 2131363159;
    public static int imageView76 = 2131363160;
    public static int imageView78 = 2131363161;
    public static int imageView79 = 2131363162;
    public static int imageView8 = 2131363163;
    public static int imageView80 = 2131363164;
    public static int imageView81 = 2131363165;
    public static int imageView82 = 2131363166;
    public static int imageView92 = 2131363167;
    public static int imageView93 = 2131363168;
    public static int imageView94 = 2131363169;
    public static int imageView95 = 2131363170;
    public static int imageView97 = 2131363171;
    public static int imageView971 = 2131363172;
    public static int imageView98 = 2131363173;
    public static int imageView99 = 2131363174;
    public static int imgAll = 2131363180;
    public static int imgAudio = 2131363181;
    public static int imgDiamond = 2131363182;
    public static int imgFollowing = 2131363183;
    public static int imgGift = 2131363184;
    public static int imgOnline = 2131363185;
    public static int imgPKBattle = 2131363186;
    public static int imgVideo = 2131363187;
    public static int img_minimized_left_avatar = 2131363188;
    public static int img_minimized_right_avatar = 2131363189;
    public static int img_on_pk_left_avatar = 2131363190;
    public static int img_on_pk_right_avatar = 2131363191;
    public static int img_pk_vs_card_bg = 2131363192;
    public static int img_pk_vs_plus = 2131363193;
    public static int img_pk_vs_user_avatar = 2131363194;
    public static int img_wait_user_avatar = 2131363195;
    public static int incomeRank = 2131363198;
    public static int incomingAcceptId = 2131363199;
    public static int incomingAvatarId = 2131363200;
    public static int incomingButtonsId = 2131363201;
    public static int incomingHintId = 2131363202;
    public static int incomingNameId = 2131363203;
    public static int incomingPreviewId = 2131363204;
    public static int incomingRateId = 2131363205;
    public static int incomingRejectId = 2131363206;
    public static int incomingRootId = 2131363207;
    public static int incomingScrimId = 2131363208;
    /**
     * indexImgSet_10Id (2131363210) sorts ahead of indexImgSet_1Id (2131363211). So for suffixes 1
     * to 9 the value is 2131363210 + n (for example, _3Id is 2131363213), while suffix 10 takes
     * the base itself.
     */
    public static int indexImgSet_10Id = 2131363210;
    public static int indexImgSet_1Id = 2131363211;
    public static int indexImgSet_2Id = 2131363212;
    public static int indexImgSet_3Id = 2131363213;
    public static int indexImgSet_4Id = 2131363214;
    public static int indexImgSet_5Id = 2131363215;
    public static int indexImgSet_6Id = 2131363216;
    public static int indexImgSet_7Id = 2131363217;
    public static int indexImgSet_8Id = 2131363218;
    public static int indexImgSet_9Id = 2131363219;
    /**
     * The indicator names run 2131363220 to 2131363228 in alphabetical order (Audience,
     * Contribution, History, IdInvite, LinkInvite, Local, My, Playlist, QrInvite), not in any tab
     * order.
     */
    public static int indicatorAudience = 2131363220;
    public static int indicatorContribution = 2131363221;
    public static int indicatorHistory = 2131363222;
    public static int indicatorIdInvite = 2131363223;
    public static int indicatorLinkInvite = 2131363224;
    public static int indicatorLocal = 2131363225;
    public static int indicatorMy = 2131363226;
    public static int indicatorPlaylist = 2131363227;
    public static int indicatorQrInvite = 2131363228;
    public static int insufficientCancelId = 2131363232;
    public static int insufficientRechargeId = 2131363233;
    public static int insufficientTitleId = 2131363234;
    public static int invTabRankId = 2131363235;
    public static int invTabRankTextId = 2131363236;
    public static int invTabRewardsId = 2131363237;
    public static int invTabRewardsTextId = 2131363238;
    public static int invitationRulesId = 2131363240;
    public static int inviteApplyLinkId = 2131363241;
    public static int inviteBannerImageId = 2131363242;
    public static int inviteFriendId = 2131363243;
    public static int inviteNowId = 2131363244;
    public static int inviteRankId = 2131363245;
    public static int invite_user_to_take_mic_id = 2131363246;
    public static int isAudioPartyJoiend = 2131363248;
    public static int itemAmountTv = 2131363250;
    public static int itemDateTv = 2131363251;
    public static int itemDiamondsTv = 2131363252;
    public static int itemImgId = 2131363253;
    public static int itemPreviewId = 2131363254;
    public static int itemStatusTv = 2131363255;
    public static int itemStoreId = 2131363256;
    public static int itemTextId = 2131363257;
    public static int itemUserIdTv = 2131363258;
    public static int ivCameraPlaceholder = 2131363260;
    public static int ivCar = 2131363261;
    public static int ivCarImage = 2131363262;
    public static int ivCarImageArea = 2131363263;
    public static int ivChart = 2131363264;
    public static int ivColumn3Diamond = 2131363265;
    public static int ivCountryFlag = 2131363266;
    public static int ivDaysArrow = 2131363267;
    public static int ivDiamondCoins = 2131363268;
    public static int ivDiamondCoins1 = 2131363269;
    public static int ivDiamondCoins2 = 2131363270;
    public static int ivEmptyState = 2131363271;
    public static int ivFirstRecharge = 2131363272;
    /**
     * ivFrame (2131363273), iv_frame (2131363302), ivProfile (2131363284) and iv_profile
     * (2131363303) are four distinct values. The underscore forms are not aliases of the
     * camel-case ones.
     */
    public static int ivFrame = 2131363273;
    public static int ivFullPreview = 2131363274;
    public static int ivGenderIcon = 2131363275;
    public static int ivInviteeAvatar = 2131363276;
    public static int ivItemBanner = 2131363277;
    public static int ivLevel = 2131363278;
    public static int ivLevelIcon = 2131363279;
    public static int ivMaterialBanner = 2131363280;
    public static int ivPlayIndicator = 2131363281;
    public static int ivPlayPauseIcon = 2131363282;
    public static int ivPrizeDiamond = 2131363283;
    public static int ivProfile = 2131363284;
    public static int ivQrAppLogo = 2131363285;
    public static int ivQrCode = 2131363286;
    /**
     * ivQrStyle1 to ivQrStyle3 are 2131363287 to 2131363289. They have no fixed offset from
     * cardStyle1 to cardStyle3 (2131362336 to 2131362338) or from tvUserIdStyle1 to tvUserIdStyle3
     * (2131364915 to 2131364917).
     */
    public static int ivQrStyle1 = 2131363287;
    public static int ivQrStyle2 = 2131363288;
    public static int ivQrStyle3 = 2131363289;
    public static int ivRankAvatar = 2131363290;
    public static int ivRankFrame = 2131363291;
    public static int ivRankMedal = 2131363292;
    public static int ivResult = 2131363293;
    public static int ivRoadLogo = 2131363294;
    public static int ivSelectedPreview = 2131363295;
    public static int ivSpeedIcon = 2131363296;
    public static int ivTargetAvatar = 2131363297;
    public static int ivTargetHome = 2131363298;
    public static int ivTemplateBanner = 2131363299;
    public static int ivVolumeIcon = 2131363300;
    public static int iv_avatar = 2131363301;
    public static int iv_frame = 2131363302;
    public static int iv_profile = 2131363303;
    public static int ivspendDiamond = 2131363304;
    public static int joinLiveBtnId = 2131363305;
    public static int languageSettingsId = 2131363309;
    public static int lastDaysId = 2131363311;
    public static int layoutBottom = 2131363313;
    public static int layoutBottomPersonalized = 2131363314;
    public static int layoutCommonTicker = 2131363315;
    public static int layoutExplore = 2131363316;
    public static int layoutFeatured = 2131363317;
    public static int layoutHeader = 2131363318;
    public static int layoutLocalArea = 2131363319;
    public static int layoutNearby = 2131363320;
    public static int layoutNoData = 2131363321;
    public static int layoutOnline = 2131363322;
    public static int layoutPickTrigger = 2131363323;
    public static int layoutPlayerBar = 2131363324;
    public static int layoutPlaylistArea = 2131363325;
    public static int layoutPopular = 2131363326;
    public static int layoutTabIdInvite = 2131363327;
    public static int layoutTabLinkInvite = 2131363328;
    public static int layoutTabQrInvite = 2131363329;
    public static int layout_minimized_1v1_pk = 2131363331;
    public static int layout_on_the_pk_item = 2131363332;
    public static int layout_wait_user_item = 2131363335;
    public static int leaderBoardId = 2131363336;
    public static int leaderRecyclerViewId = 2131363337;
    public static int leaveRequestCardId = 2131363338;
    public static int levelIconId = 2131363343;
    /**
     * linearLayout names follow text order: linearLayout (2131363348), then 10, 12 through 18, and
     * only then linearLayout2 (2131363357). The missing numbers, such as 1, 7, 8 and 11, have no
     * entry.
     */
    public static int linearLayout = 2131363348;
    public static int linearLayout10 = 2131363349;
    public static int linearLayout12 = 2131363350;
    public static int linearLayout13 = 2131363351;
    public static int linearLayout14 = 2131363352;
    public static int linearLayout15 = 2131363353;
    public static int linearLayout16 = 2131363354;
    public static int linearLayout17 = 2131363355;
    public static int linearLayout18 = 2131363356;
    public static int linearLayout2 = 2131363357;
    public static int linearLayout24 = 2131363358;
    public static int linearLayout25 = 2131363359;
    public static int linearLayout27 = 2131363360;
    public static int linearLayout28 = 2131363361;
    public static int linearLayout29 = 2131363362;
    public static int linearLayout3 = 2131363363;
    public static int linearLayout30 = 2131363364;
    public static int linearLayout31 = 2131363365;
    public static int linearLayout34 = 2131363366;
    public static int linearLayout4 = 2131363367;
    public static int linearLayout5 = 2131363368;
    public static int linearLayout54 = 2131363369;
    public static int linearLayout6 = 2131363370;
    public static int linearLayout9 = 2131363371;
    public static int linkEmailId = 2131363372;
    public static int listCardView = 2131363373;
    public static int listContainer = 2131363374;
    public static int listRVId = 2131363376;
    public static int listView = 2131363377;
    public static int liveActionsId = 2131363379;
    public static int liveAvatarId = 2131363380;
    public static int liveContentId = 2131363381;
    public static int liveEndCallId = 2131363382;
    public static int liveHostInd = 2131363383;
    public static int liveHostTab = 2131363384;
    public static int liveHostTxt = 2131363385;
    public static int liveIdId = 2131363386;
    public static int liveKickId = 2131363387;
    public static int liveMicId = 2131363388;
    public static int liveNameId = 2131363389;
    public static int liveRewardTVId = 2131363390;
    public static int liveSeatAudioId = 2131363391;
    public static int liveSeatAudioNameId = 2131363392;
    public static int liveSeatAudioRankBadgeId = 2131363393;
    public static int liveSeatAudioRankBoxId = 2131363394;
    public static int liveSeatAvatarId = 2131363395;
    public static int liveSeatBadgeId = 2131363396;
    public static int liveSeatDiamondsId = 2131363397;
    public static int liveSeatEmptyId = 2131363398;
    public static int liveSeatGridId = 2131363399;
    public static int liveSeatInfoAvatarId = 2131363400;
    public static int liveSeatInfoId = 2131363401;
    public static int liveSeatKickId = 2131363402;
    public static int liveSeatMutedId = 2131363403;
    public static int liveSeatNameId = 2131363404;
    public static int liveSeatNumberId = 2131363405;
    public static int liveSeatPkResultId = 2131363406;
    public static int liveSeatRankBadgeId = 2131363407;
    public static int liveSeatRankBoxId = 2131363408;
    public static int liveSeatRootId = 2131363409;
    public static int liveSeatSpeakingId = 2131363410;
    public static int liveSeatVideoId = 2131363411;
    public static int liveSideBarId = 2131363412;
    public static int liveSpotlightId = 2131363413;
    public static int liveStageAvatarBoxId = 2131363414;
    public static int liveStageAvatarId = 2131363415;
    public static int liveStageBadgeBoxId = 2131363416;
    public static int liveStageBadgeId = 2131363417;
    public static int liveStageFrameId = 2131363418;
    public static int liveStageId = 2131363419;
    public static int liveStatsId = 2131363420;
    public static int liveTab = 2131363421;
    public static int liveText = 2131363422;
    public static int liveTimerTVId = 2131363423;
    public static int liveTypeBoxId = 2131363424;
    public static int liveTypeLabelId = 2131363425;
    public static int liveViewersRecyclerViewId = 2131363426;
    /**
     * loader (2131363427) and loaderId (2131363428) are separate values, as are the many prefixed
     * loader names.
     */
    public static int loader = 2131363427;
    public static int loaderId = 2131363428;
    public static int lockContentId = 2131363429;
    public static int lockEmptyId = 2131363430;
    public static int lockIconId = 2131363431;
    public static int lockImageId = 2131363432;
    public static int lockLoaderId = 2131363433;
    public static int lockPriceId = 2131363434;
    public static int lockSvgaPlayerId = 2131363435;
    public static int lockTitleId = 2131363436;
    public static int lock_to_mic_id = 2131363437;
    public static int lockedBadgeTVId = 2131363438;
    /**
     * logOutId (2131363439) and logoutId (2131363440) differ only in the case of one letter. Java
     * treats them as two fields holding two numbers.
     */
    public static int logOutId = 2131363439;
    public static int logoutId = 2131363440;
    public static int loudspeakerBtnAreaId = 2131363442;
    public static int loudspeakerBtnId = 2131363443;
    public static int magicOptionId = 2131363445;
    public static int main = 2131363446;
    public static int mainAreaId = 2131363447;
    public static int mainCarContainer = 2131363448;
    public static int mainLayoutId = 2131363449;
    public static int maleLevelContainer = 2131363450;
    public static int medalGridContainerId = 2131363476;
    public static int medalImgId = 2131363477;
    public static int mediaCloseId = 2131363478;
    public static int mediaImageId = 2131363479;
    public static int mediaSaveId = 2131363480;
    public static int mediaTopBarId = 2131363481;
    public static int mediaVideoId = 2131363482;
    public static int medium = 2131363484;
    public static int memberAvatarBoxId = 2131363485;
    public static int memberAvatarId = 2131363486;
    public static int memberCallId = 2131363487;
    public static int memberFrameId = 2131363488;
    public static int memberIdId = 2131363489;
    public static int memberKickId = 2131363490;
    public static int memberLevelId = 2131363491;
    public static int memberNameId = 2131363492;
    public static int memberVerifiedId = 2131363493;
    public static int membersId = 2131363494;
    public static int mentionIVId = 2131363495;
    public static int messageBoxAreaId = 2131363500;
    public static int messageBtnAreaId = 2131363501;
    public static int messageBtnId = 2131363502;
    public static int messageCountTVId = 2131363503;
    public static int messageEtId = 2131363504;
    public static int methodItemLogoId = 2131363505;
    public static int methodItemNameId = 2131363506;
    public static int methodLabelId = 2131363507;
    public static int methodLogoId = 2131363508;
    public static int methodNameId = 2131363509;
    public static int methodPickerId = 2131363510;
    public static int micBtnAreaId = 2131363511;
    public static int micBtnId = 2131363512;
    public static int micSeatRecyclerView = 2131363513;
    public static int mic_card = 2131363514;
    /**
     * mic_count_12 is 2131363515, _16 2131363516, _20 2131363517 and _8 2131363518. The smallest
     * count has the largest value because the names sort as text.
     */
    public static int mic_count_12 = 2131363515;
    public static int mic_count_16 = 2131363516;
    public static int mic_count_20 = 2131363517;
    public static int mic_count_8 = 2131363518;
    public static int mic_user_img = 2131363519;
    public static int mic_user_name = 2131363520;
    public static int middleLionId = 2131363522;
    public static int minimizeCarSheetId = 2131363524;
    public static int minimizeDeliciousSheetId = 2131363525;
    public static int minimizeGreedyLionSheetId = 2131363526;
    public static int minimizeRoomId = 2131363527;
    /**
     * The monitor names (2131363528 to 2131363533) run straight into monthPickerId (2131363534),
     * so adding to the last monitor value reaches an unrelated name.
     */
    public static int monitorBackId = 2131363528;
    public static int monitorBlocksCardId = 2131363529;
    public static int monitorEmptyId = 2131363530;
    public static int monitorHiddenTitleId = 2131363531;
    public static int monitorPanelRowId = 2131363532;
    public static int monitorPowerListId = 2131363533;
    public static int monthPickerId = 2131363534;
    public static int moreAreaId = 2131363541;
    public static int moreBtnId = 2131363542;
    public static int moreInfoId = 2131363543;
    public static int mountsImgId = 2131363545;
    public static int msgAvatarId = 2131363546;
    public static int msgBubbleId = 2131363547;
    public static int msgDayId = 2131363548;
    public static int msgGiftIconId = 2131363549;
    public static int msgMediaBoxId = 2131363550;
    public static int msgMediaId = 2131363551;
    public static int msgMediaLenId = 2131363552;
    public static int msgOnlineDotId = 2131363553;
    public static int msgPlayId = 2131363554;
    public static int msgRequestCountTVId = 2131363555;
    public static int msgTextId = 2131363556;
    public static int msgTimeId = 2131363557;
    public static int mukut = 2131363584;
    public static int mukutImgId = 2131363585;
    public static int musicControlId = 2131363587;
    public static int musicId = 2131363588;
    public static int musicPlayId = 2131363589;
    public static int muteButtonId = 2131363590;
    public static int muteIconId = 2131363591;
    public static int mute_to_mic_id = 2131363592;
    public static int myBagId = 2131363593;
    public static int myCodeId = 2131363594;
    public static int myDataAudioClockId = 2131363595;
    public static int myDataAudioDaysId = 2131363596;
    public static int myDataAudioDurationId = 2131363597;
    public static int myDataAudioMonthId = 2131363598;
    public static int myDataAudioProgressId = 2131363599;
    public static int myDataAvatarId = 2131363600;
    public static int myDataBackId = 2131363601;
    public static int myDataCopyId = 2131363602;
    public static int myDataDateId = 2131363603;
    public static int myDataFrameId = 2131363604;
    public static int myDataId = 2131363605;
    public static int myDataIdId = 2131363606;
    public static int myDataIdRowId = 2131363607;
    public static int myDataLiveClockId = 2131363608;
    public static int myDataLiveDaysId = 2131363609;
    public static int myDataLiveDurationId = 2131363610;
    public static int myDataLiveGiftId = 2131363611;
    public static int myDataLiveMonthId = 2131363612;
    public static int myDataLiveProgressId = 2131363613;
    public static int myDataLiveRoomGiftId = 2131363614;
    public static int myDataMicId = 2131363615;
    public static int myDataMinNoteId = 2131363616;
    public static int myDataNameId = 2131363617;
    public static int myDataPkId = 2131363618;
    public static int myDataRoomGiftId = 2131363619;
    public static int myDataSelfGiftId = 2131363620;
    public static int myDataSentGiftId = 2131363621;
    public static int myDataTargetId = 2131363622;
    public static int myDataTargetLabelId = 2131363623;
    public static int myDataVerifiedId = 2131363624;
    public static int myDiamondTVId = 2131363625;
    public static int myDiamondsAreaId = 2131363626;
    public static int myDiamondsTVId = 2131363627;
    public static int myEarningsTVId = 2131363628;
    public static int myFeedbackLine = 2131363629;
    public static int myFeedbackTab = 2131363630;
    public static int myFeedbackText = 2131363631;
    public static int myHostAgencyTVId = 2131363632;
    public static int myHostSinceTVId = 2131363633;
    public static int myHostTypeTVId = 2131363634;
    public static int myHostsAreaId = 2131363635;
    public static int myInviteQRCode = 2131363636;
    public static int myLastRechargeTVId = 2131363637;
    public static int myLevelActionId = 2131363638;
    public static int myLevelActionTextId = 2131363639;
    public static int myLevelBackId = 2131363640;
    public static int myLevelCurrentId = 2131363641;
    public static int myLevelHintId = 2131363642;
    public static int myLevelId = 2131363643;
    public static int myLevelNextId = 2131363644;
    public static int myLevelNumberId = 2131363645;
    public static int myLevelPercentId = 2131363646;
    /**
     * myLevelPriv0Id to myLevelPriv6Id are 2131363647 to 2131363653, so the value for n is
     * 2131363647 + n. This run starts at suffix 0, unlike most numbered runs here. For example,
     * myLevelPriv4Id is 2131363651.
     */
    public static int myLevelPriv0Id = 2131363647;
    public static int myLevelPriv1Id = 2131363648;
    public static int myLevelPriv2Id = 2131363649;
    public static int myLevelPriv3Id = 2131363650;
    public static int myLevelPriv4Id = 2131363651;
    public static int myLevelPriv5Id = 2131363652;
    public static int myLevelPriv6Id = 2131363653;
    public static int myLevelProgressId = 2131363654;
    public static int myLevelRowBadgeId = 2131363655;
    public static int myLevelRowBadgeImageId = 2131363656;
    public static int myLevelRowIconId = 2131363657;
    public static int myLevelRowId = 2131363658;
    public static int myLevelRowNameId = 2131363659;
    public static int myLevelRowTargetId = 2131363660;
    public static int myLevelRuleId = 2131363661;
    public static int myLevelTabLineId = 2131363662;
    public static int myLevelTabTextId = 2131363663;
    public static int myLevelTableHeaderId = 2131363664;
    public static int myLevelTableId = 2131363665;
    public static int myLevelTabsId = 2131363666;
    public static int myLevelTabsScrollId = 2131363667;
    public static int myLevelTotalId = 2131363668;
    public static int myPackagePriceId = 2131363669;
    public static int myProfileNameId = 2131363670;
    public static int myProgressBar = 2131363671;
    public static int myRecordId = 2131363672;
    public static int myRewardAreaId = 2131363673;
    public static int myRewards = 2131363674;
    public static int mySVIPDateTV = 2131363675;
    public static int mySVIPImg = 2131363676;
    public static int mySVIPImgContainer = 2131363677;
    public static int mySVIPImgSvga = 2131363678;
    public static int mySVIP_PointsTV = 2131363679;
    public static int mySpendingTVId = 2131363680;
    public static int myStartTVId = 2131363681;
    public static int myStatsContainer = 2131363682;
    public static int myTaskBackId = 2131363683;
    public static int myTaskId = 2131363684;
    public static int myTaskListId = 2131363685;
    public static int myTaskResetId = 2131363686;
    public static int myTaskShimmerId = 2131363687;
    public static int myTotalBetTV = 2131363688;
    public static int myWalletId = 2131363689;
    public static int myWinRewardDiamonds = 2131363690;
    /**
     * mybetDiamondIcon_1 to _3 are 2131363691 to 2131363693, one apart.
     */
    public static int mybetDiamondIcon_1 = 2131363691;
    public static int mybetDiamondIcon_2 = 2131363692;
    public static int mybetDiamondIcon_3 = 2131363693;
    public static int nameCounterTVId = 2131363694;
    public static int nameId = 2131363695;
    public static int nameLayout2 = 2131363696;
    public static int nameLayout3 = 2131363697;
    public static int nameValueId = 2131363698;
    public static int nativeLanguageId = 2131363699;
    public static int nativeLanguageValueId = 2131363700;
    public static int nav_camera = 2131363701;
    public static int nav_chat = 2131363702;
    public static int nav_home = 2131363703;
    public static int nav_party = 2131363704;
    public static int nav_profile = 2131363705;
    public static int nextMilestoneTv = 2131363720;
    public static int noBetRewardAreaId = 2131363721;
    public static int noDataAreaId = 2131363722;
    public static int noDataLayout = 2131363723;
    public static int noDataLayoutId = 2131363724;
    public static int noDataLayoutRank = 2131363725;
    public static int noDataRecentInvitees = 2131363726;
    public static int noMoreAreaID = 2131363727;
    public static int noMoreData = 2131363728;
    public static int normalUserGiftCountArea = 2131363733;
    public static int normalUserGiftCounter = 2131363734;
    public static int normalUserGiftLottie = 2131363735;
    public static int notDataId = 2131363737;
    public static int noteRoomLockTextId = 2131363738;
    public static int notifBodyId = 2131363739;
    public static int notifEmptyId = 2131363740;
    public static int notifIconBgId = 2131363741;
    public static int notifIconId = 2131363742;
    public static int notifListId = 2131363743;
    public static int notifLoadingId = 2131363744;
    public static int notifTimeId = 2131363745;
    public static int notifTitleId = 2131363746;
    public static int notificationAreaId = 2131363747;
    public static int notificationId = 2131363748;
    public static int notificationUnredCircleId = 2131363749;
    /**
     * numbersFourId (2131363754), numbersFourId1 (2131363755) and numbersFourId2 (2131363756) are
     * three values. The unsuffixed name takes the lowest.
     */
    public static int numbersFourId = 2131363754;
    public static int numbersFourId1 = 2131363755;
    public static int numbersFourId2 = 2131363756;
    public static int occupationId = 2131363757;
    public static int occupationValueId = 2131363758;
    public static int officialBackId = 2131363760;
    public static int officialBadgeId = 2131363761;
    public static int officialBadgeTextId = 2131363762;
    public static int officialClearId = 2131363763;
    public static int officialDateId = 2131363764;
    public static int officialEmptyId = 2131363765;
    public static int officialIconId = 2131363766;
    public static int officialListId = 2131363767;
    public static int officialMsgBodyId = 2131363768;
    public static int officialMsgIconId = 2131363769;
    public static int officialMsgImageId = 2131363770;
    public static int officialMsgTimeId = 2131363771;
    public static int officialMsgTitleId = 2131363772;
    public static int officialNameId = 2131363773;
    public static int officialPreviewId = 2131363774;
    public static int officialRefreshId = 2131363775;
    public static int officialTitleId = 2131363776;
    public static int officialUnreadId = 2131363777;
    public static int okId = 2131363778;
    public static int onelineTextStatus = 2131363781;
    public static int onlineCircleIcon = 2131363782;
    public static int onlineEmptyId = 2131363783;
    public static int onlineInd = 2131363784;
    public static int onlineListId = 2131363785;
    public static int onlineLoaderId = 2131363786;
    public static int onlineRefreshId = 2131363787;
    public static int onlineStatusBlueSign = 2131363788;
    public static int onlineStatusText = 2131363789;
    public static int onlineTab = 2131363790;
    public static int onlineTxt = 2131363791;
    public static int onlineUserId = 2131363792;
    public static int openCameraId = 2131363793;
    public static int openVIPTextAreaId = 2131363794;
    public static int optionBlockId = 2131363814;
    public static int optionCurrentWeek = 2131363815;
    public static int optionLast30Days = 2131363816;
    public static int optionLast7Days = 2131363817;
    public static int optionLastMonth = 2131363818;
    public static int optionLastWeek = 2131363819;
    public static int optionReportId = 2131363820;
    public static int optionThisMonth = 2131363821;
    public static int originalValidityArea = 2131363822;
    public static int overlayId = 2131363826;
    public static int ownerGiftCountArea = 2131363828;
    public static int ownerGiftCounter = 2131363829;
    public static int ownerGiftLottie = 2131363830;
    /**
     * The p1, p2 and p3 groups each have the same eight suffixes (Avatar, Col, Days, Host, Name,
     * Stars, Tag, Value) and run back to back. So p2X is p1X + 8 and p3X is p1X + 16. For example,
     * p1Name is 2131363835, p2Name 2131363843 and p3Name 2131363851.
     */
    public static int p1Avatar = 2131363831;
    public static int p1Col = 2131363832;
    public static int p1Days = 2131363833;
    public static int p1Host = 2131363834;
    public static int p1Name = 2131363835;
    public static int p1Stars = 2131363836;
    public static int p1Tag = 2131363837;
    public static int p1Value = 2131363838;
    public static int p2Avatar = 2131363839;
    public static int p2Col = 2131363840;
    public static int p2Days = 2131363841;
    public static int p2Host = 2131363842;
    public static int p2Name = 2131363843;
    public static int p2Stars = 2131363844;
    public static int p2Tag = 2131363845;
    public static int p2Value = 2131363846;
    public static int p3Avatar = 2131363847;
    public static int p3Col = 2131363848;
    public static int p3Days = 2131363849;
    public static int p3Host = 2131363850;
    public static int p3Name = 2131363851;
    public static int p3Stars = 2131363852;
    public static int p3Tag = 2131363853;
    public static int p3Value = 2131363854;
    public static int packageAmountId = 2131363855;
    public static int packageCardId = 2131363856;
    public static int packageCountTV = 2131363857;
    public static int packageDiamondsId = 2131363858;
    public static int packageIconIV = 2131363859;
    public static int packageProgressBar = 2131363860;
    public static int packageRV = 2131363861;
    public static int packageSectionAreaId = 2131363862;
    public static int packagesRVId = 2131363863;
    public static int pageSizePickerId = 2131363866;
    public static int pageSizeTextId = 2131363867;
    public static int partyInd = 2131363873;
    public static int partySeatPlanAreaId = 2131363874;
    /**
     * partySeatPlan_1 to _4 are 2131363875 to 2131363878. partySeatPlanAreaId (2131363874) sits
     * just before them as a separate value.
     */
    public static int partySeatPlan_1 = 2131363875;
    public static int partySeatPlan_2 = 2131363876;
    public static int partySeatPlan_3 = 2131363877;
    public static int partySeatPlan_4 = 2131363878;
    public static int partyTab = 2131363879;
    public static int partyText = 2131363880;
    public static int partyTxt = 2131363881;
    public static int paymentAccountId = 2131363885;
    public static int paymentAccountLabelId = 2131363886;
    public static int paymentCancelId = 2131363887;
    public static int paymentMethodSpinnerId = 2131363888;
    public static int paymentNoteId = 2131363889;
    public static int paymentSubmitId = 2131363890;
    public static int paymentTrxId = 2131363891;
    public static int paymentTrxLabelId = 2131363892;
    public static int pbChatBubblesLoading = 2131363893;
    public static int pbThemesLoading = 2131363894;
    public static int pendingAreaId = 2131363896;
    public static int pendingDateTVId = 2131363897;
    public static int pendingTextTVId = 2131363898;
    public static int peopleBackId = 2131363899;
    public static int peopleEmptyId = 2131363900;
    public static int peopleListId = 2131363901;
    public static int peopleLoaderId = 2131363902;
    public static int peopleRefreshId = 2131363903;
    public static int peopleRequestsLinkId = 2131363904;
    public static int peopleSearchId = 2131363905;
    public static int peopleTitleId = 2131363906;
    public static int percentTv = 2131363908;
    public static int person1Layout = 2131363910;
    public static int person2Layout = 2131363911;
    public static int person3Layout = 2131363912;
    public static int personAvatarId = 2131363913;
    public static int personChatBtnId = 2131363914;
    public static int personDeclineBtnId = 2131363915;
    public static int personDiamondIconId = 2131363916;
    public static int personDiamondsId = 2131363917;
    public static int personDotId = 2131363918;
    public static int personFriendBtnId = 2131363919;
    public static int personIdId = 2131363920;
    public static int personLiveId = 2131363921;
    public static int personNameId = 2131363922;
    public static int personRootId = 2131363923;
    public static int personalDecorationAreaId = 2131363924;
    public static int personalDecorationId = 2131363925;
    public static int personalVideoCallId = 2131363926;
    public static int phoneEtId = 2131363927;
    public static int phoneOffId = 2131363928;
    public static int phoneOnId = 2131363929;
    public static int phoneOptionId = 2131363930;
    public static int pickCancelId = 2131363931;
    public static int pickDateId = 2131363932;
    public static int pickPhotoId = 2131363933;
    public static int pickVideoId = 2131363934;
    public static int pizzaButtonId = 2131363936;
    public static int pizzaTimerTextView = 2131363937;
    public static int pkAdminControlsAreaId = 2131363938;
    public static int pkBattleId = 2131363939;
    public static int pkBattlesId = 2131363940;
    public static int pkCloseBtnId = 2131363941;
    public static int pkConfirmBtnId = 2131363942;
    /**
     * pkDuration10MinId (2131363943) and pkDuration20MinId (2131363944) come before
     * pkDuration5MinId (2131363945), again by text order of the names.
     */
    public static int pkDuration10MinId = 2131363943;
    public static int pkDuration20MinId = 2131363944;
    public static int pkDuration5MinId = 2131363945;
    public static int pkEndBtnId = 2131363946;
    public static int pkHelpBtnId = 2131363947;
    public static int pkIncomingAcceptId = 2131363948;
    public static int pkIncomingAvatarId = 2131363949;
    public static int pkIncomingCountdownId = 2131363950;
    public static int pkIncomingMessageId = 2131363951;
    public static int pkIncomingRejectId = 2131363952;
    public static int pkIncomingTitleId = 2131363953;
    public static int pkInviteAcceptBtnId = 2131363954;
    public static int pkInviteAvatarId = 2131363955;
    public static int pkInviteBadgeBoxId = 2131363956;
    public static int pkInviteBadgeId = 2131363957;
    public static int pkInviteBtnId = 2131363958;
    public static int pkInviteListAreaId = 2131363959;
    public static int pkInviteNameId = 2131363960;
    public static int pkInviteOthersBtnId = 2131363961;
    public static int pkInviteRejectBtnId = 2131363962;
    public static int pkInviteSubId = 2131363963;
    public static int pkInvitesEmptyId = 2131363964;
    public static int pkInvitesListId = 2131363965;
    public static int pkJoinerScoreId = 2131363966;
    public static int pkLiveAvatarId = 2131363967;
    public static int pkLiveBadgeBoxId = 2131363968;
    public static int pkLiveBadgeId = 2131363969;
    public static int pkLiveNameId = 2131363970;
    public static int pkLiveOnlineBoxId = 2131363971;
    public static int pkLiveOnlineId = 2131363972;
    public static int pkLiveSubId = 2131363973;
    public static int pkLivesEmptyId = 2131363974;
    public static int pkLivesListId = 2131363975;
    public static int pkLogoId = 2131363976;
    public static int pkMissionTab = 2131363977;
    public static int pkMissionText = 2131363978;
    public static int pkNoResponseAreaId = 2131363979;
    public static int pkNoResponseTextId = 2131363980;
    public static int pkOkayButtonId = 2131363981;
    public static int pkOwnerScoreId = 2131363982;
    public static int pkRadarAreaId = 2131363983;
    public static int pkRadarCancelBtnId = 2131363984;
    public static int pkRadarLottieId = 2131363985;
    public static int pkRadarSubTextId = 2131363986;
    public static int pkRandomCardId = 2131363987;
    public static int pkRequestsAreaId = 2131363988;
    public static int pkRequestsBackId = 2131363989;
    public static int pkRequestsBoxId = 2131363990;
    public static int pkRequestsBtnId = 2131363991;
    public static int pkRequestsCountId = 2131363992;
    public static int pkRuleButtonId = 2131363993;
    public static int pkRuleCloseId = 2131363994;
    public static int pkRulesBackId = 2131363995;
    public static int pkRulesCardId = 2131363996;
    public static int pkScoreBarAreaId = 2131363997;
    public static int pkScoreLeftId = 2131363998;
    public static int pkScoreRightId = 2131363999;
    public static int pkScoreStripId = 2131364000;
    public static int pkScoreTimerId = 2131364001;
    public static int pkSearchInputId = 2131364002;
    public static int pkSheetHeaderId = 2131364003;
    public static int pkSheetScrollId = 2131364004;
    public static int pkSheetTitleId = 2131364005;
    public static int pkTeamCardId = 2131364006;
    public static int pkTimeChipsId = 2131364007;
    public static int pkTypeAreaId = 2131364008;
    public static int pkVsIconId = 2131364009;
    public static int pkWaitAvatarId = 2131364010;
    public static int pkWaitCancelBtnId = 2131364011;
    public static int pkWaitCountdownId = 2131364012;
    public static int pkWaitNameId = 2131364013;
    public static int pkWaitingAreaId = 2131364014;
    public static int pk_1v1ButtonId = 2131364015;
    public static int pk_1v1_winnerImgTV = 2131364016;
    public static int pk_1v1_winnerNameTV = 2131364017;
    public static int pk_1vs1_winningDialogClose = 2131364018;
    public static int pk_seat_bg = 2131364019;
    public static int platformPolicyId = 2131364020;
    public static int playButtonId = 2131364021;
    public static int playStyleRecycler = 2131364022;
    public static int podium = 2131364023;
    public static int policyProgressBar = 2131364024;
    public static int policyRV = 2131364025;
    public static int postId = 2131364027;
    public static int postImgId = 2131364028;
    public static int postListId = 2131364030;
    public static int previewCloseId = 2131364032;
    public static int previewFrameStaticImageId = 2131364033;
    public static int previewFrameSvgaPlayerId = 2131364034;
    public static int previewFrameVideoViewId = 2131364035;
    public static int previewHintId = 2131364036;
    public static int previewImageId = 2131364037;
    public static int previewItemNameId = 2131364038;
    public static int previewMediaContainerId = 2131364039;
    public static int previewNameId = 2131364040;
    public static int previewProfilePlaceholderId = 2131364041;
    public static int previewRootId = 2131364042;
    public static int previewStaticImageId = 2131364043;
    public static int previewSvgaId = 2131364044;
    public static int previewSvgaPlayerId = 2131364045;
    public static int previewVideoId = 2131364046;
    public static int previewVideoViewId = 2131364047;
    /**
     * privacyPolicyID (2131364048) and privacyPolicyId (2131364049) differ only in the case of the
     * final letter. They are two fields with two numbers, so the casing must match the view being
     * looked up.
     */
    public static int privacyPolicyID = 2131364048;
    public static int privacyPolicyId = 2131364049;
    public static int privateKeyIconId = 2131364050;
    public static int privateTextIconId = 2131364051;
    public static int privilegeDescId = 2131364052;
    public static int privilegeDotsId = 2131364053;
    public static int privilegeImageId = 2131364054;
    public static int privilegePagerId = 2131364055;
    public static int privilegeRewardId = 2131364056;
    public static int privilegeTitleId = 2131364057;
    public static int privilegeViewPagerId = 2131364058;
    public static int profileArea = 2131364059;
    public static int profileBadgeBoxId = 2131364060;
    public static int profileBadgeId = 2131364061;
    public static int profileBottomBarId = 2131364062;
    public static int profileCardBgId = 2131364063;
    public static int profileCardStyleId = 2131364064;
    public static int profileContainer = 2131364065;
    public static int profileFollowersBoxId = 2131364066;
    public static int profileFollowingBoxId = 2131364067;
    public static int profileFrameId = 2131364068;
    public static int profileFriendsBoxId = 2131364069;
    public static int profileImageViewId = 2131364070;
    public static int profileImg = 2131364071;
    public static int profileImgId = 2131364072;
    public static int profileImgRewardAreaId = 2131364073;
    public static int profileImgRewardTVId = 2131364074;
    public static int profileNameTVId = 2131364075;
    public static int profilePageId = 2131364076;
    public static int profilePageImgId = 2131364077;
    public static int profilePageListContainerId = 2131364078;
    public static int profilePhotoCloseId = 2131364079;
    public static int profilePhotoId = 2131364080;
    public static int profileProgressId = 2131364081;
    public static int profileScrollId = 2131364082;
    public static int profileTipsId = 2131364083;
    public static int profileTopBarId = 2131364084;
    public static int profileTxt = 2131364085;
    public static int profileUploadId = 2131364086;
    public static int profileVisitorBoxId = 2131364087;
    public static int progressBar = 2131364088;
    public static int progressBarId = 2131364089;
    public static int progressBarLoadMore = 2131364090;
    public static int progressBarLogout = 2131364091;
    public static int progressBarRSearchId = 2131364092;
    public static int progressId = 2131364093;
    public static int progressId_2 = 2131364094;
    public static int progressLink = 2131364095;
    public static int progressQrGenerate = 2131364096;
    public static int promoteId = 2131364100;
    public static int publicCoverImg = 2131364102;
    public static int publicKeyIconId = 2131364103;
    public static int publicTextIconId = 2131364104;
    /**
     * quantity_10Id is 2131364105, _1Id 2131364106, _20Id 2131364107 and _50Id 2131364108. A
     * quantity of one has a larger id than a quantity of ten.
     */
    public static int quantity_10Id = 2131364105;
    public static int quantity_1Id = 2131364106;
    public static int quantity_20Id = 2131364107;
    public static int quantity_50Id = 2131364108;
    public static int questionImageId = 2131364109;
    public static int raceCarContainer = 2131364110;
    public static int racingVideoView = 2131364111;
    /**
     * The rank1, rank2 and rank3 groups each have six names in the same order (Diamonds, Frame,
     * Image, LevelBadge, Name, UserLevelIcon). So the matching name in the next group is six
     * higher. For example, rank1Name is 2131364118, rank2Name 2131364124 and rank3Name 2131364130.
     */
    public static int rank1Diamonds = 2131364114;
    public static int rank1Frame = 2131364115;
    public static int rank1Image = 2131364116;
    public static int rank1LevelBadge = 2131364117;
    public static int rank1Name = 2131364118;
    public static int rank1UserLevelIcon = 2131364119;
    public static int rank2Diamonds = 2131364120;
    public static int rank2Frame = 2131364121;
    public static int rank2Image = 2131364122;
    public static int rank2LevelBadge = 2131364123;
    public static int rank2Name = 2131364124;
    public static int rank2UserLevelIcon = 2131364125;
    public static int rank3Diamonds = 2131364126;
    public static int rank3Frame = 2131364127;
    public static int rank3Image = 2131364128;
    public static int rank3LevelBadge = 2131364129;
    public static int rank3Name = 2131364130;
    public static int rank3UserLevelIcon = 2131364131;
    public static int rankIcon = 2131364132;
    public static int rankId = 2131364133;
    public static int rankRecyclerView = 2131364134;
    public static int rankTV = 2131364135;
    public static int rankUserAvatarId = 2131364136;
    public static int rankUserDiamondsId = 2131364137;
    public static int rankUserIdId = 2131364138;
    public static int rankUserLevelId = 2131364139;
    public static int rankUserNameId = 2131364140;
    public static int rankUserRankId = 2131364141;
    public static int rankingAreaId = 2131364142;
    public static int reactionAvatarId = 2131364144;
    public static int reactionEmojiId = 2131364145;
    public static int reactionNameId = 2131364146;
    public static int reactionVerifiedId = 2131364147;
    public static int reactionsCountsId = 2131364148;
    public static int reactionsListId = 2131364149;
    public static int reactionsLoaderId = 2131364150;
    public static int reactionsTitleId = 2131364151;
    public static int recentRechargeRV = 2131364152;
    public static int recentSearchHeaderId = 2131364153;
    public static int recentSearchRV = 2131364154;
    public static int rechargeActionBar = 2131364155;
    public static int rechargeButtonAreaId = 2131364156;
    public static int rechargeButtonId = 2131364157;
    public static int rechargeHistoryId = 2131364158;
    public static int rechargeTVId = 2131364159;
    public static int recipientIdTVId = 2131364160;
    public static int recipientImgId = 2131364161;
    public static int recipientNameId = 2131364162;
    public static int recyclerViewId = 2131364164;
    public static int regularAreaId = 2131364165;
    public static int regularId = 2131364166;
    public static int regularLine = 2131364167;
    public static int regularTab = 2131364168;
    public static int regularText = 2131364169;
    public static int rejectBtnId = 2131364170;
    public static int removeFromMicId = 2131364171;
    public static int removeHostBtnId = 2131364172;
    public static int removeId = 2131364173;
    public static int removeRequestBtnId = 2131364174;
    public static int reportAvatarId = 2131364175;
    public static int reportChipsId = 2131364176;
    public static int reportDetailsId = 2131364177;
    public static int reportId = 2131364178;
    public static int reportNameId = 2131364179;
    public static int reportSubmitId = 2131364180;
    public static int reportSubmitTextId = 2131364181;
    public static int reportUserIdId = 2131364182;
    public static int reqAvatarIVId = 2131364184;
    public static int reqDateTVId = 2131364185;
    public static int reqNameTVId = 2131364186;
    public static int reqTypeTVId = 2131364187;
    public static int reqUserIdTVId = 2131364188;
    public static int requestBadgeTVId = 2131364189;
    public static int requestCardId = 2131364190;
    public static int requestCountForHostId = 2131364191;
    public static int requestId = 2131364192;
    public static int requestOtherBtnId = 2131364193;
    public static int resellerAreaId = 2131364194;
    public static int resellerAvatarBoxId = 2131364195;
    public static int resellerAvatarId = 2131364196;
    public static int resellerChatId = 2131364197;
    public static int resellerCountId = 2131364198;
    public static int resellerCountryId = 2131364199;
    public static int resellerDepositId = 2131364200;
    public static int resellerDiamondId = 2131364201;
    public static int resellerEmptyId = 2131364202;
    public static int resellerIconId = 2131364203;
    public static int resellerIdId = 2131364204;
    public static int resellerListId = 2131364205;
    public static int resellerNameId = 2131364206;
    public static int resellerVerifiedId = 2131364207;
    public static int resellerWhatsappId = 2131364208;
    public static int resultContentId = 2131364210;
    public static int resultMainId = 2131364211;
    public static int resultRootId = 2131364212;
    public static int result_Rround_Id = 2131364213;
    public static int returnToWalletId = 2131364215;
    public static int returnToWalletTextId = 2131364216;
    public static int reviewUsId = 2131364219;
    public static int rewardId = 2131364220;
    public static int rewardTopId = 2131364221;
    public static int rewardTv = 2131364222;
    public static int ringAvatarId = 2131364228;
    public static int ringBadgeBoxId = 2131364229;
    public static int ringBadgeId = 2131364230;
    public static int ringNameId = 2131364231;
    public static int ringRateId = 2131364232;
    public static int ringStatusId = 2131364233;
    /**
     * ripple_1 to ripple_3 are 2131364234 to 2131364236. The host_ripple_1 to host_ripple_3 names
     * are 2131363090 to 2131363092, with no fixed link between the two runs.
     */
    public static int ripple_1 = 2131364234;
    public static int ripple_2 = 2131364235;
    public static int ripple_3 = 2131364236;
    public static int roomAccess = 2131364237;
    public static int roomAnnouncementId = 2131364238;
    public static int roomBackgroundId = 2131364239;
    public static int roomCoverId = 2131364240;
    public static int roomDescriptionTVId = 2131364241;
    public static int roomEmptyId = 2131364242;
    public static int roomFrameGridContainerId = 2131364243;
    public static int roomFrameId = 2131364244;
    public static int roomFrameImgId = 2131364245;
    public static int roomIcon = 2131364246;
    public static int roomIdId = 2131364247;
    public static int roomImageId = 2131364248;
    public static int roomListId = 2131364249;
    public static int roomLockBackId = 2131364250;
    public static int roomLockConfirmId = 2131364251;
    public static int roomLockErrorId = 2131364252;
    public static int roomLockNoteId = 2131364253;
    public static int roomLockNoteLabelId = 2131364254;
    public static int roomLockNoteViewId = 2131364255;
    public static int roomLockPasswordId = 2131364256;
    public static int roomLockPasswordLabelId = 2131364257;
    public static int roomLockTab = 2131364258;
    public static int roomLockTitleId = 2131364259;
    public static int roomLockTxt = 2131364260;
    public static int roomLockedBadgeId = 2131364261;
    public static int roomNameId = 2131364262;
    public static int roomOnlineCountId = 2131364263;
    public static int roomOwnerAvatarId = 2131364264;
    public static int roomOwnerBadgeBoxId = 2131364265;
    public static int roomOwnerBadgeId = 2131364266;
    public static int roomOwnerNameId = 2131364267;
    public static int roomRefreshId = 2131364268;
    public static int roomShimmerId = 2131364269;
    public static int roomThemeBgId = 2131364270;
    public static int roomThemeViewId = 2131364271;
    public static int roomTypeAudioId = 2131364272;
    public static int roomTypeLiveId = 2131364273;
    public static int roomTypePkId = 2131364274;
    public static int rootLayout = 2131364275;
    public static int roundTVId = 2131364277;
    public static int rowActionId = 2131364280;
    public static int rowArId = 2131364281;
    public static int rowArrowId = 2131364282;
    public static int rowAvatarId = 2131364283;
    public static int rowBadgeId = 2131364284;
    public static int rowBnId = 2131364285;
    public static int rowCallBtnId = 2131364286;
    public static int rowDeclineId = 2131364287;
    public static int rowDotId = 2131364288;
    public static int rowEnId = 2131364289;
    public static int rowFrameId = 2131364290;
    public static int rowHiId = 2131364291;
    public static int rowIconId = 2131364292;
    public static int rowIdId = 2131364293;
    public static int rowKickBtnId = 2131364294;
    public static int rowLayout = 2131364295;
    public static int rowLiveId = 2131364296;
    public static int rowNameId = 2131364297;
    public static int rowSubId = 2131364298;
    public static int rowTitleId = 2131364299;
    public static int rowUnblockId = 2131364300;
    public static int rowValueId = 2131364301;
    public static int rowVerifiedId = 2131364302;
    public static int rowVisitedId = 2131364303;
    public static int rowWhereId = 2131364304;
    public static int ruleDescriptionId = 2131364307;
    public static int ruleId = 2131364308;
    public static int rulesId = 2131364309;
    /**
     * runningCarImg_1 to _3 (2131364310 to 2131364312), runningCarMyBet_1 to _3 (2131364313 to
     * 2131364315) and runningCarTotalBet_1 to _3 (2131364316 to 2131364318) are three adjacent
     * triples. So within this block the same suffix is three higher in the next kind.
     */
    public static int runningCarImg_1 = 2131364310;
    public static int runningCarImg_2 = 2131364311;
    public static int runningCarImg_3 = 2131364312;
    public static int runningCarMyBet_1 = 2131364313;
    public static int runningCarMyBet_2 = 2131364314;
    public static int runningCarMyBet_3 = 2131364315;
    public static int runningCarTotalBet_1 = 2131364316;
    public static int runningCarTotalBet_2 = 2131364317;
    public static int runningCarTotalBet_3 = 2131364318;
    public static int rvAllGifts = 2131364319;
    public static int rvAudienceAll = 2131364320;
    public static int rvGiftTargets = 2131364321;
    public static int rvIncomeRank = 2131364322;
    public static int rvInviteAudience = 2131364323;
    public static int rvInviteTemplates = 2131364324;
    public static int rvLeaderboard = 2131364325;
    public static int rvLocalMusic = 2131364326;
    public static int rvMyInvitations = 2131364327;
    public static int rvMyMaterials = 2131364328;
    public static int rvPlayers = 2131364329;
    public static int rvPlaylist = 2131364330;
    public static int rvRecentInvitees = 2131364331;
    public static int rvReferralTasks = 2131364332;
    public static int rvSpeedRanks = 2131364333;
    public static int saladButtonId = 2131364334;
    public static int saladTimerTextView = 2131364335;
    public static int save_mic_count = 2131364336;
    public static int sbMusicProgress = 2131364340;
    public static int sbVolume = 2131364341;
    public static int scoreId = 2131364344;
    public static int searchAreaId = 2131364351;
    public static int searchBoxIconId = 2131364352;
    public static int searchButtonId = 2131364353;
    /**
     * searchETId (2131364354) and searchEtId (2131364355) differ only in the case of one letter
     * and are separate ids.
     */
    public static int searchETId = 2131364354;
    public static int searchEtId = 2131364355;
    public static int searchIconId = 2131364356;
    public static int searchProgressId = 2131364357;
    public static int searchResultRV = 2131364358;
    public static int searchSellerETId = 2131364359;
    /**
     * seatArea_1Id to seatArea_5Id are 2131364370 to 2131364374, so the value for n is 2131364369
     * + n.
     */
    public static int seatArea_1Id = 2131364370;
    public static int seatArea_2Id = 2131364371;
    public static int seatArea_3Id = 2131364372;
    public static int seatArea_4Id = 2131364373;
    public static int seatArea_5Id = 2131364374;
    public static int seatAvatarId = 2131364375;
    public static int seatEmptyId = 2131364376;
    public static int seatFrameId = 2131364377;
    public static int seatLockId = 2131364378;
    /**
     * Only suffixes 3 and 4 exist for seatLock (2131364379, 2131364380) and seatPlan_Img
     * (2131364387, 2131364388). Code building a name or index for 1 or 2 finds no field in this
     * table.
     */
    public static int seatLock_3 = 2131364379;
    public static int seatLock_4 = 2131364380;
    public static int seatMutedId = 2131364381;
    public static int seatNameId = 2131364382;
    /**
     * seatOption13 (2131364383), seatOption17 (2131364384) and seatOption21 (2131364385) come
     * before seatOption9 (2131364386), in string order of the digits.
     */
    public static int seatOption13 = 2131364383;
    public static int seatOption17 = 2131364384;
    public static int seatOption21 = 2131364385;
    public static int seatOption9 = 2131364386;
    public static int seatPlan_Img_3 = 2131364387;
    public static int seatPlan_Img_4 = 2131364388;
    public static int seatSpeakingRingId = 2131364389;
    public static int seat_emoji_anim = 2131364390;
    public static int seat_frame = 2131364391;
    public static int seat_lock_icon = 2131364392;
    public static int seeAllId = 2131364393;
    public static int seekBar = 2131364394;
    public static int selectButtonId = 2131364395;
    public static int selectTextTVId = 2131364396;
    public static int selectedPackageDiamondsTV = 2131364399;
    public static int selectedPackageNameTV = 2131364400;
    public static int selectedPackagePriceTV = 2131364401;
    public static int sellerDialogCancelId = 2131364403;
    public static int sellerDialogSupportId = 2131364404;
    public static int sendChatId = 2131364405;
    public static int sendGiftId = 2131364406;
    public static int sendGiftImageId = 2131364407;
    public static int setAsAdminId = 2131364408;
    public static int setDailyId = 2131364409;
    public static int setHostTypeId = 2131364410;
    public static int settingsCardId = 2131364411;
    public static int settingsId = 2131364412;
    public static int shareId = 2131364413;
    public static int share_1Id = 2131364414;
    public static int sheetActionsId = 2131364417;
    public static int sheetActionsScrollId = 2131364418;
    public static int sheetAdminBtnId = 2131364419;
    public static int sheetAdminIconId = 2131364420;
    public static int sheetAdminTextId = 2131364421;
    public static int sheetAgencyId = 2131364422;
    public static int sheetAvatarId = 2131364423;
    public static int sheetBlockBtnId = 2131364424;
    public static int sheetBlockTextId = 2131364425;
    public static int sheetCancelId = 2131364426;
    public static int sheetCloseId = 2131364427;
    public static int sheetConfirmId = 2131364428;
    public static int sheetCountId = 2131364429;
    public static int sheetDiamondId = 2131364430;
    public static int sheetFollowBtnId = 2131364431;
    public static int sheetFollowIconId = 2131364432;
    public static int sheetFollowTextId = 2131364433;
    public static int sheetFollowersId = 2131364434;
    public static int sheetFollowingId = 2131364435;
    public static int sheetFrameId = 2131364436;
    public static int sheetFriendBtnId = 2131364437;
    public static int sheetFriendIconId = 2131364438;
    public static int sheetFriendTextId = 2131364439;
    public static int sheetFriendsId = 2131364440;
    public static int sheetIdAreaId = 2131364441;
    public static int sheetIdTextId = 2131364442;
    public static int sheetInfoId = 2131364443;
    public static int sheetInputId = 2131364444;
    public static int sheetMaxId = 2131364445;
    public static int sheetMessageBtnId = 2131364446;
    public static int sheetNameId = 2131364447;
    public static int sheetPickerId = 2131364448;
    public static int sheetStarId = 2131364449;
    public static int sheetTitleId = 2131364450;
    public static int shimmerAccessBtn = 2131364451;
    public static int shimmerAdmins = 2131364452;
    public static int shimmerLayout = 2131364453;
    public static int shimmerRemoveBtn = 2131364454;
    public static int shimmerTaskLayout = 2131364455;
    public static int shimmerView = 2131364456;
    public static int shimmer_view_container = 2131364457;
    public static int showStreakSwitchId = 2131364461;
    public static int showTimerId = 2131364462;
    public static int sliderAreaId = 2131364468;
    public static int small = 2131364469;
    public static int spAvatarId = 2131364476;
    public static int spBadgeBoxId = 2131364477;
    public static int spBadgeId = 2131364478;
    public static int spDiamondsId = 2131364479;
    public static int spEmptyId = 2131364480;
    public static int spFirstId = 2131364481;
    public static int spFrameId = 2131364482;
    public static int spLevelAreaId = 2131364483;
    public static int spLevelTextId = 2131364484;
    public static int spListId = 2131364485;
    public static int spLoaderId = 2131364486;
    public static int spNameId = 2131364487;
    public static int spPodiumId = 2131364488;
    public static int spRankId = 2131364489;
    public static int spScrollId = 2131364490;
    public static int spSecondId = 2131364491;
    public static int spThirdId = 2131364492;
    public static int speacialIconsArea = 2131364497;
    public static int speakerBtnId = 2131364498;
    public static int speaking_ripple = 2131364499;
    public static int specialBadgeId = 2131364500;
    public static int specialIconId = 2131364501;
    public static int specialIconImgId = 2131364502;
    public static int specialMedalId = 2131364503;
    public static int splashCarContainer = 2131364505;
    public static int splashCarId = 2131364506;
    public static int stAvatarId = 2131364516;
    public static int stBackId = 2131364517;
    public static int stBalancesId = 2131364518;
    public static int stBodyId = 2131364519;
    public static int stCardsId = 2131364520;
    public static int stCountId = 2131364521;
    public static int stFiltersId = 2131364522;
    public static int stHintId = 2131364523;
    public static int stIdLineId = 2131364524;
    public static int stInfoLineId = 2131364525;
    public static int stLoaderId = 2131364526;
    public static int stMoreId = 2131364527;
    public static int stNameId = 2131364528;
    public static int stRangeLabelId = 2131364529;
    public static int stRangesId = 2131364530;
    public static int stRowAmountId = 2131364531;
    public static int stRowSubId = 2131364532;
    public static int stRowTitleId = 2131364533;
    public static int stRowWalletId = 2131364534;
    public static int stRowsId = 2131364535;
    public static int stUserCardId = 2131364536;
    public static int stUserIdId = 2131364537;
    public static int stViewBtnId = 2131364538;
    public static int starsId = 2131364540;
    public static int startTeamPkId = 2131364543;
    public static int staticImageViewId = 2131364550;
    public static int statusUpId = 2131364553;
    public static int storeActionId = 2131364556;
    public static int storeActionTextId = 2131364557;
    public static int storeBackId = 2131364558;
    public static int storeBalanceId = 2131364559;
    public static int storeDaysAreaId = 2131364560;
    public static int storeDaysArrowId = 2131364561;
    public static int storeEmptyId = 2131364562;
    public static int storeListId = 2131364563;
    public static int storeNameId = 2131364564;
    public static int storePagerId = 2131364565;
    public static int storePreviewId = 2131364566;
    public static int storePriceId = 2131364567;
    public static int storeRefreshId = 2131364568;
    public static int storeShimmerId = 2131364569;
    public static int storeTabLineId = 2131364570;
    public static int storeTabRowId = 2131364571;
    public static int storeTabScrollId = 2131364572;
    public static int storeTabTextId = 2131364573;
    public static int storeThumbId = 2131364574;
    public static int storeTitleId = 2131364575;
    public static int storeValidityId = 2131364576;
    public static int subTabInviteTemplate = 2131364578;
    public static int subTabMyMaterial = 2131364579;
    public static int submitBtnId = 2131364581;
    public static int submitProgressId = 2131364582;
    public static int submitTextId = 2131364583;
    public static int successSubtitleId = 2131364585;
    public static int successTitleId = 2131364586;
    public static int suggestAvatarId = 2131364587;
    public static int suggestFollowId = 2131364588;
    public static int suggestIdId = 2131364589;
    public static int suggestNameId = 2131364590;
    public static int sumAudioTVId = 2131364591;
    public static int sumHostsTVId = 2131364592;
    public static int sumTotalTVId = 2131364593;
    public static int sumVideoTVId = 2131364594;
    public static int summaryAreaId = 2131364595;
    public static int supportId = 2131364596;
    public static int supporterAvatarId = 2131364598;
    public static int supporterBackId = 2131364599;
    public static int supporterFrameId = 2131364600;
    public static int supporterPagerId = 2131364601;
    public static int svgUrlTagId = 2131364602;
    public static int svgaGiftImage = 2131364603;
    public static int svgaGiftOverlay = 2131364604;
    public static int svgaPlayerId = 2131364605;
    public static int svga_on_pk_left_frame = 2131364606;
    public static int svga_on_pk_right_frame = 2131364607;
    public static int svga_wait_user_frame = 2131364608;
    public static int svipBadgeId = 2131364609;
    public static int svipBadgeSvgaId = 2131364610;
    public static int svipBorderAreaId = 2131364611;
    public static int svipLevelNameId = 2131364612;
    public static int svipViewPagerId = 2131364613;
    /**
     * swipeRefreshLayout (2131364614) and swipeRefreshLayoutId (2131364615) are two distinct
     * values.
     */
    public static int swipeRefreshLayout = 2131364614;
    public static int swipeRefreshLayoutId = 2131364615;
    public static int tabAdminsId = 2131364616;
    public static int tabAudience = 2131364617;
    public static int tabAudioId = 2131364618;
    public static int tabAudioLineId = 2131364619;
    public static int tabAudioTextId = 2131364620;
    public static int tabBar = 2131364621;
    public static int tabContainer = 2131364622;
    public static int tabContainerId = 2131364623;
    public static int tabContribution = 2131364624;
    public static int tabDailyId = 2131364625;
    public static int tabDailyLineId = 2131364626;
    public static int tabDailyTextId = 2131364627;
    public static int tabGifters = 2131364628;
    public static int tabHistory = 2131364629;
    public static int tabHistoryId = 2131364630;
    public static int tabHosts = 2131364631;
    public static int tabHostsId = 2131364632;
    public static int tabIdInvite = 2131364633;
    public static int tabLayout = 2131364634;
    public static int tabLinkInvite = 2131364635;
    public static int tabLiveId = 2131364636;
    public static int tabMonthly = 2131364638;
    public static int tabMonthlyId = 2131364639;
    public static int tabMonthlyLineId = 2131364640;
    public static int tabMonthlyTextId = 2131364641;
    public static int tabMy = 2131364642;
    public static int tabOnline = 2131364643;
    public static int tabQrInvite = 2131364644;
    public static int tabRecent = 2131364645;
    public static int tabRequestsId = 2131364646;
    public static int tabRewards = 2131364647;
    public static int tabRowId = 2131364648;
    public static int tabScroll = 2131364649;
    public static int tabScrollViewId = 2131364650;
    public static int tabShimmerId = 2131364651;
    public static int tabSlideIndicator = 2131364652;
    public static int tabStripId = 2131364653;
    public static int tabTakeMic = 2131364654;
    public static int tabThisMonth = 2131364655;
    public static int tabThisWeek = 2131364656;
    public static int tabToday = 2131364657;
    public static int tabVideoId = 2131364658;
    public static int tabVideoLineId = 2131364659;
    public static int tabVideoTextId = 2131364660;
    public static int tabViewsId = 2131364661;
    public static int tabWaitingId = 2131364662;
    public static int tabWeeklyId = 2131364663;
    public static int tabWeeklyLineId = 2131364664;
    public static int tabWeeklyTextId = 2131364665;
    public static int tagBoxId = 2131364666;
    public static int tagId = 2131364667;
    public static int tagsContainerId = 2131364683;
    public static int tagsFlowLayout = 2131364684;
    /**
     * takeTheMicId (2131364685) and take_the_mic_id (2131364687) are separate ids two apart, with
     * takeTheRoomId between them.
     */
    public static int takeTheMicId = 2131364685;
    public static int takeTheRoomId = 2131364686;
    public static int take_the_mic_id = 2131364687;
    public static int targetSVIPNameTV = 2131364688;
    public static int targetTv = 2131364689;
    public static int taskButtonId = 2131364690;
    public static int taskButtonTextId = 2131364691;
    public static int taskIconId = 2131364692;
    public static int taskRewardId = 2131364693;
    public static int taskTitleId = 2131364694;
    public static int teamPKAreaId = 2131364695;
    public static int teamPKButtonId = 2131364696;
    public static int teamPkSeatsContainerId = 2131364697;
    public static int termsConditionID = 2131364698;
    public static int testTVId = 2131364699;
    /**
     * textView names sort as text: textView (2131364707), then 20, 21, 29, 31, 40 through 45 with
     * 431 and 441 placed inside, then 73, 80 and 81.
     */
    public static int textView = 2131364707;
    public static int textView20 = 2131364708;
    public static int textView21 = 2131364709;
    public static int textView29 = 2131364710;
    public static int textView31 = 2131364711;
    public static int textView40 = 2131364712;
    public static int textView41 = 2131364713;
    public static int textView42 = 2131364714;
    public static int textView43 = 2131364715;
    public static int textView431 = 2131364716;
    public static int textView44 = 2131364717;
    public static int textView441 = 2131364718;
    public static int textView45 = 2131364719;
    public static int textView73 = 2131364720;
    public static int textView80 = 2131364721;
    public static int textView81 = 2131364722;
    public static int themeTab = 2131364735;
    public static int themeTxt = 2131364736;
    public static int themesNoDataLayout = 2131364737;
    public static int themesRecyclerView = 2131364738;
    public static int themesTitleText = 2131364739;
    public static int threeDothId = 2131364740;
    public static int tiktokLastUsedIcon = 2131364741;
    public static int timerTVId = 2131364743;
    public static int titleId = 2131364746;
    public static int toadyTopEarnersGemsId = 2131364748;
    public static int todayMyEarningsTVId = 2131364749;
    public static int toolIcon = 2131364751;
    public static int toolLabel = 2131364752;
    public static int toolsBadgeDotId = 2131364755;
    public static int toolsBtnAreaId = 2131364756;
    public static int toolsBtnId = 2131364757;
    public static int topAreaId = 2131364759;
    public static int topBarDiamondCount = 2131364760;
    public static int topBarTimer = 2131364761;
    public static int topBarTimerArea = 2131364762;
    public static int topBarUserCount = 2131364763;
    /**
     * The top earners triples are laid out by kind, then suffix: GemsTV_1 to _3 are 2131364764 to
     * 2131364766, ImgTV 2131364767 to 2131364769 and NameTV 2131364770 to 2131364772. So the same
     * position is three higher in the next kind. toadyTopEarnersGemsId (2131364748) is outside
     * this block.
     */
    public static int topEarnersGemsTV_1Id = 2131364764;
    public static int topEarnersGemsTV_2Id = 2131364765;
    public static int topEarnersGemsTV_3Id = 2131364766;
    public static int topEarnersImgTV_1Id = 2131364767;
    public static int topEarnersImgTV_2Id = 2131364768;
    public static int topEarnersImgTV_3Id = 2131364769;
    public static int topEarnersNameTV_1Id = 2131364770;
    public static int topEarnersNameTV_2Id = 2131364771;
    public static int topEarnersNameTV_3Id = 2131364772;
    public static int topEarnersProfileName = 2131364773;
    public static int topFilterLayoutId = 2131364774;
    public static int topFirstUserImgId = 2131364775;
    public static int topFragmentContainer = 2131364776;
    public static int topGifterId = 2131364777;
    public static int topHostsId = 2131364778;
    public static int topSupporterBoxId = 2131364780;
    public static int topSupporterListId = 2131364781;
    public static int topSupportersRV = 2131364782;
    public static int topTabId = 2131364783;
    public static int totalGiftRecDiamondsId = 2131364786;
    public static int totalLiveCountAreaId = 2131364787;
    public static int totalPointsTv = 2131364788;
    public static int totalPostCountTVId = 2131364789;
    public static int totalPurchasedTv = 2131364790;
    public static int totalRoomFollowrdTV = 2131364791;
    /**
     * totalStarId (2131364792) and totalStartId (2131364793) differ by one letter and one in
     * value.
     */
    public static int totalStarId = 2131364792;
    public static int totalStartId = 2131364793;
    public static int totalViewerId = 2131364794;
    public static int total_percentageTVId = 2131364795;
    public static int trafficAndRoadContainer = 2131364797;
    public static int trafficLightContainer = 2131364798;
    public static int trafficLightInnerContainer = 2131364799;
    public static int transferToTopupId = 2131364800;
    public static int trueButtonId = 2131364812;
    public static int tvAdminName = 2131364813;
    public static int tvAudience = 2131364814;
    public static int tvAvailableTodayCoins = 2131364815;
    public static int tvBasicToolsHeader = 2131364816;
    public static int tvBlueScoreId = 2131364817;
    public static int tvBtnText = 2131364818;
    public static int tvCarName = 2131364819;
    public static int tvClaimedRewardCoins = 2131364820;
    public static int tvClickCount = 2131364821;
    public static int tvClockCount = 2131364822;
    public static int tvColumn3Value = 2131364823;
    public static int tvCongratulationTicker = 2131364824;
    public static int tvContribution = 2131364825;
    public static int tvCountry = 2131364826;
    public static int tvCurrencySymbol = 2131364827;
    public static int tvCurrentTime = 2131364828;
    public static int tvDeleteMessage = 2131364829;
    public static int tvDiamonds = 2131364830;
    public static int tvDownloadCount = 2131364831;
    public static int tvEmptyState = 2131364832;
    public static int tvFemaleLevel = 2131364833;
    public static int tvGenderAge = 2131364834;
    public static int tvGiftName = 2131364835;
    public static int tvGiftPrice = 2131364836;
    public static int tvHeaderColumn3 = 2131364837;
    public static int tvHistoryBtn = 2131364838;
    public static int tvHistoryNoData = 2131364839;
    public static int tvHostToolHeader = 2131364840;
    public static int tvInviteeDate = 2131364841;
    public static int tvInviteeId = 2131364842;
    public static int tvInviteeName = 2131364843;
    public static int tvItemDate = 2131364844;
    public static int tvItemId = 2131364845;
    public static int tvLevelBadge = 2131364846;
    public static int tvLocalArtist = 2131364847;
    public static int tvLocalTitle = 2131364848;
    public static int tvMaleLevel = 2131364849;
    public static int tvMaterialBadge = 2131364850;
    public static int tvMaxEarnAmount = 2131364851;
    public static int tvMessage = 2131364852;
    public static int tvMonthly = 2131364853;
    public static int tvMultiplier = 2131364854;
    public static int tvMusicArtist = 2131364855;
    public static int tvMusicTitle = 2131364856;
    public static int tvMyTotalPrize = 2131364857;
    public static int tvMyTotalSpend = 2131364858;
    public static int tvMyUserIdText = 2131364859;
    public static int tvMyWinRate = 2131364860;
    public static int tvName = 2131364861;
    public static int tvNewBadge = 2131364862;
    public static int tvNoCategory = 2131364863;
    public static int tvNoData = 2131364864;
    public static int tvNoLocalMusic = 2131364865;
    public static int tvNoMore = 2131364866;
    public static int tvNoMoreFooter = 2131364867;
    public static int tvOriginalDaysId = 2131364868;
    public static int tvPkTimerId = 2131364869;
    public static int tvPlayStyleHeader = 2131364870;
    public static int tvPlayerSubtext = 2131364871;
    public static int tvPlayerTitle = 2131364872;
    public static int tvPopupHeaderDays = 2131364873;
    public static int tvPrizeAmount = 2131364874;
    public static int tvPrizeValue = 2131364875;
    public static int tvQrInviteLink = 2131364876;
    public static int tvQrUserId = 2131364877;
    public static int tvRank = 2131364878;
    public static int tvRankAmount = 2131364879;
    public static int tvRankId = 2131364880;
    public static int tvRankName = 2131364881;
    public static int tvRankNumber = 2131364882;
    public static int tvRecent = 2131364883;
    public static int tvRedScoreId = 2131364884;
    public static int tvRegistrationCount = 2131364885;
    public static int tvRemainingTimeId = 2131364886;
    public static int tvRewardCoins = 2131364887;
    public static int tvRoomAudienceTitle = 2131364888;
    public static int tvSelectedDateFilter = 2131364889;
    public static int tvSelectedDaysFilter = 2131364890;
    public static int tvShareCount = 2131364891;
    public static int tvSpeed = 2131364892;
    public static int tvSpendAmount = 2131364893;
    public static int tvStats = 2131364894;
    public static int tvStoreTitle = 2131364895;
    public static int tvTabHistory = 2131364896;
    public static int tvTabLocal = 2131364897;
    public static int tvTabMy = 2131364898;
    public static int tvTabPlaylist = 2131364899;
    public static int tvTargetStatus = 2131364900;
    public static int tvTaskName = 2131364901;
    public static int tvTasksEmpty = 2131364902;
    public static int tvTemplateBadge = 2131364903;
    public static int tvTime = 2131364904;
    public static int tvTitle = 2131364905;
    public static int tvToday = 2131364906;
    public static int tvTopFanBadge = 2131364907;
    public static int tvTotalInviteesCount = 2131364908;
    public static int tvTotalPlayers = 2131364909;
    public static int tvTotalSpend = 2131364910;
    public static int tvTotalTime = 2131364911;
    public static int tvTotalWinnersCount = 2131364912;
    public static int tvUseStatusId = 2131364913;
    public static int tvUserBalance = 2131364914;
    public static int tvUserIdStyle1 = 2131364915;
    public static int tvUserIdStyle2 = 2131364916;
    public static int tvUserIdStyle3 = 2131364917;
    public static int tvVolumePercent = 2131364918;
    public static int tv_admin_message = 2131364919;
    public static int tv_game_draw_blue_score = 2131364920;
    public static int tv_game_draw_red_score = 2131364921;
    public static int tv_invite_message = 2131364922;
    public static int tv_level_badge = 2131364923;
    public static int tv_minimized_vs_badge = 2131364924;
    public static int tv_on_pk_left_id = 2131364925;
    public static int tv_on_pk_left_name = 2131364926;
    public static int tv_on_pk_right_id = 2131364927;
    public static int tv_on_pk_right_name = 2131364928;
    public static int tv_on_pk_timer = 2131364929;
    public static int tv_on_the_pk_title = 2131364930;
    public static int tv_pk_invite_confirm_msg = 2131364931;
    public static int tv_pk_needs_seat_msg = 2131364932;
    public static int tv_pk_received_countdown = 2131364933;
    public static int tv_pk_received_host_name = 2131364934;
    public static int tv_pk_received_msg = 2131364935;
    /**
     * tv_pk_time_1 to _3 are 2131364936 to 2131364938 and tv_team_pk_time_1 to _3 are 2131364942
     * to 2131364944. The same suffix differs by six between the two.
     */
    public static int tv_pk_time_1 = 2131364936;
    public static int tv_pk_time_2 = 2131364937;
    public static int tv_pk_time_3 = 2131364938;
    public static int tv_pk_vs_timer = 2131364939;
    public static int tv_pk_vs_user_name = 2131364940;
    public static int tv_pk_vs_waiting = 2131364941;
    public static int tv_team_pk_time_1 = 2131364942;
    public static int tv_team_pk_time_2 = 2131364943;
    public static int tv_team_pk_time_3 = 2131364944;
    public static int tv_wait_response_title = 2131364945;
    public static int tv_wait_user_id = 2131364946;
    public static int tv_wait_user_name = 2131364947;
    public static int txtAll = 2131364948;
    public static int txtAudio = 2131364949;
    public static int txtConfirm = 2131364950;
    public static int txtDialogMessage = 2131364951;
    public static int txtDialogTitle = 2131364952;
    public static int txtFollowing = 2131364953;
    public static int txtGifters = 2131364954;
    public static int txtHosts = 2131364955;
    public static int txtLinkConfirm = 2131364956;
    public static int txtLogout = 2131364957;
    public static int txtOnline = 2131364958;
    public static int txtPKBattle = 2131364959;
    public static int txtRewards = 2131364960;
    public static int txtVideo = 2131364961;
    public static int unitAId = 2131364967;
    public static int unitATextId = 2131364968;
    public static int unitBId = 2131364969;
    public static int unitBTextId = 2131364970;
    public static int unlimitedMessagesId = 2131364973;
    public static int updateButtonId = 2131364975;
    public static int updateProgressId = 2131364976;
    public static int updateTextId = 2131364977;
    public static int uploadImageId = 2131364978;
    public static int uploadRemoveId = 2131364979;
    public static int uploadVideoMarkId = 2131364980;
    public static int userAgeTVId = 2131364982;
    public static int userBadgeId = 2131364983;
    public static int userDiamondsTVId = 2131364984;
    public static int userFriendShipStatusIcon = 2131364985;
    public static int userGemsId = 2131364986;
    public static int userGenderBoxId = 2131364987;
    public static int userGenderIcon = 2131364988;
    /**
     * userIDCopyId (2131364989) and userIdCopyId (2131364992) differ only in case but are three
     * apart in value. The two names between them, userIDTV (2131364990) and userIDTVId
     * (2131364991), are themselves distinct.
     */
    public static int userIDCopyId = 2131364989;
    public static int userIDTV = 2131364990;
    public static int userIDTVId = 2131364991;
    public static int userIdCopyId = 2131364992;
    public static int userImageId = 2131364993;
    public static int userLevelIconId = 2131364994;
    public static int userLevelPillId = 2131364995;
    public static int userLevelPillTVId = 2131364996;
    public static int userLocationId = 2131364997;
    public static int userNameId = 2131364998;
    public static int userNameTVId = 2131364999;
    public static int userPositionTVId = 2131365000;
    public static int userProfileBadgeBoxId = 2131365001;
    public static int userProfileBadgeId = 2131365002;
    public static int userProfileFrameId = 2131365003;
    /**
     * userProfileFrame_p1Id to _p3Id are 2131365004 to 2131365006. userProfileFrameId
     * (2131365003), just before them, is a separate value and not an alias for _p1Id.
     */
    public static int userProfileFrame_p1Id = 2131365004;
    public static int userProfileFrame_p2Id = 2131365005;
    public static int userProfileFrame_p3Id = 2131365006;
    public static int userProfileImgEditId = 2131365007;
    public static int userProfileImgId = 2131365008;
    public static int userProfileNameETId = 2131365009;
    public static int userProfileNameId = 2131365010;
    public static int userProfileNameTV = 2131365011;
    public static int userProfilecountryFlagId = 2131365012;
    public static int userRankingPagerId = 2131365013;
    public static int userRoleId = 2131365014;
    public static int userRuleBadgeId = 2131365015;
    public static int userSearchItemContainer = 2131365016;
    public static int userShowingCountTV = 2131365017;
    public static int userTotalFollowersTVId = 2131365018;
    public static int userTotalFollowingTVId = 2131365019;
    public static int userTotalFriendsTVId = 2131365020;
    public static int userTotalVisitorTVId = 2131365021;
    public static int usernameTextId = 2131365022;
    public static int valueId = 2131365023;
    public static int vehiclesTab = 2131365024;
    public static int vehiclesTxt = 2131365025;
    public static int verifiedBadgeAreaId = 2131365026;
    public static int verifiedBadgeId = 2131365027;
    public static int verifyButtonId = 2131365028;
    public static int verifyBuyId = 2131365029;
    public static int verifyBuyTextId = 2131365030;
    public static int verifyCancelId = 2131365031;
    public static int verifyNameId = 2131365032;
    public static int verifyNoteId = 2131365033;
    public static int verifyPriceId = 2131365034;
    public static int verifyProgressId = 2131365035;
    public static int verifyValidityId = 2131365036;
    public static int videoCallId = 2131365039;
    public static int videoCallRateBoxId = 2131365040;
    public static int videoCallRateId = 2131365041;
    public static int videoGiftOverlay = 2131365042;
    public static int videoLiveBtnId = 2131365043;
    public static int videoLiveId = 2131365044;
    public static int videoRequestCountTVId = 2131365045;
    public static int videoToggleBtnId = 2131365046;
    public static int videoTypeIconId = 2131365047;
    public static int videoTypeId = 2131365048;
    public static int videoTypeTextId = 2131365049;
    public static int videoView = 2131365050;
    public static int viewPager = 2131365051;
    public static int viewPagerAudience = 2131365052;
    public static int viewPagerAudienceContribution = 2131365053;
    public static int viewPagerContribution = 2131365054;
    public static int viewPagerLinkInviteSubTabs = 2131365055;
    public static int viewerAvatarId = 2131365065;
    public static int viewerFrameId = 2131365066;
    public static int viewerProfileImgId = 2131365067;
    public static int viewerStarBoxId = 2131365068;
    public static int viewerStarCountId = 2131365069;
    public static int viewsEmptyId = 2131365070;
    public static int viewsId = 2131365071;
    public static int viewsListId = 2131365072;
    public static int vipContentArea = 2131365073;
    public static int vipDiscountedPriceId = 2131365074;
    public static int vipLevelIconId = 2131365075;
    public static int vipOriginalPriceId = 2131365076;
    public static int vipSendId = 2131365077;
    public static int vipShimmerLayout = 2131365078;
    public static int vipStrikeThroughId = 2131365079;
    public static int vipTab = 2131365080;
    public static int vipTabContainer = 2131365081;
    public static int vipTabScrollView = 2131365082;
    public static int vipTxt = 2131365083;
    public static int vipValidityId = 2131365084;
    public static int visaMasterCardId = 2131365085;
    public static int voiceAnimation = 2131365088;
    public static int voiceRewardTVId = 2131365089;
    public static int voiceRoomCountId = 2131365090;
    public static int voiceRoomCoverId = 2131365091;
    public static int voiceRoomDetailsId = 2131365092;
    public static int voiceRoomEmptyId = 2131365093;
    /**
     * voiceRoomId (2131365094), voiceRoomId2 (2131365095) and voiceRoomId3 (2131365096) are
     * consecutive. The unsuffixed name takes the lowest value.
     */
    public static int voiceRoomId = 2131365094;
    public static int voiceRoomId2 = 2131365095;
    public static int voiceRoomId3 = 2131365096;
    public static int voiceRoomListId = 2131365097;
    public static int voiceRoomLockId = 2131365098;
    public static int voiceRoomNameId = 2131365099;
    public static int waitAcceptId = 2131365100;
    public static int waitActionsId = 2131365101;
    public static int waitAvatarId = 2131365102;
    public static int waitIdId = 2131365103;
    public static int waitKindId = 2131365104;
    public static int waitNameId = 2131365105;
    public static int waitRejectId = 2131365106;
    public static int walletTitleId = 2131365107;
    public static int webBackId = 2131365108;
    public static int webDividerId = 2131365109;
    public static int webErrorId = 2131365110;
    public static int webHeaderId = 2131365111;
    public static int webProgressId = 2131365112;
    public static int webRetryId = 2131365113;
    public static int webRootId = 2131365114;
    public static int webTitleId = 2131365115;
    public static int webViewId = 2131365116;
    public static int weightDotId = 2131365117;
    public static int weightId = 2131365118;
    public static int weightValueId = 2131365119;
    public static int welcomeImgId = 2131365120;
    public static int welcomeListContainerId = 2131365121;
    public static int whAccountTVId = 2131365123;
    public static int whAmountTVId = 2131365124;
    public static int whDateTVId = 2131365125;
    public static int whNoteTVId = 2131365126;
    public static int whStatusTVId = 2131365127;
    public static int whoMyAgencyId = 2131365128;
    public static int winLossIV = 2131365130;
    public static int winRateRecyclerView = 2131365131;
    public static int win_rate_rank = 2131365132;
    public static int windowBarId = 2131365133;
    public static int windowLabelId = 2131365134;
    public static int windowTargetId = 2131365135;
    public static int windowTimeId = 2131365136;
    public static int winnerImgId = 2131365137;
    public static int winningCarImageView = 2131365138;
    public static int winningContainer = 2131365139;
    public static int winningSecond = 2131365140;
    public static int withdrawFormId = 2131365143;
    public static int withdrawHistoryId = 2131365144;
    public static int withdrawId = 2131365145;
    public static int wonPriceTVI = 2131365147;
    public static int workCenterId = 2131365148;
    /**
     * The youClick names come in pairs for suffixes 1 to 8. For suffix n, the plain id is
     * 2131365159 + 2(n − 1) and the x form is one more. For example, youClick_8Id is 2131365173
     * and youClick_8xId is 2131365174.
     */
    public static int youClick_1Id = 2131365159;
    public static int youClick_1xId = 2131365160;
    public static int youClick_2Id = 2131365161;
    public static int youClick_2xId = 2131365162;
    public static int youClick_3Id = 2131365163;
    public static int youClick_3xId = 2131365164;
    public static int youClick_4Id = 2131365165;
    public static int youClick_4xId = 2131365166;
    public static int youClick_5Id = 2131365167;
    public static int youClick_5xId = 2131365168;
    public static int youClick_6Id = 2131365169;
    public static int youClick_6xId = 2131365170;
    public static int youClick_7Id = 2131365171;
    public static int youClick_7xId = 2131365172;
    public static int youClick_8Id = 2131365173;
    public static int youClick_8xId = 2131365174;
}
