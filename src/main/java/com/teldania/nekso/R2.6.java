package com.teldania.nekso;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.LayoutRes;

/**
 * Every field here is a static final int with a literal initializer, so each one is a constant
 * expression. That lets it appear in switch case labels and annotation arguments. It also means
 * javac copies the number into each class that reads it, so a changed value reaches a caller only
 * after that caller is recompiled.
 */
public final class R2 {
    /**
     * The layout entries run without gaps, from 2130968576 (entry 0) to 2130968792 (entry 216),
     * which makes 217 layouts. Their alphabetical order matches their numeric order. A name added
     * in the middle would shift the number of every entry after it, which only matters for classes
     * compiled against the old numbers.
     */
    public static final class layout {
        /**
         * Each value follows the Android resource id layout: the high byte is the package, the
         * next byte is the resource type, and the low 16 bits are the entry index. For example,
         * 2130968576 is 0x7F040000, which is package 0x7F, type 0x04 and entry 0. Every layout
         * here shares the 0x7F04 prefix, so no layout id can equal an id from the integer or id
         * groups below.
         */
        @LayoutRes public static final int abc_action_bar_title_item = 2130968576;
        @LayoutRes public static final int abc_action_bar_up_container = 2130968577;
        @LayoutRes public static final int abc_action_bar_view_list_nav_layout = 2130968578;
        @LayoutRes public static final int abc_action_menu_item_layout = 2130968579;
        @LayoutRes public static final int abc_action_menu_layout = 2130968580;
        @LayoutRes public static final int abc_action_mode_bar = 2130968581;
        @LayoutRes public static final int abc_action_mode_close_item_material = 2130968582;
        @LayoutRes public static final int abc_activity_chooser_view = 2130968583;
        @LayoutRes public static final int abc_activity_chooser_view_list_item = 2130968584;
        @LayoutRes public static final int abc_alert_dialog_button_bar_material = 2130968585;
        @LayoutRes public static final int abc_alert_dialog_material = 2130968586;
        @LayoutRes public static final int abc_dialog_title_material = 2130968587;
        @LayoutRes public static final int abc_expanded_menu_layout = 2130968588;
        @LayoutRes public static final int abc_list_menu_item_checkbox = 2130968589;
        @LayoutRes public static final int abc_list_menu_item_icon = 2130968590;
        @LayoutRes public static final int abc_list_menu_item_layout = 2130968591;
        @LayoutRes public static final int abc_list_menu_item_radio = 2130968592;
        @LayoutRes public static final int abc_popup_menu_header_item_layout = 2130968593;
        @LayoutRes public static final int abc_popup_menu_item_layout = 2130968594;
        @LayoutRes public static final int abc_screen_content_include = 2130968595;
        @LayoutRes public static final int abc_screen_simple = 2130968596;
        @LayoutRes public static final int abc_screen_simple_overlay_action_mode = 2130968597;
        @LayoutRes public static final int abc_screen_toolbar = 2130968598;
        @LayoutRes public static final int abc_search_dropdown_item_icons_2line = 2130968599;
        @LayoutRes public static final int abc_search_view = 2130968600;
        @LayoutRes public static final int abc_select_dialog_material = 2130968601;
        @LayoutRes public static final int activity_achievement_notification = 2130968602;
        @LayoutRes public static final int activity_add_balance = 2130968603;
        @LayoutRes public static final int activity_add_card = 2130968604;
        @LayoutRes public static final int activity_add_credit_card = 2130968605;
        @LayoutRes public static final int activity_available_drivers = 2130968606;
        @LayoutRes public static final int activity_bug_report = 2130968607;
        @LayoutRes public static final int activity_change_password = 2130968608;
        @LayoutRes public static final int activity_complete_profile = 2130968609;
        @LayoutRes public static final int activity_directory = 2130968610;
        @LayoutRes public static final int activity_driver_details = 2130968611;
        @LayoutRes public static final int activity_edit_profile = 2130968612;
        @LayoutRes public static final int activity_favorite_ride = 2130968613;
        @LayoutRes public static final int activity_favorite_rides = 2130968614;
        @LayoutRes public static final int activity_input_map = 2130968615;
        @LayoutRes public static final int activity_launcher = 2130968616;
        @LayoutRes public static final int activity_login = 2130968617;
        @LayoutRes public static final int activity_main_map = 2130968618;
        @LayoutRes public static final int activity_need_login = 2130968619;
        @LayoutRes public static final int activity_ongoing = 2130968620;
        @LayoutRes public static final int activity_payment = 2130968621;
        @LayoutRes public static final int activity_payment_methods = 2130968622;
        @LayoutRes public static final int activity_preferences = 2130968623;
        @LayoutRes public static final int activity_profile = 2130968624;
        @LayoutRes public static final int activity_promotion_details = 2130968625;
        @LayoutRes public static final int activity_promotion_notification = 2130968626;
        @LayoutRes public static final int activity_push_notification = 2130968627;
        @LayoutRes public static final int activity_rating = 2130968628;
        @LayoutRes public static final int activity_recover_password = 2130968629;
        @LayoutRes public static final int activity_reference_point = 2130968630;
        @LayoutRes public static final int activity_referral_rewards = 2130968631;
        @LayoutRes public static final int activity_reward = 2130968632;
        @LayoutRes public static final int activity_reward_notification = 2130968633;
        @LayoutRes public static final int activity_ride_details = 2130968634;
        @LayoutRes public static final int activity_ride_history = 2130968635;
        @LayoutRes public static final int activity_search_place = 2130968636;
        @LayoutRes public static final int activity_share_ride = 2130968637;
        @LayoutRes public static final int activity_signup = 2130968638;
        @LayoutRes public static final int activity_suggest_trusted_drivers = 2130968639;
        @LayoutRes public static final int activity_support = 2130968640;
        @LayoutRes public static final int activity_trusted_network = 2130968641;
        @LayoutRes public static final int activity_upgrade_app = 2130968642;
        @LayoutRes public static final int activity_validation_code = 2130968643;
        @LayoutRes public static final int activity_validation_corporate = 2130968644;
        @LayoutRes public static final int activity_web_browser = 2130968645;
        @LayoutRes public static final int activity_whats_new = 2130968646;
        /**
         * The com_facebook_, design_, messenger_, notification_ and onesignal_ layouts sit in the
         * same consecutive numbering as the app's own activity_ and view_ layouts. Nothing in the
         * value tells them apart, so only the name shows which group a layout belongs to.
         */
        @LayoutRes public static final int com_facebook_activity_layout = 2130968647;
        @LayoutRes public static final int com_facebook_device_auth_dialog_fragment = 2130968648;
        @LayoutRes public static final int com_facebook_login_fragment = 2130968649;
        @LayoutRes public static final int com_facebook_smart_device_dialog_fragment = 2130968650;
        @LayoutRes public static final int com_facebook_tooltip_bubble = 2130968651;
        @LayoutRes public static final int design_bottom_sheet_dialog = 2130968652;
        @LayoutRes public static final int design_layout_snackbar = 2130968653;
        @LayoutRes public static final int design_layout_snackbar_include = 2130968654;
        @LayoutRes public static final int design_layout_tab_icon = 2130968655;
        @LayoutRes public static final int design_layout_tab_text = 2130968656;
        @LayoutRes public static final int design_menu_item_action_area = 2130968657;
        @LayoutRes public static final int design_navigation_item = 2130968658;
        @LayoutRes public static final int design_navigation_item_header = 2130968659;
        @LayoutRes public static final int design_navigation_item_separator = 2130968660;
        @LayoutRes public static final int design_navigation_item_subheader = 2130968661;
        @LayoutRes public static final int design_navigation_menu = 2130968662;
        @LayoutRes public static final int design_navigation_menu_item = 2130968663;
        @LayoutRes public static final int dialog_advertisement = 2130968664;
        @LayoutRes public static final int dialog_alert_cancel = 2130968665;
        @LayoutRes public static final int dialog_car_details = 2130968666;
        @LayoutRes public static final int dialog_corporate_details = 2130968667;
        @LayoutRes public static final int dialog_cost_info = 2130968668;
        @LayoutRes public static final int dialog_custom_bottom = 2130968669;
        @LayoutRes public static final int dialog_date_picker = 2130968670;
        @LayoutRes public static final int dialog_driver_arrived = 2130968671;
        @LayoutRes public static final int dialog_match_mode = 2130968672;
        @LayoutRes public static final int dialog_max_attempts = 2130968673;
        @LayoutRes public static final int dialog_no_driver_available = 2130968674;
        @LayoutRes public static final int dialog_price_info_details = 2130968675;
        @LayoutRes public static final int dialog_progress = 2130968676;
        @LayoutRes public static final int dialog_reminder = 2130968677;
        @LayoutRes public static final int dialog_talk_message = 2130968678;
        @LayoutRes public static final int dialog_user_details = 2130968679;
        @LayoutRes public static final int fragment_choose_corporate = 2130968680;
        @LayoutRes public static final int fragment_choose_picture = 2130968681;
        @LayoutRes public static final int fragment_club_nekso = 2130968682;
        @LayoutRes public static final int fragment_map = 2130968683;
        @LayoutRes public static final int fragment_near_places = 2130968684;
        @LayoutRes public static final int fragment_places_history = 2130968685;
        @LayoutRes public static final int fragment_promotions = 2130968686;
        @LayoutRes public static final int fragment_side_menu = 2130968687;
        @LayoutRes public static final int fragment_suggested_driver = 2130968688;
        @LayoutRes public static final int fragment_trusted_network = 2130968689;
        @LayoutRes public static final int fragment_user_profile_form = 2130968690;
        @LayoutRes public static final int fragment_user_profile_view = 2130968691;
        @LayoutRes public static final int header_side_menu = 2130968692;
        @LayoutRes public static final int infoview_controller = 2130968693;
        @LayoutRes public static final int infoview_eta = 2130968694;
        @LayoutRes public static final int input_favorite_description = 2130968695;
        @LayoutRes public static final int input_reference_point = 2130968696;
        @LayoutRes public static final int input_search_controllers = 2130968697;
        @LayoutRes public static final int input_search_place = 2130968698;
        @LayoutRes public static final int item_achievement = 2130968699;
        @LayoutRes public static final int item_choose_corporate = 2130968700;
        @LayoutRes public static final int item_choose_credit_card = 2130968701;
        @LayoutRes public static final int item_controller = 2130968702;
        @LayoutRes public static final int item_credit_card = 2130968703;
        @LayoutRes public static final int item_directory = 2130968704;
        @LayoutRes public static final int item_driver = 2130968705;
        @LayoutRes public static final int item_favorite = 2130968706;
        @LayoutRes public static final int item_prediction = 2130968707;
        @LayoutRes public static final int item_promotion = 2130968708;
        @LayoutRes public static final int item_push_notification = 2130968709;
        @LayoutRes public static final int item_reward = 2130968710;
        @LayoutRes public static final int item_ride_history = 2130968711;
        @LayoutRes public static final int item_search_place = 2130968712;
        @LayoutRes public static final int item_trusted_driver = 2130968713;
        @LayoutRes public static final int item_trusted_user_add = 2130968714;
        @LayoutRes public static final int item_trusted_user_added = 2130968715;
        @LayoutRes public static final int item_trusted_user_pending = 2130968716;
        @LayoutRes public static final int item_user_corporate = 2130968717;
        /**
         * The six messenger_button_send layouts differ only by colour and size in their names.
         * They take consecutive numbers 2130968718 to 2130968723, and each number stands for one
         * of those layouts on its own.
         */
        @LayoutRes public static final int messenger_button_send_blue_large = 2130968718;
        @LayoutRes public static final int messenger_button_send_blue_round = 2130968719;
        @LayoutRes public static final int messenger_button_send_blue_small = 2130968720;
        @LayoutRes public static final int messenger_button_send_white_large = 2130968721;
        @LayoutRes public static final int messenger_button_send_white_round = 2130968722;
        @LayoutRes public static final int messenger_button_send_white_small = 2130968723;
        @LayoutRes public static final int notification_media_action = 2130968724;
        @LayoutRes public static final int notification_media_cancel_action = 2130968725;
        @LayoutRes public static final int notification_template_big_media = 2130968726;
        @LayoutRes public static final int notification_template_big_media_narrow = 2130968727;
        @LayoutRes public static final int notification_template_lines = 2130968728;
        @LayoutRes public static final int notification_template_media = 2130968729;
        @LayoutRes public static final int notification_template_part_chronometer = 2130968730;
        @LayoutRes public static final int notification_template_part_time = 2130968731;
        @LayoutRes public static final int onesignal_bgimage_notif_layout = 2130968732;
        @LayoutRes public static final int progress_action = 2130968733;
        @LayoutRes public static final int row_bank_deals = 2130968734;
        @LayoutRes public static final int row_cancellation = 2130968735;
        @LayoutRes public static final int row_navigation = 2130968736;
        @LayoutRes public static final int row_simple_list = 2130968737;
        @LayoutRes public static final int row_simple_spinner = 2130968738;
        @LayoutRes public static final int row_simple_text = 2130968739;
        @LayoutRes public static final int select_dialog_item_material = 2130968740;
        @LayoutRes public static final int select_dialog_multichoice_material = 2130968741;
        @LayoutRes public static final int select_dialog_singlechoice_material = 2130968742;
        @LayoutRes public static final int support_simple_spinner_dropdown_item = 2130968743;
        @LayoutRes public static final int toolbar = 2130968744;
        @LayoutRes public static final int toolbar_collapsing = 2130968745;
        @LayoutRes public static final int toolbar_debug = 2130968746;
        @LayoutRes public static final int toolbar_overlay = 2130968747;
        @LayoutRes public static final int toolbar_royal = 2130968748;
        @LayoutRes public static final int view_add_balance = 2130968749;
        @LayoutRes public static final int view_add_corporate = 2130968750;
        @LayoutRes public static final int view_add_credit_card = 2130968751;
        @LayoutRes public static final int view_car_info = 2130968752;
        @LayoutRes public static final int view_choose_credit_card = 2130968753;
        @LayoutRes public static final int view_code_verification = 2130968754;
        @LayoutRes public static final int view_complete_profile = 2130968755;
        @LayoutRes public static final int view_controller = 2130968756;
        @LayoutRes public static final int view_cost = 2130968757;
        @LayoutRes public static final int view_counterpart_info = 2130968758;
        @LayoutRes public static final int view_dashed_line_separator = 2130968759;
        @LayoutRes public static final int view_discount = 2130968760;
        @LayoutRes public static final int view_discount_details = 2130968761;
        @LayoutRes public static final int view_dropoff_address = 2130968762;
        @LayoutRes public static final int view_header_ride_history = 2130968763;
        @LayoutRes public static final int view_input_code = 2130968764;
        @LayoutRes public static final int view_input_pickup_dropoff = 2130968765;
        @LayoutRes public static final int view_map_scanner = 2130968766;
        @LayoutRes public static final int view_no_gps = 2130968767;
        @LayoutRes public static final int view_ongoing_tools = 2130968768;
        @LayoutRes public static final int view_payment_methods = 2130968769;
        @LayoutRes public static final int view_pickup_address = 2130968770;
        @LayoutRes public static final int view_pickup_dropoff_info = 2130968771;
        @LayoutRes public static final int view_picture_car_circle = 2130968772;
        @LayoutRes public static final int view_picture_car_info = 2130968773;
        @LayoutRes public static final int view_picture_promotion = 2130968774;
        @LayoutRes public static final int view_picture_user_circle = 2130968775;
        @LayoutRes public static final int view_picture_user_info = 2130968776;
        @LayoutRes public static final int view_picture_user_profile = 2130968777;
        @LayoutRes public static final int view_price_details = 2130968778;
        @LayoutRes public static final int view_profile_header = 2130968779;
        @LayoutRes public static final int view_progress_bar = 2130968780;
        @LayoutRes public static final int view_refresh_layout = 2130968781;
        @LayoutRes public static final int view_remove_shortcut = 2130968782;
        @LayoutRes public static final int view_search_referral_code = 2130968783;
        @LayoutRes public static final int view_support = 2130968784;
        @LayoutRes public static final int view_tooltip_bottom = 2130968785;
        @LayoutRes public static final int view_tooltip_left = 2130968786;
        @LayoutRes public static final int view_tooltip_right = 2130968787;
        @LayoutRes public static final int view_tooltip_top = 2130968788;
        @LayoutRes public static final int view_trusted_user = 2130968789;
        @LayoutRes public static final int view_trusted_user_status = 2130968790;
        @LayoutRes public static final int view_user_profile = 2130968791;
        /**
         * This is the last layout entry, 2130968792 (0x7F0400D8, entry 216). A layout added after
         * it alphabetically would get entry 217.
         */
        @LayoutRes public static final int view_user_profile_form = 2130968792;
    }

