/*
 * Holds constant tables of attribute values, one int array per named group, plus int index
 * constants that pick entries out of them. Each index constant is prefixed with its array's name,
 * and its value is the position of the matching entry, so CalendarPickerView_titleTextColor (4)
 * selects CalendarPickerView[4], 0x7f010003. Every index constant falls inside its array, the
 * constants of a group count up from 0 without gaps, and each array's length equals its group's
 * constant count. Nothing here runs code; the class only supplies these values to whatever reads
 * them.
 */
package mh.xiaolan.zmsms;

/**
 * Final with only static fields, so it serves as a namespace of constants and has no instance
 * state.
 */
public final class StyleableAttrs {

    /**
     * Index 0 here, android_background, lines up with the first array entry 0x10100d4, which lies
     * outside the 0x7f01 run the other six entries share.
     */
    public static final int CalendarPickerView_android_background = 0x0;
    public static final int CalendarPickerView_dividerColor = 0x1;
    public static final int CalendarPickerView_dayBackground = 0x2;
    public static final int CalendarPickerView_dayTextColor = 0x3;
    public static final int CalendarPickerView_titleTextColor = 0x4;
    public static final int CalendarPickerView_displayHeader = 0x5;
    public static final int CalendarPickerView_headerTextColor = 0x6;
    /**
     * Two leading entries, android_gravity (0) and android_animationDuration (1), sit before the
     * 0x7f01 run; Carousel_Items is 3, so it reads Carousel[3], 0x7f01003f.
     */
    public static final int Carousel_android_gravity = 0x0;
    public static final int Carousel_android_animationDuration = 0x1;
    public static final int Carousel_UseReflection = 0x2;
    public static final int Carousel_Items = 0x3;
    public static final int Carousel_SelectedItem = 0x4;
    public static final int Carousel_maxTheta = 0x5;
    public static final int Carousel_minQuantity = 0x6;
    public static final int Carousel_maxQuantity = 0x7;
    public static final int Carousel_Names = 0x8;
    public static final int CircleImageView_border_width = 0x0;
    public static final int CircleImageView_border_color = 0x1;
    /**
     * fab_type (3) is the last of four and reads 0x7f010059.
     */
    public static final int FloatingActionButton_fab_colorPressed = 0x0;
    public static final int FloatingActionButton_fab_colorNormal = 0x1;
    public static final int FloatingActionButton_fab_shadow = 0x2;
    public static final int FloatingActionButton_fab_type = 0x3;
    /**
     * disableViewPager (2) reads PagerSlidingTabStrip[2], 0x7f01002f.
     */
    public static final int PagerSlidingTabStrip_slidingBlock = 0x0;
    public static final int PagerSlidingTabStrip_allowWidthFull = 0x1;
    public static final int PagerSlidingTabStrip_disableViewPager = 0x2;
    /**
     * ProgressWheel takes ten entries; its first index, matProg_progressIndeterminate, reads
     * 0x7f01000d, right after the last calendar_cell entry 0x7f01000c.
     */
    public static final int ProgressWheel_matProg_progressIndeterminate = 0x0;
    public static final int ProgressWheel_matProg_barColor = 0x1;
    public static final int ProgressWheel_matProg_rimColor = 0x2;
    public static final int ProgressWheel_matProg_rimWidth = 0x3;
    public static final int ProgressWheel_matProg_spinSpeed = 0x4;
    public static final int ProgressWheel_matProg_barSpinCycleTime = 0x5;
    public static final int ProgressWheel_matProg_circleRadius = 0x6;
    public static final int ProgressWheel_matProg_fillRadius = 0x7;
    public static final int ProgressWheel_matProg_barWidth = 0x8;
    public static final int ProgressWheel_matProg_linearProgress = 0x9;
    /**
     * Five indices, rollType 0 to pivotY 4, map to 0x7f010017 through 0x7f01001b.
     */
    public static final int Rotate3dAnimation_rollType = 0x0;
    public static final int Rotate3dAnimation_fromDeg = 0x1;
    public static final int Rotate3dAnimation_toDeg = 0x2;
    public static final int Rotate3dAnimation_pivotX = 0x3;
    public static final int Rotate3dAnimation_pivotY = 0x4;
    /**
     * Fifteen indices, 0x0 through 0xe; intensity (0xa, ten) reads ShimmerFrameLayout[10],
     * 0x7f010026.
     */
    public static final int ShimmerFrameLayout_auto_start = 0x0;
    public static final int ShimmerFrameLayout_base_alpha = 0x1;
    public static final int ShimmerFrameLayout_duration = 0x2;
    public static final int ShimmerFrameLayout_repeat_count = 0x3;
    public static final int ShimmerFrameLayout_repeat_delay = 0x4;
    public static final int ShimmerFrameLayout_repeat_mode = 0x5;
    public static final int ShimmerFrameLayout_angle = 0x6;
    public static final int ShimmerFrameLayout_dropoff = 0x7;
    public static final int ShimmerFrameLayout_fixed_width = 0x8;
    public static final int ShimmerFrameLayout_fixed_height = 0x9;
    public static final int ShimmerFrameLayout_intensity = 0xa;
    public static final int ShimmerFrameLayout_relative_width = 0xb;
    public static final int ShimmerFrameLayout_relative_height = 0xc;
    public static final int ShimmerFrameLayout_shape = 0xd;
    public static final int ShimmerFrameLayout_tilt = 0xe;
    /**
     * simple_tag_round_radius, the last at 8, reads 0x7f010062, the highest value in the class.
     */
    public static final int SimpleTagImageView_simple_corner_distance = 0x0;
    public static final int SimpleTagImageView_simple_tag_width = 0x1;
    public static final int SimpleTagImageView_simple_tag_background_color = 0x2;
    public static final int SimpleTagImageView_simple_tag_text = 0x3;
    public static final int SimpleTagImageView_simple_tag_textSize = 0x4;
    public static final int SimpleTagImageView_simple_tag_textColor = 0x5;
    public static final int SimpleTagImageView_simple_tag_orientation = 0x6;
    public static final int SimpleTagImageView_simple_tag_enable = 0x7;
    public static final int SimpleTagImageView_simple_tag_round_radius = 0x8;
    /**
     * The largest index, selectorDrawable at 0xd, is thirteen and reads the last of the fourteen
     * SlidingMenu entries, 0x7f01003d.
     */
    public static final int SlidingMenu_mode = 0x0;
    public static final int SlidingMenu_viewAbove = 0x1;
    public static final int SlidingMenu_viewBehind = 0x2;
    public static final int SlidingMenu_behindOffset = 0x3;
    public static final int SlidingMenu_behindWidth = 0x4;
    public static final int SlidingMenu_behindScrollScale = 0x5;
    public static final int SlidingMenu_touchModeAbove = 0x6;
    public static final int SlidingMenu_touchModeBehind = 0x7;
    public static final int SlidingMenu_shadowDrawable = 0x8;
    public static final int SlidingMenu_shadowWidth = 0x9;
    public static final int SlidingMenu_fadeEnabled = 0xa;
    public static final int SlidingMenu_fadeDegree = 0xb;
    public static final int SlidingMenu_selectorEnabled = 0xc;
    public static final int SlidingMenu_selectorDrawable = 0xd;
    /**
     * RoundProgressBar_max is 6 and reads RoundProgressBar[6], 0x7f010053.
     */
    public static final int RoundProgressBar_str_text = 0x0;
    public static final int RoundProgressBar_roundColor = 0x1;
    public static final int RoundProgressBar_roundProgressColor = 0x2;
    public static final int RoundProgressBar_roundWidth = 0x3;
    public static final int RoundProgressBar_textColor = 0x4;
    public static final int RoundProgressBar_textSize = 0x5;
    public static final int RoundProgressBar_max = 0x6;
    public static final int RoundProgressBar_textIsDisplayable = 0x7;
    public static final int RoundProgressBar_style = 0x8;
    /**
     * scaleType at 0 pairs with the one entry outside the 0x7f01 run, 0x101011d; the riv_
     * constants then take positions 1 through 8.
     */
    public static final int RoundedImageView_android_scaleType = 0x0;
    public static final int RoundedImageView_riv_corner_radius = 0x1;
    public static final int RoundedImageView_riv_border_width = 0x2;
    public static final int RoundedImageView_riv_border_color = 0x3;
    public static final int RoundedImageView_riv_mutate_background = 0x4;
    public static final int RoundedImageView_riv_oval = 0x5;
    public static final int RoundedImageView_riv_tile_mode = 0x6;
    public static final int RoundedImageView_riv_tile_mode_x = 0x7;
    public static final int RoundedImageView_riv_tile_mode_y = 0x8;
    /**
     * Lowercase group read through the calendar_cell array; state_highlighted (6) reads its last
     * entry, 0x7f01000c.
     */
    public static final int calendar_cell_state_selectable = 0x0;
    public static final int calendar_cell_state_current_month = 0x1;
    public static final int calendar_cell_state_today = 0x2;
    public static final int calendar_cell_state_range_first = 0x3;
    public static final int calendar_cell_state_range_middle = 0x4;
    public static final int calendar_cell_state_range_last = 0x5;
    public static final int calendar_cell_state_highlighted = 0x6;

