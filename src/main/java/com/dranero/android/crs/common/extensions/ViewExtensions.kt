/*
 * Helpers for dynamic form views. They style text by active state, and find or remove CustomField
 * children tagged with a parent field id. They also route per-widget listeners through a
 * CustomField's compositeListener. Each set*Listener stores the given listener in a
 * compositeListener map keyed by the widget, then installs the compositeListener itself on the
 * widget, so one object dispatches for every registered widget.
 */
package com.dranero.android.crs.common.extensions

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.view.children
import com.dranero.android.crs.features.dynamicforms.components.CustomField
import com.dranero.android.crs.features.dynamicforms.components.DropdownCustomView
import com.google.android.material.chip.Chip
import unnamed.ItemSelectedCallback
import androidx.core.widget.TextViewCompat
import unnamed.TextStyles
import unnamed.ViewTags

fun TextView.setTextStyle(isActive: Boolean) = setTextAppearanceCompat(
    if (isActive) {
        TextStyles.active
    } else {
        TextStyles.inactive
    }
)

/**
 * Keeps only CustomField children whose parentFieldId tag equals fieldId. The non-null check keeps
 * untagged children out even when fieldId is null.
 */
fun ViewGroup.getChildrenFields(fieldId: Long?) = children.filterIsInstance<CustomField>()
    .filter { it.getTag(ViewTags.parentFieldId) != null }
    .filter { it.getTag(ViewTags.parentFieldId) == fieldId }
    .toList()

fun ViewGroup.removeChildrenFields(fieldId: Long?) {
    val fieldsToRemove = getChildrenFields(fieldId)
    // Adds a second level: the children tagged with each matched field's componentId as a Long. A
    // null componentId matches nothing, since only tagged fields pass. Fields nested more deeply
    // are not collected.
    val componentsToRemove = getChildrenFields(fieldId).flatMap {
        getChildrenFields(it.componentId?.toLong())
    }
    removeViews(fieldsToRemove + componentsToRemove)
}

fun ViewGroup.removeViews(views: List<View>) {
    views.forEach {
        removeView(it)
    }
}

fun DropdownCustomView.setItemListener(customField: CustomField, listener: ItemSelectedCallback) {
    customField.compositeListener.dropdownListeners[this] = listener
    setItemCallback(customField.compositeListener)
}

fun CompoundButton.setCheckedListener(customField: CustomField, listener: CompoundButton.OnCheckedChangeListener?) {
    customField.compositeListener.checkedListeners[this] = listener
    setOnCheckedChangeListener(customField.compositeListener)
}

fun RadioGroup.setRadioCheckedListener(customField: CustomField, listener: RadioGroup.OnCheckedChangeListener?) {
    customField.compositeListener.radioListeners[this] = listener
    setOnCheckedChangeListener(customField.compositeListener)
}

fun Chip.setCloseIconListener(customField: CustomField, listener: View.OnClickListener?) {
    customField.compositeListener.chipCloseListeners[this] = listener
    setOnCloseIconClickListener(customField.compositeListener)
}

fun TextView.setTextAppearanceCompat(style: Int) {
    TextViewCompat.setTextAppearance(this, style)
}
