/*
 * Defines a Binder interface with one call, onResult(int, Bundle). Stub receives the call and
 * Proxy sends it across processes. asInterface returns the local object when the binder lives in
 * the same process and wraps it in a Proxy otherwise. A call goes from Proxy.onResult through
 * transact to Stub.onTransact, which unpacks the arguments and calls onResult on the
 * implementation.
 */
package result.receiver;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public interface IResultReceiver extends android.os.IInterface {
	
	public abstract void onResult(int resultCode, Bundle resultData);

	abstract class Stub extends android.os.Binder implements IResultReceiver {
		private static class Proxy implements IResultReceiver {
			private android.os.IBinder mRemote;

			Proxy(android.os.IBinder remote) {
				mRemote = remote;
			}

			@Override
			public android.os.IBinder asBinder() {
				return mRemote;
			}

			@Override
			public void onResult(int resultCode, Bundle resultData) {
				// The Proxy writes the token first and then the code, and onTransact reads them
				// back in that same order.
				Parcel data = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeInt(resultCode);
					// A presence flag comes first (1 = bundle follows, 0 = null), so onTransact
					// knows whether to read a Bundle.
					if (resultData != null) {
						data.writeInt(1);
						resultData.writeToParcel(data, 0);
					} else {
						data.writeInt(0);
					}
					// FLAG_ONEWAY means the call returns without waiting for the other side, so
					// there is no reply parcel.
					mRemote.transact(TRANSACTION_onResult, data, null, android.os.IBinder.FLAG_ONEWAY);
				} catch (RemoteException e) {
					// The remote side is gone, so there is no one to deliver to
				} finally {
					data.recycle();
				}
			}
		}

		/**
		 * The Stub constructor and enforceInterface both use this descriptor, so the two sides
		 * must agree on it.
		 */
		private static final java.lang.String DESCRIPTOR = "android.support.v4.os.IResultReceiver";

		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		public static IResultReceiver asInterface(android.os.IBinder obj) {
			if ((obj == null)) {
				return null;
			}
			// A hit here means the Stub is in the same process, so it is called directly with no
			// parceling.
			android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (((iin != null) && (iin instanceof IResultReceiver))) {
				return ((IResultReceiver) iin);
			}
			return new IResultReceiver.Stub.Proxy(obj);
		}

		@Override
		public android.os.IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
				throws android.os.RemoteException {
			switch (code) {
			case INTERFACE_TRANSACTION: {
				reply.writeString(DESCRIPTOR);
				return true;
			}
			case TRANSACTION_onResult: {
				data.enforceInterface(DESCRIPTOR);
				int _arg0;
				_arg0 = data.readInt();
				android.os.Bundle _arg1;
				if ((0 != data.readInt())) {
					_arg1 = android.os.Bundle.CREATOR.createFromParcel(data);
				} else {
					_arg1 = null;
				}
				this.onResult(_arg0, _arg1);
				return true;
			}
			}
			return super.onTransact(code, data, reply, flags);
		}

		/**
		 * onTransact and the Proxy both use this code to name the onResult call.
		 */
		static final int TRANSACTION_onResult = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
	}
}
