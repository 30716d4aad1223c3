package com.cyvizo.SafeBoxActivites.Settings;

import com.google.android.gms.drive.DriveId;

class DriveIdResourceIdHandler implements f.a.b.a.d.d_2<DriveId> {
    final Settings settings;

    DriveIdResourceIdHandler(Settings settings) {
        this.settings = settings;
    }

    @Override
    public void a(DriveId driveId) {
        String resourceId = driveId.b();
        settings.backUpFolder(resourceId);
    }
}
