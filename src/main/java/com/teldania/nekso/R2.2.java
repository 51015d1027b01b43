package com.teldania.nekso;

/**
 * Holds resource IDs as public static final int fields with constant initializers. Java inlines
 * such constants into every class that reads them when that class is compiled. Changing a value
 * here therefore has no effect on classes already compiled against the old number until they are
 * rebuilt as well. Because the fields are compile-time constants, they can also be used where Java
 * requires a constant, such as annotation arguments and switch case labels.
 */
public final class R2 {

  public static final class style {
    @android.support.annotation.StyleRes
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2131361915;

    @android.support.annotation.StyleRes
    public static final int Base_Widget_AppCompat_PopupWindow = 2131361991;

    @android.support.annotation.StyleRes
    public static final int Base_Widget_AppCompat_ProgressBar = 2131361816;

    @android.support.annotation.StyleRes
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131361817;

    @android.support.annotation.StyleRes
    public static final int Base_Widget_AppCompat_RatingBar = 2131361916;

    @android.support.annotation.StyleRes
    public static final int Base_Widget_AppCompat_RatingBar_Indicator = 2131361938;

    @android.support.annotation.StyleRes
    public static final int Base_Widget_AppCompat_RatingBar_Small = 2131361939;

    @android.support.annotation.StyleRes
    public static final int Base_Widget_AppCompat_SearchView = 2131361992;

    @android.support.annotation.StyleRes
    public static final int Base_Widget_AppCompat_SearchView_ActionBar = 2131361993;

    @android.support.annotation.StyleRes
    public static final int Base_Widget_AppCompat_SeekBar = 2131361917;

    @android.support.annotation.StyleRes
    public static final int Base_Widget_AppCompat_SeekBar_Discrete = 2131361994;

    @android.support.annotation.StyleRes
    public static final int Base_Widget_AppCompat_Spinner = 2131361918;

    /**
     * This value, 2131361796, is lower than that of every other field in the class, even though it
     * sits among the Base_Widget_AppCompat fields. Code must not assume a field's position in this
     * list says anything about how its number compares with the numbers around it.
     */
    @android.support.annotation.StyleRes
    public static final int Base_Widget_AppCompat_Spinner_Underlined = 2131361796;

    @android.support.annotation.StyleRes
    public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 2131361919;

    @android.support.annotation.StyleRes
    public static final int Base_Widget_AppCompat_Toolbar = 2131361995;

    @android.support.annotation.StyleRes
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131361920;

    @android.support.annotation.StyleRes
    public static final int Base_Widget_Design_AppBarLayout = 2131361996;

    @android.support.annotation.StyleRes
    public static final int Base_Widget_Design_TabLayout = 2131361997;

    @android.support.annotation.StyleRes
    public static final int Bold_Font = 2131361998;

    @android.support.annotation.StyleRes
    public static final int Button = 2131361999;

    @android.support.annotation.StyleRes
    public static final int Button_Brand = 2131362000;

    @android.support.annotation.StyleRes
    public static final int Button_Brand_Accent = 2131362001;

    @android.support.annotation.StyleRes
    public static final int Button_Brand_Dropoff = 2131362002;

    @android.support.annotation.StyleRes
    public static final int Button_Brand_Pickup = 2131362003;

    @android.support.annotation.StyleRes
    public static final int Button_Flat = 2131361921;

    @android.support.annotation.StyleRes
    public static final int Button_Flat_Primary = 2131362004;

    @android.support.annotation.StyleRes
    public static final int Button_Flat_Secondary = 2131362005;

    @android.support.annotation.StyleRes
    public static final int Button_Flat_SideMenu = 2131362006;

    @android.support.annotation.StyleRes
    public static final int Button_Flat_SideMenu_Small = 2131362007;

    @android.support.annotation.StyleRes
    public static final int Button_Overlay = 2131361922;

    @android.support.annotation.StyleRes
    public static final int CardView = 2131361940;

    @android.support.annotation.StyleRes
    public static final int CardView_Dark = 2131362008;

    @android.support.annotation.StyleRes
    public static final int CardView_Light = 2131362009;

    @android.support.annotation.StyleRes
    public static final int EditText = 2131362010;

    @android.support.annotation.StyleRes
    public static final int EditText_Balance = 2131362011;

    @android.support.annotation.StyleRes
    public static final int EditText_CVV = 2131362012;

    @android.support.annotation.StyleRes
    public static final int EditText_Comments = 2131362013;

