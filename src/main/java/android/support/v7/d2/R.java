package android.support.v7.d2;

public final class R {

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165453;
        public static final int compat_button_inset_vertical_material = 2131165454;
        public static final int compat_button_padding_horizontal_material = 2131165455;
        public static final int compat_button_padding_vertical_material = 2131165456;
        public static final int compat_control_corner_material = 2131165457;
        public static final int fastscroll_default_thickness = 2131165503;
        public static final int fastscroll_margin = 2131165504;
        public static final int fastscroll_minimum_range = 2131165505;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165542;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131165543;
        public static final int item_touch_helper_swipe_escape_velocity = 2131165544;
        public static final int notification_action_icon_size = 2131165567;
        public static final int notification_action_text_size = 2131165568;
        public static final int notification_big_circle_margin = 2131165569;
        public static final int notification_content_margin_start = 2131165570;
        public static final int notification_large_icon_height = 2131165571;
        public static final int notification_large_icon_width = 2131165572;
        public static final int notification_main_column_padding_top = 2131165573;
        public static final int notification_media_narrow_margin = 2131165574;
        public static final int notification_right_icon_size = 2131165575;
        public static final int notification_right_side_padding_top = 2131165576;
        public static final int notification_small_icon_background_padding = 2131165577;
        public static final int notification_small_icon_size_as_large = 2131165578;
        public static final int notification_subtext_size = 2131165579;
        public static final int notification_top_pad = 2131165580;
        public static final int notification_top_pad_large_text = 2131165581;
    }

    public static final class styleable {
        public static final int[] FontFamily = new int[]{2130968788, 2130968789, 2130968790, 2130968791, 2130968792, 2130968793};
        public static final int FontFamilyFont_font = 0;
        public static final int FontFamilyFont_fontStyle = 1;
        public static final int FontFamilyFont_fontWeight = 2;
        public static final int[] FontFamilyFont = new int[]{2130968786, 2130968795, 2130968796};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] RecyclerView = new int[]{16842948, 16842993, 2130968771, 2130968772, 2130968773, 2130968774, 2130968775, 2130968848, 2130968956, 2130968983, 2130968989};
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 2;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
        public static final int RecyclerView_layoutManager = 7;
        public static final int RecyclerView_reverseLayout = 8;
        public static final int RecyclerView_spanCount = 9;
        public static final int RecyclerView_stackFromEnd = 10;
    }
}
