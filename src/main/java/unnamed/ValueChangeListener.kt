/*
 * Callbacks reporting a value change at a position together with its TypeEditor, and reporting
 * typing.
 */
package unnamed

import com.dranero.android.cartcheckout.commons.wrapper.TypeEditor

interface ValueChangeListener {
    fun onValueChange(position: Int, editor: TypeEditor)
    fun onValueTyped()
}
