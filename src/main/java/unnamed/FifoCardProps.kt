package unnamed

/**
 * One lot's card in the product details page's FIFO carousel (`ViewState.fifoCarouselData`, the
 * page's FIFO card events). The carousel that reads the card's fields is not in the build.
 */
class FifoCardProps
