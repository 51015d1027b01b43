package com.teldania.nekso.views;

/**
 * Marks the screens of a ride in progress; they do not take trusted-user broadcasts.
 */
public interface IOngoingActivity {
}
