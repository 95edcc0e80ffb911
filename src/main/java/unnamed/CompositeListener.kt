package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.crs.features.dynamicforms.components.CustomField
import com.dranero.android.crs.features.dynamicforms.components.DropdownCustomView
import com.dranero.android.crs.model.dynamicforms.Options
import com.google.android.material.chip.Chip

/**
 * The one listener a field sets on each of its views: it hands the event to the listener the field
 * registered for that view, then tells the hosting screen that the field's value changed (a list
 * field's adapter too, when its items change).
 */
class CompositeListener(
    private val field: CustomField,
    private val host: CustomFieldListener,
) : RecyclerView.AdapterDataObserver(), ItemSelectedCallback, CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener,
    View.OnClickListener, TextWatcher {

    val dropdownListeners = mutableMapOf<DropdownCustomView, ItemSelectedCallback?>()
    val checkedListeners = mutableMapOf<CompoundButton, CompoundButton.OnCheckedChangeListener?>()
    val radioListeners = mutableMapOf<RadioGroup, RadioGroup.OnCheckedChangeListener?>()
    val chipCloseListeners = mutableMapOf<Chip, View.OnClickListener?>()

    private fun notifyChange() = host.customFieldChange(field, field.getValue())

    override fun onItemSelected(position: Int, item: Options, view: DropdownCustomView) {
        dropdownListeners[view]?.onItemSelected(position, item, view)
        notifyChange()
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        checkedListeners[buttonView]?.onCheckedChanged(buttonView, isChecked)
        notifyChange()
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        radioListeners[group]?.onCheckedChanged(group, checkedId)
        notifyChange()
    }

    override fun onClick(view: View) {
        chipCloseListeners[view as? Chip]?.onClick(view)
        notifyChange()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        notifyChange()
    }

    override fun onChanged() {
        notifyChange()
    }
}
