package cn.draravik.app;

public final class R {
    public static final class anim {
        public static final int popup_in=0x7f040000;
        public static final int popup_out=0x7f040001;
        public static final int umeng_fb_audio_play_anim=0x7f040002;
        public static final int umeng_fb_dialog_enter_anim=0x7f040003;
        public static final int umeng_fb_dialog_exit_anim=0x7f040004;
    }
    public static final class array {
        public static final int share_content=0x7f080000;
        public static final int umeng_fb_contact_key_array=0x7f080002;
        public static final int umeng_fb_contact_type_array=0x7f080001;
        public static final int umeng_fb_tabs_title=0x7f080003;
    }
    public static final class attr {
    }
    public static final class color {
        /** 主页面背景，通用，按钮
         */
        public static final int activity_bg=0x7f050000;
        /** 登录，按钮字体颜色
         */
        public static final int login_btn_font_color=0x7f050001;
        public static final int white=0x7f050002;
        public static final int black=0x7f050003;
        public static final int red=0x7f050004;
        public static final int page_bg=0x7f050005;
        public static final int title_bg=0x7f050006;
        /** 登录页背景
         */
        public static final int login_bg_color=0x7f050007;
        /** 通用，字色
         */
        public static final int font_color=0x7f050008;
        /** 对话框字色
         */
        public static final int dialog_font_color=0x7f050009;
        public static final int list_driver_color=0x7f05000a;
        public static final int list_btn_font_color=0x7f05000b;
        public static final int textview_driver_color=0x7f05000c;
        public static final int title_font_color=0x7f05000d;
        public static final int dialog_hint=0x7f05000e;
        public static final int dialog_driver_color=0x7f05000f;
        public static final int edit_bg=0x7f050010;
        public static final int setting_font_color=0x7f050011;
        public static final int mall_pro_bg=0x7f050012;
        public static final int com_sina_weibo_sdk_blue=0x7f050013;
        public static final int com_sina_weibo_sdk_loginview_text_color=0x7f050014;
        public static final int tb_munion_item_force=0x7f050015;
        public static final int umeng_fb_lightblue=0x7f050016;
        public static final int umeng_fb_gray=0x7f050017;
        public static final int umeng_fb_line=0x7f050018;
        public static final int umeng_fb_secondary_text_light=0x7f050019;
        public static final int umeng_fb_white=0x7f05001a;
    }
    public static final class dimen {

        public static final int dialog_padding=0x7f060000;

        /** 对话框内容项，间距
         */
        public static final int dialog_content_padding=0x7f060001;

        /** 具体内容项，间距
         */
        public static final int activity_content_padding=0x7f060002;

        /** 标题栏，高度
         */
        public static final int title_height=0x7f060003;

        /** 标题栏，间距
         */
        public static final int title_padding=0x7f060004;

        /** 列表项，间距
         */
        public static final int list_padding=0x7f060005;

        /** 通用，文字字号
         */
        public static final int toast_font_size=0x7f060006;

        /** 标题栏，文字字号
         */
        public static final int title_font_size=0x7f060007;

        /** 风格，课程字号
         */
        public static final int subjects_font_size=0x7f060009;

        /** 课程主页，笔记个数
         */
        public static final int notes_font_size=0x7f060008;

        public static final int nums_font_size=0x7f06000b;
        public static final int name_font_size=0x7f06000a;
        public static final int button_font_size=0x7f06000c;
        public static final int dialog_font_size=0x7f06000d;
        public static final int dialog_message_font_size=0x7f06000e;
        public static final int list_title_font_size=0x7f06000f;
        public static final int list_btn_font_size=0x7f060010;
        public static final int setting_font_size=0x7f060011;

        /** Default screen margins, per the Android Design guidelines.
        */

