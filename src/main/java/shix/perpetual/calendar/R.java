package shix.perpetual.calendar;

public final class R {
  private R() {}

  public static final class attr {
    public static final int background_calculator=0x7f040056;

    public static final int background_clear=0x7f040057;

    public static final int background_clear_pressed=0x7f040058;

    public static final int background_edit=0x7f040059;

    public static final int background_equals=0x7f04005a;

    public static final int background_equals_pressed=0x7f04005b;

    public static final int background_number=0x7f04005c;

    public static final int background_number_pressed=0x7f04005d;

    public static final int background_operator=0x7f04005e;

    public static final int background_operator_pressed=0x7f04005f;

    public static final int background_operator_small_pressed=0x7f040060;

    public static final int hasShadow=0x7f04029d;

    public static final int icon_normal=0x7f0402bf;

    public static final int isOpened=0x7f0402d5;

    public static final int lottie_path=0x7f04036a;

    public static final int mhv_HeightDimen=0x7f0403b9;

    public static final int mhv_HeightRatio=0x7f0403ba;

    public static final int primaryColor=0x7f04043b;

    public static final int primaryColorDark=0x7f04043c;

    public static final int separatorColor=0x7f040470;

    public static final int sun_circle_color=0x7f0404c9;

    public static final int sun_circle_radius=0x7f0404ca;

    public static final int sun_font_color=0x7f0404cb;

    public static final int sun_font_size=0x7f0404cc;

    public static final int tab_name=0x7f0404ef;

    public static final int tab_selected=0x7f0404f0;

    public static final int text_normal_color=0x7f040533;

    public static final int text_selected_color=0x7f040534;

    public static final int text_size=0x7f040535;

    public static final int textcolor_calculator=0x7f040536;

    public static final int type=0x7f040586;

    private attr() {}
  }

  public static final class color {
    public static final int color_43=0x7f060035;

    public static final int color_4a=0x7f060036;

    public static final int color_4e=0x7f060037;

    public static final int color_66=0x7f060038;

    public static final int color_99=0x7f060039;

    public static final int color_9b=0x7f06003a;

    public static final int color_black=0x7f06003b;

    public static final int color_cc=0x7f06003c;

    public static final int color_cd=0x7f06003d;

    public static final int color_d2=0x7f06003e;

    public static final int color_d8=0x7f06003f;

    public static final int color_e0=0x7f060040;

    public static final int color_e8=0x7f060041;

    public static final int color_e9=0x7f060042;

    public static final int color_f4=0x7f060043;

    public static final int color_f6=0x7f060044;

    public static final int color_f8=0x7f060045;

    public static final int color_green=0x7f060046;

    public static final int color_main=0x7f060047;

    public static final int color_red=0x7f060048;

    public static final int color_white=0x7f060049;

    public static final int purple_200=0x7f060344;

    public static final int purple_500=0x7f060345;

    public static final int purple_700=0x7f060346;

    public static final int teal_200=0x7f060354;

    public static final int teal_700=0x7f060355;

    public static final int transparent=0x7f060358;

    public static final int transparent30=0x7f060359;

    private color() {}
  }

  public static final class drawable {
    public static final int background=0x7f08007c;

    public static final int bg_star_end=0x7f08007d;

    public static final int calendar_fortune_cause_bg=0x7f080087;

    public static final int calendar_fortune_felling_bg=0x7f080088;

    public static final int calendar_fortune_festival_bg=0x7f080089;

    public static final int calendar_fortune_holday_bg=0x7f08008a;

    public static final int calendar_fortune_ji_bg=0x7f08008b;

    public static final int calendar_fortune_jx_bg=0x7f08008c;

    public static final int calendar_fortune_money_bg=0x7f08008d;

    public static final int calendar_fortune_total_bg=0x7f08008e;

    public static final int calendar_fortune_yi_bg=0x7f08008f;

    public static final int choice_time_title=0x7f080090;

    public static final int choice_time_title_left=0x7f080091;

    public static final int choice_time_title_left_up=0x7f080092;

