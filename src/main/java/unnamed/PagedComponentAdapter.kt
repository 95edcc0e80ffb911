/*
 * Displays paged items by creating one component view per holder from the factory and binding each
 * item with the shared actions and styles. Item comparison uses the DiffUtil callback that
 * diffProps builds once at construction. Clicks go to listActions with the holder's current
 * position.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.dranero.android.browsecommons.shared_components.paging.generic.PagingActions

class PagedComponentAdapter<C, P, A, S, DP>(
    val actions: A?,
    val styles: S?,
    private val componentFactory: (Context, AttributeSet?, Int) -> C,
    diffProps: () -> DP,
    val listActions: PagingActions<P>
) : PagingDataAdapter<P, ComponentViewHolder<C, P, A, S>>(diffProps())
    where C : View, C : ComponentView<P, A, S>, P : BaseProps, A : StabilityHolder, S : StyleBase, DP : DiffUtil.ItemCallback<P> {

    override fun onBindViewHolder(holder: ComponentViewHolder<C, P, A, S>, position: Int) {
        // getItem returns null for placeholders, which leaves the holder unbound and keeps any
        // click listener it had before.
        getItem(position)?.let {
            holder.bind(it, actions, styles)
            holder.itemView.setOnClickListener { _ ->
                val currentPosition = holder.bindingAdapterPosition
                if (currentPosition != RecyclerView.NO_POSITION) listActions.onClick(it, currentPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComponentViewHolder<C, P, A, S> {
        val context = parent.context
        return ComponentViewHolder(
            componentFactory(context, null, 0).apply {
                layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT)
            }
        )
    }

    fun getItemAt(position: Int): P? = getItem(position)

}
