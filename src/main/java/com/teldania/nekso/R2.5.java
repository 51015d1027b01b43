package com.teldania.nekso;

import android.support.annotation.MenuRes;
import android.support.annotation.StringRes;

/**
 * R2 holds resource IDs as static final ints, so each one is a compile-time constant. That lets
 * them appear where Java requires a constant expression, such as annotation attributes and switch
 * case labels. Each value must equal the ID the resource table assigns to the same name. If they
 * differ, a lookup returns a different resource or throws Resources.NotFoundException. Java
 * inlines constant values into every class that reads them, so a changed value takes effect only
 * after those classes are recompiled.
 */
public final class R2 {
    /**
     * The nested class is lowercase so references read R2.menu.name, the same shape as
     * R.menu.name. Android IDs follow the 0xPPTTEEEE layout: 0x7f is the application package, the
     * next byte is the resource type, and the low 16 bits are the entry index. Every menu ID here
     * has type byte 0x10. For example, 0x7f10000b is package 0x7f, type 0x10, entry 0x000b. The
     * entries run from 0x0000 to 0x001c with no gaps, 29 in all.
     */
    public static final class menu {
        @MenuRes
        public static final int menu_add_balance=0x7f100000;
        @MenuRes
        public static final int menu_add_card=0x7f100001;
        @MenuRes
        public static final int menu_add_credit_card=0x7f100002;
        @MenuRes
        public static final int menu_bug_report=0x7f100003;
        @MenuRes
        public static final int menu_edit_profile=0x7f100004;
        @MenuRes
        public static final int menu_favorite_ride=0x7f100005;
        @MenuRes
        public static final int menu_favorite_rides=0x7f100006;
        @MenuRes
        public static final int menu_login=0x7f100007;
        @MenuRes
        public static final int menu_main_map=0x7f100008;
        @MenuRes
        public static final int menu_my_cards=0x7f100009;
        @MenuRes
        public static final int menu_ongoing=0x7f10000a;
        @MenuRes
        public static final int menu_payment=0x7f10000b;
        @MenuRes
        public static final int menu_preferences=0x7f10000c;
        @MenuRes
        public static final int menu_profile=0x7f10000d;
        @MenuRes
        public static final int menu_promotion_details=0x7f10000e;
        @MenuRes
        public static final int menu_push_notification=0x7f10000f;
        @MenuRes
        public static final int menu_rating=0x7f100010;
        @MenuRes
        public static final int menu_reference_point=0x7f100011;
        @MenuRes
        public static final int menu_referral=0x7f100012;
        @MenuRes
        public static final int menu_referral_info=0x7f100013;
        @MenuRes
        public static final int menu_rewards=0x7f100014;
        @MenuRes
        public static final int menu_ride_details=0x7f100015;
        @MenuRes
        public static final int menu_search_controllers=0x7f100016;
        @MenuRes
        public static final int menu_search_place=0x7f100017;
        @MenuRes
        public static final int menu_signup=0x7f100018;
        @MenuRes
        public static final int menu_suggest_trusted_drivers=0x7f100019;
        /**
         * payment_methods, side_menu and vault lack the menu_ prefix but share the same type byte.
         * They continue the numbering at 0x1a, 0x1b and 0x1c. Callers reach them only by field
         * name, so code must not assume that every menu field starts with menu_.
         */
        @MenuRes
        public static final int payment_methods=0x7f10001a;
        @MenuRes
        public static final int side_menu=0x7f10001b;
        @MenuRes
        public static final int vault=0x7f10001c;
    }
    /**
     * Every string ID here has type byte 0x08. The fields are listed in name order, but their
     * values are neither increasing nor contiguous. Code must not iterate over these IDs or
     * compute one ID from another by adding an offset.
     */
    public static final class string {
        @StringRes
        public static final int lbl_preferences_driver_qr_code=0x7f080262;
        @StringRes
        public static final int lbl_preferences_matching_mode=0x7f080263;
        @StringRes
        public static final int lbl_preferences_pay_cash=0x7f080264;
        @StringRes
        public static final int lbl_preferences_pay_credit_card=0x7f080265;
        @StringRes
        public static final int lbl_preferences_payment_method=0x7f080266;
        @StringRes
        public static final int lbl_preferences_service=0x7f080267;
        @StringRes
        public static final int lbl_preferences_service_classic=0x7f080268;
        @StringRes
        public static final int lbl_preferences_service_royal=0x7f080269;
        @StringRes
        public static final int lbl_preferences_tap_here_to_add=0x7f08026a;
        @StringRes
        public static final int lbl_promotion_promotion_status=0x7f08026b;
        /**
         * This value, 0x7f0804c8, sits far above its neighbours 0x7f08026b and 0x7f08026c. Entry
         * indices do not follow field order. The same holds for
         * lbl_ride_history_number_of_rides_completed (0x7f0804c9), lbl_support_user_id
         * (0x7f0804ca) and the two lbl_view_profile_ social entries (0x7f0804cb and 0x7f0804cc).
         */
        @StringRes
        public static final int lbl_push_notification_subject=0x7f0804c8;
        @StringRes
        public static final int lbl_rate_based=0x7f08026c;
        @StringRes
        public static final int lbl_rating_rate_counterpart=0x7f08026d;
        @StringRes
        public static final int lbl_rating_tooltip_comments=0x7f08026e;
        @StringRes
        public static final int lbl_reference_point_description=0x7f08026f;
        @StringRes
        public static final int lbl_reference_point_hint=0x7f080270;
        @StringRes
        public static final int lbl_referral_rewards_referral_rewards_active=0x7f080271;
        @StringRes
        public static final int lbl_referral_rewards_referral_rewards_completed=0x7f080272;
        @StringRes
        public static final int lbl_referral_rewards_referral_rewards_pending=0x7f080273;
        @StringRes
        public static final int lbl_reward_promotion_title=0x7f080274;
        @StringRes
        public static final int lbl_reward_referral_can_enjoy=0x7f080275;
        @StringRes
        public static final int lbl_reward_referral_not_take=0x7f080276;
        @StringRes
        public static final int lbl_rewards_club_nekso=0x7f080277;
        @StringRes
        public static final int lbl_rewards_offers=0x7f080278;
        @StringRes
        public static final int lbl_ride_details_get_similar_ride=0x7f080279;
        @StringRes
        public static final int lbl_ride_history_non_rides=0x7f08027a;
        @StringRes
        public static final int lbl_ride_history_non_rides_recently=0x7f08027b;
        @StringRes
        public static final int lbl_ride_history_number_of_rides_completed=0x7f0804c9;
        @StringRes
        public static final int lbl_ride_history_rides_recently=0x7f08027c;
        @StringRes
        public static final int lbl_ride_history_total_of_rides_completed=0x7f08027d;
        /**
         * The two tab strings, 0x7f080280 and 0x7f080281, are listed before
         * lbl_search_place_near_places at 0x7f08027e. Sorting by name and sorting by ID give
         * different orders, so any lookup keyed on position must use the ID itself.
         */
        @StringRes
        public static final int lbl_search_place_favorites_tab=0x7f080280;
        @StringRes
        public static final int lbl_search_place_history_places_tab=0x7f080281;
        @StringRes
        public static final int lbl_search_place_near_places=0x7f08027e;
        @StringRes
        public static final int lbl_search_place_near_places_tab=0x7f08027f;
        @StringRes
        public static final int lbl_share_ride_service_completed=0x7f080282;
        @StringRes
        public static final int lbl_share_ride_share_with_friends=0x7f080283;
        @StringRes
        public static final int lbl_side_menu_login=0x7f080284;
        @StringRes
        public static final int lbl_signup_privacy_policy=0x7f080285;
        @StringRes
        public static final int lbl_signup_terms_and_conditions=0x7f080286;
        @StringRes
        public static final int lbl_suggest_trusted_driver_title_add=0x7f080287;
        @StringRes
        public static final int lbl_support_app_version=0x7f080288;
        @StringRes
        public static final int lbl_support_user_id=0x7f0804ca;
        @StringRes
        public static final int lbl_trusted_network_content=0x7f080289;
        @StringRes
        public static final int lbl_trusted_network_empty=0x7f08028a;
        @StringRes
        public static final int lbl_trusted_network_empty_code=0x7f08028b;
        @StringRes
        public static final int lbl_trusted_network_invalid_code=0x7f08028c;
        @StringRes
        public static final int lbl_trusted_network_own_code=0x7f08028d;
        @StringRes
        public static final int lbl_trusted_network_search_by_code=0x7f08028e;
        @StringRes
        public static final int lbl_trusted_network_title_add=0x7f08028f;
        @StringRes
        public static final int lbl_trusted_network_trusted_users_accepted=0x7f080290;
        @StringRes
        public static final int lbl_trusted_network_trusted_users_pending=0x7f080291;
        @StringRes
        public static final int lbl_trusted_network_trusted_users_suggested=0x7f080292;
        @StringRes
        public static final int lbl_upgrade_app_message=0x7f080293;
        @StringRes
        public static final int lbl_upgrade_app_title=0x7f080294;
        @StringRes
        public static final int lbl_user_profile_corporates_accounts=0x7f080295;
        @StringRes
        public static final int lbl_validation_corporate_error_empty_code=0x7f080296;
        @StringRes
        public static final int lbl_validation_corporate_error_empty_email=0x7f080297;
        @StringRes
        public static final int lbl_validation_corporate_error_wrong_code=0x7f080298;
        @StringRes
        public static final int lbl_validation_corporate_error_wrong_email=0x7f080299;
        @StringRes
        public static final int lbl_validation_corporate_msg_account_validated=0x7f08029a;
        @StringRes
        public static final int lbl_validation_corporate_title_account_validated=0x7f08029b;
        @StringRes
        public static final int lbl_view_profile_connect=0x7f08029c;
        @StringRes
        public static final int lbl_view_profile_facebook=0x7f0804cb;
        @StringRes
        public static final int lbl_view_profile_google=0x7f0804cc;
        @StringRes
        public static final int lbl_view_profile_my_profile=0x7f08029d;
        @StringRes
        public static final int lbl_view_profile_no_verified=0x7f08029e;
        @StringRes
        public static final int lbl_view_profile_pending_change=0x7f08029f;
        @StringRes
        public static final int lbl_view_profile_personal=0x7f0802a0;
        @StringRes
        public static final int lbl_view_profile_verified=0x7f0802a1;
        @StringRes
        public static final int lbl_view_rewards_empty=0x7f0802a2;
        @StringRes
        public static final int lbl_view_rewards_redeem_label=0x7f0802a3;
        @StringRes
        public static final int lbl_view_rewards_share_your_code=0x7f0802a4;
        @StringRes
        public static final int lbl_year=0x7f0802a5;
        @StringRes
        public static final int login=0x7f0802a6;
        @StringRes
        public static final int logout=0x7f0802a7;
        @StringRes
        public static final int maroon=0x7f0802a8;
        @StringRes
        public static final int max=0x7f0802a9;
        @StringRes
        public static final int menu_edit=0x7f0802aa;
        @StringRes
        public static final int menu_main_map_favorite_ride=0x7f0802ab;
        @StringRes
        public static final int menu_main_map_my_position=0x7f0802ac;
        @StringRes
        public static final int menu_main_map_search_address=0x7f0802ad;
        @StringRes
        public static final int menu_ongoing_cancel_ride=0x7f0802ae;
        @StringRes
        public static final int menu_rating_call=0x7f0802af;
        @StringRes
        public static final int menu_rating_sos=0x7f0802b0;
        @StringRes
        public static final int menu_signup_next=0x7f0804cd;
        @StringRes
        public static final int menu_signup_save=0x7f0804ce;
        @StringRes
        public static final int message=0x7f0802b1;
        /**
         * messenger_send_button_text (0x7f080036), status_bar_notification_info_overflow
         * (0x7f080037) and the mpsdk_ strings (0x7f080038 to 0x7f080074) lie in a low entry range,
         * apart from the 0x7f0802xx block. They share type byte 0x08, so getString resolves them
         * the same way as every other string here.
         */
        @StringRes
        public static final int messenger_send_button_text=0x7f080036;
        @StringRes
        public static final int min=0x7f0802b2;
        @StringRes
        public static final int modify=0x7f0802b3;
        @StringRes
        public static final int mpsdk_accept_label=0x7f080038;
        @StringRes
        public static final int mpsdk_and=0x7f080039;
        @StringRes
        public static final int mpsdk_app_name=0x7f08003a;
        @StringRes
        public static final int mpsdk_approved_message=0x7f08003b;
        @StringRes
        public static final int mpsdk_approved_title=0x7f08003c;
        @StringRes
        public static final int mpsdk_bank=0x7f08003d;
        @StringRes
        public static final int mpsdk_bank_deals_action=0x7f08003e;
        /**
         * mpsdk_bank_deals_image_location is 0x7f0804cf and mpsdk_comma_separator is 0x7f0804d0.
         * Both fall outside the 0x7f080038 to 0x7f080074 run that the other mpsdk_ entries occupy.
         * A shared name prefix does not imply a shared ID range.
         */
        @StringRes
        public static final int mpsdk_bank_deals_image_location=0x7f0804cf;
        @StringRes
        public static final int mpsdk_bank_zero_rate=0x7f08003f;
        @StringRes
        public static final int mpsdk_cancel_label=0x7f080040;
        @StringRes
        public static final int mpsdk_card_expire_date_label=0x7f080041;
        @StringRes
        public static final int mpsdk_card_expiry_date_hint=0x7f080042;
        @StringRes
        public static final int mpsdk_card_number_label=0x7f080043;
        @StringRes
        public static final int mpsdk_cardholder_name=0x7f080044;
        @StringRes
        public static final int mpsdk_cod_seg_desc=0x7f080045;
        @StringRes
        public static final int mpsdk_cod_seg_desc_amex=0x7f080046;
        @StringRes
        public static final int mpsdk_comma_separator=0x7f0804d0;
        @StringRes
        public static final int mpsdk_confirm=0x7f080047;
        @StringRes
        public static final int mpsdk_continue_label=0x7f080048;
        @StringRes
        public static final int mpsdk_date_created=0x7f080049;
        @StringRes
        public static final int mpsdk_doc_number_label=0x7f08004a;
        @StringRes
        public static final int mpsdk_doc_type_label=0x7f08004b;
        @StringRes
        public static final int mpsdk_empty_bank_deals=0x7f08004c;
        @StringRes
        public static final int mpsdk_finish_label=0x7f08004d;
        @StringRes
        public static final int mpsdk_format_date=0x7f08004e;
        @StringRes
        public static final int mpsdk_in_process_message=0x7f08004f;
        @StringRes
        public static final int mpsdk_in_process_title=0x7f080050;
        @StringRes
        public static final int mpsdk_installments=0x7f080051;
        @StringRes
        public static final int mpsdk_invalid_card_bin=0x7f080052;
        @StringRes
        public static final int mpsdk_invalid_card_length=0x7f080053;
        @StringRes
        public static final int mpsdk_invalid_card_luhn=0x7f080054;
        @StringRes
        public static final int mpsdk_invalid_cvv_length=0x7f080055;
        @StringRes
        public static final int mpsdk_invalid_empty_card=0x7f080056;
        @StringRes
        public static final int mpsdk_invalid_field=0x7f080057;
        @StringRes
        public static final int mpsdk_invalid_identification_number=0x7f080058;
        @StringRes
        public static final int mpsdk_invalid_identification_type=0x7f080059;
        @StringRes
        public static final int mpsdk_invalid_pm_for_current_amount=0x7f08005a;
        @StringRes
        public static final int mpsdk_invalid_verify_expiration=0x7f08005b;
        @StringRes
        public static final int mpsdk_last_digits_label=0x7f08005c;
        @StringRes
        public static final int mpsdk_no_connection_message=0x7f08005d;
        @StringRes
        public static final int mpsdk_operation=0x7f08005e;
        @StringRes
        public static final int mpsdk_other_pm_label=0x7f08005f;
        @StringRes
        public static final int mpsdk_payment_method=0x7f080060;
        @StringRes
        public static final int mpsdk_payment_method_detail=0x7f080061;
        @StringRes
        public static final int mpsdk_pending_ticket_message=0x7f080062;
        @StringRes
        public static final int mpsdk_pending_title=0x7f080063;
        @StringRes
        public static final int mpsdk_print_ticket_label=0x7f080064;
        @StringRes
        public static final int mpsdk_refresh_message=0x7f080065;
        @StringRes
        public static final int mpsdk_rejected_message=0x7f080066;
        @StringRes
        public static final int mpsdk_rejected_title=0x7f080067;
        @StringRes
        public static final int mpsdk_security_code=0x7f080068;
        @StringRes
        public static final int mpsdk_select_pm_label=0x7f080069;
        @StringRes
        public static final int mpsdk_title_activity_bank_deals=0x7f08006a;
        @StringRes
        public static final int mpsdk_title_activity_congrats=0x7f08006b;
        @StringRes
        public static final int mpsdk_title_activity_customer_pms=0x7f08006c;
        @StringRes
        public static final int mpsdk_title_activity_installments=0x7f08006d;
        @StringRes
        public static final int mpsdk_title_activity_issuers=0x7f08006e;
        @StringRes
        public static final int mpsdk_title_activity_new_card=0x7f08006f;
        @StringRes
        public static final int mpsdk_title_activity_payment_methods=0x7f080070;
        @StringRes
        public static final int mpsdk_title_activity_terms_and_conditions=0x7f080071;
        @StringRes
        public static final int mpsdk_title_activity_vault=0x7f080072;
        @StringRes
        public static final int mpsdk_total_amount=0x7f080073;
        @StringRes
        public static final int mpsdk_transition_view_name=0x7f080074;
        @StringRes
        public static final int msg_favorite_ride_saved=0x7f0802b4;
        @StringRes
        public static final int my_account=0x7f0802b5;
        @StringRes
        public static final int my_cards=0x7f0802b6;
        @StringRes
        public static final int my_profile=0x7f0802b7;
        @StringRes
        public static final int nav_side_menu_history=0x7f0802b8;
        @StringRes
        public static final int nav_side_menu_my_account=0x7f0802b9;
        @StringRes
        public static final int nav_side_menu_payment=0x7f0802ba;
        @StringRes
        public static final int nav_side_menu_rewards=0x7f0802bb;
        @StringRes
        public static final int nav_side_menu_support=0x7f0802bc;
        @StringRes
        public static final int nav_side_menu_trusted_network=0x7f0802bd;
        @StringRes
        public static final int navigation_google_maps=0x7f0804d1;
        @StringRes
        public static final int navigation_waze=0x7f0804d2;
        @StringRes
        public static final int nekso_club=0x7f0802be;
        @StringRes
        public static final int next=0x7f0802bf;
        @StringRes
        public static final int no=0x7f0802c0;
        @StringRes
        public static final int not_yet=0x7f0802c1;
        @StringRes
        public static final int notification_ongoing_charged=0x7f0802c2;
        @StringRes
        public static final int notification_payment_auto_payment=0x7f0802c3;
        @StringRes
        public static final int notification_payment_charged=0x7f0802c4;
        @StringRes
        public static final int notification_payment_driver_changed_cost=0x7f0802c5;
        @StringRes
        public static final int notification_payment_pay_commission=0x7f0802c6;
        @StringRes
        public static final int notification_payment_payment_fail=0x7f0802c7;
        @StringRes
        public static final int notification_payment_reminder=0x7f0802c8;
        /**
         * The three notify_action_ entries take consecutive IDs 0x7f0804d3, 0x7f0804d4 and
         * 0x7f0804d5. Their notify_title_ neighbours mostly sit in the 0x7f0802c9 to 0x7f0802d0
         * block, so adjacent fields can be hundreds of entries apart.
         */
        @StringRes
        public static final int notify_action_pause_service=0x7f0804d3;
        @StringRes
        public static final int notify_action_start_service=0x7f0804d4;
        @StringRes
        public static final int notify_action_stop_service=0x7f0804d5;
        @StringRes
        public static final int notify_title_driver_arrived=0x7f0802c9;
        @StringRes
        public static final int notify_title_images_upload=0x7f0802ca;
        @StringRes
        public static final int notify_title_looking_drivers=0x7f0802cb;
        @StringRes
        public static final int notify_title_ongoing_auto_cancellation=0x7f0802cc;
        @StringRes
        public static final int notify_title_ongoing_auto_rate=0x7f0802cd;
        @StringRes
        public static final int notify_title_ongoing_cancellation=0x7f0804d6;
        @StringRes
        public static final int notify_title_ongoing_reminder=0x7f0804d7;
        @StringRes
        public static final int notify_title_searching_driver=0x7f0802ce;
        @StringRes
        public static final int notify_title_waiting=0x7f0802cf;
        @StringRes
        public static final int notify_title_welcome=0x7f0802d0;
        @StringRes
        public static final int now=0x7f0802d1;
        @StringRes
        public static final int ok=0x7f0802d2;
        @StringRes
        public static final int open=0x7f0802d3;
        @StringRes
        public static final int orange=0x7f0802d4;
        @StringRes
        public static final int other=0x7f0802d5;
        @StringRes
        public static final int other_color=0x7f0802d6;
        @StringRes
        public static final int other_controller=0x7f0802d7;
        @StringRes
        public static final int passenger=0x7f0802d8;
        @StringRes
        public static final int passenger_will_pay=0x7f0802d9;
        @StringRes
        public static final int password=0x7f0802da;
        @StringRes
        public static final int pause=0x7f0802db;
        @StringRes
        public static final int pay=0x7f0802dc;
        @StringRes
        public static final int payment=0x7f0802dd;
        @StringRes
        public static final int payment_info=0x7f0802de;
        @StringRes
        public static final int permission_accounts=0x7f0802df;
        @StringRes
        public static final int permission_call=0x7f0802e0;
        @StringRes
        public static final int permission_gallery=0x7f0802e1;
        @StringRes
        public static final int permission_location=0x7f0802e2;
        @StringRes
        public static final int permission_shortcut=0x7f0802e3;
        @StringRes
        public static final int permission_sms=0x7f0802e4;
        @StringRes
        public static final int phone=0x7f0802e5;
        @StringRes
        public static final int pickup=0x7f0802e6;
        @StringRes
        public static final int pink=0x7f0802e7;
        @StringRes
        public static final int plate=0x7f0802e8;
        @StringRes
        public static final int preferences=0x7f0802e9;
        @StringRes
        public static final int price=0x7f0802ea;
        @StringRes
        public static final int profile_picture=0x7f0802eb;
        @StringRes
        public static final int project_id=0x7f0804d8;
        @StringRes
        public static final int purple=0x7f0802ec;
        @StringRes
        public static final int rate=0x7f0802ed;
        @StringRes
        public static final int rating_received=0x7f0802ee;
        @StringRes
        public static final int red=0x7f0802ef;
        @StringRes
        public static final int reference_point=0x7f0802f0;
        @StringRes
        public static final int reject=0x7f0802f1;
        @StringRes
        public static final int reminder=0x7f0802f2;
        @StringRes
        public static final int resend=0x7f0802f3;
        @StringRes
        public static final int resume=0x7f0802f4;
        @StringRes
        public static final int retry=0x7f0802f5;
        @StringRes
        public static final int return_word=0x7f0802f6;
        @StringRes
        public static final int rewards=0x7f0802f7;
        @StringRes
        public static final int salmon=0x7f0802f8;
        @StringRes
        public static final int save=0x7f0802f9;
        @StringRes
        public static final int search=0x7f0802fa;
        @StringRes
        public static final int select=0x7f0802fb;
        @StringRes
        public static final int send=0x7f0802fc;
        @StringRes
        public static final int settings=0x7f0802fd;
        @StringRes
        public static final int share=0x7f0802fe;
        @StringRes
        public static final int share_achievement=0x7f0802ff;
        @StringRes
        public static final int share_action=0x7f080300;
        @StringRes
        public static final int share_promotion=0x7f080301;
        /**
         * share_ride_action (0x7f080303) is declared before share_subject (0x7f080302), although
         * its ID is one higher. This is another case where declaration order differs from ID
         * order.
         */
        @StringRes
        public static final int share_ride_action=0x7f080303;
        @StringRes
        public static final int share_subject=0x7f080302;
        @StringRes
        public static final int signup=0x7f080304;
        @StringRes
        public static final int silver=0x7f080305;
        @StringRes
        public static final int skyblue=0x7f080306;
        @StringRes
        public static final int slogan=0x7f080307;
        @StringRes
        public static final int social=0x7f080308;
        /**
         * The eight srv_name_ entries occupy the contiguous range 0x7f0804d9 to 0x7f0804e0. That
         * is 0x4e0 minus 0x4d9 plus one, which gives 8 IDs. They still resolve through the same
         * string type as the rest of the class.
         */
        @StringRes
        public static final int srv_name_location=0x7f0804d9;
        @StringRes
        public static final int srv_name_matching=0x7f0804da;
        @StringRes
        public static final int srv_name_mqtt=0x7f0804db;
        @StringRes
        public static final int srv_name_ongoing=0x7f0804dc;
        @StringRes
        public static final int srv_name_ongoing_intent=0x7f0804dd;
        @StringRes
        public static final int srv_name_push=0x7f0804de;
        @StringRes
        public static final int srv_name_update_messaging_topics=0x7f0804df;
        @StringRes
        public static final int srv_name_upload_image=0x7f0804e0;
        @StringRes
        public static final int start=0x7f080309;
        @StringRes
        public static final int status_bar_notification_info_overflow=0x7f080037;
        @StringRes
        public static final int stop=0x7f08030a;
        @StringRes
        public static final int support=0x7f08030b;
        @StringRes
        public static final int tab_trusted_network_accepted=0x7f08030c;
        @StringRes
        public static final int tab_trusted_network_pending=0x7f08030d;
        @StringRes
        public static final int tab_trusted_network_suggested=0x7f08030e;
        @StringRes
        public static final int time_cost=0x7f08030f;
        @StringRes
        public static final int title_main_map_set_dropoff=0x7f080310;
        @StringRes
        public static final int title_main_map_set_pickup=0x7f080311;
        @StringRes
        public static final int toast_message_ride_rejected=0x7f080312;
        @StringRes
        public static final int toast_not_support_camera=0x7f080313;
        @StringRes
        public static final int total_fare=0x7f080314;
        @StringRes
        public static final int try_again=0x7f080315;
        @StringRes
        public static final int turquoise=0x7f080316;
        @StringRes
        public static final int unavailable=0x7f080317;
        @StringRes
        public static final int unrated=0x7f080318;
        @StringRes
        public static final int update=0x7f080319;
        @StringRes
        public static final int user_name=0x7f08031a;
        @StringRes
        public static final int violet=0x7f08031b;
        @StringRes
        public static final int visibility=0x7f08031c;
        @StringRes
        public static final int wallet=0x7f08031d;
        @StringRes
        public static final int white=0x7f08031e;
        @StringRes
        public static final int white_crimson=0x7f08031f;
        @StringRes
        public static final int white_pink=0x7f080320;
        @StringRes
        public static final int year=0x7f080321;
        @StringRes
        public static final int yellow=0x7f080322;
        @StringRes
        public static final int yellow_black=0x7f080323;
        @StringRes
        public static final int yes=0x7f080324;
    }
}
