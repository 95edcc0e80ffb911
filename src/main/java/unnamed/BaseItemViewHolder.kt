/*
 * RecyclerView view holder base that binds one item of type T to its view.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseItemViewHolder<T>(view: View): RecyclerView.ViewHolder(view) {
    abstract fun bind(data: T)
}