    /**
     * Values in each array rise in ascending order and the index constants follow that order, so
     * inserting, removing or reordering an entry shifts every later position and each index
     * constant after it must be renumbered to match.
     */
    public static final int[] CalendarPickerView = new int[]{0x10100d4, 0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005};
    public static final int[] Carousel = new int[]{0x10100af, 0x1010112, 0x7f01003e, 0x7f01003f, 0x7f010040, 0x7f010041, 0x7f010042, 0x7f010043, 0x7f010044};
    public static final int[] CircleImageView = new int[]{0x7f01002b, 0x7f01002c};
    public static final int[] FloatingActionButton = new int[]{0x7f010056, 0x7f010057, 0x7f010058, 0x7f010059};
    public static final int[] PagerSlidingTabStrip = new int[]{0x7f01002d, 0x7f01002e, 0x7f01002f};
    public static final int[] ProgressWheel = new int[]{0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016};
    public static final int[] Rotate3dAnimation = new int[]{0x7f010017, 0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b};
    public static final int[] RoundProgressBar = new int[]{0x7f01004d, 0x7f01004e, 0x7f01004f, 0x7f010050, 0x7f010051, 0x7f010052, 0x7f010053, 0x7f010054, 0x7f010055};
    public static final int[] RoundedImageView = new int[]{0x101011d, 0x7f010045, 0x7f010046, 0x7f010047, 0x7f010048, 0x7f010049, 0x7f01004a, 0x7f01004b, 0x7f01004c};
    /**
     * Across all arrays the 0x7f01 values run from 0x7f010000 to 0x7f010062 with no value used
     * twice and no gap, each array taking one unbroken stretch, for example ShimmerFrameLayout
     * takes 0x7f01001c through 0x7f01002a.
     */
    public static final int[] ShimmerFrameLayout = new int[]{0x7f01001c, 0x7f01001d, 0x7f01001e, 0x7f01001f, 0x7f010020, 0x7f010021, 0x7f010022, 0x7f010023, 0x7f010024, 0x7f010025, 0x7f010026, 0x7f010027, 0x7f010028, 0x7f010029, 0x7f01002a};
    public static final int[] SimpleTagImageView = new int[]{0x7f01005a, 0x7f01005b, 0x7f01005c, 0x7f01005d, 0x7f01005e, 0x7f01005f, 0x7f010060, 0x7f010061, 0x7f010062};
    public static final int[] SlidingMenu = new int[]{0x7f010030, 0x7f010031, 0x7f010032, 0x7f010033, 0x7f010034, 0x7f010035, 0x7f010036, 0x7f010037, 0x7f010038, 0x7f010039, 0x7f01003a, 0x7f01003b, 0x7f01003c, 0x7f01003d};
    /**
     * final fixes only the array reference; the elements can still be overwritten at run time, and
     * any such write changes what every index constant of that group reads.
     */
    public static final int[] calendar_cell = new int[]{0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c};

}
