package unnamed

/** How a delivery text pair is shown: the default is a title over its detail. */
enum class DeliveryTextStyle {
    DEFAULT
}
