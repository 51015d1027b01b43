// Stand-in for Google Play services' GoogleSignInAccount: the signed-in Google account. The sign-in stand-in
// answers with nextAccount, which tests may replace (null makes the sign-in fail).
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInAccount {
    public static GoogleSignInAccount nextAccount = new GoogleSignInAccount("100000000000000000001", "google-id-token", "passenger@example.com", "Test Passenger");

    private final String mId;
    private final String mIdToken;
    private final String mEmail;
    private final String mDisplayName;

    public GoogleSignInAccount(String id, String idToken, String email, String displayName) {
        mId = id;
        mIdToken = idToken;
        mEmail = email;
        mDisplayName = displayName;
    }

    public String getId() {
        return mId;
    }

    public String getIdToken() {
        return mIdToken;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getDisplayName() {
        return mDisplayName;
    }
}
