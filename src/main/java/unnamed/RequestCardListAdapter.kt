/*
 * RecyclerView adapter that shows ListItem entries as request cards, inflating a card binding for
 * each new holder and handing it the context and click listener.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class RequestCardListAdapter(context: Context) : RecyclerView.Adapter<ItemViewHolder>() {
    private var context: Context = context
    private var viewList: List<ListItem> = ArrayList<ListItem>()
    /**
     * Must be set through setListener before the first holder is created; onCreateViewHolder reads
     * it, and lateinit throws UninitializedPropertyAccessException otherwise.
     */
    private lateinit var listener: RequestCardClickListener

    fun setViewList(viewList: List<ListItem>) {
        // Keeps the caller's list reference rather than copying it, then redraws every row.
        this.viewList = viewList
        notifyDataSetChanged()
    }

    fun setListener(listener: RequestCardClickListener) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val detail = viewList[position]
        holder.bind(detail)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = RequestCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding, this.context, this.listener)
    }

    override fun getItemCount(): Int {
        return viewList.size
    }
}
