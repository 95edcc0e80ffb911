package com.dranero.android.shopexcommons.shared_components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranero.android.shopexcommons.R
import unnamed.ComponentView
import unnamed.FilterCellProps

class FilterCellComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    :
    ConstraintLayout(context, attrs, defStyleAttr),
    ComponentView<FilterCellProps, FilterCellActions, Nothing?> {

    private val title: LabelComponent
    private val arrow: ImageView
    private val switchFilter: SwitchComponent
    private val badge: TextView
    lateinit var props: FilterCellProps

    init {
        LayoutInflater.from(context).inflate(R.layout.filter_cell, this)
        title = findViewById(R.id.title_item)
        arrow = findViewById(R.id.image_arrow)
        switchFilter = findViewById(R.id.switch_filter)
        badge = findViewById(R.id.badge_notification)
    }

    /**
     * Props are stored first because the switch callback reads props.index when it fires.
     */
    override fun render(props: FilterCellProps) {
        this.props = props
        title.render(props.labelProps)
        switchFilter.bindProps(props.switchProps)
        // The arrow is hidden whenever switchProps.isHidden is set.
        arrow.visibility = if (props.switchProps.isHidden) View.GONE else View.VISIBLE
        // Zero or negative counts hide the badge; a count of 3 shows "3".
        if (props.amountSelected > 0) {
            badge.text = props.amountSelected.toString()
            badge.visibility = View.VISIBLE
        } else {
            badge.visibility = View.GONE
        }
    }

    /**
     * The switch callback reads the lateinit props, so render must run before any toggle or the
     * read throws.
     */
    override fun setActions(actions: FilterCellActions?) {
        super.setActions(actions)
        switchFilter.setActions(SwitchActions { isChecked ->
            actions?.onChecked(isChecked, props.index)
        })
    }
}
