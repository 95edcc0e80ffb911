package unnamed

import android.app.Activity
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LiveData
import com.dranero.android.crs.features.dynamicforms.components.CustomField
import com.dranero.android.crs.features.dynamicforms.components.CustomTextField
import com.dranero.android.crs.model.dynamicforms.Field

/**
 * The view of one of an address field's parts (its agent description names the part), filled with
 * that part of [data]; null for a type the field factory builds no view for.
 */
fun buildType(activity: Activity, field: Field, data: AddressData?): View? =
    DynamicFieldFactory.createFieldView(activity, field)?.also { view ->
        (view as? CustomTextField)?.setValue(data?.getAddressByType(field.agentDescription))
    }

/** An address holds every required part that its field's parts ([reference]) name. */
fun isAddressValid(address: AddressData?, reference: List<Field>?): Boolean =
    address != null && reference.orEmpty()
        .filter { it.required }
        .all { !address.getAddressByType(it.agentDescription).isNullOrEmpty() }

/** Scrolls [scrollView] to the first of the invalid fields, if there is one. */
fun LiveData<List<CustomField>>.smoothScrollNestedScrollView(scrollView: NestedScrollView, context: android.content.Context) {
    val first = value?.firstOrNull() ?: return
    scrollView.smoothScrollTo(0, first.top)
}
