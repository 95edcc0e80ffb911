/*
 * Wraps one existing view as a one-row adapter. Each holder it creates reuses that same view
 * instance.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A single row holding a header view, placed before a list's cells.
 */
class HeaderAdapter(private val header: View) : RecyclerView.Adapter<HeaderAdapter.HeaderHolder>() {

    class HeaderHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderHolder {
        (header.parent as? ViewGroup)?.removeView(header)
        return HeaderHolder(header)
    }

    /**
     * Nothing is bound, because the header view already holds its own content.
     */
    override fun onBindViewHolder(holder: HeaderHolder, position: Int) {}
}
