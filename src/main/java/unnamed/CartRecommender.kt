package unnamed

import android.app.Activity
import android.widget.FrameLayout
import androidx.compose.runtime.Composable

/** The recommendation the cart shows under its items (the forgotten items), as a view or as Compose content. */
interface CartRecommender {
    fun createView(vendorID: String?, activity: Activity): FrameLayout?

    fun createContent(vendorID: String?): @Composable () -> Unit
}
