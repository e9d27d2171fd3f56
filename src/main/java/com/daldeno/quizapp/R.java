package com.daldeno.quizapp;

public final class R {

    private R() {
    }

    public static final class id {
        public static int aboutUs_ll = 2131296270;
        public static int answer = 2131296338;
        public static int answer_text = 2131296339;
        public static int app_bar = 2131296342;
        public static int attempt_btn = 2131296346;
        public static int attempted_user = 2131296347;
        public static int banner_container = 2131296352;
        public static int bottom_navigation = 2131296360;
        public static int btn_close = 2131296370;
        public static int c_ad_iv = 2131296372;
        public static int card_search = 2131296377;
        public static int category_iv = 2131296379;
        public static int category_rv = 2131296380;
        public static int category_title_tv = 2131296381;
        public static int contactUs_ll = 2131296403;
        public static int control_layout = 2131296409;
        public static int correct_ans_edittext = 2131296411;
        public static int correct_ans_layout = 2131296412;
        public static int correct_ans_tv = 2131296413;
        public static int countDownText = 2131296415;
        public static int current_question_no_tv = 2131296419;
        public static int deleteQuestion_iv = 2131296429;
        public static int description_tv = 2131296432;
        public static int editQuestion_iv = 2131296460;
        public static int finish_btn = 2131296479;
        public static int fragment_container = 2131296489;
        public static int home = 2131296509;
        public static int imageView = 2131296520;
        public static int imageView2 = 2131296521;
        public static int imageView3 = 2131296522;
        public static int incorrect_answer_tv = 2131296525;
        public static int layout = 2131296535;
        public static int next_question_btn = 2131296616;
        public static int no_of_question_tv = 2131296619;
        public static int no_thanks_btn = 2131296620;
        public static int noresult_tv = 2131296622;
        public static int note = 2131296625;
        public static int note_edittext = 2131296626;
        public static int note_layout = 2131296627;
        public static int notes_text_view = 2131296628;
        public static int optionA_btn = 2131296649;
        public static int optionB_btn = 2131296650;
        public static int optionC_btn = 2131296651;
        public static int optionD_btn = 2131296652;
        public static int option_1_btn = 2131296653;
        public static int option_2_btn = 2131296654;
        public static int option_3_btn = 2131296655;
        public static int option_4_btn = 2131296656;
        public static int option_a_edittext = 2131296657;
        public static int option_a_layout = 2131296658;
        public static int option_b_edittext = 2131296659;
        public static int option_b_layout = 2131296660;
        public static int option_c_edittext = 2131296661;
        public static int option_c_layout = 2131296662;
        public static int option_d_edittext = 2131296663;
        public static int option_d_layout = 2131296664;
        public static int options_gp = 2131296665;
        public static int previous_question_btn = 2131296684;
        public static int privacypolicy_ll = 2131296685;
        public static int progressBar = 2131296686;
        public static int question = 2131296689;
        public static int question_edittext = 2131296690;
        public static int question_layout = 2131296691;
        public static int question_ll = 2131296692;
        public static int question_no = 2131296693;
        public static int question_no_ll = 2131296694;
        public static int question_text = 2131296695;
        public static int question_tv = 2131296696;
        public static int quiz_ll = 2131296697;
        public static int rateApp_ll = 2131296699;
        public static int reAttempt_btn = 2131296701;
        public static int reportQuestionBtn = 2131296703;
        public static int searchQuestion_rv = 2131296722;
        public static int searchView = 2131296723;
        public static int search_iv = 2131296730;
        public static int select_option_tv = 2131296736;
        public static int settings = 2131296739;
        public static int share_ll = 2131296740;
        public static int solution_ll = 2131296755;
        public static int solution_rv = 2131296756;
        public static int solution_tv = 2131296757;
        public static int test = 2131296797;
        public static int test_rv = 2131296798;
        public static int textView = 2131296806;
        public static int time_tv = 2131296817;
        public static int title_tv = 2131296821;
        public static int total_marks_tv = 2131296825;
        public static int total_questions_tv = 2131296826;
        public static int unanswered_tv = 2131296839;
        public static int update_btn = 2131296844;
        public static int view = 2131296847;
        public static int viewSolution_btn = 2131296848;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_edit_question = 2131492892;
        public static int activity_home = 2131492893;
        public static int activity_play_test = 2131492894;
        public static int activity_quiz = 2131492895;
        public static int activity_search = 2131492896;
        public static int activity_splash = 2131492897;
        public static int activity_test_result = 2131492898;
        public static int bottom_sheet_about = 2131492900;
        public static int fragment_category = 2131492920;
        public static int fragment_settings = 2131492921;
        public static int fragment_test = 2131492922;
        public static int item_category = 2131492925;
        public static int item_custom_ad_view = 2131492926;
        public static int item_home_category_rv = 2131492927;
        public static int item_search_question_rv = 2131492928;
        public static int item_solution_list = 2131492929;
        public static int item_test_rv = 2131492930;
        public static int loading_dialog = 2131492931;
        public static int update_dialog = 2131493003;

