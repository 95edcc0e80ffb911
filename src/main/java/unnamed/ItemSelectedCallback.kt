package unnamed

import com.dranero.android.crs.features.dynamicforms.components.DropdownCustomView
import com.dranero.android.crs.model.dynamicforms.Options

/**
 * Told of the option picked in a dropdown: its position in the list, the option, and the dropdown.
 */
interface ItemSelectedCallback {
    fun onItemSelected(position: Int, item: Options, view: DropdownCustomView)
}
