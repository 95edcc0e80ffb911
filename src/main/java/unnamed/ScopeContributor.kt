/*
 * Declares hooks that contribute members while resolving a class's scope, each given a
 * LazyJavaResolverContext and a ClassDescriptor. Three methods return lists of Name2. Four write
 * into a collection supplied by the caller, and three of those also take a Name2. EMPTY_SCOPE,
 * built from an empty list, serves as a shared default.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.g

public interface ScopeContributor {

    fun getContributedFunctions(name: LazyJavaResolverContext, result: ClassDescriptor): List<Name2>
    fun addFunctionsFromSupertypes(
        c: LazyJavaResolverContext,
        thisDescriptor: ClassDescriptor,
        name: Name2,
        result: MutableCollection<g>
    )

    fun addNestedClassifiers(
        c: LazyJavaResolverContext,
        thisDescriptor: ClassDescriptor,
        result: MutableList<kotlin.reflect.jvm.internal.impl.descriptors.b>
    )

    fun addSyntheticPropertyNames(
        c: LazyJavaResolverContext,
        result: ClassDescriptor,
        name: Name2,
        declaredProperties: MutableList<ClassDescriptor>
    )

    fun addImplicitFunctions(
        c: LazyJavaResolverContext,
        s: ClassDescriptor,
        name: Name2,
        declaredFunctions: MutableCollection<g>
    )

    fun getContributedVariables(
        c: LazyJavaResolverContext,
        name: ClassDescriptor
    ): List<Name2>

    fun getNonDeclaredFunctions(c: LazyJavaResolverContext, result: ClassDescriptor): List<Name2>

    companion object {
        // A single shared instance, created once when the companion object initializes.
        public val EMPTY_SCOPE: CompositeScopeContributor = CompositeScopeContributor(emptyList())
    }
}
