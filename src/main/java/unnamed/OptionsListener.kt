/*
 * Callback that is told which Options was selected and at what position.
 */
package unnamed

import com.dranero.android.crs.model.dynamicforms.Options

interface OptionsListener {
    fun onOptionSelected(options: Options, position: Int)
}