    @android.support.annotation.StyleRes
    public static final int EditText_Digit = 2131362014;

    @android.support.annotation.StyleRes
    public static final int EditText_DropDown = 2131362015;

    @android.support.annotation.StyleRes
    public static final int EditText_DropDown_Center = 2131362016;

    @android.support.annotation.StyleRes
    public static final int EditText_Email = 2131362017;

    @android.support.annotation.StyleRes
    public static final int EditText_FirstName = 2131362018;

    @android.support.annotation.StyleRes
    public static final int EditText_Identification = 2131362019;

    @android.support.annotation.StyleRes
    public static final int EditText_LastName = 2131362020;

    @android.support.annotation.StyleRes
    public static final int EditText_Password = 2131362021;

    @android.support.annotation.StyleRes
    public static final int EditText_Phone = 2131362022;

    @android.support.annotation.StyleRes
    public static final int EditText_Plate = 2131362023;

    @android.support.annotation.StyleRes
    public static final int EditText_ReferencePoint = 2131362024;

    @android.support.annotation.StyleRes
    public static final int EditText_Referral = 2131362025;

    @android.support.annotation.StyleRes
    public static final int FAB = 2131361923;

    @android.support.annotation.StyleRes
    public static final int FAB_AcceptCounterpart = 2131362026;

    @android.support.annotation.StyleRes
    public static final int FAB_Add = 2131362027;

    @android.support.annotation.StyleRes
    public static final int FAB_Cash = 2131362028;

    @android.support.annotation.StyleRes
    public static final int FAB_CreateRequest = 2131362029;

    @android.support.annotation.StyleRes
    public static final int FAB_CreditCard = 2131362030;

    @android.support.annotation.StyleRes
    public static final int FAB_EditProfile = 2131362031;

    @android.support.annotation.StyleRes
    public static final int FAB_GetService = 2131361924;

    @android.support.annotation.StyleRes
    public static final int FAB_Mini = 2131362032;

    @android.support.annotation.StyleRes
    public static final int FAB_Mini_Call = 2131362033;

    @android.support.annotation.StyleRes
    public static final int FAB_PostRequest = 2131362034;

    @android.support.annotation.StyleRes
    public static final int FAB_Rate = 2131362035;

    @android.support.annotation.StyleRes
    public static final int FAB_Referral = 2131362036;

    @android.support.annotation.StyleRes
    public static final int FAB_SaveProfile = 2131362037;

    @android.support.annotation.StyleRes
    public static final int FAB_SetDropoff = 2131362038;

    @android.support.annotation.StyleRes
    public static final int FAB_SetPickup = 2131362039;

    @android.support.annotation.StyleRes
    public static final int FAB_Share = 2131362040;

    @android.support.annotation.StyleRes
    public static final int FAB_Swap = 2131362041;

    @android.support.annotation.StyleRes
    public static final int ImageButton = 2131362042;

    @android.support.annotation.StyleRes
    public static final int ImageButton_Black = 2131362043;

    @android.support.annotation.StyleRes
    public static final int ImageView = 2131362044;

    @android.support.annotation.StyleRes
    public static final int ImageView_Icon = 2131362045;

    @android.support.annotation.StyleRes
    public static final int ImageView_Picture = 2131362046;

    @android.support.annotation.StyleRes
    public static final int ImageView_Picture_CarInfo = 2131362047;

    @android.support.annotation.StyleRes
    public static final int ImageView_Picture_Circle = 2131362048;

    @android.support.annotation.StyleRes
    public static final int ImageView_Picture_SideMenu = 2131362049;

    @android.support.annotation.StyleRes
    public static final int ImageView_Picture_UserInfo = 2131362050;

    @android.support.annotation.StyleRes
    public static final int InputLayoutError = 2131362051;

    @android.support.annotation.StyleRes
    public static final int InputLayoutHint = 2131362052;

    @android.support.annotation.StyleRes
    public static final int Light_Font = 2131362053;

    @android.support.annotation.StyleRes
    public static final int Medium_Font = 2131362054;

    /**
     * MessengerButton is 2131362055. The six MessengerButton_Blue and MessengerButton_White
     * variants declared further down hold 2131362056 through 2131362061. MessengerButtonText,
     * declared next, is 2131362062. Numeric order and declaration order therefore differ here.
     */
    @android.support.annotation.StyleRes
    public static final int MessengerButton = 2131362055;

