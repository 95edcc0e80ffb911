package unnamed

/**
 * Adds visibility and abstract, final and static flags to a declaration descriptor.
 */
interface MemberDescriptor : DeclarationDescriptor {
    val visibility: Visibility

    val isAbstract: Boolean
    val isFinal: Boolean
    val isStatic: Boolean
}
