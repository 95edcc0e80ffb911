/*
 * Abstract ConstraintLayout base with two no-op hooks that subclasses may override: a preview hook
 * and a loading hook.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

abstract class BaseConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyle, defStyleRes) {

    override fun onFinishInflate() {
        super.onFinishInflate()
        // isInEditMode is true only in tool previews, so inflation at runtime never calls
        // initPreview.
        if (isInEditMode) initPreview()
    }

    open fun initPreview() {}

    /** A section that loads its content shows it loading here. */
    open fun showLoading() {}
}
