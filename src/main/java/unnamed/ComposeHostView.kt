package unnamed

import android.view.ViewGroup
import androidx.compose.runtime.Composer

/**
 * Implementers expose their ViewGroup and take content as an Int under a parent Composer.
 */
interface ComposeHostView {
    val view: ViewGroup
    fun setContent(parent: Composer, content: Int)
}
