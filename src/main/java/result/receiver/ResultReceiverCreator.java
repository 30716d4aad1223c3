/*
 * Rebuilds ResultReceiver objects from parcels and makes empty arrays of them, as the
 * Parcelable.Creator contract needs.
 */
package result.receiver;

import android.os.Parcel;
import android.os.Parcelable;

final class ResultReceiverCreator implements Parcelable.Creator<ResultReceiver> {
    @Override
    public ResultReceiver createFromParcel(Parcel source) {
        return new ResultReceiver(source);
    }

    @Override
    public ResultReceiver[] newArray(int size) {
        return new ResultReceiver[size];
    }
};
