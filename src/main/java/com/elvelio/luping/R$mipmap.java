/*
 * Maps launcher-icon and image names to int IDs under the same 0x7f top byte as layouts, but with
 * type byte 0x0d. The low 16 bits count up from 0x0000 in byte-wise name order, one per entry.
 * Each field is a compile-time constant, so reading classes inline the number and keep it until
 * they are recompiled. The private constructor keeps the class a pure holder of constants.
 */
package com.elvelio.luping;

/**
 * Final and never instantiated, so its only use is static field access.
 */
public final class R$mipmap {
    /**
     * Because the type byte is 0x0d and layouts use 0x0c, index 0 here (0x7f0d0000) never equals
     * index 0 among layouts (0x7f0c0000).
     */
    public static final int bg_img_my = 0x7f0d0000;
    public static final int bg_vip = 0x7f0d0001;
    public static final int btn_close = 0x7f0d0002;
    public static final int btn_home_start = 0x7f0d0003;
    public static final int btn_ljkt = 0x7f0d0004;
    public static final int btn_ljxf = 0x7f0d0005;
    public static final int btn_open = 0x7f0d0006;
    public static final int btn_vip = 0x7f0d0007;
    public static final int btn_vipzx = 0x7f0d0008;
    public static final int check_icon = 0x7f0d0009;
    public static final int check_select_icon = 0x7f0d000a;
    public static final int close_bottom_dialog = 0x7f0d000b;
    public static final int complete_choose = 0x7f0d000c;
    public static final int default_avatar = 0x7f0d000d;
    public static final int dialog_select = 0x7f0d000e;
    public static final int download = 0x7f0d000f;
    public static final int first_page_bg = 0x7f0d0010;
    public static final int float_win_btn = 0x7f0d0011;
    public static final int float_win_camera_icon = 0x7f0d0012;
    public static final int float_win_menu_icon = 0x7f0d0013;
    public static final int float_win_nocamera_icon = 0x7f0d0014;
    public static final int float_win_pause_icon = 0x7f0d0015;
    public static final int float_win_screenshot_icon = 0x7f0d0016;
    public static final int float_win_start_icon = 0x7f0d0017;
    public static final int float_win_stop_icon = 0x7f0d0018;
    /**
     * Comes after float_win_stop_icon because "float_" sorts before "floati", as '_' (0x5F) is
     * lower than 'i' (0x69).
     */
    public static final int floating_window_off = 0x7f0d0019;
    public static final int floating_window_on = 0x7f0d001a;
    public static final int high_definition = 0x7f0d001b;
    public static final int ic_launcher = 0x7f0d001c;
    public static final int ic_launcher_round = 0x7f0d001d;
    public static final int ic_pause = 0x7f0d001e;
    public static final int ic_start = 0x7f0d001f;
    public static final int ic_stop = 0x7f0d0020;
    public static final int ic_voice = 0x7f0d0021;
    public static final int ic_window = 0x7f0d0022;
    /**
     * 35 entries precede it, and 35 is 0x23. It follows ic_window because "ic_" sorts before
     * "ico".
     */
    public static final int icon_check_updates = 0x7f0d0023;
    public static final int icon_choose = 0x7f0d0024;
    public static final int icon_clear_cache = 0x7f0d0025;
    public static final int icon_close = 0x7f0d0026;
    public static final int icon_cm = 0x7f0d0027;
    public static final int icon_contact_service = 0x7f0d0028;
    public static final int icon_customer_service = 0x7f0d0029;
    public static final int icon_delete = 0x7f0d002a;
    public static final int icon_empty = 0x7f0d002b;
    public static final int icon_export = 0x7f0d002c;
    public static final int icon_high_definition = 0x7f0d002d;
    public static final int icon_home_start = 0x7f0d002e;
    public static final int icon_horizontal_screen = 0x7f0d002f;
    public static final int icon_main_bg = 0x7f0d0030;
    public static final int icon_more = 0x7f0d0031;
    public static final int icon_next_page = 0x7f0d0032;
    public static final int icon_off_suspended_window = 0x7f0d0033;
    public static final int icon_on_suspended_window = 0x7f0d0034;
    public static final int icon_on_voice = 0x7f0d0035;
    public static final int icon_output = 0x7f0d0036;
    public static final int icon_set_up = 0x7f0d0037;
    public static final int icon_to_mine = 0x7f0d0038;
    public static final int icon_unchoose = 0x7f0d0039;
    public static final int icon_video_file_list = 0x7f0d003a;
    public static final int icon_vip = 0x7f0d003b;
    public static final int icon_white_down_arrow = 0x7f0d003c;
    public static final int img_customer_service_top = 0x7f0d003d;
    public static final int img_default_vatar = 0x7f0d003e;
    public static final int img_home_bg = 0x7f0d003f;
    public static final int img_vip = 0x7f0d0040;
    public static final int index_change_icon = 0x7f0d0041;
    public static final int index_screen_h_icon = 0x7f0d0042;
    public static final int index_screen_v_icon = 0x7f0d0043;
    public static final int index_start_btn = 0x7f0d0044;
    public static final int index_stop_btn = 0x7f0d0045;
    public static final int lib_update_app_close = 0x7f0d0046;
    public static final int lib_update_app_top_bg = 0x7f0d0047;
    public static final int lib_update_app_update_icon = 0x7f0d0048;
    public static final int login_bg = 0x7f0d0049;
    public static final int login_code_icon = 0x7f0d004a;
    public static final int login_phone_icon = 0x7f0d004b;
    public static final int login_sep_line = 0x7f0d004c;
    public static final int login_weixi_icon = 0x7f0d004d;
    public static final int more_clip_icon = 0x7f0d004e;
    public static final int more_del_icon = 0x7f0d004f;
    public static final int more_edit_icon = 0x7f0d0050;
    public static final int more_icon = 0x7f0d0051;
    /**
     * Sorts right after more_icon, since a name that is a prefix of another comes first, and
     * before more_share_icon because 'i' sorts before 's'.
     */
    public static final int more_icon_1 = 0x7f0d0052;
    public static final int more_share_icon = 0x7f0d0053;
    public static final int my_about_icon = 0x7f0d0054;
    public static final int my_bg = 0x7f0d0055;
    public static final int my_eliminate_icon = 0x7f0d0056;
    public static final int my_service_icon = 0x7f0d0057;
    public static final int my_set_icon = 0x7f0d0058;
    public static final int my_update_icon = 0x7f0d0059;
    public static final int my_vip_bg = 0x7f0d005a;
    public static final int my_vip_btn_bc = 0x7f0d005b;
    public static final int nav_index_cu_icon = 0x7f0d005c;
    public static final int nav_index_cu_icon2 = 0x7f0d005d;
    /**
     * Precedes nav_my_icon because, after "nav_my_", 'c' sorts before 'i'.
     */
    public static final int nav_my_cu_icon2 = 0x7f0d005e;
    public static final int nav_my_icon = 0x7f0d005f;
    public static final int nav_video_cu_icon = 0x7f0d0060;
    public static final int nav_video_icon = 0x7f0d0061;
    public static final int recording_screen = 0x7f0d0062;
    public static final int return_arrow = 0x7f0d0063;
    public static final int return_arrow_0 = 0x7f0d0064;
    public static final int return_arrow_white = 0x7f0d0065;
    public static final int right_arrow_ash = 0x7f0d0066;
    public static final int right_arrow_white = 0x7f0d0067;
    public static final int save_icon = 0x7f0d0068;
    public static final int screen_v_icon = 0x7f0d0069;
    public static final int standard_definition = 0x7f0d006a;
    public static final int standard_definition_icon = 0x7f0d006b;
    /**
     * Index 108, which is 0x6c. It follows standard_definition_icon because "stan" sorts before
     * "star".
     */
    public static final int startup_page = 0x7f0d006c;
    public static final int super_definition = 0x7f0d006d;
    public static final int super_definition_icon = 0x7f0d006e;
    public static final int tailoring_select = 0x7f0d006f;
    public static final int tailoring_unselect = 0x7f0d0070;
    public static final int upend_select = 0x7f0d0071;
    public static final int upend_unselect = 0x7f0d0072;
    public static final int variable_speed = 0x7f0d0073;
    public static final int variable_speed_select = 0x7f0d0074;
    public static final int video_clip_iocn = 0x7f0d0075;
    public static final int video_play_icon = 0x7f0d0076;
    public static final int video_time_icon = 0x7f0d0077;
    /**
     * Index 120, which is 0x78. It sits before vip_activity_icon because a prefix sorts first.
     */
    public static final int vip = 0x7f0d0078;
    public static final int vip_activity_icon = 0x7f0d0079;
    public static final int vip_ad_icon = 0x7f0d007a;
    public static final int vip_bg = 0x7f0d007b;
    public static final int vip_checklist_icon = 0x7f0d007c;
    public static final int vip_clip_icon = 0x7f0d007d;
    public static final int vip_hd_icon = 0x7f0d007e;
    public static final int vip_hs_icon = 0x7f0d007f;
    public static final int vip_infinite_icon = 0x7f0d0080;
    public static final int vip_title_line = 0x7f0d0081;
    public static final int voice_close = 0x7f0d0082;
    public static final int voice_close_icon = 0x7f0d0083;
    public static final int voice_hight = 0x7f0d0084;
    public static final int voice_little = 0x7f0d0085;
    /**
     * Last entry, at index 0x86 = 134, so the class holds 135 IDs under 0x7f0d.
     */
    public static final int voice_little_icon = 0x7f0d0086;

    /**
     * Private so that no instance can be created; callers use only the static fields.
     */
    private R$mipmap() {
    }
}
