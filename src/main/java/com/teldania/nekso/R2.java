/*
 * Holds Android resource identifiers as int constants, grouped into nested classes by resource
 * kind: styleable positions, styles, strings, menus, layouts, integers, view IDs, drawables,
 * attributes, booleans, colors, animations and arrays. Nothing here runs. There are no methods, no
 * mutable state and no required call order; other code can only read the fields. Every field is a
 * public static final int set from a literal, so the compiler treats it as a constant and copies
 * the number into each class that reads it. That also lets the fields serve as switch case labels
 * and annotation arguments, but a changed value reaches only the classes recompiled against it.
 * The styleable values are small positions inside attribute sets rather than resource IDs, and the
 * support annotations on the fields only let tooling check that the right kind of resource int is
 * passed.
 */
package com.teldania.nekso;

import android.support.annotation.AnimRes;
import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.MenuRes;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
import android.support.annotation.StyleableRes;

// Styleable index constants for a range of view and layout attribute sets.
public final class R2 {
    /**
     * These values are zero-based positions inside a named attribute set, not resource IDs like
     * the other nested classes hold. They are small, restart at 0 for each set and repeat across
     * sets: CoordinatorLayout_keylines and CoordinatorLayout_Layout_android_layout_gravity are
     * both 0. A position only means something for a TypedArray read with the same set. Pairing a
     * FloatingActionButton_ position with a MapAttrs_ array, for example, reads a different
     * attribute or falls outside the array.
     */
    public static final class styleable {
        /**
         * The ConstraintLayout_Layout entries here cover positions 27 through 48 with no gaps and
         * in declaration order, so they can be checked by counting: constraintRight_toLeftOf is
         * 27, and each following field adds one, up to optimizationLevel at 48.
         */
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 27;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 28;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 29;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 30;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 31;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 32;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 33;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 34;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 35;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 36;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 37;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 38;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 39;
        /**
         * The two editor_absolute positions, 40 and 41, sit inside the same unbroken run as the
         * constraint entries around them, so adding or removing one of these fields shifts nothing
         * else only if the numbers are left untouched.
         */
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 40;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 41;
        /**
         * The six goneMargin positions run 42 to 47 in the name order Bottom, End, Left, Right,
         * Start, Top, not in any edge order. A loop over edges by position must therefore map each
         * index to its edge by field name.
         */
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 42;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 43;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 44;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_goneMarginRight = 45;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_goneMarginStart = 46;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_goneMarginTop = 47;
        /**
         * optimizationLevel at 48 is the highest ConstraintLayout_Layout position declared here,
         * so a TypedArray for this set needs at least 49 slots for every field in this run to be
         * in range.
         */
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 48;
        /**
         * ConstraintSet numbers its android_ entries 0 to 21 and its other entries 22 to 63, but
         * the fields are declared by name, so neighbouring lines are not neighbouring positions.
         * For example, alpha is 9, elevation is 21 and id is 1. Look a position up by its field,
         * not by where it sits in the list.
         */
        @StyleableRes
        public static final int ConstraintSet_android_alpha = 9;
        @StyleableRes
        public static final int ConstraintSet_android_elevation = 21;
        /**
         * id holds position 1, while orientation, declared much further down, holds 0. Within the
         * android_ group the numbers follow an order unrelated to the names.
         */
        @StyleableRes
        public static final int ConstraintSet_android_id = 1;
        /**
         * layout_width is 3 and layout_height is 4, so in this set width precedes height
         * numerically even though height is declared first.
         */
        @StyleableRes
        public static final int ConstraintSet_android_layout_height = 4;
        @StyleableRes
        public static final int ConstraintSet_android_layout_marginBottom = 8;
        @StyleableRes
        public static final int ConstraintSet_android_layout_marginEnd = 19;
        /**
         * The physical margins run Left 5, Top 6, Right 7, Bottom 8, while the relative margins
         * Start 18 and End 19 come only after the rotation entries. The two kinds of margin
         * therefore do not sit next to each other in the array.
         */
        @StyleableRes
        public static final int ConstraintSet_android_layout_marginLeft = 5;
        @StyleableRes
        public static final int ConstraintSet_android_layout_marginRight = 7;
        @StyleableRes
        public static final int ConstraintSet_android_layout_marginStart = 18;
        @StyleableRes
        public static final int ConstraintSet_android_layout_marginTop = 6;
        @StyleableRes
        public static final int ConstraintSet_android_layout_width = 3;
        @StyleableRes
        public static final int ConstraintSet_android_orientation = 0;
        /**
         * The transform positions form the run 10 to 17: pivot X and Y at 10 and 11, translation X
         * and Y at 12 and 13, scale X and Y at 14 and 15, and rotation X and Y at 16 and 17.
         * translationZ sits apart at 20.
         */
        @StyleableRes
        public static final int ConstraintSet_android_rotationX = 16;
        @StyleableRes
        public static final int ConstraintSet_android_rotationY = 17;
        @StyleableRes
        public static final int ConstraintSet_android_scaleX = 14;
        @StyleableRes
        public static final int ConstraintSet_android_scaleY = 15;
        @StyleableRes
        public static final int ConstraintSet_android_transformPivotX = 10;
        @StyleableRes
        public static final int ConstraintSet_android_transformPivotY = 11;
        @StyleableRes
        public static final int ConstraintSet_android_translationX = 12;
        @StyleableRes
        public static final int ConstraintSet_android_translationY = 13;
        @StyleableRes
        public static final int ConstraintSet_android_translationZ = 20;
        @StyleableRes
        public static final int ConstraintSet_android_visibility = 2;
        /**
         * From here the non-android_ ConstraintSet entries run 22 to 63 with no gaps and in
         * declaration order. For this stretch a position equals 22 plus the field's rank among
         * these names: constraintBaseline_creator has rank 0 and goneMarginTop rank 41, giving 63.
         */
        @StyleableRes
        public static final int ConstraintSet_layout_constraintBaseline_creator = 22;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 23;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintBottom_creator = 24;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 25;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintBottom_toTopOf = 26;
        /**
         * constraintDimensionRatio is 27 in this set, while ConstraintLayout_Layout uses 27 for
         * constraintRight_toLeftOf. The same small number names different attributes in the two
         * sets.
         */
        @StyleableRes
        public static final int ConstraintSet_layout_constraintDimensionRatio = 27;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintEnd_toEndOf = 28;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintEnd_toStartOf = 29;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintGuide_begin = 30;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintGuide_end = 31;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintGuide_percent = 32;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintHeight_default = 33;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintHeight_max = 34;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintHeight_min = 35;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintHorizontal_bias = 36;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 37;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintHorizontal_weight = 38;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintLeft_creator = 39;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 40;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintLeft_toRightOf = 41;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintRight_creator = 42;
        /**
         * For every name that appears in both ConstraintSet and ConstraintLayout_Layout here, the
         * ConstraintSet position is 16 higher. constraintRight_toLeftOf is 27 there and 43 here,
         * constraintVertical_bias 34 and 50, and goneMarginTop 47 and 63. The offset is only an
         * observation about these literals; each field still has to be used with its own set.
         */
        @StyleableRes
        public static final int ConstraintSet_layout_constraintRight_toLeftOf = 43;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintRight_toRightOf = 44;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintStart_toEndOf = 45;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintStart_toStartOf = 46;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintTop_creator = 47;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintTop_toBottomOf = 48;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintTop_toTopOf = 49;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintVertical_bias = 50;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintVertical_chainStyle = 51;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintVertical_weight = 52;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintWidth_default = 53;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintWidth_max = 54;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintWidth_min = 55;
        @StyleableRes
        public static final int ConstraintSet_layout_editor_absoluteX = 56;
        @StyleableRes
        public static final int ConstraintSet_layout_editor_absoluteY = 57;
        /**
         * ConstraintSet's goneMargin positions 58 to 63 end the set. goneMarginTop at 63 is its
         * largest index, so an array for this set needs at least 64 entries.
         */
        @StyleableRes
        public static final int ConstraintSet_layout_goneMarginBottom = 58;
        @StyleableRes
        public static final int ConstraintSet_layout_goneMarginEnd = 59;
        @StyleableRes
        public static final int ConstraintSet_layout_goneMarginLeft = 60;
        @StyleableRes
        public static final int ConstraintSet_layout_goneMarginRight = 61;
        @StyleableRes
        public static final int ConstraintSet_layout_goneMarginStart = 62;
        @StyleableRes
        public static final int ConstraintSet_layout_goneMarginTop = 63;
        /**
         * CoordinatorLayout and CoordinatorLayout_Layout are two separate sets whose fields are
         * interleaved by name. The parent set has keylines at 0 and statusBarBackground at 1. The
         * _Layout set numbers gravity 0, behavior 1, anchor 2, keyline 3 and anchorGravity 4.
         * keylines and keyline differ by one letter and belong to different sets.
         */
        @StyleableRes
        public static final int CoordinatorLayout_keylines = 0;
        @StyleableRes
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
        @StyleableRes
        public static final int CoordinatorLayout_Layout_layout_anchor = 2;
        @StyleableRes
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 4;
        @StyleableRes
        public static final int CoordinatorLayout_Layout_layout_behavior = 1;
        @StyleableRes
        public static final int CoordinatorLayout_Layout_layout_keyline = 3;
        @StyleableRes
        public static final int CoordinatorLayout_statusBarBackground = 1;
        /**
         * DesignTheme numbers bottomSheetDialogTheme 0, bottomSheetStyle 1 and textColorError 2.
         * The attr class below gives the same first two names the IDs 2130772217 and 2130772218,
         * which are resource IDs rather than positions.
         */
        @StyleableRes
        public static final int DesignTheme_bottomSheetDialogTheme = 0;
        @StyleableRes
        public static final int DesignTheme_bottomSheetStyle = 1;
        @StyleableRes
        public static final int DesignTheme_textColorError = 2;
        /**
         * DrawerArrowToggle positions do not follow declaration order: color 0, spinBars 1,
         * drawableSize 2, gapBetweenBars 3, arrowHeadLength 4, arrowShaftLength 5, barLength 6 and
         * thickness 7. The first field declared therefore has position 4.
         */
        @StyleableRes
        public static final int DrawerArrowToggle_arrowHeadLength = 4;
        @StyleableRes
        public static final int DrawerArrowToggle_arrowShaftLength = 5;
        @StyleableRes
        public static final int DrawerArrowToggle_barLength = 6;
        @StyleableRes
        public static final int DrawerArrowToggle_color = 0;
        @StyleableRes
        public static final int DrawerArrowToggle_drawableSize = 2;
        @StyleableRes
        public static final int DrawerArrowToggle_gapBetweenBars = 3;
        @StyleableRes
        public static final int DrawerArrowToggle_spinBars = 1;
        @StyleableRes
        public static final int DrawerArrowToggle_thickness = 7;
        /**
         * FloatingActionButton numbers elevation 0 and rippleColor 1, while backgroundTint and
         * backgroundTintMode, declared first, take 6 and 7. The eight positions 0 to 7 are all
         * used, with none skipped.
         */
        @StyleableRes
        public static final int FloatingActionButton_backgroundTint = 6;
        @StyleableRes
        public static final int FloatingActionButton_backgroundTintMode = 7;
        @StyleableRes
        public static final int FloatingActionButton_borderWidth = 4;
        @StyleableRes
        public static final int FloatingActionButton_elevation = 0;
        @StyleableRes
        public static final int FloatingActionButton_fabSize = 2;
        @StyleableRes
        public static final int FloatingActionButton_pressedTranslationZ = 3;
        @StyleableRes
        public static final int FloatingActionButton_rippleColor = 1;
        @StyleableRes
        public static final int FloatingActionButton_useCompatPadding = 5;
        /**
         * FocusView_color and DrawerArrowToggle_color are both 0 yet index different sets. Each
         * position has to be paired with the array of the set named in its prefix.
         */
        @StyleableRes
        public static final int FocusView_color = 0;
        @StyleableRes
        public static final int FocusView_radius = 1;
        /**
         * In ForegroundLinearLayout the two android_ entries take 0 and 1 and
         * foregroundInsidePadding takes 2. In every set here that mixes android_ entries with
         * others, the android_ ones hold the lowest positions.
         */
        @StyleableRes
        public static final int ForegroundLinearLayout_android_foreground = 0;
        @StyleableRes
        public static final int ForegroundLinearLayout_android_foregroundGravity = 1;
        @StyleableRes
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 2;
        @StyleableRes
        public static final int LinearConstraintLayout_android_orientation = 0;
        /**
         * LinearLayoutCompat and LinearLayoutCompat_Layout are separate sets interleaved by name.
         * showDividers, declared after the _Layout fields, belongs to the parent set at 7, between
         * measureWithLargestChild at 6 and dividerPadding at 8.
         */
        @StyleableRes
        public static final int LinearLayoutCompat_android_baselineAligned = 2;
        @StyleableRes
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 3;
        @StyleableRes
        public static final int LinearLayoutCompat_android_gravity = 0;
        @StyleableRes
        public static final int LinearLayoutCompat_android_orientation = 1;
        @StyleableRes
        public static final int LinearLayoutCompat_android_weightSum = 4;
        @StyleableRes
        public static final int LinearLayoutCompat_divider = 5;
        @StyleableRes
        public static final int LinearLayoutCompat_dividerPadding = 8;
        @StyleableRes
        public static final int LinearLayoutCompat_measureWithLargestChild = 6;
        /**
         * The _Layout set numbers gravity 0, width 1, height 2 and weight 3. layout_width and
         * layout_height therefore sit at 1 and 2 here but at 3 and 4 in ConstraintSet.
         */
        @StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 0;
        @StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_height = 2;
        @StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 3;
        @StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_width = 1;
        @StyleableRes
        public static final int LinearLayoutCompat_showDividers = 7;
        @StyleableRes
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 0;
        @StyleableRes
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 1;
        /**
         * LoadingImageView numbers in reverse of its declarations: imageAspectRatioAdjust 0,
         * imageAspectRatio 1, circleCrop 2. The attr class lists circleCrop separately as the ID
         * 2130772240.
         */
        @StyleableRes
        public static final int LoadingImageView_circleCrop = 2;
        @StyleableRes
        public static final int LoadingImageView_imageAspectRatio = 1;
        @StyleableRes
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        /**
         * MainMapFragment is a two-position set with counter_part at 0 and my_integer at 1.
         */
        @StyleableRes
        public static final int MainMapFragment_counter_part = 0;
        @StyleableRes
        public static final int MainMapFragment_my_integer = 1;
        /**
         * MapAttrs spans positions 0 to 22 with none missing. Because the fields are declared by
         * name, ambientEnabled at 16 comes first and mapType at 0 comes near the middle.
         */
        @StyleableRes
        public static final int MapAttrs_ambientEnabled = 16;
        @StyleableRes
        public static final int MapAttrs_cameraBearing = 1;
        @StyleableRes
        public static final int MapAttrs_cameraMaxZoomPreference = 18;
        @StyleableRes
        public static final int MapAttrs_cameraMinZoomPreference = 17;
        @StyleableRes
        public static final int MapAttrs_cameraTargetLat = 2;
        @StyleableRes
        public static final int MapAttrs_cameraTargetLng = 3;
        @StyleableRes
        public static final int MapAttrs_cameraTilt = 4;
        @StyleableRes
        public static final int MapAttrs_cameraZoom = 5;
        /**
         * The four bounds positions are south-west latitude 19, south-west longitude 20,
         * north-east latitude 21 and north-east longitude 22. The declarations list the north-east
         * pair first, but the south-west pair holds the lower indices.
         */
        @StyleableRes
        public static final int MapAttrs_latLngBoundsNorthEastLatitude = 21;
        @StyleableRes
        public static final int MapAttrs_latLngBoundsNorthEastLongitude = 22;
        @StyleableRes
        public static final int MapAttrs_latLngBoundsSouthWestLatitude = 19;
        @StyleableRes
        public static final int MapAttrs_latLngBoundsSouthWestLongitude = 20;
        @StyleableRes
        public static final int MapAttrs_liteMode = 6;
        @StyleableRes
        public static final int MapAttrs_mapType = 0;
        @StyleableRes
        public static final int MapAttrs_uiCompass = 7;
        @StyleableRes
        public static final int MapAttrs_uiMapToolbar = 15;
        @StyleableRes
        public static final int MapAttrs_uiRotateGestures = 8;
        @StyleableRes
        public static final int MapAttrs_uiScrollGestures = 9;
        @StyleableRes
        public static final int MapAttrs_uiTiltGestures = 10;
        @StyleableRes
        public static final int MapAttrs_uiZoomControls = 11;
        @StyleableRes
        public static final int MapAttrs_uiZoomGestures = 12;
        @StyleableRes
        public static final int MapAttrs_useViewLifecycle = 13;
        @StyleableRes
        public static final int MapAttrs_zOrderOnTop = 14;
        /**
         * MenuGroup positions 0 to 5 put enabled first and checkableBehavior last, though
         * checkableBehavior is declared first.
         */
        @StyleableRes
        public static final int MenuGroup_android_checkableBehavior = 5;
        @StyleableRes
        public static final int MenuGroup_android_enabled = 0;
        @StyleableRes
        public static final int MenuGroup_android_id = 1;
        @StyleableRes
        public static final int MenuGroup_android_menuCategory = 3;
        @StyleableRes
        public static final int MenuGroup_android_orderInCategory = 4;
        @StyleableRes
        public static final int MenuGroup_android_visible = 2;
        /**
         * MenuItem has seventeen positions, 0 to 16. The thirteen android_ entries fill 0 to 12,
         * and showAsAction, actionLayout, actionViewClass and actionProviderClass take 13 to 16.
         */
        @StyleableRes
        public static final int MenuItem_actionLayout = 14;
        @StyleableRes
        public static final int MenuItem_actionProviderClass = 16;
        @StyleableRes
        public static final int MenuItem_actionViewClass = 15;
        @StyleableRes
        public static final int MenuItem_android_alphabeticShortcut = 9;
        @StyleableRes
        public static final int MenuItem_android_checkable = 11;
        @StyleableRes
        public static final int MenuItem_android_checked = 3;
        @StyleableRes
        public static final int MenuItem_android_enabled = 1;
        @StyleableRes
        public static final int MenuItem_android_icon = 0;
        @StyleableRes
        public static final int MenuItem_android_id = 2;
        @StyleableRes
        public static final int MenuItem_android_menuCategory = 5;
        @StyleableRes
        public static final int MenuItem_android_numericShortcut = 10;
        @StyleableRes
        public static final int MenuItem_android_onClick = 12;
        @StyleableRes
        public static final int MenuItem_android_orderInCategory = 6;
        @StyleableRes
        public static final int MenuItem_android_title = 7;
        @StyleableRes
        public static final int MenuItem_android_titleCondensed = 8;
        @StyleableRes
        public static final int MenuItem_android_visible = 4;
        @StyleableRes
        public static final int MenuItem_showAsAction = 13;
        /**
         * MenuView's seven android_ entries fill 0 to 6, followed by preserveIconSpacing at 7 and
         * subMenuArrow at 8.
         */
        @StyleableRes
        public static final int MenuView_android_headerBackground = 4;
        @StyleableRes
        public static final int MenuView_android_horizontalDivider = 2;
        @StyleableRes
        public static final int MenuView_android_itemBackground = 5;
        @StyleableRes
        public static final int MenuView_android_itemIconDisabledAlpha = 6;
        @StyleableRes
        public static final int MenuView_android_itemTextAppearance = 1;
        @StyleableRes
        public static final int MenuView_android_verticalDivider = 3;
        @StyleableRes
        public static final int MenuView_android_windowAnimationStyle = 0;
        @StyleableRes
        public static final int MenuView_preserveIconSpacing = 7;
        @StyleableRes
        public static final int MenuView_subMenuArrow = 8;
        /**
         * NavigationView has ten positions. The android_ background, fitsSystemWindows and
         * maxWidth take 0 to 2, then elevation 3, menu 4, itemIconTint 5, itemTextColor 6,
         * itemBackground 7, itemTextAppearance 8 and headerLayout 9. NavigationView_elevation at 3
         * and FloatingActionButton_elevation at 0 share a name but not a position.
         */
        @StyleableRes
        public static final int NavigationView_android_background = 0;
        @StyleableRes
        public static final int NavigationView_android_fitsSystemWindows = 1;
        @StyleableRes
        public static final int NavigationView_android_maxWidth = 2;
        @StyleableRes
        public static final int NavigationView_elevation = 3;
        @StyleableRes
        public static final int NavigationView_headerLayout = 9;
        @StyleableRes
        public static final int NavigationView_itemBackground = 7;
        @StyleableRes
        public static final int NavigationView_itemIconTint = 5;
        @StyleableRes
        public static final int NavigationView_itemTextAppearance = 8;
        @StyleableRes
        public static final int NavigationView_itemTextColor = 6;
        @StyleableRes
        public static final int NavigationView_menu = 4;
        @StyleableRes
        public static final int PopupWindow_android_popupAnimationStyle = 1;
        @StyleableRes
        public static final int PopupWindow_android_popupBackground = 0;
        @StyleableRes
        public static final int PopupWindowBackgroundState_state_above_anchor = 0;
        /**
         * overlapAnchor is declared after the one-entry PopupWindowBackgroundState set but belongs
         * to PopupWindow, at 2 after popupBackground 0 and popupAnimationStyle 1.
         */
        @StyleableRes
        public static final int PopupWindow_overlapAnchor = 2;
        /**
         * RecyclerView positions are android_orientation 0, android_descendantFocusability 1,
         * layoutManager 2, spanCount 3, reverseLayout 4 and stackFromEnd 5.
         */
        @StyleableRes
        public static final int RecyclerView_android_descendantFocusability = 1;
        @StyleableRes
        public static final int RecyclerView_android_orientation = 0;
        @StyleableRes
        public static final int RecyclerView_layoutManager = 2;
        @StyleableRes
        public static final int RecyclerView_reverseLayout = 4;
        @StyleableRes
        public static final int RecyclerView_spanCount = 3;
        @StyleableRes
        public static final int RecyclerView_stackFromEnd = 5;
        /**
         * ScrimInsetsFrameLayout and ScrollingViewBehavior_Layout are one-entry sets, each using
         * position 0.
         */
        @StyleableRes
        public static final int ScrimInsetsFrameLayout_insetForeground = 0;
        @StyleableRes
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 0;
        /**
         * SearchView spans 0 to 16. Its four android_ entries hold 0 to 3, and the other thirteen
         * run from layout at 4 to submitBackground at 16 in an order unrelated to their names; for
         * example, closeIcon is 8 and commitIcon 13.
         */
        @StyleableRes
        public static final int SearchView_android_focusable = 0;
        @StyleableRes
        public static final int SearchView_android_imeOptions = 3;
        @StyleableRes
        public static final int SearchView_android_inputType = 2;
        @StyleableRes
        public static final int SearchView_android_maxWidth = 1;
        @StyleableRes
        public static final int SearchView_closeIcon = 8;
        @StyleableRes
        public static final int SearchView_commitIcon = 13;
        @StyleableRes
        public static final int SearchView_defaultQueryHint = 7;
        @StyleableRes
        public static final int SearchView_goIcon = 9;
        @StyleableRes
        public static final int SearchView_iconifiedByDefault = 5;
        @StyleableRes
        public static final int SearchView_layout = 4;
        @StyleableRes
        public static final int SearchView_queryBackground = 15;
        @StyleableRes
        public static final int SearchView_queryHint = 6;
        @StyleableRes
        public static final int SearchView_searchHintIcon = 11;
        @StyleableRes
        public static final int SearchView_searchIcon = 10;
        @StyleableRes
        public static final int SearchView_submitBackground = 16;
        @StyleableRes
        public static final int SearchView_suggestionRowLayout = 14;
        @StyleableRes
        public static final int SearchView_voiceIcon = 12;
        /**
         * SignInButton and the SnackbarLayout set below are three-position sets, each numbered 0
         * to 2.
         */
        @StyleableRes
        public static final int SignInButton_buttonSize = 0;
        @StyleableRes
        public static final int SignInButton_colorScheme = 1;
        @StyleableRes
        public static final int SignInButton_scopeUris = 2;
        @StyleableRes
        public static final int SnackbarLayout_android_maxWidth = 0;
        @StyleableRes
        public static final int SnackbarLayout_elevation = 1;
        @StyleableRes
        public static final int SnackbarLayout_maxActionInlineWidth = 2;
        /**
         * Spinner puts android_entries at 0 even though it is declared second. popupTheme, the
         * only non-android_ entry, is 4.
         */
        @StyleableRes
        public static final int Spinner_android_dropDownWidth = 3;
        @StyleableRes
        public static final int Spinner_android_entries = 0;
        @StyleableRes
        public static final int Spinner_android_popupBackground = 1;
        @StyleableRes
        public static final int Spinner_android_prompt = 2;
        @StyleableRes
        public static final int Spinner_popupTheme = 4;
        /**
         * SwitchCompat spans 0 to 13: textOn 0, textOff 1, thumb 2, the tint and track entries 3
         * to 7, thumbTextPadding 8, switchTextAppearance 9, switchMinWidth 10, switchPadding 11,
         * splitTrack 12 and showText 13.
         */
        @StyleableRes
        public static final int SwitchCompat_android_textOff = 1;
        @StyleableRes
        public static final int SwitchCompat_android_textOn = 0;
        @StyleableRes
        public static final int SwitchCompat_android_thumb = 2;
        @StyleableRes
        public static final int SwitchCompat_showText = 13;
        @StyleableRes
        public static final int SwitchCompat_splitTrack = 12;
        @StyleableRes
        public static final int SwitchCompat_switchMinWidth = 10;
        @StyleableRes
        public static final int SwitchCompat_switchPadding = 11;
        @StyleableRes
        public static final int SwitchCompat_switchTextAppearance = 9;
        @StyleableRes
        public static final int SwitchCompat_thumbTextPadding = 8;
        @StyleableRes
        public static final int SwitchCompat_thumbTint = 3;
        @StyleableRes
        public static final int SwitchCompat_thumbTintMode = 4;
        @StyleableRes
        public static final int SwitchCompat_track = 5;
        @StyleableRes
        public static final int SwitchCompat_trackTint = 6;
        @StyleableRes
        public static final int SwitchCompat_trackTintMode = 7;
    }


    /**
     * Style IDs are written in decimal up to TextView_Smaller_White and in hex after it; both
     * forms are the same kind of number. In the usual Android layout of package byte, type byte
     * and 16-bit entry, these are 0x7f0a0000, or 2131361792, plus an entry.
     * Base_Widget_AppCompat_PopupMenu_Overflow at 2131361915 is therefore entry 123, which is
     * 0x7f0a007b.
     */
    public static final class style {
        @android.support.annotation.StyleRes
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2131361915;

        @android.support.annotation.StyleRes
        public static final int Base_Widget_AppCompat_PopupWindow = 2131361991;

        /**
         * Base_Widget_AppCompat_ProgressBar and _Horizontal are entries 24 and 25. RatingBar is
         * 124, and its Indicator and Small forms are 146 and 147. The Base_ names are spread over
         * several separate numeric regions.
         */
        @android.support.annotation.StyleRes
        public static final int Base_Widget_AppCompat_ProgressBar = 2131361816;

        @android.support.annotation.StyleRes
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2131361817;

        @android.support.annotation.StyleRes
        public static final int Base_Widget_AppCompat_RatingBar = 2131361916;

        @android.support.annotation.StyleRes
        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 2131361938;

        @android.support.annotation.StyleRes
        public static final int Base_Widget_AppCompat_RatingBar_Small = 2131361939;

        @android.support.annotation.StyleRes
        public static final int Base_Widget_AppCompat_SearchView = 2131361992;

        @android.support.annotation.StyleRes
        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 2131361993;

        @android.support.annotation.StyleRes
        public static final int Base_Widget_AppCompat_SeekBar = 2131361917;

        @android.support.annotation.StyleRes
        public static final int Base_Widget_AppCompat_SeekBar_Discrete = 2131361994;

        @android.support.annotation.StyleRes
        public static final int Base_Widget_AppCompat_Spinner = 2131361918;

        /**
         * Base_Widget_AppCompat_Spinner_Underlined is 2131361796, entry 4, far below its
         * neighbours near entry 125. IDs in this class are not ordered like the names, so one ID
         * cannot be derived from another by adding an offset.
         */
        @android.support.annotation.StyleRes
        public static final int Base_Widget_AppCompat_Spinner_Underlined = 2131361796;

        @android.support.annotation.StyleRes
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 2131361919;

        @android.support.annotation.StyleRes
        public static final int Base_Widget_AppCompat_Toolbar = 2131361995;

        @android.support.annotation.StyleRes
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2131361920;

        @android.support.annotation.StyleRes
        public static final int Base_Widget_Design_AppBarLayout = 2131361996;

        @android.support.annotation.StyleRes
        public static final int Base_Widget_Design_TabLayout = 2131361997;

        /**
         * Bold_Font at 2131361998 is entry 206. From here the names mostly take consecutive
         * entries in declaration order, with lower entries such as Button_Flat at 2131361921 mixed
         * in.
         */
        @android.support.annotation.StyleRes
        public static final int Bold_Font = 2131361998;

        @android.support.annotation.StyleRes
        public static final int Button = 2131361999;

        @android.support.annotation.StyleRes
        public static final int Button_Brand = 2131362000;

        @android.support.annotation.StyleRes
        public static final int Button_Brand_Accent = 2131362001;

        @android.support.annotation.StyleRes
        public static final int Button_Brand_Dropoff = 2131362002;

        @android.support.annotation.StyleRes
        public static final int Button_Brand_Pickup = 2131362003;

        /**
         * Button_Flat is entry 129, while Button_Flat_Primary through Button_Flat_SideMenu_Small
         * are 212 to 215. A name's ID is not near the IDs of the names that extend it.
         */
        @android.support.annotation.StyleRes
        public static final int Button_Flat = 2131361921;

        @android.support.annotation.StyleRes
        public static final int Button_Flat_Primary = 2131362004;

        @android.support.annotation.StyleRes
        public static final int Button_Flat_Secondary = 2131362005;

        @android.support.annotation.StyleRes
        public static final int Button_Flat_SideMenu = 2131362006;

        @android.support.annotation.StyleRes
        public static final int Button_Flat_SideMenu_Small = 2131362007;

        @android.support.annotation.StyleRes
        public static final int Button_Overlay = 2131361922;

        @android.support.annotation.StyleRes
        public static final int CardView = 2131361940;

        @android.support.annotation.StyleRes
        public static final int CardView_Dark = 2131362008;

        @android.support.annotation.StyleRes
        public static final int CardView_Light = 2131362009;

        @android.support.annotation.StyleRes
        public static final int EditText = 2131362010;

        @android.support.annotation.StyleRes
        public static final int EditText_Balance = 2131362011;

        @android.support.annotation.StyleRes
        public static final int EditText_CVV = 2131362012;

        @android.support.annotation.StyleRes
        public static final int EditText_Comments = 2131362013;

        @android.support.annotation.StyleRes
        public static final int EditText_Digit = 2131362014;

        @android.support.annotation.StyleRes
        public static final int EditText_DropDown = 2131362015;

