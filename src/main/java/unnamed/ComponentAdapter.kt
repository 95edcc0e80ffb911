package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.shopexcommons.shared_components.ListActions

/**
 * The cells of a list component: one view from [componentFactory] per item, rendered with the
 * item, then given the list's actions and style; a tap on a cell reports the item and its position.
 */
class ComponentAdapter<P : BaseProps>(
    private var items: List<P>,
    private val actions: Any?,
    private val styles: Any?,
    private val isVertical: Boolean,
    private val componentFactory: (Context, AttributeSet?, Int) -> ComponentView<P, *, *>,
    private val listActions: ListActions<P>
) : RecyclerView.Adapter<ComponentAdapter.CellHolder>() {

    class CellHolder(view: View) : RecyclerView.ViewHolder(view)

    fun updateItems(items: List<P>) {
        this.items = items
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CellHolder {
        val view = componentFactory(parent.context, null, 0) as View
        view.layoutParams = RecyclerView.LayoutParams(
            if (isVertical) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return CellHolder(view)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: CellHolder, position: Int) {
        val item = items[position]
        val component = holder.itemView as ComponentView<P, Any?, Any?>
        component.render(item)
        component.setActions(actions)
        component.applyStyles(styles)
        holder.itemView.setOnClickListener { listActions.onTap(item, holder.bindingAdapterPosition) }
    }
}
