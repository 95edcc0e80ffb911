package unnamed

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A row of a request's review: a field's title (with its optional mark) above what was filled in.
 */
abstract class ReviewCustomFieldBase(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(ctx, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }

    abstract fun setTitle(title: String, optional: Boolean): ReviewCustomFieldBase

    /**
     * A row that shows the optional mark apart from its title redraws it here; the rows of this
     * form show it inside the title (FieldViewHelper.bindTitle), so there is nothing more to draw.
     */
    open fun updateOptionalLabel() = Unit
}
