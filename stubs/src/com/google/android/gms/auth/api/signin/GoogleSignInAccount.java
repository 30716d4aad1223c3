// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInAccount: the signed-in account, which the app
// only hands on to Drive.getDriveClient/getDriveResourceClient.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {

    GoogleSignInAccount() {
    }
}
