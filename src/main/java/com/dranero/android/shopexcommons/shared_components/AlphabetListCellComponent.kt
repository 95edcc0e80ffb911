/*
 * Shows one letter section: an uppercased letter heading above a list of checkbox cells, and
 * passes each checkbox change up to its parent. During construction the layout is inflated and the
 * views are looked up. Then the list's onChecked is wired to forward through the current actions,
 * and the default styles are applied. Calling render stores the props and redraws both the heading
 * and the list. Calling setActions can happen before or after render, because the forwarding
 * lambda reads the field only when a box is toggled.
 */
package com.dranero.android.shopexcommons.shared_components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import java.util.Locale
import unnamed.AlphabetListCellProps
import unnamed.AlphabetListCellStyles
import unnamed.CheckboxCell as CheckboxCellComponent
import unnamed.CheckboxCellStyle as CheckboxCellStyles
import unnamed.ComponentProps
import unnamed.ComponentView
import unnamed.LabelStyle
import unnamed.ListProps
import com.dranero.android.shopexcommons.R

internal class AlphabetListCellComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ComponentView<AlphabetListCellProps, AlphabetListCellActions?, AlphabetListCellStyles?> {

    private var actions: AlphabetListCellActions? = null
    var props: AlphabetListCellProps = AlphabetListCellProps()

    // The layout has to be inflated before the views below are looked up
    init {
        LayoutInflater.from(context).inflate(R.layout.alphabet_list_cell, this)
    }

    val letter: LabelComponent = findViewById<LabelComponent>(R.id.letter)
    val checkboxCellList: ListComponent<CheckboxCellComponent, CheckboxCellProps, CheckboxCellActions, CheckboxCellStyles> = findViewById<ListComponent<CheckboxCellComponent, CheckboxCellProps, CheckboxCellActions, CheckboxCellStyles>>(R.id.letterList)

    init {
        // The actions field is read when a box is toggled, not when this is wired. If actions is
        // still null at that moment, the toggle is dropped.
        checkboxCellList.actions = (CheckboxCellActions(
            onChecked = { item, checked ->
                actions?.onChanged?.invoke(item, checked)
            }
        ))
        // Default styles are applied here, so padding, margins and the letter style are in place
        // before the first render.
        applyStyles(AlphabetListCellStyles())
    }

    override fun setActions(actions: AlphabetListCellActions?) {
        this.actions = actions
    }

    override fun applyStyles(styles: AlphabetListCellStyles?) {
        // These params use full width and wrapped height. They are only assigned inside the let,
        // so null styles leave padding, margins, layout params and the letter style unchanged.
        val layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        styles?.let {
            // Each style field is a dimension resource id, resolved to pixels and truncated to
            // Int.
            val verticalPadding = context.resources.getDimension(it.verticalPadding).toInt()
            val horizontalPadding = context.resources.getDimension(it.horizontalPadding).toInt()
            val verticalMargin = context.resources.getDimension(it.verticalMargin).toInt()
            val horizontalMargin = context.resources.getDimension(it.horizontalMargin).toInt()
            setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            layoutParams.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin)

            letter.applyStyles(LabelStyle(
                    textSize = 16f,
                    isBold = true,
                    textColorRes = R.color.labelText,
                    paddingHorizontalRes = R.dimen.labelPadding,
                    paddingVerticalRes = R.dimen.labelPadding
                ))
            this.layoutParams = layoutParams
        }
    }

    override fun render(props: AlphabetListCellProps) {
        this.props = props
        // Locale.ROOT keeps the uppercasing independent of the device locale, so an "i" does not
        // become a dotted capital under a Turkish locale.
        letter.render(ComponentProps((props.letter.uppercase(Locale.ROOT))))
        // Each item is drawn by a new CheckboxCellComponent, made through the constructor
        // reference.
        checkboxCellList.renderWithComponent(ListProps(props.items), ::CheckboxCellComponent)
    }
}
