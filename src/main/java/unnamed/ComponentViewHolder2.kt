/*
 * RecyclerView holder whose view is itself a ComponentView, bound with one call.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ComponentViewHolder<C, P : Any, A, S>(val view: C) : RecyclerView.ViewHolder(view)
        where C : View, C : ComponentView<P, A, S> {

    /**
     * Renders props with the current layoutPosition, then passes actions and styles, which may be
     * null.
     */
    fun bind(props: P, actions: A?, styles: S?) {
        view.render(props, layoutPosition)
        view.setActions(actions)
        view.applyStyles(styles)
    }
}
