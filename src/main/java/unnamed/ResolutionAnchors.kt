/*
 * Fetches the ResolutionAnchorProvider capability stored under a named key and asks it for this
 * descriptor's anchor. When that capability is absent, the result is null.
 */
package unnamed

val ResolutionAnchorKey = NamedTag<ResolutionAnchorProvider>("ResolutionAnchorProvider")

fun NavigableDescriptor.resolveAnchor(): NavigableDescriptor? {
    val anchorProvider = getCapability(ResolutionAnchorKey);
    return anchorProvider?.getAnchor(this)
}
