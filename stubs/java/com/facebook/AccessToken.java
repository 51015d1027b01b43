// Stand-in for the Facebook SDK's AccessToken: the token and user id of a Facebook login. The login stand-in
// answers with nextAccessToken, which tests may replace (null makes the login cancelled).
package com.facebook;

public final class AccessToken {
    public static AccessToken nextAccessToken = new AccessToken("facebook-access-token", "10000000000000001");

    private final String mToken;
    private final String mUserId;

    public AccessToken(String token, String userId) {
        mToken = token;
        mUserId = userId;
    }

    public String getToken() {
        return mToken;
    }

    public String getUserId() {
        return mUserId;
    }
}
