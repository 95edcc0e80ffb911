package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The hub header's text styles: the balance, large and bold, and its points label. */
object ClubBTypography {
    val balanceTextStyle = TextStyle(fontSize = 32.sp, fontWeight = FontWeight.Bold, lineHeight = 40.sp)
    val pointsTextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp)
}