        @android.support.annotation.StyleRes
        public static final int EditText_DropDown_Center = 2131362016;

        @android.support.annotation.StyleRes
        public static final int EditText_Email = 2131362017;

        @android.support.annotation.StyleRes
        public static final int EditText_FirstName = 2131362018;

        @android.support.annotation.StyleRes
        public static final int EditText_Identification = 2131362019;

        @android.support.annotation.StyleRes
        public static final int EditText_LastName = 2131362020;

        @android.support.annotation.StyleRes
        public static final int EditText_Password = 2131362021;

        @android.support.annotation.StyleRes
        public static final int EditText_Phone = 2131362022;

        @android.support.annotation.StyleRes
        public static final int EditText_Plate = 2131362023;

        @android.support.annotation.StyleRes
        public static final int EditText_ReferencePoint = 2131362024;

        @android.support.annotation.StyleRes
        public static final int EditText_Referral = 2131362025;

        /**
         * FAB is entry 131 and FAB_GetService entry 132. The other sixteen FAB_ names run
         * consecutively from 234 to 249, so FAB_GetService sits outside that run although it is
         * declared among them.
         */
        @android.support.annotation.StyleRes
        public static final int FAB = 2131361923;

        @android.support.annotation.StyleRes
        public static final int FAB_AcceptCounterpart = 2131362026;

        @android.support.annotation.StyleRes
        public static final int FAB_Add = 2131362027;

        @android.support.annotation.StyleRes
        public static final int FAB_Cash = 2131362028;

        @android.support.annotation.StyleRes
        public static final int FAB_CreateRequest = 2131362029;

        @android.support.annotation.StyleRes
        public static final int FAB_CreditCard = 2131362030;

        @android.support.annotation.StyleRes
        public static final int FAB_EditProfile = 2131362031;

        @android.support.annotation.StyleRes
        public static final int FAB_GetService = 2131361924;

        @android.support.annotation.StyleRes
        public static final int FAB_Mini = 2131362032;

        @android.support.annotation.StyleRes
        public static final int FAB_Mini_Call = 2131362033;

        @android.support.annotation.StyleRes
        public static final int FAB_PostRequest = 2131362034;

        @android.support.annotation.StyleRes
        public static final int FAB_Rate = 2131362035;

        @android.support.annotation.StyleRes
        public static final int FAB_Referral = 2131362036;

        @android.support.annotation.StyleRes
        public static final int FAB_SaveProfile = 2131362037;

        @android.support.annotation.StyleRes
        public static final int FAB_SetDropoff = 2131362038;

        @android.support.annotation.StyleRes
        public static final int FAB_SetPickup = 2131362039;

        @android.support.annotation.StyleRes
        public static final int FAB_Share = 2131362040;

        @android.support.annotation.StyleRes
        public static final int FAB_Swap = 2131362041;

        @android.support.annotation.StyleRes
        public static final int ImageButton = 2131362042;

        @android.support.annotation.StyleRes
        public static final int ImageButton_Black = 2131362043;

        @android.support.annotation.StyleRes
        public static final int ImageView = 2131362044;

        @android.support.annotation.StyleRes
        public static final int ImageView_Icon = 2131362045;

        @android.support.annotation.StyleRes
        public static final int ImageView_Picture = 2131362046;

        @android.support.annotation.StyleRes
        public static final int ImageView_Picture_CarInfo = 2131362047;

        @android.support.annotation.StyleRes
        public static final int ImageView_Picture_Circle = 2131362048;

        @android.support.annotation.StyleRes
        public static final int ImageView_Picture_SideMenu = 2131362049;

        @android.support.annotation.StyleRes
        public static final int ImageView_Picture_UserInfo = 2131362050;

        @android.support.annotation.StyleRes
        public static final int InputLayoutError = 2131362051;

        @android.support.annotation.StyleRes
        public static final int InputLayoutHint = 2131362052;

        @android.support.annotation.StyleRes
        public static final int Light_Font = 2131362053;

        @android.support.annotation.StyleRes
        public static final int Medium_Font = 2131362054;

        /**
         * MessengerButtonText at 2131362062 and its variants are declared before
         * MessengerButton_Blue at 2131362056. Numerically the MessengerButton_ variants hold 264
         * to 269 and MessengerButtonText with its variants 270 to 276, so declaration order and
         * numeric order disagree.
         */
        @android.support.annotation.StyleRes
        public static final int MessengerButton = 2131362055;

        @android.support.annotation.StyleRes
        public static final int MessengerButtonText = 2131362062;

        @android.support.annotation.StyleRes
        public static final int MessengerButtonText_Blue = 2131362063;

        @android.support.annotation.StyleRes
        public static final int MessengerButtonText_Blue_Large = 2131362064;

        @android.support.annotation.StyleRes
        public static final int MessengerButtonText_Blue_Small = 2131362065;

        @android.support.annotation.StyleRes
        public static final int MessengerButtonText_White = 2131362066;

        @android.support.annotation.StyleRes
        public static final int MessengerButtonText_White_Large = 2131362067;

        @android.support.annotation.StyleRes
        public static final int MessengerButtonText_White_Small = 2131362068;

        @android.support.annotation.StyleRes
        public static final int MessengerButton_Blue = 2131362056;

        @android.support.annotation.StyleRes
        public static final int MessengerButton_Blue_Large = 2131362057;

        @android.support.annotation.StyleRes
        public static final int MessengerButton_Blue_Small = 2131362058;

        @android.support.annotation.StyleRes
        public static final int MessengerButton_White = 2131362059;

        @android.support.annotation.StyleRes
        public static final int MessengerButton_White_Large = 2131362060;

        @android.support.annotation.StyleRes
        public static final int MessengerButton_White_Small = 2131362061;

        @android.support.annotation.StyleRes
        public static final int Multiline = 2131362069;

        /**
         * NeksoTheme is entry 133 and NeksoTheme_Overlay is 134. NeksoTheme_FullScreen and
         * NeksoTheme_Launcher are 57 and 58, and the remaining NeksoTheme_ names run 278 to 289,
         * so the family spans three separate numeric regions.
         */
        @android.support.annotation.StyleRes
        public static final int NeksoTheme = 2131361925;

        @android.support.annotation.StyleRes
        public static final int NeksoTheme_AlertDialog = 2131362070;

        @android.support.annotation.StyleRes
        public static final int NeksoTheme_Child_AlertDialog = 2131362071;

        @android.support.annotation.StyleRes
        public static final int NeksoTheme_Dialog = 2131362072;

        @android.support.annotation.StyleRes
        public static final int NeksoTheme_DialogBottom = 2131362073;

        @android.support.annotation.StyleRes
        public static final int NeksoTheme_DialogBottomAnimation = 2131362074;

        @android.support.annotation.StyleRes
        public static final int NeksoTheme_FullScreen = 2131361849;

        @android.support.annotation.StyleRes
        public static final int NeksoTheme_Launcher = 2131361850;

        @android.support.annotation.StyleRes
        public static final int NeksoTheme_Overlay = 2131361926;

        @android.support.annotation.StyleRes
        public static final int NeksoTheme_TabIconLayout = 2131362075;

        @android.support.annotation.StyleRes
        public static final int NeksoTheme_TabLayout = 2131362076;

        @android.support.annotation.StyleRes
        public static final int NeksoTheme_TabTextAppearance = 2131362077;

        @android.support.annotation.StyleRes
        public static final int NeksoTheme_TabTextIconAppearance = 2131362078;

        @android.support.annotation.StyleRes
        public static final int NeksoTheme_Toolbar = 2131362079;

        @android.support.annotation.StyleRes
        public static final int NeksoTheme_Toolbar_Overlay = 2131362080;

        @android.support.annotation.StyleRes
        public static final int NeksoTheme_Translucent = 2131362081;

        /**
         * The Platform_ styles take low entries: Platform_AppCompat 26 and _Light 27, the V11 pair
         * 28 and 29, Platform_Widget_AppCompat_Spinner 30, and the V14 pair 36 and 37. The three
         * Platform_ThemeOverlay names sit at 135 to 137.
         */
        @android.support.annotation.StyleRes
        public static final int Platform_AppCompat = 2131361818;

        @android.support.annotation.StyleRes
        public static final int Platform_AppCompat_Light = 2131361819;

        @android.support.annotation.StyleRes
        public static final int Platform_ThemeOverlay_AppCompat = 2131361927;

        @android.support.annotation.StyleRes
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 2131361928;

        @android.support.annotation.StyleRes
        public static final int Platform_ThemeOverlay_AppCompat_Light = 2131361929;

        @android.support.annotation.StyleRes
        public static final int Platform_V11_AppCompat = 2131361820;

        @android.support.annotation.StyleRes
        public static final int Platform_V11_AppCompat_Light = 2131361821;

        @android.support.annotation.StyleRes
        public static final int Platform_V14_AppCompat = 2131361828;

        @android.support.annotation.StyleRes
        public static final int Platform_V14_AppCompat_Light = 2131361829;

        @android.support.annotation.StyleRes
        public static final int Platform_Widget_AppCompat_Spinner = 2131361822;

        @android.support.annotation.StyleRes
        public static final int ProgressBar = 2131362082;

        @android.support.annotation.StyleRes
        public static final int ProgressBar_Circle = 2131362083;

        @android.support.annotation.StyleRes
        public static final int RatingBar = 2131362084;

        @android.support.annotation.StyleRes
        public static final int Regular_Font = 2131362085;

        /**
         * The RtlOverlay names hold entries 43 to 54 and the two RtlUnderlay names 55 and 56.
         * RtlOverlay_Widget_AppCompat_SearchView_MagIcon is 54, yet it is declared before the
         * Search_DropDown names at 49 to 53.
         */
        @android.support.annotation.StyleRes
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2131361835;

        @android.support.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2131361836;

        @android.support.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2131361837;

        @android.support.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2131361838;

        @android.support.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2131361839;

        @android.support.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2131361840;

        @android.support.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2131361846;

        @android.support.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2131361841;

        @android.support.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2131361842;

        @android.support.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2131361843;

        @android.support.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2131361844;

        @android.support.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2131361845;

        @android.support.annotation.StyleRes
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 2131361847;

        @android.support.annotation.StyleRes
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2131361848;

        @android.support.annotation.StyleRes
        public static final int Spinner = 2131362086;

        /**
         * TextAppearance_AppCompat through TextAppearance_Widget_AppCompat_Toolbar_Title take
         * entries 295 to 349 in declaration order. The exceptions are the five
         * TextAppearance_StatusBar_EventContent names, which sit at 38 to 42.
         */
        @android.support.annotation.StyleRes
        public static final int TextAppearance_AppCompat = 2131362087;

        @android.support.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Body1 = 2131362088;

        @android.support.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Body2 = 2131362089;

        @android.support.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Button = 2131362090;

        @android.support.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Caption = 2131362091;

        @android.support.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Display1 = 2131362092;

        @android.support.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Display2 = 2131362093;

        @android.support.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Display3 = 2131362094;

        @android.support.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Display4 = 2131362095;

        @android.support.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Headline = 2131362096;

        @android.support.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Inverse = 2131362097;

        @android.support.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Large = 2131362098;

        @android.support.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Large_Inverse = 2131362099;

        @android.support.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2131362100;

        @android.support.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2131362101;

        @android.support.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2131362102;

        @android.support.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2131362103;

        @android.support.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Medium = 2131362104;

        @android.support.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Medium_Inverse = 2131362105;

        @android.support.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Menu = 2131362106;

        @android.support.annotation.StyleRes
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2131362107;

        @android.support.annotation.StyleRes
        public static final int TextAppearance_AppCompat_SearchResult_Title = 2131362108;

        @android.support.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Small = 2131362109;

        @android.support.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Small_Inverse = 2131362110;

        @android.support.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Subhead = 2131362111;

        @android.support.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Subhead_Inverse = 2131362112;

        @android.support.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Title = 2131362113;

        @android.support.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Title_Inverse = 2131362114;

        @android.support.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2131362115;

        @android.support.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2131362116;

        @android.support.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2131362117;

        @android.support.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2131362118;

        @android.support.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2131362119;

        @android.support.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2131362120;

        @android.support.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2131362121;

        @android.support.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2131362122;

        @android.support.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2131362123;

        @android.support.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Widget_Button = 2131362124;

        @android.support.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 2131362125;

        @android.support.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2131362126;

        @android.support.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 2131362127;

        @android.support.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2131362128;

        @android.support.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2131362129;

        @android.support.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Widget_Switch = 2131362130;

        @android.support.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2131362131;

        @android.support.annotation.StyleRes
        public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 2131362132;

        @android.support.annotation.StyleRes
        public static final int TextAppearance_Design_Counter = 2131362133;

        @android.support.annotation.StyleRes
        public static final int TextAppearance_Design_Counter_Overflow = 2131362134;

        @android.support.annotation.StyleRes
        public static final int TextAppearance_Design_Error = 2131362135;

        @android.support.annotation.StyleRes
        public static final int TextAppearance_Design_Hint = 2131362136;

        @android.support.annotation.StyleRes
        public static final int TextAppearance_Design_Snackbar_Message = 2131362137;

        @android.support.annotation.StyleRes
        public static final int TextAppearance_Design_Tab = 2131362138;

        @android.support.annotation.StyleRes
        public static final int TextAppearance_StatusBar_EventContent = 2131361830;

        @android.support.annotation.StyleRes
        public static final int TextAppearance_StatusBar_EventContent_Info = 2131361831;

        @android.support.annotation.StyleRes
        public static final int TextAppearance_StatusBar_EventContent_Line2 = 2131361832;

        @android.support.annotation.StyleRes
        public static final int TextAppearance_StatusBar_EventContent_Time = 2131361833;

        @android.support.annotation.StyleRes
        public static final int TextAppearance_StatusBar_EventContent_Title = 2131361834;

        @android.support.annotation.StyleRes
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2131362139;

        @android.support.annotation.StyleRes
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2131362140;

        @android.support.annotation.StyleRes
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2131362141;

        /**
         * TextView and its variants run from entry 350 upward in declaration order. The run
         * reaches 408 at TextView_Smaller_White and continues unbroken across the change to hex
         * below.
         */
        @android.support.annotation.StyleRes
        public static final int TextView = 2131362142;

        @android.support.annotation.StyleRes
        public static final int TextView_Big = 2131362143;

        @android.support.annotation.StyleRes
        public static final int TextView_Big_White = 2131362144;

        @android.support.annotation.StyleRes
        public static final int TextView_Bigger = 2131362145;

        @android.support.annotation.StyleRes
        public static final int TextView_Bigger_White = 2131362146;

        @android.support.annotation.StyleRes
        public static final int TextView_Biggest = 2131362147;

        @android.support.annotation.StyleRes
        public static final int TextView_Biggest_White = 2131362148;

        @android.support.annotation.StyleRes
        public static final int TextView_Button = 2131362149;

        @android.support.annotation.StyleRes
        public static final int TextView_Button_Grey = 2131362150;

        @android.support.annotation.StyleRes
        public static final int TextView_Button_Grey_Dark = 2131362151;

        @android.support.annotation.StyleRes
        public static final int TextView_Button_White = 2131362152;

        @android.support.annotation.StyleRes
        public static final int TextView_CountTimer = 2131362153;

        @android.support.annotation.StyleRes
        public static final int TextView_CountTimer_HurryUp = 2131362154;

        @android.support.annotation.StyleRes
        public static final int TextView_Dropoff = 2131362155;

        @android.support.annotation.StyleRes
        public static final int TextView_Large = 2131362156;

        @android.support.annotation.StyleRes
        public static final int TextView_Large_Black = 2131362157;

        @android.support.annotation.StyleRes
        public static final int TextView_Large_Grey = 2131362158;

        @android.support.annotation.StyleRes
        public static final int TextView_Large_Multiline = 2131362159;

        @android.support.annotation.StyleRes
        public static final int TextView_Large_White = 2131362160;

        @android.support.annotation.StyleRes
        public static final int TextView_Larger = 2131362161;

        @android.support.annotation.StyleRes
        public static final int TextView_Larger_Black = 2131362162;

        @android.support.annotation.StyleRes
        public static final int TextView_Larger_White = 2131362163;

        @android.support.annotation.StyleRes
        public static final int TextView_Largest = 2131362164;

        @android.support.annotation.StyleRes
        public static final int TextView_Link = 2131362165;

        @android.support.annotation.StyleRes
        public static final int TextView_Marquee = 2131362166;

        @android.support.annotation.StyleRes
        public static final int TextView_Marquee_Dropoff = 2131362167;

        @android.support.annotation.StyleRes
        public static final int TextView_Marquee_Input = 2131362168;

        @android.support.annotation.StyleRes
        public static final int TextView_Marquee_Pickup = 2131362169;

        @android.support.annotation.StyleRes
        public static final int TextView_Marquee_Place = 2131362170;

        @android.support.annotation.StyleRes
        public static final int TextView_Marquee_Search_Dropoff = 2131362171;

        @android.support.annotation.StyleRes
        public static final int TextView_Medium = 2131362172;

        @android.support.annotation.StyleRes
        public static final int TextView_Medium_Black = 2131362173;

        @android.support.annotation.StyleRes
        public static final int TextView_Medium_Gray = 2131362174;

        @android.support.annotation.StyleRes
        public static final int TextView_Medium_GreyDark = 2131362175;

        @android.support.annotation.StyleRes
        public static final int TextView_Medium_White = 2131362176;

        @android.support.annotation.StyleRes
        public static final int TextView_Normal = 2131362177;

        @android.support.annotation.StyleRes
        public static final int TextView_Normal_Black = 2131362178;

        @android.support.annotation.StyleRes
        public static final int TextView_Normal_Blue = 2131362179;

        @android.support.annotation.StyleRes
        public static final int TextView_Normal_Grey = 2131362180;

        @android.support.annotation.StyleRes
        public static final int TextView_Normal_GreyDark = 2131362181;

        @android.support.annotation.StyleRes
        public static final int TextView_Normal_Pink = 2131362182;

        @android.support.annotation.StyleRes
        public static final int TextView_Normal_White = 2131362183;

        @android.support.annotation.StyleRes
        public static final int TextView_Pickup = 2131362184;

        @android.support.annotation.StyleRes
        public static final int TextView_Picture = 2131362185;

        @android.support.annotation.StyleRes
        public static final int TextView_Picture_Description = 2131362186;

        @android.support.annotation.StyleRes
        public static final int TextView_Row = 2131362187;

        @android.support.annotation.StyleRes
        public static final int TextView_Small = 2131362188;

        @android.support.annotation.StyleRes
        public static final int TextView_Small_Black = 2131362189;

        @android.support.annotation.StyleRes
        public static final int TextView_Small_Black_Link = 2131362190;

        @android.support.annotation.StyleRes
        public static final int TextView_Small_BlueGrey = 2131362191;

        @android.support.annotation.StyleRes
        public static final int TextView_Small_Grey = 2131362192;

        @android.support.annotation.StyleRes
        public static final int TextView_Small_GreyDark = 2131362193;

        @android.support.annotation.StyleRes
        public static final int TextView_Small_White = 2131362194;

        @android.support.annotation.StyleRes
        public static final int TextView_Smaller = 2131362195;

        @android.support.annotation.StyleRes
        public static final int TextView_Smaller_Black = 2131362196;

        @android.support.annotation.StyleRes
        public static final int TextView_Smaller_Black_Link = 2131362197;

        @android.support.annotation.StyleRes
        public static final int TextView_Smaller_Gray = 2131362198;

        @android.support.annotation.StyleRes
        public static final int TextView_Smaller_GreyDark = 2131362199;

        @android.support.annotation.StyleRes
        public static final int TextView_Smaller_White = 2131362200;


        /**
         * From here the values are written in hex. 0x7f0a0199 is 0x7f0a0000 plus 0x199, that is
         * 2131361792 plus 409, giving 2131362201. That is exactly one more than
         * TextView_Smaller_White's 2131362200, so the change of notation does not break the run.
         */
        @StyleRes
        public static final int TextView_Smallest = 0x7f0a0199;
        @StyleRes
        public static final int TextView_Smallest_Black = 0x7f0a019a;
        @StyleRes
        public static final int TextView_Smallest_Blue = 0x7f0a019b;
        @StyleRes
        public static final int TextView_Smallest_Pink = 0x7f0a019c;
        @StyleRes
        public static final int TextView_Smallest_White = 0x7f0a019d;
        @StyleRes
        public static final int TextView_Status = 0x7f0a019e;
        @StyleRes
        public static final int TextView_Tiny = 0x7f0a019f;
        /**
         * TextView_Title and its variants continue the run from 0x1a0, entry 416, to
         * TextView_Title_Smaller_Black at 0x1bb, entry 443.
         */
        @StyleRes
        public static final int TextView_Title = 0x7f0a01a0;
        @StyleRes
        public static final int TextView_Title_Bigger = 0x7f0a01a1;
        @StyleRes
        public static final int TextView_Title_Large = 0x7f0a01a2;
        @StyleRes
        public static final int TextView_Title_Large_Black = 0x7f0a01a3;
        @StyleRes
        public static final int TextView_Title_Large_Blue = 0x7f0a01a4;
        @StyleRes
        public static final int TextView_Title_Large_BlueDark = 0x7f0a01a5;
        @StyleRes
        public static final int TextView_Title_Large_GreyDark = 0x7f0a01a6;
        @StyleRes
        public static final int TextView_Title_Large_White = 0x7f0a01a7;
        @StyleRes
        public static final int TextView_Title_Larger = 0x7f0a01a8;
        @StyleRes
        public static final int TextView_Title_Larger_BlueDark = 0x7f0a01a9;
        @StyleRes
        public static final int TextView_Title_Larger_White = 0x7f0a01aa;
        @StyleRes
        public static final int TextView_Title_Medium = 0x7f0a01ab;
        @StyleRes
        public static final int TextView_Title_Medium_Black = 0x7f0a01ac;
        @StyleRes
        public static final int TextView_Title_Medium_BlueDark = 0x7f0a01ad;
        @StyleRes
        public static final int TextView_Title_Medium_GreyDark = 0x7f0a01ae;
        @StyleRes
        public static final int TextView_Title_Medium_White = 0x7f0a01af;
        @StyleRes
        public static final int TextView_Title_Normal = 0x7f0a01b0;
        @StyleRes
        public static final int TextView_Title_Normal_Blue = 0x7f0a01b1;
        @StyleRes
        public static final int TextView_Title_Normal_GreyDark = 0x7f0a01b2;
        @StyleRes
        public static final int TextView_Title_Normal_Pink = 0x7f0a01b3;
        @StyleRes
        public static final int TextView_Title_Normal_White = 0x7f0a01b4;
        @StyleRes
        public static final int TextView_Title_Small = 0x7f0a01b5;
        @StyleRes
        public static final int TextView_Title_Small_Black = 0x7f0a01b6;
        @StyleRes
        public static final int TextView_Title_Small_BlueDark = 0x7f0a01b7;
        @StyleRes
        public static final int TextView_Title_Small_GreyDark = 0x7f0a01b8;
        @StyleRes
        public static final int TextView_Title_Small_White = 0x7f0a01b9;
        @StyleRes
        public static final int TextView_Title_Smaller = 0x7f0a01ba;
        @StyleRes
        public static final int TextView_Title_Smaller_Black = 0x7f0a01bb;
        /**
         * Theme_AppCompat at 0x1bc follows directly after TextView_Title_Smaller_Black at 0x1bb,
         * but the DayNight variants below drop back to entries 5 through 11.
         */
        @StyleRes
        public static final int Theme_AppCompat = 0x7f0a01bc;
        @StyleRes
        public static final int Theme_AppCompat_CompactMenu = 0x7f0a01bd;
        @StyleRes
        public static final int Theme_AppCompat_DayNight = 0x7f0a0005;
        @StyleRes
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 0x7f0a0006;
        @StyleRes
        public static final int Theme_AppCompat_DayNight_Dialog = 0x7f0a0007;
        /**
         * DialogWhenLarge is 0x0a, while Dialog_Alert is 0x08 and Dialog_MinWidth is 0x09, so
         * declaration order and numeric order disagree here. The same pattern repeats for
         * Theme_AppCompat_Dialog at 0x1be to 0x1c1 and Theme_AppCompat_Light_Dialog at 0x1c4 to
         * 0x1c7.
         */
        @StyleRes
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 0x7f0a000a;
        @StyleRes
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 0x7f0a0008;
        @StyleRes
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 0x7f0a0009;
        @StyleRes
        public static final int Theme_AppCompat_DayNight_NoActionBar = 0x7f0a000b;
        @StyleRes
        public static final int Theme_AppCompat_Dialog = 0x7f0a01be;
        @StyleRes
        public static final int Theme_AppCompat_DialogWhenLarge = 0x7f0a01c1;
        @StyleRes
        public static final int Theme_AppCompat_Dialog_Alert = 0x7f0a01bf;
        @StyleRes
        public static final int Theme_AppCompat_Dialog_MinWidth = 0x7f0a01c0;
        @StyleRes
        public static final int Theme_AppCompat_Light = 0x7f0a01c2;
        @StyleRes
        public static final int Theme_AppCompat_Light_DarkActionBar = 0x7f0a01c3;
        @StyleRes
        public static final int Theme_AppCompat_Light_Dialog = 0x7f0a01c4;
        @StyleRes
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 0x7f0a01c7;
        @StyleRes
        public static final int Theme_AppCompat_Light_Dialog_Alert = 0x7f0a01c5;
        @StyleRes
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 0x7f0a01c6;
        @StyleRes
        public static final int Theme_AppCompat_Light_NoActionBar = 0x7f0a01c8;
        @StyleRes
        public static final int Theme_AppCompat_NoActionBar = 0x7f0a01c9;
        @StyleRes
        public static final int Theme_Design = 0x7f0a01ca;
        @StyleRes
        public static final int Theme_Design_BottomSheetDialog = 0x7f0a01cb;
        @StyleRes
        public static final int Theme_Design_Light = 0x7f0a01cc;
        @StyleRes
        public static final int Theme_Design_Light_BottomSheetDialog = 0x7f0a01cd;
        @StyleRes
        public static final int Theme_Design_Light_NoActionBar = 0x7f0a01ce;
        @StyleRes
        public static final int Theme_Design_NoActionBar = 0x7f0a01cf;
        @StyleRes
        public static final int Theme_MercadoPagoTheme = 0x7f0a01d0;
        /**
         * The ThemeOverlay_ names take 0x1d1 to 0x1d7 in declaration order, directly after
         * Theme_MercadoPagoTheme at 0x1d0.
         */
        @StyleRes
        public static final int ThemeOverlay_AppCompat = 0x7f0a01d1;
        @StyleRes
        public static final int ThemeOverlay_AppCompat_ActionBar = 0x7f0a01d2;
        @StyleRes
        public static final int ThemeOverlay_AppCompat_Dark = 0x7f0a01d3;
        @StyleRes
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 0x7f0a01d4;
        @StyleRes
        public static final int ThemeOverlay_AppCompat_Dialog = 0x7f0a01d5;
        @StyleRes
        public static final int ThemeOverlay_AppCompat_Dialog_Alert = 0x7f0a01d6;
        @StyleRes
        public static final int ThemeOverlay_AppCompat_Light = 0x7f0a01d7;
        /**
         * The Widget_AppCompat_ names run from 0x1d8 to 0x21f.
         */
        @StyleRes
        public static final int Widget_AppCompat_ActionBar = 0x7f0a01d8;
        @StyleRes
        public static final int Widget_AppCompat_ActionBar_Solid = 0x7f0a01d9;
        @StyleRes
        public static final int Widget_AppCompat_ActionBar_TabBar = 0x7f0a01da;
        @StyleRes
        public static final int Widget_AppCompat_ActionBar_TabText = 0x7f0a01db;
        @StyleRes
        public static final int Widget_AppCompat_ActionBar_TabView = 0x7f0a01dc;
        @StyleRes
        public static final int Widget_AppCompat_ActionButton = 0x7f0a01dd;
        @StyleRes
        public static final int Widget_AppCompat_ActionButton_CloseMode = 0x7f0a01de;
        @StyleRes
        public static final int Widget_AppCompat_ActionButton_Overflow = 0x7f0a01df;
        @StyleRes
        public static final int Widget_AppCompat_ActionMode = 0x7f0a01e0;
        @StyleRes
        public static final int Widget_AppCompat_ActivityChooserView = 0x7f0a01e1;
        @StyleRes
        public static final int Widget_AppCompat_AutoCompleteTextView = 0x7f0a01e2;
        @StyleRes
        public static final int Widget_AppCompat_Button = 0x7f0a01e3;
        /**
         * Widget_AppCompat_ButtonBar at 0x1e9 and its AlertDialog form at 0x1ea are declared
         * before the Button_ variants at 0x1e4 to 0x1e8, so the numbers within this block do not
         * follow the lines.
         */
        @StyleRes
        public static final int Widget_AppCompat_ButtonBar = 0x7f0a01e9;
        @StyleRes
        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 0x7f0a01ea;
        @StyleRes
        public static final int Widget_AppCompat_Button_Borderless = 0x7f0a01e4;
        @StyleRes
        public static final int Widget_AppCompat_Button_Borderless_Colored = 0x7f0a01e5;
        @StyleRes
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7f0a01e6;
        @StyleRes
        public static final int Widget_AppCompat_Button_Colored = 0x7f0a01e7;
        @StyleRes
        public static final int Widget_AppCompat_Button_Small = 0x7f0a01e8;
        @StyleRes
        public static final int Widget_AppCompat_CompoundButton_CheckBox = 0x7f0a01eb;
        @StyleRes
        public static final int Widget_AppCompat_CompoundButton_RadioButton = 0x7f0a01ec;
        @StyleRes
        public static final int Widget_AppCompat_CompoundButton_Switch = 0x7f0a01ed;
        @StyleRes
        public static final int Widget_AppCompat_DrawerArrowToggle = 0x7f0a01ee;
        @StyleRes
        public static final int Widget_AppCompat_DropDownItem_Spinner = 0x7f0a01ef;
        @StyleRes
        public static final int Widget_AppCompat_EditText = 0x7f0a01f0;
        @StyleRes
        public static final int Widget_AppCompat_ImageButton = 0x7f0a01f1;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar = 0x7f0a01f2;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_Solid = 0x7f0a01f3;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 0x7f0a01f4;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 0x7f0a01f5;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 0x7f0a01f6;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabText = 0x7f0a01f7;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f0a01f8;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabView = 0x7f0a01f9;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 0x7f0a01fa;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionButton = 0x7f0a01fb;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 0x7f0a01fc;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 0x7f0a01fd;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 0x7f0a01fe;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActivityChooserView = 0x7f0a01ff;
        @StyleRes
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 0x7f0a0200;
        @StyleRes
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 0x7f0a0201;
        @StyleRes
        public static final int Widget_AppCompat_Light_ListPopupWindow = 0x7f0a0202;
        @StyleRes
        public static final int Widget_AppCompat_Light_ListView_DropDown = 0x7f0a0203;
        @StyleRes
        public static final int Widget_AppCompat_Light_PopupMenu = 0x7f0a0204;
        @StyleRes
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f0a0205;
        @StyleRes
        public static final int Widget_AppCompat_Light_SearchView = 0x7f0a0206;
        @StyleRes
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 0x7f0a0207;
        @StyleRes
        public static final int Widget_AppCompat_ListMenuView = 0x7f0a0208;
        @StyleRes
        public static final int Widget_AppCompat_ListPopupWindow = 0x7f0a0209;
        @StyleRes
        public static final int Widget_AppCompat_ListView = 0x7f0a020a;
        @StyleRes
        public static final int Widget_AppCompat_ListView_DropDown = 0x7f0a020b;
        @StyleRes
        public static final int Widget_AppCompat_ListView_Menu = 0x7f0a020c;
        @StyleRes
        public static final int Widget_AppCompat_PopupMenu = 0x7f0a020d;
        @StyleRes
        public static final int Widget_AppCompat_PopupMenu_Overflow = 0x7f0a020e;
        @StyleRes
        public static final int Widget_AppCompat_PopupWindow = 0x7f0a020f;
        @StyleRes
        public static final int Widget_AppCompat_ProgressBar = 0x7f0a0210;
        @StyleRes
        public static final int Widget_AppCompat_ProgressBar_Horizontal = 0x7f0a0211;
        @StyleRes
        public static final int Widget_AppCompat_RatingBar = 0x7f0a0212;
        @StyleRes
        public static final int Widget_AppCompat_RatingBar_Indicator = 0x7f0a0213;
        @StyleRes
        public static final int Widget_AppCompat_RatingBar_Small = 0x7f0a0214;
        @StyleRes
        public static final int Widget_AppCompat_SearchView = 0x7f0a0215;
        @StyleRes
        public static final int Widget_AppCompat_SearchView_ActionBar = 0x7f0a0216;
        @StyleRes
        public static final int Widget_AppCompat_SeekBar = 0x7f0a0217;
        @StyleRes
        public static final int Widget_AppCompat_SeekBar_Discrete = 0x7f0a0218;
        @StyleRes
        public static final int Widget_AppCompat_Spinner = 0x7f0a0219;
        @StyleRes
        public static final int Widget_AppCompat_Spinner_DropDown = 0x7f0a021a;
        @StyleRes
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 0x7f0a021b;
        @StyleRes
        public static final int Widget_AppCompat_Spinner_Underlined = 0x7f0a021c;
        @StyleRes
        public static final int Widget_AppCompat_TextView_SpinnerItem = 0x7f0a021d;
        @StyleRes
        public static final int Widget_AppCompat_Toolbar = 0x7f0a021e;
        @StyleRes
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 0x7f0a021f;
        /**
         * Widget_Design_AppBarLayout is 0x7f0a008a, entry 138, and Widget_Design_TabLayout is
         * entry 1. The other Widget_Design_ names take 0x220 to 0x227.
         */
        @StyleRes
        public static final int Widget_Design_AppBarLayout = 0x7f0a008a;
        @StyleRes
        public static final int Widget_Design_BottomSheet_Modal = 0x7f0a0220;
        @StyleRes
        public static final int Widget_Design_CollapsingToolbar = 0x7f0a0221;
        @StyleRes
        public static final int Widget_Design_CoordinatorLayout = 0x7f0a0222;
        @StyleRes
        public static final int Widget_Design_FloatingActionButton = 0x7f0a0223;
        @StyleRes
        public static final int Widget_Design_NavigationView = 0x7f0a0224;
        @StyleRes
        public static final int Widget_Design_ScrimInsetsFrameLayout = 0x7f0a0225;
        @StyleRes
        public static final int Widget_Design_Snackbar = 0x7f0a0226;
        /**
         * Widget_Design_TabLayout at 0x7f0a0001 holds the lowest style entry in the class. The
         * Base_Widget_Design_TabLayout declared earlier is a separate style, at entry 205.
         */
        @StyleRes
        public static final int Widget_Design_TabLayout = 0x7f0a0001;
        @StyleRes
        public static final int Widget_Design_TextInputLayout = 0x7f0a0227;
        /**
         * The com_facebook_ styles take 0x228 to 0x230 and the mpsdk_ styles 0x231 to 0x23b, each
         * block consecutive in declaration order.
         */
        @StyleRes
        public static final int com_facebook_activity_theme = 0x7f0a0228;
        @StyleRes
        public static final int com_facebook_auth_dialog = 0x7f0a0229;
        @StyleRes
        public static final int com_facebook_auth_dialog_instructions_textview = 0x7f0a022a;
        @StyleRes
        public static final int com_facebook_button = 0x7f0a022b;
        @StyleRes
        public static final int com_facebook_button_like = 0x7f0a022c;
        @StyleRes
        public static final int com_facebook_button_send = 0x7f0a022d;
        @StyleRes
        public static final int com_facebook_button_share = 0x7f0a022e;
        @StyleRes
        public static final int com_facebook_loginview_default_style = 0x7f0a022f;
        @StyleRes
        public static final int com_facebook_loginview_silver_style = 0x7f0a0230;
        @StyleRes
        public static final int mpsdk_big_text_light = 0x7f0a0231;
        @StyleRes
        public static final int mpsdk_box_linear_default = 0x7f0a0232;
        @StyleRes
        public static final int mpsdk_button_normal = 0x7f0a0233;
        @StyleRes
        public static final int mpsdk_date_picker = 0x7f0a0234;
        @StyleRes
        public static final int mpsdk_form_input = 0x7f0a0235;
        @StyleRes
        public static final int mpsdk_form_label = 0x7f0a0236;
        @StyleRes
        public static final int mpsdk_help_text = 0x7f0a0237;
        @StyleRes
        public static final int mpsdk_list_label = 0x7f0a0238;
        @StyleRes
        public static final int mpsdk_list_view = 0x7f0a0239;
        @StyleRes
        public static final int mpsdk_simple_spinner = 0x7f0a023a;
        @StyleRes
        public static final int mpsdk_spinner_button = 0x7f0a023b;
        /**
         * tooltip_bubble_text at 0x23c, entry 572, is the highest style entry declared.
         */
        @StyleRes
        public static final int tooltip_bubble_text = 0x7f0a023c;
    }