    /**
     * MessengerButtonText and its variants, 2131362062 to 2131362068, come after the
     * MessengerButton_* variants in numeric order. In the declaration order they come before them.
     */
    @android.support.annotation.StyleRes
    public static final int MessengerButtonText = 2131362062;

    @android.support.annotation.StyleRes
    public static final int MessengerButtonText_Blue = 2131362063;

    @android.support.annotation.StyleRes
    public static final int MessengerButtonText_Blue_Large = 2131362064;

    @android.support.annotation.StyleRes
    public static final int MessengerButtonText_Blue_Small = 2131362065;

    @android.support.annotation.StyleRes
    public static final int MessengerButtonText_White = 2131362066;

    @android.support.annotation.StyleRes
    public static final int MessengerButtonText_White_Large = 2131362067;

    @android.support.annotation.StyleRes
    public static final int MessengerButtonText_White_Small = 2131362068;

    /**
     * These variants take the numbers right after MessengerButton itself, 2131362056 to
     * 2131362061. They sit below the MessengerButtonText block even though they are declared after
     * it.
     */
    @android.support.annotation.StyleRes
    public static final int MessengerButton_Blue = 2131362056;

    @android.support.annotation.StyleRes
    public static final int MessengerButton_Blue_Large = 2131362057;

    @android.support.annotation.StyleRes
    public static final int MessengerButton_Blue_Small = 2131362058;

    @android.support.annotation.StyleRes
    public static final int MessengerButton_White = 2131362059;

    @android.support.annotation.StyleRes
    public static final int MessengerButton_White_Large = 2131362060;

    @android.support.annotation.StyleRes
    public static final int MessengerButton_White_Small = 2131362061;

    @android.support.annotation.StyleRes
    public static final int Multiline = 2131362069;

    /**
     * NeksoTheme (2131361925) is far from its own variants, which run from 2131362070 to
     * 2131362081. NeksoTheme_FullScreen (2131361849) and NeksoTheme_Launcher (2131361850) are
     * lower still. A theme and its children are not guaranteed to share a number range.
     */
    @android.support.annotation.StyleRes
    public static final int NeksoTheme = 2131361925;

    @android.support.annotation.StyleRes
    public static final int NeksoTheme_AlertDialog = 2131362070;

    @android.support.annotation.StyleRes
    public static final int NeksoTheme_Child_AlertDialog = 2131362071;

    @android.support.annotation.StyleRes
    public static final int NeksoTheme_Dialog = 2131362072;

    @android.support.annotation.StyleRes
    public static final int NeksoTheme_DialogBottom = 2131362073;

    @android.support.annotation.StyleRes
    public static final int NeksoTheme_DialogBottomAnimation = 2131362074;

    @android.support.annotation.StyleRes
    public static final int NeksoTheme_FullScreen = 2131361849;

    @android.support.annotation.StyleRes
    public static final int NeksoTheme_Launcher = 2131361850;

    @android.support.annotation.StyleRes
    public static final int NeksoTheme_Overlay = 2131361926;

    @android.support.annotation.StyleRes
    public static final int NeksoTheme_TabIconLayout = 2131362075;

    @android.support.annotation.StyleRes
    public static final int NeksoTheme_TabLayout = 2131362076;

    @android.support.annotation.StyleRes
    public static final int NeksoTheme_TabTextAppearance = 2131362077;

    @android.support.annotation.StyleRes
    public static final int NeksoTheme_TabTextIconAppearance = 2131362078;

    @android.support.annotation.StyleRes
    public static final int NeksoTheme_Toolbar = 2131362079;

    @android.support.annotation.StyleRes
    public static final int NeksoTheme_Toolbar_Overlay = 2131362080;

    @android.support.annotation.StyleRes
    public static final int NeksoTheme_Translucent = 2131362081;

    @android.support.annotation.StyleRes
    public static final int Platform_AppCompat = 2131361818;

    @android.support.annotation.StyleRes
    public static final int Platform_AppCompat_Light = 2131361819;

    @android.support.annotation.StyleRes
    public static final int Platform_ThemeOverlay_AppCompat = 2131361927;

    @android.support.annotation.StyleRes
    public static final int Platform_ThemeOverlay_AppCompat_Dark = 2131361928;

    @android.support.annotation.StyleRes
    public static final int Platform_ThemeOverlay_AppCompat_Light = 2131361929;

    @android.support.annotation.StyleRes
    public static final int Platform_V11_AppCompat = 2131361820;

    @android.support.annotation.StyleRes
    public static final int Platform_V11_AppCompat_Light = 2131361821;

