// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignIn (Google sign-in), written from the app's callers.
// Sign-in hands back an account: any result Intent of the sign-in activity (see GoogleSignInClient) gives one.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class GoogleSignIn {

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    /** A completed task: the signed-in account for a result Intent, a failure for none. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        TaskCompletionSource<GoogleSignInAccount> source = new TaskCompletionSource<>();
        if (data == null) {
            source.setException(new IllegalStateException("Sign-in returned no result"));
        } else {
            // Unlike the real call, an Intent with no sign-in data still succeeds.
            source.setResult(new GoogleSignInAccount());
        }
        return source.getTask();
    }
}
