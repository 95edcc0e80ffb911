/*
 * Reads the system font weight adjustment on API 31 and above, and uses 0 on older versions.
 */
package unnamed

import android.content.Context
import android.os.Build

fun create(context: Context): FontWeightAdjustment {
    return if (Build.VERSION.SDK_INT >= 31) FontWeightAdjustment(context.resources.configuration.fontWeightAdjustment) else FontWeightAdjustment(0)
}