        public static final int activity_horizontal_margin=0x7f060012;
        public static final int com_sina_weibo_sdk_loginview_text_size=0x7f060013;
        public static final int com_sina_weibo_sdk_loginview_padding=0x7f060014;
        public static final int com_sina_weibo_sdk_loginview_padding_left=0x7f060015;
        public static final int com_sina_weibo_sdk_loginview_padding_right=0x7f060016;
        public static final int com_sina_weibo_sdk_loginview_padding_top=0x7f060017;
        public static final int com_sina_weibo_sdk_loginview_padding_bottom=0x7f060018;
        public static final int com_sina_weibo_sdk_loginview_compound_drawable_padding=0x7f060019;
        public static final int umeng_fb_item_height=0x7f06001a;
        public static final int umeng_fb_item_content_size=0x7f06001b;
        public static final int umeng_fb_item_time_size=0x7f06001c;
        public static final int umeng_fb_item_line_height=0x7f06001d;
        public static final int umeng_fb_spinner_padding_left=0x7f06001e;
    }
    public static final class drawable {

        /** 课程主页，练习按钮背景
         */
        public static final int main_subjects_btn_bg=0x7f02003a;
        public static final int main_subjects_btn_bg_n=0x7f02003b;
        public static final int main_subjects_btn_bg_p=0x7f02003c;
        public static final int item_bg=0x7f02002e;
        public static final int back=0x7f020001;
        public static final int next=0x7f020040;
        public static final int back_n=0x7f020002;
        public static final int back_p=0x7f020003;
        public static final int rb_button=0x7f020049;
        public static final int rb_n=0x7f02004a;
        public static final int rb_p=0x7f02004b;
        public static final int check_off=0x7f020005;
        public static final int btn_bg=0x7f020004;
        public static final int num_bg=0x7f020041;
        public static final int radio_difficulty=0x7f020048;

        /** 登录、注册页面，按钮背景
         */
        public static final int login_btn_bg=0x7f020030;
        public static final int minus=0x7f02003f;
        public static final int plus=0x7f020042;
        public static final int shrink=0x7f020052;
        public static final int title_bg=0x7f020063;
        public static final int difficulty_c=0x7f020010;
        public static final int difficulty_n=0x7f020011;

        /** 首页，设置按钮背景
         */
        public static final int setting_bg=0x7f02004e;
        public static final int setting_n=0x7f02004f;
        public static final int setting_p=0x7f020050;
        public static final int main_sign_btn_bg=0x7f020039;

        /** 签到，签到背景
         */
        public static final int sign_n=0x7f020057;
        /** 签到 按钮（白发光框）状态1，未选中；2，选中
         */
        public static final int sign_btn_bg_n=0x7f020053;
        public static final int sign_btn_bg_p=0x7f020054;
        /** 签到，提示框背景
         */
        public static final int sign_toast_bg=0x7f020058;
        public static final int sign_check=0x7f020056;
        public static final int check_on=0x7f020006;

        /** 购买页，购买项背景，商城背景
         */
        public static final int mall_item_bg=0x7f02003e;
        public static final int product=0x7f020043;
        public static final int red_packet=0x7f02004c;
        public static final int send_integral=0x7f02004d;
        public static final int settings=0x7f020051;
        public static final int help=0x7f02001e;
        public static final int fen=0x7f02001d;
        public static final int dialog_bg=0x7f02000e;
        /** 开始联系，按钮背景
         */
        public static final int start_exercise=0x7f02005c;

        /** 课程主页，成就按钮背景
         */
        public static final int main_notes_btn_bg=0x7f020036;
        public static final int main_notes_btn_bg_n=0x7f020037;
        public static final int main_notes_btn_bg_p=0x7f020038;
        /** 首页，商城按钮状态1，未选中；2，选中
         */
        public static final int store_in=0x7f02005e;
        public static final int store_n=0x7f02005f;
        public static final int store_p=0x7f020060;

