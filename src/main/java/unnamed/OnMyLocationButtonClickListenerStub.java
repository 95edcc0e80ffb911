/*
 * Binder stub that answers transaction code 1 by calling the subclass's onMyLocationButtonClick
 * and replying with its boolean result; other codes return false and are left unhandled.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class OnMyLocationButtonClickListenerStub extends DescriptorBinder implements MyLocationButtonClickListener {
	public OnMyLocationButtonClickListenerStub() {
		super("com.google.android.gms.maps.internal.IOnMyLocationButtonClickListener");
	}

	@Override
	public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		if (code != 1) {
			return false;
		}
		boolean onMyLocationButtonClick = onMyLocationButtonClick();
		// The exception status goes ahead of the result in the reply; if the listener throws,
		// neither is written.
		reply.writeNoException();
		ParcelHelper.writeBoolean(reply, onMyLocationButtonClick);
		return true;
	}
}
