/*
 * Shows a long toast on the Settings activity when the Drive backup file chain fails; the
 * exception itself is neither shown nor logged.
 */
package com.cyvizo.SafeBoxActivites.Settings;

import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

class DriveFailureListener implements OnFailureListener
{
    final Settings settings;

    DriveFailureListener(Settings settings)
    {
        this.settings=settings;
    }

    @Override
    public void onFailure(Exception e)
    {
        Toast.makeText(settings,"Failed to create file created in folder",Toast.LENGTH_LONG).show();
    }
}
