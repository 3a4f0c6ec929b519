package cz.dorvaria.game.abeceda;

public final class R {
  private R() {}

  public static final class bool {
    public static final int free_items_visible = 0x7f040002;
    public static final int in_app_enabled = 0x7f040003;
    public static final int in_app_offers_enabled = 0x7f040004;
    public static final int in_app_offers_unlimited_enabled = 0x7f040005;

    private bool() {}
  }

  public static final class drawable {
    public static final int ic_launcher = 0x7f0700d4;
    public static final int pocet_pokusu = 0x7f07012f;

    private drawable() {}
  }

  public static final class raw {
    public static final int game_definition = 0x7f0f0002;
    public static final int purchase_definition = 0x7f0f0003;

    private raw() {}
  }

  public static final class string {
    public static final int M1_Favourites = 0x7f100000;
    public static final int M1_Sounds = 0x7f100001;
    public static final int app_name = 0x7f10001e;
    public static final int buy_button = 0x7f10002e;
    public static final int buy_no = 0x7f10002f;
    public static final int buy_text = 0x7f100030;
    public static final int buy_title = 0x7f100031;
    public static final int buy_title_android = 0x7f100032;
    public static final int buy_yes = 0x7f100033;
    public static final int cant_buy = 0x7f10003b;
    public static final int cant_buy_ok = 0x7f10003c;
    public static final int click_button_to_see_license = 0x7f100041;
    public static final int error = 0x7f100055;
    public static final int error_connect_pay_service = 0x7f100057;
    public static final int error_nothing_to_purchase = 0x7f100059;
    public static final int forbidden = 0x7f10005d;
    public static final int free_item = 0x7f10005e;
    public static final int g_Find = 0x7f10005f;
    public static final int g_Memory = 0x7f100060;
    public static final int g_Record = 0x7f100061;
    public static final int g_Repeat = 0x7f100062;
    public static final int intro_url = 0x7f100065;
    public static final int lessons_expired = 0x7f100067;
    public static final int lessons_revoked = 0x7f100068;
    public static final int lessons_unlocked = 0x7f100069;
    public static final int licence_for_5_devices = 0x7f10006a;
    public static final int license_for_1_day = 0x7f10006b;
    public static final int license_for_1_month = 0x7f10006c;
    public static final int license_for_1_week = 0x7f10006d;
    public static final int license_for_1_year = 0x7f10006e;
    public static final int license_for_more_days = 0x7f10006f;
    public static final int license_for_more_months = 0x7f100070;
    public static final int license_for_more_weeks = 0x7f100071;
    public static final int license_for_more_years = 0x7f100072;
    public static final int manage_subscriptions = 0x7f100083;
    public static final int no = 0x7f1000d2;
    public static final int one_time_payment = 0x7f1000d3;
    public static final int part_of_purchase = 0x7f1000d4;
    public static final int prepaid = 0x7f1000da;
    public static final int purchase_in_progress = 0x7f1000db;
    public static final int purchase_offers = 0x7f1000dc;
    public static final int purchased = 0x7f1000dd;
    public static final int recording_approval = 0x7f1000de;
    public static final int stat_detail_num_failures = 0x7f1000e5;
    public static final int stat_detail_test_length = 0x7f1000e6;
    public static final int stat_detail_total_time = 0x7f1000e7;
    public static final int statement_pay_once = 0x7f1000e8;
    public static final int statement_prepaid = 0x7f1000e9;
    public static final int statement_subscribe = 0x7f1000ea;
    public static final int subscription = 0x7f1000ec;
    public static final int time_limited_payment = 0x7f1000ed;
    public static final int titulek = 0x7f1000ee;
    public static final int to_purchase = 0x7f1000ef;
    public static final int unlock_close = 0x7f1000f0;
    public static final int unlock_text = 0x7f1000f1;
    public static final int unlock_title = 0x7f1000f2;
    public static final int versionAndLicense = 0x7f1000f3;
    public static final int www = 0x7f1000f4;
    public static final int www_privacy_policy = 0x7f1000f5;
    public static final int yes = 0x7f1000f6;
    public static final int zasady_ochrany_osobnich_udaju = 0x7f1000f7;

    private string() {}
  }
}
