// Replacement for com.google.android.gms.drive.DriveFolder: a folder of the replacement's Drive.
package com.google.android.gms.drive;

public final class DriveFolder {

    final DriveId driveId;

    DriveFolder(DriveId driveId) {
        this.driveId = driveId;
    }
}
