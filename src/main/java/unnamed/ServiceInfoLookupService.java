/*
 * Looks up this service's own ServiceInfo, including its meta-data, through PackageManager. The
 * flags also match the component when it is disabled. Binding to the service always throws.
 */
package unnamed;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.IBinder;

public final class ServiceInfoLookupService extends Service {

    public static ServiceInfo getServiceInfo(Context context) throws PackageManager.NameNotFoundException {
        // PackageManager throws NameNotFoundException if the component is not declared in the
        // manifest.
        return context.getPackageManager().getServiceInfo(
                new ComponentName(context, ServiceInfoLookupService.class),
                Flags.getFlags() | PackageManager.GET_META_DATA
        );
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException();
    }

    public static class Flags {
        public static int getFlags() {
            return PackageManager.MATCH_DISABLED_COMPONENTS;
        }
    }
}
