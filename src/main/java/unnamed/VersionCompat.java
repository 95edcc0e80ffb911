/*
 * Answers whether the device runs at least a given Android release, counting preview builds by
 * codename. It also exposes SDK extension versions read once at class load. Those versions come
 * from the nested SdkExtensionVersions class, and only on API 30 or newer, so older devices get 0
 * and never initialize the SdkExtensions calls, an API that older releases lack.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.ext.SdkExtensions;

import java.util.Locale;

public class VersionCompat
{
    @SuppressLint({ "CompileTimeConstant" })
    public static final int R_SDK_EXTENSION;
    @SuppressLint({ "CompileTimeConstant" })
    public static final int S_SDK_EXTENSION;
    @SuppressLint({ "CompileTimeConstant" })
    public static final int T_SDK_EXTENSION;
    @SuppressLint({ "CompileTimeConstant" })
    public static final int AD_SERVICES_EXTENSION;
    
    /**
     * Compares codenames case-insensitively by string order, with s2 as the device codename. "REL"
     * marks a release build rather than a preview, so it returns false. Example: device codename
     * "Tiramisu" against "S" gives true, since "TIRAMISU" sorts after "S".
     */
    public static boolean isAtLeastCodename(final String s, final String s2) {
        if ("REL".equals(s2)) {
            return false;
        }
        final Locale root = Locale.ROOT;
        return s2.toUpperCase(root).compareTo(s.toUpperCase(root)) >= 0;
    }
    
    @Deprecated
    public static boolean isAtLeastR() {
        return Build.VERSION.SDK_INT >= 30;
    }
    
    @Deprecated
    @SuppressLint({ "RestrictedApi" })
    public static boolean isAtLeastS() {
        final int sdk_INT = Build.VERSION.SDK_INT;
        // A preview of S reports SDK_INT 30, so API 30 counts only when the codename check passes.
        return sdk_INT >= 31 || (sdk_INT >= 30 && isAtLeastCodename("S", Build.VERSION.CODENAME));
    }
    
    public static boolean isAtLeastT() {
        final int sdk_INT = Build.VERSION.SDK_INT;
        // Likewise, a Tiramisu preview reports 32 and counts only if its codename sorts at or
        // after "Tiramisu".
        return sdk_INT >= 33 || (sdk_INT >= 32 && isAtLeastCodename("Tiramisu", Build.VERSION.CODENAME));
    }
    
    static {
        final int sdk_INT = Build.VERSION.SDK_INT;
        int r_SDK_EXTENSION;
        if (sdk_INT >= 30) {
            r_SDK_EXTENSION = VersionCompat.SdkExtensionVersions.R_VERSION;
        }
        else {
            r_SDK_EXTENSION = 0;
        }
        R_SDK_EXTENSION = r_SDK_EXTENSION;
        int s_SDK_EXTENSION;
        if (sdk_INT >= 30) {
            s_SDK_EXTENSION = VersionCompat.SdkExtensionVersions.S_VERSION;
        }
        else {
            s_SDK_EXTENSION = 0;
        }
        S_SDK_EXTENSION = s_SDK_EXTENSION;
        int t_SDK_EXTENSION;
        if (sdk_INT >= 30) {
            t_SDK_EXTENSION = VersionCompat.SdkExtensionVersions.T_VERSION;
        }
        else {
            t_SDK_EXTENSION = 0;
        }
        T_SDK_EXTENSION = t_SDK_EXTENSION;
        int ad_SERVICES_EXTENSION;
        if (sdk_INT >= 30) {
            ad_SERVICES_EXTENSION = VersionCompat.SdkExtensionVersions.AD_SERVICES_VERSION;
        }
        else {
            ad_SERVICES_EXTENSION = 0;
        }
        AD_SERVICES_EXTENSION = ad_SERVICES_EXTENSION;
    }
    
    public static final class SdkExtensionVersions
    {
        public static final int R_VERSION;
        public static final int S_VERSION;
        public static final int T_VERSION;
        public static final int AD_SERVICES_VERSION;
        
        static {
            // Read once when this class first loads, which happens only from the API-30-guarded
            // branches above.
            R_VERSION = SdkExtensions.getExtensionVersion(30);
            S_VERSION = SdkExtensions.getExtensionVersion(31);
            T_VERSION = SdkExtensions.getExtensionVersion(33);
            AD_SERVICES_VERSION = SdkExtensions.getExtensionVersion(1000000);
        }
    }
}
