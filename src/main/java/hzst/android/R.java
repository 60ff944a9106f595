package hzst.android;

public final class R {
    public static final class attr {
        public static final int btn_left=0x7f010012;
        public static final int btn_right=0x7f010013;
        public static final int circleWidth=0x7f010003;
        public static final int color=0x7f010002;
        public static final int cursor_res=0x7f01000d;
        public static final int drawableBottom=0x7f01000b;
        public static final int drawableLeft=0x7f010009;
        public static final int drawableRight=0x7f01000a;
        public static final int drawableSize=0x7f010007;
        public static final int drawableTop=0x7f010008;
        public static final int firstColor=0x7f010000;
        public static final int has_cusor=0x7f01000e;
        public static final int keynote_color=0x7f010015;
        public static final int pageSize=0x7f010010;
        public static final int search_type=0x7f010014;
        public static final int secondColor=0x7f010001;
        public static final int speed=0x7f010004;
        public static final int text_color=0x7f010005;
        public static final int text_color_selected=0x7f010006;
        public static final int tabSize=0x7f01000c;
        public static final int tab_color=0x7f01000f;
        public static final int title_top=0x7f010011;
    }
    public static final class color {
        public static final int bg_black=0x7f070006;
        public static final int bg_blue=0x7f070000;
        public static final int bg_blue2=0x7f070001;
        public static final int bg_chit_blue=0x7f070002;
        public static final int bg_classes_list1=0x7f07000b;
        public static final int bg_classes_list2=0x7f07000c;
        public static final int bg_gray=0x7f070010;
        public static final int bg_gray1=0x7f070011;
        public static final int bg_gray2=0x7f070012;
        public static final int bg_gray3=0x7f070013;
        public static final int bg_gray4=0x7f070014;
        public static final int bg_gray5=0x7f070015;
        public static final int bg_gray6=0x7f070016;
        public static final int bg_green=0x7f070007;
        public static final int bg_keynote=0x7f070018;
        public static final int bg_keynote_deep=0x7f07001c;
        public static final int bg_keynote_pressed=0x7f070019;
        public static final int bg_keynote_tran=0x7f07001a;
        public static final int bg_keynote_tran_pressed=0x7f07001b;
        public static final int bg_light_green=0x7f07001d;
        public static final int bg_light_green2=0x7f07001e;
        public static final int bg_line=0x7f07001f;
        public static final int bg_list_item_pressed=0x7f07000d;
        public static final int bg_orange=0x7f070009;
        public static final int bg_orange_red=0x7f070008;
        public static final int bg_pinkish_red=0x7f07000a;
        public static final int bg_red=0x7f070017;
        public static final int bg_transparent=0x7f070003;
        public static final int bg_unchoose_address1=0x7f07000e;
        public static final int bg_unchoose_address2=0x7f07000f;
        public static final int bg_white=0x7f070004;
        public static final int bg_white_transparency=0x7f070005;
        public static final int bg_yellow=0x7f070020;
        public static final int border_checked=0x7f070035;
        public static final int border_gray1=0x7f070037;
        public static final int border_gray2=0x7f070038;
        public static final int border_unchecked=0x7f070036;
        public static final int divider_general=0x7f070039;
        public static final int tab_middle_line_color=0x7f070029;
        public static final int tab_title_normal_color=0x7f070027;
        public static final int tab_title_pressed_color=0x7f070028;
        public static final int text_black=0x7f070024;
        public static final int text_blue=0x7f07002f;
        public static final int text_deep_green=0x7f070034;
        public static final int text_goods=0x7f070022;
        public static final int text_grass_green=0x7f070032;
        public static final int text_gray1=0x7f07002a;
        public static final int text_gray2=0x7f07002b;
        public static final int text_gray3=0x7f07002c;
        public static final int text_gray4=0x7f07002d;
        public static final int text_gray5=0x7f07002e;
        public static final int text_green=0x7f070031;
        public static final int text_light_green=0x7f070033;
        public static final int text_menu_color=0x7f070021;
        public static final int text_orange=0x7f070030;
        public static final int text_red=0x7f070025;
        public static final int text_white=0x7f070023;
        public static final int text_yellow=0x7f070026;
    }
    public static final class drawable {
        public static final int bar_yellow=0x7f02005e;
        public static final int bg_corner_left=0x7f020061;
        public static final int bg_corner_right_gray=0x7f020062;
        public static final int bg_load_dialog=0x7f020065;
        public static final int bg_progressbar=0x7f020066;
        public static final int btn_close=0x7f02006a;
        public static final int ic_add=0x7f020096;
        public static final int ic_arrows_right=0x7f020097;
        public static final int ic_clendar=0x7f02009a;
        public static final int ic_launcher=0x7f02009b;
        public static final int ic_magnifier=0x7f02009d;
        public static final int ic_refresh=0x7f0200a3;
        public static final int ic_return=0x7f0200a4;
        public static final int ic_search=0x7f0200a5;
    }
    public static final class id {
        public static final int add=0x7f060003;
        public static final int all=0x7f060006;
        public static final int back=0x7f060001;
        public static final int btn_confirm=0x7f0602cb;
        public static final int btn_search=0x7f06006f;
        public static final int cross=0x7f060002;
        public static final int dp_custom=0x7f0602cd;
        public static final int et_key=0x7f0602d4;
        public static final int goods=0x7f060007;
        public static final int iv_cursor=0x7f060065;
        public static final int iv_top_left=0x7f06006a;
        public static final int iv_top_right=0x7f0601b6;
        public static final int llay_bar=0x7f060064;
        public static final int llay_date=0x7f0602cf;
        public static final int llay_tabs=0x7f0602d5;
        public static final int menu=0x7f060008;
        public static final int none=0x7f060000;
        public static final int pb_down=0x7f0601bb;
        public static final int refresh=0x7f060005;
        public static final int rlay_left=0x7f0601b4;
        public static final int rlay_right=0x7f0601b5;
        public static final int search=0x7f060004;
        public static final int sv_custom=0x7f0602cc;
        public static final int tabSize=0x7f06000b;
        public static final int tabColorSelected=0x7f06000c;
        public static final int textColor=0x7f060009;
        public static final int textColorSelected=0x7f06000a;
        public static final int tp_custom=0x7f0602ce;
        public static final int tv_date=0x7f0602d0;
        public static final int tv_hint=0x7f0602d2;
        public static final int tv_loading=0x7f0602d1;
        public static final int tv_title=0x7f0600f7;
        public static final int tv_update_info=0x7f0601bc;
    }
    public static final class layout {
        public static final int custom_top_navigation=0x7f030048;
        public static final int dialog_progress=0x7f03004a;
        public static final int dialog_update_hint=0x7f03004b;
        public static final int view_date_dial=0x7f03009e;
        public static final int view_date_skin=0x7f03009f;
        public static final int view_footer=0x7f0300a0;
        public static final int view_loading=0x7f0300a1;
        public static final int view_search_view=0x7f0300a3;
        public static final int view_tabs_view=0x7f0300a4;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
        public static final int ProgressBar_Mini=0x7f080003;
        public static final int dialog_transparency=0x7f080002;
    }
    public static final class styleable {
        public static final int[] AlternatelyProgressBar = {
            0x7f010000, 0x7f010001, 0x7f010003, 0x7f010004
        };
        public static final int AlternatelyProgressBar_circleWidth = 2;
        public static final int AlternatelyProgressBar_firstColor = 0;
        public static final int AlternatelyProgressBar_secondColor = 1;
        public static final int AlternatelyProgressBar_speed = 3;
        public static final int[] FooterListView = {
            0x7f010010
        };
        public static final int FooterListView_pageSize = 0;
        public static final int[] MyRadioButton = {
            0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a,
            0x7f01000b
        };
        public static final int MyRadioButton_drawableBottom = 4;
        public static final int MyRadioButton_drawableLeft = 2;
        public static final int MyRadioButton_drawableRight = 3;
        public static final int MyRadioButton_drawableSize = 0;
        public static final int MyRadioButton_drawableTop = 1;
        public static final int[] RingProgressBar = {
            0x7f010002, 0x7f010003, 0x7f010004
        };
        public static final int RingProgressBar_circleWidth = 1;
        public static final int RingProgressBar_color = 0;
        public static final int RingProgressBar_speed = 2;
        public static final int[] SlideTabsView = {
            0x7f010005, 0x7f010006, 0x7f01000c, 0x7f01000d,
            0x7f01000e, 0x7f01000f
        };
        public static final int SlideTabsView_cursor_res = 3;
        public static final int SlideTabsView_has_cusor = 4;
        public static final int SlideTabsView_tabSize = 2;
        public static final int SlideTabsView_tab_color = 5;
        public static final int SlideTabsView_text_color = 0;
        public static final int SlideTabsView_text_color_selected = 1;
        public static final int[] TopNavigationBar = {
            0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014,
            0x7f010015
        };
        public static final int TopNavigationBar_btn_left = 1;
        public static final int TopNavigationBar_btn_right = 2;
        public static final int TopNavigationBar_keynote_color = 4;
        public static final int TopNavigationBar_search_type = 3;
        public static final int TopNavigationBar_title_top = 0;
    };
}