    public static final int choice_time_title_right=0x7f080093;

    public static final int choice_time_title_right_up=0x7f080094;

    public static final int color_main_16dp=0x7f080095;

    public static final int color_main_left_4dp=0x7f080096;

    public static final int color_main_right_4dp=0x7f080097;

    public static final int color_white_16dp=0x7f080098;

    public static final int color_white_16dp_main=0x7f080099;

    public static final int color_white_4dp=0x7f08009a;

    public static final int color_white_4dp_main=0x7f08009b;

    public static final int color_white_left_1dp=0x7f08009c;

    public static final int color_white_right_1dp=0x7f08009d;

    public static final int disable=0x7f0800a4;

    public static final int enable=0x7f08012d;

    public static final int green_yi_bg=0x7f08012e;

    public static final int ic_almanac=0x7f08012f;

    public static final int ic_almanac_gray=0x7f080130;

    public static final int ic_back=0x7f080132;

    public static final int ic_category_hot=0x7f080133;

    public static final int ic_category_hot2=0x7f080134;

    public static final int ic_deal_normal=0x7f080137;

    public static final int ic_deal_selected=0x7f080138;

    public static final int ic_home=0x7f080139;

    public static final int ic_home_gray=0x7f08013a;

    public static final int ic_launcher_background=0x7f08013c;

    public static final int ic_launcher_foreground=0x7f08013d;

    public static final int ic_main_add=0x7f080141;

    public static final int ic_main_normal=0x7f080142;

    public static final int ic_main_selected=0x7f080143;

    public static final int ic_mine_normal=0x7f080144;

    public static final int ic_mine_selected=0x7f080145;

    public static final int ic_msg_normal=0x7f080146;

    public static final int ic_msg_selected=0x7f080147;

    public static final int ic_my_mumber=0x7f08014c;

    public static final int ic_my_mumber_gray=0x7f08014d;

    public static final int ic_weater=0x7f08014f;

    public static final int ic_weather_gray=0x7f080150;

    public static final int indicator=0x7f080151;

    public static final int tab_bottom_bg=0x7f08019c;

    public static final int test_coloa=0x7f08019d;

    public static final int test_gray=0x7f08019e;

    private drawable() {}
  }

  public static final class id {
    public static final int Relative_top=0x7f09000e;

    public static final int all_bg=0x7f090054;

    public static final int animation_view=0x7f090059;

    public static final int btnCancel=0x7f090074;

    public static final int btnSubmit=0x7f090075;

    public static final int btn_cancel=0x7f090076;

    public static final int btn_sure=0x7f090077;

    public static final int calendarView=0x7f09007a;

    public static final int cardView=0x7f09007f;

    public static final int circle_progress=0x7f09008d;

    public static final int cl_almanac=0x7f09008e;

    public static final int cl_context=0x7f09008f;

    public static final int cl_home=0x7f090090;

    public static final int cl_member=0x7f090091;

    public static final int cl_qrcode=0x7f090092;

    public static final int cl_weather=0x7f090093;

    public static final int content=0x7f0900a1;

    public static final int day=0x7f0900b0;

    public static final int et_search=0x7f0901c2;

    public static final int express_container=0x7f0901c7;

    public static final int fl_frame=0x7f0901d4;

    public static final int fl_item=0x7f0901d5;

    public static final int gs_scrollview=0x7f0901e6;

    public static final int hour=0x7f0901ef;

    public static final int im1x=0x7f0901f5;

    public static final int im_user=0x7f0901f6;

    public static final int img_chek=0x7f0901f9;

    public static final int img_customer=0x7f0901fa;

    public static final int img_head=0x7f0901fb;

    public static final int img_head1=0x7f0901fc;

    public static final int img_head2=0x7f0901fd;

    public static final int img_head5=0x7f0901fe;

    public static final int img_right=0x7f0901ff;

    public static final int img_switch=0x7f090200;

    public static final int item_city=0x7f09020d;

    public static final int item_city_name=0x7f09020e;

    public static final int item_date=0x7f09020f;

    public static final int item_flow=0x7f090210;

