package unnamed

internal class PackageVisibility private constructor() : Visibility("package", isPublicAPI = false) {

    override val internalDisplayName: String get() = "public/*package*/"

    /**
     * Equal only to itself, above private, and below every other visibility. Never returns null.
     */
    override fun compareTo(visibility: Visibility): Int? = when {
        this === visibility -> 0
        Visibilities.isPrivate(visibility) -> 1
        else -> -1
    }

    override fun normalize(): Visibility = Visibilities.PACKAGE_VISIBILITY

    companion object {
        /**
         * This is the only instance, since the constructor is private.
         */
        val INSTANCE: PackageVisibility = PackageVisibility()
    }
}
