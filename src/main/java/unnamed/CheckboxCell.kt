/*
 * Inflates a checkbox layout into this ConstraintLayout and keeps it in step with the latest
 * props. render stores the props and then sets the label and checked state. applyStyles turns
 * dimension resources into padding and margins. The listener from setActions reads the stored
 * props when a change happens, so it reports the item from the most recent render.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranero.android.shopexcommons.shared_components.CheckboxCellActions
import com.dranero.android.shopexcommons.shared_components.CheckboxCellProps
import com.dranero.android.shopexcommons.R.id as ShopexCommonsIds
import com.dranero.android.shopexcommons.R.layout as LayoutIds2

internal class CheckboxCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ComponentView<CheckboxCellProps, CheckboxCellActions, CheckboxCellStyle> {

    var props: CheckboxCellProps = CheckboxCellProps()

    val checkbox: CheckBox

    init {
        // Inflation attaches the layout to this view, so the checkbox can only be looked up after
        // this call.
        LayoutInflater.from(context).inflate(LayoutIds2.checkbox_cell, this)
        this.checkbox = findViewById(ShopexCommonsIds.checkbox)
        this.applyStyles(CheckboxCellStyle())
    }
    override fun applyStyles(style: CheckboxCellStyle?) {
        if (style != null) {
            // getDimension returns pixels as a float, which toInt truncates, for example 12.7
            // becomes 12.
            this.setPadding(context.resources.getDimension(style.paddingHorizontal).toInt(), context.resources.getDimension(style.paddingVertical).toInt(),
                context.resources.getDimension(style.paddingHorizontal).toInt(), context.resources.getDimension(style.paddingVertical).toInt())

            val layoutParamsOption = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            layoutParamsOption.setMargins(context.resources.getDimension(style.marginHorizontal).toInt(), context.resources.getDimension(style.marginVertical).toInt(),
                context.resources.getDimension(style.marginHorizontal).toInt(), context.resources.getDimension(style.marginVertical).toInt())

            // The cell fills the parent's width and wraps its height, with the style's margins.
            this.layoutParams = layoutParamsOption
        }
    }

    override fun render(props: CheckboxCellProps) {
        // Props are stored before the checkbox changes, because setChecked can fire the listener,
        // and that listener must already report the new item.
        this.props = props
        this.checkbox.text = props.item
        this.checkbox.setChecked(props.checked)
    }

    override fun setActions(actions: CheckboxCellActions?) {
        // Replaces any earlier listener. A null actions or a null onChecked makes each change a
        // no-op.
        checkbox.setOnCheckedChangeListener { button, value -> actions?.onChecked?.invoke(this.props.item, value) }
    }
}
