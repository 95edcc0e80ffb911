/*
 * Binder interface for handing back a single Bundle result.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface BundleCallback extends IInterface {

    void onResult(final Bundle bundle) throws RemoteException;
}
