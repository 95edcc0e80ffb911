/*
 * Describes a callable declaration: suspend and infix flags, return type, arguments and type
 * parameters.
 */
package unnamed

interface ArgumentedCallable : DeclarationDescriptor {
    val isSuspend: Boolean
    val returnType: ClassId
    val arguments: Collection<NamedItem>
    val isInfix: Boolean
    val typeParameters: JavaClassDescriptor
}
