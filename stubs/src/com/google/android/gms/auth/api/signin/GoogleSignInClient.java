// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInClient.
// getSignInIntent() is an Intent with action ACTION_SIGN_IN and the requested scope URIs in the String[] extra
// EXTRA_SCOPES; it names no activity. Whoever answers it (a Robolectric test: shadowOf(activity)
// .receiveResult(intent, RESULT_OK, new Intent())) returns RESULT_OK with any Intent to sign in.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class GoogleSignInClient {

    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.api.signin.SIGN_IN";
    public static final String EXTRA_SCOPES = "scopes";

    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    public Intent getSignInIntent() {
        String[] scopes = new String[options.scopes.size()];
        for (int i = 0; i < scopes.length; i++) {
            scopes[i] = options.scopes.get(i).getScopeUri();
        }
        return new Intent(ACTION_SIGN_IN).putExtra(EXTRA_SCOPES, scopes);
    }

    /** Nothing is kept between sign-ins here, so signing out only completes. */
    public Task<Void> signOut() {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.getTask();
    }
}
