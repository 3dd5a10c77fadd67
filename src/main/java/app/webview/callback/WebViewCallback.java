/*
 * Sends answers to the page across a binder. Proxy.call writes the interface token and string
 * arguments, then transacts with the method's code. Base.onTransact checks the token, reads the
 * strings back in the same order and calls finishWebview, onResult or refreshWebview. asInterface
 * gives the local Base in-process and a Proxy otherwise.
 */
package app.webview.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Answers of a web command to the page (AIDL-style binder interface, so commands may run in another process). */
public interface WebViewCallback extends IInterface {
	String DESCRIPTOR = "app.webview.callback.WebViewCallback";

	void finishWebview() throws RemoteException;

	void onResult(String callbackname, String response) throws RemoteException;

	void refreshWebview(String url) throws RemoteException;

	abstract class Base extends Binder implements WebViewCallback {
		/**
		 * The codes are consecutive, so onTransact can test the whole range with two comparisons;
		 * Proxy sends these same constants.
		 */
		static final int FINISH = FIRST_CALL_TRANSACTION, RESULT = FIRST_CALL_TRANSACTION + 1, REFRESH = FIRST_CALL_TRANSACTION + 2;

		public Base() {
			attachInterface(this, DESCRIPTOR);
		}

		public static WebViewCallback asInterface(IBinder binder) {
			if (binder == null) return null;
			IInterface local = binder.queryLocalInterface(DESCRIPTOR);
			return local instanceof WebViewCallback ? (WebViewCallback) local : new Proxy(binder);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			// Codes outside FINISH to REFRESH go to Binder's default handling.
			if (code < FINISH || code > REFRESH) return super.onTransact(code, data, reply, flags);
			data.enforceInterface(DESCRIPTOR);
			// Any in-range code that is neither FINISH nor RESULT is REFRESH, so it reads one
			// string, the URL.
			if (code == FINISH) finishWebview();
			else if (code == RESULT) onResult(data.readString(), data.readString());
			else refreshWebview(data.readString());
			reply.writeNoException();
			return true;
		}
	}

	class Proxy implements WebViewCallback {
		private final IBinder remote;

		Proxy(IBinder remote) {
			this.remote = remote;
		}

		@Override
		public IBinder asBinder() {
			return remote;
		}

		private void call(int code, String... args) throws RemoteException {
			Parcel data = Parcel.obtain(), reply = Parcel.obtain();
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				// Writes each argument in order: none for finish, the callback name then the
				// response for onResult, and the URL for refresh.
				for (String a : args) data.writeString(a);
				remote.transact(code, data, reply, 0);
				// Rethrows an exception that the remote side wrote into the reply.
				reply.readException();
			} finally {
				// Returns both parcels to the pool even when transact throws.
				reply.recycle();
				data.recycle();
			}
		}

		@Override
		public void finishWebview() throws RemoteException {
			call(Base.FINISH);
		}

		@Override
		public void onResult(String callbackname, String response) throws RemoteException {
			call(Base.RESULT, callbackname, response);
		}

		@Override
		public void refreshWebview(String url) throws RemoteException {
			call(Base.REFRESH, url);
		}
	}
}
