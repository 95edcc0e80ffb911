package unnamed

import android.content.Context
import android.content.Intent

/**
 * Opens a feature's screen named by its activity's class name (as the support feature's navigation
 * names its activities), with the extras and flags the block adds.
 */
object FeatureNavigator {

    fun openFeatureIntent(context: Context, className: String, block: Intent.() -> Unit) {
        context.startActivity(Intent().setClassName(context, className).apply(block))
    }
}
