package com.dalsara.app_mathforkidspro;

public final class R {
    public static final class anim {
        public static final int fade_in=0x7f040000;
        public static final int fade_out=0x7f040001;
        public static final int grow_from_top=0x7f040002;
        public static final int in_animation=0x7f040003;
        public static final int out_animation=0x7f040004;
        public static final int shrink_from_bottom=0x7f040005;
    }
    public static final class array {
        /**  value of theme color custom  
         */
        public static final int arr_colors=0x7f060000;
        /**  value of settings text custom  
         */
        public static final int arr_settings_text=0x7f060001;
        /**  value of list functions  
         */
        public static final int arr_list_function=0x7f060002;
    }
    public static final class attr {
    }
    public static final class bool {
        /**  check is tablet  
         */
        public static final int isTablet=0x7f080000;
    }
    public static final class color {
        public static final int AliceBlue=0x7f05003c;
        public static final int AntiqueWhite=0x7f050032;
        public static final int Aqua=0x7f05008c;
        public static final int Aquamarine=0x7f050071;
        public static final int Azure=0x7f05003a;
        public static final int Beige=0x7f050037;
        public static final int Bisque=0x7f05001d;
        public static final int Black=0x7f05009b;
        public static final int BlanchedAlmond=0x7f05001b;
        public static final int Blue=0x7f050097;
        public static final int BlueViolet=0x7f05006a;
        public static final int Brown=0x7f05005e;
        public static final int BurlyWood=0x7f050044;
        public static final int CadetBlue=0x7f05007c;
        public static final int Chartreuse=0x7f050072;
        public static final int Chocolate=0x7f05004e;
        public static final int Coral=0x7f050027;
        public static final int CornflowerBlue=0x7f05007b;
        public static final int Cornsilk=0x7f050017;
        public static final int Crimson=0x7f050047;
        public static final int Cyan=0x7f05008d;
        public static final int DarkBlue=0x7f050099;
        public static final int DarkCyan=0x7f050093;
        public static final int DarkGoldenrod=0x7f050056;
        public static final int DarkGray=0x7f05005d;
        public static final int DarkGreen=0x7f050096;
        public static final int DarkKhaki=0x7f050053;
        public static final int DarkMagenta=0x7f050068;
        public static final int DarkOliveGreen=0x7f05007d;
        public static final int DarkOrange=0x7f050026;
        public static final int DarkOrchid=0x7f050061;
        public static final int DarkRed=0x7f050069;
        public static final int DarkSalmon=0x7f050041;
        public static final int DarkSeaGreen=0x7f050066;
        public static final int DarkSlateBlue=0x7f050080;
        public static final int DarkSlateGray=0x7f050086;
        public static final int DarkTurquoise=0x7f050091;
        public static final int DarkViolet=0x7f050063;
        public static final int DeepPink=0x7f05002b;
        public static final int DeepSkyBlue=0x7f050092;
        public static final int DimGray=0x7f050079;
        public static final int DodgerBlue=0x7f05008a;
        public static final int FireBrick=0x7f050057;
        public static final int FloralWhite=0x7f050015;
        public static final int ForestGreen=0x7f050088;
        public static final int Fuchsia=0x7f05002c;
        public static final int Gainsboro=0x7f050046;
        public static final int GhostWhite=0x7f050034;
        public static final int Gold=0x7f050021;
        public static final int Goldenrod=0x7f050049;
        public static final int Gray=0x7f05006d;
        public static final int Green=0x7f050095;
        public static final int GreenYellow=0x7f05005b;
        public static final int Honeydew=0x7f05003b;
        public static final int HotPink=0x7f050028;
        public static final int IndianRed=0x7f050050;
        public static final int Indigo=0x7f05007e;
        public static final int Ivory=0x7f050011;
        public static final int Khaki=0x7f05003d;
        public static final int Lavender=0x7f050042;
        public static final int LavenderBlush=0x7f050019;
        public static final int LawnGreen=0x7f050073;
        public static final int LemonChiffon=0x7f050016;
        public static final int LightBlue=0x7f05005c;
        public static final int LightCoral=0x7f05003e;
        public static final int LightCyan=0x7f050043;
        public static final int LightGoldenrodYellow=0x7f050030;
        public static final int LightGreen=0x7f050065;
        public static final int LightGrey=0x7f05004c;
        public static final int LightPink=0x7f050023;
        public static final int LightSalmon=0x7f050025;
        public static final int LightSeaGreen=0x7f050089;
        public static final int LightSkyBlue=0x7f05006b;
        public static final int LightSlateGray=0x7f050075;
        public static final int LightSteelBlue=0x7f050059;
        public static final int LightYellow=0x7f050012;
        public static final int Lime=0x7f05008f;
        public static final int LimeGreen=0x7f050085;
        public static final int Linen=0x7f050031;
        public static final int Magenta=0x7f05002d;
        public static final int Maroon=0x7f050070;
        public static final int MediumAquamarine=0x7f05007a;
        public static final int MediumBlue=0x7f050098;
        public static final int MediumOrchid=0x7f050055;
        public static final int MediumPurple=0x7f050064;
        public static final int MediumSeaGreen=0x7f050084;
        public static final int MediumSlateBlue=0x7f050074;
        public static final int MediumSpringGreen=0x7f050090;
        public static final int MediumTurquoise=0x7f05007f;
        public static final int MediumVioletRed=0x7f050051;
        public static final int MidnightBlue=0x7f05008b;
        public static final int MintCream=0x7f050035;
        public static final int MistyRose=0x7f05001c;
        public static final int Moccasin=0x7f05001e;
        public static final int NavajoWhite=0x7f05001f;
        public static final int Navy=0x7f05009a;
        public static final int OldLace=0x7f05002f;
        public static final int Olive=0x7f05006e;
        public static final int OliveDrab=0x7f050077;
        public static final int Orange=0x7f050024;
        public static final int OrangeRed=0x7f05002a;
        public static final int Orchid=0x7f05004a;
        public static final int PaleGoldenrod=0x7f05003f;
        public static final int PaleGreen=0x7f050062;
        public static final int PaleTurquoise=0x7f05005a;
        public static final int PaleVioletRed=0x7f050048;
        public static final int PapayaWhip=0x7f05001a;
        public static final int PeachPuff=0x7f050020;
        public static final int Peru=0x7f05004f;
        public static final int Pink=0x7f050022;
        public static final int Plum=0x7f050045;
        public static final int PowderBlue=0x7f050058;
        public static final int Purple=0x7f05006f;
        public static final int Red=0x7f05002e;
        public static final int RosyBrown=0x7f050054;
        public static final int RoyalBlue=0x7f050082;
        public static final int SaddleBrown=0x7f050067;
        public static final int Salmon=0x7f050033;
        public static final int SandyBrown=0x7f050039;
        public static final int SeaGreen=0x7f050087;
        public static final int Seashell=0x7f050018;
        public static final int Sienna=0x7f05005f;
        public static final int Silver=0x7f050052;
        public static final int SkyBlue=0x7f05006c;
        public static final int SlateBlue=0x7f050078;
        public static final int SlateGray=0x7f050076;
        public static final int Snow=0x7f050014;
        public static final int SpringGreen=0x7f05008e;
        public static final int SteelBlue=0x7f050081;
        public static final int Tan=0x7f05004d;
        public static final int Teal=0x7f050094;
        public static final int Thistle=0x7f05004b;
        public static final int Tomato=0x7f050029;
        public static final int Turquoise=0x7f050083;
        public static final int Violet=0x7f050040;
        public static final int Wheat=0x7f050038;
        public static final int White=0x7f050010;
        public static final int WhiteSmoke=0x7f050036;
        public static final int Yellow=0x7f050013;
        public static final int YellowGreen=0x7f050060;
        /**  Aqua 
         */
        public static final int aqua=0x7f050009;
        /**  Black 
         */
        public static final int black=0x7f05000f;
        /**  Blue 
         */
        public static final int blue=0x7f05000d;
        public static final int color_blue_focus=0x7f0500a7;
        public static final int color_blue_press=0x7f0500a8;
        public static final int color_board=0x7f0500a9;
        public static final int fuchsia=0x7f050002;
        /**  Gray 
         */
        public static final int gray=0x7f050005;
        /**  Green 
         */
        public static final int green=0x7f05000c;
        /**  Lime 
         */
        public static final int lime=0x7f05000a;
        public static final int line_bottom_corner=0x7f05009d;
        public static final int line_top_corner=0x7f05009e;
        /**  Maroon 
         */
        public static final int maroon=0x7f050008;
        /**  Navy 
         */
        public static final int navy=0x7f05000e;
        /**  Olive 
         */
        public static final int olive=0x7f050006;
        /**  Purple 
         */
        public static final int purple=0x7f050007;
        public static final int red=0x7f050003;
        /**  Silver 
         */
        public static final int silver=0x7f050004;
        public static final int status_press_corner=0x7f05009c;
        /**  Teal 
         */
        public static final int teal=0x7f05000b;
        public static final int theme_blue=0x7f0500a5;
        public static final int theme_brown=0x7f0500a1;
        public static final int theme_green=0x7f0500a2;
        public static final int theme_orange=0x7f0500a4;
        public static final int theme_purple=0x7f0500a6;
        public static final int theme_red=0x7f0500a3;
        /**  White 
         */
        public static final int white=0x7f050000;
        public static final int yellow=0x7f050001;
        public static final int red_press=0x7f05009f;
        public static final int red_normal=0x7f0500a0;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070000;
        public static final int activity_vertical_margin=0x7f070001;
        /**  font size 
         */
        public static final int font_10=0x7f070002;
        public static final int font_12=0x7f070003;
        public static final int font_14=0x7f070004;
        public static final int font_16=0x7f070005;
        public static final int font_18=0x7f070006;
        public static final int font_20=0x7f070007;
        public static final int font_22=0x7f070008;
        public static final int font_30=0x7f070009;
        public static final int font_40=0x7f07000a;
        public static final int font_50=0x7f07000b;
        public static final int font_60=0x7f07000c;
        public static final int font_80=0x7f07000d;
        /**  defautl dimen size 
         */
        public static final int dp_2=0x7f07000e;
        public static final int dp_3=0x7f07000f;
        public static final int dp_4=0x7f070010;
        public static final int dp_5=0x7f070011;
        public static final int dp_10=0x7f070012;
        public static final int dp_20=0x7f070013;
        public static final int dp_30=0x7f070014;
        public static final int dp_40=0x7f070015;
        public static final int dp_48=0x7f070016;
        public static final int dp_60=0x7f070017;
        public static final int dp_100=0x7f070018;
        public static final int slidingmenu_offset=0x7f070019;
        public static final int list_padding=0x7f07001a;
        public static final int shadow_width=0x7f07001b;
    }
    public static final class drawable {
        public static final int app_logo=0x7f020000;
        public static final int app_logo_default=0x7f020001;
        public static final int btn_add_normal=0x7f020002;
        public static final int btn_add_on_off=0x7f020003;
        public static final int btn_add_press=0x7f020004;
        public static final int btn_android=0x7f020005;
        public static final int btn_check_normal=0x7f020006;
        public static final int btn_check_on_off=0x7f020007;
        public static final int btn_check_press=0x7f020008;
        public static final int btn_div_normal=0x7f020009;
        public static final int btn_div_on_off=0x7f02000a;
        public static final int btn_div_press=0x7f02000b;
        public static final int btn_edit_normal=0x7f02000c;
        public static final int btn_edit_on_off=0x7f02000d;
        public static final int btn_edit_press=0x7f02000e;
        public static final int btn_heart=0x7f02000f;
        public static final int btn_history=0x7f020010;
        public static final int btn_image=0x7f020011;
        public static final int btn_infor=0x7f020012;
        public static final int btn_leave=0x7f020013;
        public static final int btn_list_normal=0x7f020014;
        public static final int btn_list_on_off=0x7f020015;
        public static final int btn_list_press=0x7f020016;
        public static final int btn_list_rate=0x7f020017;
        public static final int btn_mail=0x7f020018;
        public static final int btn_math=0x7f020019;
        public static final int btn_mul_normal=0x7f02001a;
        public static final int btn_mul_on_off=0x7f02001b;
        public static final int btn_mul_press=0x7f02001c;
        public static final int btn_mutip_table=0x7f02001d;
        public static final int btn_next_normal=0x7f02001e;
        public static final int btn_next_on_off=0x7f02001f;
        public static final int btn_next_press=0x7f020020;
        public static final int btn_pause_normal=0x7f020021;
        public static final int btn_pause_on_off=0x7f020022;
        public static final int btn_pause_press=0x7f020023;
        public static final int btn_play_normal=0x7f020024;
        public static final int btn_play_on_off=0x7f020025;
        public static final int btn_play_press=0x7f020026;
        public static final int btn_prev_normal=0x7f020027;
        public static final int btn_prev_on_off=0x7f020028;
        public static final int btn_prev_press=0x7f020029;
        public static final int btn_request=0x7f02002a;
        public static final int btn_return_normal=0x7f02002b;
        public static final int btn_return_on_off=0x7f02002c;
        public static final int btn_return_press=0x7f02002d;
        public static final int btn_save_normal=0x7f02002e;
        public static final int btn_save_on_off=0x7f02002f;
        public static final int btn_save_press=0x7f020030;
        public static final int btn_settings_normal=0x7f020031;
        public static final int btn_settings_on_off=0x7f020032;
        public static final int btn_settings_press=0x7f020033;
        public static final int btn_share_normal=0x7f020034;
        public static final int btn_share_on_off=0x7f020035;
        public static final int btn_share_press=0x7f020036;
        public static final int btn_start=0x7f020037;
        public static final int btn_sub_normal=0x7f020038;
        public static final int btn_sub_on_off=0x7f020039;
        public static final int btn_sub_press=0x7f02003a;
        public static final int btn_trash_normal=0x7f02003b;
        public static final int btn_trash_on_off=0x7f02003c;
        public static final int btn_trash_press=0x7f02003d;
        public static final int btn_uncheck_normal=0x7f02003e;
        public static final int btn_uncheck_on_off=0x7f02003f;
        public static final int btn_uncheck_press=0x7f020040;
        public static final int btn_undo_normal=0x7f020041;
        public static final int btn_undo_on_off=0x7f020042;
        public static final int btn_undo_press=0x7f020043;
        public static final int btn_user=0x7f020044;
        public static final int color_black_white=0x7f020045;
        public static final int custom_btn_beige=0x7f020046;
        public static final int custom_btn_dark_khaki=0x7f020047;
        public static final int custom_btn_haiti=0x7f020048;
        public static final int custom_btn_orange=0x7f020049;
        public static final int ic_launcher=0x7f02004a;
        public static final int img_no_image_small=0x7f02004b;
        public static final int list_divider_bl=0x7f02004c;
        public static final int row_selector=0x7f02004d;
    }
    public static final class id {
        public static final int a001_layout=0x7f0b0000;
        public static final int a001_progressbar=0x7f0b0002;
        public static final int a001_tv_random=0x7f0b0001;
        public static final int a001_version=0x7f0b0003;
        public static final int a002_footer=0x7f0b0006;
        public static final int a002_header=0x7f0b0004;
        public static final int a003_layout_footer=0x7f0b000b;
        public static final int a003_layout_header=0x7f0b0009;
        public static final int a003_listview=0x7f0b000a;
        public static final int a003_tv_easy=0x7f0b000c;
        public static final int a003_tv_hard=0x7f0b000e;
        public static final int a003_tv_normal=0x7f0b000d;
        public static final int a003_tv_play=0x7f0b000f;
        public static final int a004_footer=0x7f0b0025;
        public static final int a004_header=0x7f0b0010;
        public static final int a004_layout_2=0x7f0b0019;
        public static final int a004_layout_3=0x7f0b001f;
        public static final int a004_layout_data=0x7f0b0013;
        public static final int a004_layout_footer=0x7f0b0012;
        public static final int a004_layout_loading=0x7f0b0011;
        public static final int a004_tv_number_01=0x7f0b0014;
        public static final int a004_tv_number_02=0x7f0b0016;
        public static final int a004_tv_number_03=0x7f0b0018;
        public static final int a004_tv_number_04=0x7f0b001b;
        public static final int a004_tv_number_05=0x7f0b001d;
        public static final int a004_tv_number_06=0x7f0b0020;
        public static final int a004_tv_number_type_01=0x7f0b0015;
        public static final int a004_tv_number_type_02=0x7f0b0017;
        public static final int a004_tv_number_type_03=0x7f0b001a;
        public static final int a004_tv_number_type_04=0x7f0b001c;
        public static final int a004_tv_number_type_05=0x7f0b001e;
        public static final int a004_tv_result_01=0x7f0b0021;
        public static final int a004_tv_result_02=0x7f0b0022;
        public static final int a004_tv_result_03=0x7f0b0023;
        public static final int a004_tv_result_04=0x7f0b0024;
        public static final int a005_listview=0x7f0b0027;
        public static final int a005_tv_jetvhs=0x7f0b0026;
        public static final int a007_et_username=0x7f0b002c;
        public static final int a007_footer=0x7f0b0029;
        public static final int a007_footer_banner=0x7f0b002e;
        public static final int a007_header=0x7f0b0028;
        public static final int a007_layout_data=0x7f0b002b;
        public static final int a007_layout_loading=0x7f0b002a;
        public static final int a007_listview=0x7f0b002d;
        public static final int a010_et_username=0x7f0b0033;
        public static final int a010_footer=0x7f0b0030;
        public static final int a010_header=0x7f0b002f;
        public static final int a010_layout_data=0x7f0b0032;
        public static final int a010_layout_loading=0x7f0b0031;
        public static final int a010_listview=0x7f0b0034;
        public static final int a011_layout_footer=0x7f0b0036;
        public static final int a011_listview=0x7f0b0035;
        public static final int commontxtProgressComment=0x7f0b0061;
        public static final int footer_tv_left=0x7f0b0057;
        public static final int footer_tv_right=0x7f0b0059;
        public static final int footer_tv_title=0x7f0b0058;
        public static final int frag_menu_right=0x7f0b005f;
        public static final int fragment_main_holder=0x7f0b0008;
        public static final int fragment_menu_holder=0x7f0b0007;
        public static final int header_background=0x7f0b0056;
        public static final int header_tv_left=0x7f0b005a;
        public static final int header_tv_right=0x7f0b005c;
        public static final int header_tv_title=0x7f0b005b;
        public static final int img_loading=0x7f0b005d;
        public static final int item_a003_layout=0x7f0b0037;
        public static final int item_a003_tv_best=0x7f0b003b;
        public static final int item_a003_tv_card=0x7f0b0039;
        public static final int item_a003_tv_edit=0x7f0b003c;
        public static final int item_a003_tv_last=0x7f0b003a;
        public static final int item_a003_tv_type=0x7f0b0038;
        public static final int item_a010_layout=0x7f0b003d;
        public static final int item_a010_tv_card=0x7f0b003e;
        public static final int item_a010_tv_correct=0x7f0b0041;
        public static final int item_a010_tv_question=0x7f0b003f;
        public static final int item_a010_tv_result=0x7f0b0040;
        public static final int item_a011_layout=0x7f0b0042;
        public static final int item_a011_tv_number_01=0x7f0b0043;
        public static final int item_a011_tv_number_02=0x7f0b0045;
        public static final int item_a011_tv_result=0x7f0b0046;
        public static final int item_a011_tv_type=0x7f0b0044;
        public static final int item_a012_tv_card=0x7f0b0049;
        public static final int item_a012_tv_date=0x7f0b0050;
        public static final int item_a012_tv_last=0x7f0b004f;
        public static final int item_a012_tv_level=0x7f0b004e;
        public static final int item_a012_tv_number=0x7f0b004d;
        public static final int item_a012_tv_right=0x7f0b004a;
        public static final int item_a012_tv_score=0x7f0b004c;
        public static final int item_a012_tv_type=0x7f0b0048;
        public static final int item_a012_tv_username=0x7f0b0047;
        public static final int item_a012_tv_wrong=0x7f0b004b;
        public static final int item_settings_content=0x7f0b0055;
        public static final int item_settings_group=0x7f0b0052;
        public static final int item_settings_image=0x7f0b0054;
        public static final int item_settings_layout_data=0x7f0b0053;
        public static final int item_settings_layout_group=0x7f0b0051;
        public static final int listview=0x7f0b005e;
        public static final int progressBar=0x7f0b0060;
        public static final int slideHolder=0x7f0b0005;
    }
    public static final class layout {
        public static final int a001splashscreen=0x7f030000;
        public static final int a002main=0x7f030001;
        public static final int a003show=0x7f030002;
        public static final int a004play=0x7f030003;
        public static final int a005menuright=0x7f030004;
        public static final int a007result=0x7f030005;
        public static final int a010result=0x7f030006;
        public static final int a011multiptable=0x7f030007;
        public static final int item_a003=0x7f030008;
        public static final int item_a010=0x7f030009;
        public static final int item_a011=0x7f03000a;
        public static final int item_a012=0x7f03000b;
        public static final int item_settings=0x7f03000c;
        public static final int layout_footer=0x7f03000d;
        public static final int layout_header=0x7f03000e;
        public static final int layout_header_listview=0x7f03000f;
        public static final int layout_header_listview_result=0x7f030010;
        public static final int layout_loading=0x7f030011;
        public static final int listview=0x7f030012;
        public static final int menu_right=0x7f030013;
        public static final int stopper_bg=0x7f030014;
    }
    public static final class string {
        public static final int KEY_ADMOB_MEDIATION=0x7f09005f;
        public static final int KEY_ADMOB_PUBLISHER=0x7f09005e;
        public static final int KEY_STARTAPP_APP=0x7f090060;
        /**  for startapp ads 
         */
        public static final int KEY_STARTAPP_DEV=0x7f090015;
        public static final int about=0x7f090026;
        public static final int action_copy=0x7f090001;
        public static final int add=0x7f090052;
        public static final int advertisement=0x7f090025;
        public static final int app=0x7f09001f;
        public static final int app_name=0x7f090000;
        public static final int app_store=0x7f090020;
        public static final int back=0x7f090004;
        public static final int best=0x7f090043;
        public static final int best_app=0x7f09001e;
        public static final int best_app_top=0x7f090016;
        public static final int bookmark=0x7f090029;
        public static final int bookmarkok=0x7f090032;
        public static final int cancel=0x7f09000f;
        public static final int card=0x7f090041;
        public static final int comment=0x7f090023;
        public static final int copy=0x7f09005a;
        public static final int copy_to_clipboard=0x7f09003f;
        public static final int correct=0x7f09004f;
        public static final int date=0x7f090051;
        public static final int delete=0x7f090059;
        public static final int div=0x7f090055;
        public static final int download=0x7f090017;
        public static final int doyouwanttoexit=0x7f09000b;
        public static final int easy=0x7f090045;
        public static final int edit=0x7f090044;
        public static final int edit_card=0x7f090003;
        public static final int email_me=0x7f090002;
        public static final int error_insert=0x7f090039;
        public static final int error_msg_network=0x7f090013;
        public static final int error_msg_network_ads=0x7f090014;
        public static final int error_msg_no_data=0x7f09000e;
        public static final int error_msg_null=0x7f090038;
        public static final int error_msg_username_validator=0x7f090056;
        public static final int error_warning=0x7f090031;
        public static final int exit=0x7f090027;
        public static final int hard=0x7f090047;
        public static final int hint_msg=0x7f090037;
        public static final int hint_username=0x7f090058;
        public static final int history=0x7f090018;
        public static final int incorrect=0x7f090050;
        public static final int infor=0x7f090012;
        public static final int introduction=0x7f090005;
        public static final int jetvhs=0x7f090009;
        public static final int last=0x7f090042;
        public static final int level=0x7f09003b;
        public static final int loading=0x7f09000a;
        public static final int login=0x7f090028;
        public static final int logout=0x7f09002a;
        public static final int math=0x7f090065;
        public static final int moves=0x7f09003d;
        public static final int msg_bookmark_delete=0x7f090036;
        public static final int msg_delete=0x7f090035;
        public static final int msg_delete_all=0x7f09005b;
        public static final int msg_download=0x7f09005d;
        public static final int msg_download_failed=0x7f09001b;
        public static final int msg_download_successful=0x7f090019;
        public static final int msg_error_youtube=0x7f090033;
        public static final int msg_facebook_login=0x7f09002c;
        public static final int msg_facebook_logout=0x7f09002d;
        public static final int msg_failed=0x7f09001d;
        public static final int msg_like=0x7f09001c;
        public static final int msg_refresh=0x7f09003e;
        public static final int msg_submiss=0x7f090049;
        public static final int msg_successful=0x7f09001a;
        public static final int mul=0x7f090054;
        public static final int multiplication_table=0x7f090057;
        public static final int normal=0x7f090046;
        public static final int notify=0x7f090034;
        public static final int number_01=0x7f09004c;
        public static final int number_02=0x7f09004d;
        public static final int ok=0x7f09000c;
        public static final int options=0x7f090021;
        public static final int photos=0x7f09002e;
        public static final int play=0x7f090048;
        public static final int question=0x7f09005c;
        public static final int rate_app=0x7f090022;
        public static final int request=0x7f090024;
        public static final int result=0x7f09004e;
        public static final int save=0x7f09003a;
        public static final int score=0x7f09004b;
        public static final int send=0x7f09002f;
        public static final int settings=0x7f090008;
        public static final int share=0x7f090011;
        public static final int str_3_number=0x7f090061;
        public static final int str_4_number=0x7f090062;
        public static final int str_5_number=0x7f090063;
        public static final int str_6_number=0x7f090064;
        public static final int sub=0x7f090053;
        public static final int time=0x7f09003c;
        public static final int title_facebook=0x7f09002b;
        public static final int type=0x7f090040;
        public static final int username=0x7f09004a;
        public static final int version=0x7f090010;
        public static final int video=0x7f090007;
        public static final int views=0x7f090006;
        public static final int wallpaper=0x7f090030;
        public static final int warning=0x7f09000d;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f0a0000;
        public static final int AppTheme=0x7f0a0001;
        public static final int Animations=0x7f0a0002;
        public static final int Animations_PopDownMenu=0x7f0a0003;
        public static final int Animations_PopDownMenu_Center=0x7f0a0004;
        public static final int Match=0x7f0a0005;
        public static final int Fill=0x7f0a0006;
        public static final int Wrap=0x7f0a0007;
        public static final int WidthMatch=0x7f0a0009;
        public static final int HeightMatch=0x7f0a0008;
        public static final int WidthFill=0x7f0a000a;
        public static final int HeightFill=0x7f0a000b;
        public static final int Width0dp=0x7f0a000c;
        public static final int Height0dp=0x7f0a000d;
        public static final int layout_5dp=0x7f0a000e;
        public static final int Base_TextView=0x7f0a000f;
        public static final int Header_Button_Base=0x7f0a0010;
        public static final int Header_TextView_Black=0x7f0a0011;
        public static final int Header_TextView_White=0x7f0a0012;
        public static final int Header_TextView_Play=0x7f0a0014;
        public static final int Header_TextView_Play_Wrap=0x7f0a0013;
        public static final int Header_TextView_Content_20=0x7f0a0015;
        public static final int Header_TextView_Content_18=0x7f0a0016;
        public static final int Header_TextView_Content_16=0x7f0a0017;
        public static final int Header_TextView_Menu=0x7f0a0018;
        public static final int Base_Button_Wrap=0x7f0a0019;
        public static final int Base_LinearLayout_Vertical=0x7f0a001a;
        public static final int Base_ImageView_Wrap=0x7f0a001b;
        public static final int Base_ImageView_Photos=0x7f0a001c;
        public static final int Base_ListView=0x7f0a001d;
        public static final int Base_ListView_No_Devier=0x7f0a001e;
        public static final int btnStyleHaiti=0x7f0a001f;
        public static final int btnStyleOrange=0x7f0a0020;
        public static final int btnStyledark_khaki=0x7f0a0021;
        public static final int btnStyleBeige=0x7f0a0022;
    }
}