    @android.support.annotation.StyleRes
    public static final int Platform_V14_AppCompat = 2131361828;

    @android.support.annotation.StyleRes
    public static final int Platform_V14_AppCompat_Light = 2131361829;

    @android.support.annotation.StyleRes
    public static final int Platform_Widget_AppCompat_Spinner = 2131361822;

    @android.support.annotation.StyleRes
    public static final int ProgressBar = 2131362082;

    @android.support.annotation.StyleRes
    public static final int ProgressBar_Circle = 2131362083;

    @android.support.annotation.StyleRes
    public static final int RatingBar = 2131362084;

    @android.support.annotation.StyleRes
    public static final int Regular_Font = 2131362085;

    @android.support.annotation.StyleRes
    public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2131361835;

    @android.support.annotation.StyleRes
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131361836;

    @android.support.annotation.StyleRes
    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2131361837;

    @android.support.annotation.StyleRes
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131361838;

    @android.support.annotation.StyleRes
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131361839;

    @android.support.annotation.StyleRes
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131361840;

    @android.support.annotation.StyleRes
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131361846;

    @android.support.annotation.StyleRes
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131361841;

    @android.support.annotation.StyleRes
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131361842;

    @android.support.annotation.StyleRes
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131361843;

    @android.support.annotation.StyleRes
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131361844;

    @android.support.annotation.StyleRes
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131361845;

    @android.support.annotation.StyleRes
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 2131361847;

    @android.support.annotation.StyleRes
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2131361848;

    @android.support.annotation.StyleRes
    public static final int Spinner = 2131362086;

    @android.support.annotation.StyleRes
    public static final int TextAppearance_AppCompat = 2131362087;

    @android.support.annotation.StyleRes
    public static final int TextAppearance_AppCompat_Body1 = 2131362088;

    @android.support.annotation.StyleRes
    public static final int TextAppearance_AppCompat_Body2 = 2131362089;

    @android.support.annotation.StyleRes
    public static final int TextAppearance_AppCompat_Button = 2131362090;

    @android.support.annotation.StyleRes
    public static final int TextAppearance_AppCompat_Caption = 2131362091;

    @android.support.annotation.StyleRes
    public static final int TextAppearance_AppCompat_Display1 = 2131362092;

    @android.support.annotation.StyleRes
    public static final int TextAppearance_AppCompat_Display2 = 2131362093;

    @android.support.annotation.StyleRes
    public static final int TextAppearance_AppCompat_Display3 = 2131362094;

    @android.support.annotation.StyleRes
    public static final int TextAppearance_AppCompat_Display4 = 2131362095;

    @android.support.annotation.StyleRes
    public static final int TextAppearance_AppCompat_Headline = 2131362096;

    @android.support.annotation.StyleRes
    public static final int TextAppearance_AppCompat_Inverse = 2131362097;

    @android.support.annotation.StyleRes
    public static final int TextAppearance_AppCompat_Large = 2131362098;

    @android.support.annotation.StyleRes
    public static final int TextAppearance_AppCompat_Large_Inverse = 2131362099;

    @android.support.annotation.StyleRes
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131362100;

    @android.support.annotation.StyleRes
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131362101;

    @android.support.annotation.StyleRes
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131362102;

    @android.support.annotation.StyleRes
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131362103;

    @android.support.annotation.StyleRes
    public static final int TextAppearance_AppCompat_Medium = 2131362104;

    @android.support.annotation.StyleRes
    public static final int TextAppearance_AppCompat_Medium_Inverse = 2131362105;

    @android.support.annotation.StyleRes
    public static final int TextAppearance_AppCompat_Menu = 2131362106;

    @android.support.annotation.StyleRes
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131362107;

    @android.support.annotation.StyleRes
    public static final int TextAppearance_AppCompat_SearchResult_Title = 2131362108;

    @android.support.annotation.StyleRes
    public static final int TextAppearance_AppCompat_Small = 2131362109;

    @android.support.annotation.StyleRes
    public static final int TextAppearance_AppCompat_Small_Inverse = 2131362110;

    @android.support.annotation.StyleRes
    public static final int TextAppearance_AppCompat_Subhead = 2131362111;

    @android.support.annotation.StyleRes
    public static final int TextAppearance_AppCompat_Subhead_Inverse = 2131362112;

    @android.support.annotation.StyleRes
    public static final int TextAppearance_AppCompat_Title = 2131362113;

