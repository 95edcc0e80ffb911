/*
 * Shows one row of a free-good table: a "buy" label from a string resource and color, and a "get"
 * label that joins the section's items into one formatted string. render only delegates to
 * bindFreeGoodInfo.
 */
package com.dranero.android.browsecommons.shared_components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dranero.android.shopexcommons.shared_components.LabelComponent
import unnamed.ComponentProps
import unnamed.ComponentView
import unnamed.FreeGoodInfoTableRowBinding
import unnamed.SampleSection

class FreeGoodInfoTableRowComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ComponentView<SampleSection, Void, Void> {

    private val binding =
        FreeGoodInfoTableRowBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The field names differ from the binding ids: "buy" shows the range label and "get" shows the
     * joined options.
     */
    val labelComponentBuy: LabelComponent = binding.labelComponentRange
    val labelComponentGet: LabelComponent = binding.concatLabelFreeGoodOptions

    fun bindFreeGoodInfo(props: SampleSection) {
        // Each item's values are spread as format arguments into itemFormatRes, and the results
        // are joined with the separator resource. For example, items [2, A] and [1, B] with a
        // "%1$s x %2$s" format and a ", " separator would give "2 x A, 1 x B". No items give an
        // empty string.
        val formattedString =
            props.items.map {
                context.getString(
                    props.itemFormatRes,
                    *it.toTypedArray()
                )
            }.joinToString(context.getString(props.separatorRes))

        labelComponentBuy.render(
            ComponentProps(
                labelRes = props.labelRes,
                labelColor = props.labelColor
            )
        )
        // Only the joined text is passed, so this label uses its default color.
        labelComponentGet.render(ComponentProps(labelText = formattedString))
    }

    override fun render(props: SampleSection) {
        bindFreeGoodInfo(props)
    }
}