    public static final int item_fx=0x7f090211;

    public static final int item_iv_weather=0x7f090212;

    public static final int item_name=0x7f090213;

    public static final int item_province_name=0x7f090214;

    public static final int item_temperature=0x7f090215;

    public static final int iv_add_city=0x7f090217;

    public static final int iv_almanac=0x7f090218;

    public static final int iv_back=0x7f09021a;

    public static final int iv_customer=0x7f09021b;

    public static final int iv_fortune_last_day=0x7f09021d;

    public static final int iv_fortune_next_day=0x7f09021e;

    public static final int iv_home=0x7f09021f;

    public static final int iv_loc=0x7f090220;

    public static final int iv_member=0x7f090221;

    public static final int iv_reg_programme=0x7f090223;

    public static final int iv_set=0x7f090224;

    public static final int iv_title_right=0x7f090225;

    public static final int iv_weather=0x7f090226;

    public static final int linearLayout1=0x7f090235;

    public static final int linearLayout12=0x7f090236;

    public static final int ll02=0x7f09023b;

    public static final int llViewJie=0x7f09023c;

    public static final int ll_01=0x7f09023d;

    public static final int ll_1=0x7f09023e;

    public static final int ll_2=0x7f09023f;

    public static final int ll_3=0x7f090240;

    public static final int ll_4=0x7f090241;

    public static final int ll_ad=0x7f090242;

    public static final int ll_calendar_fortune=0x7f090243;

    public static final int ll_center_title=0x7f090244;

    public static final int ll_center_title_home=0x7f090245;

    public static final int ll_date=0x7f090246;

    public static final int ll_love_number=0x7f090248;

    public static final int ll_lucky_color=0x7f090249;

    public static final int ll_right=0x7f09024a;

    public static final int ll_round=0x7f09024b;

    public static final int ll_test=0x7f09024c;

    public static final int ll_title_home=0x7f09024d;

    public static final int ll_title_left=0x7f09024e;

    public static final int ll_yellow_jiri_query=0x7f090250;

    public static final int lv_dislike_custom=0x7f090252;

    public static final int min=0x7f090271;

    public static final int month=0x7f090277;

    public static final int msg_view=0x7f09027f;

    public static final int progressBar2=0x7f0902ca;

    public static final int rd_group=0x7f0902d1;

    public static final int recycle_search=0x7f0902d3;

    public static final int relativeLayout2=0x7f0902d4;

    public static final int rim=0x7f0902dc;

    public static final int rl_check=0x7f0902dd;

    public static final int rl_customer=0x7f0902de;

    public static final int rl_fw=0x7f0902df;

    public static final int rl_help=0x7f0902e0;

    public static final int rl_language=0x7f0902e1;

    public static final int rl_pa=0x7f0902e2;

    public static final int rl_photo_album=0x7f0902e3;

    public static final int rl_pushCheck=0x7f0902e4;

    public static final int rl_switch=0x7f0902e5;

    public static final int rl_ys=0x7f0902e6;

    public static final int rootLayout=0x7f0902e7;

    public static final int rv_content=0x7f0902ea;

    public static final int rv_line_char=0x7f0902eb;

    public static final int rv_search=0x7f0902ec;

    public static final int rv_title=0x7f0902ed;

    public static final int rv_topbar=0x7f0902ee;

    public static final int second=0x7f090312;

    public static final int splash_container=0x7f09032b;

    public static final int splash_container_half_size=0x7f09032c;

    public static final int splash_half_size_layout=0x7f09032d;

    public static final int splash_img=0x7f09032e;

    public static final int srf_content=0x7f090338;

    public static final int sun_view=0x7f090346;

    public static final int sw_switch=0x7f090348;

    public static final int sw_week=0x7f090349;

    public static final int system_bar=0x7f09034a;

    public static final int tab_name=0x7f09034c;

    public static final int textView5=0x7f090362;

    public static final int timepicker=0x7f09036f;

    public static final int tl_my_article_title=0x7f090374;

    public static final int tv12=0x7f09038d;

