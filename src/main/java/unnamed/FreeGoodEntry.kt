package unnamed

/** A free good or tax entry under the legacy invoice details' lines (SummaryViewHolder). */
data class FreeGoodEntry(
    val title: String,
    val description: String
)