    /**
     * String IDs use type byte 0x08: 0x7f080000 is 2131230720, so abc_action_bar_home_description
     * is entry 0. Each field is the key for a Resources or Context getString lookup, not the text;
     * printing one gives a number. The class switches notation at dlg_push_notification_title and
     * again at lbl_preferences_driver_qr_code, and its numbers jump between regions many times.
     */
    public static final class string {

        @StringRes
        public static final int abc_action_bar_home_description = 0x7f080000;
        @StringRes
        public static final int abc_action_bar_home_description_format = 0x7f080001;
        @StringRes
        public static final int abc_action_bar_home_subtitle_description_format = 0x7f080002;
        @StringRes
        public static final int abc_action_bar_up_description = 0x7f080003;
        @StringRes
        public static final int abc_action_menu_overflow_description = 0x7f080004;
        @StringRes
        public static final int abc_action_mode_done = 0x7f080005;
        @StringRes
        public static final int abc_activity_chooser_view_see_all = 0x7f080006;
        @StringRes
        public static final int abc_activitychooserview_choose_application = 0x7f080007;
        @StringRes
        public static final int abc_capital_off = 0x7f080008;
        @StringRes
        public static final int abc_capital_on = 0x7f080009;
        /**
         * The twelve abc_font_family_ names take 0x325 to 0x330. The other abc_ strings around
         * them hold 0x000 to 0x012, far below.
         */
        @StringRes
        public static final int abc_font_family_body_1_material = 0x7f080325;
        @StringRes
        public static final int abc_font_family_body_2_material = 0x7f080326;
        @StringRes
        public static final int abc_font_family_button_material = 0x7f080327;
        @StringRes
        public static final int abc_font_family_caption_material = 0x7f080328;
        @StringRes
        public static final int abc_font_family_display_1_material = 0x7f080329;
        @StringRes
        public static final int abc_font_family_display_2_material = 0x7f08032a;
        @StringRes
        public static final int abc_font_family_display_3_material = 0x7f08032b;
        @StringRes
        public static final int abc_font_family_display_4_material = 0x7f08032c;
        @StringRes
        public static final int abc_font_family_headline_material = 0x7f08032d;
        @StringRes
        public static final int abc_font_family_menu_material = 0x7f08032e;
        @StringRes
        public static final int abc_font_family_subhead_material = 0x7f08032f;
        @StringRes
        public static final int abc_font_family_title_material = 0x7f080330;
        @StringRes
        public static final int abc_search_hint = 0x7f08000a;
        @StringRes
        public static final int abc_searchview_description_clear = 0x7f08000b;
        @StringRes
        public static final int abc_searchview_description_query = 0x7f08000c;
        @StringRes
        public static final int abc_searchview_description_search = 0x7f08000d;
        @StringRes
        public static final int abc_searchview_description_submit = 0x7f08000e;
        @StringRes
        public static final int abc_searchview_description_voice = 0x7f08000f;
        @StringRes
        public static final int abc_shareactionprovider_share_with = 0x7f080010;
        @StringRes
        public static final int abc_shareactionprovider_share_with_application = 0x7f080011;
        @StringRes
        public static final int abc_toolbar_collapse_description = 0x7f080012;
        /**
         * The strings from accept at 0x75 onward belong to names without the library prefixes.
         * account_type is 0x76, just before the activity_title_ group starts.
         */
        @StringRes
        public static final int accept = 0x7f080075;
        @StringRes
        public static final int account_type = 0x7f080076;
        /**
         * The activity_title_ entries alternate between a low run, 0x77 to 0x88, and a high run,
         * 0x331 to 0x342. Two titles declared next to each other, such as add_balance at 0x77 and
         * add_card at 0x331, can be far apart numerically.
         */
        @StringRes
        public static final int activity_title_add_balance = 0x7f080077;
        @StringRes
        public static final int activity_title_add_card = 0x7f080331;
        @StringRes
        public static final int activity_title_available_drivers = 0x7f080078;
        @StringRes
        public static final int activity_title_bug_report = 0x7f080332;
        @StringRes
        public static final int activity_title_complete_profile = 0x7f080079;
        @StringRes
        public static final int activity_title_directory = 0x7f08007a;
        @StringRes
        public static final int activity_title_driver_details = 0x7f08007b;
        @StringRes
        public static final int activity_title_edit_profile = 0x7f080333;
        @StringRes
        public static final int activity_title_favorite_ride = 0x7f080334;
        @StringRes
        public static final int activity_title_favorites = 0x7f080335;
        @StringRes
        public static final int activity_title_feedback = 0x7f080336;
        @StringRes
        public static final int activity_title_help = 0x7f080337;
        @StringRes
        public static final int activity_title_launcher = 0x7f080338;
        @StringRes
        public static final int activity_title_login = 0x7f080339;
        @StringRes
        public static final int activity_title_my_cards = 0x7f08033a;
        @StringRes
        public static final int activity_title_ongoing = 0x7f08007c;
        @StringRes
        public static final int activity_title_payments = 0x7f08033b;
        @StringRes
        public static final int activity_title_preferences = 0x7f08033c;
        @StringRes
        public static final int activity_title_privacy_policy = 0x7f08007d;
        @StringRes
        public static final int activity_title_promotion_details = 0x7f08007e;
        @StringRes
        public static final int activity_title_push_notification = 0x7f08033d;
        @StringRes
        public static final int activity_title_rating = 0x7f08007f;
        @StringRes
        public static final int activity_title_reference_point = 0x7f08033e;
        @StringRes
        public static final int activity_title_referral_rewards = 0x7f080080;
        @StringRes
        public static final int activity_title_rewards = 0x7f08033f;
        @StringRes
        public static final int activity_title_ride_details = 0x7f080081;
        @StringRes
        public static final int activity_title_ride_history = 0x7f080340;
        @StringRes
        public static final int activity_title_ride_payment = 0x7f080082;
        @StringRes
        public static final int activity_title_share_ride = 0x7f080083;
        @StringRes
        public static final int activity_title_signup = 0x7f080084;
        @StringRes
        public static final int activity_title_suggest_trusted_drivers = 0x7f080085;
        @StringRes
        public static final int activity_title_support = 0x7f080341;
        @StringRes
        public static final int activity_title_terms_and_conditions = 0x7f080086;
        @StringRes
        public static final int activity_title_trusted_network = 0x7f080087;
        @StringRes
        public static final int activity_title_vehicle_signup = 0x7f080088;
        @StringRes
        public static final int activity_title_view_profile = 0x7f080342;
        @StringRes
        public static final int add = 0x7f080089;
        @StringRes
        public static final int add_card = 0x7f08008a;
        @StringRes
        public static final int added = 0x7f08008b;
        @StringRes
        public static final int address = 0x7f08008c;
        /**
         * The fourteen adjust_event_ names take 0x343 to 0x350 consecutively, directly after
         * activity_title_view_profile at 0x342.
         */
        @StringRes
        public static final int adjust_event_add_credit_card = 0x7f080343;
        @StringRes
        public static final int adjust_event_broadcast = 0x7f080344;
        @StringRes
        public static final int adjust_event_payment_cash = 0x7f080345;
        @StringRes
        public static final int adjust_event_payment_corporate = 0x7f080346;
        @StringRes
        public static final int adjust_event_payment_credit_card = 0x7f080347;
        @StringRes
        public static final int adjust_event_ride_cancelled = 0x7f080348;
        @StringRes
        public static final int adjust_event_ride_paid = 0x7f080349;
        @StringRes
        public static final int adjust_event_ride_rated = 0x7f08034a;
        @StringRes
        public static final int adjust_event_ride_request = 0x7f08034b;
        @StringRes
        public static final int adjust_event_ride_request_accepted = 0x7f08034c;
        @StringRes
        public static final int adjust_event_ride_request_cancelled = 0x7f08034d;
        @StringRes
        public static final int adjust_event_ride_request_rejected = 0x7f08034e;
        @StringRes
        public static final int adjust_event_selection_list = 0x7f08034f;
        @StringRes
        public static final int adjust_event_signup_email = 0x7f080350;

