/*
 * A ConstraintLayout cell that inflates its layout into itself, looks up its child views once, and
 * then takes style, props and action through separate calls. applyStyles turns two dimension
 * resource ids from the style into pixel margins, and render pushes the category name text and
 * image info into child components. The discount label is shown only when discount info is
 * present. The most recent props, style and action are kept in fields, so each call replaces what
 * the previous one set.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranero.android.beesproductspage.ui.category.CategoryListCellAction
import com.dranero.android.browsecommons.shared_components.ImageComponent
import com.dranero.android.shopexcommons.shared_components.LabelComponent

class CategoryListCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    ComponentView<CategoryListCellProps, CategoryListCellAction, CategoryListCellStyle> {

    val categoryName: LabelComponent
    val image: ImageComponent
    val discount: LabelComponent
    private val imageChevron: ImageView
    private val categoryContent: ConstraintLayout

    var props: CategoryListCellProps? = null
    var style: CategoryListCellStyle? = null
    var action: CategoryListCellAction? = null

    init {
        // Inflating with this as the root attaches the layout's children to this view, so it must
        // come before the findViewById calls that search them.
        LayoutInflater.from(context).inflate(R.layout.category_list_cell_component, this)
        categoryName = findViewById(R.id.category_name)
        image = findViewById(R.id.image)
        discount = findViewById(R.id.discount)
        imageChevron = findViewById(R.id.image_chevron)
        categoryContent = findViewById(R.id.category_content)
    }

    override fun applyStyles(style: CategoryListCellStyle?) {
        this.style = style
        // A null style is still stored, but the margins stay as they were.
        if (style != null) {
            // Both values are dimension resource ids; getDimension gives pixels and toInt
            // truncates, so 12.7px becomes 12.
            val verticalPadding = style.verticalMargin
            val horizontalPadding = style.horizontalMargin
            setViewMargins(
                this,
                context.resources.getDimension(verticalPadding).toInt(),
                context.resources.getDimension(horizontalPadding)
                    .toInt()
            )
        }
    }

    override fun render(props: CategoryListCellProps) {
        this.props = props
        categoryName.render(buildCategoryNameProps(props))
        image.render(props.imageInfo)
        // Without discount info, the discount label is hidden.
        discount.visibility = if (props.discountInfo != null) View.VISIBLE else View.GONE
        props.discountInfo?.let { discountInfo ->
            discount.render(discountInfo)
        }
    }

    /**
     * screenWidth is ignored, so this behaves exactly like render(props).
     */
    override fun render(props: CategoryListCellProps, screenWidth: Int) {
        render(props)
    }

    /**
     * Only the text of categoryNameInfo reaches the label; its other fields are not carried over.
     */
    private fun buildCategoryNameProps(props: CategoryListCellProps) = ComponentProps(
        value = props.categoryNameInfo.text
    )

    /**
     * The action is only stored; no listener is attached here.
     */
    override fun setActions(action: CategoryListCellAction?) {
        this.action = action
    }
}
