package cz.dorvaria.purchase;

public final class R {
    private R() {
    }

    public static final class bool {
        public static final int free_items_visible = 2130968578;
        public static final int in_app_enabled = 2130968579;
        public static final int in_app_offers_enabled = 2130968580;
        public static final int in_app_offers_unlimited_enabled = 2130968581;
        public static final int subs_offers_enabled = 2130968583;

        private bool() {
        }
    }

    public static final class color {
        public static final int backround_list_item = 2131034145;
        public static final int blue = 2131034146;
        public static final int green_text = 2131034218;
        public static final int header = 2131034219;
        public static final int header_shadow = 2131034220;
        public static final int header_start = 2131034221;
        public static final int light_blue_text = 2131034224;
        public static final int menu_icon = 2131034824;
        public static final int midle_blue_text = 2131034825;
        public static final int purchase_bk_no = 2131034891;
        public static final int purchase_bk_yes = 2131034892;
        public static final int purchase_stroke = 2131034893;
        public static final int purchase_text_purchased = 2131034894;
        public static final int red_text = 2131034895;
        public static final int white = 2131034911;

        private color() {
        }
    }

    public static final class drawable {
        public static final int bg_li_purchase_no = 2131165312;
        public static final int bg_li_purchase_yes = 2131165313;

        private drawable() {
        }
    }

    public static final class id {
        public static final int barrier = 2131230816;
        public static final int buttonManage = 2131230830;
        public static final int buttonPuchase = 2131230832;
        public static final int linearLayoutOffersWrap = 2131231028;
        public static final int recyclerView = 2131231157;
        public static final int separator = 2131231189;
        public static final int textDescription = 2131231252;
        public static final int textDescription2 = 2131231253;
        public static final int textOfferType = 2131231255;
        public static final int textPrice = 2131231256;
        public static final int textPurchaseExpires = 2131231257;
        public static final int textPurchaseItem = 2131231258;
        public static final int textStatement = 2131231262;
        public static final int textStatus = 2131231263;
        public static final int textView = 2131231265;
        public static final int textViewError = 2131231269;
        public static final int textViewOfferOptions = 2131231271;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_purchase = 2131427364;
        public static final int li_purchase = 2131427386;
        public static final int li_purchase_offer = 2131427387;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131558400;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int purchase_definition = 2131689475;

        private raw() {
        }
    }

    public static final class string {
        public static final int M1_Favourites = 2131755008;
        public static final int M1_Sounds = 2131755009;
        public static final int buy_title_android = 2131755050;
        public static final int cant_buy = 2131755059;
        public static final int cant_buy_ok = 2131755060;
        public static final int click_button_to_see_license = 2131755065;
        public static final int error = 2131755085;
        public static final int error_connect_pay_service = 2131755087;
        public static final int error_nothing_to_purchase = 2131755089;
        public static final int free_item = 2131755094;
        public static final int g_Find = 2131755095;
        public static final int g_Memory = 2131755096;
        public static final int g_Record = 2131755097;
        public static final int g_Repeat = 2131755098;
        public static final int lessons_expired = 2131755103;
        public static final int lessons_revoked = 2131755104;
        public static final int lessons_unlocked = 2131755105;
        public static final int licence_for_5_devices = 2131755106;
        public static final int license_for_1_day = 2131755107;
        public static final int license_for_1_month = 2131755108;
        public static final int license_for_1_week = 2131755109;
        public static final int license_for_1_year = 2131755110;
        public static final int license_for_more_days = 2131755111;
        public static final int license_for_more_months = 2131755112;
        public static final int license_for_more_weeks = 2131755113;
        public static final int license_for_more_years = 2131755114;
        public static final int manage_subscriptions = 2131755131;
        public static final int no = 2131755218;
        public static final int one_time_payment = 2131755219;
        public static final int part_of_purchase = 2131755220;
        public static final int prepaid = 2131755226;
        public static final int purchase_in_progress = 2131755227;
        public static final int purchase_offers = 2131755228;
        public static final int purchased = 2131755229;
        public static final int recording_approval = 2131755230;
        public static final int stat_detail_num_failures = 2131755237;
        public static final int stat_detail_test_length = 2131755238;
        public static final int stat_detail_total_time = 2131755239;
        public static final int statement_pay_once = 2131755240;
        public static final int statement_prepaid = 2131755241;
        public static final int statement_subscribe = 2131755242;
        public static final int subscription = 2131755244;
        public static final int time_limited_payment = 2131755245;
        public static final int to_purchase = 2131755247;
        public static final int www = 2131755252;
        public static final int www_privacy_policy = 2131755253;
        public static final int yes = 2131755254;

        private string() {
        }
    }
}