        private layout() {
        }
    }

    public static final class color {
        public static int black = 2131099681;
        public static int bottom_nav_icon_color_selector = 2131099682;
        public static int colorAccent = 2131099701;
        public static int green = 2131099759;
        public static int grey = 2131099760;
        public static int lightgrey = 2131099763;
        public static int orange = 2131100421;
        public static int purple_200 = 2131100430;
        public static int purple_500 = 2131100431;
        public static int purple_700 = 2131100432;
        public static int red = 2131100433;
        public static int teal_200 = 2131100446;
        public static int teal_700 = 2131100447;
        public static int text_color = 2131100448;
        public static int white = 2131100451;

        private color() {
        }
    }

    public static final class drawable {
        public static int border_bg = 2131230844;
        public static int category_bg = 2131230853;
        public static int google_play = 2131230878;
        public static int green_bg = 2131230881;
        public static int gyan_app_icon = 2131230882;
        public static int gyan_logo = 2131230883;
        public static int ic_add = 2131230884;
        public static int ic_arrow_drop_down = 2131230886;
        public static int ic_arrow_right = 2131230887;
        public static int ic_baseline_keyboard_arrow_left_24 = 2131230888;
        public static int ic_baseline_navigate_next_24 = 2131230889;
        public static int ic_copy = 2131230898;
        public static int ic_delete = 2131230899;
        public static int ic_edit = 2131230900;
        public static int ic_home = 2131230901;
        public static int ic_info = 2131230902;
        public static int ic_launcher_background = 2131230904;
        public static int ic_launcher_foreground = 2131230905;
        public static int ic_profile = 2131230913;
        public static int ic_report = 2131230914;
        public static int ic_round_settings = 2131230915;
        public static int ic_round_star_24 = 2131230916;
        public static int ic_search = 2131230917;
        public static int ic_share = 2131230919;
        public static int ic_test = 2131230920;
        public static int ic_whatsapp = 2131230921;
        public static int notification_icon = 2131230989;
        public static int privacy_policy_24 = 2131230996;
        public static int red_bg = 2131230997;
        public static int spinner_background = 2131230998;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131689472;
        public static int ic_launcher_round = 2131689473;

        private mipmap() {
        }
    }

    public static final class string {
        public static int aboutApp = 2131886107;
        public static int app_name = 2131886109;
        public static int default_web_client_id = 2131886147;
        public static int firebase_database_url = 2131886157;
        public static int gcm_defaultSenderId = 2131886158;
        public static int google_api_key = 2131886159;
        public static int google_app_id = 2131886160;
        public static int google_crash_reporting_api_key = 2131886161;
        public static int google_storage_bucket = 2131886162;
        public static int hello_blank_fragment = 2131886163;
        public static int project_id = 2131886282;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_QuizApp = 2131952251;
        public static int animation = 2131952750;

        private style() {
        }
    }

    public static final class array {
        public static int category_array = 2130903040;
        public static int category_list = 2130903041;

        private array() {
        }
    }

    public static final class menu {
        public static int bottom_navigation_menu = 2131623936;

        private menu() {
        }
    }
}
