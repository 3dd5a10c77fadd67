/*
 * Carries one call, handleWebCommand, across a binder. Proxy writes the token, path, params JSON
 * and the callback's binder into a Parcel and transacts. Stub.onTransact reads them back and calls
 * the implementation. asInterface returns the local Stub in-process and a Proxy otherwise.
 */
package app.webview.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** The main module's side of web commands, reached from the web page's process (AIDL-style binder interface). */
public interface IWebviewToModuleInterface extends IInterface {
	/**
	 * The token written by Proxy and checked by enforceInterface; both sides must use the same
	 * string.
	 */
	String DESCRIPTOR = "app.webview.callback.IWebviewToModuleInterface";

	void handleWebCommand(String path, String paramsJson, WebViewCallback callback) throws RemoteException;

	abstract class Stub extends Binder implements IWebviewToModuleInterface {
		static final int HANDLE = FIRST_CALL_TRANSACTION;

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public static IWebviewToModuleInterface asInterface(IBinder binder) {
			if (binder == null) return null;
			IInterface local = binder.queryLocalInterface(DESCRIPTOR);
			// queryLocalInterface finds the Stub that its constructor attached when the binder is
			// in this process, so in-process calls skip parceling.
			return local instanceof IWebviewToModuleInterface ? (IWebviewToModuleInterface) local : new Proxy(binder);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			// Any other code, including the binder system's own, goes to Binder's default
			// handling.
			if (code != HANDLE) return super.onTransact(code, data, reply, flags);
			data.enforceInterface(DESCRIPTOR);
			// Reads the arguments in the order Proxy writes them; a null callback binder yields a
			// null callback.
			handleWebCommand(data.readString(), data.readString(), WebViewCallback.Base.asInterface(data.readStrongBinder()));
			// Tells the Proxy's readException that the call succeeded.
			reply.writeNoException();
			return true;
		}
	}

	class Proxy implements IWebviewToModuleInterface {
		private final IBinder remote;

		Proxy(IBinder remote) {
			this.remote = remote;
		}

		@Override
		public IBinder asBinder() {
			return remote;
		}

		@Override
		public void handleWebCommand(String path, String paramsJson, WebViewCallback callback) throws RemoteException {
			Parcel data = Parcel.obtain(), reply = Parcel.obtain();
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				data.writeString(path);
				data.writeString(paramsJson);
				data.writeStrongBinder(callback == null ? null : callback.asBinder());
				remote.transact(Stub.HANDLE, data, reply, 0);
				reply.readException();
			} finally {
				reply.recycle();
				data.recycle();
			}
		}
	}
}
