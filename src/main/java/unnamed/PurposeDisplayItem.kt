package unnamed

/** A consent purpose as the notification preferences show it. */
data class PurposeDisplayItem(
    val id: String,
    val title: String,
    val description: String,
)