        /**
         * Decimal again from here: 2131231634 minus the base 2131230720 is 914, so this ID is
         * 0x7f080392. facebook_app_id through format_trusted_network_count then run 918 to 941 in
         * declaration order. Entries 915 to 917 go to three dlg_title_ names declared further
         * down.
         */
        @StringRes
        public static final int dlg_push_notification_title = 2131231634;
        @StringRes
        public static final int facebook_app_id = 2131231638;
        @StringRes
        public static final int facebook_content_provider = 2131231639;
        @StringRes
        public static final int fb_login_protocol_scheme = 2131231640;
        @StringRes
        public static final int format_amount_bonus = 2131231641;
        @StringRes
        public static final int format_amount_promotion = 2131231642;
        @StringRes
        public static final int format_bonus_amount = 2131231643;
        @StringRes
        public static final int format_country_code = 2131231644;
        @StringRes
        public static final int format_credit_card_number = 2131231645;
        @StringRes
        public static final int format_currency_amount = 2131231646;
        @StringRes
        public static final int format_currency_minus_amount = 2131231647;
        @StringRes
        public static final int format_currency_plus_amount = 2131231648;
        @StringRes
        public static final int format_distance_from = 2131231649;
        @StringRes
        public static final int format_distance_to = 2131231650;
        @StringRes
        public static final int format_estimated_time_arrival = 2131231651;
        @StringRes
        public static final int format_percentage_promotion = 2131231652;
        @StringRes
        public static final int format_platform_commission = 2131231653;
        @StringRes
        public static final int format_price = 2131231654;
        @StringRes
        public static final int format_price_commission = 2131231655;
        @StringRes
        public static final int format_price_short = 2131231656;
        @StringRes
        public static final int format_ride_id = 2131231657;
        @StringRes
        public static final int format_time = 2131231658;
        @StringRes
        public static final int format_traveled_distance = 2131231659;
        @StringRes
        public static final int format_traveled_time = 2131231660;
        @StringRes
        public static final int format_trusted_network_count = 2131231661;
        /**
         * The ga_category_ names form one block of 56 consecutive IDs, 2131231662 to 2131231717
         * (entries 942 to 997), in declaration order. The nine ga_event_ names follow directly at
         * 998 to 1006.
         */
        @StringRes
        public static final int ga_category_add_balance = 2131231662;
        @StringRes
        public static final int ga_category_add_card = 2131231663;
        @StringRes
        public static final int ga_category_add_favorite_ride = 2131231664;
        @StringRes
        public static final int ga_category_add_new_favorite_ride = 2131231665;
        @StringRes
        public static final int ga_category_available_drivers = 2131231666;
        @StringRes
        public static final int ga_category_change_password = 2131231667;
        @StringRes
        public static final int ga_category_charge_actions = 2131231668;
        @StringRes
        public static final int ga_category_club_nekso = 2131231669;
        @StringRes
        public static final int ga_category_club_notification = 2131231670;
        @StringRes
        public static final int ga_category_corporate_validations = 2131231671;
        @StringRes
        public static final int ga_category_credit_card_payment_result = 2131231672;
        @StringRes
        public static final int ga_category_credit_card_registration = 2131231673;
        @StringRes
        public static final int ga_category_deep_link = 2131231674;
        @StringRes
        public static final int ga_category_directory = 2131231675;
        @StringRes
        public static final int ga_category_driver_details = 2131231676;
        @StringRes
        public static final int ga_category_edit_profile = 2131231677;
        @StringRes
        public static final int ga_category_favorite_ride = 2131231678;
        @StringRes
        public static final int ga_category_forgot_password = 2131231679;
        @StringRes
        public static final int ga_category_fraud_detection = 2131231680;
        @StringRes
        public static final int ga_category_gps_off = 2131231681;
        @StringRes
        public static final int ga_category_history = 2131231682;
        @StringRes
        public static final int ga_category_input_map = 2131231683;
        @StringRes
        public static final int ga_category_login = 2131231684;
        @StringRes
        public static final int ga_category_login_signup_social = 2131231685;
        @StringRes
        public static final int ga_category_main_map = 2131231686;
        @StringRes
        public static final int ga_category_mercadopago = 2131231687;
        @StringRes
        public static final int ga_category_my_account = 2131231688;
        @StringRes
        public static final int ga_category_my_cards = 2131231689;
        @StringRes
        public static final int ga_category_navigation_apps = 2131231690;
        @StringRes
        public static final int ga_category_need_login = 2131231691;
        @StringRes
        public static final int ga_category_new_referred = 2131231692;
        @StringRes
        public static final int ga_category_offers = 2131231693;
        @StringRes
        public static final int ga_category_ongoing_actions = 2131231694;
        @StringRes
        public static final int ga_category_ongoing_cancellations = 2131231695;
        @StringRes
        public static final int ga_category_ongoing_communication = 2131231696;
        @StringRes
        public static final int ga_category_ongoing_messages = 2131231697;
        @StringRes
        public static final int ga_category_ongoing_notifications = 2131231698;
        @StringRes
        public static final int ga_category_pay_ride_actions = 2131231699;
        @StringRes
        public static final int ga_category_payments = 2131231700;
        @StringRes
        public static final int ga_category_phone_verification = 2131231701;
        @StringRes
        public static final int ga_category_preferences = 2131231702;
        @StringRes
        public static final int ga_category_promotional_code = 2131231703;
        @StringRes
        public static final int ga_category_promotions_pop_up = 2131231704;
        @StringRes
        public static final int ga_category_rate_actions = 2131231705;
        @StringRes
        public static final int ga_category_rate_communication = 2131231706;
        @StringRes
        public static final int ga_category_rate_method = 2131231707;
        @StringRes
        public static final int ga_category_reference_point = 2131231708;
        @StringRes
        public static final int ga_category_referral_code = 2131231709;
        @StringRes
        public static final int ga_category_request_notification = 2131231710;
        @StringRes
        public static final int ga_category_request_type = 2131231711;
        @StringRes
        public static final int ga_category_share_ride = 2131231712;
        @StringRes
        public static final int ga_category_side_menu = 2131231713;
        @StringRes
        public static final int ga_category_signup = 2131231714;
        @StringRes
        public static final int ga_category_support_menu = 2131231715;
        @StringRes
        public static final int ga_category_trusted_network = 2131231716;
        @StringRes
        public static final int ga_category_update = 2131231717;
        @StringRes
        public static final int ga_event_call = 2131231718;
        @StringRes
        public static final int ga_event_dialog = 2131231719;
        @StringRes
        public static final int ga_event_driver_found = 2131231720;
        @StringRes
        public static final int ga_event_gps_off = 2131231721;
        @StringRes
        public static final int ga_event_new_promotion = 2131231722;
        @StringRes
        public static final int ga_event_notification = 2131231723;
        @StringRes
        public static final int ga_event_push_notification = 2131231724;
        @StringRes
        public static final int ga_event_request = 2131231725;
        @StringRes
        public static final int ga_event_tap = 2131231726;
        /**
         * The ga_label_ names continue the block from 1007 to ga_label_deep_link_club_nekso at
         * 1047, the last entry of this decimal stretch.
         */
        @StringRes
        public static final int ga_label_accept_prize = 2131231727;
        @StringRes
        public static final int ga_label_accept_promotional_code = 2131231728;
        @StringRes
        public static final int ga_label_accept_referral_code = 2131231729;
        @StringRes
        public static final int ga_label_achievement_detail = 2131231730;
        @StringRes
        public static final int ga_label_add_balance = 2131231731;
        @StringRes
        public static final int ga_label_add_credit_card = 2131231732;
        @StringRes
        public static final int ga_label_add_favorite_ride = 2131231733;
        @StringRes
        public static final int ga_label_add_to_trusted_network = 2131231734;
        @StringRes
        public static final int ga_label_any_driver = 2131231735;
        @StringRes
        public static final int ga_label_app_google_maps = 2131231736;
        @StringRes
        public static final int ga_label_app_waze = 2131231737;
        @StringRes
        public static final int ga_label_auto_rate = 2131231738;
        @StringRes
        public static final int ga_label_back = 2131231739;
        @StringRes
        public static final int ga_label_call_controller = 2131231740;
        @StringRes
        public static final int ga_label_call_counterpart = 2131231741;
        @StringRes
        public static final int ga_label_cancel_change = 2131231742;
        @StringRes
        public static final int ga_label_cancel_recover = 2131231743;
        @StringRes
        public static final int ga_label_cancel_request = 2131231744;
        @StringRes
        public static final int ga_label_cancel_resend_phone_validation = 2131231745;
        @StringRes
        public static final int ga_label_cancel_ride = 2131231746;
        @StringRes
        public static final int ga_label_cash = 2131231747;
        @StringRes
        public static final int ga_label_change_password = 2131231748;
        @StringRes
        public static final int ga_label_charge_passenger = 2131231749;
        @StringRes
        public static final int ga_label_choose_driver = 2131231750;
        @StringRes
        public static final int ga_label_close = 2131231751;
        @StringRes
        public static final int ga_label_code_approved = 2131231752;
        @StringRes
        public static final int ga_label_coming_out = 2131231753;
        @StringRes
        public static final int ga_label_confirm = 2131231754;
        @StringRes
        public static final int ga_label_confirm_delete_favorite_ride = 2131231755;
        @StringRes
        public static final int ga_label_confirm_drop_off = 2131231756;
        @StringRes
        public static final int ga_label_confirm_pick_up = 2131231757;
        @StringRes
        public static final int ga_label_connect_facebook = 2131231758;
        @StringRes
        public static final int ga_label_connect_google = 2131231759;
        @StringRes
        public static final int ga_label_continue_request = 2131231760;
        @StringRes
        public static final int ga_label_corporate_validation_invalid_time_request = 2131231761;
        @StringRes
        public static final int ga_label_corporate_validation_limit_exceeded = 2131231762;
        @StringRes
        public static final int ga_label_corporate_validation_not_enough_balance = 2131231763;
        @StringRes
        public static final int ga_label_corporate_validation_suspended_corporate = 2131231764;
        @StringRes
        public static final int ga_label_corporate_validation_suspended_user = 2131231765;
        @StringRes
        public static final int ga_label_credit_card = 2131231766;
        @StringRes
        public static final int ga_label_deep_link_club_nekso = 2131231767;
        /**
         * These dlg_msg_ IDs start at 2131231057, which is entry 337 or 0x151 and lower than every
         * ga_ entry above. The decimal values in this class therefore do not ascend down the file.
         */
        @StringRes
        public static final int dlg_msg_ongoing_error_dropoff_confirmed = 2131231057;
        @StringRes
        public static final int dlg_msg_ongoing_reminder = 2131231058;
        @StringRes
        public static final int dlg_msg_ongoing_wait_counterpart_to_cancel = 2131231059;
        @StringRes
        public static final int dlg_msg_ongoing_wait_to_cancel = 2131231060;
        @StringRes
        public static final int dlg_msg_picture_not_uploaded = 2131231061;
        @StringRes
        public static final int dlg_msg_preferences_estimated_time_not_completed = 2131231062;
        @StringRes
        public static final int dlg_msg_processing_payment = 2131231063;
        @StringRes
        public static final int dlg_msg_quit_app = 2131231064;
        /**
         * dlg_msg_rating_cancel at 2131231066 is one more than dlg_msg_rating_favorite_ride at
         * 2131231065, although it is declared first.
         */
        @StringRes
        public static final int dlg_msg_rating_cancel = 2131231066;
        @StringRes
        public static final int dlg_msg_rating_favorite_ride = 2131231065;
        @StringRes
        public static final int dlg_msg_recover_connection_mqtt = 2131231067;
        @StringRes
        public static final int dlg_msg_request_failed = 2131231068;
        @StringRes
        public static final int dlg_msg_retry_search_drivers = 2131231069;
        @StringRes
        public static final int dlg_msg_ride_no_route = 2131231070;
        @StringRes
        public static final int dlg_msg_ride_request_distance_invalid_max = 2131231071;
        @StringRes
        public static final int dlg_msg_ride_request_distance_invalid_min = 2131231072;
        @StringRes
        public static final int dlg_msg_ride_request_input_invalid = 2131231073;
        @StringRes
        public static final int dlg_msg_search_again = 2131231074;
        @StringRes
        public static final int dlg_msg_service_cancelled_auto_cancel = 2131231075;
        @StringRes
        public static final int dlg_msg_service_cancelled_cannot_go_destination = 2131231076;
        @StringRes
        public static final int dlg_msg_service_cancelled_car_bad_conditions = 2131231077;
        @StringRes
        public static final int dlg_msg_service_cancelled_counterpart_bad_behavior = 2131231078;
        @StringRes
        public static final int dlg_msg_service_cancelled_counterpart_no_show = 2131231079;
        @StringRes
        public static final int dlg_msg_service_cancelled_counterpart_ongoing_problem = 2131231080;
        @StringRes
        public static final int dlg_msg_service_cancelled_counterpart_request_cancel = 2131231081;
        @StringRes
        public static final int dlg_msg_service_cancelled_counterpart_suspicious = 2131231082;
        @StringRes
        public static final int dlg_msg_service_cancelled_far_pickup = 2131231083;
        @StringRes
        public static final int dlg_msg_service_cancelled_no_show = 2131231084;
        @StringRes
        public static final int dlg_msg_service_cancelled_ongoing_problem = 2131231085;
        @StringRes
        public static final int dlg_msg_service_cancelled_price_no_right = 2131231086;
        @StringRes
        public static final int dlg_msg_service_cancelled_wrong_counterpart_info = 2131231087;
        @StringRes
        public static final int dlg_msg_service_cancelled_wrong_destination = 2131231088;
        @StringRes
        public static final int dlg_msg_sos_no_gps = 2131231089;
        @StringRes
        public static final int dlg_msg_temporal_complete_profile = 2131231090;
        @StringRes
        public static final int dlg_msg_title_ride_no_route = 2131231091;
        @StringRes
        public static final int dlg_msg_trusted_network_delete = 2131231092;
        @StringRes
        public static final int dlg_msg_update_profile_without_phone = 2131231093;
        @StringRes
        public static final int dlg_msg_uploading_photo = 2131231094;
        @StringRes
        public static final int dlg_msg_user_status_suspended = 2131231095;
        @StringRes
        public static final int dlg_msg_validation_code = 2131231096;
        @StringRes
        public static final int dlg_msg_wait = 2131231097;
        @StringRes
        public static final int dlg_msg_waiting_for_driver = 2131231098;
        @StringRes
        public static final int dlg_msg_whats_new = 2131231099;
        @StringRes
        public static final int dlg_msn_password_changed = 2131231100;
        @StringRes
        public static final int dlg_title_accept_logout = 2131231101;
        @StringRes
        public static final int dlg_title_achievement = 2131231102;
        @StringRes
        public static final int dlg_title_add_credit_card_max_attempts = 2131231103;
        @StringRes
        public static final int dlg_title_add_credit_card_mercado_pago_default_error = 2131231104;
        @StringRes
        public static final int dlg_title_balance_failed = 2131231105;
        @StringRes
        public static final int dlg_title_balance_in_process = 2131231106;
        @StringRes
        public static final int dlg_title_balance_successful = 2131231107;
        @StringRes
        public static final int dlg_title_cancel_request = 2131231108;
        @StringRes
        public static final int dlg_title_cancel_ride = 2131231109;
        @StringRes
        public static final int dlg_title_cannot_connect = 2131231110;
        @StringRes
        public static final int dlg_title_change_password = 2131231111;
        @StringRes
        public static final int dlg_title_choose_city = 2131231112;
        @StringRes
        public static final int dlg_title_choose_navegation_app = 2131231113;
        @StringRes
        public static final int dlg_title_complete_request = 2131231114;
        @StringRes
        public static final int dlg_title_confirm_location = 2131231115;
        @StringRes
        public static final int dlg_title_connection_failed = 2131231116;
        @StringRes
        public static final int dlg_title_country_unsupported = 2131231117;
        @StringRes
        public static final int dlg_title_driver_unavailable = 2131231118;
        @StringRes
        public static final int dlg_title_exit_without_save = 2131231119;
        @StringRes
        public static final int dlg_title_favorites_delete_ride = 2131231120;
        @StringRes
        public static final int dlg_title_incomplete_profile = 2131231121;
        @StringRes
        public static final int dlg_title_insufficient_balance = 2131231122;
        @StringRes
        public static final int dlg_title_invalid_session = 2131231123;
        @StringRes
        public static final int dlg_title_mail_exists = 2131231124;
        @StringRes
        public static final int dlg_title_mail_sent = 2131231125;
        @StringRes
        public static final int dlg_title_my_cards_delete = 2131231126;
        @StringRes
        public static final int dlg_title_my_cards_verify_email = 2131231127;
        @StringRes
        public static final int dlg_title_no_connection = 2131231128;
        @StringRes
        public static final int dlg_title_no_gps = 2131231129;
        @StringRes
        public static final int dlg_title_not_connection_mqtt = 2131231130;
        /**
         * dlg_title_ongoing_driver_arrived is 2131231635, entry 915, while the dlg_title_ongoing_
         * names around it are entries 411 to 414. Among those, dlg_title_ongoing_message at 414 is
         * declared before dlg_title_ongoing_wait_to_cancel at 413. dlg_title_ongoing_reminder at
         * 916 and dlg_title_profile_unlink_social_account at 917 are the other two names in that
         * distant range.
         */
        @StringRes
        public static final int dlg_title_ongoing_driver_arrived = 2131231635;
        @StringRes
        public static final int dlg_title_ongoing_driver_replaced = 2131231131;
        @StringRes
        public static final int dlg_title_ongoing_error_dropoff_confirmed = 2131231132;
        @StringRes
        public static final int dlg_title_ongoing_message = 2131231134;
        @StringRes
        public static final int dlg_title_ongoing_reminder = 2131231636;
        @StringRes
        public static final int dlg_title_ongoing_wait_to_cancel = 2131231133;
        @StringRes
        public static final int dlg_title_password_changed = 2131231135;
        @StringRes
        public static final int dlg_title_payment_error_payment_completed = 2131231136;
        @StringRes
        public static final int dlg_title_payment_methods_auto_payment = 2131231137;
        @StringRes
        public static final int dlg_title_payment_methods_corporate_account_suspended = 2131231138;
        @StringRes
        public static final int dlg_title_payment_methods_corporate_exceeded_fare = 2131231139;
        @StringRes
        public static final int dlg_title_payment_methods_corporate_insufficient_balance = 2131231140;
        @StringRes
        public static final int dlg_title_payment_methods_corporate_invalid_time = 2131231141;
        @StringRes
        public static final int dlg_title_payment_methods_corporate_user_suspended = 2131231142;
        @StringRes
        public static final int dlg_title_payment_methods_lbl_add_new_credit_card = 2131231143;
        @StringRes
        public static final int dlg_title_payment_methods_not_approved = 2131231144;
        @StringRes
        public static final int dlg_title_payment_methods_reminder = 2131231145;
        @StringRes
        public static final int dlg_title_payment_methods_title_corporate_list = 2131231146;
        @StringRes
        public static final int dlg_title_payment_methods_title_credit_card_list = 2131231147;
        @StringRes
        public static final int dlg_title_phone_already_exist = 2131231148;
        @StringRes
        public static final int dlg_title_phone_validation = 2131231149;
        @StringRes
        public static final int dlg_title_preferences_estimated_time_not_completed = 2131231150;
        @StringRes
        public static final int dlg_title_profile_unlink_social_account = 2131231637;
        @StringRes
        public static final int dlg_title_rating_favorite_ride = 2131231151;
        @StringRes
        public static final int dlg_title_redeem_code_approved = 2131231152;
        @StringRes
        public static final int dlg_title_request_failed = 2131231153;
        @StringRes
        public static final int dlg_title_retry_search_drivers = 2131231154;
        @StringRes
        public static final int dlg_title_ride_cancelled = 2131231155;
        @StringRes
        public static final int dlg_title_ride_request_invalid = 2131231156;
        @StringRes
        public static final int dlg_title_search_again = 2131231157;
        @StringRes
        public static final int dlg_title_temporal_complete_profile = 2131231158;
        @StringRes
        public static final int dlg_title_trusted_network_delete = 2131231159;
        @StringRes
        public static final int dlg_title_update_available = 2131231160;
        @StringRes
        public static final int dlg_title_user_already_exist = 2131231161;
        @StringRes
        public static final int dlg_title_user_status_register = 2131231162;
        @StringRes
        public static final int dlg_title_user_status_suspended = 2131231163;
        @StringRes
        public static final int dlg_title_user_validation = 2131231164;
        @StringRes
        public static final int dlg_title_validate_email = 2131231165;
        @StringRes
        public static final int dlg_title_whats_new = 2131231166;
        /**
         * From document_type at entry 447 to fuchsia at entry 492, the names take consecutive IDs
         * in declaration order, 46 fields for 46 entries.
         */
        @StringRes
        public static final int document_type = 2131231167;
        @StringRes
        public static final int done = 2131231168;
        @StringRes
        public static final int download = 2131231169;
        @StringRes
        public static final int drive_change_fare = 2131231170;
        @StringRes
        public static final int driver = 2131231171;
        @StringRes
        public static final int dropoff = 2131231172;
        @StringRes
        public static final int edit = 2131231173;
        @StringRes
        public static final int edit_favorite_ride = 2131231174;
        @StringRes
        public static final int email = 2131231175;
        @StringRes
        public static final int erase = 2131231176;
        @StringRes
        public static final int error = 2131231177;
        @StringRes
        public static final int error_picture_directory_failed = 2131231178;
        @StringRes
        public static final int error_server_code_verification = 2131231179;
        @StringRes
        public static final int error_server_failure = 2131231180;
        @StringRes
        public static final int error_server_gcm = 2131231181;
        @StringRes
        public static final int error_server_phone_already_exist = 2131231182;
        @StringRes
        public static final int error_server_recommended_version = 2131231183;
        @StringRes
        public static final int error_server_sms_code_invalid = 2131231184;
        @StringRes
        public static final int error_server_unsupported_version = 2131231185;
        @StringRes
        public static final int error_server_user_already_exist = 2131231186;
        @StringRes
        public static final int error_server_user_already_exist_facebook = 2131231187;
        @StringRes
        public static final int estimated_cost = 2131231188;
        @StringRes
        public static final int estimated_time = 2131231189;
        @StringRes
        public static final int excellent = 2131231190;
        @StringRes
        public static final int favorite_ride = 2131231191;
        @StringRes
        public static final int favorite_rides = 2131231192;
        @StringRes
        public static final int feedback = 2131231193;
        @StringRes
        public static final int first_name = 2131231194;
        /**
         * A second format_ group sits here at entries 475 to 491, apart from the first group at
         * 921 to 941. The prefix alone does not tell which region an ID is in.
         */
        @StringRes
        public static final int format_active_drivers = 2131231195;
        @StringRes
        public static final int format_common_rides = 2131231196;
        @StringRes
        public static final int format_corporate_employee = 2131231197;
        @StringRes
        public static final int format_corporate_guest = 2131231198;
        @StringRes
        public static final int format_estimated_price_fare = 2131231199;
        @StringRes
        public static final int format_mercadopago_commission = 2131231200;
        @StringRes
        public static final int format_price_fare = 2131231201;
        @StringRes
        public static final int format_promotion_dates = 2131231202;
        @StringRes
        public static final int format_reward_promotion_expire = 2131231203;
        @StringRes
        public static final int format_reward_promotion_used_on = 2131231204;
        @StringRes
        public static final int format_reward_referral_enjoyed_at = 2131231205;
        @StringRes
        public static final int format_reward_referral_title = 2131231206;
        @StringRes
        public static final int format_reward_user = 2131231207;
        @StringRes
        public static final int format_rides_completed = 2131231208;
        @StringRes
        public static final int format_search_place_result = 2131231209;
        @StringRes
        public static final int format_share_message = 2131231210;
        @StringRes
        public static final int format_share_ride_message = 2131231211;
        @StringRes
        public static final int fuchsia = 2131231212;
        /**
         * Hex again, now without spaces around the equals sign. 0x7f080262 is 2131230720 plus
         * 0x262 (610), that is 2131231330. The run mostly continues upward to 0x324 at the end of
         * the class, with some names taken from 0x4c8 to 0x4e0 and some from 0x036 to 0x074 mixed
         * in.
         */
        @StringRes
        public static final int lbl_preferences_driver_qr_code=0x7f080262;
        @StringRes
        public static final int lbl_preferences_matching_mode=0x7f080263;
        @StringRes
        public static final int lbl_preferences_pay_cash=0x7f080264;
        @StringRes
        public static final int lbl_preferences_pay_credit_card=0x7f080265;
        @StringRes
        public static final int lbl_preferences_payment_method=0x7f080266;
        @StringRes
        public static final int lbl_preferences_service=0x7f080267;
        @StringRes
        public static final int lbl_preferences_service_classic=0x7f080268;
        @StringRes
        public static final int lbl_preferences_service_royal=0x7f080269;
        @StringRes
        public static final int lbl_preferences_tap_here_to_add=0x7f08026a;
        @StringRes
        public static final int lbl_promotion_promotion_status=0x7f08026b;
        /**
         * lbl_push_notification_subject is 0x4c8, far above the 0x26b and 0x26c of its lbl_
         * neighbours. lbl_ride_history_number_of_rides_completed at 0x4c9 is the same kind of
         * outlier.
         */
        @StringRes
        public static final int lbl_push_notification_subject=0x7f0804c8;
        @StringRes
        public static final int lbl_rate_based=0x7f08026c;
        @StringRes
        public static final int lbl_rating_rate_counterpart=0x7f08026d;
        @StringRes
        public static final int lbl_rating_tooltip_comments=0x7f08026e;
        @StringRes
        public static final int lbl_reference_point_description=0x7f08026f;
        @StringRes
        public static final int lbl_reference_point_hint=0x7f080270;
        @StringRes
        public static final int lbl_referral_rewards_referral_rewards_active=0x7f080271;
        @StringRes
        public static final int lbl_referral_rewards_referral_rewards_completed=0x7f080272;
        @StringRes
        public static final int lbl_referral_rewards_referral_rewards_pending=0x7f080273;
        @StringRes
        public static final int lbl_reward_promotion_title=0x7f080274;
        @StringRes
        public static final int lbl_reward_referral_can_enjoy=0x7f080275;
        @StringRes
        public static final int lbl_reward_referral_not_take=0x7f080276;
        @StringRes
        public static final int lbl_rewards_club_nekso=0x7f080277;
        @StringRes
        public static final int lbl_rewards_offers=0x7f080278;
        @StringRes
        public static final int lbl_ride_details_get_similar_ride=0x7f080279;
        @StringRes
        public static final int lbl_ride_history_non_rides=0x7f08027a;
        @StringRes
        public static final int lbl_ride_history_non_rides_recently=0x7f08027b;
        @StringRes
        public static final int lbl_ride_history_number_of_rides_completed=0x7f0804c9;
        @StringRes
        public static final int lbl_ride_history_rides_recently=0x7f08027c;
        @StringRes
        public static final int lbl_ride_history_total_of_rides_completed=0x7f08027d;
        /**
         * The lbl_search_place_ IDs are declared in the order 0x280, 0x281, 0x27e, 0x27f, so the
         * near_places pair is numerically below the favorites and history tabs declared before it.
         */
        @StringRes
        public static final int lbl_search_place_favorites_tab=0x7f080280;
        @StringRes
        public static final int lbl_search_place_history_places_tab=0x7f080281;
        @StringRes
        public static final int lbl_search_place_near_places=0x7f08027e;
        @StringRes
        public static final int lbl_search_place_near_places_tab=0x7f08027f;
        @StringRes
        public static final int lbl_share_ride_service_completed=0x7f080282;
        @StringRes
        public static final int lbl_share_ride_share_with_friends=0x7f080283;
        @StringRes
        public static final int lbl_side_menu_login=0x7f080284;
        @StringRes
        public static final int lbl_signup_privacy_policy=0x7f080285;
        @StringRes
        public static final int lbl_signup_terms_and_conditions=0x7f080286;
        @StringRes
        public static final int lbl_suggest_trusted_driver_title_add=0x7f080287;
        @StringRes
        public static final int lbl_support_app_version=0x7f080288;
        @StringRes
        public static final int lbl_support_user_id=0x7f0804ca;
        @StringRes
        public static final int lbl_trusted_network_content=0x7f080289;
        @StringRes
        public static final int lbl_trusted_network_empty=0x7f08028a;
        @StringRes
        public static final int lbl_trusted_network_empty_code=0x7f08028b;
        @StringRes
        public static final int lbl_trusted_network_invalid_code=0x7f08028c;
        @StringRes
        public static final int lbl_trusted_network_own_code=0x7f08028d;
        @StringRes
        public static final int lbl_trusted_network_search_by_code=0x7f08028e;
        @StringRes
        public static final int lbl_trusted_network_title_add=0x7f08028f;
        @StringRes
        public static final int lbl_trusted_network_trusted_users_accepted=0x7f080290;
        @StringRes
        public static final int lbl_trusted_network_trusted_users_pending=0x7f080291;
        @StringRes
        public static final int lbl_trusted_network_trusted_users_suggested=0x7f080292;
        @StringRes
        public static final int lbl_upgrade_app_message=0x7f080293;
        @StringRes
        public static final int lbl_upgrade_app_title=0x7f080294;
        @StringRes
        public static final int lbl_user_profile_corporates_accounts=0x7f080295;
        @StringRes
        public static final int lbl_validation_corporate_error_empty_code=0x7f080296;
        @StringRes
        public static final int lbl_validation_corporate_error_empty_email=0x7f080297;
        @StringRes
        public static final int lbl_validation_corporate_error_wrong_code=0x7f080298;
        @StringRes
        public static final int lbl_validation_corporate_error_wrong_email=0x7f080299;
        @StringRes
        public static final int lbl_validation_corporate_msg_account_validated=0x7f08029a;
        @StringRes
        public static final int lbl_validation_corporate_title_account_validated=0x7f08029b;
        @StringRes
        public static final int lbl_view_profile_connect=0x7f08029c;
        @StringRes
        public static final int lbl_view_profile_facebook=0x7f0804cb;
        @StringRes
        public static final int lbl_view_profile_google=0x7f0804cc;
        @StringRes
        public static final int lbl_view_profile_my_profile=0x7f08029d;
        @StringRes
        public static final int lbl_view_profile_no_verified=0x7f08029e;
        @StringRes
        public static final int lbl_view_profile_pending_change=0x7f08029f;
        @StringRes
        public static final int lbl_view_profile_personal=0x7f0802a0;
        @StringRes
        public static final int lbl_view_profile_verified=0x7f0802a1;
        @StringRes
        public static final int lbl_view_rewards_empty=0x7f0802a2;
        @StringRes
        public static final int lbl_view_rewards_redeem_label=0x7f0802a3;
        @StringRes
        public static final int lbl_view_rewards_share_your_code=0x7f0802a4;
        @StringRes
        public static final int lbl_year=0x7f0802a5;
        @StringRes
        public static final int login=0x7f0802a6;
        @StringRes
        public static final int logout=0x7f0802a7;
        @StringRes
        public static final int maroon=0x7f0802a8;
        @StringRes
        public static final int max=0x7f0802a9;
        @StringRes
        public static final int menu_edit=0x7f0802aa;
        @StringRes
        public static final int menu_main_map_favorite_ride=0x7f0802ab;
        @StringRes
        public static final int menu_main_map_my_position=0x7f0802ac;
        @StringRes
        public static final int menu_main_map_search_address=0x7f0802ad;
        @StringRes
        public static final int menu_ongoing_cancel_ride=0x7f0802ae;
        @StringRes
        public static final int menu_rating_call=0x7f0802af;
        @StringRes
        public static final int menu_rating_sos=0x7f0802b0;
        @StringRes
        public static final int menu_signup_next=0x7f0804cd;
        @StringRes
        public static final int menu_signup_save=0x7f0804ce;
        @StringRes
        public static final int message=0x7f0802b1;
        /**
         * messenger_send_button_text is 0x036 and status_bar_notification_info_overflow, declared
         * much further down, is 0x037. Both sit just below the mpsdk_ block that starts at 0x038.
         */
        @StringRes
        public static final int messenger_send_button_text=0x7f080036;
        @StringRes
        public static final int min=0x7f0802b2;
        @StringRes
        public static final int modify=0x7f0802b3;
        /**
         * The mpsdk_ strings take 0x038 to 0x074 in declaration order. The exceptions are
         * mpsdk_bank_deals_image_location at 0x4cf and mpsdk_comma_separator at 0x4d0, which lie
         * in the high range.
         */
        @StringRes
        public static final int mpsdk_accept_label=0x7f080038;
        @StringRes
        public static final int mpsdk_and=0x7f080039;
        @StringRes
        public static final int mpsdk_app_name=0x7f08003a;
        @StringRes
        public static final int mpsdk_approved_message=0x7f08003b;
        @StringRes
        public static final int mpsdk_approved_title=0x7f08003c;
        @StringRes
        public static final int mpsdk_bank=0x7f08003d;
        @StringRes
        public static final int mpsdk_bank_deals_action=0x7f08003e;
        @StringRes
        public static final int mpsdk_bank_deals_image_location=0x7f0804cf;
        @StringRes
        public static final int mpsdk_bank_zero_rate=0x7f08003f;
        @StringRes
        public static final int mpsdk_cancel_label=0x7f080040;
        @StringRes
        public static final int mpsdk_card_expire_date_label=0x7f080041;
        @StringRes
        public static final int mpsdk_card_expiry_date_hint=0x7f080042;
        @StringRes
        public static final int mpsdk_card_number_label=0x7f080043;
        @StringRes
        public static final int mpsdk_cardholder_name=0x7f080044;
        @StringRes
        public static final int mpsdk_cod_seg_desc=0x7f080045;
        @StringRes
        public static final int mpsdk_cod_seg_desc_amex=0x7f080046;
        @StringRes
        public static final int mpsdk_comma_separator=0x7f0804d0;
        @StringRes
        public static final int mpsdk_confirm=0x7f080047;
        @StringRes
        public static final int mpsdk_continue_label=0x7f080048;
        @StringRes
        public static final int mpsdk_date_created=0x7f080049;
        @StringRes
        public static final int mpsdk_doc_number_label=0x7f08004a;
        @StringRes
        public static final int mpsdk_doc_type_label=0x7f08004b;
        @StringRes
        public static final int mpsdk_empty_bank_deals=0x7f08004c;
        @StringRes
        public static final int mpsdk_finish_label=0x7f08004d;
        @StringRes
        public static final int mpsdk_format_date=0x7f08004e;
        @StringRes
        public static final int mpsdk_in_process_message=0x7f08004f;
        @StringRes
        public static final int mpsdk_in_process_title=0x7f080050;
        @StringRes
        public static final int mpsdk_installments=0x7f080051;
        @StringRes
        public static final int mpsdk_invalid_card_bin=0x7f080052;
        @StringRes
        public static final int mpsdk_invalid_card_length=0x7f080053;
        @StringRes
        public static final int mpsdk_invalid_card_luhn=0x7f080054;
        @StringRes
        public static final int mpsdk_invalid_cvv_length=0x7f080055;
        @StringRes
        public static final int mpsdk_invalid_empty_card=0x7f080056;
        @StringRes
        public static final int mpsdk_invalid_field=0x7f080057;
        @StringRes
        public static final int mpsdk_invalid_identification_number=0x7f080058;
        @StringRes
        public static final int mpsdk_invalid_identification_type=0x7f080059;
        @StringRes
        public static final int mpsdk_invalid_pm_for_current_amount=0x7f08005a;
        @StringRes
        public static final int mpsdk_invalid_verify_expiration=0x7f08005b;
        @StringRes
        public static final int mpsdk_last_digits_label=0x7f08005c;
        @StringRes
        public static final int mpsdk_no_connection_message=0x7f08005d;
        @StringRes
        public static final int mpsdk_operation=0x7f08005e;
        @StringRes
        public static final int mpsdk_other_pm_label=0x7f08005f;
        @StringRes
        public static final int mpsdk_payment_method=0x7f080060;
        @StringRes
        public static final int mpsdk_payment_method_detail=0x7f080061;
        @StringRes
        public static final int mpsdk_pending_ticket_message=0x7f080062;
        @StringRes
        public static final int mpsdk_pending_title=0x7f080063;
        @StringRes
        public static final int mpsdk_print_ticket_label=0x7f080064;
        @StringRes
        public static final int mpsdk_refresh_message=0x7f080065;
        @StringRes
        public static final int mpsdk_rejected_message=0x7f080066;
        @StringRes
        public static final int mpsdk_rejected_title=0x7f080067;
        @StringRes
        public static final int mpsdk_security_code=0x7f080068;
        @StringRes
        public static final int mpsdk_select_pm_label=0x7f080069;
        @StringRes
        public static final int mpsdk_title_activity_bank_deals=0x7f08006a;
        @StringRes
        public static final int mpsdk_title_activity_congrats=0x7f08006b;
        @StringRes
        public static final int mpsdk_title_activity_customer_pms=0x7f08006c;
        @StringRes
        public static final int mpsdk_title_activity_installments=0x7f08006d;
        @StringRes
        public static final int mpsdk_title_activity_issuers=0x7f08006e;
        @StringRes
        public static final int mpsdk_title_activity_new_card=0x7f08006f;
        @StringRes
        public static final int mpsdk_title_activity_payment_methods=0x7f080070;
        @StringRes
        public static final int mpsdk_title_activity_terms_and_conditions=0x7f080071;
        @StringRes
        public static final int mpsdk_title_activity_vault=0x7f080072;
        @StringRes
        public static final int mpsdk_total_amount=0x7f080073;
        @StringRes
        public static final int mpsdk_transition_view_name=0x7f080074;
        @StringRes
        public static final int msg_favorite_ride_saved=0x7f0802b4;
        @StringRes
        public static final int my_account=0x7f0802b5;
        @StringRes
        public static final int my_cards=0x7f0802b6;
        @StringRes
        public static final int my_profile=0x7f0802b7;
        @StringRes
        public static final int nav_side_menu_history=0x7f0802b8;
        @StringRes
        public static final int nav_side_menu_my_account=0x7f0802b9;
        @StringRes
        public static final int nav_side_menu_payment=0x7f0802ba;
        @StringRes
        public static final int nav_side_menu_rewards=0x7f0802bb;
        @StringRes
        public static final int nav_side_menu_support=0x7f0802bc;
        @StringRes
        public static final int nav_side_menu_trusted_network=0x7f0802bd;
        /**
         * The two navigation_ strings are 0x4d1 and 0x4d2, in the high range next to the
         * notify_action_ entries.
         */
        @StringRes
        public static final int navigation_google_maps=0x7f0804d1;
        @StringRes
        public static final int navigation_waze=0x7f0804d2;
        @StringRes
        public static final int nekso_club=0x7f0802be;
        @StringRes
        public static final int next=0x7f0802bf;
        @StringRes
        public static final int no=0x7f0802c0;
        @StringRes
        public static final int not_yet=0x7f0802c1;
        @StringRes
        public static final int notification_ongoing_charged=0x7f0802c2;
        @StringRes
        public static final int notification_payment_auto_payment=0x7f0802c3;
        @StringRes
        public static final int notification_payment_charged=0x7f0802c4;
        @StringRes
        public static final int notification_payment_driver_changed_cost=0x7f0802c5;
        @StringRes
        public static final int notification_payment_pay_commission=0x7f0802c6;
        @StringRes
        public static final int notification_payment_payment_fail=0x7f0802c7;
        @StringRes
        public static final int notification_payment_reminder=0x7f0802c8;
        /**
         * The notify_action_ strings take 0x4d3 to 0x4d5, and notify_title_ongoing_cancellation
         * and notify_title_ongoing_reminder take 0x4d6 and 0x4d7. The other notify_title_ names
         * stay within 0x2c9 to 0x2d0.
         */
        @StringRes
        public static final int notify_action_pause_service=0x7f0804d3;
        @StringRes
        public static final int notify_action_start_service=0x7f0804d4;
        @StringRes
        public static final int notify_action_stop_service=0x7f0804d5;
        @StringRes
        public static final int notify_title_driver_arrived=0x7f0802c9;
        @StringRes
        public static final int notify_title_images_upload=0x7f0802ca;
        @StringRes
        public static final int notify_title_looking_drivers=0x7f0802cb;
        @StringRes
        public static final int notify_title_ongoing_auto_cancellation=0x7f0802cc;
        @StringRes
        public static final int notify_title_ongoing_auto_rate=0x7f0802cd;
        @StringRes
        public static final int notify_title_ongoing_cancellation=0x7f0804d6;
        @StringRes
        public static final int notify_title_ongoing_reminder=0x7f0804d7;
        @StringRes
        public static final int notify_title_searching_driver=0x7f0802ce;
        @StringRes
        public static final int notify_title_waiting=0x7f0802cf;
        @StringRes
        public static final int notify_title_welcome=0x7f0802d0;
        @StringRes
        public static final int now=0x7f0802d1;
        @StringRes
        public static final int ok=0x7f0802d2;
        @StringRes
        public static final int open=0x7f0802d3;
        @StringRes
        public static final int orange=0x7f0802d4;
        @StringRes
        public static final int other=0x7f0802d5;
        @StringRes
        public static final int other_color=0x7f0802d6;
        @StringRes
        public static final int other_controller=0x7f0802d7;
        @StringRes
        public static final int passenger=0x7f0802d8;
        @StringRes
        public static final int passenger_will_pay=0x7f0802d9;
        @StringRes
        public static final int password=0x7f0802da;
        @StringRes
        public static final int pause=0x7f0802db;
        @StringRes
        public static final int pay=0x7f0802dc;
        @StringRes
        public static final int payment=0x7f0802dd;
        @StringRes
        public static final int payment_info=0x7f0802de;
        @StringRes
        public static final int permission_accounts=0x7f0802df;
        @StringRes
        public static final int permission_call=0x7f0802e0;
        @StringRes
        public static final int permission_gallery=0x7f0802e1;
        @StringRes
        public static final int permission_location=0x7f0802e2;
        @StringRes
        public static final int permission_shortcut=0x7f0802e3;
        @StringRes
        public static final int permission_sms=0x7f0802e4;
        @StringRes
        public static final int phone=0x7f0802e5;
        @StringRes
        public static final int pickup=0x7f0802e6;
        @StringRes
        public static final int pink=0x7f0802e7;
        @StringRes
        public static final int plate=0x7f0802e8;
        @StringRes
        public static final int preferences=0x7f0802e9;
        @StringRes
        public static final int price=0x7f0802ea;
        @StringRes
        public static final int profile_picture=0x7f0802eb;
        @StringRes
        public static final int project_id=0x7f0804d8;
        @StringRes
        public static final int purple=0x7f0802ec;
        @StringRes
        public static final int rate=0x7f0802ed;
        @StringRes
        public static final int rating_received=0x7f0802ee;
        @StringRes
        public static final int red=0x7f0802ef;
        @StringRes
        public static final int reference_point=0x7f0802f0;
        @StringRes
        public static final int reject=0x7f0802f1;
        @StringRes
        public static final int reminder=0x7f0802f2;
        @StringRes
        public static final int resend=0x7f0802f3;
        @StringRes
        public static final int resume=0x7f0802f4;
        @StringRes
        public static final int retry=0x7f0802f5;
        @StringRes
        public static final int return_word=0x7f0802f6;
        @StringRes
        public static final int rewards=0x7f0802f7;
        @StringRes
        public static final int salmon=0x7f0802f8;
        @StringRes
        public static final int save=0x7f0802f9;
        @StringRes
        public static final int search=0x7f0802fa;
        @StringRes
        public static final int select=0x7f0802fb;
        @StringRes
        public static final int send=0x7f0802fc;
        @StringRes
        public static final int settings=0x7f0802fd;
        @StringRes
        public static final int share=0x7f0802fe;
        @StringRes
        public static final int share_achievement=0x7f0802ff;
        @StringRes
        public static final int share_action=0x7f080300;
        @StringRes
        public static final int share_promotion=0x7f080301;
        /**
         * share_ride_action at 0x303 is declared before share_subject at 0x302, another place
         * where adjacent lines are not in numeric order.
         */
        @StringRes
        public static final int share_ride_action=0x7f080303;
        @StringRes
        public static final int share_subject=0x7f080302;
        @StringRes
        public static final int signup=0x7f080304;
        @StringRes
        public static final int silver=0x7f080305;
        @StringRes
        public static final int skyblue=0x7f080306;
        @StringRes
        public static final int slogan=0x7f080307;
        @StringRes
        public static final int social=0x7f080308;
        /**
         * The srv_name_ strings take 0x4d9 to 0x4e0, and 0x4e0, entry 1248, is the highest string
         * entry in the class.
         */
        @StringRes
        public static final int srv_name_location=0x7f0804d9;
        @StringRes
        public static final int srv_name_matching=0x7f0804da;
        @StringRes
        public static final int srv_name_mqtt=0x7f0804db;
        @StringRes
        public static final int srv_name_ongoing=0x7f0804dc;
        @StringRes
        public static final int srv_name_ongoing_intent=0x7f0804dd;
        @StringRes
        public static final int srv_name_push=0x7f0804de;
        @StringRes
        public static final int srv_name_update_messaging_topics=0x7f0804df;
        @StringRes
        public static final int srv_name_upload_image=0x7f0804e0;
        @StringRes
        public static final int start=0x7f080309;
        @StringRes
        public static final int status_bar_notification_info_overflow=0x7f080037;
        @StringRes
        public static final int stop=0x7f08030a;
        @StringRes
        public static final int support=0x7f08030b;
        @StringRes
        public static final int tab_trusted_network_accepted=0x7f08030c;
        @StringRes
        public static final int tab_trusted_network_pending=0x7f08030d;
        @StringRes
        public static final int tab_trusted_network_suggested=0x7f08030e;
        @StringRes
        public static final int time_cost=0x7f08030f;
        @StringRes
        public static final int title_main_map_set_dropoff=0x7f080310;
        @StringRes
        public static final int title_main_map_set_pickup=0x7f080311;
        @StringRes
        public static final int toast_message_ride_rejected=0x7f080312;
        @StringRes
        public static final int toast_not_support_camera=0x7f080313;
        @StringRes
        public static final int total_fare=0x7f080314;
        @StringRes
        public static final int try_again=0x7f080315;
        @StringRes
        public static final int turquoise=0x7f080316;
        @StringRes
        public static final int unavailable=0x7f080317;
        @StringRes
        public static final int unrated=0x7f080318;
        @StringRes
        public static final int update=0x7f080319;
        @StringRes
        public static final int user_name=0x7f08031a;
        @StringRes
        public static final int violet=0x7f08031b;
        @StringRes
        public static final int visibility=0x7f08031c;
        @StringRes
        public static final int wallet=0x7f08031d;
        @StringRes
        public static final int white=0x7f08031e;
        @StringRes
        public static final int white_crimson=0x7f08031f;
        @StringRes
        public static final int white_pink=0x7f080320;
        @StringRes
        public static final int year=0x7f080321;
        @StringRes
        public static final int yellow=0x7f080322;
        @StringRes
        public static final int yellow_black=0x7f080323;
        @StringRes
        public static final int yes=0x7f080324;
    }

