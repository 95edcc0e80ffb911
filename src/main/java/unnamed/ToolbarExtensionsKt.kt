package unnamed

import android.graphics.drawable.Drawable
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.dranero.android.crs.R

/**
 * Tints the given drawable and sets it as the navigation icon.
 */
fun Toolbar.setNavigationIconTinted(d: Drawable?) {
    // A null drawable skips tinting and clears the navigation icon.
    d?.let {
        DrawableCompat.setTint(
            it,
            ResourcesCompat.getColor(resources, R.color.navigationIconTint, null)
        )
    }
    navigationIcon = d
}