    public static final class integer {
        @IntegerRes public static final int abc_config_activityDefaultDur = 2131492865;
        @IntegerRes public static final int abc_config_activityShortDur = 2131492866;
        @IntegerRes public static final int bottom_sheet_slide_duration = 2131492867;
        @IntegerRes public static final int cancel_button_image_alpha = 2131492868;
        /**
         * This is entry 0 (2131492864, or 0x7F0C0000), even though it is declared fifth. In this
         * group, the declaration order does not follow the numeric order, so a value cannot be
         * inferred from the name's position.
         */
        @IntegerRes public static final int design_snackbar_text_max_lines = 2131492864;
        /**
         * This is a resource id, not a version number. The number it names comes from the integer
         * resource this id points to.
         */
        @IntegerRes public static final int google_play_services_version = 2131492869;
        /**
         * The value is the id of an integer resource, not the maximum length itself. Comparing a
         * string length against this constant compares it against a number in the billions. Read
         * the actual limit through Resources.getInteger with this id.
         */
        @IntegerRes public static final int reference_point_max_length = 2131492870;
        /**
         * This is the highest integer id shown, 2131492871 (0x7F0C0007). The eight integer entries
         * cover indices 0 to 7 without gaps.
         */
        @IntegerRes public static final int status_bar_notification_info_maxnum = 2131492871;
    }

