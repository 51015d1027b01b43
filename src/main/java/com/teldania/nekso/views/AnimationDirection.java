package com.teldania.nekso.views;

/**
 * Direction of the panning background.
 */
public enum AnimationDirection {
    RIGHT_TO_LEFT,
    LEFT_TO_RIGHT
}
