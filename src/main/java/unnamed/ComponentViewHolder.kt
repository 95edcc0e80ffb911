/*
 * Recycler view holder around a component view; bind renders the props, then sets actions, then
 * applies styles.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class ComponentViewHolder<C, P, A, S>(
    val view: C
) : RecyclerView.ViewHolder(view) where C : ComponentView<P, A, S>, C : View, P : Any {

    fun bind(
        props: P,
        actions: A,
        styles: S
    ) {
        view.render(props)
        view.setActions(actions)
        view.applyStyles(styles)
    }
}
