package unnamed

/**
 * The product details page's pallet information (`ViewState.palletProps`). The page's pallet
 * views that read it are not in the build.
 */
class PalletProps
