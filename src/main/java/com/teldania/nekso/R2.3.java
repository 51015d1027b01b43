package com.teldania.nekso;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;

/**
 * Each field is a static final int with a constant initializer, so each is a compile-time
 * constant. Java copies such values into every class that reads them at compile time. After a
 * value here changes, those classes must be recompiled or they keep the old number. As constants,
 * the fields can also serve as annotation arguments and switch case labels.
 */
public final class R2 {
    /**
     * String resource ids in the Android 0xPPTTEEEE layout: package byte 0x7f, type byte 0x08 for
     * every field in this group, then a 16-bit entry index. For example 0x7f080075 is package
     * 0x7f, type 0x08, entry 0x0075 = 117.
     */
    public static final class string {

        @StringRes
        public static final int abc_action_bar_home_description = 0x7f080000;
        @StringRes
        public static final int abc_action_bar_home_description_format = 0x7f080001;
        @StringRes
        public static final int abc_action_bar_home_subtitle_description_format = 0x7f080002;
        @StringRes
        public static final int abc_action_bar_up_description = 0x7f080003;
        @StringRes
        public static final int abc_action_menu_overflow_description = 0x7f080004;
        @StringRes
        public static final int abc_action_mode_done = 0x7f080005;
        @StringRes
        public static final int abc_activity_chooser_view_see_all = 0x7f080006;
        @StringRes
        public static final int abc_activitychooserview_choose_application = 0x7f080007;
        @StringRes
        public static final int abc_capital_off = 0x7f080008;
        @StringRes
        public static final int abc_capital_on = 0x7f080009;
        /**
         * Fields are listed by name, not by id. The font family entries jump to 0x0325 through
         * 0x0330, and the next field drops back to 0x000a. Never derive one id from another by
         * adding an offset.
         */
        @StringRes
        public static final int abc_font_family_body_1_material = 0x7f080325;
        @StringRes
        public static final int abc_font_family_body_2_material = 0x7f080326;
        @StringRes
        public static final int abc_font_family_button_material = 0x7f080327;
        @StringRes
        public static final int abc_font_family_caption_material = 0x7f080328;
        @StringRes
        public static final int abc_font_family_display_1_material = 0x7f080329;
        @StringRes
        public static final int abc_font_family_display_2_material = 0x7f08032a;
        @StringRes
        public static final int abc_font_family_display_3_material = 0x7f08032b;
        @StringRes
        public static final int abc_font_family_display_4_material = 0x7f08032c;
        @StringRes
        public static final int abc_font_family_headline_material = 0x7f08032d;
        @StringRes
        public static final int abc_font_family_menu_material = 0x7f08032e;
        @StringRes
        public static final int abc_font_family_subhead_material = 0x7f08032f;
        @StringRes
        public static final int abc_font_family_title_material = 0x7f080330;
        /**
         * Picks up right after abc_capital_on at 0x0009, so entries 0x0000 to 0x0012 are
         * contiguous across the two blocks on either side of the font family run.
         */
        @StringRes
        public static final int abc_search_hint = 0x7f08000a;
        @StringRes
        public static final int abc_searchview_description_clear = 0x7f08000b;
        @StringRes
        public static final int abc_searchview_description_query = 0x7f08000c;
        @StringRes
        public static final int abc_searchview_description_search = 0x7f08000d;
        @StringRes
        public static final int abc_searchview_description_submit = 0x7f08000e;
        @StringRes
        public static final int abc_searchview_description_voice = 0x7f08000f;
        @StringRes
        public static final int abc_shareactionprovider_share_with = 0x7f080010;
        @StringRes
        public static final int abc_shareactionprovider_share_with_application = 0x7f080011;
        @StringRes
        public static final int abc_toolbar_collapse_description = 0x7f080012;
        /**
         * The entry index jumps from 0x0012 to 0x0075. No field in this class takes 0x0013 to
         * 0x0074, so a gap in this list does not by itself mean an entry is missing.
         */
        @StringRes
        public static final int accept = 0x7f080075;
        @StringRes
        public static final int account_type = 0x7f080076;
        @StringRes
        public static final int activity_title_add_balance = 0x7f080077;
        /**
         * Next to activity_title_add_balance by name, but 0x0331 against 0x0077 by id. Neighbours
         * by name are often far apart by id, so sorting or renaming fields never changes which
         * resource a value points at.
         */
        @StringRes
        public static final int activity_title_add_card = 0x7f080331;
        @StringRes
        public static final int activity_title_available_drivers = 0x7f080078;
        @StringRes
        public static final int activity_title_bug_report = 0x7f080332;
        @StringRes
        public static final int activity_title_complete_profile = 0x7f080079;
        @StringRes
        public static final int activity_title_directory = 0x7f08007a;
        @StringRes
        public static final int activity_title_driver_details = 0x7f08007b;
        @StringRes
        public static final int activity_title_edit_profile = 0x7f080333;
        @StringRes
        public static final int activity_title_favorite_ride = 0x7f080334;
        @StringRes
        public static final int activity_title_favorites = 0x7f080335;
        @StringRes
        public static final int activity_title_feedback = 0x7f080336;
        @StringRes
        public static final int activity_title_help = 0x7f080337;
        @StringRes
        public static final int activity_title_launcher = 0x7f080338;
        @StringRes
        public static final int activity_title_login = 0x7f080339;
        @StringRes
        public static final int activity_title_my_cards = 0x7f08033a;
        @StringRes
        public static final int activity_title_ongoing = 0x7f08007c;
        @StringRes
        public static final int activity_title_payments = 0x7f08033b;
        @StringRes
        public static final int activity_title_preferences = 0x7f08033c;
        @StringRes
        public static final int activity_title_privacy_policy = 0x7f08007d;
        @StringRes
        public static final int activity_title_promotion_details = 0x7f08007e;
        @StringRes
        public static final int activity_title_push_notification = 0x7f08033d;
        @StringRes
        public static final int activity_title_rating = 0x7f08007f;
        @StringRes
        public static final int activity_title_reference_point = 0x7f08033e;
        @StringRes
        public static final int activity_title_referral_rewards = 0x7f080080;
        @StringRes
        public static final int activity_title_rewards = 0x7f08033f;
        @StringRes
        public static final int activity_title_ride_details = 0x7f080081;
        @StringRes
        public static final int activity_title_ride_history = 0x7f080340;
        @StringRes
        public static final int activity_title_ride_payment = 0x7f080082;
        @StringRes
        public static final int activity_title_share_ride = 0x7f080083;
        @StringRes
        public static final int activity_title_signup = 0x7f080084;
        @StringRes
        public static final int activity_title_suggest_trusted_drivers = 0x7f080085;
        @StringRes
        public static final int activity_title_support = 0x7f080341;
        @StringRes
        public static final int activity_title_terms_and_conditions = 0x7f080086;
        @StringRes
        public static final int activity_title_trusted_network = 0x7f080087;
        @StringRes
        public static final int activity_title_vehicle_signup = 0x7f080088;
        @StringRes
        public static final int activity_title_view_profile = 0x7f080342;
        @StringRes
        public static final int add = 0x7f080089;
        @StringRes
        public static final int add_card = 0x7f08008a;
        @StringRes
        public static final int added = 0x7f08008b;
        @StringRes
        public static final int address = 0x7f08008c;
        /**
         * The adjust_event_ ids run consecutively from 0x0343 to 0x0350 in name order. This is one
         * of the few contiguous runs, and nothing outside this file is shown to rely on that.
         */
        @StringRes
        public static final int adjust_event_add_credit_card = 0x7f080343;
        @StringRes
        public static final int adjust_event_broadcast = 0x7f080344;
        @StringRes
        public static final int adjust_event_payment_cash = 0x7f080345;
        @StringRes
        public static final int adjust_event_payment_corporate = 0x7f080346;
        @StringRes
        public static final int adjust_event_payment_credit_card = 0x7f080347;
        @StringRes
        public static final int adjust_event_ride_cancelled = 0x7f080348;
        @StringRes
        public static final int adjust_event_ride_paid = 0x7f080349;
        @StringRes
        public static final int adjust_event_ride_rated = 0x7f08034a;
        @StringRes
        public static final int adjust_event_ride_request = 0x7f08034b;
        @StringRes
        public static final int adjust_event_ride_request_accepted = 0x7f08034c;
        @StringRes
        public static final int adjust_event_ride_request_cancelled = 0x7f08034d;
        @StringRes
        public static final int adjust_event_ride_request_rejected = 0x7f08034e;
        @StringRes
        public static final int adjust_event_selection_list = 0x7f08034f;
        @StringRes
        public static final int adjust_event_signup_email = 0x7f080350;

    }

