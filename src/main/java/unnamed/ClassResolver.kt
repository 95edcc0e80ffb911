/*
 * Finds a class by asking each package fragment registered for the class's package, in order.
 */
package unnamed

class ClassResolver(val packageFragmentProvider: ItemRegistry) : ClassFinder {
    override fun findClass(classId: ClassId): ClassEntry? {
        val packageFragments = packageFragmentProvider.getPackageFragments(classId.packageFqName)
        for (packageFragment in packageFragments) {
            val fragment = packageFragment as? ClassFinderFragment ?: continue
            // Returns the first non-null hit; fragments that are not ClassFinderFragment, or that
            // find nothing, are skipped, and if none finds it the result is null.
            return fragment.classFinder.findClass(classId) ?: continue
        }
        return null
    }
}
