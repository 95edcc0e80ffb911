/*
 * Binder interface with two calls, activate taking an ActivationListener and deactivate taking
 * none; either can throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface ActivationController extends IInterface {
    void deactivate() throws RemoteException;

    void activate(ActivationListener listener) throws RemoteException;
}
