// Replacement for com.google.android.gms.drive.DriveResourceClient: reads and creates files of the replacement's
// Drive (a folder of the app's own storage, see Drive). Every task it gives is already complete.
package com.google.android.gms.drive;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class DriveResourceClient {

    private final File root;

    DriveResourceClient(File root) {
        this.root = root;
    }

    public Task<DriveContents> openFile(DriveFile file, int mode) {
        // Play services also opens files with MODE_WRITE_ONLY and MODE_READ_WRITE; this stub fails
        // the task for any mode other than read-only.
        if (mode != DriveFile.MODE_READ_ONLY) {
            return failed(new IllegalArgumentException("Only MODE_READ_ONLY is supported"));
        }
        try {
            return done(new DriveContents(new FileInputStream(new File(root, file.driveId.path))));
        } catch (IOException e) {
            return failed(e);
        }
    }

    public Task<DriveContents> createContents() {
        return done(new DriveContents(null));
    }

    /** Writes the contents' bytes to a file named by the change set's title in the folder (replacing one of that name). */
    public Task<DriveFile> createFile(DriveFolder folder, MetadataChangeSet changeSet, DriveContents contents) {
        if (contents.output == null) {
            return failed(new IllegalStateException("Contents opened read-only cannot make a file"));
        }
        String folderPath = folder.driveId.path;
        if (folderPath.isEmpty()) {
            root.mkdirs();
        }
        File dir = new File(root, folderPath);
        if (!dir.isDirectory()) {
            return failed(new FileNotFoundException("No Drive folder " + folderPath));
        }
        // Drive titles need not be unique, so Play services keeps both files when titles clash,
        // whereas this stub overwrites the earlier file.
        try (FileOutputStream out = new FileOutputStream(new File(dir, changeSet.title))) {
            contents.output.writeTo(out);
        } catch (IOException e) {
            return failed(e);
        }
        String filePath = folderPath.isEmpty() ? changeSet.title : folderPath + "/" + changeSet.title;
        return done(new DriveFile(DriveId.forPath(filePath)));
    }

    public Task<Void> discardContents(DriveContents contents) {
        if (contents.input != null) {
            try {
                contents.input.close();
            } catch (IOException e) {
                return failed(e);
            }
        }
        return done(null);
    }

    private static <T> Task<T> done(T result) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.setResult(result);
        return source.getTask();
    }

    private static <T> Task<T> failed(Exception e) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.setException(e);
        return source.getTask();
    }
}
