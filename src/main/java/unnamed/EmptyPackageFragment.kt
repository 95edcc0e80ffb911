/*
 * Stands for a package or class, identified only by its fully qualified name, that has no
 * annotations, supertypes or members. Every query returns null or an empty list, so identity comes
 * down to the name.
 */
package unnamed

class EmptyPackageFragment(override val fqName: FqName) : AbstractSourceBase(), ClassDescriptorBase {
    override fun hasAnnotations(): Boolean {
        return false
    }

    override fun findAnnotation(fqName: FqName): ArgumentedCallable? {
        return null
    }

    override fun getAnnotations(): List<ArgumentedCallable> {
        return emptyList()
    }

    override fun getSuperTypes(): Collection<ClassDescriptorBase> {
        return emptyList()
    }

    override fun getContributedMembers(nameFilter: (Name2) -> Boolean): Collection<JavaClassDescriptor> {
        return emptyList()
    }

    /**
     * Equality and hashCode both rest on fqName alone, so two instances built for the same name
     * count as the same entry in sets and maps.
     */
    override fun equals(other: Any?): Boolean {
        return other is EmptyPackageFragment && fqName.equals(other.fqName)
    }

    override fun hashCode(): Int {
        return fqName.hashCode()
    }

    override fun toString(): String {
        return EmptyPackageFragment::class.java.getName() + ": " + fqName
    }
}
