package com.teldania.nekso;

import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;

/**
 * Holds resource IDs as static final int constant expressions. Unlike plain variables, these can
 * appear in annotation arguments and switch case labels. Because they are constants, javac copies
 * each value into every class that reads it, so those classes must be recompiled whenever a value
 * here changes.
 */
public final class R2 {

    /**
     * Attribute resource IDs, all sharing the high half 0x7F01. For example, actionBarDivider is
     * 2130772082 = 0x7F010072: package 0x7F, type 0x01, entry 0x72 (114).
     */
    public static final class attr {
        @AttrRes
        public static final int actionBarDivider = 2130772082;
        @AttrRes
        public static final int actionBarItemBackground = 2130772083;
        @AttrRes
        public static final int actionBarPopupTheme = 2130772076;
        @AttrRes
        public static final int actionBarSize = 2130772081;
        @AttrRes
        public static final int actionBarSplitStyle = 2130772078;
        @AttrRes
        public static final int actionBarStyle = 2130772077;
        @AttrRes
        public static final int actionBarTabBarStyle = 2130772072;
        /**
         * actionBarTabStyle (entry 103) sorts after actionBarSplitStyle (entry 110) yet has a
         * lower ID. Entries inside attr are not numbered in name order either.
         */
        @AttrRes
        public static final int actionBarTabStyle = 2130772071;
        @AttrRes
        public static final int actionBarTabTextStyle = 2130772073;
        @AttrRes
        public static final int actionBarTheme = 2130772079;
        @AttrRes
        public static final int actionBarWidgetTheme = 2130772080;
        @AttrRes
        public static final int actionButtonStyle = 2130772109;
        @AttrRes
        public static final int actionDropDownStyle = 2130772105;
        /**
         * The jump from entry 137 to entry 299 (0x12B) shows that IDs within a type are not
         * contiguous in this listing. Arithmetic between neighbouring constants is therefore
         * meaningless.
         */
        @AttrRes
        public static final int actionLayout = 2130772267;
        @AttrRes
        public static final int actionMenuTextAppearance = 2130772084;
        @AttrRes
        public static final int actionMenuTextColor = 2130772085;
        @AttrRes
        public static final int actionModeBackground = 2130772088;
        @AttrRes
        public static final int actionModeCloseButtonStyle = 2130772087;
        @AttrRes
        public static final int actionModeCloseDrawable = 2130772090;
        @AttrRes
        public static final int actionModeCopyDrawable = 2130772092;
        @AttrRes
        public static final int actionModeCutDrawable = 2130772091;
        @AttrRes
        public static final int actionModeFindDrawable = 2130772096;
        @AttrRes
        public static final int actionModePasteDrawable = 2130772093;
        @AttrRes
        public static final int actionModePopupWindowStyle = 2130772098;
        @AttrRes
        public static final int actionModeSelectAllDrawable = 2130772094;
        @AttrRes
        public static final int actionModeShareDrawable = 2130772095;
        @AttrRes
        public static final int actionModeSplitBackground = 2130772089;
        @AttrRes
        public static final int actionModeStyle = 2130772086;
        @AttrRes
        public static final int actionModeWebSearchDrawable = 2130772097;
        @AttrRes
        public static final int actionOverflowButtonStyle = 2130772074;
        @AttrRes
        public static final int actionOverflowMenuStyle = 2130772075;
        @AttrRes
        public static final int actionProviderClass = 2130772269;
        @AttrRes
        public static final int actionViewClass = 2130772268;
        @AttrRes
        public static final int activityChooserViewStyle = 2130772117;
        @AttrRes
        public static final int alertDialogButtonGroupStyle = 2130772153;
        @AttrRes
        public static final int alertDialogCenterButtons = 2130772154;
        @AttrRes
        public static final int alertDialogStyle = 2130772152;
        @AttrRes
        public static final int alertDialogTheme = 2130772155;
        @AttrRes
        public static final int allowStacking = 2130772179;
        @AttrRes
        public static final int alpha = 2130772208;
        @AttrRes
        public static final int ambientEnabled = 2130772259;
        @AttrRes
        public static final int arrowHeadLength = 2130772224;
        @AttrRes
        public static final int arrowShaftLength = 2130772225;
        @AttrRes
        public static final int autoCompleteTextViewStyle = 2130772160;
        @AttrRes
        public static final int background = 2130772025;
        @AttrRes
        public static final int backgroundSplit = 2130772027;
        @AttrRes
        public static final int backgroundStacked = 2130772026;
        @AttrRes
        public static final int backgroundTint = 2130772359;
        @AttrRes
        public static final int backgroundTintMode = 2130772360;
        @AttrRes
        public static final int barLength = 2130772226;
        /**
         * behavior_hideable (entry 207) and behavior_peekHeight (entry 206) are close together,
         * but behavior_overlapTop is entry 317. Related attributes do not share a block of IDs.
         */
        @AttrRes
        public static final int behavior_hideable = 2130772175;
        @AttrRes
        public static final int behavior_overlapTop = 2130772285;
        @AttrRes
        public static final int behavior_peekHeight = 2130772174;
        @AttrRes
        public static final int behavior_skipCollapsed = 2130772176;
        @AttrRes
        public static final int borderWidth = 2130772231;
        @AttrRes
        public static final int borderlessButtonStyle = 2130772114;
        @AttrRes
        public static final int bottomSheetDialogTheme = 2130772217;
        @AttrRes
        public static final int bottomSheetStyle = 2130772218;
        @AttrRes
        public static final int buttonBarButtonStyle = 2130772111;
        @AttrRes
        public static final int buttonBarNegativeButtonStyle = 2130772158;
        @AttrRes
        public static final int buttonBarNeutralButtonStyle = 2130772159;
        @AttrRes
        public static final int buttonBarPositiveButtonStyle = 2130772157;
        @AttrRes
        public static final int buttonBarStyle = 2130772110;
        @AttrRes
        public static final int buttonGravity = 2130772348;
        @AttrRes
        public static final int buttonPanelSideLayout = 2130772046;
        @AttrRes
        public static final int buttonSize = 2130772299;
        @AttrRes
        public static final int buttonStyle = 2130772161;
        @AttrRes
        public static final int buttonStyleSmall = 2130772162;
        @AttrRes
        public static final int buttonTint = 2130772209;
        @AttrRes
        public static final int buttonTintMode = 2130772210;
        /**
         * The camera* attributes (entries 276 to 280, then 292 and 293 for the zoom preferences)
         * are not contiguous with each other. Code must reference each one by name rather than by
         * offset from cameraBearing.
         */
        @AttrRes
        public static final int cameraBearing = 2130772244;
        @AttrRes
        public static final int cameraMaxZoomPreference = 2130772261;
        @AttrRes
        public static final int cameraMinZoomPreference = 2130772260;
        @AttrRes
        public static final int cameraTargetLat = 2130772245;
        @AttrRes
        public static final int cameraTargetLng = 2130772246;
        @AttrRes
        public static final int cameraTilt = 2130772247;
        @AttrRes
        public static final int cameraZoom = 2130772248;
        /**
         * cardUseCompatPadding (entry 216) has a lower ID than cardPreventCornerOverlap (entry
         * 217) despite being declared after it. Any array indexed by these IDs must be ordered by
         * value, not by declaration.
         */
        @AttrRes
        public static final int cardBackgroundColor = 2130772180;
        @AttrRes
        public static final int cardCornerRadius = 2130772181;
        @AttrRes
        public static final int cardElevation = 2130772182;
        @AttrRes
        public static final int cardMaxElevation = 2130772183;
        @AttrRes
        public static final int cardPreventCornerOverlap = 2130772185;
        @AttrRes
        public static final int cardUseCompatPadding = 2130772184;
        @AttrRes
        public static final int checkboxStyle = 2130772163;
        @AttrRes
        public static final int checkedTextViewStyle = 2130772164;
        @AttrRes
        public static final int circleCrop = 2130772240;
        @AttrRes
        public static final int closeIcon = 2130772290;
    }
    /**
     * Bool resource IDs. abc_action_bar_embed_tabs is 2131427328 = 0x7F0B0000: package 0x7F, type
     * 0x0B, entry 0. The next four entries follow consecutively, 0x7F0B0001 through 0x7F0B0004.
     */
    public static final class bool {
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 2131427328;
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 2131427329;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 2131427330;
        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 2131427331;
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131427332;
    }
    /**
     * Color resource IDs, all sharing the high half 0x7F0E. Black is 2131623936 = 0x7F0E0000
     * (entry 0), and Yellow is 2131624005 = 0x7F0E0045 (entry 69). Declaration order is by name,
     * not by ID, so nothing may rely on these values rising down the list.
     */
    public static final class color {
        @ColorRes
        public static final int Black = 2131623936;
        @ColorRes
        public static final int Black_Overlay = 2131623937;
        @ColorRes
        public static final int Black_Translucent = 2131623938;
        @ColorRes
        public static final int Black_Translucent_Light = 2131623939;
        @ColorRes
        public static final int Blue = 2131623940;
        @ColorRes
        public static final int BlueDark = 2131623945;
        @ColorRes
        public static final int BlueDark_Dark = 2131623946;
        @ColorRes
        public static final int BlueDark_Light = 2131623947;
        @ColorRes
        public static final int BlueDark_Overlay = 2131623948;
        @ColorRes
        public static final int BlueGlow = 2131623949;
        @ColorRes
        public static final int BlueGlow_Transparent = 2131623950;
        @ColorRes
        public static final int BlueGrey = 2131623951;
        @ColorRes
        public static final int BlueGrey_Dark = 2131623952;
        @ColorRes
        public static final int BlueGrey_Light = 2131623953;
        @ColorRes
        public static final int BlueGrey_Translucent = 2131623954;
        /**
         * Blue_Dark (entry 5) is declared after BlueDark_* and BlueGrey_* but has a lower ID than
         * BlueDark (entry 9). Underscored and non-underscored names interleave this way throughout
         * the class.
         */
        @ColorRes
        public static final int Blue_Dark = 2131623941;
        @ColorRes
        public static final int Blue_Light = 2131623942;
        @ColorRes
        public static final int Blue_Light_Translucent = 2131623943;
        @ColorRes
        public static final int Blue_Translucent = 2131623944;
        @ColorRes
        public static final int Brand_Accent = 2131623955;
        @ColorRes
        public static final int Brand_Dialog_Accent = 2131623956;
        @ColorRes
        public static final int Brand_Launcher = 2131623957;
        @ColorRes
        public static final int Brand_Primary = 2131623958;
        @ColorRes
        public static final int Brand_PrimaryDark = 2131623959;
        @ColorRes
        public static final int Brand_PrimaryLight = 2131623960;
        @ColorRes
        public static final int Brand_Selector = 2131623961;
        @ColorRes
        public static final int Button_Primary = 2131623962;
        @ColorRes
        public static final int Button_Secondary = 2131623963;
        @ColorRes
        public static final int Controller = 2131623964;
        @ColorRes
        public static final int DarkGrey = 2131623965;
        @ColorRes
        public static final int DeepOrange = 2131623966;
        @ColorRes
        public static final int DeepOrange_Dark = 2131623967;
        @ColorRes
        public static final int DeepOrange_Light = 2131623968;
        @ColorRes
        public static final int Dropoff = 2131623969;
        @ColorRes
        public static final int Facebook = 2131623970;
        @ColorRes
        public static final int Google = 2131623971;
        @ColorRes
        public static final int Green = 2131623972;
        @ColorRes
        public static final int Green_Dark = 2131623973;
        @ColorRes
        public static final int Green_Light = 2131623974;
        @ColorRes
        public static final int Grey = 2131623975;
        @ColorRes
        public static final int Grey_Dark = 2131623976;
        @ColorRes
        public static final int Grey_Light = 2131623977;
        @ColorRes
        public static final int Grey_Translucent = 2131623978;
        @ColorRes
        public static final int LightBlue = 2131623979;
        @ColorRes
        public static final int LightBlue_Dark = 2131623980;
        @ColorRes
        public static final int LightBlue_Light = 2131623981;
        @ColorRes
        public static final int Pickup = 2131623982;
        @ColorRes
        public static final int Pink = 2131623983;
        @ColorRes
        public static final int Pink_Dark = 2131623984;
        @ColorRes
        public static final int Pink_Light = 2131623985;
        @ColorRes
        public static final int Pink_Overlay = 2131623986;
        @ColorRes
        public static final int Purple = 2131623987;
        @ColorRes
        public static final int Purple_Dark = 2131623988;
        @ColorRes
        public static final int Purple_Light = 2131623989;
        @ColorRes
        public static final int Rating_Star_Selected = 2131623990;
        @ColorRes
        public static final int Rating_Star_Unselected = 2131623991;
        @ColorRes
        public static final int Red = 2131623992;
        @ColorRes
        public static final int Red_Translucent = 2131623993;
        @ColorRes
        public static final int Snackbar_Action = 2131623994;
        @ColorRes
        public static final int Snackbar_Background = 2131623995;
        @ColorRes
        public static final int Teal = 2131623996;
        @ColorRes
        public static final int Teal_Dark = 2131623997;
        @ColorRes
        public static final int Teal_Light = 2131623998;
        @ColorRes
        public static final int ToolTip = 2131623999;
        @ColorRes
        public static final int Transparent = 2131624000;
        @ColorRes
        public static final int White = 2131624001;
        @ColorRes
        public static final int White_Dark_Traslucent = 2131624002;
        @ColorRes
        public static final int White_Light = 2131624003;
        @ColorRes
        public static final int White_Translucent = 2131624004;
        @ColorRes
        public static final int Yellow = 2131624005;
        /**
         * IDs jump from Yellow's entry 69 to entry 177 (0xB1) here. The abc_ colors are split
         * between the two ranges, so an ID's range cannot be predicted from its name.
         */
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 2131624113;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 2131624114;
        @ColorRes
        public static final int abc_btn_colored_borderless_text_material = 2131624115;
        @ColorRes
        public static final int abc_color_highlight_material = 2131624116;
        /**
         * abc_input_method_navigation_guard sits in the lower range (entry 70) while its abc_
         * neighbours are in the upper range. Its position in the list gives no hint of its ID.
         */
        @ColorRes
        public static final int abc_input_method_navigation_guard = 2131624006;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 2131624117;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_light = 2131624118;
        @ColorRes
        public static final int abc_primary_text_material_dark = 2131624119;
        @ColorRes
        public static final int abc_primary_text_material_light = 2131624120;
        @ColorRes
        public static final int abc_search_url_text = 2131624121;
        @ColorRes
        public static final int abc_search_url_text_normal = 2131624007;
        @ColorRes
        public static final int abc_search_url_text_pressed = 2131624008;
        @ColorRes
        public static final int abc_search_url_text_selected = 2131624009;
        @ColorRes
        public static final int abc_secondary_text_material_dark = 2131624122;
        @ColorRes
        public static final int abc_secondary_text_material_light = 2131624123;
        @ColorRes
        public static final int abc_tint_btn_checkable = 2131624124;
        @ColorRes
        public static final int abc_tint_default = 2131624125;
        @ColorRes
        public static final int abc_tint_edittext = 2131624126;
        @ColorRes
        public static final int abc_tint_seek_thumb = 2131624127;
        @ColorRes
        public static final int abc_tint_spinner = 2131624128;
        @ColorRes
        public static final int abc_tint_switch_thumb = 2131624129;
        @ColorRes
        public static final int abc_tint_switch_track = 2131624130;
        @ColorRes
        public static final int accent_material_dark = 2131624010;
        @ColorRes
        public static final int accent_material_light = 2131624011;
        @ColorRes
        public static final int background_floating_material_dark = 2131624012;
        @ColorRes
        public static final int background_floating_material_light = 2131624013;
        @ColorRes
        public static final int background_material_dark = 2131624014;
        @ColorRes
        public static final int background_material_light = 2131624015;
        @ColorRes
        public static final int bright_foreground_disabled_material_dark = 2131624016;
        @ColorRes
        public static final int bright_foreground_disabled_material_light = 2131624017;
        @ColorRes
        public static final int bright_foreground_inverse_material_dark = 2131624018;
        @ColorRes
        public static final int bright_foreground_inverse_material_light = 2131624019;
        @ColorRes
        public static final int bright_foreground_material_dark = 2131624020;
        @ColorRes
        public static final int bright_foreground_material_light = 2131624021;
        @ColorRes
        public static final int button_material_dark = 2131624022;
        @ColorRes
        public static final int button_material_light = 2131624023;
        @ColorRes
        public static final int cardview_dark_background = 2131624024;
        @ColorRes
        public static final int cardview_light_background = 2131624025;
        @ColorRes
        public static final int cardview_shadow_end_color = 2131624026;
        @ColorRes
        public static final int cardview_shadow_start_color = 2131624027;
        @ColorRes
        public static final int colorAccent = 2131624028;
        @ColorRes
        public static final int colorPrimary = 2131624029;
        @ColorRes
        public static final int colorPrimaryDark = 2131624030;
        @ColorRes
        public static final int com_facebook_blue = 2131624031;
        @ColorRes
        public static final int com_facebook_button_background_color = 2131624032;
        @ColorRes
        public static final int com_facebook_button_background_color_disabled = 2131624033;
        @ColorRes
        public static final int com_facebook_button_background_color_focused = 2131624034;
        @ColorRes
        public static final int com_facebook_button_background_color_focused_disabled = 2131624035;
        @ColorRes
        public static final int com_facebook_button_background_color_pressed = 2131624036;
        @ColorRes
        public static final int com_facebook_button_background_color_selected = 2131624037;
        @ColorRes
        public static final int com_facebook_button_border_color_focused = 2131624038;
        @ColorRes
        public static final int com_facebook_button_login_background_color = 2131624039;
        @ColorRes
        public static final int com_facebook_button_login_silver_background_color = 2131624040;
        @ColorRes
        public static final int com_facebook_button_login_silver_background_color_pressed = 2131624041;
        @ColorRes
        public static final int com_facebook_button_send_background_color = 2131624042;
        @ColorRes
        public static final int com_facebook_button_send_background_color_pressed = 2131624043;
        /**
         * com_facebook_button_text_color is in the upper range (entry 195) while the other
         * com_facebook_ colors here are in the lower range.
         */
        @ColorRes
        public static final int com_facebook_button_text_color = 2131624131;
        @ColorRes
        public static final int com_facebook_device_auth_text = 2131624044;
        @ColorRes
        public static final int com_facebook_likeboxcountview_border_color = 2131624045;
        @ColorRes
        public static final int com_facebook_likeboxcountview_text_color = 2131624046;
        @ColorRes
        public static final int com_facebook_likeview_text_color = 2131624047;
        @ColorRes
        public static final int com_facebook_messenger_blue = 2131624048;
        @ColorRes
        public static final int com_facebook_send_button_text_color = 2131624132;
        @ColorRes
        public static final int com_facebook_share_button_text_color = 2131624049;
        @ColorRes
        public static final int com_smart_login_code = 2131624050;
        @ColorRes
        public static final int common_google_signin_btn_text_dark = 2131624133;
        @ColorRes
        public static final int common_google_signin_btn_text_dark_default = 2131624051;
        @ColorRes
        public static final int common_google_signin_btn_text_dark_disabled = 2131624052;
        @ColorRes
        public static final int common_google_signin_btn_text_dark_focused = 2131624053;
        @ColorRes
        public static final int common_google_signin_btn_text_dark_pressed = 2131624054;
        @ColorRes
        public static final int common_google_signin_btn_text_light = 2131624134;
        @ColorRes
        public static final int common_google_signin_btn_text_light_default = 2131624055;
        @ColorRes
        public static final int common_google_signin_btn_text_light_disabled = 2131624056;
        @ColorRes
        public static final int common_google_signin_btn_text_light_focused = 2131624057;
        @ColorRes
        public static final int common_google_signin_btn_text_light_pressed = 2131624058;
        @ColorRes
        public static final int design_fab_shadow_end_color = 2131624059;
        @ColorRes
        public static final int design_fab_shadow_mid_color = 2131624060;
        @ColorRes
        public static final int design_fab_shadow_start_color = 2131624061;
        @ColorRes
        public static final int design_fab_stroke_end_inner_color = 2131624062;
        @ColorRes
        public static final int design_fab_stroke_end_outer_color = 2131624063;
        @ColorRes
        public static final int design_fab_stroke_top_inner_color = 2131624064;
        @ColorRes
        public static final int design_fab_stroke_top_outer_color = 2131624065;
        @ColorRes
        public static final int design_snackbar_background_color = 2131624066;
        @ColorRes
        public static final int design_textinput_error_color_dark = 2131624067;
        @ColorRes
        public static final int design_textinput_error_color_light = 2131624068;
        @ColorRes
        public static final int dim_foreground_disabled_material_dark = 2131624069;
        @ColorRes
        public static final int dim_foreground_disabled_material_light = 2131624070;
        @ColorRes
        public static final int dim_foreground_material_dark = 2131624071;
        @ColorRes
        public static final int dim_foreground_material_light = 2131624072;
        @ColorRes
        public static final int foreground_material_dark = 2131624073;
        @ColorRes
        public static final int foreground_material_light = 2131624074;
        @ColorRes
        public static final int highlighted_text_material_dark = 2131624075;
        @ColorRes
        public static final int highlighted_text_material_light = 2131624076;
        @ColorRes
        public static final int hint_foreground_material_dark = 2131624077;
        @ColorRes
        public static final int hint_foreground_material_light = 2131624078;
        @ColorRes
        public static final int material_blue_grey_800 = 2131624079;
        @ColorRes
        public static final int material_blue_grey_900 = 2131624080;
        @ColorRes
        public static final int material_blue_grey_950 = 2131624081;
        @ColorRes
        public static final int material_deep_teal_200 = 2131624082;
        @ColorRes
        public static final int material_deep_teal_500 = 2131624083;
        @ColorRes
        public static final int material_grey_100 = 2131624084;
        @ColorRes
        public static final int material_grey_300 = 2131624085;
        @ColorRes
        public static final int material_grey_50 = 2131624086;
        @ColorRes
        public static final int material_grey_600 = 2131624087;
        @ColorRes
        public static final int material_grey_800 = 2131624088;
        @ColorRes
        public static final int material_grey_850 = 2131624089;
        @ColorRes
        public static final int material_grey_900 = 2131624090;
        @ColorRes
        public static final int mpsdk_base_text = 2131624091;
        @ColorRes
        public static final int mpsdk_separator = 2131624092;
        @ColorRes
        public static final int mpsdk_white = 2131624093;
        @ColorRes
        public static final int mpsdk_white_background = 2131624094;
        @ColorRes
        public static final int primary_dark_material_dark = 2131624095;
        @ColorRes
        public static final int primary_dark_material_light = 2131624096;
        @ColorRes
        public static final int primary_material_dark = 2131624097;
        @ColorRes
        public static final int primary_material_light = 2131624098;
        @ColorRes
        public static final int primary_text_default_material_dark = 2131624099;
        @ColorRes
        public static final int primary_text_default_material_light = 2131624100;
        @ColorRes
        public static final int primary_text_disabled_material_dark = 2131624101;
        @ColorRes
        public static final int primary_text_disabled_material_light = 2131624102;
        @ColorRes
        public static final int ripple_material_dark = 2131624103;
        @ColorRes
        public static final int ripple_material_light = 2131624104;
        @ColorRes
        public static final int secondary_text_default_material_dark = 2131624105;
        @ColorRes
        public static final int secondary_text_default_material_light = 2131624106;
        @ColorRes
        public static final int secondary_text_disabled_material_dark = 2131624107;
        @ColorRes
        public static final int secondary_text_disabled_material_light = 2131624108;
        @ColorRes
        public static final int switch_thumb_disabled_material_dark = 2131624109;
        @ColorRes
        public static final int switch_thumb_disabled_material_light = 2131624110;
        /**
         * switch_thumb_material_dark and _light (entries 199 and 200) lie above the
         * switch_thumb_normal_ pair that follows them (entries 175 and 176).
         */
        @ColorRes
        public static final int switch_thumb_material_dark = 2131624135;
        @ColorRes
        public static final int switch_thumb_material_light = 2131624136;
        @ColorRes
        public static final int switch_thumb_normal_material_dark = 2131624111;
        @ColorRes
        public static final int switch_thumb_normal_material_light = 2131624112;
        /**
         * text_choose_selector (entry 201) and text_choose_selector_dark (entry 202) are the
         * highest color IDs shown. Each value must still match the ID the app's packaged resource
         * table assigns to the same name. If it does not, a lookup resolves to a different
         * resource or throws Resources.NotFoundException.
         */
        @ColorRes
        public static final int text_choose_selector = 2131624137;
        @ColorRes
        public static final int text_choose_selector_dark = 2131624138;
    }
}
