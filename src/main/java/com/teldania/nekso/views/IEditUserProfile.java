package com.teldania.nekso.views;

/**
 * Marks the screen where the user edits the profile.
 */
public interface IEditUserProfile {
}
