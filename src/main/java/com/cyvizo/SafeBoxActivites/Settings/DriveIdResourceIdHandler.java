package com.cyvizo.SafeBoxActivites.Settings;

import com.google.android.gms.drive.DriveId;
import com.google.android.gms.tasks.OnSuccessListener;

class DriveIdResourceIdHandler implements OnSuccessListener<DriveId> {
    final Settings settings;

    DriveIdResourceIdHandler(Settings settings) {
        this.settings = settings;
    }

    @Override
    public void onSuccess(DriveId driveId) {
        settings.createDriveFile(driveId.asDriveFile());
    }
}
