package com.cyvizo.SafeBoxActivites.Settings;

import com.google.android.gms.drive.DriveId;

class DriveIdFileIdHandler implements f.a.b.a.d.d_2<DriveId> {
    final Settings settings;

    DriveIdFileIdHandler(Settings settings) {
        this.settings = settings;
    }

    @Override
    public void a(DriveId driveId) {
        String fileId = driveId.c();
        settings.backUpFile(fileId);
    }
}
