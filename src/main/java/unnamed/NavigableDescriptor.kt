/*
 * Descriptor interface whose parent is null by default and whose visitor hook dispatches to
 * visitPropertyDescriptor. Implementers supply built-ins, capabilities, contributed functions,
 * descendant checks, type resolution and overridden descriptors.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.d

interface NavigableDescriptor : DeclarationDescriptor {

    fun getParentDeclaration(): DeclarationDescriptor? = null
    /**
     * Unless an implementer overrides this, it is visited as a property descriptor.
     */
    override fun <R, D> accept(visitor: DeclarationDescriptorVisitor<R, D>, data: D): R =
        visitor.visitPropertyDescriptor(this, data)

    fun getBuiltIns(): d

    fun <T> getCapability(capability: CapabilityKey<T>): T?

    fun getContributedFunctions(name: PropertyGetterDescriptorImpl, nameFilter: (Name2) -> Boolean): Collection<PropertyGetterDescriptorImpl>

    fun isDescendantOf(descriptor: NavigableDescriptor): Boolean

    fun resolveType(name: PropertyGetterDescriptorImpl) : TypeAliasDescriptor?
    fun getOverriddenDescriptors() : List<NavigableDescriptor>
}
