package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * A row of a [com.dranero.android.cartcheckout.commons.adapter.GroupsAdapter]: the layout it is
 * drawn with and how it fills the holder of that layout.
 */
abstract class RecyclerListItem(val layoutId: Int) {

    abstract fun bind(viewHolder: RecyclerView.ViewHolder)
}
