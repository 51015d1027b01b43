// Stand-in for Google Play services' GoogleSignInAccount: the signed-in Google account. The sign-in stand-in
// answers with nextAccount, which tests may replace (null makes the sign-in fail).
package com.google.android.gms.auth.api.signin;

import android.util.Base64;

public final class GoogleSignInAccount {
    public static GoogleSignInAccount nextAccount = signedIn("100000000000000000001", "passenger@example.com", "Test", "Passenger");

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

    /**
     * The account as Google's sign-in gives it: its ID token is a JWT whose claims (unsigned here) tell the
     * server the account's id, e-mail and names.
     */
    public static GoogleSignInAccount signedIn(String id, String email, String givenName, String familyName) {
        String claims = "{\"sub\":\"" + id + "\",\"email\":\"" + email + "\",\"given_name\":\"" + givenName
                + "\",\"family_name\":\"" + familyName + "\"}";
        int flags = Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP;
        String idToken = Base64.encodeToString("{\"alg\":\"none\"}".getBytes(), flags) + "."
                + Base64.encodeToString(claims.getBytes(java.nio.charset.StandardCharsets.UTF_8), flags) + ".";
        return new GoogleSignInAccount(id, idToken, email, givenName + " " + familyName);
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
