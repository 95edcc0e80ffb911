/*
 * A LinearLayout built with a null context as a StateTransform over ProductDetailsViewState, whose
 * static getModel throws on every call.
 */
package unnamed

import android.widget.LinearLayout

class DetailsLinearLayout protected constructor() : LinearLayout(null), StateTransform<ProductDetailsViewState> {

    companion object {
        @JvmStatic
        fun getModel(view: DetailsLinearLayout): ProductDetailsViewState {
            throw NullPointerException()
        }
    }
}
