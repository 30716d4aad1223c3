/*
 * A continuation in the Drive chain started by Settings.writeBackUpFile. It takes the newly
 * created DriveContents, writes the pending encrypted backup text into them, and returns the task
 * that creates a starred text/plain file named DoNotEdit.txt in the chosen folder. The success and
 * failure listeners that Settings attaches observe that returned task.
 */
package com.cyvizo.SafeBoxActivites.Settings;

import com.google.android.gms.drive.DriveContents;
import com.google.android.gms.drive.DriveFile;
import com.google.android.gms.drive.DriveFolder;
import com.google.android.gms.drive.MetadataChangeSet;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

class DriveContentWriter implements Continuation<DriveContents, Task<DriveFile>>
{
    final Settings settings;
    final DriveFolder folder ;

    DriveContentWriter(Settings settings,DriveFolder folder)
    {
        this.settings=settings;
        this.folder=folder;
    }

    @Override
    public Task<DriveFile> then(Task<DriveContents> task)
            throws IOException
    {
        // getResult throws if createContents failed, which fails this continuation and therefore
        // the file task.
        DriveContents driveContents = task.getResult();

        OutputStream outputStream=driveContents.getOutputStream();
        // try-with-resources closes the writer, and with it the contents stream, before the
        // contents are handed to createFile.
        try (OutputStreamWriter writer = new OutputStreamWriter(outputStream))
        {
            writer.write(settings.appGlobal.getPendingBackup());
        }

        MetadataChangeSet.Builder fileUpdates= new MetadataChangeSet.Builder();
        // selectTextFileTask asks the user to pick a file with this same name when restoring.
        fileUpdates.setTitle("DoNotEdit.txt");
        fileUpdates.setMimeType("text/plain");
        fileUpdates.setStarred(true);
        MetadataChangeSet doNotEditFile=fileUpdates.build();

        return settings.driveResourceClient.createFile(folder,doNotEditFile,driveContents);
    }
}