    @android.support.annotation.StyleRes
    public static final int TextAppearance_AppCompat_Title_Inverse = 2131362114;

    @android.support.annotation.StyleRes
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131362115;

    @android.support.annotation.StyleRes
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131362116;

    @android.support.annotation.StyleRes
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131362117;

    @android.support.annotation.StyleRes
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131362118;

    @android.support.annotation.StyleRes
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131362119;

    @android.support.annotation.StyleRes
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131362120;

    @android.support.annotation.StyleRes
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131362121;

    @android.support.annotation.StyleRes
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131362122;

    @android.support.annotation.StyleRes
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131362123;

    @android.support.annotation.StyleRes
    public static final int TextAppearance_AppCompat_Widget_Button = 2131362124;

    @android.support.annotation.StyleRes
    public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 2131362125;

    @android.support.annotation.StyleRes
    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131362126;

    @android.support.annotation.StyleRes
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131362127;

    @android.support.annotation.StyleRes
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131362128;

    @android.support.annotation.StyleRes
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131362129;

    @android.support.annotation.StyleRes
    public static final int TextAppearance_AppCompat_Widget_Switch = 2131362130;

    @android.support.annotation.StyleRes
    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131362131;

    @android.support.annotation.StyleRes
    public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 2131362132;

    @android.support.annotation.StyleRes
    public static final int TextAppearance_Design_Counter = 2131362133;

    @android.support.annotation.StyleRes
    public static final int TextAppearance_Design_Counter_Overflow = 2131362134;

    @android.support.annotation.StyleRes
    public static final int TextAppearance_Design_Error = 2131362135;

    @android.support.annotation.StyleRes
    public static final int TextAppearance_Design_Hint = 2131362136;

    @android.support.annotation.StyleRes
    public static final int TextAppearance_Design_Snackbar_Message = 2131362137;

    @android.support.annotation.StyleRes
    public static final int TextAppearance_Design_Tab = 2131362138;

    /**
     * The TextAppearance_StatusBar_EventContent fields use 2131361830 to 2131361834. That is well
     * below the other TextAppearance fields, which start at 2131362087. A name prefix does not
     * tell which number range a field falls in.
     */
    @android.support.annotation.StyleRes
    public static final int TextAppearance_StatusBar_EventContent = 2131361830;

    @android.support.annotation.StyleRes
    public static final int TextAppearance_StatusBar_EventContent_Info = 2131361831;

    @android.support.annotation.StyleRes
    public static final int TextAppearance_StatusBar_EventContent_Line2 = 2131361832;

    @android.support.annotation.StyleRes
    public static final int TextAppearance_StatusBar_EventContent_Time = 2131361833;

    @android.support.annotation.StyleRes
    public static final int TextAppearance_StatusBar_EventContent_Title = 2131361834;

    @android.support.annotation.StyleRes
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131362139;

    @android.support.annotation.StyleRes
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131362140;

    @android.support.annotation.StyleRes
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131362141;

    @android.support.annotation.StyleRes
    public static final int TextView = 2131362142;

    @android.support.annotation.StyleRes
    public static final int TextView_Big = 2131362143;

    @android.support.annotation.StyleRes
    public static final int TextView_Big_White = 2131362144;

    @android.support.annotation.StyleRes
    public static final int TextView_Bigger = 2131362145;

    @android.support.annotation.StyleRes
    public static final int TextView_Bigger_White = 2131362146;

    @android.support.annotation.StyleRes
    public static final int TextView_Biggest = 2131362147;

    @android.support.annotation.StyleRes
    public static final int TextView_Biggest_White = 2131362148;

    @android.support.annotation.StyleRes
    public static final int TextView_Button = 2131362149;

    @android.support.annotation.StyleRes
    public static final int TextView_Button_Grey = 2131362150;

    @android.support.annotation.StyleRes
    public static final int TextView_Button_Grey_Dark = 2131362151;

    @android.support.annotation.StyleRes
    public static final int TextView_Button_White = 2131362152;

    @android.support.annotation.StyleRes
    public static final int TextView_CountTimer = 2131362153;

    @android.support.annotation.StyleRes
    public static final int TextView_CountTimer_HurryUp = 2131362154;

    @android.support.annotation.StyleRes
    public static final int TextView_Dropoff = 2131362155;

    @android.support.annotation.StyleRes
    public static final int TextView_Large = 2131362156;

    @android.support.annotation.StyleRes
    public static final int TextView_Large_Black = 2131362157;

