package unnamed

/** Where a deal's cell sat when its item went to the cart: its position and the page it was on. */
data class CartParams(val position: Int, val pageNumber: Int, val pageSize: Int)
