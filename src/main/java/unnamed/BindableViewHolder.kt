/*
 * Base RecyclerView holder whose subclasses fill the cell view from a typed view model.
 */
package unnamed

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class BindableViewHolder<T : CellViewModel>(cellView: View) : RecyclerView.ViewHolder(cellView) {
    abstract fun bind(viewModel: T)
}