    @android.support.annotation.StyleRes
    public static final int TextView_Large_Grey = 2131362158;

    @android.support.annotation.StyleRes
    public static final int TextView_Large_Multiline = 2131362159;

    @android.support.annotation.StyleRes
    public static final int TextView_Large_White = 2131362160;

    @android.support.annotation.StyleRes
    public static final int TextView_Larger = 2131362161;

    @android.support.annotation.StyleRes
    public static final int TextView_Larger_Black = 2131362162;

    @android.support.annotation.StyleRes
    public static final int TextView_Larger_White = 2131362163;

    @android.support.annotation.StyleRes
    public static final int TextView_Largest = 2131362164;

    @android.support.annotation.StyleRes
    public static final int TextView_Link = 2131362165;

    @android.support.annotation.StyleRes
    public static final int TextView_Marquee = 2131362166;

    @android.support.annotation.StyleRes
    public static final int TextView_Marquee_Dropoff = 2131362167;

    @android.support.annotation.StyleRes
    public static final int TextView_Marquee_Input = 2131362168;

    @android.support.annotation.StyleRes
    public static final int TextView_Marquee_Pickup = 2131362169;

    @android.support.annotation.StyleRes
    public static final int TextView_Marquee_Place = 2131362170;

    @android.support.annotation.StyleRes
    public static final int TextView_Marquee_Search_Dropoff = 2131362171;

    @android.support.annotation.StyleRes
    public static final int TextView_Medium = 2131362172;

    @android.support.annotation.StyleRes
    public static final int TextView_Medium_Black = 2131362173;

    @android.support.annotation.StyleRes
    public static final int TextView_Medium_Gray = 2131362174;

    @android.support.annotation.StyleRes
    public static final int TextView_Medium_GreyDark = 2131362175;

    @android.support.annotation.StyleRes
    public static final int TextView_Medium_White = 2131362176;

    /**
     * TextView_Normal is 2131362177 and TextView_Normal_Black happens to be 2131362178, one
     * higher. Such adjacency is only what the listed constants show. Always name the wanted field
     * rather than computing an ID by adding an offset to another one.
     */
    @android.support.annotation.StyleRes
    public static final int TextView_Normal = 2131362177;

    @android.support.annotation.StyleRes
    public static final int TextView_Normal_Black = 2131362178;

    @android.support.annotation.StyleRes
    public static final int TextView_Normal_Blue = 2131362179;

    @android.support.annotation.StyleRes
    public static final int TextView_Normal_Grey = 2131362180;

    @android.support.annotation.StyleRes
    public static final int TextView_Normal_GreyDark = 2131362181;

    @android.support.annotation.StyleRes
    public static final int TextView_Normal_Pink = 2131362182;

    @android.support.annotation.StyleRes
    public static final int TextView_Normal_White = 2131362183;

    @android.support.annotation.StyleRes
    public static final int TextView_Pickup = 2131362184;

    @android.support.annotation.StyleRes
    public static final int TextView_Picture = 2131362185;

    @android.support.annotation.StyleRes
    public static final int TextView_Picture_Description = 2131362186;

    @android.support.annotation.StyleRes
    public static final int TextView_Row = 2131362187;

    @android.support.annotation.StyleRes
    public static final int TextView_Small = 2131362188;

    @android.support.annotation.StyleRes
    public static final int TextView_Small_Black = 2131362189;

    @android.support.annotation.StyleRes
    public static final int TextView_Small_Black_Link = 2131362190;

    @android.support.annotation.StyleRes
    public static final int TextView_Small_BlueGrey = 2131362191;

    @android.support.annotation.StyleRes
    public static final int TextView_Small_Grey = 2131362192;

    @android.support.annotation.StyleRes
    public static final int TextView_Small_GreyDark = 2131362193;

    @android.support.annotation.StyleRes
    public static final int TextView_Small_White = 2131362194;

    @android.support.annotation.StyleRes
    public static final int TextView_Smaller = 2131362195;

    @android.support.annotation.StyleRes
    public static final int TextView_Smaller_Black = 2131362196;

    @android.support.annotation.StyleRes
    public static final int TextView_Smaller_Black_Link = 2131362197;

    @android.support.annotation.StyleRes
    public static final int TextView_Smaller_Gray = 2131362198;

    @android.support.annotation.StyleRes
    public static final int TextView_Smaller_GreyDark = 2131362199;

    @android.support.annotation.StyleRes
    public static final int TextView_Smaller_White = 2131362200;
  }
}