    /**
     * Menu IDs use type byte 0x10. The 29 names take entries 0x00 to 0x1c with no gaps and in
     * declaration order, so menu_add_balance is 0x7f100000 and vault is 0x7f10001c.
     */
    public static final class menu {
        @MenuRes
        public static final int menu_add_balance=0x7f100000;
        @MenuRes
        public static final int menu_add_card=0x7f100001;
        @MenuRes
        public static final int menu_add_credit_card=0x7f100002;
        @MenuRes
        public static final int menu_bug_report=0x7f100003;
        @MenuRes
        public static final int menu_edit_profile=0x7f100004;
        @MenuRes
        public static final int menu_favorite_ride=0x7f100005;
        @MenuRes
        public static final int menu_favorite_rides=0x7f100006;
        @MenuRes
        public static final int menu_login=0x7f100007;
        @MenuRes
        public static final int menu_main_map=0x7f100008;
        @MenuRes
        public static final int menu_my_cards=0x7f100009;
        @MenuRes
        public static final int menu_ongoing=0x7f10000a;
        @MenuRes
        public static final int menu_payment=0x7f10000b;
        @MenuRes
        public static final int menu_preferences=0x7f10000c;
        @MenuRes
        public static final int menu_profile=0x7f10000d;
        @MenuRes
        public static final int menu_promotion_details=0x7f10000e;
        @MenuRes
        public static final int menu_push_notification=0x7f10000f;
        @MenuRes
        public static final int menu_rating=0x7f100010;
        @MenuRes
        public static final int menu_reference_point=0x7f100011;
        @MenuRes
        public static final int menu_referral=0x7f100012;
        @MenuRes
        public static final int menu_referral_info=0x7f100013;
        @MenuRes
        public static final int menu_rewards=0x7f100014;
        @MenuRes
        public static final int menu_ride_details=0x7f100015;
        @MenuRes
        public static final int menu_search_controllers=0x7f100016;
        @MenuRes
        public static final int menu_search_place=0x7f100017;
        @MenuRes
        public static final int menu_signup=0x7f100018;
        @MenuRes
        public static final int menu_suggest_trusted_drivers=0x7f100019;
        /**
         * The last three menus lack the menu_ prefix but continue the same run at 0x1a to 0x1c.
         */
        @MenuRes
        public static final int payment_methods=0x7f10001a;
        @MenuRes
        public static final int side_menu=0x7f10001b;
        @MenuRes
        public static final int vault=0x7f10001c;
    }

    /**
     * Layout IDs are written in decimal with type byte 0x04: 2130968576 is 0x7f040000, so
     * abc_action_bar_title_item is entry 0. The 217 names take entries 0 to 216 in declaration
     * order. Each layout's entry therefore equals its position in this class;
     * view_user_profile_form at 2130968792 is entry 216.
     */
    public static final class layout {
        @LayoutRes public static final int abc_action_bar_title_item = 2130968576;
        @LayoutRes public static final int abc_action_bar_up_container = 2130968577;
        @LayoutRes public static final int abc_action_bar_view_list_nav_layout = 2130968578;
        @LayoutRes public static final int abc_action_menu_item_layout = 2130968579;
        @LayoutRes public static final int abc_action_menu_layout = 2130968580;
        @LayoutRes public static final int abc_action_mode_bar = 2130968581;
        @LayoutRes public static final int abc_action_mode_close_item_material = 2130968582;
        @LayoutRes public static final int abc_activity_chooser_view = 2130968583;
        @LayoutRes public static final int abc_activity_chooser_view_list_item = 2130968584;
        @LayoutRes public static final int abc_alert_dialog_button_bar_material = 2130968585;
        @LayoutRes public static final int abc_alert_dialog_material = 2130968586;
        @LayoutRes public static final int abc_dialog_title_material = 2130968587;
        @LayoutRes public static final int abc_expanded_menu_layout = 2130968588;
        @LayoutRes public static final int abc_list_menu_item_checkbox = 2130968589;
        @LayoutRes public static final int abc_list_menu_item_icon = 2130968590;
        @LayoutRes public static final int abc_list_menu_item_layout = 2130968591;
        @LayoutRes public static final int abc_list_menu_item_radio = 2130968592;
        @LayoutRes public static final int abc_popup_menu_header_item_layout = 2130968593;
        @LayoutRes public static final int abc_popup_menu_item_layout = 2130968594;
        @LayoutRes public static final int abc_screen_content_include = 2130968595;
        @LayoutRes public static final int abc_screen_simple = 2130968596;
        @LayoutRes public static final int abc_screen_simple_overlay_action_mode = 2130968597;
        @LayoutRes public static final int abc_screen_toolbar = 2130968598;
        @LayoutRes public static final int abc_search_dropdown_item_icons_2line = 2130968599;
        @LayoutRes public static final int abc_search_view = 2130968600;
        @LayoutRes public static final int abc_select_dialog_material = 2130968601;
        /**
         * The activity_ layouts take entries 26 to 70, and the five com_facebook_ layouts after
         * them take 71 to 75.
         */
        @LayoutRes public static final int activity_achievement_notification = 2130968602;
        @LayoutRes public static final int activity_add_balance = 2130968603;
        @LayoutRes public static final int activity_add_card = 2130968604;
        @LayoutRes public static final int activity_add_credit_card = 2130968605;
        @LayoutRes public static final int activity_available_drivers = 2130968606;
        @LayoutRes public static final int activity_bug_report = 2130968607;
        @LayoutRes public static final int activity_change_password = 2130968608;
        @LayoutRes public static final int activity_complete_profile = 2130968609;
        @LayoutRes public static final int activity_directory = 2130968610;
        @LayoutRes public static final int activity_driver_details = 2130968611;
        @LayoutRes public static final int activity_edit_profile = 2130968612;
        @LayoutRes public static final int activity_favorite_ride = 2130968613;
        @LayoutRes public static final int activity_favorite_rides = 2130968614;
        @LayoutRes public static final int activity_input_map = 2130968615;
        @LayoutRes public static final int activity_launcher = 2130968616;
        @LayoutRes public static final int activity_login = 2130968617;
        @LayoutRes public static final int activity_main_map = 2130968618;
        @LayoutRes public static final int activity_need_login = 2130968619;
        @LayoutRes public static final int activity_ongoing = 2130968620;
        @LayoutRes public static final int activity_payment = 2130968621;
        @LayoutRes public static final int activity_payment_methods = 2130968622;
        @LayoutRes public static final int activity_preferences = 2130968623;
        @LayoutRes public static final int activity_profile = 2130968624;
        @LayoutRes public static final int activity_promotion_details = 2130968625;
        @LayoutRes public static final int activity_promotion_notification = 2130968626;
        @LayoutRes public static final int activity_push_notification = 2130968627;
        @LayoutRes public static final int activity_rating = 2130968628;
        @LayoutRes public static final int activity_recover_password = 2130968629;
        @LayoutRes public static final int activity_reference_point = 2130968630;
        @LayoutRes public static final int activity_referral_rewards = 2130968631;
        @LayoutRes public static final int activity_reward = 2130968632;
        @LayoutRes public static final int activity_reward_notification = 2130968633;
        @LayoutRes public static final int activity_ride_details = 2130968634;
        @LayoutRes public static final int activity_ride_history = 2130968635;
        @LayoutRes public static final int activity_search_place = 2130968636;
        @LayoutRes public static final int activity_share_ride = 2130968637;
        @LayoutRes public static final int activity_signup = 2130968638;
        @LayoutRes public static final int activity_suggest_trusted_drivers = 2130968639;
        @LayoutRes public static final int activity_support = 2130968640;
        @LayoutRes public static final int activity_trusted_network = 2130968641;
        @LayoutRes public static final int activity_upgrade_app = 2130968642;
        @LayoutRes public static final int activity_validation_code = 2130968643;
        @LayoutRes public static final int activity_validation_corporate = 2130968644;
        @LayoutRes public static final int activity_web_browser = 2130968645;
        @LayoutRes public static final int activity_whats_new = 2130968646;
        @LayoutRes public static final int com_facebook_activity_layout = 2130968647;
        @LayoutRes public static final int com_facebook_device_auth_dialog_fragment = 2130968648;
        @LayoutRes public static final int com_facebook_login_fragment = 2130968649;
        @LayoutRes public static final int com_facebook_smart_device_dialog_fragment = 2130968650;
        @LayoutRes public static final int com_facebook_tooltip_bubble = 2130968651;
        @LayoutRes public static final int design_bottom_sheet_dialog = 2130968652;
        @LayoutRes public static final int design_layout_snackbar = 2130968653;
        @LayoutRes public static final int design_layout_snackbar_include = 2130968654;
        @LayoutRes public static final int design_layout_tab_icon = 2130968655;
        @LayoutRes public static final int design_layout_tab_text = 2130968656;
        @LayoutRes public static final int design_menu_item_action_area = 2130968657;
        @LayoutRes public static final int design_navigation_item = 2130968658;
        @LayoutRes public static final int design_navigation_item_header = 2130968659;
        @LayoutRes public static final int design_navigation_item_separator = 2130968660;
        @LayoutRes public static final int design_navigation_item_subheader = 2130968661;
        @LayoutRes public static final int design_navigation_menu = 2130968662;
        @LayoutRes public static final int design_navigation_menu_item = 2130968663;
        /**
         * The dialog_ layouts take entries 88 to 103, following the design_ layouts at 76 to 87.
         */
        @LayoutRes public static final int dialog_advertisement = 2130968664;
        @LayoutRes public static final int dialog_alert_cancel = 2130968665;
        @LayoutRes public static final int dialog_car_details = 2130968666;
        @LayoutRes public static final int dialog_corporate_details = 2130968667;
        @LayoutRes public static final int dialog_cost_info = 2130968668;
        @LayoutRes public static final int dialog_custom_bottom = 2130968669;
        @LayoutRes public static final int dialog_date_picker = 2130968670;
        @LayoutRes public static final int dialog_driver_arrived = 2130968671;
        @LayoutRes public static final int dialog_match_mode = 2130968672;
        @LayoutRes public static final int dialog_max_attempts = 2130968673;
        @LayoutRes public static final int dialog_no_driver_available = 2130968674;
        @LayoutRes public static final int dialog_price_info_details = 2130968675;
        @LayoutRes public static final int dialog_progress = 2130968676;
        @LayoutRes public static final int dialog_reminder = 2130968677;
        @LayoutRes public static final int dialog_talk_message = 2130968678;
        @LayoutRes public static final int dialog_user_details = 2130968679;
        @LayoutRes public static final int fragment_choose_corporate = 2130968680;
        @LayoutRes public static final int fragment_choose_picture = 2130968681;
        @LayoutRes public static final int fragment_club_nekso = 2130968682;
        @LayoutRes public static final int fragment_map = 2130968683;
        @LayoutRes public static final int fragment_near_places = 2130968684;
        @LayoutRes public static final int fragment_places_history = 2130968685;
        @LayoutRes public static final int fragment_promotions = 2130968686;
        @LayoutRes public static final int fragment_side_menu = 2130968687;
        @LayoutRes public static final int fragment_suggested_driver = 2130968688;
        @LayoutRes public static final int fragment_trusted_network = 2130968689;
        @LayoutRes public static final int fragment_user_profile_form = 2130968690;
        @LayoutRes public static final int fragment_user_profile_view = 2130968691;
        @LayoutRes public static final int header_side_menu = 2130968692;
        @LayoutRes public static final int infoview_controller = 2130968693;
        @LayoutRes public static final int infoview_eta = 2130968694;
        @LayoutRes public static final int input_favorite_description = 2130968695;
        @LayoutRes public static final int input_reference_point = 2130968696;
        @LayoutRes public static final int input_search_controllers = 2130968697;
        @LayoutRes public static final int input_search_place = 2130968698;
        /**
         * The item_ layouts take entries 123 to 141.
         */
        @LayoutRes public static final int item_achievement = 2130968699;
        @LayoutRes public static final int item_choose_corporate = 2130968700;
        @LayoutRes public static final int item_choose_credit_card = 2130968701;
        @LayoutRes public static final int item_controller = 2130968702;
        @LayoutRes public static final int item_credit_card = 2130968703;
        @LayoutRes public static final int item_directory = 2130968704;
        @LayoutRes public static final int item_driver = 2130968705;
        @LayoutRes public static final int item_favorite = 2130968706;
        @LayoutRes public static final int item_prediction = 2130968707;
        @LayoutRes public static final int item_promotion = 2130968708;
        @LayoutRes public static final int item_push_notification = 2130968709;
        @LayoutRes public static final int item_reward = 2130968710;
        @LayoutRes public static final int item_ride_history = 2130968711;
        @LayoutRes public static final int item_search_place = 2130968712;
        @LayoutRes public static final int item_trusted_driver = 2130968713;
        @LayoutRes public static final int item_trusted_user_add = 2130968714;
        @LayoutRes public static final int item_trusted_user_added = 2130968715;
        @LayoutRes public static final int item_trusted_user_pending = 2130968716;
        @LayoutRes public static final int item_user_corporate = 2130968717;
        @LayoutRes public static final int messenger_button_send_blue_large = 2130968718;
        @LayoutRes public static final int messenger_button_send_blue_round = 2130968719;
        @LayoutRes public static final int messenger_button_send_blue_small = 2130968720;
        @LayoutRes public static final int messenger_button_send_white_large = 2130968721;
        @LayoutRes public static final int messenger_button_send_white_round = 2130968722;
        @LayoutRes public static final int messenger_button_send_white_small = 2130968723;
        @LayoutRes public static final int notification_media_action = 2130968724;
        @LayoutRes public static final int notification_media_cancel_action = 2130968725;
        @LayoutRes public static final int notification_template_big_media = 2130968726;
        @LayoutRes public static final int notification_template_big_media_narrow = 2130968727;
        @LayoutRes public static final int notification_template_lines = 2130968728;
        @LayoutRes public static final int notification_template_media = 2130968729;
        @LayoutRes public static final int notification_template_part_chronometer = 2130968730;
        @LayoutRes public static final int notification_template_part_time = 2130968731;
        @LayoutRes public static final int onesignal_bgimage_notif_layout = 2130968732;
        @LayoutRes public static final int progress_action = 2130968733;
        @LayoutRes public static final int row_bank_deals = 2130968734;
        @LayoutRes public static final int row_cancellation = 2130968735;
        @LayoutRes public static final int row_navigation = 2130968736;
        @LayoutRes public static final int row_simple_list = 2130968737;
        @LayoutRes public static final int row_simple_spinner = 2130968738;
        @LayoutRes public static final int row_simple_text = 2130968739;
        @LayoutRes public static final int select_dialog_item_material = 2130968740;
        @LayoutRes public static final int select_dialog_multichoice_material = 2130968741;
        @LayoutRes public static final int select_dialog_singlechoice_material = 2130968742;
        @LayoutRes public static final int support_simple_spinner_dropdown_item = 2130968743;
        @LayoutRes public static final int toolbar = 2130968744;
        @LayoutRes public static final int toolbar_collapsing = 2130968745;
        @LayoutRes public static final int toolbar_debug = 2130968746;
        @LayoutRes public static final int toolbar_overlay = 2130968747;
        @LayoutRes public static final int toolbar_royal = 2130968748;
        /**
         * The view_ layouts take entries 173 to 216, the end of the class.
         */
        @LayoutRes public static final int view_add_balance = 2130968749;
        @LayoutRes public static final int view_add_corporate = 2130968750;
        @LayoutRes public static final int view_add_credit_card = 2130968751;
        @LayoutRes public static final int view_car_info = 2130968752;
        @LayoutRes public static final int view_choose_credit_card = 2130968753;
        @LayoutRes public static final int view_code_verification = 2130968754;
        @LayoutRes public static final int view_complete_profile = 2130968755;
        @LayoutRes public static final int view_controller = 2130968756;
        @LayoutRes public static final int view_cost = 2130968757;
        @LayoutRes public static final int view_counterpart_info = 2130968758;
        @LayoutRes public static final int view_dashed_line_separator = 2130968759;
        @LayoutRes public static final int view_discount = 2130968760;
        @LayoutRes public static final int view_discount_details = 2130968761;
        @LayoutRes public static final int view_dropoff_address = 2130968762;
        @LayoutRes public static final int view_header_ride_history = 2130968763;
        @LayoutRes public static final int view_input_code = 2130968764;
        @LayoutRes public static final int view_input_pickup_dropoff = 2130968765;
        @LayoutRes public static final int view_map_scanner = 2130968766;
        @LayoutRes public static final int view_no_gps = 2130968767;
        @LayoutRes public static final int view_ongoing_tools = 2130968768;
        @LayoutRes public static final int view_payment_methods = 2130968769;
        @LayoutRes public static final int view_pickup_address = 2130968770;
        @LayoutRes public static final int view_pickup_dropoff_info = 2130968771;
        @LayoutRes public static final int view_picture_car_circle = 2130968772;
        @LayoutRes public static final int view_picture_car_info = 2130968773;
        @LayoutRes public static final int view_picture_promotion = 2130968774;
        @LayoutRes public static final int view_picture_user_circle = 2130968775;
        @LayoutRes public static final int view_picture_user_info = 2130968776;
        @LayoutRes public static final int view_picture_user_profile = 2130968777;
        @LayoutRes public static final int view_price_details = 2130968778;
        @LayoutRes public static final int view_profile_header = 2130968779;
        @LayoutRes public static final int view_progress_bar = 2130968780;
        @LayoutRes public static final int view_refresh_layout = 2130968781;
        @LayoutRes public static final int view_remove_shortcut = 2130968782;
        @LayoutRes public static final int view_search_referral_code = 2130968783;
        @LayoutRes public static final int view_support = 2130968784;
        @LayoutRes public static final int view_tooltip_bottom = 2130968785;
        @LayoutRes public static final int view_tooltip_left = 2130968786;
        @LayoutRes public static final int view_tooltip_right = 2130968787;
        @LayoutRes public static final int view_tooltip_top = 2130968788;
        @LayoutRes public static final int view_trusted_user = 2130968789;
        @LayoutRes public static final int view_trusted_user_status = 2130968790;
        @LayoutRes public static final int view_user_profile = 2130968791;
        @LayoutRes public static final int view_user_profile_form = 2130968792;
    }

    /**
     * Integer IDs use type byte 0x0c, with base 2131492864. design_snackbar_text_max_lines holds
     * entry 0 though it is declared fifth, and the other seven names take 1 to 7 in declaration
     * order. Each field identifies an integer resource; the value itself comes from
     * Resources.getInteger, not from the number stored here.
     */
    public static final class integer {
        @IntegerRes public static final int abc_config_activityDefaultDur = 2131492865;
        @IntegerRes public static final int abc_config_activityShortDur = 2131492866;
        @IntegerRes public static final int bottom_sheet_slide_duration = 2131492867;
        @IntegerRes public static final int cancel_button_image_alpha = 2131492868;
        @IntegerRes public static final int design_snackbar_text_max_lines = 2131492864;
        @IntegerRes public static final int google_play_services_version = 2131492869;
        /**
         * reference_point_max_length is 2131492870, entry 6. Using the field directly where a
         * length is expected would use that ID as the length, so it has to go through a Resources
         * lookup first.
         */
        @IntegerRes public static final int reference_point_max_length = 2131492870;
        @IntegerRes public static final int status_bar_notification_info_maxnum = 2131492871;
    }

