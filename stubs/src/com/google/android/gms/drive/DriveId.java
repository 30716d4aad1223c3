// Replacement for com.google.android.gms.drive.DriveId: names a file or folder of the replacement's Drive by its
// path under the Drive folder ("" is the root folder). forPath is the replacement's own way to make one, for
// whoever answers the picker (see DriveClient).
package com.google.android.gms.drive;

import android.os.Parcel;
import android.os.Parcelable;

public final class DriveId implements Parcelable {

    final String path;

    private DriveId(String path) {
        this.path = path;
    }

    public static DriveId forPath(String path) {
        return new DriveId(path);
    }

    public DriveFolder asDriveFolder() {
        return new DriveFolder(this);
    }

    public DriveFile asDriveFile() {
        return new DriveFile(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(path);
    }

    public static final Creator<DriveId> CREATOR = new Creator<DriveId>() {
        @Override
        public DriveId createFromParcel(Parcel in) {
            return new DriveId(in.readString());
        }

        @Override
        public DriveId[] newArray(int size) {
            return new DriveId[size];
        }
    };
}