    public static final int tv13=0x7f09038e;

    public static final int tvContent=0x7f09038f;

    public static final int tvTitle01=0x7f090391;

    public static final int tvTitle02=0x7f090392;

    public static final int tv_adshow=0x7f090393;

    public static final int tv_almanac=0x7f090394;

    public static final int tv_bl_year=0x7f09039a;

    public static final int tv_calendar_caifu=0x7f09039b;

    public static final int tv_calendar_ganqing=0x7f09039c;

    public static final int tv_calendar_lunar_after_jieri_date=0x7f09039d;

    public static final int tv_calendar_lunar_after_jieri_week=0x7f09039e;

    public static final int tv_calendar_lunar_day=0x7f09039f;

    public static final int tv_calendar_lunar_jieri=0x7f0903a0;

    public static final int tv_calendar_lunar_jieri_date=0x7f0903a1;

    public static final int tv_calendar_lunar_jieri_holiday=0x7f0903a2;

    public static final int tv_calendar_lunar_month=0x7f0903a3;

    public static final int tv_calendar_lunar_week=0x7f0903a4;

    public static final int tv_calendar_lunar_year=0x7f0903a5;

    public static final int tv_calendar_my_fortune=0x7f0903a6;

    public static final int tv_calendar_shiye=0x7f0903a7;

    public static final int tv_calendar_today=0x7f0903a8;

    public static final int tv_calendar_zonghe=0x7f0903a9;

    public static final int tv_cause=0x7f0903aa;

    public static final int tv_cho_sha_down=0x7f0903ab;

    public static final int tv_cho_sha_up=0x7f0903ac;

    public static final int tv_city=0x7f0903ad;

    public static final int tv_comprehensive=0x7f0903ae;

    public static final int tv_constellation=0x7f0903af;

    public static final int tv_constellation_up=0x7f0903b0;

    public static final int tv_date=0x7f0903b1;

    public static final int tv_date_day=0x7f0903b2;

    public static final int tv_date_week=0x7f0903b3;

    public static final int tv_date_year=0x7f0903b4;

    public static final int tv_day=0x7f0903b5;

    public static final int tv_day_size=0x7f0903b6;

    public static final int tv_end_time=0x7f0903b8;

    public static final int tv_five_down=0x7f0903b9;

    public static final int tv_five_up=0x7f0903ba;

    public static final int tv_fortune_lunar_date=0x7f0903bb;

    public static final int tv_fortune_tgdz_day=0x7f0903bc;

    public static final int tv_fortune_tgdz_month=0x7f0903bd;

    public static final int tv_fortune_tgdz_year=0x7f0903be;

    public static final int tv_fortune_week=0x7f0903bf;

    public static final int tv_home=0x7f0903c1;

    public static final int tv_ji=0x7f0903c2;

    public static final int tv_ji_one=0x7f0903c3;

    public static final int tv_ji_textview=0x7f0903c4;

    public static final int tv_ji_two=0x7f0903c5;

    public static final int tv_location=0x7f0903c6;

    public static final int tv_love=0x7f0903c7;

    public static final int tv_love_number=0x7f0903c8;

    public static final int tv_lucky_color=0x7f0903c9;

    public static final int tv_lucky_day_down=0x7f0903ca;

    public static final int tv_lucky_day_up=0x7f0903cb;

    public static final int tv_lucky_number=0x7f0903cc;

    public static final int tv_member=0x7f0903cd;

    public static final int tv_money=0x7f0903ce;

    public static final int tv_name=0x7f0903cf;

    public static final int tv_nl_date=0x7f0903d0;

    public static final int tv_nl_day=0x7f0903d1;

    public static final int tv_nl_month=0x7f0903d2;

    public static final int tv_pe_zu_down=0x7f0903d3;

    public static final int tv_pe_zu_up=0x7f0903d4;

    public static final int tv_personalize_prompt=0x7f0903d7;

    public static final int tv_reg_programme=0x7f0903d8;

    public static final int tv_size=0x7f0903d9;

    public static final int tv_star_time=0x7f0903da;

