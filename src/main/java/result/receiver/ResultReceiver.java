/*
 * Lets a result receiver be passed in a Parcel as a Binder. Calls that come in run send, posted to
 * a Handler if there is one.
 */
package result.receiver;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;

public class ResultReceiver implements Parcelable {
    class ResultReceiverImpl extends IResultReceiver.Stub {
    	
    	@Override
        public void onResult(int resultCode, Bundle resultData) {
            // With no handler, send runs directly on the thread that delivered the binder call.
            Handler handler = ResultReceiver.this.handler;
            if (handler != null) {
                handler.post(new SendResultRunnable(resultCode, resultData));
            } else {
                ResultReceiver.this.send(resultCode, resultData);
            }
        }
    }
    
    class SendResultRunnable implements Runnable {
        final int resultCode;
        final Bundle resultData;

        SendResultRunnable(int resultCode, Bundle resultData) {
            this.resultCode = resultCode;
            this.resultData = resultData;
        }
        
        @Override
        public void run() {
            ResultReceiver.this.send(this.resultCode, this.resultData);
        }
    }

    public static final Parcelable.Creator<ResultReceiver> CREATOR = new ResultReceiverCreator();
    final boolean detached;
    final Handler handler;
    IResultReceiver receiver;

    /**
     * A receiver rebuilt from a parcel has a null handler and a Proxy that forwards to the
     * original side.
     */
    ResultReceiver(Parcel in) {
        this.detached = false;
        this.handler = null;
        this.receiver = IResultReceiver.Stub.asInterface(in.readStrongBinder());
    }

    /**
     * The body is empty here, so a result only takes effect when a subclass overrides send.
     */
    protected void send(int resultCode, Bundle resultData) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The lock makes sure only one Impl is created, even when two threads write to parcels at
        // the same time.
        synchronized(this) {
            if(this.receiver == null) {
                this.receiver = new ResultReceiverImpl();
            }
            dest.writeStrongBinder(this.receiver.asBinder());
        }
    }
}