    /**
     * Style resource ids, with type byte 0x0a throughout. Java field names cannot hold a dot, so a
     * style named with dots appears here with underscores. For example, TextView_Title_Large is
     * the style TextView.Title.Large.
     */
    public static final class style {

        @StyleRes
        public static final int TextView_Smallest = 0x7f0a0199;
        @StyleRes
        public static final int TextView_Smallest_Black = 0x7f0a019a;
        @StyleRes
        public static final int TextView_Smallest_Blue = 0x7f0a019b;
        @StyleRes
        public static final int TextView_Smallest_Pink = 0x7f0a019c;
        @StyleRes
        public static final int TextView_Smallest_White = 0x7f0a019d;
        @StyleRes
        public static final int TextView_Status = 0x7f0a019e;
        @StyleRes
        public static final int TextView_Tiny = 0x7f0a019f;
        @StyleRes
        public static final int TextView_Title = 0x7f0a01a0;
        @StyleRes
        public static final int TextView_Title_Bigger = 0x7f0a01a1;
        @StyleRes
        public static final int TextView_Title_Large = 0x7f0a01a2;
        @StyleRes
        public static final int TextView_Title_Large_Black = 0x7f0a01a3;
        @StyleRes
        public static final int TextView_Title_Large_Blue = 0x7f0a01a4;
        @StyleRes
        public static final int TextView_Title_Large_BlueDark = 0x7f0a01a5;
        @StyleRes
        public static final int TextView_Title_Large_GreyDark = 0x7f0a01a6;
        @StyleRes
        public static final int TextView_Title_Large_White = 0x7f0a01a7;
        @StyleRes
        public static final int TextView_Title_Larger = 0x7f0a01a8;
        @StyleRes
        public static final int TextView_Title_Larger_BlueDark = 0x7f0a01a9;
        @StyleRes
        public static final int TextView_Title_Larger_White = 0x7f0a01aa;
        @StyleRes
        public static final int TextView_Title_Medium = 0x7f0a01ab;
        @StyleRes
        public static final int TextView_Title_Medium_Black = 0x7f0a01ac;
        @StyleRes
        public static final int TextView_Title_Medium_BlueDark = 0x7f0a01ad;
        @StyleRes
        public static final int TextView_Title_Medium_GreyDark = 0x7f0a01ae;
        @StyleRes
        public static final int TextView_Title_Medium_White = 0x7f0a01af;
        @StyleRes
        public static final int TextView_Title_Normal = 0x7f0a01b0;
        @StyleRes
        public static final int TextView_Title_Normal_Blue = 0x7f0a01b1;
        @StyleRes
        public static final int TextView_Title_Normal_GreyDark = 0x7f0a01b2;
        @StyleRes
        public static final int TextView_Title_Normal_Pink = 0x7f0a01b3;
        @StyleRes
        public static final int TextView_Title_Normal_White = 0x7f0a01b4;
        @StyleRes
        public static final int TextView_Title_Small = 0x7f0a01b5;
        @StyleRes
        public static final int TextView_Title_Small_Black = 0x7f0a01b6;
        @StyleRes
        public static final int TextView_Title_Small_BlueDark = 0x7f0a01b7;
        @StyleRes
        public static final int TextView_Title_Small_GreyDark = 0x7f0a01b8;
        @StyleRes
        public static final int TextView_Title_Small_White = 0x7f0a01b9;
        @StyleRes
        public static final int TextView_Title_Smaller = 0x7f0a01ba;
        @StyleRes
        public static final int TextView_Title_Smaller_Black = 0x7f0a01bb;
        @StyleRes
        public static final int Theme_AppCompat = 0x7f0a01bc;
        @StyleRes
        public static final int Theme_AppCompat_CompactMenu = 0x7f0a01bd;
        /**
         * The DayNight variants sit at 0x0005 to 0x000b, far below the surrounding Theme_AppCompat
         * entries at 0x01bc and up. Entry indices are not grouped by name prefix.
         */
        @StyleRes
        public static final int Theme_AppCompat_DayNight = 0x7f0a0005;
        @StyleRes
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 0x7f0a0006;
        @StyleRes
        public static final int Theme_AppCompat_DayNight_Dialog = 0x7f0a0007;
        /**
         * Names sort in ASCII order, and 'W' (0x57) comes before '_' (0x5f). That puts
         * DialogWhenLarge (0x000a) ahead of Dialog_Alert (0x0008) and Dialog_MinWidth (0x0009),
         * even though its id is higher. The same ordering recurs for the plain and Light dialog
         * themes below.
         */
        @StyleRes
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 0x7f0a000a;
        @StyleRes
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 0x7f0a0008;
        @StyleRes
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 0x7f0a0009;
        @StyleRes
        public static final int Theme_AppCompat_DayNight_NoActionBar = 0x7f0a000b;
        @StyleRes
        public static final int Theme_AppCompat_Dialog = 0x7f0a01be;
        /**
         * Listed before Dialog_Alert (0x01bf) and Dialog_MinWidth (0x01c0) by the same underscore
         * sort rule, yet its id 0x01c1 is the highest of the four.
         */
        @StyleRes
        public static final int Theme_AppCompat_DialogWhenLarge = 0x7f0a01c1;
        @StyleRes
        public static final int Theme_AppCompat_Dialog_Alert = 0x7f0a01bf;
        @StyleRes
        public static final int Theme_AppCompat_Dialog_MinWidth = 0x7f0a01c0;
        @StyleRes
        public static final int Theme_AppCompat_Light = 0x7f0a01c2;
        @StyleRes
        public static final int Theme_AppCompat_Light_DarkActionBar = 0x7f0a01c3;
        @StyleRes
        public static final int Theme_AppCompat_Light_Dialog = 0x7f0a01c4;
        @StyleRes
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 0x7f0a01c7;
        @StyleRes
        public static final int Theme_AppCompat_Light_Dialog_Alert = 0x7f0a01c5;
        @StyleRes
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 0x7f0a01c6;
        @StyleRes
        public static final int Theme_AppCompat_Light_NoActionBar = 0x7f0a01c8;
        @StyleRes
        public static final int Theme_AppCompat_NoActionBar = 0x7f0a01c9;
        @StyleRes
        public static final int Theme_Design = 0x7f0a01ca;
        @StyleRes
        public static final int Theme_Design_BottomSheetDialog = 0x7f0a01cb;
        @StyleRes
        public static final int Theme_Design_Light = 0x7f0a01cc;
        @StyleRes
        public static final int Theme_Design_Light_BottomSheetDialog = 0x7f0a01cd;
        @StyleRes
        public static final int Theme_Design_Light_NoActionBar = 0x7f0a01ce;
        @StyleRes
        public static final int Theme_Design_NoActionBar = 0x7f0a01cf;
        @StyleRes
        public static final int Theme_MercadoPagoTheme = 0x7f0a01d0;
        @StyleRes
        public static final int ThemeOverlay_AppCompat = 0x7f0a01d1;
        @StyleRes
        public static final int ThemeOverlay_AppCompat_ActionBar = 0x7f0a01d2;
        @StyleRes
        public static final int ThemeOverlay_AppCompat_Dark = 0x7f0a01d3;
        @StyleRes
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f0a01d4;
        @StyleRes
        public static final int ThemeOverlay_AppCompat_Dialog = 0x7f0a01d5;
        @StyleRes
        public static final int ThemeOverlay_AppCompat_Dialog_Alert = 0x7f0a01d6;
        @StyleRes
        public static final int ThemeOverlay_AppCompat_Light = 0x7f0a01d7;
        @StyleRes
        public static final int Widget_AppCompat_ActionBar = 0x7f0a01d8;
        @StyleRes
        public static final int Widget_AppCompat_ActionBar_Solid = 0x7f0a01d9;
        @StyleRes
        public static final int Widget_AppCompat_ActionBar_TabBar = 0x7f0a01da;
        @StyleRes
        public static final int Widget_AppCompat_ActionBar_TabText = 0x7f0a01db;
        @StyleRes
        public static final int Widget_AppCompat_ActionBar_TabView = 0x7f0a01dc;
        @StyleRes
        public static final int Widget_AppCompat_ActionButton = 0x7f0a01dd;
        @StyleRes
        public static final int Widget_AppCompat_ActionButton_CloseMode = 0x7f0a01de;
        @StyleRes
        public static final int Widget_AppCompat_ActionButton_Overflow = 0x7f0a01df;
        @StyleRes
        public static final int Widget_AppCompat_ActionMode = 0x7f0a01e0;
        @StyleRes
        public static final int Widget_AppCompat_ActivityChooserView = 0x7f0a01e1;
        @StyleRes
        public static final int Widget_AppCompat_AutoCompleteTextView = 0x7f0a01e2;
        @StyleRes
        public static final int Widget_AppCompat_Button = 0x7f0a01e3;
        @StyleRes
        public static final int Widget_AppCompat_ButtonBar = 0x7f0a01e9;
        @StyleRes
        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 0x7f0a01ea;
        @StyleRes
        public static final int Widget_AppCompat_Button_Borderless = 0x7f0a01e4;
        @StyleRes
        public static final int Widget_AppCompat_Button_Borderless_Colored = 0x7f0a01e5;
        @StyleRes
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7f0a01e6;
        @StyleRes
        public static final int Widget_AppCompat_Button_Colored = 0x7f0a01e7;
        @StyleRes
        public static final int Widget_AppCompat_Button_Small = 0x7f0a01e8;
        @StyleRes
        public static final int Widget_AppCompat_CompoundButton_CheckBox = 0x7f0a01eb;
        @StyleRes
        public static final int Widget_AppCompat_CompoundButton_RadioButton = 0x7f0a01ec;
        @StyleRes
        public static final int Widget_AppCompat_CompoundButton_Switch = 0x7f0a01ed;
        @StyleRes
        public static final int Widget_AppCompat_DrawerArrowToggle = 0x7f0a01ee;
        @StyleRes
        public static final int Widget_AppCompat_DropDownItem_Spinner = 0x7f0a01ef;
        @StyleRes
        public static final int Widget_AppCompat_EditText = 0x7f0a01f0;
        @StyleRes
        public static final int Widget_AppCompat_ImageButton = 0x7f0a01f1;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar = 0x7f0a01f2;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_Solid = 0x7f0a01f3;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 0x7f0a01f4;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 0x7f0a01f5;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 0x7f0a01f6;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabText = 0x7f0a01f7;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f0a01f8;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabView = 0x7f0a01f9;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 0x7f0a01fa;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionButton = 0x7f0a01fb;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 0x7f0a01fc;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 0x7f0a01fd;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 0x7f0a01fe;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActivityChooserView = 0x7f0a01ff;
        @StyleRes
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 0x7f0a0200;
        @StyleRes
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 0x7f0a0201;
        @StyleRes
        public static final int Widget_AppCompat_Light_ListPopupWindow = 0x7f0a0202;
        @StyleRes
        public static final int Widget_AppCompat_Light_ListView_DropDown = 0x7f0a0203;
        @StyleRes
        public static final int Widget_AppCompat_Light_PopupMenu = 0x7f0a0204;
        @StyleRes
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f0a0205;
        @StyleRes
        public static final int Widget_AppCompat_Light_SearchView = 0x7f0a0206;
        @StyleRes
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 0x7f0a0207;
        @StyleRes
        public static final int Widget_AppCompat_ListMenuView = 0x7f0a0208;
        @StyleRes
        public static final int Widget_AppCompat_ListPopupWindow = 0x7f0a0209;
        @StyleRes
        public static final int Widget_AppCompat_ListView = 0x7f0a020a;
        @StyleRes
        public static final int Widget_AppCompat_ListView_DropDown = 0x7f0a020b;
        @StyleRes
        public static final int Widget_AppCompat_ListView_Menu = 0x7f0a020c;
        @StyleRes
        public static final int Widget_AppCompat_PopupMenu = 0x7f0a020d;
        @StyleRes
        public static final int Widget_AppCompat_PopupMenu_Overflow = 0x7f0a020e;
        @StyleRes
        public static final int Widget_AppCompat_PopupWindow = 0x7f0a020f;
        @StyleRes
        public static final int Widget_AppCompat_ProgressBar = 0x7f0a0210;
        @StyleRes
        public static final int Widget_AppCompat_ProgressBar_Horizontal = 0x7f0a0211;
        @StyleRes
        public static final int Widget_AppCompat_RatingBar = 0x7f0a0212;
        @StyleRes
        public static final int Widget_AppCompat_RatingBar_Indicator = 0x7f0a0213;
        @StyleRes
        public static final int Widget_AppCompat_RatingBar_Small = 0x7f0a0214;
        @StyleRes
        public static final int Widget_AppCompat_SearchView = 0x7f0a0215;
        @StyleRes
        public static final int Widget_AppCompat_SearchView_ActionBar = 0x7f0a0216;
        @StyleRes
        public static final int Widget_AppCompat_SeekBar = 0x7f0a0217;
        @StyleRes
        public static final int Widget_AppCompat_SeekBar_Discrete = 0x7f0a0218;
        @StyleRes
        public static final int Widget_AppCompat_Spinner = 0x7f0a0219;
        @StyleRes
        public static final int Widget_AppCompat_Spinner_DropDown = 0x7f0a021a;
        @StyleRes
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 0x7f0a021b;
        @StyleRes
        public static final int Widget_AppCompat_Spinner_Underlined = 0x7f0a021c;
        @StyleRes
        public static final int Widget_AppCompat_TextView_SpinnerItem = 0x7f0a021d;
        @StyleRes
        public static final int Widget_AppCompat_Toolbar = 0x7f0a021e;
        @StyleRes
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 0x7f0a021f;
        /**
         * Out of sequence at 0x008a, between Toolbar_Button_Navigation at 0x021f and
         * BottomSheet_Modal at 0x0220.
         */
        @StyleRes
        public static final int Widget_Design_AppBarLayout = 0x7f0a008a;
        @StyleRes
        public static final int Widget_Design_BottomSheet_Modal = 0x7f0a0220;
        @StyleRes
        public static final int Widget_Design_CollapsingToolbar = 0x7f0a0221;
        @StyleRes
        public static final int Widget_Design_CoordinatorLayout = 0x7f0a0222;
        @StyleRes
        public static final int Widget_Design_FloatingActionButton = 0x7f0a0223;
        @StyleRes
        public static final int Widget_Design_NavigationView = 0x7f0a0224;
        @StyleRes
        public static final int Widget_Design_ScrimInsetsFrameLayout = 0x7f0a0225;
        @StyleRes
        public static final int Widget_Design_Snackbar = 0x7f0a0226;
        /**
         * Entry 0x0001 is the lowest style id here. Together with the DayNight themes at 0x0005,
         * it shows entry indices are assigned independently of field order.
         */
        @StyleRes
        public static final int Widget_Design_TabLayout = 0x7f0a0001;
        @StyleRes
        public static final int Widget_Design_TextInputLayout = 0x7f0a0227;
        /**
         * In ASCII, lowercase names sort after every uppercase one, which is why these entries
         * follow the Widget_ block. Their ids still continue upward from 0x0227 to 0x0228.
         */
        @StyleRes
        public static final int com_facebook_activity_theme = 0x7f0a0228;
        @StyleRes
        public static final int com_facebook_auth_dialog = 0x7f0a0229;
        @StyleRes
        public static final int com_facebook_auth_dialog_instructions_textview = 0x7f0a022a;
        @StyleRes
        public static final int com_facebook_button = 0x7f0a022b;
        @StyleRes
        public static final int com_facebook_button_like = 0x7f0a022c;
        @StyleRes
        public static final int com_facebook_button_send = 0x7f0a022d;
        @StyleRes
        public static final int com_facebook_button_share = 0x7f0a022e;
        @StyleRes
        public static final int com_facebook_loginview_default_style = 0x7f0a022f;
        @StyleRes
        public static final int com_facebook_loginview_silver_style = 0x7f0a0230;
        @StyleRes
        public static final int mpsdk_big_text_light = 0x7f0a0231;
        @StyleRes
        public static final int mpsdk_box_linear_default = 0x7f0a0232;
        @StyleRes
        public static final int mpsdk_button_normal = 0x7f0a0233;
        @StyleRes
        public static final int mpsdk_date_picker = 0x7f0a0234;
        @StyleRes
        public static final int mpsdk_form_input = 0x7f0a0235;
        @StyleRes
        public static final int mpsdk_form_label = 0x7f0a0236;
        @StyleRes
        public static final int mpsdk_help_text = 0x7f0a0237;
        @StyleRes
        public static final int mpsdk_list_label = 0x7f0a0238;
        @StyleRes
        public static final int mpsdk_list_view = 0x7f0a0239;
        @StyleRes
        public static final int mpsdk_simple_spinner = 0x7f0a023a;
        @StyleRes
        public static final int mpsdk_spinner_button = 0x7f0a023b;
        /**
         * Last and highest style entry, 0x023c = 572. Each entry index must stay unique within its
         * type, or two fields would name the same resource.
         */
        @StyleRes
        public static final int tooltip_bubble_text = 0x7f0a023c;

    }
}
