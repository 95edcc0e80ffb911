/*
 * Delegates class lookups to resolver, which must be assigned before resolve runs, or lateinit
 * throws.
 */
package unnamed

class ResolverHolder : ClassDescriptorProvider {
    lateinit var resolver: ClassDescriptorResolver

    override fun resolve(javaClass: JavaClassDescriptor): ClassDescriptor? = resolver.resolveClass(javaClass)
}
