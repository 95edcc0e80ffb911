package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** The activity this context belongs to, through its wrappers (a composition's context is often one). */
fun Context.findActivity(): Activity {
    var context: Context = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    throw IllegalStateException("No activity holds this context")
}
