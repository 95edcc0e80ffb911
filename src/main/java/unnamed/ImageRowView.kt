package unnamed

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dranero.android.rio.R

/**
 * The legacy home's PAR list row: the list's image and title; a tap opens the list.
 */
class ImageRowView(context: Context, rioActions: RioActions) : LinearLayout(context) {

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(ImageView(context).apply { setImageResource(R.drawable.ic_par_list) })
        addView(TextView(context).apply { setText(R.string.par_tile_title) })
        setOnClickListener { rioActions.navigate() }
    }
}
