package com.teldania.nekso;

import android.support.annotation.IdRes;

/**
 * Holds view IDs as plain int constants. Because each field is static final with a literal value,
 * it is a compile-time constant, so it can be used in annotation arguments and in switch case
 * labels. Classes that reference a field have the number copied into them when they are compiled.
 * Changing a value here does not reach classes already compiled against the old value until they
 * are rebuilt.
 */
public final class R2 {
	 /**
	  * Entries are sorted by name in case-sensitive character order, where capitals come before
	  * lowercase. That is why btnSOS precedes btnSave and lblETATitle precedes lblEmail. A new
	  * entry should go in that order so a name can be found by scanning. The order has nothing to
	  * do with the values, which jump around.
	  */
	 public static final class id {
		 @IdRes
		 public static final int btnPayCash=0x7f0f010d;
		 @IdRes
		 public static final int btnPayCorporate=0x7f0f0115;
		 @IdRes
		 public static final int btnPayCreditCard=0x7f0f0096;
		 @IdRes
		 public static final int btnPayWallet=0x7f0f0110;
		 @IdRes
		 public static final int btnPaymentMethod=0x7f0f00f7;
		 @IdRes
		 public static final int btnPending=0x7f0f01b4;
		 @IdRes
		 public static final int btnPickupEdit=0x7f0f00cc;
		 @IdRes
		 public static final int btnPictureUser=0x7f0f0245;
		 @IdRes
		 public static final int btnPrevious=0x7f0f014e;
		 @IdRes
		 public static final int btnProcessedBy=0x7f0f00a6;
		 @IdRes
		 public static final int btnRateRide=0x7f0f012c;
		 @IdRes
		 public static final int btnRecover=0x7f0f0131;
		 @IdRes
		 public static final int btnRemove=0x7f0f0258;
		 @IdRes
		 public static final int btnRequestRide=0x7f0f0120;
		 @IdRes
		 public static final int btnRetry=0x7f0f015d;
		 @IdRes
		 public static final int btnRewards=0x7f0f019e;
		 @IdRes
		 public static final int btnRoyal=0x7f0f0108;
		 @IdRes
		 public static final int btnSOS=0x7f0f023e;
		 @IdRes
		 public static final int btnSave=0x7f0f00a7;
		 @IdRes
		 public static final int btnSaveRide=0x7f0f00d3;
		 @IdRes
		 public static final int btnSearch=0x7f0f025a;
		 @IdRes
		 public static final int btnSearchAgain=0x7f0f0188;
		 @IdRes
		 public static final int btnSearchDropoff=0x7f0f0232;
		 @IdRes
		 public static final int btnSearchInput=0x7f0f00e3;
		 @IdRes
		 public static final int btnSearchPickup=0x7f0f022d;
		 @IdRes
		 public static final int btnSendError=0x7f0f00b0;
		 @IdRes
		 public static final int btnSetDropoff=0x7f0f00de;
		 @IdRes
		 public static final int btnSetPickup=0x7f0f00dd;
		 @IdRes
		 public static final int btnShare=0x7f0f008f;
		 @IdRes
		 public static final int btnShowMore=0x7f0f01d1;
		 @IdRes
		 public static final int btnSignup=0x7f0f00f1;
		 @IdRes
		 public static final int btnStatus=0x7f0f01f1;
		 @IdRes
		 public static final int btnTutorial=0x7f0f0153;
		 @IdRes
		 public static final int btnUpgrade=0x7f0f015c;
		 @IdRes
		 public static final int btnVisibility=0x7f0f00b4;
		 @IdRes
		 public static final int button=0x7f0f0053;
		 @IdRes
		 public static final int buttonPanel=0x7f0f0064;
		 @IdRes
		 public static final int calligraphy_tag_id=0x7f0f0004;
		 @IdRes
		 public static final int cancel_action=0x7f0f01f6;
		 @IdRes
		 public static final int cancel_button=0x7f0f0164;
		 @IdRes
		 public static final int center=0x7f0f002b;
		 @IdRes
		 public static final int center_horizontal=0x7f0f002c;
		 @IdRes
		 public static final int center_vertical=0x7f0f002d;
		 @IdRes
		 public static final int chains=0x7f0f0013;
		 @IdRes
		 public static final int checkbox=0x7f0f0072;
		 /**
		  * chkAnyDriver and chkChooseDriver have matching imgAnyDriver and imgChooseDriver
		  * entries. Renaming one of a pair without the other breaks the naming symmetry that
		  * callers rely on to find them.
		  */
		 @IdRes
		 public static final int chkAnyDriver=0x7f0f011c;
		 @IdRes
		 public static final int chkChooseDriver=0x7f0f011f;
		 @IdRes
		 public static final int chkPayCash=0x7f0f010e;
		 @IdRes
		 public static final int chkPayCorporate=0x7f0f0118;
		 @IdRes
		 public static final int chkPayCreditCard=0x7f0f0099;
		 @IdRes
		 public static final int chkPayWallet=0x7f0f0113;
		 @IdRes
		 public static final int chronometer=0x7f0f01fc;
		 @IdRes
		 public static final int circleFocus=0x7f0f0215;
		 @IdRes
		 public static final int clip_horizontal=0x7f0f0036;
		 @IdRes
		 public static final int clip_vertical=0x7f0f0037;
		 @IdRes
		 public static final int collapseActionView=0x7f0f0044;
		 @IdRes
		 public static final int collapsingToolbar=0x7f0f0157;
		 @IdRes
		 public static final int com_facebook_body_frame=0x7f0f016b;
		 @IdRes
		 public static final int com_facebook_button_xout=0x7f0f016d;
		 @IdRes
		 public static final int com_facebook_device_auth_instructions=0x7f0f0163;
		 @IdRes
		 public static final int com_facebook_fragment_container=0x7f0f0160;
		 /**
		  * Because lookups here go by number, two names sharing one value would make them
		  * indistinguishable. Each name should keep a value of its own.
		  */
		 @IdRes
		 public static final int com_facebook_login_activity_progress_bar=0x7f0f0165;
		 @IdRes
		 public static final int com_facebook_smart_instructions_0=0x7f0f0166;
		 @IdRes
		 public static final int com_facebook_smart_instructions_1=0x7f0f0167;
		 @IdRes
		 public static final int com_facebook_smart_instructions_2=0x7f0f0168;
		 @IdRes
		 public static final int com_facebook_smart_instructions_3=0x7f0f0169;
		 @IdRes
		 public static final int com_facebook_smart_instructions_or=0x7f0f016a;
		 @IdRes
		 public static final int com_facebook_tooltip_bubble_view_bottom_pointer=0x7f0f016f;
		 @IdRes
		 public static final int com_facebook_tooltip_bubble_view_text_body=0x7f0f016e;
		 @IdRes
		 public static final int com_facebook_tooltip_bubble_view_top_pointer=0x7f0f016c;
		 @IdRes
		 public static final int confirmation_code=0x7f0f0161;
		 @IdRes
		 public static final int contentPanel=0x7f0f006a;
		 @IdRes
		 public static final int coordinatorLayout=0x7f0f01b9;
		 @IdRes
		 public static final int crdItem=0x7f0f01c4;
		 @IdRes
		 public static final int custom=0x7f0f0070;
		 @IdRes
		 public static final int customPanel=0x7f0f006f;
		 @IdRes
		 public static final int dark=0x7f0f004b;
		 @IdRes
		 public static final int decor_content_parent=0x7f0f0079;
		 @IdRes
		 public static final int default_activity_button=0x7f0f0060;
		 @IdRes
		 public static final int design_bottom_sheet=0x7f0f0171;
		 @IdRes
		 public static final int design_menu_item_action_area=0x7f0f0178;
		 @IdRes
		 public static final int design_menu_item_action_area_stub=0x7f0f0177;
		 @IdRes
		 public static final int design_menu_item_text=0x7f0f0176;
		 @IdRes
		 public static final int design_navigation_view=0x7f0f0175;
		 @IdRes
		 public static final int dialogMonth=0x7f0f0184;
		 @IdRes
		 public static final int dialogYear=0x7f0f0185;
		 @IdRes
		 public static final int disableHome=0x7f0f0018;
		 /**
		  * Several entries (display_always, never_display, inline, large, icon_only,
		  * standard-looking names such as center, fill, parallax, pin) share this ID space with
		  * the app's own views. A name that clashes with one of them cannot be added twice. The
		  * app's view must take a different name.
		  */
		 @IdRes
		 public static final int display_always=0x7f0f0056;
		 @IdRes
		 public static final int drawerLayout=0x7f0f00eb;
		 @IdRes
		 public static final int editCardNumber=0x7f0f00a0;
		 @IdRes
		 public static final int editDate=0x7f0f00a1;
		 @IdRes
		 public static final int editId=0x7f0f00a5;
		 @IdRes
		 public static final int editName=0x7f0f00a3;
		 @IdRes
		 public static final int editSecurityCode=0x7f0f00a2;
		 @IdRes
		 public static final int edit_query=0x7f0f007d;
		 @IdRes
		 public static final int end=0x7f0f002e;
		 @IdRes
		 public static final int end_padder=0x7f0f0201;
		 @IdRes
		 public static final int enterAlways=0x7f0f001e;
		 @IdRes
		 public static final int enterAlwaysCollapsed=0x7f0f001f;
		 @IdRes
		 public static final int exitUntilCollapsed=0x7f0f0020;
		 @IdRes
		 public static final int expand_activities_button=0x7f0f005e;
		 @IdRes
		 public static final int expanded_menu=0x7f0f0071;
		 @IdRes
		 public static final int fabAdd=0x7f0f00d7;
		 @IdRes
		 public static final int fabEditUserProfile=0x7f0f01be;
		 @IdRes
		 public static final int fabGetService=0x7f0f021a;
		 @IdRes
		 public static final int fabSaveUserProfile=0x7f0f01bd;
		 @IdRes
		 public static final int fabShare=0x7f0f0145;
		 @IdRes
		 public static final int fabSwap=0x7f0f00d1;
		 @IdRes
		 public static final int fabsContainer=0x7f0f00dc;
		 @IdRes
		 public static final int fill=0x7f0f0038;
		 @IdRes
		 public static final int fill_horizontal=0x7f0f0039;
		 @IdRes
		 public static final int fill_vertical=0x7f0f002f;
		 @IdRes
		 public static final int fixed=0x7f0f004d;
		 @IdRes
		 public static final int guideVertical=0x7f0f01ae;
		 @IdRes
		 public static final int home=0x7f0f0005;
		 @IdRes
		 public static final int homeAsUp=0x7f0f0019;
		 @IdRes
		 public static final int hybrid=0x7f0f0040;
		 @IdRes
		 public static final int icon=0x7f0f0062;
		 @IdRes
		 public static final int icon_only=0x7f0f0048;
		 @IdRes
		 public static final int ifRoom=0x7f0f0045;
		 @IdRes
		 public static final int image=0x7f0f005f;
		 @IdRes
		 public static final int imageAdd=0x7f0f0210;
		 @IdRes
		 public static final int imageAddBalance=0x7f0f020d;
		 @IdRes
		 public static final int imageArrowGps=0x7f0f023a;
		 @IdRes
		 public static final int imageBackground=0x7f0f00ee;
		 @IdRes
		 public static final int imageViewEdit=0x7f0f01c9;
		 @IdRes
		 public static final int imgAnyDriver=0x7f0f011b;
		 @IdRes
		 public static final int imgBadge=0x7f0f008a;
		 @IdRes
		 public static final int imgBalance=0x7f0f020c;
		 @IdRes
		 public static final int imgCamera=0x7f0f0195;
		 @IdRes
		 public static final int imgCapLeft=0x7f0f01ac;
		 @IdRes
		 public static final int imgCapRight=0x7f0f01ad;
		 @IdRes
		 public static final int imgChooseDriver=0x7f0f011e;
		 @IdRes
		 public static final int imgClassic=0x7f0f0107;
		 @IdRes
		 public static final int imgCorporate=0x7f0f01f2;
		 @IdRes
		 public static final int imgCreditCard=0x7f0f01db;
		 @IdRes
		 public static final int imgCrown=0x7f0f00c5;
		 @IdRes
		 public static final int imgDriverPicture=0x7f0f01a8;
		 @IdRes
		 public static final int imgDropoffCursor=0x7f0f00db;
		 @IdRes
		 public static final int imgEmail=0x7f0f026b;
		 @IdRes
		 public static final int imgFacebook=0x7f0f0272;
		 @IdRes
		 public static final int imgGallery=0x7f0f0192;
		 @IdRes
		 public static final int imgGoogle=0x7f0f0275;
		 @IdRes
		 public static final int imgInputCircle=0x7f0f00e0;
		 @IdRes
		 public static final int imgLeftScroll=0x7f0f01d8;
		 @IdRes
		 public static final int imgNoGps=0x7f0f0239;
		 @IdRes
		 public static final int imgPayCash=0x7f0f0104;
		 @IdRes
		 public static final int imgPayCorporate=0x7f0f0116;
		 @IdRes
		 public static final int imgPayCreditCard=0x7f0f0097;
		 @IdRes
		 public static final int imgPayWallet=0x7f0f0111;
		 @IdRes
		 public static final int imgPhone=0x7f0f026e;
		 @IdRes
		 public static final int imgPickupCursor=0x7f0f00da;
		 @IdRes
		 public static final int imgPicture=0x7f0f0242;
		 @IdRes
		 public static final int imgPictureCar=0x7f0f0241;
		 @IdRes
		 public static final int imgPictureCorporate=0x7f0f0180;
		 @IdRes
		 public static final int imgPictureUser=0x7f0f01c2;
		 @IdRes
		 public static final int imgPlaceIcon=0x7f0f01ee;
		 @IdRes
		 public static final int imgPromo=0x7f0f0219;
		 @IdRes
		 public static final int imgRewardActive=0x7f0f01e6;
		 @IdRes
		 public static final int imgRewardCompleted=0x7f0f01e8;
		 @IdRes
		 public static final int imgRewardPending=0x7f0f01e7;
		 @IdRes
		 public static final int imgRightScroll=0x7f0f01da;
		 @IdRes
		 public static final int imgRoyal=0x7f0f0109;
		 @IdRes
		 public static final int imgTrustedLogo=0x7f0f014b;
		 @IdRes
		 public static final int imgTrustedUser=0x7f0f01a9;
		 @IdRes
		 public static final int info=0x7f0f0200;
		 @IdRes
		 public static final int inline=0x7f0f0054;
		 @IdRes
		 public static final int installments=0x7f0f0208;
		 @IdRes
		 public static final int item_touch_helper_previous_elevation=0x7f0f0006;
		 @IdRes
		 public static final int label=0x7f0f020a;
		 @IdRes
		 public static final int large=0x7f0f0058;
		 @IdRes
		 public static final int lblAchievementTitle=0x7f0f008b;
		 @IdRes
		 public static final int lblActiveDrivers=0x7f0f01c6;
		 @IdRes
		 public static final int lblAddCreditCard=0x7f0f0212;
		 @IdRes
		 public static final int lblAppVersion=0x7f0f0155;
		 @IdRes
		 public static final int lblBonusDescription=0x7f0f024d;
		 @IdRes
		 public static final int lblBonusValue=0x7f0f024e;
		 @IdRes
		 public static final int lblCamera=0x7f0f0196;
		 @IdRes
		 public static final int lblCar=0x7f0f00f5;
		 @IdRes
		 public static final int lblCarMake=0x7f0f017b;
		 @IdRes
		 public static final int lblCarModel=0x7f0f017d;
		 @IdRes
		 public static final int lblCashAvailable=0x7f0f0105;
		 @IdRes
		 public static final int lblChangePassword=0x7f0f00b9;
		 @IdRes
		 public static final int lblCity=0x7f0f01df;
		 @IdRes
		 public static final int lblColor=0x7f0f017c;
		 @IdRes
		 public static final int lblCommission=0x7f0f0094;
		 @IdRes
		 public static final int lblCommissionPromo=0x7f0f024b;
		 @IdRes
		 public static final int lblCommonRides=0x7f0f00c1;
		 @IdRes
		 public static final int lblCompanyName=0x7f0f01f3;
		 @IdRes
		 public static final int lblController=0x7f0f00f6;
		 @IdRes
		 public static final int lblControllerFare=0x7f0f01d7;
		 @IdRes
		 public static final int lblCost=0x7f0f00fc;
		 @IdRes
		 public static final int lblCostChanged=0x7f0f0182;
		 @IdRes
		 public static final int lblCostDescription=0x7f0f0249;
		 @IdRes
		 public static final int lblCostOfService=0x7f0f018a;
		 @IdRes
		 public static final int lblCostPromo=0x7f0f024a;
		 @IdRes
		 public static final int lblCount=0x7f0f01b7;
		 @IdRes
		 public static final int lblCurrentBalance=0x7f0f0091;
		 @IdRes
		 public static final int lblDateTime=0x7f0f0125;
		 @IdRes
		 public static final int lblDescription=0x7f0f0123;
		 @IdRes
		 public static final int lblDescriptionCost=0x7f0f021e;
		 @IdRes
		 public static final int lblDescriptionPromo=0x7f0f021f;
		 @IdRes
		 public static final int lblDistance=0x7f0f01ef;
		 @IdRes
		 public static final int lblDropoff=0x7f0f0221;
		 @IdRes
		 public static final int lblDropoffAddress=0x7f0f00ce;
		 @IdRes
		 public static final int lblDropoffReferencePoint=0x7f0f00cf;
		 @IdRes
		 public static final int lblETA=0x7f0f00c3;
		 @IdRes
		 public static final int lblETATitle=0x7f0f00c2;
		 @IdRes
		 public static final int lblEmail=0x7f0f026c;
		 @IdRes
		 public static final int lblEmailVerified=0x7f0f026d;
		 @IdRes
		 public static final int lblErrorCode=0x7f0f015e;
		 @IdRes
		 public static final int lblErrorMessage=0x7f0f0130;
		 @IdRes
		 public static final int lblEstimatedCost=0x7f0f010b;
		 @IdRes
		 public static final int lblFacebookUser=0x7f0f0273;
		 @IdRes
		 public static final int lblFirstName=0x7f0f00be;
		 @IdRes
		 public static final int lblFooterSideMenu=0x7f0f01a7;
		 @IdRes
		 public static final int lblGallery=0x7f0f0193;
		 @IdRes
		 public static final int lblGoogleUser=0x7f0f0276;
		 @IdRes
		 public static final int lblId=0x7f0f0141;
		 @IdRes
		 public static final int lblKey=0x7f0f01e4;
		 @IdRes
		 public static final int lblLocality=0x7f0f0124;
		 @IdRes
		 public static final int lblLogin=0x7f0f01c3;
		 @IdRes
		 public static final int lblLoginStatus=0x7f0f00e8;
		 @IdRes
		 public static final int lblMessage=0x7f0f00ae;
		 @IdRes
		 public static final int lblName=0x7f0f01c5;
		 @IdRes
		 public static final int lblNoGpsCont=0x7f0f023d;
		 @IdRes
		 public static final int lblNoGpsTitle=0x7f0f023c;
		 @IdRes
		 public static final int lblNotHave=0x7f0f00d6;
		 @IdRes
		 public static final int lblObservations=0x7f0f008d;
		 @IdRes
		 public static final int lblPassengerName=0x7f0f0181;
		 @IdRes
		 public static final int lblPaymentPrice=0x7f0f00f9;
		 @IdRes
		 public static final int lblPaymentType=0x7f0f018b;
		 @IdRes
		 public static final int lblPhone=0x7f0f026f;
		 @IdRes
		 public static final int lblPhoneVerified=0x7f0f0270;
		 @IdRes
		 public static final int lblPickup=0x7f0f0240;
		 @IdRes
		 public static final int lblPickupAddress=0x7f0f00ca;
		 @IdRes
		 public static final int lblPickupReferencePoint=0x7f0f00cb;
		 @IdRes
		 public static final int lblPictureUser=0x7f0f0246;
		 @IdRes
		 public static final int lblPlaceAddress=0x7f0f01e3;
		 @IdRes
		 public static final int lblPlaceTitle=0x7f0f01e2;
		 @IdRes
		 public static final int lblPlate=0x7f0f017f;
		 @IdRes
		 public static final int lblPlatformCommission=0x7f0f0250;
		 @IdRes
		 public static final int lblPrice=0x7f0f0186;
		 @IdRes
		 public static final int lblPrivacyPolicy=0x7f0f014a;
		 @IdRes
		 public static final int lblPrize=0x7f0f008e;
		 @IdRes
		 public static final int lblRate=0x7f0f012a;
		 @IdRes
		 public static final int lblRecoverStatus=0x7f0f012f;
		 @IdRes
		 public static final int lblReferencePoint=0x7f0f0132;
		 @IdRes
		 public static final int lblReferralCode=0x7f0f019a;
		 @IdRes
		 public static final int lblReferralReward=0x7f0f0199;
		 @IdRes
		 public static final int lblReport=0x7f0f00af;
		 @IdRes
		 public static final int lblRequirements=0x7f0f01d2;
		 @IdRes
		 public static final int lblResults=0x7f0f01a1;
		 @IdRes
		 public static final int lblRewardCode=0x7f0f01e9;
		 @IdRes
		 public static final int lblRewardDate=0x7f0f01ea;
		 @IdRes
		 public static final int lblRewardDescription=0x7f0f008c;
		 @IdRes
		 public static final int lblRewardName=0x7f0f013d;
		 @IdRes
		 public static final int lblRewardObservation=0x7f0f01eb;
		 @IdRes
		 public static final int lblRewards=0x7f0f01d3;
		 @IdRes
		 public static final int lblRewardsActive=0x7f0f0135;
		 @IdRes
		 public static final int lblRewardsCompleted=0x7f0f0139;
		 @IdRes
		 public static final int lblRewardsPending=0x7f0f0137;
		 @IdRes
		 public static final int lblRideList=0x7f0f0222;
		 @IdRes
		 public static final int lblRidesCompleted=0x7f0f00c0;
		 @IdRes
		 public static final int lblSearchAgain=0x7f0f0187;
		 @IdRes
		 public static final int lblSecurityCode=0x7f0f0213;
		 @IdRes
		 public static final int lblServiceDescription=0x7f0f010a;
		 @IdRes
		 public static final int lblServicesBased=0x7f0f0255;
		 @IdRes
		 public static final int lblShareReferralCode=0x7f0f0159;
		 @IdRes
		 public static final int lblTermsAndConditions=0x7f0f0149;
		 @IdRes
		 public static final int lblTime=0x7f0f0140;
		 @IdRes
		 public static final int lblTitle=0x7f0f0122;
		 @IdRes
		 public static final int lblTooltip=0x7f0f01c7;
		 @IdRes
		 public static final int lblTooltipBottom=0x7f0f025f;
		 @IdRes
		 public static final int lblTooltipLeft=0x7f0f0261;
		 @IdRes
		 public static final int lblTooltipRight=0x7f0f0263;
		 @IdRes
		 public static final int lblTooltipTop=0x7f0f0265;
		 @IdRes
		 public static final int lblTotalValue=0x7f0f0251;
		 @IdRes
		 public static final int lblTrustedDriverTitle=0x7f0f00aa;
		 @IdRes
		 public static final int lblTrustedQuestion=0x7f0f014c;
		 @IdRes
		 public static final int lblUpdatePending=0x7f0f0269;
		 @IdRes
		 public static final int lblUserId=0x7f0f0154;
		 @IdRes
		 public static final int lblValue=0x7f0f01e5;
		 @IdRes
		 public static final int lblValuePromo=0x7f0f0220;
		 @IdRes
		 public static final int lblYear=0x7f0f017e;
		 /**
		  * left, light, line1 and line3 sit alphabetically among the app's own lbl* and line*
		  * names. The sorting rule holds across both kinds of entry, with no separate block for
		  * either.
		  */
		 @IdRes
		 public static final int left=0x7f0f0030;
		 @IdRes
		 public static final int light=0x7f0f004c;
		 @IdRes
		 public static final int line1=0x7f0f01fa;
		 @IdRes
		 public static final int line3=0x7f0f01fe;
		 @IdRes
		 public static final int lineDirectory=0x7f0f025d;
		 @IdRes
		 public static final int lineHorizontal=0x7f0f0235;
		 @IdRes
		 public static final int lineVertical=0x7f0f0236;
		 @IdRes
		 public static final int listMode=0x7f0f0015;
		 @IdRes
		 public static final int list_item=0x7f0f0061;
		 @IdRes
		 public static final int mapFragment=0x7f0f00ad;
		 @IdRes
		 public static final int mapInputFragment=0x7f0f00d8;
		 @IdRes
		 public static final int mapView=0x7f0f01a0;
		 @IdRes
		 public static final int media_actions=0x7f0f01f8;
		 @IdRes
		 public static final int menuFragment=0x7f0f00ed;
		 @IdRes
		 public static final int messenger_send_button=0x7f0f01f4;
		 @IdRes
		 public static final int middle=0x7f0f003d;
		 @IdRes
		 public static final int mini=0x7f0f003b;
		 @IdRes
		 public static final int multiply=0x7f0f0024;
		 /**
		  * The nav* values (0x7f0f028e to 0x7f0f0293) are the highest in the class. Together they
		  * run as a contiguous block: navProfile 0x28e, navPayments 0x28f, navTrustedNetwork
		  * 0x290, navRewards 0x291, navHistory 0x292, navSupport 0x293. Sorted by name they appear
		  * out of numeric order, which is expected.
		  */
		 @IdRes
		 public static final int navHistory=0x7f0f0292;
		 @IdRes
		 public static final int navPayments=0x7f0f028f;
		 @IdRes
		 public static final int navProfile=0x7f0f028e;
		 @IdRes
		 public static final int navRewards=0x7f0f0291;
		 @IdRes
		 public static final int navSupport=0x7f0f0293;
		 @IdRes
		 public static final int navTrustedNetwork=0x7f0f0290;
		 @IdRes
		 public static final int navigation_header_container=0x7f0f0174;
		 @IdRes
		 public static final int never=0x7f0f0046;
		 @IdRes
		 public static final int never_display=0x7f0f0057;
		 @IdRes
		 public static final int none=0x7f0f0014;
		 @IdRes
		 public static final int normal=0x7f0f0016;
		 @IdRes
		 public static final int nsvClubNekso=0x7f0f0197;
		 @IdRes
		 public static final int nvSideMenu=0x7f0f01a6;
		 @IdRes
		 public static final int open_graph=0x7f0f004f;
		 /**
		  * The five os_bgimage_notif_* values run from 0x7f0f0202 to 0x7f0f0206, with the
		  * align_layout entry one below bgimage. Their names are kept exactly as they stand, since
		  * anything looking them up by field name depends on the spelling.
		  */
		 @IdRes
		 public static final int os_bgimage_notif_bgimage=0x7f0f0203;
		 @IdRes
		 public static final int os_bgimage_notif_bgimage_align_layout=0x7f0f0202;
		 @IdRes
		 public static final int os_bgimage_notif_bgimage_right_aligned=0x7f0f0204;
		 @IdRes
		 public static final int os_bgimage_notif_body=0x7f0f0206;
		 @IdRes
		 public static final int os_bgimage_notif_title=0x7f0f0205;
		 @IdRes
		 public static final int packed=0x7f0f000f;
		 @IdRes
		 public static final int page=0x7f0f0050;
		 @IdRes
		 public static final int pagerPlaces=0x7f0f0144;
		 @IdRes
		 public static final int pagerRewards=0x7f0f013c;
		 @IdRes
		 public static final int pagerTrustedNetwork=0x7f0f015b;
		 @IdRes
		 public static final int pagerUserProfile=0x7f0f0121;
		 @IdRes
		 public static final int parallax=0x7f0f0034;
		 @IdRes
		 public static final int parent=0x7f0f000c;
		 @IdRes
		 public static final int parentPanel=0x7f0f0066;
		 @IdRes
		 public static final int person=0x7f0f0280;
		 @IdRes
		 public static final int pin=0x7f0f0035;
		 @IdRes
		 public static final int progressAchievement=0x7f0f01cf;
		 @IdRes
		 public static final int progressBar=0x7f0f00c4;
		 @IdRes
		 public static final int progressChangePassword=0x7f0f00b8;
		 @IdRes
		 public static final int progressCounter=0x7f0f018c;
		 @IdRes
		 public static final int progressDropoff=0x7f0f0231;
		 @IdRes
		 public static final int progressInput=0x7f0f00e2;
		 @IdRes
		 public static final int progressLayout=0x7f0f0256;
		 @IdRes
		 public static final int progressPickup=0x7f0f022c;
		 @IdRes
		 public static final int progressRecoverStatus=0x7f0f012e;
		 @IdRes
		 public static final int progressSearch=0x7f0f01cb;
	 }
}
