package com.teldania.nekso;

import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;

/**
 * Holds resource identifiers as public static final int constants. Because they are compile-time
 * constants, javac copies each value into every class that reads it, so a changed value only takes
 * effect in a caller after that caller is recompiled too. The same property lets these fields
 * appear in switch case labels and annotation arguments.
 */
public final class R2 {

  /**
   * View ids. Every value here shares the upper half 0x7f0f and differs only in the low 16 bits,
   * from 0x7f0f0007 up to 0x7f0f027f. Each value must match the one in the resource table the app
   * is built with and stay unique within this class. A value that names no view in the inflated
   * layout makes findViewById return null rather than throw.
   */
  public static final class id {
    /**
     * Entries are ordered by name, not by value: progress_bar at 0x7f0f0162 comes before
     * progress_circular at 0x7f0f0007. Inserting or moving a line renumbers nothing, and no value
     * may be inferred from its position.
     */
    @IdRes public static final int progress_bar= 0x7f0f0162;
  @IdRes public static final int progress_circular= 0x7f0f0007;
  @IdRes public static final int progress_horizontal= 0x7f0f0008;
  @IdRes public static final int radio= 0x7f0f0074;
  @IdRes public static final int ratingBar= 0x7f0f00bf;
  @IdRes public static final int ratingBarInput= 0x7f0f0129;
  @IdRes public static final int ratingBarReceived= 0x7f0f0218;
  @IdRes public static final int refreshLayout= 0x7f0f0257;
  @IdRes public static final int relativeLayout= 0x7f0f0216;
  @IdRes public static final int right= 0x7f0f0031;
  @IdRes public static final int rvAchievements= 0x7f0f019f;
  @IdRes public static final int rvCards= 0x7f0f0100;
  @IdRes public static final int rvControllers= 0x7f0f00ac;
  @IdRes public static final int rvCorporateList= 0x7f0f0190;
  @IdRes public static final int rvCorporates= 0x7f0f0102;
  @IdRes public static final int rvCreditCards= 0x7f0f0211;
  @IdRes public static final int rvCustomItems= 0x7f0f0183;
  @IdRes public static final int rvDirectory= 0x7f0f00bc;
  @IdRes public static final int rvDrivers= 0x7f0f01d9;
  @IdRes public static final int rvExtras= 0x7f0f0128;
  @IdRes public static final int rvFavorite= 0x7f0f00d5;
  @IdRes public static final int rvPlaces= 0x7f0f01a2;
  @IdRes public static final int rvPromotions= 0x7f0f01a4;
  @IdRes public static final int rvRewardsActive= 0x7f0f0136;
  @IdRes public static final int rvRewardsCompleted= 0x7f0f013a;
  @IdRes public static final int rvRewardsPending= 0x7f0f0138;
  @IdRes public static final int rvRideHistory= 0x7f0f0142;
  @IdRes public static final int rvSearchDriver= 0x7f0f025b;
  @IdRes public static final int rvTrustedDrivers= 0x7f0f00ab;
  @IdRes public static final int rvTrustedUsers= 0x7f0f01b8;
  @IdRes public static final int satellite= 0x7f0f0041;
  @IdRes public static final int screen= 0x7f0f0025;
  @IdRes public static final int scroll= 0x7f0f0021;
  @IdRes public static final int scrollIndicatorDown= 0x7f0f006e;
  @IdRes public static final int scrollIndicatorUp= 0x7f0f006b;
  @IdRes public static final int scrollView= 0x7f0f006c;
  @IdRes public static final int scrollable= 0x7f0f004e;
  @IdRes public static final int search_badge= 0x7f0f007f;
  @IdRes public static final int search_bar= 0x7f0f007e;
  @IdRes public static final int search_button= 0x7f0f0080;
  @IdRes public static final int search_close_btn= 0x7f0f0085;
  @IdRes public static final int search_edit_frame= 0x7f0f0081;
  @IdRes public static final int search_go_btn= 0x7f0f0087;
  @IdRes public static final int search_mag_icon= 0x7f0f0082;
  @IdRes public static final int search_plate= 0x7f0f0083;
  @IdRes public static final int search_src_text= 0x7f0f0084;
  @IdRes public static final int search_voice_btn= 0x7f0f0088;
  @IdRes public static final int select_dialog_listview= 0x7f0f0089;
  @IdRes public static final int shortcut= 0x7f0f0073;
  @IdRes public static final int showCustom= 0x7f0f001a;
  @IdRes public static final int showHome= 0x7f0f001b;
  @IdRes public static final int showTitle= 0x7f0f001c;
  @IdRes public static final int small= 0x7f0f0059;
  @IdRes public static final int snackbar_action= 0x7f0f0173;
  @IdRes public static final int snackbar_text= 0x7f0f0172;
  @IdRes public static final int snap= 0x7f0f0022;
  @IdRes public static final int spIdentificationType= 0x7f0f00a4;
  @IdRes public static final int spPaymentMethod= 0x7f0f009f;
  @IdRes public static final int spacer= 0x7f0f0065;
  @IdRes public static final int split_action_bar= 0x7f0f0009;
  @IdRes public static final int spread= 0x7f0f000d;
  @IdRes public static final int spread_inside= 0x7f0f0010;
  @IdRes public static final int src_atop= 0x7f0f0026;
  @IdRes public static final int src_in= 0x7f0f0027;
  @IdRes public static final int src_over= 0x7f0f0028;
  @IdRes public static final int standard= 0x7f0f0049;
  @IdRes public static final int start= 0x7f0f0032;
  @IdRes public static final int status_bar_latest_event_content= 0x7f0f01f7;
  @IdRes public static final int submenuarrow= 0x7f0f0075;
  @IdRes public static final int submit_area= 0x7f0f0086;
  @IdRes public static final int swlPromotions= 0x7f0f01a3;
  @IdRes public static final int swpLayout= 0x7f0f00bb;
  @IdRes public static final int tabMode= 0x7f0f0017;
  @IdRes public static final int tabsPlaces= 0x7f0f0143;
  @IdRes public static final int tabsRewards= 0x7f0f013b;
  @IdRes public static final int tabsTrustedNetwork= 0x7f0f015a;
  @IdRes public static final int tabsUser= 0x7f0f01bf;
  @IdRes public static final int terrain= 0x7f0f0042;
  @IdRes public static final int text= 0x7f0f01ff;
  @IdRes public static final int text2= 0x7f0f01fd;
  @IdRes public static final int textSpacerNoButtons= 0x7f0f006d;
  @IdRes public static final int textViewDiscount= 0x7f0f021c;
  @IdRes public static final int textViewExpirationDate= 0x7f0f01dd;
  @IdRes public static final int tilBalance= 0x7f0f0092;
  @IdRes public static final int tilConfirmEmail= 0x7f0f0279;
  @IdRes public static final int tilNewPassword= 0x7f0f00b5;
  @IdRes public static final int tilPassword= 0x7f0f00b2;
  @IdRes public static final int tilRedeemCode= 0x7f0f019c;
  @IdRes public static final int tilReferralCode= 0x7f0f01bb;
  @IdRes public static final int tilUserName= 0x7f0f00e6;
  @IdRes public static final int time= 0x7f0f01fb;
  @IdRes public static final int title= 0x7f0f0063;
  @IdRes public static final int title_template= 0x7f0f0068;
  @IdRes public static final int toolbar= 0x7f0f00f2;
  @IdRes public static final int tooltipRight= 0x7f0f0262;
  @IdRes public static final int top= 0x7f0f0033;
  @IdRes public static final int topPanel= 0x7f0f0067;
  @IdRes public static final int touch_outside= 0x7f0f0170;
  @IdRes public static final int ttlCarColor= 0x7f0f01b0;
  @IdRes public static final int ttlCarMake= 0x7f0f01af;
  @IdRes public static final int ttlCarModel= 0x7f0f01b1;
  @IdRes public static final int ttlPlate= 0x7f0f01b2;
  @IdRes public static final int txtBalance= 0x7f0f0093;
  @IdRes public static final int txtComments= 0x7f0f012b;
  @IdRes public static final int txtCommonRides= 0x7f0f01ab;
  @IdRes public static final int txtConfirmEmail= 0x7f0f027a;
  @IdRes public static final int txtCorporateEmail= 0x7f0f015f;
  @IdRes public static final int txtCorporateName= 0x7f0f0117;
  @IdRes public static final int txtCounter= 0x7f0f0134;
  @IdRes public static final int txtCreditCard= 0x7f0f01d6;
  @IdRes public static final int txtCreditCardNumber= 0x7f0f0098;
  @IdRes public static final int txtDescription= 0x7f0f00c8;
  @IdRes public static final int txtDropoffAddress= 0x7f0f0230;
  @IdRes public static final int txtEmail= 0x7f0f012d;
  @IdRes public static final int txtFirstName= 0x7f0f0277;
  @IdRes public static final int txtFour= 0x7f0f022a;
  @IdRes public static final int txtIdentification= 0x7f0f027f;
  @IdRes public static final int txtInputAddress= 0x7f0f00e1;
  @IdRes public static final int txtLastName= 0x7f0f0278;
  @IdRes public static final int txtName= 0x7f0f01aa;
  @IdRes public static final int txtNewPassword= 0x7f0f00b6;
  /**
   * txtOne through txtFour and viewSeparator1 through viewSeparator3 take consecutive values from
   * 0x7f0f0224 to 0x7f0f022a, alternating between the two groups. Nothing in this class keeps them
   * adjacent, so arithmetic from one of these ids to another has no backing here and each should
   * be used by name.
   */
  @IdRes public static final int txtOne= 0x7f0f0224;
  @IdRes public static final int txtPassword= 0x7f0f00b3;
  @IdRes public static final int txtPhone= 0x7f0f027d;
  @IdRes public static final int txtPickupAddress= 0x7f0f022b;
  @IdRes public static final int txtProgress= 0x7f0f018d;
  @IdRes public static final int txtRedeemCode= 0x7f0f019d;
  @IdRes public static final int txtReferencePoint= 0x7f0f0133;
  @IdRes public static final int txtReferralCode= 0x7f0f01bc;
  @IdRes public static final int txtSearch= 0x7f0f0259;
  @IdRes public static final int txtSearchControllers= 0x7f0f01ca;
  @IdRes public static final int txtSearchPlace= 0x7f0f01cc;
  @IdRes public static final int txtSecurityCode= 0x7f0f009b;
  @IdRes public static final int txtThree= 0x7f0f0228;
  @IdRes public static final int txtTwo= 0x7f0f0226;
  @IdRes public static final int txtUserName= 0x7f0f00e7;
  @IdRes public static final int txtWait= 0x7f0f018e;
  @IdRes public static final int txtWalletAmount= 0x7f0f0112;
  @IdRes public static final int unknown= 0x7f0f0051;
  @IdRes public static final int up= 0x7f0f000a;
  @IdRes public static final int useLogo= 0x7f0f001d;
  @IdRes public static final int userProfileFragment= 0x7f0f00c7;
  @IdRes public static final int view= 0x7f0f0254;
  @IdRes public static final int viewAdd= 0x7f0f0268;
  @IdRes public static final int viewAddCorporate= 0x7f0f020e;
  @IdRes public static final int viewAddCreditBalance= 0x7f0f020b;
  @IdRes public static final int viewAddCreditCard= 0x7f0f020f;
  @IdRes public static final int viewAdded= 0x7f0f0266;
  @IdRes public static final int viewAnyDriver= 0x7f0f0119;
  @IdRes public static final int viewBadge= 0x7f0f01ce;
  @IdRes public static final int viewBalance= 0x7f0f00fe;
  @IdRes public static final int viewBonus= 0x7f0f024c;
  @IdRes public static final int viewBorderCost= 0x7f0f0217;
  @IdRes public static final int viewCamera= 0x7f0f0194;
  @IdRes public static final int viewCarDetails= 0x7f0f00f4;
  @IdRes public static final int viewCash= 0x7f0f0103;
  @IdRes public static final int viewCenter= 0x7f0f00d9;
  @IdRes public static final int viewChooseDriver= 0x7f0f011d;
  @IdRes public static final int viewCode= 0x7f0f0223;
  @IdRes public static final int viewCompleteProfile= 0x7f0f0214;
  @IdRes public static final int viewContent= 0x7f0f0126;
  @IdRes public static final int viewCorporate= 0x7f0f01d4;
  @IdRes public static final int viewCorporates= 0x7f0f0101;
  @IdRes public static final int viewCost= 0x7f0f01ec;
  @IdRes public static final int viewCreditCard= 0x7f0f01d5;
  @IdRes public static final int viewCreditCardCVV= 0x7f0f009a;
  @IdRes public static final int viewCreditCardInfo= 0x7f0f01dc;
  @IdRes public static final int viewCreditCards= 0x7f0f00ff;
  @IdRes public static final int viewDiscount= 0x7f0f021b;
  @IdRes public static final int viewDiscounts= 0x7f0f021d;
  @IdRes public static final int viewDriver= 0x7f0f01e1;
  @IdRes public static final int viewDriverInfo= 0x7f0f00bd;
  @IdRes public static final int viewDropoff= 0x7f0f00cd;
  @IdRes public static final int viewEmailInfo= 0x7f0f026a;
  @IdRes public static final int viewEmptyPromotions= 0x7f0f01a5;
  @IdRes public static final int viewEmptyTrustedNetwork= 0x7f0f01b6;
  @IdRes public static final int viewFacebookInfo= 0x7f0f0271;
  @IdRes public static final int viewGoogleInfo= 0x7f0f0274;
  @IdRes public static final int viewHeader= 0x7f0f0158;
  @IdRes public static final int viewInfo= 0x7f0f00fb;
  @IdRes public static final int viewInputAddress= 0x7f0f00df;
  @IdRes public static final int viewItem= 0x7f0f01cd;
  @IdRes public static final int viewLine= 0x7f0f01ed;
  @IdRes public static final int viewLineSeparator= 0x7f0f022f;
  @IdRes public static final int viewMapScanner= 0x7f0f0234;
  @IdRes public static final int viewMarginTop= 0x7f0f00ec;
  @IdRes public static final int viewNoGps= 0x7f0f0237;
  @IdRes public static final int viewNoGpsMarginTop= 0x7f0f0238;
  @IdRes public static final int viewOngoingTools= 0x7f0f00f3;
  @IdRes public static final int viewPager= 0x7f0f014f;
  @IdRes public static final int viewPassword= 0x7f0f027b;
  @IdRes public static final int viewPayCash= 0x7f0f010c;
  @IdRes public static final int viewPayCorporate= 0x7f0f0114;
  @IdRes public static final int viewPayCreditCard= 0x7f0f0095;
  @IdRes public static final int viewPayWallet= 0x7f0f010f;
  @IdRes public static final int viewPending= 0x7f0f0267;
  @IdRes public static final int viewPhotoGallery= 0x7f0f0191;
  @IdRes public static final int viewPickup= 0x7f0f00c9;
  @IdRes public static final int viewPictureUser= 0x7f0f0244;
  @IdRes public static final int viewPlatformCommission= 0x7f0f024f;
  @IdRes public static final int viewPriceInfo= 0x7f0f00fa;
  @IdRes public static final int viewPromo= 0x7f0f0247;
  @IdRes public static final int viewPromoDescription= 0x7f0f0252;
  @IdRes public static final int viewPromoSeparator= 0x7f0f0253;
  @IdRes public static final int viewRedeemCode= 0x7f0f019b;
  @IdRes public static final int viewReferencePoint= 0x7f0f01c8;
  @IdRes public static final int viewReferralCode= 0x7f0f0198;
  @IdRes public static final int viewSeparator1= 0x7f0f0225;
  @IdRes public static final int viewSeparator2= 0x7f0f0227;
  @IdRes public static final int viewSeparator3= 0x7f0f0229;
  @IdRes public static final int viewStarsLevel= 0x7f0f01d0;
  @IdRes public static final int viewStatus= 0x7f0f0243;
  @IdRes public static final int viewSuggestedDrivers= 0x7f0f014d;
  @IdRes public static final int viewTermsAndConditions= 0x7f0f0148;
  @IdRes public static final int viewTooltipBottom= 0x7f0f025e;
  @IdRes public static final int viewTooltipLeft= 0x7f0f0260;
  @IdRes public static final int viewTooltipTop= 0x7f0f0264;
  @IdRes public static final int viewTotalCost= 0x7f0f0248;
  @IdRes public static final int viewTrustedDriver= 0x7f0f00a9;
  @IdRes public static final int viewTrustedUser= 0x7f0f01f0;
  @IdRes public static final int viewUserDetails= 0x7f0f013f;
  @IdRes public static final int viewUserInfo= 0x7f0f013e;
  @IdRes public static final int viewUserPicture= 0x7f0f01ba;
  @IdRes public static final int viewUserProfile= 0x7f0f0147;
  @IdRes public static final int viewVerificationCode= 0x7f0f00f8;
  @IdRes public static final int view_offset_helper= 0x7f0f000b;
  @IdRes public static final int webView= 0x7f0f009e;
  @IdRes public static final int webViewSplash= 0x7f0f00e5;
  @IdRes public static final int wide= 0x7f0f004a;
  @IdRes public static final int withText= 0x7f0f0047;
  /**
   * wrap and wrap_content are separate ids with unrelated values, 0x7f0f000e and 0x7f0f0029. A
   * near-identical name is no sign of the same resource, and the same holds for pairs like text
   * and text2.
   */
  @IdRes public static final int wrap= 0x7f0f000e;
  @IdRes public static final int wrap_content= 0x7f0f0029;
  }

