package com.solmezo.emoticons;

public final class R {
    public static final class attr {
        public static final int alphaSlider = 0x7f010000;
        public static final int alphaSliderView = 0x7f010006;
        public static final int density = 0x7f010002;
        public static final int initialColor = 0x7f010003;
        public static final int lightnessSlider = 0x7f010001;
        public static final int lightnessSliderView = 0x7f010005;
        public static final int pickerButtonCancel = 0x7f010009;
        public static final int pickerButtonOk = 0x7f010008;
        public static final int pickerTitle = 0x7f010007;
        public static final int wheelType = 0x7f010004;
    }
    public static final class color {
        public static final int bg_color=0x7f040001;
        public static final int pressed_color=0x7f040002;
        public static final int selector_font=0x7f040003;
        public static final int selector_font_yellow=0x7f040004;
        public static final int titlebar_bg=0x7f040000;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
        public static final int loading_view_progress_size=0x7f050002;
        public static final int loading_view_margin_layout=0x7f050003;
        public static final int loading_view_margin_right=0x7f050004;
        public static final int dp_200=0x7f050005;
        public static final int dp_80=0x7f050006;
        public static final int default_slider_height=0x7f050007;
        public static final int default_slider_margin=0x7f050008;
        public static final int default_slider_bar_height=0x7f050009;
        public static final int default_slider_handler_radius=0x7f05000a;
        public static final int default_padding_side=0x7f05000b;
        public static final int default_preview_height=0x7f05000c;
        public static final int default_preview_image_height=0x7f05000d;
    }
    public static final class drawable {
        public static final int a1=0x7f020000;
        public static final int a2=0x7f020001;
        public static final int a3=0x7f020002;
        public static final int a4=0x7f020003;
        public static final int a5=0x7f020004;
        public static final int abc_ic_ab_back_mtrl_am_alpha=0x7f020005;
        public static final int about=0x7f020006;
        public static final int all_templat=0x7f020007;
        public static final int arrow=0x7f020008;
        public static final int blank_arc_bg=0x7f020009;
        public static final int btn_resize=0x7f02000a;
        public static final int default_pic=0x7f02000b;
        public static final int delete_picwall=0x7f02000c;
        public static final int ewo=0x7f02000d;
        public static final int font_add=0x7f02000e;
        public static final int font_config=0x7f02000f;
        public static final int fsd=0x7f020010;
        public static final int fsf=0x7f020011;
        public static final int fsg=0x7f020012;
        public static final int gsk=0x7f020013;
        public static final int guide1=0x7f020014;
        public static final int guide2=0x7f020015;
        public static final int guide3=0x7f020016;
        public static final int guide4=0x7f020017;
        public static final int hot_checked=0x7f020018;
        public static final int hot_normal=0x7f020019;
        public static final int ic_launcher=0x7f02001a;
        public static final int icon_share_sns_qq=0x7f02001b;
        public static final int icon_share_sns_qzone=0x7f02001c;
        public static final int icon_share_sns_sina=0x7f02001d;
        public static final int icon_share_sns_weixin=0x7f02001e;
        public static final int icon_share_sns_weixinfriend=0x7f02001f;
        public static final int img_wheel=0x7f020020;
        public static final int img_wheel_handle=0x7f020021;
        public static final int kg_ico_download_success=0x7f020022;
        public static final int kyf=0x7f020023;
        public static final int logo=0x7f020024;
        public static final int mine_checked=0x7f020025;
        public static final int mine_normal=0x7f020026;
        public static final int mini_btn_confirm_bg=0x7f020027;
        public static final int mini_btn_confirm_hover=0x7f020028;
        public static final int seek=0x7f020029;
        public static final int selector_btn_bg=0x7f02002a;
        public static final int selector_checkbox=0x7f02002b;
        public static final int selector_common=0x7f02002c;
        public static final int selector_hot=0x7f02002d;
        public static final int selector_mine=0x7f02002e;
        public static final int selector_rgbtn=0x7f02002f;
        public static final int selector_set=0x7f020030;
        public static final int selector_template=0x7f020031;
        public static final int set_checked=0x7f020032;
        public static final int set_normal=0x7f020033;
        public static final int shap_seekbar=0x7f020034;
        public static final int shape_bar=0x7f020035;
        public static final int shape_dialog_bg=0x7f020036;
        public static final int shape_edittext=0x7f020037;
        public static final int shape_edittext_nofocus=0x7f020038;
        public static final int shape_guide_btn=0x7f020039;
        public static final int shape_image_bg=0x7f02003a;
        public static final int shape_make_rect=0x7f02003b;
        public static final int splash=0x7f02003c;
        public static final int template_checked=0x7f02003d;
        public static final int template_normal=0x7f02003e;
        public static final int unicom_radio_select=0x7f02003f;
        public static final int unicom_radio_unselect=0x7f020040;
    }
    public static final class id {
        public static final int CIRCLE=0x7f090000;
        public static final int FLOWER=0x7f090001;
        public static final int HueBar=0x7f090028;
        public static final int SVBox=0x7f090027;
        public static final int action_settings=0x7f090047;
        public static final int alphaSeekBar=0x7f090030;
        public static final int alphaTitle=0x7f09002a;
        public static final int btn_start=0x7f09000f;
        public static final int checkBox=0x7f090010;
        public static final int color_indicator=0x7f090032;
        public static final int gridview=0x7f090007;
        public static final int imageView=0x7f090008;
        public static final int image_preview=0x7f090031;
        public static final int imageview=0x7f090043;
        public static final int iv_back=0x7f090002;
        public static final int listView=0x7f09003f;
        public static final int ll_about=0x7f09003b;
        public static final int ll_config=0x7f09001b;
        public static final int ll_jcgx=0x7f09003c;
        public static final int ll_qlhc=0x7f09003d;
        public static final int ll_start=0x7f09000e;
        public static final int ll_wdsc=0x7f09003a;
        public static final int ll_wdzz=0x7f090039;
        public static final int notificationImage=0x7f090035;
        public static final int notificationProgress=0x7f090037;
        public static final int notificationTitle=0x7f090036;
        public static final int oldColorBox=0x7f090025;
        public static final int pickerLayout=0x7f090022;
        public static final int presetButton_1=0x7f09002b;
        public static final int presetButton_2=0x7f09002c;
        public static final int presetButton_3=0x7f09002d;
        public static final int presetButton_4=0x7f09002e;
        public static final int presetButton_5=0x7f09002f;
        public static final int presetButtons=0x7f090029;
        public static final int presetColorsTitle=0x7f090026;
        public static final int previewBox=0x7f090024;
        public static final int previewBoxLayout=0x7f090023;
        public static final int previewTitle=0x7f090021;
        public static final int rb_muban=0x7f090015;
        public static final int rb_remen=0x7f090014;
        public static final int rb_taotu=0x7f090016;
        public static final int rb_wode=0x7f090017;
        public static final int relativeLayout=0x7f090019;
        public static final int rg_bar=0x7f090013;
        public static final int seekBar=0x7f09001c;
        public static final int tv_add=0x7f09001f;
        public static final int tv_all=0x7f090040;
        public static final int tv_build=0x7f090018;
        public static final int tv_cache=0x7f09003e;
        public static final int tv_changyong=0x7f090041;
        public static final int tv_circle=0x7f09000b;
        public static final int tv_collection=0x7f090034;
        public static final int tv_config=0x7f09001e;
        public static final int tv_copy=0x7f090005;
        public static final int tv_delete=0x7f09000c;
        public static final int tv_name=0x7f090044;
        public static final int tv_qq=0x7f090004;
        public static final int tv_qqzone=0x7f090009;
        public static final int tv_send=0x7f090033;
        public static final int tv_shoucang=0x7f090042;
        public static final int tv_tip=0x7f090038;
        public static final int tv_title=0x7f090006;
        public static final int tv_version=0x7f090003;
        public static final int tv_weixin=0x7f09000a;
        public static final int tv_xieyi=0x7f090011;
        public static final int v_rect=0x7f09001a;
        public static final int video_item_image=0x7f090045;
        public static final int video_item_label=0x7f090046;
        public static final int viewColor=0x7f09001d;
        public static final int viewPager=0x7f09000d;
        public static final int viewpager=0x7f090012;
        public static final int webview=0x7f090020;
    }
    public static final class layout {
        public static final int activity_about=0x7f030000;
        public static final int activity_all_template=0x7f030001;
        public static final int activity_buildsuccess=0x7f030002;
        public static final int activity_common_images=0x7f030003;
        public static final int activity_guide=0x7f030004;
        public static final int activity_main=0x7f030005;
        public static final int activity_make=0x7f030006;
        public static final int activity_template_images=0x7f030007;
        public static final int activity_web=0x7f030008;
        public static final int color_picker=0x7f030009;
        public static final int color_preview=0x7f03000a;
        public static final int color_selector=0x7f03000b;
        public static final int color_widget=0x7f03000c;
        public static final int dialog_menu=0x7f03000d;
        public static final int dialog_share=0x7f03000e;
        public static final int download_notify=0x7f03000f;
        public static final int foot_loadmore=0x7f030010;
        public static final int fragment_hot=0x7f030011;
        public static final int fragment_mine=0x7f030012;
        public static final int fragment_set=0x7f030013;
        public static final int fragment_template=0x7f030014;
        public static final int item_image=0x7f030015;
        public static final int item_set=0x7f030016;
        public static final int item_template=0x7f030017;
        public static final int item_template_image=0x7f030018;
        public static final int loading_view=0x7f030019;
        public static final int picker_edit=0x7f03001a;
    }
    public static final class menu {
        public static final int main=0x7f080000;
    }
    public static final class string {
        public static final int action_settings=0x7f060002;
        public static final int alpha_title=0x7f06000b;
        public static final int app_name=0x7f060000;
        public static final int buttonDescription=0x7f060004;
        public static final int copyright=0x7f06000c;
        public static final int dialogTitle=0x7f060006;
        public static final int hello_world=0x7f060001;
        public static final int loading=0x7f060003;
        public static final int negative=0x7f060008;
        public static final int positive=0x7f060007;
        public static final int presetColorsTitle=0x7f06000a;
        public static final int previewTitle=0x7f060009;
        public static final int startButton=0x7f060005;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
        public static final int PickerEditText=0x7f070002;
    }
    public static final class styleable {
        public static final int[] ColorPickerPreference={
                0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
                0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
                0x7f010008, 0x7f010009
        };
        public static final int ColorPickerPreference_alphaSlider=0;
        public static final int ColorPickerPreference_alphaSliderView=6;
        public static final int ColorPickerPreference_density=2;
        public static final int ColorPickerPreference_initialColor=3;
        public static final int ColorPickerPreference_lightnessSlider=1;
        public static final int ColorPickerPreference_lightnessSliderView=5;
        public static final int ColorPickerPreference_pickerButtonCancel=9;
        public static final int ColorPickerPreference_pickerButtonOk=8;
        public static final int ColorPickerPreference_pickerTitle=7;
        public static final int ColorPickerPreference_wheelType=4;
    }
}
