/*
 * Contract for producing a display string from an Android Context.
 */
package unnamed

import android.content.Context

internal interface LabelProvider {
    fun describe(context: Context): String
}