  public static final class drawable {
    /**
     * Capitalized names are listed first because uppercase letters sort before lowercase in ASCII.
     * Their values are still the highest shown, 0x7f02018b to 0x7f02018e, so as in the id class,
     * position says nothing about value.
     */
    @DrawableRes public static final int Dark_Overlay= 0x7f02018b;
  @DrawableRes public static final int Picture_Background= 0x7f02018c;
  @DrawableRes public static final int Transparent= 0x7f02018d;
  @DrawableRes public static final int White_Overlay= 0x7f02018e;
  /**
   * ab_logo_white holds the lowest value, 0x7f020000. The abc_ entries after it run without gaps
   * from 0x7f020001 to 0x7f02004c, and arrow_no_gps continues at 0x7f02004d. A value changed on
   * its own could collide with a neighbor and make two names resolve to the same image.
   */
  @DrawableRes public static final int ab_logo_white= 0x7f020000;
  @DrawableRes public static final int abc_ab_share_pack_mtrl_alpha= 0x7f020001;
  @DrawableRes public static final int abc_action_bar_item_background_material= 0x7f020002;
  @DrawableRes public static final int abc_btn_borderless_material= 0x7f020003;
  @DrawableRes public static final int abc_btn_check_material= 0x7f020004;
  /**
   * Suffixes such as _000 and _015 are part of the resource names and must be spelled exactly.
   * They are not indexes into anything in this class.
   */
  @DrawableRes public static final int abc_btn_check_to_on_mtrl_000= 0x7f020005;
  @DrawableRes public static final int abc_btn_check_to_on_mtrl_015= 0x7f020006;
  @DrawableRes public static final int abc_btn_colored_material= 0x7f020007;
  @DrawableRes public static final int abc_btn_default_mtrl_shape= 0x7f020008;
  @DrawableRes public static final int abc_btn_radio_material= 0x7f020009;
  @DrawableRes public static final int abc_btn_radio_to_on_mtrl_000= 0x7f02000a;
  @DrawableRes public static final int abc_btn_radio_to_on_mtrl_015= 0x7f02000b;
  @DrawableRes public static final int abc_btn_switch_to_on_mtrl_00001= 0x7f02000c;
  @DrawableRes public static final int abc_btn_switch_to_on_mtrl_00012= 0x7f02000d;
  @DrawableRes public static final int abc_cab_background_internal_bg= 0x7f02000e;
  @DrawableRes public static final int abc_cab_background_top_material= 0x7f02000f;
  @DrawableRes public static final int abc_cab_background_top_mtrl_alpha= 0x7f020010;
  @DrawableRes public static final int abc_control_background_material= 0x7f020011;
  @DrawableRes public static final int abc_dialog_material_background= 0x7f020012;
  @DrawableRes public static final int abc_edit_text_material= 0x7f020013;
  @DrawableRes public static final int abc_ic_ab_back_material= 0x7f020014;
  @DrawableRes public static final int abc_ic_arrow_drop_right_black_24dp= 0x7f020015;
  @DrawableRes public static final int abc_ic_clear_material= 0x7f020016;
  @DrawableRes public static final int abc_ic_commit_search_api_mtrl_alpha= 0x7f020017;
  @DrawableRes public static final int abc_ic_go_search_api_material= 0x7f020018;
  @DrawableRes public static final int abc_ic_menu_copy_mtrl_am_alpha= 0x7f020019;
  @DrawableRes public static final int abc_ic_menu_cut_mtrl_alpha= 0x7f02001a;
  @DrawableRes public static final int abc_ic_menu_overflow_material= 0x7f02001b;
  @DrawableRes public static final int abc_ic_menu_paste_mtrl_am_alpha= 0x7f02001c;
  @DrawableRes public static final int abc_ic_menu_selectall_mtrl_alpha= 0x7f02001d;
  @DrawableRes public static final int abc_ic_menu_share_mtrl_alpha= 0x7f02001e;
  @DrawableRes public static final int abc_ic_search_api_material= 0x7f02001f;
  @DrawableRes public static final int abc_ic_star_black_16dp= 0x7f020020;
  @DrawableRes public static final int abc_ic_star_black_36dp= 0x7f020021;
  @DrawableRes public static final int abc_ic_star_black_48dp= 0x7f020022;
  @DrawableRes public static final int abc_ic_star_half_black_16dp= 0x7f020023;
  @DrawableRes public static final int abc_ic_star_half_black_36dp= 0x7f020024;
  @DrawableRes public static final int abc_ic_star_half_black_48dp= 0x7f020025;
  @DrawableRes public static final int abc_ic_voice_search_api_material= 0x7f020026;
  @DrawableRes public static final int abc_item_background_holo_dark= 0x7f020027;
  @DrawableRes public static final int abc_item_background_holo_light= 0x7f020028;
  @DrawableRes public static final int abc_list_divider_mtrl_alpha= 0x7f020029;
  @DrawableRes public static final int abc_list_focused_holo= 0x7f02002a;
  @DrawableRes public static final int abc_list_longpressed_holo= 0x7f02002b;
  @DrawableRes public static final int abc_list_pressed_holo_dark= 0x7f02002c;
  @DrawableRes public static final int abc_list_pressed_holo_light= 0x7f02002d;
  @DrawableRes public static final int abc_list_selector_background_transition_holo_dark= 0x7f02002e;
  @DrawableRes public static final int abc_list_selector_background_transition_holo_light= 0x7f02002f;
  @DrawableRes public static final int abc_list_selector_disabled_holo_dark= 0x7f020030;
  @DrawableRes public static final int abc_list_selector_disabled_holo_light= 0x7f020031;
  @DrawableRes public static final int abc_list_selector_holo_dark= 0x7f020032;
  @DrawableRes public static final int abc_list_selector_holo_light= 0x7f020033;
  @DrawableRes public static final int abc_menu_hardkey_panel_mtrl_mult= 0x7f020034;
  @DrawableRes public static final int abc_popup_background_mtrl_mult= 0x7f020035;
  @DrawableRes public static final int abc_ratingbar_indicator_material= 0x7f020036;
  @DrawableRes public static final int abc_ratingbar_material= 0x7f020037;
  @DrawableRes public static final int abc_ratingbar_small_material= 0x7f020038;
  @DrawableRes public static final int abc_scrubber_control_off_mtrl_alpha= 0x7f020039;
  @DrawableRes public static final int abc_scrubber_control_to_pressed_mtrl_000= 0x7f02003a;
  @DrawableRes public static final int abc_scrubber_control_to_pressed_mtrl_005= 0x7f02003b;
  @DrawableRes public static final int abc_scrubber_primary_mtrl_alpha= 0x7f02003c;
  @DrawableRes public static final int abc_scrubber_track_mtrl_alpha= 0x7f02003d;
  @DrawableRes public static final int abc_seekbar_thumb_material= 0x7f02003e;
  @DrawableRes public static final int abc_seekbar_tick_mark_material= 0x7f02003f;
  @DrawableRes public static final int abc_seekbar_track_material= 0x7f020040;
  @DrawableRes public static final int abc_spinner_mtrl_am_alpha= 0x7f020041;
  @DrawableRes public static final int abc_spinner_textfield_background_material= 0x7f020042;
  @DrawableRes public static final int abc_switch_thumb_material= 0x7f020043;
  @DrawableRes public static final int abc_switch_track_mtrl_alpha= 0x7f020044;
  @DrawableRes public static final int abc_tab_indicator_material= 0x7f020045;
  @DrawableRes public static final int abc_tab_indicator_mtrl_alpha= 0x7f020046;
  @DrawableRes public static final int abc_text_cursor_material= 0x7f020047;
  @DrawableRes public static final int abc_textfield_activated_mtrl_alpha= 0x7f020048;
  @DrawableRes public static final int abc_textfield_default_mtrl_alpha= 0x7f020049;
  @DrawableRes public static final int abc_textfield_search_activated_mtrl_alpha= 0x7f02004a;
  @DrawableRes public static final int abc_textfield_search_default_mtrl_alpha= 0x7f02004b;
  @DrawableRes public static final int abc_textfield_search_material= 0x7f02004c;
  @DrawableRes public static final int arrow_no_gps= 0x7f02004d;
  @DrawableRes public static final int arrow_no_gps_down= 0x7f02004e;
  }
}
