package com.teldania.nekso;
import android.support.annotation.StringRes;

/**
 * Holds string resource IDs as public static final int fields. Each one is set from an int
 * literal, so each is a compile-time constant. That means it can be used in annotation arguments
 * and in switch case labels, and javac copies the value into every class that reads it. A changed
 * value here reaches only the code that is compiled again against this class.
 */
public final class R2 {
    /**
     * Fields are grouped loosely by name prefix (dlg_, format_, ga_, error_), but the declaration
     * order does not follow the numeric order of the IDs. This first run goes from 2131231634 up
     * to 2131231767, and the dlg_msg_ run further down starts lower, at 2131231057. Nothing should
     * depend on a field's position, or on one ID being the one before it plus one. Refer to each
     * string by its field name.
     */
    public static final class string {
        @StringRes
        public static final int dlg_push_notification_title = 2131231634;
        @StringRes
        public static final int facebook_app_id = 2131231638;
        @StringRes
        public static final int facebook_content_provider = 2131231639;
        @StringRes
        public static final int fb_login_protocol_scheme = 2131231640;
        /**
         * format_amount_bonus (2131231641) and format_bonus_amount (2131231643) are separate
         * fields with different IDs. Both names compile, so choosing the wrong one gives no error
         * and simply resolves to the other string.
         */
        @StringRes
        public static final int format_amount_bonus = 2131231641;
        @StringRes
        public static final int format_amount_promotion = 2131231642;
        @StringRes
        public static final int format_bonus_amount = 2131231643;
        @StringRes
        public static final int format_country_code = 2131231644;
        @StringRes
        public static final int format_credit_card_number = 2131231645;
        @StringRes
        public static final int format_currency_amount = 2131231646;
        @StringRes
        public static final int format_currency_minus_amount = 2131231647;
        @StringRes
        public static final int format_currency_plus_amount = 2131231648;
        @StringRes
        public static final int format_distance_from = 2131231649;
        @StringRes
        public static final int format_distance_to = 2131231650;
        @StringRes
        public static final int format_estimated_time_arrival = 2131231651;
        @StringRes
        public static final int format_percentage_promotion = 2131231652;
        @StringRes
        public static final int format_platform_commission = 2131231653;
        @StringRes
        public static final int format_price = 2131231654;
        @StringRes
        public static final int format_price_commission = 2131231655;
        /**
         * format_price_short (2131231656) is a separate entry from format_price (2131231654) and
         * format_price_commission (2131231655). Each name maps to its own ID.
         */
        @StringRes
        public static final int format_price_short = 2131231656;
        @StringRes
        public static final int format_ride_id = 2131231657;
        @StringRes
        public static final int format_time = 2131231658;
        @StringRes
        public static final int format_traveled_distance = 2131231659;
        @StringRes
        public static final int format_traveled_time = 2131231660;
        @StringRes
        public static final int format_trusted_network_count = 2131231661;
        @StringRes
        public static final int ga_category_add_balance = 2131231662;
        @StringRes
        public static final int ga_category_add_card = 2131231663;
        /**
         * ga_category_add_favorite_ride, ga_category_add_new_favorite_ride and
         * ga_category_favorite_ride each have their own ID (2131231664, 2131231665, 2131231678). A
         * call site has to use the exact name it means.
         */
        @StringRes
        public static final int ga_category_add_favorite_ride = 2131231664;
        @StringRes
        public static final int ga_category_add_new_favorite_ride = 2131231665;
        @StringRes
        public static final int ga_category_available_drivers = 2131231666;
        @StringRes
        public static final int ga_category_change_password = 2131231667;
        @StringRes
        public static final int ga_category_charge_actions = 2131231668;
        @StringRes
        public static final int ga_category_club_nekso = 2131231669;
        @StringRes
        public static final int ga_category_club_notification = 2131231670;
        @StringRes
        public static final int ga_category_corporate_validations = 2131231671;
        @StringRes
        public static final int ga_category_credit_card_payment_result = 2131231672;
        @StringRes
        public static final int ga_category_credit_card_registration = 2131231673;
        @StringRes
        public static final int ga_category_deep_link = 2131231674;
        @StringRes
        public static final int ga_category_directory = 2131231675;
        @StringRes
        public static final int ga_category_driver_details = 2131231676;
        @StringRes
        public static final int ga_category_edit_profile = 2131231677;
        @StringRes
        public static final int ga_category_favorite_ride = 2131231678;
        @StringRes
        public static final int ga_category_forgot_password = 2131231679;
        @StringRes
        public static final int ga_category_fraud_detection = 2131231680;
        @StringRes
        public static final int ga_category_gps_off = 2131231681;
        @StringRes
        public static final int ga_category_history = 2131231682;
        @StringRes
        public static final int ga_category_input_map = 2131231683;
        @StringRes
        public static final int ga_category_login = 2131231684;
        @StringRes
        public static final int ga_category_login_signup_social = 2131231685;
        @StringRes
        public static final int ga_category_main_map = 2131231686;
        @StringRes
        public static final int ga_category_mercadopago = 2131231687;
        @StringRes
        public static final int ga_category_my_account = 2131231688;
        @StringRes
        public static final int ga_category_my_cards = 2131231689;
        @StringRes
        public static final int ga_category_navigation_apps = 2131231690;
        @StringRes
        public static final int ga_category_need_login = 2131231691;
        @StringRes
        public static final int ga_category_new_referred = 2131231692;
        @StringRes
        public static final int ga_category_offers = 2131231693;
        @StringRes
        public static final int ga_category_ongoing_actions = 2131231694;
        @StringRes
        public static final int ga_category_ongoing_cancellations = 2131231695;
        @StringRes
        public static final int ga_category_ongoing_communication = 2131231696;
        @StringRes
        public static final int ga_category_ongoing_messages = 2131231697;
        @StringRes
        public static final int ga_category_ongoing_notifications = 2131231698;
        @StringRes
        public static final int ga_category_pay_ride_actions = 2131231699;
        @StringRes
        public static final int ga_category_payments = 2131231700;
        @StringRes
        public static final int ga_category_phone_verification = 2131231701;
        @StringRes
        public static final int ga_category_preferences = 2131231702;
        @StringRes
        public static final int ga_category_promotional_code = 2131231703;
        @StringRes
        public static final int ga_category_promotions_pop_up = 2131231704;
        @StringRes
        public static final int ga_category_rate_actions = 2131231705;
        @StringRes
        public static final int ga_category_rate_communication = 2131231706;
        @StringRes
        public static final int ga_category_rate_method = 2131231707;
        @StringRes
        public static final int ga_category_reference_point = 2131231708;
        @StringRes
        public static final int ga_category_referral_code = 2131231709;
        @StringRes
        public static final int ga_category_request_notification = 2131231710;
        @StringRes
        public static final int ga_category_request_type = 2131231711;
        @StringRes
        public static final int ga_category_share_ride = 2131231712;
        @StringRes
        public static final int ga_category_side_menu = 2131231713;
        @StringRes
        public static final int ga_category_signup = 2131231714;
        @StringRes
        public static final int ga_category_support_menu = 2131231715;
        @StringRes
        public static final int ga_category_trusted_network = 2131231716;
        @StringRes
        public static final int ga_category_update = 2131231717;
        @StringRes
        public static final int ga_event_call = 2131231718;
        @StringRes
        public static final int ga_event_dialog = 2131231719;
        @StringRes
        public static final int ga_event_driver_found = 2131231720;
        @StringRes
        public static final int ga_event_gps_off = 2131231721;
        @StringRes
        public static final int ga_event_new_promotion = 2131231722;
        @StringRes
        public static final int ga_event_notification = 2131231723;
        @StringRes
        public static final int ga_event_push_notification = 2131231724;
        @StringRes
        public static final int ga_event_request = 2131231725;
        @StringRes
        public static final int ga_event_tap = 2131231726;
        @StringRes
        public static final int ga_label_accept_prize = 2131231727;
        @StringRes
        public static final int ga_label_accept_promotional_code = 2131231728;
        @StringRes
        public static final int ga_label_accept_referral_code = 2131231729;
        @StringRes
        public static final int ga_label_achievement_detail = 2131231730;
        @StringRes
        public static final int ga_label_add_balance = 2131231731;
        @StringRes
        public static final int ga_label_add_credit_card = 2131231732;
        @StringRes
        public static final int ga_label_add_favorite_ride = 2131231733;
        @StringRes
        public static final int ga_label_add_to_trusted_network = 2131231734;
        @StringRes
        public static final int ga_label_any_driver = 2131231735;
        @StringRes
        public static final int ga_label_app_google_maps = 2131231736;
        @StringRes
        public static final int ga_label_app_waze = 2131231737;
        @StringRes
        public static final int ga_label_auto_rate = 2131231738;
        @StringRes
        public static final int ga_label_back = 2131231739;
        @StringRes
        public static final int ga_label_call_controller = 2131231740;
        @StringRes
        public static final int ga_label_call_counterpart = 2131231741;
        @StringRes
        public static final int ga_label_cancel_change = 2131231742;
        @StringRes
        public static final int ga_label_cancel_recover = 2131231743;
        @StringRes
        public static final int ga_label_cancel_request = 2131231744;
        @StringRes
        public static final int ga_label_cancel_resend_phone_validation = 2131231745;
        @StringRes
        public static final int ga_label_cancel_ride = 2131231746;
        @StringRes
        public static final int ga_label_cash = 2131231747;
        @StringRes
        public static final int ga_label_change_password = 2131231748;
        @StringRes
        public static final int ga_label_charge_passenger = 2131231749;
        @StringRes
        public static final int ga_label_choose_driver = 2131231750;
        @StringRes
        public static final int ga_label_close = 2131231751;
        @StringRes
        public static final int ga_label_code_approved = 2131231752;
        @StringRes
        public static final int ga_label_coming_out = 2131231753;
        @StringRes
        public static final int ga_label_confirm = 2131231754;
        @StringRes
        public static final int ga_label_confirm_delete_favorite_ride = 2131231755;
        @StringRes
        public static final int ga_label_confirm_drop_off = 2131231756;
        @StringRes
        public static final int ga_label_confirm_pick_up = 2131231757;
        @StringRes
        public static final int ga_label_connect_facebook = 2131231758;
        @StringRes
        public static final int ga_label_connect_google = 2131231759;
        @StringRes
        public static final int ga_label_continue_request = 2131231760;
        @StringRes
        public static final int ga_label_corporate_validation_invalid_time_request = 2131231761;
        @StringRes
        public static final int ga_label_corporate_validation_limit_exceeded = 2131231762;
        @StringRes
        public static final int ga_label_corporate_validation_not_enough_balance = 2131231763;
        @StringRes
        public static final int ga_label_corporate_validation_suspended_corporate = 2131231764;
        @StringRes
        public static final int ga_label_corporate_validation_suspended_user = 2131231765;
        @StringRes
        public static final int ga_label_credit_card = 2131231766;
        /**
         * This is the largest ID in the class, 2131231767. It is still below Integer.MAX_VALUE
         * (2147483647) by about 16 million, so every value here is a positive int.
         */
        @StringRes
        public static final int ga_label_deep_link_club_nekso = 2131231767;
        /**
         * From here the IDs mostly rise by one per field. That makes the few places where they do
         * not easy to miss, so check the number itself rather than guessing from the neighbours.
         */
        @StringRes
        public static final int dlg_msg_ongoing_error_dropoff_confirmed = 2131231057;
        @StringRes
        public static final int dlg_msg_ongoing_reminder = 2131231058;
        @StringRes
        public static final int dlg_msg_ongoing_wait_counterpart_to_cancel = 2131231059;
        @StringRes
        public static final int dlg_msg_ongoing_wait_to_cancel = 2131231060;
        @StringRes
        public static final int dlg_msg_picture_not_uploaded = 2131231061;
        @StringRes
        public static final int dlg_msg_preferences_estimated_time_not_completed = 2131231062;
        @StringRes
        public static final int dlg_msg_processing_payment = 2131231063;
        @StringRes
        public static final int dlg_msg_quit_app = 2131231064;
        /**
         * dlg_msg_rating_cancel (2131231066) is declared ahead of dlg_msg_rating_favorite_ride
         * (2131231065), which has the lower ID.
         */
        @StringRes
        public static final int dlg_msg_rating_cancel = 2131231066;
        @StringRes
        public static final int dlg_msg_rating_favorite_ride = 2131231065;
        @StringRes
        public static final int dlg_msg_recover_connection_mqtt = 2131231067;
        @StringRes
        public static final int dlg_msg_request_failed = 2131231068;
        @StringRes
        public static final int dlg_msg_retry_search_drivers = 2131231069;
        @StringRes
        public static final int dlg_msg_ride_no_route = 2131231070;
        @StringRes
        public static final int dlg_msg_ride_request_distance_invalid_max = 2131231071;
        @StringRes
        public static final int dlg_msg_ride_request_distance_invalid_min = 2131231072;
        @StringRes
        public static final int dlg_msg_ride_request_input_invalid = 2131231073;
        @StringRes
        public static final int dlg_msg_search_again = 2131231074;
        @StringRes
        public static final int dlg_msg_service_cancelled_auto_cancel = 2131231075;
        @StringRes
        public static final int dlg_msg_service_cancelled_cannot_go_destination = 2131231076;
        @StringRes
        public static final int dlg_msg_service_cancelled_car_bad_conditions = 2131231077;
        @StringRes
        public static final int dlg_msg_service_cancelled_counterpart_bad_behavior = 2131231078;
        @StringRes
        public static final int dlg_msg_service_cancelled_counterpart_no_show = 2131231079;
        @StringRes
        public static final int dlg_msg_service_cancelled_counterpart_ongoing_problem = 2131231080;
        @StringRes
        public static final int dlg_msg_service_cancelled_counterpart_request_cancel = 2131231081;
        @StringRes
        public static final int dlg_msg_service_cancelled_counterpart_suspicious = 2131231082;
        @StringRes
        public static final int dlg_msg_service_cancelled_far_pickup = 2131231083;
        @StringRes
        public static final int dlg_msg_service_cancelled_no_show = 2131231084;
        @StringRes
        public static final int dlg_msg_service_cancelled_ongoing_problem = 2131231085;
        @StringRes
        public static final int dlg_msg_service_cancelled_price_no_right = 2131231086;
        @StringRes
        public static final int dlg_msg_service_cancelled_wrong_counterpart_info = 2131231087;
        @StringRes
        public static final int dlg_msg_service_cancelled_wrong_destination = 2131231088;
        @StringRes
        public static final int dlg_msg_sos_no_gps = 2131231089;
        @StringRes
        public static final int dlg_msg_temporal_complete_profile = 2131231090;
        @StringRes
        public static final int dlg_msg_title_ride_no_route = 2131231091;
        @StringRes
        public static final int dlg_msg_trusted_network_delete = 2131231092;
        @StringRes
        public static final int dlg_msg_update_profile_without_phone = 2131231093;
        @StringRes
        public static final int dlg_msg_uploading_photo = 2131231094;
        @StringRes
        public static final int dlg_msg_user_status_suspended = 2131231095;
        @StringRes
        public static final int dlg_msg_validation_code = 2131231096;
        @StringRes
        public static final int dlg_msg_wait = 2131231097;
        @StringRes
        public static final int dlg_msg_waiting_for_driver = 2131231098;
        @StringRes
        public static final int dlg_msg_whats_new = 2131231099;
        /**
         * This field's prefix is dlg_msn_, not dlg_msg_. A search by the dlg_msg_ prefix will not
         * find it, and code has to use the name exactly as written.
         */
        @StringRes
        public static final int dlg_msn_password_changed = 2131231100;
        @StringRes
        public static final int dlg_title_accept_logout = 2131231101;
        @StringRes
        public static final int dlg_title_achievement = 2131231102;
        @StringRes
        public static final int dlg_title_add_credit_card_max_attempts = 2131231103;
        @StringRes
        public static final int dlg_title_add_credit_card_mercado_pago_default_error = 2131231104;
        @StringRes
        public static final int dlg_title_balance_failed = 2131231105;
        @StringRes
        public static final int dlg_title_balance_in_process = 2131231106;
        @StringRes
        public static final int dlg_title_balance_successful = 2131231107;
        @StringRes
        public static final int dlg_title_cancel_request = 2131231108;
        @StringRes
        public static final int dlg_title_cancel_ride = 2131231109;
        @StringRes
        public static final int dlg_title_cannot_connect = 2131231110;
        @StringRes
        public static final int dlg_title_change_password = 2131231111;
        @StringRes
        public static final int dlg_title_choose_city = 2131231112;
        @StringRes
        public static final int dlg_title_choose_navegation_app = 2131231113;
        @StringRes
        public static final int dlg_title_complete_request = 2131231114;
        @StringRes
        public static final int dlg_title_confirm_location = 2131231115;
        @StringRes
        public static final int dlg_title_connection_failed = 2131231116;
        @StringRes
        public static final int dlg_title_country_unsupported = 2131231117;
        @StringRes
        public static final int dlg_title_driver_unavailable = 2131231118;
        @StringRes
        public static final int dlg_title_exit_without_save = 2131231119;
        @StringRes
        public static final int dlg_title_favorites_delete_ride = 2131231120;
        @StringRes
        public static final int dlg_title_incomplete_profile = 2131231121;
        @StringRes
        public static final int dlg_title_insufficient_balance = 2131231122;
        @StringRes
        public static final int dlg_title_invalid_session = 2131231123;
        @StringRes
        public static final int dlg_title_mail_exists = 2131231124;
        @StringRes
        public static final int dlg_title_mail_sent = 2131231125;
        @StringRes
        public static final int dlg_title_my_cards_delete = 2131231126;
        @StringRes
        public static final int dlg_title_my_cards_verify_email = 2131231127;
        @StringRes
        public static final int dlg_title_no_connection = 2131231128;
        @StringRes
        public static final int dlg_title_no_gps = 2131231129;
        @StringRes
        public static final int dlg_title_not_connection_mqtt = 2131231130;
        /**
         * dlg_title_ongoing_driver_arrived is 2131231635, which sits next to
         * dlg_push_notification_title (2131231634) at the top of the class, not in the 2131231131
         * range around it. dlg_title_ongoing_reminder (2131231636) and
         * dlg_title_profile_unlink_social_account (2131231637) are in the same position. Together
         * with facebook_app_id (2131231638), the values 2131231634 to 2131231638 are each used
         * exactly once.
         */
        @StringRes
        public static final int dlg_title_ongoing_driver_arrived = 2131231635;
        @StringRes
        public static final int dlg_title_ongoing_driver_replaced = 2131231131;
        @StringRes
        public static final int dlg_title_ongoing_error_dropoff_confirmed = 2131231132;
        /**
         * dlg_title_ongoing_message is 2131231134, while dlg_title_ongoing_wait_to_cancel,
         * declared below it, has the lower value 2131231133.
         */
        @StringRes
        public static final int dlg_title_ongoing_message = 2131231134;
        @StringRes
        public static final int dlg_title_ongoing_reminder = 2131231636;
        @StringRes
        public static final int dlg_title_ongoing_wait_to_cancel = 2131231133;
        @StringRes
        public static final int dlg_title_password_changed = 2131231135;
        @StringRes
        public static final int dlg_title_payment_error_payment_completed = 2131231136;
        @StringRes
        public static final int dlg_title_payment_methods_auto_payment = 2131231137;
        @StringRes
        public static final int dlg_title_payment_methods_corporate_account_suspended = 2131231138;
        @StringRes
        public static final int dlg_title_payment_methods_corporate_exceeded_fare = 2131231139;
        @StringRes
        public static final int dlg_title_payment_methods_corporate_insufficient_balance = 2131231140;
        @StringRes
        public static final int dlg_title_payment_methods_corporate_invalid_time = 2131231141;
        @StringRes
        public static final int dlg_title_payment_methods_corporate_user_suspended = 2131231142;
        @StringRes
        public static final int dlg_title_payment_methods_lbl_add_new_credit_card = 2131231143;
        @StringRes
        public static final int dlg_title_payment_methods_not_approved = 2131231144;
        @StringRes
        public static final int dlg_title_payment_methods_reminder = 2131231145;
        @StringRes
        public static final int dlg_title_payment_methods_title_corporate_list = 2131231146;
        @StringRes
        public static final int dlg_title_payment_methods_title_credit_card_list = 2131231147;
        @StringRes
        public static final int dlg_title_phone_already_exist = 2131231148;
        @StringRes
        public static final int dlg_title_phone_validation = 2131231149;
        @StringRes
        public static final int dlg_title_preferences_estimated_time_not_completed = 2131231150;
        @StringRes
        public static final int dlg_title_profile_unlink_social_account = 2131231637;
        @StringRes
        public static final int dlg_title_rating_favorite_ride = 2131231151;
        @StringRes
        public static final int dlg_title_redeem_code_approved = 2131231152;
        @StringRes
        public static final int dlg_title_request_failed = 2131231153;
        @StringRes
        public static final int dlg_title_retry_search_drivers = 2131231154;
        @StringRes
        public static final int dlg_title_ride_cancelled = 2131231155;
        @StringRes
        public static final int dlg_title_ride_request_invalid = 2131231156;
        @StringRes
        public static final int dlg_title_search_again = 2131231157;
        @StringRes
        public static final int dlg_title_temporal_complete_profile = 2131231158;
        @StringRes
        public static final int dlg_title_trusted_network_delete = 2131231159;
        @StringRes
        public static final int dlg_title_update_available = 2131231160;
        @StringRes
        public static final int dlg_title_user_already_exist = 2131231161;
        @StringRes
        public static final int dlg_title_user_status_register = 2131231162;
        @StringRes
        public static final int dlg_title_user_status_suspended = 2131231163;
        @StringRes
        public static final int dlg_title_user_validation = 2131231164;
        @StringRes
        public static final int dlg_title_validate_email = 2131231165;
        @StringRes
        public static final int dlg_title_whats_new = 2131231166;
        @StringRes
        public static final int document_type = 2131231167;
        @StringRes
        public static final int done = 2131231168;
        @StringRes
        public static final int download = 2131231169;
        @StringRes
        public static final int drive_change_fare = 2131231170;
        @StringRes
        public static final int driver = 2131231171;
        @StringRes
        public static final int dropoff = 2131231172;
        @StringRes
        public static final int edit = 2131231173;
        @StringRes
        public static final int edit_favorite_ride = 2131231174;
        @StringRes
        public static final int email = 2131231175;
        @StringRes
        public static final int erase = 2131231176;
        @StringRes
        public static final int error = 2131231177;
        @StringRes
        public static final int error_picture_directory_failed = 2131231178;
        @StringRes
        public static final int error_server_code_verification = 2131231179;
        @StringRes
        public static final int error_server_failure = 2131231180;
        @StringRes
        public static final int error_server_gcm = 2131231181;
        @StringRes
        public static final int error_server_phone_already_exist = 2131231182;
        @StringRes
        public static final int error_server_recommended_version = 2131231183;
        @StringRes
        public static final int error_server_sms_code_invalid = 2131231184;
        @StringRes
        public static final int error_server_unsupported_version = 2131231185;
        @StringRes
        public static final int error_server_user_already_exist = 2131231186;
        @StringRes
        public static final int error_server_user_already_exist_facebook = 2131231187;
        @StringRes
        public static final int estimated_cost = 2131231188;
        @StringRes
        public static final int estimated_time = 2131231189;
        @StringRes
        public static final int excellent = 2131231190;
        @StringRes
        public static final int favorite_ride = 2131231191;
        @StringRes
        public static final int favorite_rides = 2131231192;
        @StringRes
        public static final int feedback = 2131231193;
        @StringRes
        public static final int first_name = 2131231194;
        /**
         * This second run of format_ fields (2131231195 to 2131231211) is apart from the format_
         * fields at the top (2131231641 onwards). Looking for a format string by prefix means
         * checking both places. A name from one run never appears in the other.
         */
        @StringRes
        public static final int format_active_drivers = 2131231195;
        @StringRes
        public static final int format_common_rides = 2131231196;
        @StringRes
        public static final int format_corporate_employee = 2131231197;
        @StringRes
        public static final int format_corporate_guest = 2131231198;
        @StringRes
        public static final int format_estimated_price_fare = 2131231199;
        @StringRes
        public static final int format_mercadopago_commission = 2131231200;
        @StringRes
        public static final int format_price_fare = 2131231201;
        @StringRes
        public static final int format_promotion_dates = 2131231202;
        @StringRes
        public static final int format_reward_promotion_expire = 2131231203;
        @StringRes
        public static final int format_reward_promotion_used_on = 2131231204;
        @StringRes
        public static final int format_reward_referral_enjoyed_at = 2131231205;
        @StringRes
        public static final int format_reward_referral_title = 2131231206;
        @StringRes
        public static final int format_reward_user = 2131231207;
        @StringRes
        public static final int format_rides_completed = 2131231208;
        @StringRes
        public static final int format_search_place_result = 2131231209;
        @StringRes
        public static final int format_share_message = 2131231210;
        @StringRes
        public static final int format_share_ride_message = 2131231211;
        @StringRes
        public static final int fuchsia = 2131231212;
    }
}