        /** x签到顶部（选中状态）
         */
        public static final int sign_c=0x7f020055;
        public static final int wrong=0x7f02008b;
        public static final int confirm=0x7f02000d;
        public static final int exchange=0x7f020012;
        public static final int push_check=0x7f020044;
        public static final int store=0x7f02005d;
        public static final int exercise_indicator=0x7f020013;
        public static final int login_logo=0x7f020031;
        public static final int login_text=0x7f020033;
        public static final int login_qq=0x7f020032;
        public static final int login_weibo=0x7f020034;
        public static final int login_weixin=0x7f020035;
        public static final int weibo_share_img=0x7f020089;
        public static final int qq=0x7f020046;
        public static final int qzone=0x7f020047;
        public static final int weibo=0x7f020088;
        public static final int weixin=0x7f02008a;
        public static final int pyquan=0x7f020045;
        public static final int dialog_white_bg=0x7f02000f;
        public static final int zjf=0x7f02008c;
        public static final int ic_launcher=0x7f02002d;
        public static final int list_item_foucs_color=0x7f02008d;
        public static final int list_item_none_color=0x7f02008e;
        public static final int list_item_bg=0x7f02002f;
        public static final int skyblue_platform_list_item=0x7f020059;
        public static final int skyblue_platform_list_item_selected=0x7f02005a;
        public static final int skyblue_platform_list_selector=0x7f02005b;
        public static final int tb_munion_item_selector=0x7f020062;

