package com.teldania.nekso.views;

import com.teldania.nekso.fragments.UserProfileFragment;

/**
 * A screen holding a UserProfileFragment; the fragment registers itself when its view is made.
 */
public interface IUserProfile {
    void setUserProfileFragment(UserProfileFragment userProfileFragment);
}
