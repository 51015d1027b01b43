package com.teldania.nekso;

import android.support.annotation.AnimRes;
import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;

/**
 * Every field is a static final int with a constant initializer, so it is a compile-time constant:
 * it can appear in annotation arguments and switch case labels, and its value is copied into each
 * class that reads it, so changing a value means recompiling those classes.
 */
public final class R2 {
    /**
     * Values rise by one in declaration order and never repeat, so any of them can serve as
     * distinct labels in a single switch.
     */
    public static final class anim {
        @AnimRes
        public static final int abc_fade_in = 2131034112;
        @AnimRes
        public static final int abc_fade_out = 2131034113;
        @AnimRes
        public static final int abc_grow_fade_in_from_bottom = 2131034114;
        @AnimRes
        public static final int abc_popup_enter = 2131034115;
        @AnimRes
        public static final int abc_popup_exit = 2131034116;
        @AnimRes
        public static final int abc_shrink_fade_out_from_bottom = 2131034117;
        @AnimRes
        public static final int abc_slide_in_bottom = 2131034118;
        @AnimRes
        public static final int abc_slide_in_top = 2131034119;
        @AnimRes
        public static final int abc_slide_out_bottom = 2131034120;
        @AnimRes
        public static final int abc_slide_out_top = 2131034121;
        @AnimRes
        public static final int cycle_7 = 2131034122;
        @AnimRes
        public static final int design_appbar_state_list_animator = 2131034123;
        @AnimRes
        public static final int design_bottom_sheet_slide_in = 2131034124;
        @AnimRes
        public static final int design_bottom_sheet_slide_out = 2131034125;
        @AnimRes
        public static final int design_fab_in = 2131034126;
        @AnimRes
        public static final int design_fab_out = 2131034127;
        @AnimRes
        public static final int design_snackbar_in = 2131034128;
        @AnimRes
        public static final int design_snackbar_out = 2131034129;
        @AnimRes
        public static final int down = 2131034130;
        @AnimRes
        public static final int fade = 2131034131;
        @AnimRes
        public static final int hold = 2131034132;
        @AnimRes
        public static final int popup_hide = 2131034133;
        @AnimRes
        public static final int popup_show = 2131034134;
        @AnimRes
        public static final int shake = 2131034135;
        @AnimRes
        public static final int up = 2131034136;
    }

    public static final class array {
        @ArrayRes
        public static final int cancellation_icons_driver_arrived = 2131558400;
        @ArrayRes
        public static final int cancellation_icons_driver_ongoing = 2131558401;
        @ArrayRes
        public static final int cancellation_icons_pickup_confirmed = 2131558402;
        @ArrayRes
        public static final int cancellation_messages_driver_arrived = 2131558403;
        @ArrayRes
        public static final int cancellation_messages_driver_ongoing = 2131558404;
        @ArrayRes
        public static final int cancellation_messages_pickup_confirmed = 2131558405;
        @ArrayRes
        public static final int navigation_apps = 2131558406;
        @ArrayRes
        public static final int navigation_icons = 2131558407;
        @ArrayRes
        public static final int picture_sources = 2131558408;
        @ArrayRes
        public static final int rates = 2131558409;
    }

    /**
     * Entries are listed by name, not by value: windowNoTitle holds the smallest number here and
     * zOrderOnTop lies far above the rest, so position says nothing about value.
     */
    public static final class attr {
        @AttrRes
        public static final int windowActionModeOverlay = 2130772064;
        @AttrRes
        public static final int windowFixedHeightMajor = 2130772068;
        @AttrRes
        public static final int windowFixedHeightMinor = 2130772066;
        @AttrRes
        public static final int windowFixedWidthMajor = 2130772065;
        @AttrRes
        public static final int windowFixedWidthMinor = 2130772067;
        @AttrRes
        public static final int windowMinWidthMajor = 2130772069;
        @AttrRes
        public static final int windowMinWidthMinor = 2130772070;
        @AttrRes
        public static final int windowNoTitle = 2130772062;
        @AttrRes
        public static final int zOrderOnTop = 2130772257;
    }
}
