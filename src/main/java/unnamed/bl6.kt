/*
 * Adapter showing zero or one row for a paging load state. setLoadState compares the row's old and
 * new visibility through shouldDisplay and sends the matching remove, insert or change for
 * position 0. Creation, binding and view type all read the stored state, while subclasses build
 * and bind the holder.
 */
package unnamed

import android.view.ViewGroup

import androidx.paging.LoadState as al6

import androidx.recyclerview.widget.RecyclerView

abstract class bl6<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    /**
     * Starts as NotLoading with the end not reached, so the row stays hidden until a Loading or
     * Error state arrives.
     */
    private var loadState: al6 = al6.NotLoading(false)

    fun setLoadState(loadState: al6) {
        // An equal state is ignored, so repeating the same state sends no notification.
        if (this.loadState != loadState) {
            val oldItem = shouldDisplay(this.loadState)
            val newItem = shouldDisplay(loadState)

            if (oldItem && !newItem) {
                notifyItemRemoved(0)
            } else if (newItem && !oldItem) {
                notifyItemInserted(0)
            } else if (oldItem && newItem) {
                notifyItemChanged(0)
            }

            // Assigned only after the comparison, because the old state is needed to choose the
            // notification.
            this.loadState = loadState
        }
    }

    abstract fun createLoadStateViewHolder(parent: ViewGroup, loadState: al6): VH
    abstract fun bindLoadState(holder: VH, loadState: al6)

    final override fun onBindViewHolder(holder: VH, position: Int) {
        bindLoadState(holder, loadState)
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return createLoadStateViewHolder(parent, loadState)
    }

    final override fun getItemCount(): Int {
        return if (shouldDisplay(loadState)) 1 else 0
    }

    final override fun getItemViewType(position: Int): Int {
        return loadStateViewType(loadState)
    }

    open fun loadStateViewType(loadState: al6): Int = 0

    /**
     * Defaults to showing the row only while loading or on an error.
     */
    open fun shouldDisplay(loadState: al6): Boolean =
        loadState is al6.Loading || loadState is al6.Error
}
