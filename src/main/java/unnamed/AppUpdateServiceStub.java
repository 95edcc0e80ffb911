/*
 * Turns a binder into an AppUpdateService, reusing an object from the same process when the binder
 * has one and otherwise wrapping the binder in a proxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AppUpdateServiceStub extends BinderStub implements AppUpdateService {
    public static AppUpdateService asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // A null binder yields null above; the descriptor lookup only succeeds for an in-process
        // implementation.
        final IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
        if (queryLocalInterface instanceof AppUpdateService) {
            return (AppUpdateService)queryLocalInterface;
        }
        // Any other binder is wrapped, so calls go through the proxy.
        return new AppUpdateServiceProxy(iBinder);
    }
    
    protected AppUpdateServiceStub() {
        super(null);
    }
}
