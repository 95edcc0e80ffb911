/*
 * Adapts the shared dropdown field so that each pick is stored, refreshes the field and is passed
 * to callbackVendor, which does nothing by default.
 */
package com.dranero.android.crs.features.dynamicforms.components

import android.content.Context
import android.util.AttributeSet
import com.dranero.android.crs.common.extensions.setItemListener
import com.dranero.android.crs.model.dynamicforms.Options
import unnamed.CustomDropdownField
import unnamed.ItemSelectedCallback
import unnamed.FieldViewHelper

class MultiContractDropdownField(
    ctx: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    callbackVendor: (Options) -> Unit = {}
) : CustomDropdownField(ctx, attributeSet, defStyleAttr) {

    init {
        callback = callbackVendor
    }

    override fun setupDropdown(options: Array<Options>, placeholder: String?) {
        super.setupDropdown(options, placeholder)
        // Registered before the items and the selection are set, because setSelectedItem reaches
        // itemSelectedCallback when the restored option is in the list.
        binding.dropdown.setItemListener(this, object : ItemSelectedCallback {
            override fun onItemSelected(pos: Int, optSelected: Options, changeBackgroundColor: DropdownCustomView) {
                selectedOption = optSelected
                refresh()
                callback.invoke(optSelected)
            }
        })
        binding.dropdown.apply {
            itemsList = options
            componentId = getIdValue()
            // With no stored selection, a placeholder option with id -1 is shown; if no entry has
            // id -1, no callback fires, so callbackVendor runs only for real options.
            setSelectedItem(selectedOption ?: Options(id = -1L, label = placeholder.orEmpty(), true))
        }
    }
    override fun withTitle(title: String?, isOptional: Boolean): CustomDropdownField {
        this.title = title
        this.optional = isOptional
        // A null title binds as an empty string; returning this allows chained calls.
        FieldViewHelper.bindTitle(binding.tvTitle, title.orEmpty(), isOptional)
        return this
    }
}
