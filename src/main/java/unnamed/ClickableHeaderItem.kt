package unnamed

import android.view.View
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.dranero.android.checkout.R
import com.dranero.android.checkout.utils.setUnderline

open class ClickableHeaderItem(private val headerDescription: Int, private val customStyle: Int? = null) : RecyclerListItem(R.layout.checkout_clickable_header_item) {

    /**
     * The click handler of the clickable text. The clickable text is hidden when this is not set.
     */
    var onClick: ((View) -> Unit)? = null

    /** The reference to the [View] which holds the clickable element */
    private var titleView: TextView? = null

    override fun bind(viewHolder: RecyclerView.ViewHolder) {
        viewHolder.itemView.findViewById<TextView>(R.id.headerTitle).apply {
            setText(headerDescription)
            customStyle?.let { TextViewCompat.setTextAppearance(this, customStyle) }
        }
        // The view is taken again on every bind, so setupActionView() acts on the holder bound
        // most recently.
        titleView = viewHolder.itemView.findViewById(R.id.headerAction)
        setupActionView()
    }

    /**
     * This will setup the [View.OnClickListener] and underlined appearance for the clickable text
     * @return the instance of [TextView] corresponding to the clickable text
     */
    fun setupActionView(): TextView? = titleView?.apply {
        // A null onClick sets a null listener, which clears any listener left on a reused view.
        setOnClickListener(onClick?.let { clickListener -> View.OnClickListener(clickListener) })
        setUnderline(true)
        visibility = if (onClick == null) View.GONE else View.VISIBLE
    }
}
