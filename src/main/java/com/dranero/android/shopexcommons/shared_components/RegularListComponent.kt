/*
 * Wraps a list of checkbox cells and keeps a list of the checked item strings, passing it to the
 * onChanged callback of the current actions whenever a cell is toggled. Initialization order
 * matters: the layout is inflated, the inner list is looked up, and then default styles and the
 * cell callback are installed. render passes the props' items to the inner list and adds items
 * already marked checked to the selection.
 */
package com.dranero.android.shopexcommons.shared_components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.CheckboxCell
import unnamed.CheckboxCellStyle as CheckboxCellStyles
import unnamed.ComponentView
import com.dranero.android.shopexcommons.R.layout as LayoutIds2
import unnamed.ListProps
import unnamed.RegularListStyles
import com.dranero.android.shopexcommons.R

class RegularListComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) :
    ConstraintLayout(context, attrs, defStyleAttr),
    ComponentView<RegularListProps, RegularListActions, RegularListStyles> {

    private val selectedItems = mutableListOf<String>()
    var regularListActions: RegularListActions? = null
    var props: RegularListProps = RegularListProps()

    init {
        LayoutInflater.from(context).inflate(LayoutIds2.regular_list_component, this)
    }
    internal val regularList: ListComponent<CheckboxCell, CheckboxCellProps, CheckboxCellActions, CheckboxCellStyles> =
        findViewById(R.id.regularComponent)

    override fun applyStyles(styles: RegularListStyles?) {
        val layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Null styles leave padding and layout params unchanged; otherwise the dimension resources
        // become symmetric padding, and the view fills its parent's width while wrapping its
        // height.
        styles?.let { theme ->
            val verticalPadding =
                context.resources.getDimension(theme.verticalPadding).toInt()

            val horizontalPadding =
                context.resources.getDimension(theme.horizontalPadding).toInt()

            setPadding(
                horizontalPadding,
                verticalPadding,
                horizontalPadding,
                verticalPadding
            )

            this.layoutParams = layoutParams
        }
    }

    init {
        applyStyles(RegularListStyles())

        regularList.actions = (
            CheckboxCellActions(
                onChecked = { item, checked ->
                    if (checked) {
                        // Adds without a duplicate check, and removal drops only the first match;
                        // the callback receives the selectedItems list object itself.
                        selectedItems.add(item)
                    } else {
                        selectedItems.remove(item)
                    }
                    regularListActions?.onChanged?.invoke(selectedItems)
                }
            )
        )
    }

    override fun render(props: RegularListProps) {
        this.props = props
        regularList.renderWithComponent(
            ListProps(props.items),
            ::CheckboxCell
        )

        // Only adds. Starting from an empty selection with a checked and b unchecked, the
        // selection becomes [a], and a second identical render keeps [a]. onChanged is not called
        // here.
        props.items.filter { it.checked }.map { if (it.item !in selectedItems) selectedItems.add(it.item) }
    }

    /**
     * The cell callback reads this field on each toggle, so actions can be set any time after
     * construction.
     */
    override fun setActions(actions: RegularListActions?) {
        this.regularListActions = actions
    }
}
