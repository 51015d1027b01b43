package com.teldania.nekso;

import android.support.annotation.StyleableRes;

// Styleable index constants for a range of view and layout attribute sets.
public final class R2 {
    /**
     * Each value is a position inside the attribute array of the styleable named by its prefix,
     * not a resource id. Numbering restarts at 0 for every prefix, so one number recurs across
     * groups. For example, 0 is CoordinatorLayout_keylines,
     * CoordinatorLayout_Layout_android_layout_gravity and DesignTheme_bottomSheetDialogTheme
     * alike. A constant only means something against the TypedArray obtained with its own
     * styleable array. These are compile-time constants, so Java copies their values into every
     * class that reads them. After a value changes, every user must be recompiled or it keeps
     * reading the old slot. Being final also lets them appear where the language needs a constant
     * expression, such as annotation arguments and switch case labels.
     */
    public static final class styleable {
        /**
         * ConstraintLayout_Layout values in this file run from 27 to 48 in name order. Unlike
         * ConstraintSet, the slot numbers here rise steadily down the listing, but that does not
         * hold for other groups.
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
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 40;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 41;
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
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 48;
        /**
         * Constants are listed by name, not by index, so scanning down this file does not give the
         * array order. Here alpha is 9, elevation is 21 and id is 1.
         */
        @StyleableRes
        public static final int ConstraintSet_android_alpha = 9;
        @StyleableRes
        public static final int ConstraintSet_android_elevation = 21;
        @StyleableRes
        public static final int ConstraintSet_android_id = 1;
        @StyleableRes
        public static final int ConstraintSet_android_layout_height = 4;
        @StyleableRes
        public static final int ConstraintSet_android_layout_marginBottom = 8;
        @StyleableRes
        public static final int ConstraintSet_android_layout_marginEnd = 19;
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
         * The android-namespace entries of ConstraintSet fill slots 0 to 21. The app-namespace
         * ones start here at 22 and run to 63 without gaps. Inside the android block the order
         * does not follow the names: orientation is 0, id is 1 and visibility is 2.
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
         * Index 27 here and ConstraintLayout_Layout_layout_constraintRight_toLeftOf share a number
         * but point into different arrays. In the same way, vertical bias is 34 in
         * ConstraintLayout_Layout but 50 in ConstraintSet. Reading slot 34 from a ConstraintSet
         * array returns constraintHeight_max instead, with no error to show the mix-up.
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
        @StyleableRes
        public static final int CoordinatorLayout_keylines = 0;
        /**
         * CoordinatorLayout_Layout is a different array from CoordinatorLayout above, even though
         * the prefixes overlap. Its slots run as follows: gravity 0, behavior 1, anchor 2, keyline
         * 3, anchorGravity 4.
         */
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
        @StyleableRes
        public static final int DesignTheme_bottomSheetDialogTheme = 0;
        @StyleableRes
        public static final int DesignTheme_bottomSheetStyle = 1;
        @StyleableRes
        public static final int DesignTheme_textColorError = 2;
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
        @StyleableRes
        public static final int FloatingActionButton_backgroundTint = 6;
        @StyleableRes
        public static final int FloatingActionButton_backgroundTintMode = 7;
        @StyleableRes
        public static final int FloatingActionButton_borderWidth = 4;
        /**
         * The same attribute can sit at a different slot in each styleable that declares it.
         * Elevation is 0 here, 3 in NavigationView, 1 in SnackbarLayout and 21 as
         * android_elevation in ConstraintSet. Each read must use the constant of the array it was
         * obtained with.
         */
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
        @StyleableRes
        public static final int FocusView_color = 0;
        @StyleableRes
        public static final int FocusView_radius = 1;
        @StyleableRes
        public static final int ForegroundLinearLayout_android_foreground = 0;
        @StyleableRes
        public static final int ForegroundLinearLayout_android_foregroundGravity = 1;
        @StyleableRes
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 2;
        @StyleableRes
        public static final int LinearConstraintLayout_android_orientation = 0;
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
         * The LinearLayoutCompat_Layout indices 0 to 3 belong to their own array. They are not
         * part of the LinearLayoutCompat indices around them, which reach 8. Slot 2 is
         * layout_height here but baselineAligned in LinearLayoutCompat.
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
        @StyleableRes
        public static final int LoadingImageView_circleCrop = 2;
        @StyleableRes
        public static final int LoadingImageView_imageAspectRatio = 1;
        @StyleableRes
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        @StyleableRes
        public static final int MainMapFragment_counter_part = 0;
        @StyleableRes
        public static final int MainMapFragment_my_integer = 1;
        /**
         * In MapAttrs, ambientEnabled is 16 while mapType is 0. The zoom preferences at 17 and 18
         * and the bounds at 19 to 22 come after the ui flags at 7 to 15, regardless of where their
         * names fall in this listing.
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
        @StyleableRes
        public static final int MapAttrs_latLngBoundsNorthEastLatitude = 21;
        @StyleableRes
        public static final int MapAttrs_latLngBoundsNorthEastLongitude = 22;
        /**
         * Within MapAttrs the south-west bounds take 19 and 20, ahead of the north-east bounds at
         * 21 and 22, although the names sort the other way. Never derive an index from a name's
         * alphabetical rank; always use the constant.
         */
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
         * MenuGroup and MenuItem declare several of the same framework attributes at different
         * positions. android_enabled is 0 here but 1 in MenuItem, and android_id is 1 here but 2
         * in MenuItem. Copying a read from one menu parser to the other therefore needs the
         * constants swapped too.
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
        /**
         * PopupWindowBackgroundState is a separate styleable with its own numbering. That is why
         * its index 0 sits between PopupWindow entries without clashing with
         * PopupWindow_android_popupBackground, which is also 0.
         */
        @StyleableRes
        public static final int PopupWindowBackgroundState_state_above_anchor = 0;
        /**
         * Among the PopupWindow constants shown, popupBackground is 0, popupAnimationStyle is 1
         * and this one is 2. The state_above_anchor constant between them belongs to another array
         * and does not take a slot here.
         */
        @StyleableRes
        public static final int PopupWindow_overlapAnchor = 2;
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
        @StyleableRes
        public static final int ScrimInsetsFrameLayout_insetForeground = 0;
        @StyleableRes
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 0;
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
        @StyleableRes
        public static final int SwitchCompat_android_textOff = 1;
        /**
         * textOn is slot 0 and textOff is slot 1, the reverse of name order. thumb follows at 2,
         * and the app attributes continue from 3 to 13.
         */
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
}
