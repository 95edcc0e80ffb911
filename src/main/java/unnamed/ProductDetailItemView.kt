package unnamed

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.dranero.android.shopexcommons.shared_components.LabelComponent

/**
 * One row of the product details table: its title (a string resource, else a text) over its
 * description.
 */
class ProductDetailItemView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    LinearLayout(context, attrs, defStyleAttr), ComponentView<DetailItemProps, StabilityHolder, StyleBase> {

    val title = LabelComponent(context).also { addView(it) }
    val description = LabelComponent(context).also { addView(it) }

    init {
        orientation = VERTICAL
    }

    override fun render(props: DetailItemProps) {
        title.render(LabelProps(text = props.titleText, textRes = props.title))
        description.render(props.description)
    }
}
