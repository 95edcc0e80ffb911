/*
 * Receives binder calls for the fused location provider callback descriptor: transaction code 1 is
 * read as a typed FusedLocationResult and passed to onResult, and any other code returns false as
 * unhandled.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class FusedLocationProviderCallbackStub extends RemoteStub implements FusedLocationProviderCallback {
    public FusedLocationProviderCallbackStub() {
        super("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        onResult(ParcelHelper.readTyped(data, FusedLocationResult.CREATOR));
        return true;
    }
}
