package unnamed

/**
 * The quantity picker of a challenge product card. The challenge's view model hands it on to its product cards in [ProductCardProperties];
 * the product card (`ProductCard`, not in the build yet) is what asks it.
 */
class QuantityPickerFactory
