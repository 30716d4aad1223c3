/*
 * Receives the Drive item the user picked as a backup file and hands it, viewed as a Drive file,
 * to the settings screen's backup reader.
 */
package com.cyvizo.SafeBoxActivites.Settings;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.tasks.OnSuccessListener;

class BackUpFilePickedListener implements OnSuccessListener<DriveId> {
    final Settings settings;

    BackUpFilePickedListener(Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onSuccess(DriveId driveId) {
        settings.readBackUpFile(driveId.asDriveFile());
    }
}
