/*
 * Acts as the client-side binder proxy for the location manager service descriptor. Each method
 * fills a parcel obtained from the base class with its arguments and sends it under a fixed
 * transaction code. The order in which the arguments are written is part of the wire format and
 * must match what the service reads.
 */
package unnamed;

import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class GoogleLocationManagerServiceProxy extends RemoteProxy implements LocationManagerService {
    public GoogleLocationManagerServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
    }

    @Override
    public final void setLocationSettings(LocationSettingsData settingsData) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeTyped(obtainParcel, settingsData);
        // This method reads no reply back.
        transact(75, obtainParcel);
    }

    @Override
    public final void requestLocationUpdates(LocationUpdateRequest request, LocationUpdateCallback callback, String str) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeTyped(obtainParcel, request);
        // The callback travels as a binder object, so the service can call back into this process.
        ParcelHelper.writeBinder(obtainParcel, callback);
        obtainParcel.writeString(str);
        transact(63, obtainParcel);
    }

    @Override
    public final void removeLocationUpdates(LocationUpdateRemoval removal) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeTyped(obtainParcel, removal);
        transact(59, obtainParcel);
    }

    @Override
    public final void setMockMode(boolean z) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeBoolean(obtainParcel, z);
        transact(12, obtainParcel);
    }

    @Override
    public final Location getLastLocation(String str) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        obtainParcel.writeString(str);
        Parcel transactAndReadParcel = transactAndReadParcel(21, obtainParcel);
        Location location = ParcelHelper.readTyped(transactAndReadParcel, Location.CREATOR);
        // The reply parcel is recycled after the Location is read from it and before that Location
        // is returned.
        transactAndReadParcel.recycle();
        return location;
    }
}
