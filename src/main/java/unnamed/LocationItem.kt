package unnamed

/** One place suggestion of an address search: its place id and the two lines shown for it. */
data class LocationItem(
    val placeId: String,
    val primaryText: String,
    val secondaryText: String
)
