package unnamed

interface ListingSource {

  /**
   * Number of total elements
   */
  val count: Int

  /**
   * count reports the total, which need not equal items.size.
   */
  val items: List<ItemInfo>
}
