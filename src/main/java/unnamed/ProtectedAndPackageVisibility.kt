/*
 * Singleton visibility that ranks above private and below every other kind except Internal, which
 * it treats as incomparable, and normalizes to Protected.
 */
package unnamed

public object ProtectedAndPackageVisibility : MemberVisibility(
    "protected_and_package",
    true,
    ) {
    override fun compareTo(visibility: MemberVisibility): Int? {
        if (this == visibility) return 0
        if (visibility === MemberVisibilities.Internal) return null
        return if (MemberVisibilities.isPrivate(visibility)) 1 else -1
    }

    override fun getInternalDisplayName(): String = "protected/*protected and package*/"

    override fun normalize(): MemberVisibility = MemberVisibilities.Protected
}
