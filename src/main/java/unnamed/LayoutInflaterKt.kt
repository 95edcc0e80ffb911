/*
 * Gives every Context a layoutInflater property that is looked up through LayoutInflater.from on
 * each access.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater

internal val Context.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(this)
