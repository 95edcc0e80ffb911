package unnamed

/**
 * The package an invoiced item is sold in.
 */
class PackageData
