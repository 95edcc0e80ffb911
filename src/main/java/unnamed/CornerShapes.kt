package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The checkout's card corners (the seller's picture in `VendorDisplay`). */
object CornerShapes {
    fun roundedShape(): Shape = RoundedCornerShape(8.dp)
}
