// Replacement for com.google.android.gms.drive.Drive (Google Drive Android API entry point), written from the
// app's callers. The replacement keeps "Drive" in the folder <app files dir>/drive of the app's own storage:
// a DriveId names a path under it (see DriveId.forPath), folders are directories, files are files.
package com.google.android.gms.drive;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.io.File;

public final class Drive {

    public static final Scope SCOPE_FILE = new Scope("https://www.googleapis.com/auth/drive.file");
    public static final Scope SCOPE_APPFOLDER = new Scope("https://www.googleapis.com/auth/drive.appdata");

    private Drive() {
    }

    public static DriveClient getDriveClient(Context context, GoogleSignInAccount account) {
        return new DriveClient(context);
    }

    public static DriveResourceClient getDriveResourceClient(Context context, GoogleSignInAccount account) {
        // The account is ignored; every caller shares one local folder.
        return new DriveResourceClient(root(context));
    }

    /** The folder that holds this replacement's Drive. */
    static File root(Context context) {
        return new File(context.getFilesDir(), "drive");
    }
}
