package com.galletec.zestech.ZTTube;

public final class R {

    private R() {
    }

    public static final class color {

        private color() {
        }

        public static final int black = 2131034145;

        public static final int branding = 2131034146;

        public static final int btn_category = 2131034157;

        public static final int colorAccent = 2131034164;

        public static final int colorBgWhite40 = 2131034165;

        public static final int colorBlack = 2131034166;

        public static final int colorButton = 2131034167;

        public static final int colorButtonText = 2131034168;

        public static final int colorEditText = 2131034169;

        public static final int colorPlaceholder = 2131034170;

        public static final int colorPrimary = 2131034171;

        public static final int colorPrimaryDark = 2131034172;

        public static final int colorTextBlack = 2131034173;

        public static final int colorTextPrimary = 2131034174;

        public static final int colorTextWhite = 2131034175;

        public static final int colorWhite = 2131034176;

        public static final int divider = 2131034230;

        public static final int ic_launcher_background = 2131034237;

        public static final int moreVideoBg = 2131034669;

        public static final int overlay = 2131034728;

        public static final int overlay_light = 2131034729;

        public static final int purple_200 = 2131034738;

        public static final int purple_500 = 2131034739;

        public static final int purple_700 = 2131034740;

        public static final int search_box_border = 2131034743;

        public static final int teal_200 = 2131034754;

        public static final int teal_700 = 2131034755;

        public static final int textMuted = 2131034756;

        public static final int transparent = 2131034759;

        public static final int white = 2131034760;
    }

    public static final class dimen {

        private dimen() {
        }

        public static final int edit_text_size_sm = 2131100554;

        public static final int icon_lg = 2131100565;

        public static final int icon_md = 2131100566;

        public static final int icon_sm = 2131100567;

        public static final int icon_sm_md = 2131100568;

        public static final int icon_sm_outer = 2131100569;

        public static final int icon_xs = 2131100570;

        public static final int padding_edit_text = 2131101028;

        public static final int video_subtitle = 2131101037;

        public static final int video_thumbnail_height = 2131101038;

        public static final int video_thumbnail_width = 2131101039;

        public static final int video_title = 2131101040;
    }

    public static final class drawable {

        private drawable() {
        }

        public static final int badge = 2131165300;

        public static final int baseline_keyboard_voice_24 = 2131165301;

        public static final int baseline_picture_in_picture_alt_24 = 2131165302;

        public static final int baseline_skip_next_24 = 2131165303;

        public static final int custom_border = 2131165331;

        public static final int default_button = 2131165332;

        public static final int hqdefault = 2131165340;

        public static final int ic_baseline_arrow_right_24 = 2131165341;

        public static final int ic_baseline_cancel_24 = 2131165342;

        public static final int ic_baseline_close_24 = 2131165343;

        public static final int ic_baseline_fast_forward_24 = 2131165344;

        public static final int ic_baseline_fast_rewind_24 = 2131165345;

        public static final int ic_baseline_forward_10_24 = 2131165346;

        public static final int ic_baseline_fullscreen_24 = 2131165347;

        public static final int ic_baseline_fullscreen_exit_24 = 2131165348;

        public static final int ic_baseline_history_24 = 2131165349;

        public static final int ic_baseline_pause_24 = 2131165350;

        public static final int ic_baseline_play_arrow_24 = 2131165351;

        public static final int ic_baseline_replay_24 = 2131165352;

        public static final int ic_baseline_search_24 = 2131165353;

        public static final int ic_baseline_skip_next_24 = 2131165354;

        public static final int ic_baseline_skip_previous_24 = 2131165355;

        public static final int ic_launcher_background = 2131165358;

        public static final int ic_launcher_foreground = 2131165359;

        public static final int image_not_found = 2131165367;

        public static final int logo_zestech = 2131165368;

        public static final int menulogo = 2131165392;

        public static final int solologo = 2131165443;
    }

    public static final class id {

        private id() {
        }

        public static final int appCompatImageView = 2131230803;

        public static final int bottom_category = 2131230818;

        public static final int btn_category = 2131230828;

        public static final int btn_youtube_controller = 2131230829;

        public static final int enter_pip = 2131230912;

        public static final int gl_bottom = 2131230939;

        public static final int gl_bottom1 = 2131230940;

        public static final int gl_bottom2 = 2131230941;

        public static final int gl_bottom3 = 2131230942;

        public static final int gl_bottom4 = 2131230943;

        public static final int gl_bottom5 = 2131230944;

        public static final int gl_bottom6 = 2131230945;

        public static final int gl_bottom7 = 2131230946;

        public static final int gl_btn_pause_bottom = 2131230947;

        public static final int gl_btn_pause_end = 2131230948;

        public static final int gl_btn_pause_start = 2131230949;

        public static final int gl_btn_pause_top = 2131230950;

        public static final int gl_full_screen_end = 2131230951;

        public static final int gl_fullscreen_end = 2131230952;

        public static final int gl_fullscreen_start = 2131230953;

        public static final int gl_left = 2131230954;

        public static final int gl_left1 = 2131230955;

        public static final int gl_left2 = 2131230956;

        public static final int gl_left3 = 2131230957;

        public static final int gl_left4 = 2131230958;

        public static final int gl_left5 = 2131230959;

        public static final int gl_left6 = 2131230960;

        public static final int gl_left7 = 2131230961;

        public static final int gl_picture_in_picture_start = 2131230962;

        public static final int gl_right = 2131230963;

        public static final int gl_right1 = 2131230964;

        public static final int gl_right2 = 2131230965;

        public static final int gl_right3 = 2131230966;

        public static final int gl_right7 = 2131230967;

        public static final int gl_skip_ads_start = 2131230968;

