/*
 * Takes Chucker settings; only showNotification (default true) is kept as a property.
 */
package unnamed

import android.content.Context

class ChuckerConfig(
    context: Context,
    var showNotification: Boolean = true,
    retentionPeriod: com.chuckerteam.chucker.api.RetentionManager.Period = com.chuckerteam.chucker.api.RetentionManager.Period.ONE_WEEK
)