    public static final int tv_tab=0x7f0903db;

    public static final int tv_temperature=0x7f0903dc;

    public static final int tv_title=0x7f0903dd;

    public static final int tv_title_left=0x7f0903de;

    public static final int tv_title_msg=0x7f0903df;

    public static final int tv_today_fetal_up=0x7f0903e0;

    public static final int tv_version=0x7f0903e1;

    public static final int tv_weather=0x7f0903e2;

    public static final int tv_yi=0x7f0903e3;

    public static final int tv_yi_one=0x7f0903e4;

    public static final int tv_yi_textview=0x7f0903e5;

    public static final int tv_yi_two=0x7f0903e6;

    public static final int viewJie=0x7f0903ef;

    public static final int view_actionBar_title=0x7f0903f0;

    public static final int view_actionBar_title_home=0x7f0903f1;

    public static final int view_pager=0x7f0903f3;

    public static final int vp_content=0x7f0903fb;

    public static final int webView1=0x7f0903fe;

    public static final int year=0x7f090409;

    public static final int yellow_blessing_direction=0x7f09040a;

    public static final int yellow_joy_direction=0x7f09040b;

    public static final int yellow_students_direction=0x7f09040c;

    public static final int yellow_wealth_direction=0x7f09040d;

    private id() {}
  }

  public static final class layout {
    public static final int ac_frammu=0x7f0c001c;

    public static final int activity_add_city=0x7f0c001d;

    public static final int activity_date_query=0x7f0c001e;

    public static final int activity_fortune=0x7f0c001f;

    public static final int activity_main=0x7f0c0020;

    public static final int activity_manage_city=0x7f0c0021;

    public static final int activity_menu_helep=0x7f0c0022;

    public static final int activity_query_result=0x7f0c0023;

    public static final int activity_splash=0x7f0c0025;

    public static final int dialog_loading=0x7f0c0039;

    public static final int dialog_main_agree=0x7f0c003a;

    public static final int dialog_purview_agree=0x7f0c003b;

    public static final int dlg_dislike_custom=0x7f0c0076;

    public static final int fragment_amlnac=0x7f0c0077;

    public static final int fragment_fortune_item=0x7f0c0078;

    public static final int fragment_home=0x7f0c0079;

    public static final int fragment_mine=0x7f0c007a;

    public static final int fragment_weather=0x7f0c007b;

    public static final int fragment_weather_item=0x7f0c007c;

    public static final int item_calendar_fortune=0x7f0c007e;

    public static final int item_calendar_yellow=0x7f0c007f;

    public static final int item_date=0x7f0c0080;

    public static final int item_day_week=0x7f0c0081;

    public static final int item_manage_city=0x7f0c0082;

    public static final int item_search=0x7f0c0083;

    public static final int item_tab=0x7f0c0084;

    public static final int item_weather=0x7f0c0085;

    public static final int lottie_tab_view=0x7f0c0088;

    public static final int my_include_pickerview_topbar=0x7f0c00bc;

    public static final int my_pickerview_time=0x7f0c00bd;

    public static final int view_title_actionbar=0x7f0c00d9;

    private layout() {}
  }

  public static final class mipmap {
    public static final int back_100d=0x7f0e0000;

    public static final int bell_pushcheck=0x7f0e0001;

    public static final int cps_stars_icon=0x7f0e0002;

    public static final int ic_00=0x7f0e0003;

    public static final int ic_01=0x7f0e0004;

    public static final int ic_02=0x7f0e0005;

    public static final int ic_03=0x7f0e0006;

    public static final int ic_04=0x7f0e0007;

    public static final int ic_05=0x7f0e0008;

    public static final int ic_06=0x7f0e0009;

    public static final int ic_07=0x7f0e000a;

    public static final int ic_08=0x7f0e000b;

    public static final int ic_09=0x7f0e000c;

    public static final int ic_10=0x7f0e000d;

    public static final int ic_13=0x7f0e000e;

    public static final int ic_16=0x7f0e000f;

    public static final int ic_17=0x7f0e0010;

    public static final int ic_33=0x7f0e0011;

