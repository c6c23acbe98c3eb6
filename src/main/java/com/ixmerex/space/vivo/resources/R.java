package com.ixmerex.space.vivo.resources;

public final class R {
    private R() {
    }

    public static final class array {
        private array() {
        }
        public static final int videoPolicy = 2130837504;
    }
    public static final class color {
        private color() {
        }
        public static final int colorAccent = 2131034151;
        public static final int colorPrimary = 2131034152;
        public static final int colorPrimaryDark = 2131034153;
        public static final int default_bg_color = 2131034154;
    }
    public static final class drawable {
        private drawable() {
        }
        public static final int app_banner = 2131165268;
        public static final int bg_detail_btn = 2131165269;
        public static final int bg_install_btn = 2131165270;
        public static final int bg_open_btn = 2131165271;
        public static final int shape_round = 2131165632;
        public static final int shape_round_top = 2131165633;
    }
    public static final class id {
        private id() {
        }
        public static final int unitySurfaceView = 2131231533;
    }
    public static final class mipmap {
        private mipmap() {
        }
        public static final int ad_logo_img = 2131427328;
        public static final int app_icon = 2131427329;
        public static final int app_icon_round = 2131427330;
        public static final int detail_bn_normal = 2131427331;
        public static final int detail_bn_pressed = 2131427332;
        public static final int ic_launcher = 2131427333;
        public static final int ic_launcher_background = 2131427334;
        public static final int ic_launcher_foreground = 2131427335;
        public static final int install_bn_normal_bg_img = 2131427336;
        public static final int install_bn_pressed_bg_img = 2131427337;
        public static final int open_bn_normal = 2131427338;
        public static final int open_bn_pressed = 2131427339;
        public static final int vivo_module_biz_ui_interstitial_detail_bn_normal = 2131427340;
        public static final int vivo_module_biz_ui_interstitial_detail_bn_pressed = 2131427341;
    }
    public static final class string {
        private string() {
        }
        public static final int app_name = 2131558439;
        public static final int game_view_content_description = 2131558440;
        public static final int load_ad = 2131558503;
        public static final int load_ad_img = 2131558504;
        public static final int load_ad_video = 2131558505;
        public static final int load_l_ad = 2131558506;
        public static final int load_p_ad = 2131558507;
        public static final int load_show_video = 2131558508;
        public static final int show_ad = 2131558510;
        public static final int show_ad_img = 2131558511;
        public static final int show_ad_video = 2131558512;
        public static final int str_banner = 2131558514;
        public static final int str_banner_new = 2131558515;
        public static final int str_config = 2131558516;
        public static final int str_exit_float = 2131558517;
        public static final int str_float_icon = 2131558518;
        public static final int str_interstitial = 2131558519;
        public static final int str_interstitial_new = 2131558520;
        public static final int str_native = 2131558521;
        public static final int str_native_express = 2131558522;
        public static final int str_reward_video = 2131558523;
        public static final int str_reward_video_new = 2131558524;
        public static final int str_splash = 2131558525;
        public static final int str_splash_new = 2131558526;
        public static final int switch_screen = 2131558527;
    }
    public static final class style {
        private style() {
        }
        public static final int AppTheme = 2131623941;
        public static final int BaseUnityTheme = 2131624097;
        public static final int FullScreen = 2131624102;
        public static final int UnityThemeSelector = 2131624224;
        public static final int UnityThemeSelector_Translucent = 2131624225;
    }
    public static final class xml {
        private xml() {
        }
        public static final int file_paths = 2131755008;
        public static final int gdt_file_path = 2131755009;
        public static final int network_security_config = 2131755012;
    }
}