    /**
     * View IDs use type byte 0x0f, so 2131689472 is 0x7f0f0000. The notation changes twice:
     * decimal up to btnNoGpsSearchPlace, then hex with the annotation on its own line, then hex on
     * one line with a space after the equals sign. All three forms are the same kind of constant,
     * and as compile-time constants they can serve as case labels in a switch over a view's ID.
     */
    public static final class id {
        /**
         * ablTrustedNetwork is 2131689814, entry 342 or 0x156. Because the fields are declared by
         * name, the numbers in this class jump from entry to entry; action_bar_activity_content,
         * for example, is entry 0.
         */
        @IdRes public static final int ablTrustedNetwork = 2131689814;
        @IdRes public static final int action0 = 2131689973;
        /**
         * The action_ IDs from action_progress to action_bank_deals occupy 641 to 653 (0x281 to
         * 0x28d). The action_bar_, action_mode_ and action_menu_ IDs declared among them are all
         * below entry 130.
         */
        @IdRes public static final int action_add = 2131690117;
        @IdRes public static final int action_bank_deals = 2131690125;
        @IdRes public static final int action_bar = 2131689595;
        @IdRes public static final int action_bar_activity_content = 2131689472;
        @IdRes public static final int action_bar_container = 2131689594;
        @IdRes public static final int action_bar_root = 2131689590;
        @IdRes public static final int action_bar_spinner = 2131689473;
        @IdRes public static final int action_bar_subtitle = 2131689563;
        @IdRes public static final int action_bar_title = 2131689562;
        @IdRes public static final int action_call = 2131690122;
        @IdRes public static final int action_cancel = 2131690120;
        @IdRes public static final int action_close = 2131690124;
        @IdRes public static final int action_context_bar = 2131689596;
        @IdRes public static final int action_confirm = 2131690115;
        @IdRes public static final int action_delete = 2131690116;
        @IdRes public static final int action_divider = 2131689977;
        @IdRes public static final int action_edit = 2131690123;
        @IdRes public static final int action_favorite = 2131690119;
        @IdRes public static final int action_menu_divider = 2131689474;
        @IdRes public static final int action_menu_presenter = 2131689475;
        @IdRes public static final int action_mode_bar = 2131689592;
        @IdRes public static final int action_mode_bar_stub = 2131689591;
        @IdRes public static final int action_mode_close_button = 2131689564;
        @IdRes public static final int action_progress = 2131690113;
        @IdRes public static final int action_search = 2131690118;
        @IdRes public static final int action_share = 2131690114;
        @IdRes public static final int action_sos = 2131690121;
        @IdRes public static final int activity_chooser_view_content = 2131689565;
        /**
         * This add view ID is 2131689507, entry 35. The string class has its own add field at
         * 0x7f080089, so the two names match while their values differ in type byte and cannot be
         * swapped.
         */
        @IdRes public static final int add = 2131689507;
        @IdRes public static final int adjust_height = 2131689534;
        @IdRes public static final int adjust_width = 2131689535;
        @IdRes public static final int alertTitle = 2131689577;
        @IdRes public static final int all = 2131689489;
        @IdRes public static final int always = 2131689539;
        @IdRes public static final int appBarLayout = 2131689640;
        @IdRes public static final int auto = 2131689530;
        @IdRes public static final int automatic = 2131689557;
        @IdRes public static final int bank_desc = 2131689993;
        @IdRes public static final int bank_img = 2131689991;
        @IdRes public static final int basic = 2131689490;
        @IdRes public static final int beginning = 2131689532;
        @IdRes public static final int bottom = 2131689514;
        @IdRes public static final int box_count = 2131689554;
        /**
         * btn IDs are scattered: btnAccept is 2131689616 (entry 144) and btnAdd is 2131689909
         * (entry 437). The btn prefix implies no numeric range.
         */
        @IdRes public static final int btnAccept = 2131689616;
        @IdRes public static final int btnAction = 2131689850;
        @IdRes public static final int btnAdd = 2131689909;
        @IdRes public static final int btnAddBalance = 2131689628;
        @IdRes public static final int btnAdded = 2131689907;
        @IdRes public static final int btnAnswer = 2131689871;
        @IdRes public static final int btnAnyDriver = 2131689754;
        @IdRes public static final int btnCall = 2131689952;
        @IdRes public static final int btnCancel = 2131689658;
        @IdRes public static final int btnChangePassword = 2131689920;
        @IdRes public static final int btnChooseDriver = 2131689670;
        @IdRes public static final int btnClassic = 2131689734;
        @IdRes public static final int btnClose = 2131689629;
        @IdRes public static final int btnConfirmPayment = 2131689725;
        @IdRes public static final int btnCountryCode = 2131690108;
        @IdRes public static final int btnCurrentLocation = 2131689700;
        @IdRes public static final int btnDelete = 2131689950;
        @IdRes public static final int btnDetails = 2131689767;
        @IdRes public static final int btnDirectory = 2131690076;
        @IdRes public static final int btnDismiss = 2131689849;
        @IdRes public static final int btnDocumentType = 2131690110;
        @IdRes public static final int btnDropoffEdit = 2131689680;
        @IdRes public static final int btnEditDropoff = 2131690035;
        @IdRes public static final int btnEditPickup = 2131690030;
        @IdRes public static final int btnFacebook = 2131689711;
        @IdRes public static final int btnFeedback = 2131689809;
        @IdRes public static final int btnFinish = 2131689798;
        @IdRes public static final int btnForgotPassword = 2131689705;
        @IdRes public static final int btnGetService = 2131689682;
        @IdRes public static final int btnGooglePlus = 2131689712;
        @IdRes public static final int btnHelp = 2131689810;
        @IdRes public static final int btnLater = 2131689684;
        @IdRes public static final int btnLaunchApp = 2131689649;
        @IdRes public static final int btnLinesDirectory = 2131689865;
        @IdRes public static final int btnLogin = 2131689706;
        @IdRes public static final int btnLogout = 2131689921;
        @IdRes public static final int btnMessage = 2131690047;
        @IdRes public static final int btnNewVisibility = 2131689655;
        @IdRes public static final int btnNext = 2131689808;
        @IdRes public static final int btnNoGpsSearchPlace = 2131690043;
        /**
         * Hex from here. 0x7f0f010d is 0x7f0f0000 plus 0x10d, that is 2131689472 plus 269, so
         * btnPayCash is 2131689741 in the decimal form used above.
         */
        @IdRes
        public static final int btnPayCash=0x7f0f010d;
        @IdRes
        public static final int btnPayCorporate=0x7f0f0115;
        @IdRes
        public static final int btnPayCreditCard=0x7f0f0096;
        @IdRes
        public static final int btnPayWallet=0x7f0f0110;
        @IdRes
        public static final int btnPaymentMethod=0x7f0f00f7;
        @IdRes
        public static final int btnPending=0x7f0f01b4;
        @IdRes
        public static final int btnPickupEdit=0x7f0f00cc;
        @IdRes
        public static final int btnPictureUser=0x7f0f0245;
        @IdRes
        public static final int btnPrevious=0x7f0f014e;
        @IdRes
        public static final int btnProcessedBy=0x7f0f00a6;
        @IdRes
        public static final int btnRateRide=0x7f0f012c;
        @IdRes
        public static final int btnRecover=0x7f0f0131;
        @IdRes
        public static final int btnRemove=0x7f0f0258;
        @IdRes
        public static final int btnRequestRide=0x7f0f0120;
        @IdRes
        public static final int btnRetry=0x7f0f015d;
        @IdRes
        public static final int btnRewards=0x7f0f019e;
        @IdRes
        public static final int btnRoyal=0x7f0f0108;
        @IdRes
        public static final int btnSOS=0x7f0f023e;
        @IdRes
        public static final int btnSave=0x7f0f00a7;
        @IdRes
        public static final int btnSaveRide=0x7f0f00d3;
        @IdRes
        public static final int btnSearch=0x7f0f025a;
        @IdRes
        public static final int btnSearchAgain=0x7f0f0188;
        @IdRes
        public static final int btnSearchDropoff=0x7f0f0232;
        @IdRes
        public static final int btnSearchInput=0x7f0f00e3;
        @IdRes
        public static final int btnSearchPickup=0x7f0f022d;
        @IdRes
        public static final int btnSendError=0x7f0f00b0;
        @IdRes
        public static final int btnSetDropoff=0x7f0f00de;
        @IdRes
        public static final int btnSetPickup=0x7f0f00dd;
        @IdRes
        public static final int btnShare=0x7f0f008f;
        @IdRes
        public static final int btnShowMore=0x7f0f01d1;
        @IdRes
        public static final int btnSignup=0x7f0f00f1;
        @IdRes
        public static final int btnStatus=0x7f0f01f1;
        @IdRes
        public static final int btnTutorial=0x7f0f0153;
        @IdRes
        public static final int btnUpgrade=0x7f0f015c;
        @IdRes
        public static final int btnVisibility=0x7f0f00b4;
        @IdRes
        public static final int button=0x7f0f0053;
        @IdRes
        public static final int buttonPanel=0x7f0f0064;
        @IdRes
        public static final int calligraphy_tag_id=0x7f0f0004;
        @IdRes
        public static final int cancel_action=0x7f0f01f6;
        @IdRes
        public static final int cancel_button=0x7f0f0164;
        @IdRes
        public static final int center=0x7f0f002b;
        @IdRes
        public static final int center_horizontal=0x7f0f002c;
        @IdRes
        public static final int center_vertical=0x7f0f002d;
        @IdRes
        public static final int chains=0x7f0f0013;
        @IdRes
        public static final int checkbox=0x7f0f0072;
        @IdRes
        public static final int chkAnyDriver=0x7f0f011c;
        @IdRes
        public static final int chkChooseDriver=0x7f0f011f;
        /**
         * The btn and chk IDs for each payment choice lie close together: btnPayCash 0x10d and
         * chkPayCash 0x10e, btnPayWallet 0x110 and chkPayWallet 0x113, btnPayCorporate 0x115 and
         * chkPayCorporate 0x118, btnPayCreditCard 0x096 and chkPayCreditCard 0x099.
         */
        @IdRes
        public static final int chkPayCash=0x7f0f010e;
        @IdRes
        public static final int chkPayCorporate=0x7f0f0118;
        @IdRes
        public static final int chkPayCreditCard=0x7f0f0099;
        @IdRes
        public static final int chkPayWallet=0x7f0f0113;
        @IdRes
        public static final int chronometer=0x7f0f01fc;
        @IdRes
        public static final int circleFocus=0x7f0f0215;
        @IdRes
        public static final int clip_horizontal=0x7f0f0036;
        @IdRes
        public static final int clip_vertical=0x7f0f0037;
        @IdRes
        public static final int collapseActionView=0x7f0f0044;
        @IdRes
        public static final int collapsingToolbar=0x7f0f0157;
        /**
         * The com_facebook_ view IDs fall within 0x160 to 0x16f, a range that also holds
         * confirmation_code (0x161), progress_bar (0x162) and cancel_button (0x164). Declaration
         * order differs from numeric order; com_facebook_fragment_container at 0x160, for example,
         * is declared after com_facebook_device_auth_instructions at 0x163.
         */
        @IdRes
        public static final int com_facebook_body_frame=0x7f0f016b;
        @IdRes
        public static final int com_facebook_button_xout=0x7f0f016d;
        @IdRes
        public static final int com_facebook_device_auth_instructions=0x7f0f0163;
        @IdRes
        public static final int com_facebook_fragment_container=0x7f0f0160;
        @IdRes
        public static final int com_facebook_login_activity_progress_bar=0x7f0f0165;
        @IdRes
        public static final int com_facebook_smart_instructions_0=0x7f0f0166;
        @IdRes
        public static final int com_facebook_smart_instructions_1=0x7f0f0167;
        @IdRes
        public static final int com_facebook_smart_instructions_2=0x7f0f0168;
        @IdRes
        public static final int com_facebook_smart_instructions_3=0x7f0f0169;
        @IdRes
        public static final int com_facebook_smart_instructions_or=0x7f0f016a;
        @IdRes
        public static final int com_facebook_tooltip_bubble_view_bottom_pointer=0x7f0f016f;
        @IdRes
        public static final int com_facebook_tooltip_bubble_view_text_body=0x7f0f016e;
        @IdRes
        public static final int com_facebook_tooltip_bubble_view_top_pointer=0x7f0f016c;
        @IdRes
        public static final int confirmation_code=0x7f0f0161;
        @IdRes
        public static final int contentPanel=0x7f0f006a;
        @IdRes
        public static final int coordinatorLayout=0x7f0f01b9;
        @IdRes
        public static final int crdItem=0x7f0f01c4;
        @IdRes
        public static final int custom=0x7f0f0070;
        @IdRes
        public static final int customPanel=0x7f0f006f;
        @IdRes
        public static final int dark=0x7f0f004b;
        @IdRes
        public static final int decor_content_parent=0x7f0f0079;
        @IdRes
        public static final int default_activity_button=0x7f0f0060;
        @IdRes
        public static final int design_bottom_sheet=0x7f0f0171;
        @IdRes
        public static final int design_menu_item_action_area=0x7f0f0178;
        @IdRes
        public static final int design_menu_item_action_area_stub=0x7f0f0177;
        @IdRes
        public static final int design_menu_item_text=0x7f0f0176;
        @IdRes
        public static final int design_navigation_view=0x7f0f0175;
        @IdRes
        public static final int dialogMonth=0x7f0f0184;
        @IdRes
        public static final int dialogYear=0x7f0f0185;
        @IdRes
        public static final int disableHome=0x7f0f0018;
        @IdRes
        public static final int display_always=0x7f0f0056;
        @IdRes
        public static final int drawerLayout=0x7f0f00eb;
        @IdRes
        public static final int editCardNumber=0x7f0f00a0;
        @IdRes
        public static final int editDate=0x7f0f00a1;
        @IdRes
        public static final int editId=0x7f0f00a5;
        @IdRes
        public static final int editName=0x7f0f00a3;
        @IdRes
        public static final int editSecurityCode=0x7f0f00a2;
        @IdRes
        public static final int edit_query=0x7f0f007d;
        @IdRes
        public static final int end=0x7f0f002e;
        @IdRes
        public static final int end_padder=0x7f0f0201;
        @IdRes
        public static final int enterAlways=0x7f0f001e;
        @IdRes
        public static final int enterAlwaysCollapsed=0x7f0f001f;
        @IdRes
        public static final int exitUntilCollapsed=0x7f0f0020;
        @IdRes
        public static final int expand_activities_button=0x7f0f005e;
        @IdRes
        public static final int expanded_menu=0x7f0f0071;
        @IdRes
        public static final int fabAdd=0x7f0f00d7;
        @IdRes
        public static final int fabEditUserProfile=0x7f0f01be;
        @IdRes
        public static final int fabGetService=0x7f0f021a;
        @IdRes
        public static final int fabSaveUserProfile=0x7f0f01bd;
        @IdRes
        public static final int fabShare=0x7f0f0145;
        @IdRes
        public static final int fabSwap=0x7f0f00d1;
        @IdRes
        public static final int fabsContainer=0x7f0f00dc;
        @IdRes
        public static final int fill=0x7f0f0038;
        @IdRes
        public static final int fill_horizontal=0x7f0f0039;
        @IdRes
        public static final int fill_vertical=0x7f0f002f;
        @IdRes
        public static final int fixed=0x7f0f004d;
        @IdRes
        public static final int guideVertical=0x7f0f01ae;
        @IdRes
        public static final int home=0x7f0f0005;
        @IdRes
        public static final int homeAsUp=0x7f0f0019;
        @IdRes
        public static final int hybrid=0x7f0f0040;
        @IdRes
        public static final int icon=0x7f0f0062;
        @IdRes
        public static final int icon_only=0x7f0f0048;
        @IdRes
        public static final int ifRoom=0x7f0f0045;
        @IdRes
        public static final int image=0x7f0f005f;
        @IdRes
        public static final int imageAdd=0x7f0f0210;
        @IdRes
        public static final int imageAddBalance=0x7f0f020d;
        @IdRes
        public static final int imageArrowGps=0x7f0f023a;
        @IdRes
        public static final int imageBackground=0x7f0f00ee;
        @IdRes
        public static final int imageViewEdit=0x7f0f01c9;
        @IdRes
        public static final int imgAnyDriver=0x7f0f011b;
        @IdRes
        public static final int imgBadge=0x7f0f008a;
        @IdRes
        public static final int imgBalance=0x7f0f020c;
        @IdRes
        public static final int imgCamera=0x7f0f0195;
        @IdRes
        public static final int imgCapLeft=0x7f0f01ac;
        @IdRes
        public static final int imgCapRight=0x7f0f01ad;
        @IdRes
        public static final int imgChooseDriver=0x7f0f011e;
        @IdRes
        public static final int imgClassic=0x7f0f0107;
        @IdRes
        public static final int imgCorporate=0x7f0f01f2;
        @IdRes
        public static final int imgCreditCard=0x7f0f01db;
        @IdRes
        public static final int imgCrown=0x7f0f00c5;
        @IdRes
        public static final int imgDriverPicture=0x7f0f01a8;
        @IdRes
        public static final int imgDropoffCursor=0x7f0f00db;
        @IdRes
        public static final int imgEmail=0x7f0f026b;
        @IdRes
        public static final int imgFacebook=0x7f0f0272;
        @IdRes
        public static final int imgGallery=0x7f0f0192;
        @IdRes
        public static final int imgGoogle=0x7f0f0275;
        @IdRes
        public static final int imgInputCircle=0x7f0f00e0;
        @IdRes
        public static final int imgLeftScroll=0x7f0f01d8;
        @IdRes
        public static final int imgNoGps=0x7f0f0239;
        @IdRes
        public static final int imgPayCash=0x7f0f0104;
        @IdRes
        public static final int imgPayCorporate=0x7f0f0116;
        @IdRes
        public static final int imgPayCreditCard=0x7f0f0097;
        @IdRes
        public static final int imgPayWallet=0x7f0f0111;
        @IdRes
        public static final int imgPhone=0x7f0f026e;
        @IdRes
        public static final int imgPickupCursor=0x7f0f00da;
        @IdRes
        public static final int imgPicture=0x7f0f0242;
        @IdRes
        public static final int imgPictureCar=0x7f0f0241;
        @IdRes
        public static final int imgPictureCorporate=0x7f0f0180;
        @IdRes
        public static final int imgPictureUser=0x7f0f01c2;
        @IdRes
        public static final int imgPlaceIcon=0x7f0f01ee;
        @IdRes
        public static final int imgPromo=0x7f0f0219;
        @IdRes
        public static final int imgRewardActive=0x7f0f01e6;
        @IdRes
        public static final int imgRewardCompleted=0x7f0f01e8;
        @IdRes
        public static final int imgRewardPending=0x7f0f01e7;
        @IdRes
        public static final int imgRightScroll=0x7f0f01da;
        @IdRes
        public static final int imgRoyal=0x7f0f0109;
        @IdRes
        public static final int imgTrustedLogo=0x7f0f014b;
        @IdRes
        public static final int imgTrustedUser=0x7f0f01a9;
        @IdRes
        public static final int info=0x7f0f0200;
        @IdRes
        public static final int inline=0x7f0f0054;
        @IdRes
        public static final int installments=0x7f0f0208;
        @IdRes
        public static final int item_touch_helper_previous_elevation=0x7f0f0006;
        @IdRes
        public static final int label=0x7f0f020a;
        @IdRes
        public static final int large=0x7f0f0058;
        /**
         * The lbl IDs span from lblAchievementTitle at 0x08b to lblGoogleUser at 0x276, declared
         * by name rather than by number.
         */
        @IdRes
        public static final int lblAchievementTitle=0x7f0f008b;
        @IdRes
        public static final int lblActiveDrivers=0x7f0f01c6;
        @IdRes
        public static final int lblAddCreditCard=0x7f0f0212;
        @IdRes
        public static final int lblAppVersion=0x7f0f0155;
        @IdRes
        public static final int lblBonusDescription=0x7f0f024d;
        @IdRes
        public static final int lblBonusValue=0x7f0f024e;
        @IdRes
        public static final int lblCamera=0x7f0f0196;
        @IdRes
        public static final int lblCar=0x7f0f00f5;
        @IdRes
        public static final int lblCarMake=0x7f0f017b;
        @IdRes
        public static final int lblCarModel=0x7f0f017d;
        @IdRes
        public static final int lblCashAvailable=0x7f0f0105;
        @IdRes
        public static final int lblChangePassword=0x7f0f00b9;
        @IdRes
        public static final int lblCity=0x7f0f01df;
        @IdRes
        public static final int lblColor=0x7f0f017c;
        @IdRes
        public static final int lblCommission=0x7f0f0094;
        @IdRes
        public static final int lblCommissionPromo=0x7f0f024b;
        @IdRes
        public static final int lblCommonRides=0x7f0f00c1;
        @IdRes
        public static final int lblCompanyName=0x7f0f01f3;
        @IdRes
        public static final int lblController=0x7f0f00f6;
        @IdRes
        public static final int lblControllerFare=0x7f0f01d7;
        @IdRes
        public static final int lblCost=0x7f0f00fc;
        @IdRes
        public static final int lblCostChanged=0x7f0f0182;
        @IdRes
        public static final int lblCostDescription=0x7f0f0249;
        @IdRes
        public static final int lblCostOfService=0x7f0f018a;
        @IdRes
        public static final int lblCostPromo=0x7f0f024a;
        @IdRes
        public static final int lblCount=0x7f0f01b7;
        @IdRes
        public static final int lblCurrentBalance=0x7f0f0091;
        @IdRes
        public static final int lblDateTime=0x7f0f0125;
        @IdRes
        public static final int lblDescription=0x7f0f0123;
        @IdRes
        public static final int lblDescriptionCost=0x7f0f021e;
        @IdRes
        public static final int lblDescriptionPromo=0x7f0f021f;
        @IdRes
        public static final int lblDistance=0x7f0f01ef;
        @IdRes
        public static final int lblDropoff=0x7f0f0221;
        @IdRes
        public static final int lblDropoffAddress=0x7f0f00ce;
        @IdRes
        public static final int lblDropoffReferencePoint=0x7f0f00cf;
        @IdRes
        public static final int lblETA=0x7f0f00c3;
        @IdRes
        public static final int lblETATitle=0x7f0f00c2;
        @IdRes
        public static final int lblEmail=0x7f0f026c;
        @IdRes
        public static final int lblEmailVerified=0x7f0f026d;
        @IdRes
        public static final int lblErrorCode=0x7f0f015e;
        @IdRes
        public static final int lblErrorMessage=0x7f0f0130;
        @IdRes
        public static final int lblEstimatedCost=0x7f0f010b;
        @IdRes
        public static final int lblFacebookUser=0x7f0f0273;
        @IdRes
        public static final int lblFirstName=0x7f0f00be;
        @IdRes
        public static final int lblFooterSideMenu=0x7f0f01a7;
        @IdRes
        public static final int lblGallery=0x7f0f0193;
        @IdRes
        public static final int lblGoogleUser=0x7f0f0276;
        @IdRes
        public static final int lblId=0x7f0f0141;
        @IdRes
        public static final int lblKey=0x7f0f01e4;
        @IdRes
        public static final int lblLocality=0x7f0f0124;
        @IdRes
        public static final int lblLogin=0x7f0f01c3;
        @IdRes
        public static final int lblLoginStatus=0x7f0f00e8;
        @IdRes
        public static final int lblMessage=0x7f0f00ae;
        @IdRes
        public static final int lblName=0x7f0f01c5;
        @IdRes
        public static final int lblNoGpsCont=0x7f0f023d;
        @IdRes
        public static final int lblNoGpsTitle=0x7f0f023c;
        @IdRes
        public static final int lblNotHave=0x7f0f00d6;
        @IdRes
        public static final int lblObservations=0x7f0f008d;
        @IdRes
        public static final int lblPassengerName=0x7f0f0181;
        @IdRes
        public static final int lblPaymentPrice=0x7f0f00f9;
        @IdRes
        public static final int lblPaymentType=0x7f0f018b;
        @IdRes
        public static final int lblPhone=0x7f0f026f;
        @IdRes
        public static final int lblPhoneVerified=0x7f0f0270;
        @IdRes
        public static final int lblPickup=0x7f0f0240;
        @IdRes
        public static final int lblPickupAddress=0x7f0f00ca;
        @IdRes
        public static final int lblPickupReferencePoint=0x7f0f00cb;
        @IdRes
        public static final int lblPictureUser=0x7f0f0246;
        @IdRes
        public static final int lblPlaceAddress=0x7f0f01e3;
        @IdRes
        public static final int lblPlaceTitle=0x7f0f01e2;
        @IdRes
        public static final int lblPlate=0x7f0f017f;
        @IdRes
        public static final int lblPlatformCommission=0x7f0f0250;
        @IdRes
        public static final int lblPrice=0x7f0f0186;
        @IdRes
        public static final int lblPrivacyPolicy=0x7f0f014a;
        @IdRes
        public static final int lblPrize=0x7f0f008e;
        @IdRes
        public static final int lblRate=0x7f0f012a;
        @IdRes
        public static final int lblRecoverStatus=0x7f0f012f;
        @IdRes
        public static final int lblReferencePoint=0x7f0f0132;
        @IdRes
        public static final int lblReferralCode=0x7f0f019a;
        @IdRes
        public static final int lblReferralReward=0x7f0f0199;
        @IdRes
        public static final int lblReport=0x7f0f00af;
        @IdRes
        public static final int lblRequirements=0x7f0f01d2;
        @IdRes
        public static final int lblResults=0x7f0f01a1;
        @IdRes
        public static final int lblRewardCode=0x7f0f01e9;
        @IdRes
        public static final int lblRewardDate=0x7f0f01ea;
        @IdRes
        public static final int lblRewardDescription=0x7f0f008c;
        @IdRes
        public static final int lblRewardName=0x7f0f013d;
        @IdRes
        public static final int lblRewardObservation=0x7f0f01eb;
        @IdRes
        public static final int lblRewards=0x7f0f01d3;
        @IdRes
        public static final int lblRewardsActive=0x7f0f0135;
        @IdRes
        public static final int lblRewardsCompleted=0x7f0f0139;
        @IdRes
        public static final int lblRewardsPending=0x7f0f0137;
        @IdRes
        public static final int lblRideList=0x7f0f0222;
        @IdRes
        public static final int lblRidesCompleted=0x7f0f00c0;
        @IdRes
        public static final int lblSearchAgain=0x7f0f0187;
        @IdRes
        public static final int lblSecurityCode=0x7f0f0213;
        @IdRes
        public static final int lblServiceDescription=0x7f0f010a;
        @IdRes
        public static final int lblServicesBased=0x7f0f0255;
        @IdRes
        public static final int lblShareReferralCode=0x7f0f0159;
        @IdRes
        public static final int lblTermsAndConditions=0x7f0f0149;
        @IdRes
        public static final int lblTime=0x7f0f0140;
        @IdRes
        public static final int lblTitle=0x7f0f0122;
        @IdRes
        public static final int lblTooltip=0x7f0f01c7;
        @IdRes
        public static final int lblTooltipBottom=0x7f0f025f;
        @IdRes
        public static final int lblTooltipLeft=0x7f0f0261;
        @IdRes
        public static final int lblTooltipRight=0x7f0f0263;
        @IdRes
        public static final int lblTooltipTop=0x7f0f0265;
        @IdRes
        public static final int lblTotalValue=0x7f0f0251;
        @IdRes
        public static final int lblTrustedDriverTitle=0x7f0f00aa;
        @IdRes
        public static final int lblTrustedQuestion=0x7f0f014c;
        @IdRes
        public static final int lblUpdatePending=0x7f0f0269;
        @IdRes
        public static final int lblUserId=0x7f0f0154;
        @IdRes
        public static final int lblValue=0x7f0f01e5;
        @IdRes
        public static final int lblValuePromo=0x7f0f0220;
        @IdRes
        public static final int lblYear=0x7f0f017e;
        @IdRes
        public static final int left=0x7f0f0030;
        @IdRes
        public static final int light=0x7f0f004c;
        @IdRes
        public static final int line1=0x7f0f01fa;
        @IdRes
        public static final int line3=0x7f0f01fe;
        @IdRes
        public static final int lineDirectory=0x7f0f025d;
        @IdRes
        public static final int lineHorizontal=0x7f0f0235;
        @IdRes
        public static final int lineVertical=0x7f0f0236;
        @IdRes
        public static final int listMode=0x7f0f0015;
        @IdRes
        public static final int list_item=0x7f0f0061;
        @IdRes
        public static final int mapFragment=0x7f0f00ad;
        @IdRes
        public static final int mapInputFragment=0x7f0f00d8;
        @IdRes
        public static final int mapView=0x7f0f01a0;
        @IdRes
        public static final int media_actions=0x7f0f01f8;
        @IdRes
        public static final int menuFragment=0x7f0f00ed;
        @IdRes
        public static final int messenger_send_button=0x7f0f01f4;
        @IdRes
        public static final int middle=0x7f0f003d;
        @IdRes
        public static final int mini=0x7f0f003b;
        @IdRes
        public static final int multiply=0x7f0f0024;
        /**
         * The six nav IDs are 0x28e to 0x293, in an order different from their names: navProfile
         * 0x28e, navPayments 0x28f, navTrustedNetwork 0x290, navRewards 0x291, navHistory 0x292,
         * navSupport 0x293. navSupport is the highest view ID declared.
         */
        @IdRes
        public static final int navHistory=0x7f0f0292;
        @IdRes
        public static final int navPayments=0x7f0f028f;
        @IdRes
        public static final int navProfile=0x7f0f028e;
        @IdRes
        public static final int navRewards=0x7f0f0291;
        @IdRes
        public static final int navSupport=0x7f0f0293;
        @IdRes
        public static final int navTrustedNetwork=0x7f0f0290;
        @IdRes
        public static final int navigation_header_container=0x7f0f0174;
        @IdRes
        public static final int never=0x7f0f0046;
        @IdRes
        public static final int never_display=0x7f0f0057;
        @IdRes
        public static final int none=0x7f0f0014;
        @IdRes
        public static final int normal=0x7f0f0016;
        @IdRes
        public static final int nsvClubNekso=0x7f0f0197;
        @IdRes
        public static final int nvSideMenu=0x7f0f01a6;
        @IdRes
        public static final int open_graph=0x7f0f004f;
        @IdRes
        public static final int os_bgimage_notif_bgimage=0x7f0f0203;
        @IdRes
        public static final int os_bgimage_notif_bgimage_align_layout=0x7f0f0202;
        @IdRes
        public static final int os_bgimage_notif_bgimage_right_aligned=0x7f0f0204;
        @IdRes
        public static final int os_bgimage_notif_body=0x7f0f0206;
        @IdRes
        public static final int os_bgimage_notif_title=0x7f0f0205;
        @IdRes
        public static final int packed=0x7f0f000f;
        @IdRes
        public static final int page=0x7f0f0050;
        @IdRes
        public static final int pagerPlaces=0x7f0f0144;
        @IdRes
        public static final int pagerRewards=0x7f0f013c;
        @IdRes
        public static final int pagerTrustedNetwork=0x7f0f015b;
        @IdRes
        public static final int pagerUserProfile=0x7f0f0121;
        @IdRes
        public static final int parallax=0x7f0f0034;
        @IdRes
        public static final int parent=0x7f0f000c;
        @IdRes
        public static final int parentPanel=0x7f0f0066;
        @IdRes
        public static final int person=0x7f0f0280;
        @IdRes
        public static final int pin=0x7f0f0035;
        @IdRes
        public static final int progressAchievement=0x7f0f01cf;
        /**
         * progressBar at 0x0c4 and progress_bar at 0x162, declared further down, are different
         * fields whose names differ only by case and an underscore. Pick by exact name.
         */
        @IdRes
        public static final int progressBar=0x7f0f00c4;
        @IdRes
        public static final int progressChangePassword=0x7f0f00b8;
        @IdRes
        public static final int progressCounter=0x7f0f018c;
        @IdRes
        public static final int progressDropoff=0x7f0f0231;
        @IdRes
        public static final int progressInput=0x7f0f00e2;
        @IdRes
        public static final int progressLayout=0x7f0f0256;
        @IdRes
        public static final int progressPickup=0x7f0f022c;
        @IdRes
        public static final int progressRecoverStatus=0x7f0f012e;
        @IdRes
        public static final int progressSearch=0x7f0f01cb;

        /**
         * A third layout of the same kind of field starts here, with the annotation and
         * declaration on one line and a space after the equals sign. The values keep the hex form;
         * progress_circular, for example, is 0x0007.
         */
        @IdRes public static final int progress_bar= 0x7f0f0162;
        @IdRes public static final int progress_circular= 0x7f0f0007;
        @IdRes public static final int progress_horizontal= 0x7f0f0008;
        @IdRes public static final int radio= 0x7f0f0074;
        @IdRes public static final int ratingBar= 0x7f0f00bf;
        @IdRes public static final int ratingBarInput= 0x7f0f0129;
        @IdRes public static final int ratingBarReceived= 0x7f0f0218;
        @IdRes public static final int refreshLayout= 0x7f0f0257;
        @IdRes public static final int relativeLayout= 0x7f0f0216;
        @IdRes public static final int right= 0x7f0f0031;
        @IdRes public static final int rvAchievements= 0x7f0f019f;
        @IdRes public static final int rvCards= 0x7f0f0100;
        @IdRes public static final int rvControllers= 0x7f0f00ac;
        @IdRes public static final int rvCorporateList= 0x7f0f0190;
        @IdRes public static final int rvCorporates= 0x7f0f0102;
        @IdRes public static final int rvCreditCards= 0x7f0f0211;
        @IdRes public static final int rvCustomItems= 0x7f0f0183;
        @IdRes public static final int rvDirectory= 0x7f0f00bc;
        @IdRes public static final int rvDrivers= 0x7f0f01d9;
        @IdRes public static final int rvExtras= 0x7f0f0128;
        @IdRes public static final int rvFavorite= 0x7f0f00d5;
        @IdRes public static final int rvPlaces= 0x7f0f01a2;
        @IdRes public static final int rvPromotions= 0x7f0f01a4;
        @IdRes public static final int rvRewardsActive= 0x7f0f0136;
        @IdRes public static final int rvRewardsCompleted= 0x7f0f013a;
        @IdRes public static final int rvRewardsPending= 0x7f0f0138;
        @IdRes public static final int rvRideHistory= 0x7f0f0142;
        @IdRes public static final int rvSearchDriver= 0x7f0f025b;
        @IdRes public static final int rvTrustedDrivers= 0x7f0f00ab;
        @IdRes public static final int rvTrustedUsers= 0x7f0f01b8;
        @IdRes public static final int satellite= 0x7f0f0041;
        @IdRes public static final int screen= 0x7f0f0025;
        @IdRes public static final int scroll= 0x7f0f0021;
        @IdRes public static final int scrollIndicatorDown= 0x7f0f006e;
        @IdRes public static final int scrollIndicatorUp= 0x7f0f006b;
        @IdRes public static final int scrollView= 0x7f0f006c;
        @IdRes public static final int scrollable= 0x7f0f004e;
        @IdRes public static final int search_badge= 0x7f0f007f;
        @IdRes public static final int search_bar= 0x7f0f007e;
        @IdRes public static final int search_button= 0x7f0f0080;
        @IdRes public static final int search_close_btn= 0x7f0f0085;
        @IdRes public static final int search_edit_frame= 0x7f0f0081;
        @IdRes public static final int search_go_btn= 0x7f0f0087;
        @IdRes public static final int search_mag_icon= 0x7f0f0082;
        @IdRes public static final int search_plate= 0x7f0f0083;
        @IdRes public static final int search_src_text= 0x7f0f0084;
        @IdRes public static final int search_voice_btn= 0x7f0f0088;
        @IdRes public static final int select_dialog_listview= 0x7f0f0089;
        @IdRes public static final int shortcut= 0x7f0f0073;
        @IdRes public static final int showCustom= 0x7f0f001a;
        @IdRes public static final int showHome= 0x7f0f001b;
        @IdRes public static final int showTitle= 0x7f0f001c;
        @IdRes public static final int small= 0x7f0f0059;
        @IdRes public static final int snackbar_action= 0x7f0f0173;
        @IdRes public static final int snackbar_text= 0x7f0f0172;
        @IdRes public static final int snap= 0x7f0f0022;
        @IdRes public static final int spIdentificationType= 0x7f0f00a4;
        @IdRes public static final int spPaymentMethod= 0x7f0f009f;
        @IdRes public static final int spacer= 0x7f0f0065;
        @IdRes public static final int split_action_bar= 0x7f0f0009;
        @IdRes public static final int spread= 0x7f0f000d;
        @IdRes public static final int spread_inside= 0x7f0f0010;
        @IdRes public static final int src_atop= 0x7f0f0026;
        @IdRes public static final int src_in= 0x7f0f0027;
        @IdRes public static final int src_over= 0x7f0f0028;
        @IdRes public static final int standard= 0x7f0f0049;
        @IdRes public static final int start= 0x7f0f0032;
        @IdRes public static final int status_bar_latest_event_content= 0x7f0f01f7;
        @IdRes public static final int submenuarrow= 0x7f0f0075;
        @IdRes public static final int submit_area= 0x7f0f0086;
        @IdRes public static final int swlPromotions= 0x7f0f01a3;
        @IdRes public static final int swpLayout= 0x7f0f00bb;
        @IdRes public static final int tabMode= 0x7f0f0017;
        @IdRes public static final int tabsPlaces= 0x7f0f0143;
        @IdRes public static final int tabsRewards= 0x7f0f013b;
        @IdRes public static final int tabsTrustedNetwork= 0x7f0f015a;
        @IdRes public static final int tabsUser= 0x7f0f01bf;
        @IdRes public static final int terrain= 0x7f0f0042;
        @IdRes public static final int text= 0x7f0f01ff;
        @IdRes public static final int text2= 0x7f0f01fd;
        @IdRes public static final int textSpacerNoButtons= 0x7f0f006d;
        @IdRes public static final int textViewDiscount= 0x7f0f021c;
        @IdRes public static final int textViewExpirationDate= 0x7f0f01dd;
        @IdRes public static final int tilBalance= 0x7f0f0092;
        @IdRes public static final int tilConfirmEmail= 0x7f0f0279;
        @IdRes public static final int tilNewPassword= 0x7f0f00b5;
        @IdRes public static final int tilPassword= 0x7f0f00b2;
        @IdRes public static final int tilRedeemCode= 0x7f0f019c;
        @IdRes public static final int tilReferralCode= 0x7f0f01bb;
        @IdRes public static final int tilUserName= 0x7f0f00e6;
        @IdRes public static final int time= 0x7f0f01fb;
        @IdRes public static final int title= 0x7f0f0063;
        @IdRes public static final int title_template= 0x7f0f0068;
        /**
         * toolbar exists both as this view ID, 0x7f0f00f2, and as layout.toolbar at 2130968744.
         * The two numbers differ in type byte and are not interchangeable.
         */
        @IdRes public static final int toolbar= 0x7f0f00f2;
        @IdRes public static final int tooltipRight= 0x7f0f0262;
        @IdRes public static final int top= 0x7f0f0033;
        @IdRes public static final int topPanel= 0x7f0f0067;
        @IdRes public static final int touch_outside= 0x7f0f0170;
        /**
         * The ttl IDs such as ttlCarColor at 0x1b0 form a separate group from the til IDs such as
         * tilBalance at 0x092, though the prefixes differ by one letter.
         */
        @IdRes public static final int ttlCarColor= 0x7f0f01b0;
        @IdRes public static final int ttlCarMake= 0x7f0f01af;
        @IdRes public static final int ttlCarModel= 0x7f0f01b1;
        @IdRes public static final int ttlPlate= 0x7f0f01b2;
        @IdRes public static final int txtBalance= 0x7f0f0093;
        @IdRes public static final int txtComments= 0x7f0f012b;
        @IdRes public static final int txtCommonRides= 0x7f0f01ab;
        @IdRes public static final int txtConfirmEmail= 0x7f0f027a;
        @IdRes public static final int txtCorporateEmail= 0x7f0f015f;
        @IdRes public static final int txtCorporateName= 0x7f0f0117;
        @IdRes public static final int txtCounter= 0x7f0f0134;
        @IdRes public static final int txtCreditCard= 0x7f0f01d6;
        @IdRes public static final int txtCreditCardNumber= 0x7f0f0098;
        @IdRes public static final int txtDescription= 0x7f0f00c8;
        @IdRes public static final int txtDropoffAddress= 0x7f0f0230;
        @IdRes public static final int txtEmail= 0x7f0f012d;
        @IdRes public static final int txtFirstName= 0x7f0f0277;
        /**
         * txtOne, txtTwo, txtThree and txtFour are 0x224, 0x226, 0x228 and 0x22a, with
         * viewSeparator1 to viewSeparator3 at 0x225, 0x227 and 0x229 between them, so the numbers
         * alternate between the two prefixes.
         */
        @IdRes public static final int txtFour= 0x7f0f022a;
        @IdRes public static final int txtIdentification= 0x7f0f027f;
        @IdRes public static final int txtInputAddress= 0x7f0f00e1;
        @IdRes public static final int txtLastName= 0x7f0f0278;
        @IdRes public static final int txtName= 0x7f0f01aa;
        @IdRes public static final int txtNewPassword= 0x7f0f00b6;
        @IdRes public static final int txtOne= 0x7f0f0224;
        @IdRes public static final int txtPassword= 0x7f0f00b3;
        @IdRes public static final int txtPhone= 0x7f0f027d;
        @IdRes public static final int txtPickupAddress= 0x7f0f022b;
        @IdRes public static final int txtProgress= 0x7f0f018d;
        @IdRes public static final int txtRedeemCode= 0x7f0f019d;
        @IdRes public static final int txtReferencePoint= 0x7f0f0133;
        @IdRes public static final int txtReferralCode= 0x7f0f01bc;
        @IdRes public static final int txtSearch= 0x7f0f0259;
        @IdRes public static final int txtSearchControllers= 0x7f0f01ca;
        @IdRes public static final int txtSearchPlace= 0x7f0f01cc;
        @IdRes public static final int txtSecurityCode= 0x7f0f009b;
        @IdRes public static final int txtThree= 0x7f0f0228;
        @IdRes public static final int txtTwo= 0x7f0f0226;
        @IdRes public static final int txtUserName= 0x7f0f00e7;
        @IdRes public static final int txtWait= 0x7f0f018e;
        @IdRes public static final int txtWalletAmount= 0x7f0f0112;
        @IdRes public static final int unknown= 0x7f0f0051;
        @IdRes public static final int up= 0x7f0f000a;
        @IdRes public static final int useLogo= 0x7f0f001d;
        @IdRes public static final int userProfileFragment= 0x7f0f00c7;
        @IdRes public static final int view= 0x7f0f0254;
        @IdRes public static final int viewAdd= 0x7f0f0268;
        @IdRes public static final int viewAddCorporate= 0x7f0f020e;
        @IdRes public static final int viewAddCreditBalance= 0x7f0f020b;
        @IdRes public static final int viewAddCreditCard= 0x7f0f020f;
        @IdRes public static final int viewAdded= 0x7f0f0266;
        @IdRes public static final int viewAnyDriver= 0x7f0f0119;
        @IdRes public static final int viewBadge= 0x7f0f01ce;
        @IdRes public static final int viewBalance= 0x7f0f00fe;
        @IdRes public static final int viewBonus= 0x7f0f024c;
        @IdRes public static final int viewBorderCost= 0x7f0f0217;
        @IdRes public static final int viewCamera= 0x7f0f0194;
        @IdRes public static final int viewCarDetails= 0x7f0f00f4;
        @IdRes public static final int viewCash= 0x7f0f0103;
        @IdRes public static final int viewCenter= 0x7f0f00d9;
        @IdRes public static final int viewChooseDriver= 0x7f0f011d;
        @IdRes public static final int viewCode= 0x7f0f0223;
        @IdRes public static final int viewCompleteProfile= 0x7f0f0214;
        @IdRes public static final int viewContent= 0x7f0f0126;
        @IdRes public static final int viewCorporate= 0x7f0f01d4;
        @IdRes public static final int viewCorporates= 0x7f0f0101;
        @IdRes public static final int viewCost= 0x7f0f01ec;
        @IdRes public static final int viewCreditCard= 0x7f0f01d5;
        @IdRes public static final int viewCreditCardCVV= 0x7f0f009a;
        @IdRes public static final int viewCreditCardInfo= 0x7f0f01dc;
        @IdRes public static final int viewCreditCards= 0x7f0f00ff;
        @IdRes public static final int viewDiscount= 0x7f0f021b;
        @IdRes public static final int viewDiscounts= 0x7f0f021d;
        @IdRes public static final int viewDriver= 0x7f0f01e1;
        @IdRes public static final int viewDriverInfo= 0x7f0f00bd;
        @IdRes public static final int viewDropoff= 0x7f0f00cd;
        @IdRes public static final int viewEmailInfo= 0x7f0f026a;
        @IdRes public static final int viewEmptyPromotions= 0x7f0f01a5;
        @IdRes public static final int viewEmptyTrustedNetwork= 0x7f0f01b6;
        @IdRes public static final int viewFacebookInfo= 0x7f0f0271;
        @IdRes public static final int viewGoogleInfo= 0x7f0f0274;
        @IdRes public static final int viewHeader= 0x7f0f0158;
        @IdRes public static final int viewInfo= 0x7f0f00fb;
        @IdRes public static final int viewInputAddress= 0x7f0f00df;
        @IdRes public static final int viewItem= 0x7f0f01cd;
        @IdRes public static final int viewLine= 0x7f0f01ed;
        @IdRes public static final int viewLineSeparator= 0x7f0f022f;
        @IdRes public static final int viewMapScanner= 0x7f0f0234;
        @IdRes public static final int viewMarginTop= 0x7f0f00ec;
        @IdRes public static final int viewNoGps= 0x7f0f0237;
        @IdRes public static final int viewNoGpsMarginTop= 0x7f0f0238;
        @IdRes public static final int viewOngoingTools= 0x7f0f00f3;
        @IdRes public static final int viewPager= 0x7f0f014f;
        @IdRes public static final int viewPassword= 0x7f0f027b;
        @IdRes public static final int viewPayCash= 0x7f0f010c;
        @IdRes public static final int viewPayCorporate= 0x7f0f0114;
        @IdRes public static final int viewPayCreditCard= 0x7f0f0095;
        @IdRes public static final int viewPayWallet= 0x7f0f010f;
        @IdRes public static final int viewPending= 0x7f0f0267;
        @IdRes public static final int viewPhotoGallery= 0x7f0f0191;
        @IdRes public static final int viewPickup= 0x7f0f00c9;
        @IdRes public static final int viewPictureUser= 0x7f0f0244;
        @IdRes public static final int viewPlatformCommission= 0x7f0f024f;
        @IdRes public static final int viewPriceInfo= 0x7f0f00fa;
        @IdRes public static final int viewPromo= 0x7f0f0247;
        @IdRes public static final int viewPromoDescription= 0x7f0f0252;
        @IdRes public static final int viewPromoSeparator= 0x7f0f0253;
        @IdRes public static final int viewRedeemCode= 0x7f0f019b;
        @IdRes public static final int viewReferencePoint= 0x7f0f01c8;
        @IdRes public static final int viewReferralCode= 0x7f0f0198;
        @IdRes public static final int viewSeparator1= 0x7f0f0225;
        @IdRes public static final int viewSeparator2= 0x7f0f0227;
        @IdRes public static final int viewSeparator3= 0x7f0f0229;
        @IdRes public static final int viewStarsLevel= 0x7f0f01d0;
        @IdRes public static final int viewStatus= 0x7f0f0243;
        @IdRes public static final int viewSuggestedDrivers= 0x7f0f014d;
        @IdRes public static final int viewTermsAndConditions= 0x7f0f0148;
        @IdRes public static final int viewTooltipBottom= 0x7f0f025e;
        @IdRes public static final int viewTooltipLeft= 0x7f0f0260;
        @IdRes public static final int viewTooltipTop= 0x7f0f0264;
        @IdRes public static final int viewTotalCost= 0x7f0f0248;
        @IdRes public static final int viewTrustedDriver= 0x7f0f00a9;
        @IdRes public static final int viewTrustedUser= 0x7f0f01f0;
        @IdRes public static final int viewUserDetails= 0x7f0f013f;
        @IdRes public static final int viewUserInfo= 0x7f0f013e;
        @IdRes public static final int viewUserPicture= 0x7f0f01ba;
        @IdRes public static final int viewUserProfile= 0x7f0f0147;
        @IdRes public static final int viewVerificationCode= 0x7f0f00f8;
        @IdRes public static final int view_offset_helper= 0x7f0f000b;
        @IdRes public static final int webView= 0x7f0f009e;
        @IdRes public static final int webViewSplash= 0x7f0f00e5;
        @IdRes public static final int wide= 0x7f0f004a;
        @IdRes public static final int withText= 0x7f0f0047;
        @IdRes public static final int wrap= 0x7f0f000e;
        @IdRes public static final int wrap_content= 0x7f0f0029;
    }