    public static final int ic_back=0x7f0e0012;

    public static final int ic_calendar_fortune_back=0x7f0e0013;

    public static final int ic_calendar_fortune_left=0x7f0e0014;

    public static final int ic_calendar_fortune_right=0x7f0e0015;

    public static final int ic_ce_up=0x7f0e0016;

    public static final int ic_forgune_left=0x7f0e0017;

    public static final int ic_fortune_right=0x7f0e0018;

    public static final int ic_launcher=0x7f0e0019;

    public static final int ic_launcher_round=0x7f0e001a;

    public static final int ic_wel_dialog=0x7f0e001b;

    public static final int ic_yiji_date=0x7f0e001c;

    public static final int icon_add_city=0x7f0e001d;

    public static final int icon_loc=0x7f0e001e;

    public static final int icon_moon=0x7f0e001f;

    public static final int icon_search=0x7f0e0020;

    public static final int icon_set=0x7f0e0021;

    public static final int icon_sun=0x7f0e0022;

    public static final int me_customer=0x7f0e0025;

    public static final int me_privacy=0x7f0e0026;

    public static final int me_push=0x7f0e0027;

    public static final int me_server=0x7f0e0028;

    public static final int me_up=0x7f0e0029;

    public static final int qh_right_next=0x7f0e002a;

    public static final int splash_logo=0x7f0e002b;

    public static final int widgets_bg5=0x7f0e002c;

    private mipmap() {}
  }

  public static final class string {
    public static final int app_name=0x7f11001c;

    public static final int bell_pushcheck=0x7f11001e;

    public static final int camera_user=0x7f110025;

    public static final int heye_xy=0x7f1100eb;

    public static final int main_me_fw=0x7f110102;

    public static final int main_me_switch=0x7f110103;

    public static final int main_me_up=0x7f110104;

    private string() {}
  }

  public static final class style {
    public static final int AlertDialogStyle=0x7f120002;

    public static final int SplashAppTheme=0x7f12019d;

    public static final int TabLayoutTextStyle=0x7f12019f;

    public static final int dialog=0x7f12046b;

    private style() {}
  }

  public static final class styleable {
    public static final int[] LottieTabView={
      0x7f0402bf, 0x7f04036a, 0x7f0404ef, 0x7f0404f0, 0x7f040533,
      0x7f040534, 0x7f040535
    };

    public static final int LottieTabView_icon_normal=0;

    public static final int LottieTabView_lottie_path=1;

    public static final int LottieTabView_tab_name=2;

    public static final int LottieTabView_tab_selected=3;

    public static final int LottieTabView_text_normal_color=4;

    public static final int LottieTabView_text_selected_color=5;

    public static final int LottieTabView_text_size=6;

    public static final int[] MaxHeightView={
      0x7f0403b9, 0x7f0403ba
    };

    public static final int MaxHeightView_mhv_HeightDimen=0;

    public static final int MaxHeightView_mhv_HeightRatio=1;

    public static final int[] SunAnimationView={
      0x7f0404c9, 0x7f0404ca, 0x7f0404cb, 0x7f0404cc, 0x7f040586
    };

    public static final int SunAnimationView_sun_circle_color=0;

    public static final int SunAnimationView_sun_circle_radius=1;

    public static final int SunAnimationView_sun_font_color=2;

    public static final int SunAnimationView_sun_font_size=3;

    public static final int SunAnimationView_type=4;

    public static final int[] SwitchView={
      0x7f04029d, 0x7f0402d5, 0x7f04043b, 0x7f04043c
    };

    public static final int SwitchView_hasShadow=0;

    public static final int SwitchView_isOpened=1;

    public static final int SwitchView_primaryColor=2;

    public static final int SwitchView_primaryColorDark=3;

    private styleable() {}
  }

  public static final class xml {
    public static final int backup_rules=0x7f140000;

    public static final int data_extraction_rules=0x7f140001;

    public static final int file_paths=0x7f140002;

    public static final int network_security_config=0x7f140003;

    private xml() {}
  }
}
