package cz.dorvaria.lib.abeceda;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static final int card_fling_left = 2130771992;
        public static final int card_fling_right = 2130771993;
        public static final int correct_card = 2130771994;
        public static final int correct_card_game4 = 2130771995;
        public static final int game4_fling_left = 2130772001;
        public static final int identify_card = 2130772002;
        public static final int pexeso_fadeout = 2130772022;
        public static final int splash_fadein = 2130772023;
        public static final int splash_fadeout = 2130772024;
        public static final int wrong_card = 2130772025;
        public static final int wrong_card_game4 = 2130772026;
    }

    public static final class color {
        private color() {}

        public static final int transparent = 2131034910;
    }

    public static final class dimen {
        private dimen() {}

        public static final int game2_spacing = 2131100556;
        public static final int game3_card = 2131100557;
        public static final int header_width = 2131100558;
    }

    public static final class drawable {
        private drawable() {}

        public static final int arrow_button_left = 2131165303;
        public static final int arrow_button_right = 2131165304;
        public static final int arrow_left = 2131165305;
        public static final int arrow_left_pressed = 2131165306;
        public static final int arrow_right = 2131165307;
        public static final int arrow_right_pressed = 2131165308;
        public static final int background_screen = 2131165311;
        public static final int bigarrow_left = 2131165314;
        public static final int bigarrow_right = 2131165315;
        public static final int button_border = 2131165324;
        public static final int button_border_pressed = 2131165325;
        public static final int card_border = 2131165326;
        public static final int card_border_pexeso = 2131165327;
        public static final int cat_1 = 2131165328;
        public static final int cat_2 = 2131165329;
        public static final int cow_1 = 2131165351;
        public static final int cow_2 = 2131165352;
        public static final int curtain = 2131165353;
        public static final int curtain0 = 2131165354;
        public static final int curtain1 = 2131165355;
        public static final int curtain2 = 2131165356;
        public static final int curtain3 = 2131165357;
        public static final int curtain4 = 2131165358;
        public static final int curtain5 = 2131165359;
        public static final int dog_1 = 2131165365;
        public static final int dog_2 = 2131165366;
        public static final int empty_card = 2131165367;
        public static final int final_star = 2131165368;
        public static final int final_star_bg = 2131165369;
        public static final int game_1a = 2131165370;
        public static final int game_1b = 2131165371;
        public static final int game_1c = 2131165372;
        public static final int game_2 = 2131165373;
        public static final int game_3 = 2131165374;
        public static final int game_4 = 2131165375;
        public static final int game_5 = 2131165376;
        public static final int game_6a = 2131165377;
        public static final int game_6b = 2131165378;
        public static final int game_button = 2131165379;
        public static final int happyend = 2131165382;
        public static final int header_background = 2131165383;
        public static final int header_background_land = 2131165384;
        public static final int help = 2131165385;
        public static final int ic_launcher = 2131165396;
        public static final int loading_a = 2131165407;
        public static final int loading_b = 2131165408;
        public static final int loading_c = 2131165409;
        public static final int missing_square = 2131165431;
        public static final int mouse_1 = 2131165432;
        public static final int mouse_2 = 2131165433;
        public static final int pexeso_back = 2131165485;
        public static final int pmq_logo = 2131165486;
        public static final int pocet_pokusu = 2131165487;
        public static final int sample_card = 2131165488;
        public static final int sample_letter = 2131165489;
        public static final int sun_1 = 2131165490;
        public static final int zirafa_1 = 2131165494;
        public static final int zirafa_2 = 2131165495;
    }

    public static final class id {
        private id() {}

        public static final int RelativeLayout1 = 2131230727;
        public static final int already_wrong = 2131230801;
        public static final int bar_stars = 2131230815;
        public static final int bigarrow_next = 2131230822;
        public static final int bigarrow_prev = 2131230823;
        public static final int button_help = 2131230833;
        public static final int button_license = 2131230834;
        public static final int button_unlock = 2131230835;
        public static final int buttons_panel = 2131230836;
        public static final int central = 2131230846;
        public static final int curtain = 2131230873;
        public static final int flow = 2131230937;
        public static final int flow2 = 2131230938;
        public static final int flow3 = 2131230939;
        public static final int frameLayout = 2131230942;
        public static final int full_screen = 2131230944;
        public static final int game_1a = 2131230946;
        public static final int game_1b = 2131230947;
        public static final int game_1c = 2131230948;
        public static final int game_2 = 2131230949;
        public static final int game_3 = 2131230950;
        public static final int game_4 = 2131230951;
        public static final int game_5 = 2131230952;
        public static final int game_6a = 2131230953;
        public static final int game_6b = 2131230954;
        public static final int grp1 = 2131230967;
        public static final int guidelineH1 = 2131230968;
        public static final int guidelineH2 = 2131230969;
        public static final int guidelineV1 = 2131230970;
        public static final int happyend = 2131230971;
        public static final int header = 2131230972;
        public static final int header_main_title = 2131230973;
        public static final int horizontalScrollView1 = 2131230981;
        public static final int image = 2131230989;
        public static final int image1 = 2131230990;
        public static final int image2 = 2131230991;
        public static final int imageView1 = 2131230992;
        public static final int imageView2 = 2131230993;
        public static final int imageView3 = 2131230994;
        public static final int imageView4 = 2131230995;
        public static final int imageViewGo = 2131230996;
        public static final int img1 = 2131230997;
        public static final int img2 = 2131230998;
        public static final int img3 = 2131230999;
        public static final int letter1 = 2131231016;
        public static final int letter2 = 2131231017;
        public static final int letter3 = 2131231018;
        public static final int letter4 = 2131231019;
        public static final int letter5 = 2131231020;
        public static final int letter6 = 2131231021;
        public static final int letter_lower = 2131231022;
        public static final int letter_upper = 2131231023;
        public static final int loading_a = 2131231031;
        public static final int loading_b = 2131231032;
        public static final int loading_c = 2131231033;
        public static final int nr_tries = 2131231113;
        public static final int pmq_logo = 2131231146;
        public static final int pmq_logo_switcher = 2131231147;
        public static final int spaceGo = 2131231205;
        public static final int tableRow1 = 2131231231;
        public static final int tableRow2 = 2131231232;
        public static final int tableRow2_ = 2131231233;
        public static final int tbl_cards = 2131231249;
        public static final int text = 2131231250;
        public static final int textView2 = 2131231266;
        public static final int textView3 = 2131231267;
        public static final int textView5 = 2131231268;
        public static final int textViewLicenseState = 2131231270;
        public static final int txt_app_name = 2131231300;
        public static final int webview_st = 2131231317;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_game1 = 2131427356;
        public static final int activity_game2 = 2131427357;
        public static final int activity_game3 = 2131427358;
        public static final int activity_game4 = 2131427359;
        public static final int activity_game5 = 2131427360;
        public static final int activity_game6 = 2131427361;
        public static final int activity_loadgame = 2131427362;
        public static final int activity_mainmenu = 2131427363;
        public static final int activity_static_text = 2131427365;
        public static final int app_name = 2131427366;
    }

    public static final class raw {
        private raw() {}

        public static final int game_definition = 2131689474;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 2131755038;
        public static final int buy_button = 2131755046;
        public static final int buy_no = 2131755047;
        public static final int buy_text = 2131755048;
        public static final int buy_title = 2131755049;
        public static final int buy_yes = 2131755051;
        public static final int cant_buy = 2131755059;
        public static final int cant_buy_ok = 2131755060;
        public static final int error = 2131755085;
        public static final int forbidden = 2131755093;
        public static final int intro_url = 2131755101;
        public static final int lessons_unlocked = 2131755105;
        public static final int titulek = 2131755246;
        public static final int unlock_close = 2131755248;
        public static final int unlock_text = 2131755249;
        public static final int unlock_title = 2131755250;
        public static final int versionAndLicense = 2131755251;
        public static final int zasady_ochrany_osobnich_udaju = 2131755255;
    }

    public static final class style {
        private style() {}

        public static final int AppTheme = 2131820555;
        public static final int main_menu = 2131821681;
    }
}
