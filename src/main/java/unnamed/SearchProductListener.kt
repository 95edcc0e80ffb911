package unnamed

/** The classic search results' cell taps: the tapped product's id and its row. */
interface SearchProductListener {
    fun onItemClick(id: String, position: Int)
}
