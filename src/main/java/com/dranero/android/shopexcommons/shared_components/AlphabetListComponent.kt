package com.dranero.android.shopexcommons.shared_components

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import unnamed.AlphabetListCellProps
import unnamed.ComponentView
import unnamed.StyleBase

/**
 * An alphabetical filter list: the options grouped under their first letter, one
 * AlphabetListCellComponent a letter. Every checkbox change hands the whole selection (the options
 * that came checked, plus and minus the changes) to the actions.
 */
internal class AlphabetListComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ComponentView<AlphabetListProps, AlphabetListActions, StyleBase> {

    private val selectedItems = linkedSetOf<String>()
    private var actions: AlphabetListActions? = null

    init {
        orientation = VERTICAL
    }

    override fun setActions(actions: AlphabetListActions?) {
        this.actions = actions
    }

    override fun render(props: AlphabetListProps) {
        removeAllViews()
        selectedItems.clear()
        props.items.filter { it.checked }.forEach { selectedItems.add(it.item) }
        props.items
            .groupBy { it.item.take(1).uppercase() }
            .toSortedMap()
            .forEach { (letter, items) ->
                val cell = AlphabetListCellComponent(context)
                cell.setActions(AlphabetListCellActions { item, checked ->
                    if (checked) selectedItems.add(item) else selectedItems.remove(item)
                    actions?.onChanged?.invoke(selectedItems.toList())
                })
                addView(cell)
                cell.render(AlphabetListCellProps(letter, items))
            }
    }
}