    /**
     * View ids carry the 0x7F0F prefix, and unlike layouts they are sparse. The numbers here range
     * from 2131689472 (0x7F0F0000) up to 2131690125, with gaps between neighbours, so there is no
     * arithmetic relation between two adjacent names. Each value is meant to be looked up by name,
     * for example with findViewById, and compared for equality only.
     */
    public static final class id {
        /**
         * 2131689814 is 0x7F0F0156, which is entry 342 of the id type. The name keeps its mixed
         * case exactly, and a lookup must use that same spelling.
         */
        @IdRes public static final int ablTrustedNetwork = 2131689814;
        @IdRes public static final int action0 = 2131689973;
        @IdRes public static final int action_add = 2131690117;
        @IdRes public static final int action_bank_deals = 2131690125;
        @IdRes public static final int action_bar = 2131689595;
        /**
         * This value, 2131689472 (0x7F0F0000), is entry 0 of the id type, which is the lowest id
         * in this group.
         */
        @IdRes public static final int action_bar_activity_content = 2131689472;
        @IdRes public static final int action_bar_container = 2131689594;
        @IdRes public static final int action_bar_root = 2131689590;
        @IdRes public static final int action_bar_spinner = 2131689473;
        @IdRes public static final int action_bar_subtitle = 2131689563;
        @IdRes public static final int action_bar_title = 2131689562;
        @IdRes public static final int action_call = 2131690122;
        @IdRes public static final int action_cancel = 2131690120;
        @IdRes public static final int action_close = 2131690124;
        @IdRes public static final int action_context_bar = 2131689596;
        /**
         * In this block the declaration order is not strictly alphabetical: action_context_bar
         * comes before action_confirm. Neither the alphabetical nor the declared position says
         * anything about the number.
         */
        @IdRes public static final int action_confirm = 2131690115;
        @IdRes public static final int action_delete = 2131690116;
        @IdRes public static final int action_divider = 2131689977;
        @IdRes public static final int action_edit = 2131690123;
        @IdRes public static final int action_favorite = 2131690119;
        @IdRes public static final int action_menu_divider = 2131689474;
        @IdRes public static final int action_menu_presenter = 2131689475;
        @IdRes public static final int action_mode_bar = 2131689592;
        @IdRes public static final int action_mode_bar_stub = 2131689591;
        @IdRes public static final int action_mode_close_button = 2131689564;
        @IdRes public static final int action_progress = 2131690113;
        @IdRes public static final int action_search = 2131690118;
        @IdRes public static final int action_share = 2131690114;
        @IdRes public static final int action_sos = 2131690121;
        @IdRes public static final int activity_chooser_view_content = 2131689565;
        @IdRes public static final int add = 2131689507;
        @IdRes public static final int adjust_height = 2131689534;
        @IdRes public static final int adjust_width = 2131689535;
        @IdRes public static final int alertTitle = 2131689577;
        @IdRes public static final int all = 2131689489;
        @IdRes public static final int always = 2131689539;
        @IdRes public static final int appBarLayout = 2131689640;
        @IdRes public static final int auto = 2131689530;
        @IdRes public static final int automatic = 2131689557;
        @IdRes public static final int bank_desc = 2131689993;
        @IdRes public static final int bank_img = 2131689991;
        @IdRes public static final int basic = 2131689490;
        @IdRes public static final int beginning = 2131689532;
        @IdRes public static final int bottom = 2131689514;
        @IdRes public static final int box_count = 2131689554;
        /**
         * The btn-prefixed ids are spread across the whole id range, from 2131689616 to
         * 2131690110. They are not a contiguous block, so a range check on values cannot tell
         * whether an id belongs to a button.
         */
        @IdRes public static final int btnAccept = 2131689616;
        @IdRes public static final int btnAction = 2131689850;
        @IdRes public static final int btnAdd = 2131689909;
        @IdRes public static final int btnAddBalance = 2131689628;
        @IdRes public static final int btnAdded = 2131689907;
        @IdRes public static final int btnAnswer = 2131689871;
        @IdRes public static final int btnAnyDriver = 2131689754;
        @IdRes public static final int btnCall = 2131689952;
        @IdRes public static final int btnCancel = 2131689658;
        @IdRes public static final int btnChangePassword = 2131689920;
        @IdRes public static final int btnChooseDriver = 2131689670;
        @IdRes public static final int btnClassic = 2131689734;
        @IdRes public static final int btnClose = 2131689629;
        @IdRes public static final int btnConfirmPayment = 2131689725;
        @IdRes public static final int btnCountryCode = 2131690108;
        @IdRes public static final int btnCurrentLocation = 2131689700;
        @IdRes public static final int btnDelete = 2131689950;
        @IdRes public static final int btnDetails = 2131689767;
        @IdRes public static final int btnDirectory = 2131690076;
        @IdRes public static final int btnDismiss = 2131689849;
        @IdRes public static final int btnDocumentType = 2131690110;
        @IdRes public static final int btnDropoffEdit = 2131689680;
        @IdRes public static final int btnEditDropoff = 2131690035;
        @IdRes public static final int btnEditPickup = 2131690030;
        @IdRes public static final int btnFacebook = 2131689711;
        @IdRes public static final int btnFeedback = 2131689809;
        @IdRes public static final int btnFinish = 2131689798;
        @IdRes public static final int btnForgotPassword = 2131689705;
        @IdRes public static final int btnGetService = 2131689682;
        @IdRes public static final int btnGooglePlus = 2131689712;
        @IdRes public static final int btnHelp = 2131689810;
        @IdRes public static final int btnLater = 2131689684;
        @IdRes public static final int btnLaunchApp = 2131689649;
        @IdRes public static final int btnLinesDirectory = 2131689865;
        @IdRes public static final int btnLogin = 2131689706;
        @IdRes public static final int btnLogout = 2131689921;
        @IdRes public static final int btnMessage = 2131690047;
        @IdRes public static final int btnNewVisibility = 2131689655;
        @IdRes public static final int btnNext = 2131689808;
        /**
         * This is the last id declared, 2131690043, but it is not the highest number in the group;
         * action_bank_deals, at 2131690125, is higher. A loop bounded by the value of the
         * last-declared name would not cover every id.
         */
        @IdRes public static final int btnNoGpsSearchPlace = 2131690043;
    }
}
