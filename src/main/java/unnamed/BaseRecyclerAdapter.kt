/*
 * Abstract RecyclerView adapter base with an item type parameter T and a view holder type VH.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerAdapter<T: Any, VH: RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>()