        public static final int gl_skip_ads_top = 2131230969;

        public static final int gl_top = 2131230970;

        public static final int gl_top1 = 2131230971;

        public static final int gl_video_controller_top = 2131230972;

        public static final int gl_video_controller_top2 = 2131230973;

        public static final int gl_voice_control_start = 2131230974;

        public static final int gvEndVideoList = 2131230983;

        public static final int image_view_search = 2131230997;

        public static final int img_video_thumbnail = 2131230998;

        public static final int initilize_overlay = 2131231003;

        public static final int layout = 2131231011;

        public static final int layout_videoItem = 2131231012;

        public static final int logo_end = 2131231022;

        public static final int panel = 2131231107;

        public static final int pause_video_button = 2131231116;

        public static final int picture_in_picture_start = 2131231119;

        public static final int progressbar = 2131231126;

        public static final int rvVideoList = 2131231137;

        public static final int seachvoiceimg = 2131231148;

        public static final int searchBox = 2131231149;

        public static final int search_bar_end = 2131231152;

        public static final int search_bar_end2 = 2131231153;

        public static final int search_bar_end3 = 2131231154;

        public static final int search_bar_end4 = 2131231155;

        public static final int see_more_video_lv = 2131231164;

        public static final int side_bar_end = 2131231174;

        public static final int side_bar_end2 = 2131231175;

        public static final int side_bar_end3 = 2131231176;

        public static final int skip_advertisement = 2131231179;

        public static final int top_category = 2131231248;

        public static final int tv_createdDate = 2131231258;

        public static final int tv_search_text = 2131231259;

        public static final int tv_video_author = 2131231260;

        public static final int tv_video_title = 2131231261;

        public static final int tv_views = 2131231262;

        public static final int video_categories_rv = 2131231269;

        public static final int youtube_controller = 2131231288;

        public static final int youtube_player_view = 2131231289;
    }

    public static final class integer {

        private integer() {
        }

        public static final int orientation_horizontal = 2131296331;

        public static final int orientation_vertical = 2131296332;
    }

    public static final class layout {

        private layout() {
        }

        public static final int activity_main = 2131427356;

        public static final int grid_item = 2131427376;

        public static final int more_video_item = 2131427395;

        public static final int search_autocomplete_row = 2131427442;

        public static final int video_category_rv_item = 2131427449;

        public static final int video_rv_item = 2131427450;

        public static final int youtube_player_custom_ui = 2131427451;
    }

    public static final class mipmap {

        private mipmap() {
        }

        public static final int ic_launcher = 2131558400;

        public static final int ic_launcher_foreground = 2131558401;

        public static final int ic_launcher_round = 2131558402;
    }

    public static final class string {

        private string() {
        }

        public static final int anoun = 2131755036;

        public static final int anounAutoUpdate = 2131755037;

        public static final int app_name = 2131755038;

        public static final int askUpdate = 2131755040;

        public static final int btn_bottom = 2131755047;

        public static final int btn_cancel_exceed_video_quality_notification = 2131755048;

        public static final int btn_fullscreen_bottom = 2131755049;

        public static final int btn_fullscreen_left = 2131755050;

        public static final int btn_fullscreen_top = 2131755051;

        public static final int btn_left = 2131755052;

        public static final int btn_ok_exceed_video_quality_notification = 2131755053;

        public static final int btn_pause_bottom = 2131755054;

        public static final int btn_pause_fullscreen_bottom = 2131755055;

        public static final int btn_pause_fullscreen_left = 2131755056;

        public static final int btn_pause_fullscreen_right = 2131755057;

        public static final int btn_pause_fullscreen_top = 2131755058;

        public static final int btn_pause_left = 2131755059;

        public static final int btn_pause_right = 2131755060;

        public static final int btn_pause_top = 2131755061;

        public static final int btn_top = 2131755062;

        public static final int dataloading = 2131755086;

        public static final int default_web_client_id = 2131755088;

        public static final int exceed_video_quality_notification = 2131755091;

        public static final int firebase_database_url = 2131755098;

        public static final int gcm_defaultSenderId = 2131755099;

        public static final int google_api_key = 2131755100;

        public static final int google_app_id = 2131755101;

        public static final int google_crash_reporting_api_key = 2131755102;

        public static final int google_storage_bucket = 2131755103;

        public static final int hello_blank_fragment = 2131755104;

        public static final int inputsearch = 2131755107;

        public static final int internet_connection_failure = 2131755108;

        public static final int more_video = 2131755141;

        public static final int picture_in_picture = 2131755204;

        public static final int project_id = 2131755206;

        public static final int search_box_hint = 2131755207;

        public static final int skip_advertisement = 2131755209;

        public static final int title_announcement = 2131755213;

        public static final int title_exceed_video_quality_notification = 2131755214;

        public static final int trends = 2131755215;

        public static final int video_thumbnail = 2131755216;

        public static final int ytube_bottom = 2131755217;

        public static final int ytube_fullscreen_bottom = 2131755218;

        public static final int ytube_fullscreen_left = 2131755219;

        public static final int ytube_fullscreen_right = 2131755220;

        public static final int ytube_fullscreen_top = 2131755221;

        public static final int ytube_left = 2131755222;

        public static final int ytube_right = 2131755223;

        public static final int ytube_top = 2131755224;
    }

    public static final class style {

        private style() {
        }

        public static final int Autocomplete = 2131820551;

        public static final int SearchViewStyle = 2131820868;

        public static final int Theme_YoutubePlayer = 2131821135;
    }

    public static final class xml {

        private xml() {
        }

        public static final int network_security_config = 2131951617;

        public static final int provider_paths = 2131951618;
    }
}
