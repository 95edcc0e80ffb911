/*
 * Holds an Android Context, given at construction, as a public field.
 */
package unnamed

import android.content.Context

class ContextFontLoader2(context: Context) : androidx.compose.ui.text.font.d.b {
    val context: Context
    
    init {
        this.context = context
    }
}
