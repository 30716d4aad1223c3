/*
 * Receives the Drive item the user picked as a backup destination and hands it, viewed as a Drive
 * folder, to the settings screen's backup writer.
 */
package com.cyvizo.SafeBoxActivites.Settings;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.tasks.OnSuccessListener;

class BackUpFolderPickedListener implements OnSuccessListener<DriveId> {
    final Settings settings;

    BackUpFolderPickedListener(Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onSuccess(DriveId driveId) {
        settings.writeBackUpFile(driveId.asDriveFolder());
    }
}
