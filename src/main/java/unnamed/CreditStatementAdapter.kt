/*
 * Feeds a list view one row per statement item, and each row shows only that item's date. Every
 * getView call inflates a new row binding and ignores convertView. A holder wrapping the row's
 * date text view is kept as the root view's tag. The list is held by reference, so count and items
 * always reflect its current contents.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

internal typealias AdapterLayoutBinding = ItemCreditBinding

class CreditStatementAdapter(
    private val creditStatementResponse: MutableList<StatementItem> = mutableListOf()
) : BaseAdapter() {
    override fun getCount(): Int = creditStatementResponse.size

    override fun getItem(position: Int): StatementItem = creditStatementResponse[position]

    /**
     * Every row reports id 0, so ids cannot tell items apart.
     */
    override fun getItemId(position: Int): Long = 0

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): ConstraintLayout? {
        // With a null parent nothing is inflated: the holder gets a null binding, no text is set,
        // and getView returns null.
        val itemBinding = parent
            ?.let {
                AdapterLayoutBinding.inflate(
                    LayoutInflater.from(it.context),
                    it,
                    false
                )
            }
        val viewHolder = ViewHolder(itemBinding)
        itemBinding?.root?.tag = viewHolder
        viewHolder.textView?.let {
            it.text = creditStatementResponse[position].date
        }
        return itemBinding?.root
    }

    inner class ViewHolder(itemView: AdapterLayoutBinding?) {
        val textView: TextView? = itemView?.dateText
    }
}
