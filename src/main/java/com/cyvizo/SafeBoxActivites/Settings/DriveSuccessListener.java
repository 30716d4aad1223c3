/*
 * Shows a long toast on the Settings activity once the task from Settings.writeBackUpFile has
 * created the backup file in Drive; the returned DriveFile is not used.
 */
package com.cyvizo.SafeBoxActivites.Settings;

import android.widget.Toast;

import com.google.android.gms.drive.DriveFile;
import com.google.android.gms.tasks.OnSuccessListener;

class DriveSuccessListener implements OnSuccessListener<DriveFile>
{
    final Settings settings;

    DriveSuccessListener(Settings settings)
    {
        this.settings=settings;
    }

    @Override
    public void onSuccess(DriveFile driveFile)
    {
        Toast.makeText(settings,"BackUp created successfully",Toast.LENGTH_LONG).show();
    }

}
