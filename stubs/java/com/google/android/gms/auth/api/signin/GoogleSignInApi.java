// Stand-in for Google Play services' GoogleSignInApi: a plain sign-in service. The sign-in intent already carries
// the answer of the sign-in screen (GoogleSignInAccount.nextAccount), so the activity result that hands it back (as
// Android would deliver it) gives the app a signed-in account; a result without one is a cancelled sign-in.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public final class GoogleSignInApi {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    private static final String EXTRA_ID = "googleSignInAccount.id";
    private static final String EXTRA_ID_TOKEN = "googleSignInAccount.idToken";
    private static final String EXTRA_EMAIL = "googleSignInAccount.email";
    private static final String EXTRA_DISPLAY_NAME = "googleSignInAccount.displayName";
    /** The status code of a sign-in the user cancelled. */
    private static final int SIGN_IN_CANCELLED = 12501;

    public Intent getSignInIntent(GoogleApiClient client) {
        Intent intent = new Intent(ACTION_SIGN_IN);
        GoogleSignInAccount account = GoogleSignInAccount.nextAccount;
        if (account != null) {
            intent.putExtra(EXTRA_ID, account.getId())
                    .putExtra(EXTRA_ID_TOKEN, account.getIdToken())
                    .putExtra(EXTRA_EMAIL, account.getEmail())
                    .putExtra(EXTRA_DISPLAY_NAME, account.getDisplayName());
        }
        return intent;
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        if (data == null)
            return null;
        return data.hasExtra(EXTRA_ID)
                ? new GoogleSignInResult(new GoogleSignInAccount(data.getStringExtra(EXTRA_ID), data.getStringExtra(EXTRA_ID_TOKEN),
                        data.getStringExtra(EXTRA_EMAIL), data.getStringExtra(EXTRA_DISPLAY_NAME)), new Status(Status.SUCCESS))
                : new GoogleSignInResult(null, new Status(SIGN_IN_CANCELLED));
    }

    public PendingResult<Status> signOut(GoogleApiClient client) {
        return new PendingResult<>(new Status(Status.SUCCESS));
    }
}
