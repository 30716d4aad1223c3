// Replacement for com.google.android.gms.drive.DriveContents: the bytes of a file being read (openFile) or
// being written for a new file (createContents, then createFile).
package com.google.android.gms.drive;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class DriveContents {

    /** Open file stream when read from Drive, null for new contents. */
    final InputStream input;
    /** Bytes written to new contents, null when read from Drive. */
    final ByteArrayOutputStream output;

    DriveContents(InputStream input) {
        this.input = input;
        this.output = input == null ? new ByteArrayOutputStream() : null;
    }

    public InputStream getInputStream() {
        if (input == null) {
            throw new IllegalStateException("New contents have no input stream");
        }
        return input;
    }

    public OutputStream getOutputStream() {
        if (output == null) {
            throw new IllegalStateException("Contents opened read-only have no output stream");
        }
        return output;
    }
}