    /**
     * Drawable IDs use type byte 0x02, so ab_logo_white at 0x7f020000 is entry 0 and
     * rectangle_pink_dark at 0x173 is entry 371.
     */
    public static final class drawable {
        /**
         * The four capitalised names are declared first yet hold 0x18b to 0x18e, above every
         * lowercase drawable here except notification_template_icon_bg at 0x18f.
         */
        @DrawableRes public static final int Dark_Overlay= 0x7f02018b;
        @DrawableRes public static final int Picture_Background= 0x7f02018c;
        @DrawableRes public static final int Transparent= 0x7f02018d;
        @DrawableRes public static final int White_Overlay= 0x7f02018e;
        @DrawableRes public static final int ab_logo_white= 0x7f020000;
        @DrawableRes public static final int abc_ab_share_pack_mtrl_alpha= 0x7f020001;
        @DrawableRes public static final int abc_action_bar_item_background_material= 0x7f020002;
        @DrawableRes public static final int abc_btn_borderless_material= 0x7f020003;
        @DrawableRes public static final int abc_btn_check_material= 0x7f020004;
        @DrawableRes public static final int abc_btn_check_to_on_mtrl_000= 0x7f020005;
        @DrawableRes public static final int abc_btn_check_to_on_mtrl_015= 0x7f020006;
        @DrawableRes public static final int abc_btn_colored_material= 0x7f020007;
        @DrawableRes public static final int abc_btn_default_mtrl_shape= 0x7f020008;
        @DrawableRes public static final int abc_btn_radio_material= 0x7f020009;
        @DrawableRes public static final int abc_btn_radio_to_on_mtrl_000= 0x7f02000a;
        @DrawableRes public static final int abc_btn_radio_to_on_mtrl_015= 0x7f02000b;
        @DrawableRes public static final int abc_btn_switch_to_on_mtrl_00001= 0x7f02000c;
        @DrawableRes public static final int abc_btn_switch_to_on_mtrl_00012= 0x7f02000d;
        @DrawableRes public static final int abc_cab_background_internal_bg= 0x7f02000e;
        @DrawableRes public static final int abc_cab_background_top_material= 0x7f02000f;
        @DrawableRes public static final int abc_cab_background_top_mtrl_alpha= 0x7f020010;
        @DrawableRes public static final int abc_control_background_material= 0x7f020011;
        @DrawableRes public static final int abc_dialog_material_background= 0x7f020012;
        @DrawableRes public static final int abc_edit_text_material= 0x7f020013;
        @DrawableRes public static final int abc_ic_ab_back_material= 0x7f020014;
        @DrawableRes public static final int abc_ic_arrow_drop_right_black_24dp= 0x7f020015;
        @DrawableRes public static final int abc_ic_clear_material= 0x7f020016;
        @DrawableRes public static final int abc_ic_commit_search_api_mtrl_alpha= 0x7f020017;
        @DrawableRes public static final int abc_ic_go_search_api_material= 0x7f020018;
        @DrawableRes public static final int abc_ic_menu_copy_mtrl_am_alpha= 0x7f020019;
        @DrawableRes public static final int abc_ic_menu_cut_mtrl_alpha= 0x7f02001a;
        @DrawableRes public static final int abc_ic_menu_overflow_material= 0x7f02001b;
        @DrawableRes public static final int abc_ic_menu_paste_mtrl_am_alpha= 0x7f02001c;
        @DrawableRes public static final int abc_ic_menu_selectall_mtrl_alpha= 0x7f02001d;
        @DrawableRes public static final int abc_ic_menu_share_mtrl_alpha= 0x7f02001e;
        @DrawableRes public static final int abc_ic_search_api_material= 0x7f02001f;
        @DrawableRes public static final int abc_ic_star_black_16dp= 0x7f020020;
        @DrawableRes public static final int abc_ic_star_black_36dp= 0x7f020021;
        @DrawableRes public static final int abc_ic_star_black_48dp= 0x7f020022;
        @DrawableRes public static final int abc_ic_star_half_black_16dp= 0x7f020023;
        @DrawableRes public static final int abc_ic_star_half_black_36dp= 0x7f020024;
        @DrawableRes public static final int abc_ic_star_half_black_48dp= 0x7f020025;
        @DrawableRes public static final int abc_ic_voice_search_api_material= 0x7f020026;
        @DrawableRes public static final int abc_item_background_holo_dark= 0x7f020027;
        @DrawableRes public static final int abc_item_background_holo_light= 0x7f020028;
        @DrawableRes public static final int abc_list_divider_mtrl_alpha= 0x7f020029;
        @DrawableRes public static final int abc_list_focused_holo= 0x7f02002a;
        @DrawableRes public static final int abc_list_longpressed_holo= 0x7f02002b;
        @DrawableRes public static final int abc_list_pressed_holo_dark= 0x7f02002c;
        @DrawableRes public static final int abc_list_pressed_holo_light= 0x7f02002d;
        @DrawableRes public static final int abc_list_selector_background_transition_holo_dark= 0x7f02002e;
        @DrawableRes public static final int abc_list_selector_background_transition_holo_light= 0x7f02002f;
        @DrawableRes public static final int abc_list_selector_disabled_holo_dark= 0x7f020030;
        @DrawableRes public static final int abc_list_selector_disabled_holo_light= 0x7f020031;
        @DrawableRes public static final int abc_list_selector_holo_dark= 0x7f020032;
        @DrawableRes public static final int abc_list_selector_holo_light= 0x7f020033;
        @DrawableRes public static final int abc_menu_hardkey_panel_mtrl_mult= 0x7f020034;
        @DrawableRes public static final int abc_popup_background_mtrl_mult= 0x7f020035;
        @DrawableRes public static final int abc_ratingbar_indicator_material= 0x7f020036;
        @DrawableRes public static final int abc_ratingbar_material= 0x7f020037;
        @DrawableRes public static final int abc_ratingbar_small_material= 0x7f020038;
        @DrawableRes public static final int abc_scrubber_control_off_mtrl_alpha= 0x7f020039;
        @DrawableRes public static final int abc_scrubber_control_to_pressed_mtrl_000= 0x7f02003a;
        @DrawableRes public static final int abc_scrubber_control_to_pressed_mtrl_005= 0x7f02003b;
        @DrawableRes public static final int abc_scrubber_primary_mtrl_alpha= 0x7f02003c;
        @DrawableRes public static final int abc_scrubber_track_mtrl_alpha= 0x7f02003d;
        @DrawableRes public static final int abc_seekbar_thumb_material= 0x7f02003e;
        @DrawableRes public static final int abc_seekbar_tick_mark_material= 0x7f02003f;
        @DrawableRes public static final int abc_seekbar_track_material= 0x7f020040;
        @DrawableRes public static final int abc_spinner_mtrl_am_alpha= 0x7f020041;
        @DrawableRes public static final int abc_spinner_textfield_background_material= 0x7f020042;
        @DrawableRes public static final int abc_switch_thumb_material= 0x7f020043;
        @DrawableRes public static final int abc_switch_track_mtrl_alpha= 0x7f020044;
        @DrawableRes public static final int abc_tab_indicator_material= 0x7f020045;
        @DrawableRes public static final int abc_tab_indicator_mtrl_alpha= 0x7f020046;
        @DrawableRes public static final int abc_text_cursor_material= 0x7f020047;
        @DrawableRes public static final int abc_textfield_activated_mtrl_alpha= 0x7f020048;
        @DrawableRes public static final int abc_textfield_default_mtrl_alpha= 0x7f020049;
        @DrawableRes public static final int abc_textfield_search_activated_mtrl_alpha= 0x7f02004a;
        @DrawableRes public static final int abc_textfield_search_default_mtrl_alpha= 0x7f02004b;
        @DrawableRes public static final int abc_textfield_search_material= 0x7f02004c;
        @DrawableRes public static final int arrow_no_gps= 0x7f02004d;
        @DrawableRes public static final int arrow_no_gps_down= 0x7f02004e;

        /**
         * From awarded_badge on, the annotation moves to its own line, and the entries continue
         * consecutively from arrow_no_gps_down at 0x04e.
         */
        @DrawableRes
        public static final int awarded_badge=0x7f02004f;
        @DrawableRes
        public static final int bank=0x7f020050;
        @DrawableRes
        public static final int bg_car_picture=0x7f020051;
        @DrawableRes
        public static final int bg_choose_selector=0x7f020052;
        @DrawableRes
        public static final int bg_driver_picture=0x7f020053;
        @DrawableRes
        public static final int bg_menu_selector=0x7f020054;
        @DrawableRes
        public static final int bg_need_login=0x7f020055;
        @DrawableRes
        public static final int bg_picture=0x7f020056;
        @DrawableRes
        public static final int bg_selector=0x7f020057;
        @DrawableRes
        public static final int bg_side_menu_header=0x7f020058;
        @DrawableRes
        public static final int bg_side_menu_picture=0x7f020059;
        @DrawableRes
        public static final int bg_trusted_network_empty=0x7f02005a;
        @DrawableRes
        public static final int bg_user_picture=0x7f02005b;
        @DrawableRes
        public static final int border_rounded_blue=0x7f02005c;
        @DrawableRes
        public static final int border_rounded_gray=0x7f02005d;
        @DrawableRes
        public static final int border_rounded_teal=0x7f02005e;
        @DrawableRes
        public static final int border_teal=0x7f02005f;
        @DrawableRes
        public static final int bottom_rounded_teal=0x7f020060;
        @DrawableRes
        public static final int box_dark_gray=0x7f020061;
        @DrawableRes
        public static final int box_gray=0x7f020062;
        @DrawableRes
        public static final int box_gray_light=0x7f020063;
        @DrawableRes
        public static final int box_green=0x7f020064;
        @DrawableRes
        public static final int box_list_shape=0x7f020065;
        @DrawableRes
        public static final int box_pink=0x7f020066;
        @DrawableRes
        public static final int box_rounded_blue=0x7f020067;
        @DrawableRes
        public static final int box_rounded_gray=0x7f020068;
        @DrawableRes
        public static final int box_rounded_teal=0x7f020069;
        @DrawableRes
        public static final int box_rounded_white=0x7f02006a;
        @DrawableRes
        public static final int box_teal=0x7f02006b;
        @DrawableRes
        public static final int box_tooltip=0x7f02006c;
        @DrawableRes
        public static final int box_translucent_black=0x7f02006d;
        @DrawableRes
        public static final int box_translucent_bluegray=0x7f02006e;
        @DrawableRes
        public static final int btn_gray_light=0x7f02006f;
        @DrawableRes
        public static final int btn_green=0x7f020070;
        @DrawableRes
        public static final int btn_pink=0x7f020071;
        @DrawableRes
        public static final int btn_rounded_gray=0x7f020072;
        @DrawableRes
        public static final int btn_rounded_teal=0x7f020073;
        @DrawableRes
        public static final int btn_teal=0x7f020074;
        @DrawableRes
        public static final int button=0x7f020075;
        @DrawableRes
        public static final int car=0x7f020076;
        @DrawableRes
        public static final int circle_dark_blue=0x7f020077;
        @DrawableRes
        public static final int circle_facebook=0x7f020078;
        @DrawableRes
        public static final int circle_google=0x7f020079;
        @DrawableRes
        public static final int circle_gradient_dark_overlay=0x7f02007a;
        @DrawableRes
        public static final int circle_gray=0x7f02007b;
        @DrawableRes
        public static final int circle_green=0x7f02007c;
        @DrawableRes
        public static final int circle_red_translucent=0x7f02007d;
        @DrawableRes
        public static final int circle_shape=0x7f02007e;
        @DrawableRes
        public static final int circle_solid_blue=0x7f02007f;
        @DrawableRes
        public static final int circle_solid_lightblue=0x7f020080;
        @DrawableRes
        public static final int circle_solid_pink=0x7f020081;
        @DrawableRes
        public static final int circle_stroke_blue=0x7f020082;
        @DrawableRes
        public static final int circle_stroke_pink=0x7f020083;
        @DrawableRes
        public static final int circle_white=0x7f020084;
        @DrawableRes
        public static final int circle_white_solid=0x7f020085;
        @DrawableRes
        public static final int circular_progress_bar=0x7f020086;
        @DrawableRes
        public static final int circular_progress_bar_thicker=0x7f020087;
        @DrawableRes
        public static final int circular_progress_bar_white=0x7f020088;
        @DrawableRes
        public static final int club_nekso_star=0x7f020089;
        /**
         * The com_facebook_ drawables take 0x08a to 0x0a5 consecutively, and the
         * common_google_signin_btn_ ones take 0x0a7 to 0x0ba.
         */
        @DrawableRes
        public static final int com_facebook_auth_dialog_background=0x7f02008a;
        @DrawableRes
        public static final int com_facebook_auth_dialog_cancel_background=0x7f02008b;
        @DrawableRes
        public static final int com_facebook_auth_dialog_header_background=0x7f02008c;
        @DrawableRes
        public static final int com_facebook_button_background=0x7f02008d;
        @DrawableRes
        public static final int com_facebook_button_icon=0x7f02008e;
        @DrawableRes
        public static final int com_facebook_button_icon_blue=0x7f02008f;
        @DrawableRes
        public static final int com_facebook_button_icon_white=0x7f020090;
        @DrawableRes
        public static final int com_facebook_button_like_background=0x7f020091;
        @DrawableRes
        public static final int com_facebook_button_like_icon_selected=0x7f020092;
        @DrawableRes
        public static final int com_facebook_button_login_background=0x7f020093;
        @DrawableRes
        public static final int com_facebook_button_login_logo=0x7f020094;
        @DrawableRes
        public static final int com_facebook_button_login_silver_background=0x7f020095;
        @DrawableRes
        public static final int com_facebook_button_send_background=0x7f020096;
        @DrawableRes
        public static final int com_facebook_button_send_icon_blue=0x7f020097;
        @DrawableRes
        public static final int com_facebook_button_send_icon_white=0x7f020098;
        @DrawableRes
        public static final int com_facebook_close=0x7f020099;
        @DrawableRes
        public static final int com_facebook_favicon_blue=0x7f02009a;
        @DrawableRes
        public static final int com_facebook_profile_picture_blank_portrait=0x7f02009b;
        @DrawableRes
        public static final int com_facebook_profile_picture_blank_square=0x7f02009c;
        @DrawableRes
        public static final int com_facebook_send_button_icon=0x7f02009d;
        @DrawableRes
        public static final int com_facebook_tooltip_black_background=0x7f02009e;
        @DrawableRes
        public static final int com_facebook_tooltip_black_bottomnub=0x7f02009f;
        @DrawableRes
        public static final int com_facebook_tooltip_black_topnub=0x7f0200a0;
        @DrawableRes
        public static final int com_facebook_tooltip_black_xout=0x7f0200a1;
        @DrawableRes
        public static final int com_facebook_tooltip_blue_background=0x7f0200a2;
        @DrawableRes
        public static final int com_facebook_tooltip_blue_bottomnub=0x7f0200a3;
        @DrawableRes
        public static final int com_facebook_tooltip_blue_topnub=0x7f0200a4;
        @DrawableRes
        public static final int com_facebook_tooltip_blue_xout=0x7f0200a5;
        @DrawableRes
        public static final int common_full_open_on_phone=0x7f0200a6;
        @DrawableRes
        public static final int common_google_signin_btn_icon_dark=0x7f0200a7;
        @DrawableRes
        public static final int common_google_signin_btn_icon_dark_disabled=0x7f0200a8;
        @DrawableRes
        public static final int common_google_signin_btn_icon_dark_focused=0x7f0200a9;
        @DrawableRes
        public static final int common_google_signin_btn_icon_dark_normal=0x7f0200aa;
        @DrawableRes
        public static final int common_google_signin_btn_icon_dark_pressed=0x7f0200ab;
        @DrawableRes
        public static final int common_google_signin_btn_icon_light=0x7f0200ac;
        @DrawableRes
        public static final int common_google_signin_btn_icon_light_disabled=0x7f0200ad;
        @DrawableRes
        public static final int common_google_signin_btn_icon_light_focused=0x7f0200ae;
        @DrawableRes
        public static final int common_google_signin_btn_icon_light_normal=0x7f0200af;
        @DrawableRes
        public static final int common_google_signin_btn_icon_light_pressed=0x7f0200b0;
        @DrawableRes
        public static final int common_google_signin_btn_text_dark=0x7f0200b1;
        @DrawableRes
        public static final int common_google_signin_btn_text_dark_disabled=0x7f0200b2;
        @DrawableRes
        public static final int common_google_signin_btn_text_dark_focused=0x7f0200b3;
        @DrawableRes
        public static final int common_google_signin_btn_text_dark_normal=0x7f0200b4;
        @DrawableRes
        public static final int common_google_signin_btn_text_dark_pressed=0x7f0200b5;
        @DrawableRes
        public static final int common_google_signin_btn_text_light=0x7f0200b6;
        @DrawableRes
        public static final int common_google_signin_btn_text_light_disabled=0x7f0200b7;
        @DrawableRes
        public static final int common_google_signin_btn_text_light_focused=0x7f0200b8;
        @DrawableRes
        public static final int common_google_signin_btn_text_light_normal=0x7f0200b9;
        @DrawableRes
        public static final int common_google_signin_btn_text_light_pressed=0x7f0200ba;
        @DrawableRes
        public static final int dashed_line_bitmap=0x7f0200bb;
        @DrawableRes
        public static final int design_fab_background=0x7f0200bc;
        @DrawableRes
        public static final int design_snackbar_background=0x7f0200bd;
        @DrawableRes
        public static final int facebook_logo=0x7f0200be;
        @DrawableRes
        public static final int google_logo=0x7f0200bf;
        @DrawableRes
        public static final int gradient_blue=0x7f0200c0;
        @DrawableRes
        public static final int gradient_bluedark_overlay=0x7f0200c1;
        @DrawableRes
        public static final int gradient_dark_overlay=0x7f0200c2;
        @DrawableRes
        public static final int gradient_white_overlay=0x7f0200c3;
        /**
         * The ic_ drawables run 0x0c4 to 0x124 consecutively in declaration order, 97 fields for
         * 97 entries.
         */
        @DrawableRes
        public static final int ic_add=0x7f0200c4;
        @DrawableRes
        public static final int ic_approved=0x7f0200c5;
        @DrawableRes
        public static final int ic_arrow_forward=0x7f0200c6;
        @DrawableRes
        public static final int ic_back=0x7f0200c7;
        @DrawableRes
        public static final int ic_bank_linked=0x7f0200c8;
        @DrawableRes
        public static final int ic_bank_unlinked=0x7f0200c9;
        @DrawableRes
        public static final int ic_camera=0x7f0200ca;
        @DrawableRes
        public static final int ic_cancel=0x7f0200cb;
        @DrawableRes
        public static final int ic_cancel_car_bad_conditions=0x7f0200cc;
        @DrawableRes
        public static final int ic_cancel_circle=0x7f0200cd;
        @DrawableRes
        public static final int ic_cancel_counterpart_bad_behavior=0x7f0200ce;
        @DrawableRes
        public static final int ic_cancel_counterpart_no_show=0x7f0200cf;
        @DrawableRes
        public static final int ic_cancel_counterpart_ongoing_problem=0x7f0200d0;
        @DrawableRes
        public static final int ic_cancel_counterpart_request_cancel=0x7f0200d1;
        @DrawableRes
        public static final int ic_cancel_no_show=0x7f0200d2;
        @DrawableRes
        public static final int ic_cancel_ongoing_problem=0x7f0200d3;
        @DrawableRes
        public static final int ic_cancel_price_no_right=0x7f0200d4;
        @DrawableRes
        public static final int ic_cancel_wrong_counterpart_info=0x7f0200d5;
        @DrawableRes
        public static final int ic_car=0x7f0200d6;
        @DrawableRes
        public static final int ic_card=0x7f0200d7;
        @DrawableRes
        public static final int ic_cash=0x7f0200d8;
        @DrawableRes
        public static final int ic_choose_list=0x7f0200d9;
        @DrawableRes
        public static final int ic_corporate=0x7f0200da;
        @DrawableRes
        public static final int ic_crown=0x7f0200db;
        @DrawableRes
        public static final int ic_directory=0x7f0200dc;
        @DrawableRes
        public static final int ic_done=0x7f0200dd;
        @DrawableRes
        public static final int ic_done_blue=0x7f0200de;
        @DrawableRes
        public static final int ic_drop_down=0x7f0200df;
        @DrawableRes
        public static final int ic_drop_up=0x7f0200e0;
        @DrawableRes
        public static final int ic_dropoff_circle=0x7f0200e1;
        @DrawableRes
        public static final int ic_edit_mode=0x7f0200e2;
        @DrawableRes
        public static final int ic_email=0x7f0200e3;
        @DrawableRes
        public static final int ic_exclamation=0x7f0200e4;
        @DrawableRes
        public static final int ic_facebook=0x7f0200e5;
        @DrawableRes
        public static final int ic_feature=0x7f0200e6;
        @DrawableRes
        public static final int ic_get_service=0x7f0200e7;
        @DrawableRes
        public static final int ic_google=0x7f0200e8;
        @DrawableRes
        public static final int ic_google_maps=0x7f0200e9;
        @DrawableRes
        public static final int ic_help=0x7f0200ea;
        @DrawableRes
        public static final int ic_history=0x7f0200eb;
        @DrawableRes
        public static final int ic_info_blue=0x7f0200ec;
        @DrawableRes
        public static final int ic_info_promo=0x7f0200ed;
        @DrawableRes
        public static final int ic_info_red=0x7f0200ee;
        @DrawableRes
        public static final int ic_list=0x7f0200ef;
        @DrawableRes
        public static final int ic_list_add=0x7f0200f0;
        @DrawableRes
        public static final int ic_logout=0x7f0200f1;
        @DrawableRes
        public static final int ic_marker=0x7f0200f2;
        @DrawableRes
        public static final int ic_menu=0x7f0200f3;
        @DrawableRes
        public static final int ic_menu_info=0x7f0200f4;
        @DrawableRes
        public static final int ic_menu_promo=0x7f0200f5;
        @DrawableRes
        public static final int ic_message=0x7f0200f6;
        @DrawableRes
        public static final int ic_my_cards=0x7f0200f7;
        @DrawableRes
        public static final int ic_my_location=0x7f0200f8;
        @DrawableRes
        public static final int ic_navigate_down=0x7f0200f9;
        @DrawableRes
        public static final int ic_navigate_left=0x7f0200fa;
        @DrawableRes
        public static final int ic_navigate_right=0x7f0200fb;
        @DrawableRes
        public static final int ic_navigation=0x7f0200fc;
        @DrawableRes
        public static final int ic_notification=0x7f0200fd;
        @DrawableRes
        public static final int ic_os_notification_fallback_white_24dp=0x7f0200fe;
        @DrawableRes
        public static final int ic_payment=0x7f0200ff;
        @DrawableRes
        public static final int ic_pending=0x7f020100;
        @DrawableRes
        public static final int ic_phone=0x7f020101;
        @DrawableRes
        public static final int ic_photo_album=0x7f020102;
        @DrawableRes
        public static final int ic_pickup_circle=0x7f020103;
        @DrawableRes
        public static final int ic_profile=0x7f020104;
        @DrawableRes
        public static final int ic_promo=0x7f020105;
        @DrawableRes
        public static final int ic_promo_mini=0x7f020106;
        @DrawableRes
        public static final int ic_redeem_list=0x7f020107;
        @DrawableRes
        public static final int ic_redeem_warning=0x7f020108;
        @DrawableRes
        public static final int ic_refresh=0x7f020109;
        @DrawableRes
        public static final int ic_rejected=0x7f02010a;
        @DrawableRes
        public static final int ic_rejeted=0x7f02010b;
        @DrawableRes
        public static final int ic_reload=0x7f02010c;
        @DrawableRes
        public static final int ic_rewards=0x7f02010d;
        @DrawableRes
        public static final int ic_royal=0x7f02010e;
        @DrawableRes
        public static final int ic_search=0x7f02010f;
        @DrawableRes
        public static final int ic_share=0x7f020110;
        @DrawableRes
        public static final int ic_shortcut=0x7f020111;
        @DrawableRes
        public static final int ic_shortcut_ongoing=0x7f020112;
        @DrawableRes
        public static final int ic_small_trophy=0x7f020113;
        @DrawableRes
        public static final int ic_sos=0x7f020114;
        @DrawableRes
        public static final int ic_star=0x7f020115;
        @DrawableRes
        public static final int ic_support=0x7f020116;
        @DrawableRes
        public static final int ic_swap_vertical=0x7f020117;
        @DrawableRes
        public static final int ic_taxi_car=0x7f020118;
        @DrawableRes
        public static final int ic_time_reminder=0x7f020119;
        @DrawableRes
        public static final int ic_timer=0x7f02011a;
        @DrawableRes
        public static final int ic_tooltip_bottom=0x7f02011b;
        @DrawableRes
        public static final int ic_tooltip_top=0x7f02011c;
        @DrawableRes
        public static final int ic_trusted=0x7f02011d;
        @DrawableRes
        public static final int ic_trusted_small=0x7f02011e;
        @DrawableRes
        public static final int ic_tutorial=0x7f02011f;
        @DrawableRes
        public static final int ic_upgrade=0x7f020120;
        @DrawableRes
        public static final int ic_visibility_off=0x7f020121;
        @DrawableRes
        public static final int ic_visibility_on=0x7f020122;
        @DrawableRes
        public static final int ic_wallet=0x7f020123;
        @DrawableRes
        public static final int ic_waze=0x7f020124;
        /**
         * The ico_tc_ names take 0x125 to 0x147 and the img_tc_ names 0x149 to 0x159. Most
         * suffixes appear in both sets, but img_tc_default and img_tc_shopping have no ico_tc_
         * counterpart here, and each name holds its own ID.
         */
        @DrawableRes
        public static final int ico_tc_amex=0x7f020125;
        @DrawableRes
        public static final int ico_tc_argencard=0x7f020126;
        @DrawableRes
        public static final int ico_tc_banamex=0x7f020127;
        @DrawableRes
        public static final int ico_tc_bancomer=0x7f020128;
        @DrawableRes
        public static final int ico_tc_banelco=0x7f020129;
        @DrawableRes
        public static final int ico_tc_bank_transfer=0x7f02012a;
        @DrawableRes
        public static final int ico_tc_bapropagos=0x7f02012b;
        @DrawableRes
        public static final int ico_tc_bolbradesco=0x7f02012c;
        @DrawableRes
        public static final int ico_tc_cabal=0x7f02012d;
        @DrawableRes
        public static final int ico_tc_cencosud=0x7f02012e;
        @DrawableRes
        public static final int ico_tc_debmaster=0x7f02012f;
        @DrawableRes
        public static final int ico_tc_debvisa=0x7f020130;
        @DrawableRes
        public static final int ico_tc_diners=0x7f020131;
        @DrawableRes
        public static final int ico_tc_dinners=0x7f020132;
        @DrawableRes
        public static final int ico_tc_elo=0x7f020133;
        @DrawableRes
        public static final int ico_tc_hipercard=0x7f020134;
        @DrawableRes
        public static final int ico_tc_magna=0x7f020135;
        @DrawableRes
        public static final int ico_tc_master=0x7f020136;
        @DrawableRes
        public static final int ico_tc_melicard=0x7f020137;
        @DrawableRes
        public static final int ico_tc_mercadopagocard=0x7f020138;
        @DrawableRes
        public static final int ico_tc_mercantil=0x7f020139;
        @DrawableRes
        public static final int ico_tc_naranja=0x7f02013a;
        @DrawableRes
        public static final int ico_tc_nativa=0x7f02013b;
        @DrawableRes
        public static final int ico_tc_oxxo=0x7f02013c;
        @DrawableRes
        public static final int ico_tc_pagofacil=0x7f02013d;
        @DrawableRes
        public static final int ico_tc_presto=0x7f02013e;
        @DrawableRes
        public static final int ico_tc_provincial=0x7f02013f;
        @DrawableRes
        public static final int ico_tc_rapipago=0x7f020140;
        @DrawableRes
        public static final int ico_tc_redlink=0x7f020141;
        @DrawableRes
        public static final int ico_tc_serfin=0x7f020142;
        @DrawableRes
        public static final int ico_tc_servipag=0x7f020143;
        @DrawableRes
        public static final int ico_tc_sivale=0x7f020144;
        @DrawableRes
        public static final int ico_tc_tarshop=0x7f020145;
        @DrawableRes
        public static final int ico_tc_venezuela=0x7f020146;
        @DrawableRes
        public static final int ico_tc_visa=0x7f020147;
        @DrawableRes
        public static final int img_referral=0x7f020148;
        @DrawableRes
        public static final int img_tc_amex=0x7f020149;
        @DrawableRes
        public static final int img_tc_argencard=0x7f02014a;
        @DrawableRes
        public static final int img_tc_cabal=0x7f02014b;
        @DrawableRes
        public static final int img_tc_cencosud=0x7f02014c;
        @DrawableRes
        public static final int img_tc_debmaster=0x7f02014d;
        @DrawableRes
        public static final int img_tc_debvisa=0x7f02014e;
        @DrawableRes
        public static final int img_tc_default=0x7f02014f;
        @DrawableRes
        public static final int img_tc_diners=0x7f020150;
        @DrawableRes
        public static final int img_tc_elo=0x7f020151;
        @DrawableRes
        public static final int img_tc_hipercard=0x7f020152;
        @DrawableRes
        public static final int img_tc_master=0x7f020153;
        @DrawableRes
        public static final int img_tc_melicard=0x7f020154;
        @DrawableRes
        public static final int img_tc_naranja=0x7f020155;
        @DrawableRes
        public static final int img_tc_shopping=0x7f020156;
        @DrawableRes
        public static final int img_tc_sivale=0x7f020157;
        @DrawableRes
        public static final int img_tc_tarshop=0x7f020158;
        @DrawableRes
        public static final int img_tc_visa=0x7f020159;
        @DrawableRes
        public static final int img_trusted_network=0x7f02015a;
        @DrawableRes
        public static final int line_dotted=0x7f02015b;
        @DrawableRes
        public static final int line_horizontal_scanner=0x7f02015c;
        @DrawableRes
        public static final int line_vertical_scanner=0x7f02015d;
        @DrawableRes
        public static final int logo_launcher=0x7f02015e;
        @DrawableRes
        public static final int marker_controller=0x7f02015f;
        @DrawableRes
        public static final int marker_driver=0x7f020160;
        @DrawableRes
        public static final int marker_driver_available=0x7f020161;
        @DrawableRes
        public static final int marker_dropoff=0x7f020162;
        @DrawableRes
        public static final int marker_passenger=0x7f020163;
        @DrawableRes
        public static final int marker_pickup=0x7f020164;
        @DrawableRes
        public static final int mercadopago_logo=0x7f020165;
        @DrawableRes
        public static final int messenger_bubble_large_blue=0x7f020166;
        @DrawableRes
        public static final int messenger_bubble_large_white=0x7f020167;
        @DrawableRes
        public static final int messenger_bubble_small_blue=0x7f020168;
        @DrawableRes
        public static final int messenger_bubble_small_white=0x7f020169;
        @DrawableRes
        public static final int messenger_button_blue_bg_round=0x7f02016a;
        @DrawableRes
        public static final int messenger_button_blue_bg_selector=0x7f02016b;
        @DrawableRes
        public static final int messenger_button_send_round_shadow=0x7f02016c;
        @DrawableRes
        public static final int messenger_button_white_bg_round=0x7f02016d;
        @DrawableRes
        public static final int messenger_button_white_bg_selector=0x7f02016e;
        @DrawableRes
        public static final int no_gps=0x7f02016f;
        /**
         * notification_template_icon_bg is 0x18f, the highest drawable entry declared, although it
         * sits between no_gps at 0x16f and rectangle_bluedark at 0x170.
         */
        @DrawableRes
        public static final int notification_template_icon_bg=0x7f02018f;
        @DrawableRes
        public static final int rectangle_bluedark=0x7f020170;
        @DrawableRes
        public static final int rectangle_gray=0x7f020171;
        @DrawableRes
        public static final int rectangle_pink=0x7f020172;
        @DrawableRes
        public static final int rectangle_pink_dark=0x7f020173;
    }


