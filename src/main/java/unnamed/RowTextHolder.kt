package unnamed

import android.view.View
import android.widget.TextView

/**
 * Holds the text view of a row.
 */
internal class RowTextHolder(row: View?) {
    /**
     * Looked up once at construction; later reads return the same view.
     */
    val textView: TextView = (row?.findViewById<TextView>(R.id.row_text) as TextView)
}