        /** mall_btn 立即购买，加入购物车按钮背景
         */
        public static final int mall_btn=0x7f02003d;
        public static final int ic_com_sina_weibo_sdk_button_blue_focused=0x7f02001f;
        public static final int ic_com_sina_weibo_sdk_button_blue_normal=0x7f020020;
        public static final int ic_com_sina_weibo_sdk_button_blue_pressed=0x7f020021;
        public static final int ic_com_sina_weibo_sdk_button_grey_focused=0x7f020022;
        public static final int ic_com_sina_weibo_sdk_button_grey_normal=0x7f020023;
        public static final int ic_com_sina_weibo_sdk_button_grey_pressed=0x7f020024;
        public static final int ic_com_sina_weibo_sdk_login_button_with_frame_logo_focused=0x7f020025;
        public static final int ic_com_sina_weibo_sdk_login_button_with_frame_logo_normal=0x7f020026;
        public static final int ic_com_sina_weibo_sdk_login_button_with_frame_logo_pressed=0x7f020027;
        public static final int ic_com_sina_weibo_sdk_login_with_account_text_focused=0x7f020028;
        public static final int ic_com_sina_weibo_sdk_login_with_account_text_normal=0x7f020029;
        public static final int ic_com_sina_weibo_sdk_login_with_account_text_pressed=0x7f02002a;
        public static final int com_sina_weibo_sdk_button_blue=0x7f020008;
        public static final int com_sina_weibo_sdk_button_grey=0x7f020009;
        public static final int com_sina_weibo_sdk_login_button_with_frame_logo=0x7f02000b;
        public static final int ic_com_sina_weibo_sdk_login_with_text=0x7f02002b;
        public static final int com_sina_weibo_sdk_login_button_with_account_text=0x7f02000a;
        public static final int com_sina_weibo_sdk_login_button_with_original_logo=0x7f02000c;
        public static final int ic_com_sina_weibo_sdk_logo=0x7f02002c;
        public static final int tb_munion_icon=0x7f020061;
        public static final int umeng_common_gradient_green=0x7f020064;
        public static final int umeng_common_gradient_orange=0x7f020065;
        public static final int umeng_common_gradient_red=0x7f020066;
        /** um会话部分背景色
         */
        public static final int umeng_fb_round_white_bg=0x7f020072;
        public static final int umeng_fb_action_replay=0x7f020067;
        public static final int umeng_fb_arrow_right=0x7f020068;
        public static final int umeng_fb_audio_dialog_cancel=0x7f020069;
        public static final int umeng_fb_audio_dialog_content=0x7f02006a;
        public static final int umeng_fb_audio_play_01=0x7f02006b;
        public static final int umeng_fb_audio_play_02=0x7f02006c;
        public static final int umeng_fb_audio_play_03=0x7f02006d;
        public static final int umeng_fb_audio_play_bg=0x7f02006e;
        public static final int umeng_fb_keyboard=0x7f02006f;
        public static final int umeng_fb_plus=0x7f020070;
        public static final int umeng_fb_record=0x7f020071;
        public static final int umeng_update_btn_check_off_focused_holo_light=0x7f020073;
        public static final int umeng_update_btn_check_off_holo_light=0x7f020074;
        public static final int umeng_update_btn_check_off_pressed_holo_light=0x7f020075;
        public static final int umeng_update_btn_check_on_focused_holo_light=0x7f020076;
        public static final int umeng_update_btn_check_on_holo_light=0x7f020077;
        public static final int umeng_update_btn_check_on_pressed_holo_light=0x7f020078;
        public static final int umeng_update_button_cancel_bg_focused=0x7f020079;
        public static final int umeng_update_button_cancel_bg_normal=0x7f02007a;
        public static final int umeng_update_button_cancel_bg_selector=0x7f02007b;
        public static final int umeng_update_button_cancel_bg_tap=0x7f02007c;
        public static final int umeng_update_button_check_selector=0x7f02007d;
        public static final int umeng_update_button_close_bg_selector=0x7f02007e;
        public static final int umeng_update_button_ok_bg_focused=0x7f02007f;
        public static final int umeng_update_button_ok_bg_normal=0x7f020080;
        public static final int umeng_update_button_ok_bg_selector=0x7f020081;
        public static final int umeng_update_button_ok_bg_tap=0x7f020082;
        public static final int umeng_update_close_bg_normal=0x7f020083;
        public static final int umeng_update_close_bg_tap=0x7f020084;
        public static final int umeng_update_dialog_bg=0x7f020085;
        public static final int umeng_update_title_bg=0x7f020086;
        public static final int umeng_update_wifi_disable=0x7f020087;
        public static final int fb_default_dev_portrait=0x7f020014;
        public static final int fb_default_user_portrait=0x7f020015;
        public static final int fb_dev_reply_bg=0x7f020016;
        public static final int fb_input_bg=0x7f020017;
        public static final int fb_msg_tip=0x7f020018;
        public static final int fb_send_btn_bg=0x7f020019;
        public static final int fb_send_btn_pressed=0x7f02001a;
        public static final int fb_send_btn_unpressed=0x7f02001b;
        public static final int fb_user_reply_bg=0x7f02001c;
        public static final int arrow=0x7f020000;
        public static final int classic_platform_corners_bg=0x7f020007;
    }
    public static final class id {
        public static final int ll_1=0x7f0a0014;
        public static final int btn_weixin=0x7f0a000f;
        public static final int btn_weibo=0x7f0a0010;
        public static final int btn_qq=0x7f0a0011;
        public static final int parent=0x7f0a0012;
        public static final int notes=0x7f0a0013;
        public static final int ll_2=0x7f0a0016;
        public static final int btn_jyzl=0x7f0a0015;
        public static final int ll_3=0x7f0a0018;
        public static final int btn_tfjq=0x7f0a0019;
        public static final int ll_4=0x7f0a001a;
        public static final int btn_exercise=0x7f0a001b;
        public static final int cb_sign_status=0x7f0a001c;
        public static final int cb_sign=0x7f0a001d;
        public static final int btn_ckbs=0x7f0a0017;
        public static final int gv_subjects=0x7f0a0041;
        public static final int rg_exam_difficulty=0x7f0a0038;
        public static final int btn_1=0x7f0a0036;
        public static final int btn_2=0x7f0a0037;
        public static final int rg_question_type=0x7f0a0039;
        public static final int btn_confirm=0x7f0a0030;
        public static final int btn_subject=0x7f0a001e;
        public static final int gv_products=0x7f0a001f;
        public static final int tv_make_quick_points=0x7f0a0020;
        public static final int et_input_qq=0x7f0a0000;
        public static final int tv_username=0x7f0a0021;
        public static final int tv_integral=0x7f0a0022;
        public static final int btn_exit_login=0x7f0a002c;
        public static final int tv_update_psd=0x7f0a0024;
        public static final int cb_push=0x7f0a0025;
        public static final int tv_online_feedback=0x7f0a0026;
        public static final int rl_notice=0x7f0a0027;
        public static final int rl_shared=0x7f0a002a;
        public static final int btn_cancel=0x7f0a0050;
        public static final int rl_check_version=0x7f0a002b;
        public static final int tv_hint=0x7f0a0035;
        public static final int et_input_old_password=0x7f0a002d;
        public static final int et_input_new_password=0x7f0a002e;
        public static final int et_input_new_password1=0x7f0a002f;
        public static final int iv_left=0x7f0a0032;
        public static final int tv_title=0x7f0a0031;
        public static final int iv_right=0x7f0a0033;
        public static final int tv_name=0x7f0a0034;
        public static final int iv_question_num_minus=0x7f0a003a;
        public static final int et_question_num=0x7f0a003b;
        public static final int iv_question_num_plus=0x7f0a003c;
        public static final int tv_message=0x7f0a003d;
        public static final int btn_share=0x7f0a0040;
        public static final int pb=0x7f0a003e;
        public static final int gv_shareds=0x7f0a004f;
        public static final int tv_share_content=0x7f0a003f;
        public static final int tv_num=0x7f0a0044;
        public static final int iv_exercise=0x7f0a0043;
        public static final int tv_keypoint=0x7f0a0045;
        public static final int btn_setting=0x7f0a0042;
        public static final int iv_help=0x7f0a0005;
        public static final int btn_exchange=0x7f0a0002;
        public static final int tv_exchange_hint=0x7f0a0001;
        public static final int iv_back=0x7f0a0003;
        public static final int iv_wrong=0x7f0a0004;
        public static final int tv_title_r=0x7f0a0046;
        public static final int rb_wen=0x7f0a004b;
        public static final int rb_li=0x7f0a004c;
        public static final int rb_no=0x7f0a004d;
        public static final int rg_subjects=0x7f0a004a;
        public static final int btn_ok=0x7f0a004e;
        public static final int btn_left=0x7f0a0047;
        public static final int btn_right=0x7f0a0048;
        public static final int iv_icon=0x7f0a0051;
        public static final int toast_content=0x7f0a0052;
        public static final int tv_product_name=0x7f0a0053;
        public static final int tv_product_price=0x7f0a0054;
        public static final int btn_product=0x7f0a0055;
        public static final int tv_subject_name=0x7f0a0056;
        public static final int ad_image=0x7f0a0057;
        public static final int promoter_frame=0x7f0a0058;
        public static final int progress_frame=0x7f0a0059;
        public static final int status_msg=0x7f0a005a;
        public static final int loading=0x7f0a005b;
        public static final int umeng_common_icon_view=0x7f0a005c;
        public static final int umeng_common_notification_controller=0x7f0a005d;
        public static final int umeng_common_notification=0x7f0a0060;
        public static final int umeng_common_rich_notification_continue=0x7f0a005e;
        public static final int umeng_common_rich_notification_cancel=0x7f0a005f;
        public static final int umeng_common_title=0x7f0a0061;
        public static final int umeng_common_progress_text=0x7f0a0062;
        public static final int umeng_common_progress_bar=0x7f0a0063;
        public static final int umeng_fb_container=0x7f0a0064;
        public static final int umeng_fb_help_tabs=0x7f0a0065;
        public static final int umeng_fb_help_pager=0x7f0a0066;
        public static final int umeng_fb_audio_dialog_layout=0x7f0a0067;
        public static final int umeng_fb_audio_dialog_count_down_tv=0x7f0a0068;
        public static final int umeng_fb_audio_dialog_count_tv=0x7f0a0069;
        public static final int umeng_fb_audio_dialog_count_down_tag_tv=0x7f0a006a;
        public static final int umeng_fb_contact_title=0x7f0a006b;
        public static final int umeng_fb_action_collapse=0x7f0a006c;
        public static final int umeng_fb_spinnerTarget=0x7f0a006d;
        public static final int umeng_fb_swipe_container=0x7f0a006f;
        public static final int umeng_fb_reply_list=0x7f0a0070;
        public static final int umeng_fb_question=0x7f0a0071;
        public static final int umeng_fb_image_detail_imageview=0x7f0a0072;
        public static final int umeng_fb_reply_item_view_tag=0x7f0a0073;
        public static final int umeng_fb_reply_item_view_line=0x7f0a0074;
        public static final int umeng_fb_send_layout=0x7f0a006e;
        public static final int umeng_fb_contact_spinner=0x7f0a0075;
        public static final int umeng_fb_send_btn=0x7f0a0076;
        public static final int umeng_fb_send_content=0x7f0a0077;
        public static final int umeng_fb_input_layout=0x7f0a0078;
        public static final int fb_reply_item_view_tag=0x7f0a0079;
        public static final int fb_reply_item_view_line=0x7f0a007a;
        public static final int umeng_fb_keyboard_tag_btn=0x7f0a007b;
        public static final int umeng_fb_record_btn=0x7f0a007c;
        public static final int umeng_fb_reply_content=0x7f0a007d;
        public static final int umeng_fb_reply_date=0x7f0a007e;
        public static final int umeng_fb_resend=0x7f0a007f;
        public static final int umeng_fb_reply_content_layout=0x7f0a0080;
        public static final int umeng_fb_reply_audio_layout=0x7f0a0081;
        public static final int umeng_fb_reply_audio_play_anim=0x7f0a0082;
        public static final int umeng_fb_reply_audio_duration=0x7f0a0083;
        public static final int umeng_fb_reply_image=0x7f0a0084;
        public static final int umeng_fb_welcome_info=0x7f0a0085;
        public static final int umeng_update_frame=0x7f0a0086;
        public static final int umeng_update_wifi_indicator=0x7f0a0087;
        public static final int umeng_update_id_close=0x7f0a0088;
        public static final int umeng_update_content=0x7f0a0089;
        public static final int umeng_update_id_check=0x7f0a008a;
        public static final int umeng_update_id_ok=0x7f0a008b;
        public static final int umeng_update_id_cancel=0x7f0a008c;
        public static final int umeng_update_id_ignore=0x7f0a008d;
        public static final int wv_content=0x7f0a000e;
        public static final int rl=0x7f0a000c;
        public static final int pop_layout=0x7f0a0049;
        public static final int item_detail_container=0x7f0a0009;
        public static final int item_list=0x7f0a000a;
        public static final int elv_exercises=0x7f0a0006;
        public static final int wv_integral_strategy=0x7f0a0008;
        public static final int container=0x7f0a0007;
        public static final int lv_jyzl=0x7f0a000b;
        public static final int title=0x7f0a000d;
        public static final int tv_notice_news=0x7f0a0028;
        public static final int tv_wenli=0x7f0a0023;
        public static final int tv_draravik_poll=0x7f0a0029;
    }
    public static final class layout {
        public static final int exercise_group_item=0x7f030017;
        public static final int exercise_child_item=0x7f030016;
        public static final int activity_main=0x7f03000b;
        public static final int sign_toast=0x7f03001d;
        public static final int activity_item_twopane=0x7f030007;
        public static final int activity_item_detail=0x7f030005;
        public static final int activity_item_list=0x7f030006;
        public static final int subject_item=0x7f03001f;
        public static final int dialog_subjects=0x7f030015;
        public static final int jyzl_item=0x7f030018;
        public static final int store_item=0x7f03001e;
        public static final int dialog_exercise_help=0x7f030012;
        public static final int dialog_exercise_exam_setting=0x7f030011;
        public static final int popup_window_share=0x7f03001b;
        public static final int share_item=0x7f03001c;
        public static final int popup_window_select_subject=0x7f03001a;
        public static final int dialog_signin_share=0x7f030014;
        public static final int activity_login=0x7f03000a;
        public static final int activity_update_password=0x7f03000e;
        public static final int activity_exercise=0x7f030002;
        public static final int activity_feedback=0x7f030003;
        public static final int activity_confirm_exchange=0x7f030001;
        public static final int common_title=0x7f03000f;
        public static final int activity_jyzl=0x7f030008;
        public static final int activity_jyzl_details=0x7f030009;
        public static final int activity_integral_strategy=0x7f030004;
        public static final int dialog_exchange=0x7f030010;
        public static final int main_title=0x7f030019;
        public static final int activity_setting=0x7f03000d;
        public static final int dialog_progress=0x7f030013;
        public static final int activity_mall=0x7f03000c;
        public static final int tb_munion_aditem=0x7f030020;
        public static final int tb_munion_adview=0x7f030021;
        public static final int activity_about=0x7f030000;
        public static final int umeng_common_download_notification=0x7f030022;
        public static final int umeng_fb_activity_conversation=0x7f030023;
        public static final int umeng_fb_activity_help=0x7f030024;
        public static final int umeng_fb_audio_dialog=0x7f030025;
        public static final int umeng_fb_contact=0x7f030026;
        public static final int umeng_fb_contact_spinner=0x7f030027;
        public static final int umeng_fb_fragment=0x7f030028;
        public static final int umeng_fb_fragment_question=0x7f030029;
        public static final int umeng_fb_image_dialog=0x7f03002a;
        public static final int umeng_fb_input_contact=0x7f03002b;
        public static final int umeng_fb_input_conversation=0x7f03002c;
        public static final int umeng_fb_input_conversation_audio=0x7f03002d;
        public static final int umeng_fb_reply_item=0x7f03002e;
        public static final int umeng_fb_reply_item_audio=0x7f03002f;
        public static final int umeng_fb_reply_item_image=0x7f030030;
        public static final int umeng_fb_reply_item_text=0x7f030031;
        public static final int umeng_fb_welcome_item=0x7f030032;
        public static final int umeng_update_dialog=0x7f030033;
    }
    public static final class string {
        public static final int settings=0x7f070005;
        public static final int app_name=0x7f070003;
        public static final int i_know=0x7f070004;
        public static final int exercise=0x7f07000a;
        public static final int com_sina_weibo_sdk_login=0x7f070001;
        public static final int com_sina_weibo_sdk_logout=0x7f070002;
        public static final int com_sina_weibo_sdk_login_with_weibo_account=0x7f070000;
        public static final int jyzl=0x7f070006;
        public static final int ckbs=0x7f070007;
        public static final int tfjq=0x7f070008;
        public static final int cygs=0x7f070009;
        public static final int sign=0x7f07000b;
        public static final int to_exercise=0x7f07000c;
        public static final int make_quick_points=0x7f07000d;
        public static final int sign_toast=0x7f07000e;
        public static final int share=0x7f07000f;
        public static final int input_old_pwd=0x7f070010;
        public static final int input_new_pwd=0x7f070011;
        public static final int confirm_new_pwd=0x7f070012;
        public static final int confirm=0x7f070013;
        public static final int exchange_fen_dialog=0x7f070014;
        public static final int exchange_shengyu_fen_dialog=0x7f070015;
        public static final int exchange_fen_dialog_hint=0x7f070016;
        public static final int exchange=0x7f070017;
        public static final int input_your_qq=0x7f070018;
        public static final int login_wechat=0x7f070019;
        public static final int login_weibo=0x7f07001a;
        public static final int login_qq=0x7f07001b;
        public static final int exam_setting=0x7f07001c;
        public static final int exam_difficulty=0x7f07001d;
        public static final int question_num=0x7f07001f;
        public static final int question_type=0x7f07001e;
        public static final int difficulty_1=0x7f070020;
        public static final int difficulty_2=0x7f070021;
        public static final int difficulty_3=0x7f070022;
        public static final int question_type_1=0x7f070023;
        public static final int question_type_2=0x7f070024;
        public static final int question_type_3=0x7f070025;
        public static final int feedback_title=0x7f070027;
        public static final int fb_fragment_activity=0x7f070028;
        public static final int action_new_conversation=0x7f070026;
        public static final int sdk_fb_activity=0x7f070029;
        public static final int multi_conversation_activity=0x7f07002a;
        public static final int about=0x7f07002d;
        public static final int title_item_list=0x7f07002b;
        public static final int fb_help_activity=0x7f07002c;
        public static final int tb_munion_tip_download_prefix=0x7f07002e;
        public static final int umeng_common_action_info_exist=0x7f07002f;
        public static final int umeng_common_info_interrupt=0x7f070030;
        public static final int umeng_common_action_pause=0x7f070031;
        public static final int umeng_common_action_continue=0x7f070032;
        public static final int umeng_common_action_cancel=0x7f070033;
        public static final int umeng_common_download_notification_prefix=0x7f070034;
        public static final int umeng_common_pause_notification_prefix=0x7f070035;
        public static final int umeng_common_start_download_notification=0x7f070036;
        public static final int umeng_common_start_patch_notification=0x7f070037;
        public static final int umeng_common_network_break_alert=0x7f070038;
        public static final int umeng_common_download_failed=0x7f070039;
        public static final int umeng_common_download_finish=0x7f07003a;
        public static final int umeng_common_patch_finish=0x7f07003b;
        public static final int umeng_common_silent_download_finish=0x7f07003c;
        public static final int umeng_common_icon=0x7f07003d;
        public static final int umeng_fb_contact_info_hint=0x7f07003e;
        public static final int umeng_fb_back=0x7f07003f;
        public static final int umeng_fb_title=0x7f070040;
        public static final int umeng_fb_write_contact_title=0x7f070041;
        public static final int umeng_fb_change_contact_title=0x7f070042;
        public static final int umeng_fb_contact_info=0x7f070043;
        public static final int umeng_fb_send=0x7f070044;
        public static final int umeng_fb_reply_content_default=0x7f070045;
        public static final int umeng_fb_notification_ticker_text=0x7f070046;
        public static final int umeng_fb_notification_content_formatter_single_msg=0x7f070047;
        public static final int umeng_fb_notification_content_formatter_multiple_msg=0x7f070048;
        public static final int umeng_fb_feedback=0x7f070049;
        public static final int umeng_fb_contact_save=0x7f07004a;
        public static final int umeng_fb_time_right_now=0x7f07004b;
        public static final int umeng_fb_time_minutes_ago=0x7f07004c;
        public static final int umeng_fb_time_this_year_format=0x7f07004d;
        public static final int umeng_fb_time_pre_year_format=0x7f07004e;
        public static final int umeng_fb_contact_qq=0x7f07004f;
        public static final int umeng_fb_contact_email=0x7f070050;
        public static final int umeng_fb_contact_phone=0x7f070051;
        public static final int umeng_fb_contact_other=0x7f070052;
        public static final int umeng_fb_send_fail=0x7f070053;
        public static final int umeng_fb_sending=0x7f070054;
        public static final int umeng_fb_contact_key_qq=0x7f070055;
        public static final int umeng_fb_contact_key_email=0x7f070056;
        public static final int umeng_fb_contact_key_phone=0x7f070057;
        public static final int umeng_fb_contact_key_other=0x7f070058;
        public static final int umeng_fb_press_speech=0x7f070059;
        public static final int umeng_fb_release_send=0x7f07005a;
        public static final int umeng_fb_release_cancel=0x7f07005b;
        public static final int umeng_fb_slide_up_cancel=0x7f07005c;
        public static final int umeng_fb_record_time_short=0x7f07005d;
        public static final int umeng_fb_count_down=0x7f07005e;
        public static final int umeng_fb_record_fail=0x7f07005f;
        public static final int umeng_fb_no_record_permission=0x7f070060;
        public static final int umeng_fb_please_select_picture=0x7f070061;
        public static final int UMBreak_Network=0x7f070062;
        public static final int UMUpdateTitle=0x7f070063;
        public static final int UMNewVersion=0x7f070064;
        public static final int UMUpdateContent=0x7f070065;
        public static final int UMUpdateSize=0x7f070066;
        public static final int UMTargetSize=0x7f070067;
        public static final int UMGprsCondition=0x7f070068;
        public static final int UMUpdateNow=0x7f070069;
        public static final int UMAppUpdate=0x7f07006a;
        public static final int UMNotNow=0x7f07006b;
        public static final int UMIgnore=0x7f07006c;
        public static final int UMToast_IsUpdating=0x7f07006d;
        public static final int UMDialog_InstallAPK=0x7f07006e;
        public static final int UMUpdateCheck=0x7f07006f;
    }
    public static final class style {

        /** Application theme.
        */

        public static final int AppTheme=0x7f090001;

        public static final int AppBaseTheme=0x7f090000;
        public static final int com_sina_weibo_sdk_loginview_default_style=0x7f090002;
        public static final int com_sina_weibo_sdk_loginview_silver_style=0x7f090003;
        public static final int SelectSubjectsPopupWindowAnimation=0x7f090004;
        public static final int Dialog=0x7f090005;
        public static final int umeng_fb_speech_dialog_style=0x7f090006;
        public static final int umeng_fb_image_dialog_anim=0x7f090007;
    }
}