    /**
     * Attribute IDs use type byte 0x01, so 2130771968 is 0x7f010000 and actionBarDivider at
     * 2130772082 is entry 114. An attribute's ID here is not its position in a styleable set.
     * ambientEnabled is 2130772259 here but 16 as MapAttrs_ambientEnabled, and closeIcon is
     * 2130772290 here but 8 as SearchView_closeIcon.
     */
    public static final class attr {
        @AttrRes
        public static final int actionBarDivider = 2130772082;
        @AttrRes
        public static final int actionBarItemBackground = 2130772083;
        @AttrRes
        public static final int actionBarPopupTheme = 2130772076;
        @AttrRes
        public static final int actionBarSize = 2130772081;
        @AttrRes
        public static final int actionBarSplitStyle = 2130772078;
        @AttrRes
        public static final int actionBarStyle = 2130772077;
        @AttrRes
        public static final int actionBarTabBarStyle = 2130772072;
        @AttrRes
        public static final int actionBarTabStyle = 2130772071;
        @AttrRes
        public static final int actionBarTabTextStyle = 2130772073;
        @AttrRes
        public static final int actionBarTheme = 2130772079;
        @AttrRes
        public static final int actionBarWidgetTheme = 2130772080;
        @AttrRes
        public static final int actionButtonStyle = 2130772109;
        @AttrRes
        public static final int actionDropDownStyle = 2130772105;
        @AttrRes
        public static final int actionLayout = 2130772267;
        @AttrRes
        public static final int actionMenuTextAppearance = 2130772084;
        @AttrRes
        public static final int actionMenuTextColor = 2130772085;
        @AttrRes
        public static final int actionModeBackground = 2130772088;
        @AttrRes
        public static final int actionModeCloseButtonStyle = 2130772087;
        @AttrRes
        public static final int actionModeCloseDrawable = 2130772090;
        @AttrRes
        public static final int actionModeCopyDrawable = 2130772092;
        @AttrRes
        public static final int actionModeCutDrawable = 2130772091;
        @AttrRes
        public static final int actionModeFindDrawable = 2130772096;
        @AttrRes
        public static final int actionModePasteDrawable = 2130772093;
        @AttrRes
        public static final int actionModePopupWindowStyle = 2130772098;
        @AttrRes
        public static final int actionModeSelectAllDrawable = 2130772094;
        @AttrRes
        public static final int actionModeShareDrawable = 2130772095;
        @AttrRes
        public static final int actionModeSplitBackground = 2130772089;
        @AttrRes
        public static final int actionModeStyle = 2130772086;
        @AttrRes
        public static final int actionModeWebSearchDrawable = 2130772097;
        @AttrRes
        public static final int actionOverflowButtonStyle = 2130772074;
        @AttrRes
        public static final int actionOverflowMenuStyle = 2130772075;
        @AttrRes
        public static final int actionProviderClass = 2130772269;
        @AttrRes
        public static final int actionViewClass = 2130772268;
        @AttrRes
        public static final int activityChooserViewStyle = 2130772117;
        @AttrRes
        public static final int alertDialogButtonGroupStyle = 2130772153;
        @AttrRes
        public static final int alertDialogCenterButtons = 2130772154;
        @AttrRes
        public static final int alertDialogStyle = 2130772152;
        @AttrRes
        public static final int alertDialogTheme = 2130772155;
        @AttrRes
        public static final int allowStacking = 2130772179;
        @AttrRes
        public static final int alpha = 2130772208;
        @AttrRes
        public static final int ambientEnabled = 2130772259;
        @AttrRes
        public static final int arrowHeadLength = 2130772224;
        @AttrRes
        public static final int arrowShaftLength = 2130772225;
        @AttrRes
        public static final int autoCompleteTextViewStyle = 2130772160;
        /**
         * background is entry 57 and backgroundTint entry 391. Attribute entries are scattered
         * through the class, so their declaration order gives no hint of their numbers.
         */
        @AttrRes
        public static final int background = 2130772025;
        @AttrRes
        public static final int backgroundSplit = 2130772027;
        @AttrRes
        public static final int backgroundStacked = 2130772026;
        @AttrRes
        public static final int backgroundTint = 2130772359;
        @AttrRes
        public static final int backgroundTintMode = 2130772360;
        @AttrRes
        public static final int barLength = 2130772226;
        @AttrRes
        public static final int behavior_hideable = 2130772175;
        @AttrRes
        public static final int behavior_overlapTop = 2130772285;
        @AttrRes
        public static final int behavior_peekHeight = 2130772174;
        @AttrRes
        public static final int behavior_skipCollapsed = 2130772176;
        @AttrRes
        public static final int borderWidth = 2130772231;
        @AttrRes
        public static final int borderlessButtonStyle = 2130772114;
        @AttrRes
        public static final int bottomSheetDialogTheme = 2130772217;
        @AttrRes
        public static final int bottomSheetStyle = 2130772218;
        @AttrRes
        public static final int buttonBarButtonStyle = 2130772111;
        @AttrRes
        public static final int buttonBarNegativeButtonStyle = 2130772158;
        @AttrRes
        public static final int buttonBarNeutralButtonStyle = 2130772159;
        @AttrRes
        public static final int buttonBarPositiveButtonStyle = 2130772157;
        @AttrRes
        public static final int buttonBarStyle = 2130772110;
        @AttrRes
        public static final int buttonGravity = 2130772348;
        @AttrRes
        public static final int buttonPanelSideLayout = 2130772046;
        @AttrRes
        public static final int buttonSize = 2130772299;
        @AttrRes
        public static final int buttonStyle = 2130772161;
        @AttrRes
        public static final int buttonStyleSmall = 2130772162;
        @AttrRes
        public static final int buttonTint = 2130772209;
        @AttrRes
        public static final int buttonTintMode = 2130772210;
        @AttrRes
        public static final int cameraBearing = 2130772244;
        @AttrRes
        public static final int cameraMaxZoomPreference = 2130772261;
        @AttrRes
        public static final int cameraMinZoomPreference = 2130772260;
        @AttrRes
        public static final int cameraTargetLat = 2130772245;
        @AttrRes
        public static final int cameraTargetLng = 2130772246;
        @AttrRes
        public static final int cameraTilt = 2130772247;
        @AttrRes
        public static final int cameraZoom = 2130772248;
        @AttrRes
        public static final int cardBackgroundColor = 2130772180;
        @AttrRes
        public static final int cardCornerRadius = 2130772181;
        @AttrRes
        public static final int cardElevation = 2130772182;
        @AttrRes
        public static final int cardMaxElevation = 2130772183;
        @AttrRes
        public static final int cardPreventCornerOverlap = 2130772185;
        @AttrRes
        public static final int cardUseCompatPadding = 2130772184;
        @AttrRes
        public static final int checkboxStyle = 2130772163;
        @AttrRes
        public static final int checkedTextViewStyle = 2130772164;
        @AttrRes
        public static final int circleCrop = 2130772240;
        @AttrRes
        public static final int closeIcon = 2130772290;

        /**
         * The window attributes hold windowNoTitle at entry 94 and the rest at 96 to 102:
         * windowActionModeOverlay 96, the four windowFixed sizes 97 to 100 and the two
         * windowMinWidth entries 101 and 102.
         */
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
        /**
         * zOrderOnTop is 2130772257, entry 289, while MapAttrs_zOrderOnTop is position 14. The two
         * numbers answer different lookups and cannot be swapped.
         */
        @AttrRes
        public static final int zOrderOnTop = 2130772257;
    }

    /**
     * Boolean IDs use type byte 0x0b: 2131427328 is 0x7f0b0000, and the five abc_ names take
     * entries 0 to 4 in declaration order. Each field is the ID of a boolean resource; the true or
     * false value comes from Resources.getBoolean.
     */
    public static final class bool {
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 2131427328;
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 2131427329;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 2131427330;
        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 2131427331;
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131427332;
    }

    /**
     * Color IDs use type byte 0x0e with base 2131623936, so Black is 0x7f0e0000, entry 0. The
     * field is an ID, not an ARGB value. Passing it where a color int is expected uses the ID's
     * own bits as the color, so resolve it with a Resources or ContextCompat lookup first.
     */
    public static final class color {
        @ColorRes
        public static final int Black = 2131623936;
        @ColorRes
        public static final int Black_Overlay = 2131623937;
        @ColorRes
        public static final int Black_Translucent = 2131623938;
        @ColorRes
        public static final int Black_Translucent_Light = 2131623939;
        /**
         * Blue is entry 4, and Blue_Dark through Blue_Translucent take 5 to 8 even though they are
         * declared after the BlueDark, BlueGlow and BlueGrey names at 9 to 18.
         */
        @ColorRes
        public static final int Blue = 2131623940;
        @ColorRes
        public static final int BlueDark = 2131623945;
        @ColorRes
        public static final int BlueDark_Dark = 2131623946;
        @ColorRes
        public static final int BlueDark_Light = 2131623947;
        @ColorRes
        public static final int BlueDark_Overlay = 2131623948;
        @ColorRes
        public static final int BlueGlow = 2131623949;
        @ColorRes
        public static final int BlueGlow_Transparent = 2131623950;
        @ColorRes
        public static final int BlueGrey = 2131623951;
        @ColorRes
        public static final int BlueGrey_Dark = 2131623952;
        @ColorRes
        public static final int BlueGrey_Light = 2131623953;
        @ColorRes
        public static final int BlueGrey_Translucent = 2131623954;
        @ColorRes
        public static final int Blue_Dark = 2131623941;
        @ColorRes
        public static final int Blue_Light = 2131623942;
        @ColorRes
        public static final int Blue_Light_Translucent = 2131623943;
        @ColorRes
        public static final int Blue_Translucent = 2131623944;
        @ColorRes
        public static final int Brand_Accent = 2131623955;
        @ColorRes
        public static final int Brand_Dialog_Accent = 2131623956;
        @ColorRes
        public static final int Brand_Launcher = 2131623957;
        @ColorRes
        public static final int Brand_Primary = 2131623958;
        @ColorRes
        public static final int Brand_PrimaryDark = 2131623959;
        @ColorRes
        public static final int Brand_PrimaryLight = 2131623960;
        @ColorRes
        public static final int Brand_Selector = 2131623961;
        @ColorRes
        public static final int Button_Primary = 2131623962;
        @ColorRes
        public static final int Button_Secondary = 2131623963;
        @ColorRes
        public static final int Controller = 2131623964;
        @ColorRes
        public static final int DarkGrey = 2131623965;
        @ColorRes
        public static final int DeepOrange = 2131623966;
        @ColorRes
        public static final int DeepOrange_Dark = 2131623967;
        @ColorRes
        public static final int DeepOrange_Light = 2131623968;
        @ColorRes
        public static final int Dropoff = 2131623969;
        @ColorRes
        public static final int Facebook = 2131623970;
        @ColorRes
        public static final int Google = 2131623971;
        @ColorRes
        public static final int Green = 2131623972;
        @ColorRes
        public static final int Green_Dark = 2131623973;
        @ColorRes
        public static final int Green_Light = 2131623974;
        @ColorRes
        public static final int Grey = 2131623975;
        @ColorRes
        public static final int Grey_Dark = 2131623976;
        @ColorRes
        public static final int Grey_Light = 2131623977;
        @ColorRes
        public static final int Grey_Translucent = 2131623978;
        @ColorRes
        public static final int LightBlue = 2131623979;
        @ColorRes
        public static final int LightBlue_Dark = 2131623980;
        @ColorRes
        public static final int LightBlue_Light = 2131623981;
        @ColorRes
        public static final int Pickup = 2131623982;
        @ColorRes
        public static final int Pink = 2131623983;
        @ColorRes
        public static final int Pink_Dark = 2131623984;
        @ColorRes
        public static final int Pink_Light = 2131623985;
        @ColorRes
        public static final int Pink_Overlay = 2131623986;
        @ColorRes
        public static final int Purple = 2131623987;
        @ColorRes
        public static final int Purple_Dark = 2131623988;
        @ColorRes
        public static final int Purple_Light = 2131623989;
        @ColorRes
        public static final int Rating_Star_Selected = 2131623990;
        @ColorRes
        public static final int Rating_Star_Unselected = 2131623991;
        @ColorRes
        public static final int Red = 2131623992;
        @ColorRes
        public static final int Red_Translucent = 2131623993;
        @ColorRes
        public static final int Snackbar_Action = 2131623994;
        @ColorRes
        public static final int Snackbar_Background = 2131623995;
        @ColorRes
        public static final int Teal = 2131623996;
        @ColorRes
        public static final int Teal_Dark = 2131623997;
        @ColorRes
        public static final int Teal_Light = 2131623998;
        @ColorRes
        public static final int ToolTip = 2131623999;
        @ColorRes
        public static final int Transparent = 2131624000;
        @ColorRes
        public static final int White = 2131624001;
        @ColorRes
        public static final int White_Dark_Traslucent = 2131624002;
        @ColorRes
        public static final int White_Light = 2131624003;
        @ColorRes
        public static final int White_Translucent = 2131624004;
        /**
         * Yellow at entry 69 ends the capitalised colors. The seventy names from Black hold
         * entries 0 to 69.
         */
        @ColorRes
        public static final int Yellow = 2131624005;
        /**
         * The numbering splits from here. Names such as
         * abc_background_cache_hint_selector_material_dark take a second run, from entry 177
         * (2131624113) to 202. abc_input_method_navigation_guard and the others continue the first
         * run from 70 (2131624006) up to 176.
         */
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 2131624113;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 2131624114;
        @ColorRes
        public static final int abc_btn_colored_borderless_text_material = 2131624115;
        @ColorRes
        public static final int abc_color_highlight_material = 2131624116;
        @ColorRes
        public static final int abc_input_method_navigation_guard = 2131624006;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 2131624117;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_light = 2131624118;
        @ColorRes
        public static final int abc_primary_text_material_dark = 2131624119;
        @ColorRes
        public static final int abc_primary_text_material_light = 2131624120;
        /**
         * abc_search_url_text is entry 185, in the second run, while abc_search_url_text_normal,
         * _pressed and _selected are 71 to 73 in the first.
         */
        @ColorRes
        public static final int abc_search_url_text = 2131624121;
        @ColorRes
        public static final int abc_search_url_text_normal = 2131624007;
        @ColorRes
        public static final int abc_search_url_text_pressed = 2131624008;
        @ColorRes
        public static final int abc_search_url_text_selected = 2131624009;
        @ColorRes
        public static final int abc_secondary_text_material_dark = 2131624122;
        @ColorRes
        public static final int abc_secondary_text_material_light = 2131624123;
        @ColorRes
        public static final int abc_tint_btn_checkable = 2131624124;
        @ColorRes
        public static final int abc_tint_default = 2131624125;
        @ColorRes
        public static final int abc_tint_edittext = 2131624126;
        @ColorRes
        public static final int abc_tint_seek_thumb = 2131624127;
        @ColorRes
        public static final int abc_tint_spinner = 2131624128;
        @ColorRes
        public static final int abc_tint_switch_thumb = 2131624129;
        @ColorRes
        public static final int abc_tint_switch_track = 2131624130;
        @ColorRes
        public static final int accent_material_dark = 2131624010;
        @ColorRes
        public static final int accent_material_light = 2131624011;
        @ColorRes
        public static final int background_floating_material_dark = 2131624012;
        @ColorRes
        public static final int background_floating_material_light = 2131624013;
        @ColorRes
        public static final int background_material_dark = 2131624014;
        @ColorRes
        public static final int background_material_light = 2131624015;
        @ColorRes
        public static final int bright_foreground_disabled_material_dark = 2131624016;
        @ColorRes
        public static final int bright_foreground_disabled_material_light = 2131624017;
        @ColorRes
        public static final int bright_foreground_inverse_material_dark = 2131624018;
        @ColorRes
        public static final int bright_foreground_inverse_material_light = 2131624019;
        @ColorRes
        public static final int bright_foreground_material_dark = 2131624020;
        @ColorRes
        public static final int bright_foreground_material_light = 2131624021;
        @ColorRes
        public static final int button_material_dark = 2131624022;
        @ColorRes
        public static final int button_material_light = 2131624023;
        @ColorRes
        public static final int cardview_dark_background = 2131624024;
        @ColorRes
        public static final int cardview_light_background = 2131624025;
        @ColorRes
        public static final int cardview_shadow_end_color = 2131624026;
        @ColorRes
        public static final int cardview_shadow_start_color = 2131624027;
        @ColorRes
        public static final int colorAccent = 2131624028;
        @ColorRes
        public static final int colorPrimary = 2131624029;
        @ColorRes
        public static final int colorPrimaryDark = 2131624030;
        @ColorRes
        public static final int com_facebook_blue = 2131624031;
        @ColorRes
        public static final int com_facebook_button_background_color = 2131624032;
        @ColorRes
        public static final int com_facebook_button_background_color_disabled = 2131624033;
        @ColorRes
        public static final int com_facebook_button_background_color_focused = 2131624034;
        @ColorRes
        public static final int com_facebook_button_background_color_focused_disabled = 2131624035;
        @ColorRes
        public static final int com_facebook_button_background_color_pressed = 2131624036;
        @ColorRes
        public static final int com_facebook_button_background_color_selected = 2131624037;
        @ColorRes
        public static final int com_facebook_button_border_color_focused = 2131624038;
        @ColorRes
        public static final int com_facebook_button_login_background_color = 2131624039;
        @ColorRes
        public static final int com_facebook_button_login_silver_background_color = 2131624040;
        @ColorRes
        public static final int com_facebook_button_login_silver_background_color_pressed = 2131624041;
        @ColorRes
        public static final int com_facebook_button_send_background_color = 2131624042;
        @ColorRes
        public static final int com_facebook_button_send_background_color_pressed = 2131624043;
        /**
         * com_facebook_button_text_color at 195 and com_facebook_send_button_text_color at 196 are
         * in the second run, apart from the other com_facebook_ colors at 95 to 113.
         */
        @ColorRes
        public static final int com_facebook_button_text_color = 2131624131;
        @ColorRes
        public static final int com_facebook_device_auth_text = 2131624044;
        @ColorRes
        public static final int com_facebook_likeboxcountview_border_color = 2131624045;
        @ColorRes
        public static final int com_facebook_likeboxcountview_text_color = 2131624046;
        @ColorRes
        public static final int com_facebook_likeview_text_color = 2131624047;
        @ColorRes
        public static final int com_facebook_messenger_blue = 2131624048;
        @ColorRes
        public static final int com_facebook_send_button_text_color = 2131624132;
        @ColorRes
        public static final int com_facebook_share_button_text_color = 2131624049;
        @ColorRes
        public static final int com_smart_login_code = 2131624050;
        @ColorRes
        public static final int common_google_signin_btn_text_dark = 2131624133;
        @ColorRes
        public static final int common_google_signin_btn_text_dark_default = 2131624051;
        @ColorRes
        public static final int common_google_signin_btn_text_dark_disabled = 2131624052;
        @ColorRes
        public static final int common_google_signin_btn_text_dark_focused = 2131624053;
        @ColorRes
        public static final int common_google_signin_btn_text_dark_pressed = 2131624054;
        @ColorRes
        public static final int common_google_signin_btn_text_light = 2131624134;
        @ColorRes
        public static final int common_google_signin_btn_text_light_default = 2131624055;
        @ColorRes
        public static final int common_google_signin_btn_text_light_disabled = 2131624056;
        @ColorRes
        public static final int common_google_signin_btn_text_light_focused = 2131624057;
        @ColorRes
        public static final int common_google_signin_btn_text_light_pressed = 2131624058;
        @ColorRes
        public static final int design_fab_shadow_end_color = 2131624059;
        @ColorRes
        public static final int design_fab_shadow_mid_color = 2131624060;
        @ColorRes
        public static final int design_fab_shadow_start_color = 2131624061;
        @ColorRes
        public static final int design_fab_stroke_end_inner_color = 2131624062;
        @ColorRes
        public static final int design_fab_stroke_end_outer_color = 2131624063;
        @ColorRes
        public static final int design_fab_stroke_top_inner_color = 2131624064;
        @ColorRes
        public static final int design_fab_stroke_top_outer_color = 2131624065;
        @ColorRes
        public static final int design_snackbar_background_color = 2131624066;
        @ColorRes
        public static final int design_textinput_error_color_dark = 2131624067;
        @ColorRes
        public static final int design_textinput_error_color_light = 2131624068;
        @ColorRes
        public static final int dim_foreground_disabled_material_dark = 2131624069;
        @ColorRes
        public static final int dim_foreground_disabled_material_light = 2131624070;
        @ColorRes
        public static final int dim_foreground_material_dark = 2131624071;
        @ColorRes
        public static final int dim_foreground_material_light = 2131624072;
        @ColorRes
        public static final int foreground_material_dark = 2131624073;
        @ColorRes
        public static final int foreground_material_light = 2131624074;
        @ColorRes
        public static final int highlighted_text_material_dark = 2131624075;
        @ColorRes
        public static final int highlighted_text_material_light = 2131624076;
        @ColorRes
        public static final int hint_foreground_material_dark = 2131624077;
        @ColorRes
        public static final int hint_foreground_material_light = 2131624078;
        @ColorRes
        public static final int material_blue_grey_800 = 2131624079;
        @ColorRes
        public static final int material_blue_grey_900 = 2131624080;
        @ColorRes
        public static final int material_blue_grey_950 = 2131624081;
        @ColorRes
        public static final int material_deep_teal_200 = 2131624082;
        @ColorRes
        public static final int material_deep_teal_500 = 2131624083;
        @ColorRes
        public static final int material_grey_100 = 2131624084;
        @ColorRes
        public static final int material_grey_300 = 2131624085;
        @ColorRes
        public static final int material_grey_50 = 2131624086;
        @ColorRes
        public static final int material_grey_600 = 2131624087;
        @ColorRes
        public static final int material_grey_800 = 2131624088;
        @ColorRes
        public static final int material_grey_850 = 2131624089;
        @ColorRes
        public static final int material_grey_900 = 2131624090;
        @ColorRes
        public static final int mpsdk_base_text = 2131624091;
        @ColorRes
        public static final int mpsdk_separator = 2131624092;
        @ColorRes
        public static final int mpsdk_white = 2131624093;
        @ColorRes
        public static final int mpsdk_white_background = 2131624094;
        @ColorRes
        public static final int primary_dark_material_dark = 2131624095;
        @ColorRes
        public static final int primary_dark_material_light = 2131624096;
        @ColorRes
        public static final int primary_material_dark = 2131624097;
        @ColorRes
        public static final int primary_material_light = 2131624098;
        @ColorRes
        public static final int primary_text_default_material_dark = 2131624099;
        @ColorRes
        public static final int primary_text_default_material_light = 2131624100;
        @ColorRes
        public static final int primary_text_disabled_material_dark = 2131624101;
        @ColorRes
        public static final int primary_text_disabled_material_light = 2131624102;
        @ColorRes
        public static final int ripple_material_dark = 2131624103;
        @ColorRes
        public static final int ripple_material_light = 2131624104;
        @ColorRes
        public static final int secondary_text_default_material_dark = 2131624105;
        @ColorRes
        public static final int secondary_text_default_material_light = 2131624106;
        @ColorRes
        public static final int secondary_text_disabled_material_dark = 2131624107;
        @ColorRes
        public static final int secondary_text_disabled_material_light = 2131624108;
        @ColorRes
        public static final int switch_thumb_disabled_material_dark = 2131624109;
        @ColorRes
        public static final int switch_thumb_disabled_material_light = 2131624110;
        @ColorRes
        public static final int switch_thumb_material_dark = 2131624135;
        @ColorRes
        public static final int switch_thumb_material_light = 2131624136;
        @ColorRes
        public static final int switch_thumb_normal_material_dark = 2131624111;
        @ColorRes
        public static final int switch_thumb_normal_material_light = 2131624112;
        /**
         * text_choose_selector and its _dark form, at 201 and 202, end the second run and are the
         * highest color IDs declared.
         */
        @ColorRes
        public static final int text_choose_selector = 2131624137;
        @ColorRes
        public static final int text_choose_selector_dark = 2131624138;
    }

    /**
     * Animation IDs use type byte 0x05 with base 2131034112, and the 25 names take entries 0 to 24
     * in declaration order.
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

    /**
     * Array IDs use type byte 0x0d with base 2131558400, and the ten names take entries 0 to 9 in
     * declaration order. Each field is the ID of an array resource, read through a Resources
     * lookup such as obtainTypedArray. It carries nothing about the array's length or contents.
     */
    public static final class array {
        /**
         * The cancellation_icons_ and cancellation_messages_ names share three suffixes,
         * driver_arrived, driver_ongoing and pickup_confirmed, at entries 0 to 2 and 3 to 5. A
         * matching suffix does not give a shared ID, so each array has to be looked up through its
         * own field.
         */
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
}
