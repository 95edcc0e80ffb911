/*
 * Declares a class's qualified name, its supertypes, and a member lookup filtered by name.
 */
package unnamed

interface ClassDescriptorBase : AnnotatedDeclaration, DeclarationDescriptor {
  val fqName: AnnotationClass

  val superTypes: Collection<ClassDescriptorBase>

  fun getContributedMembers(nameFilter: (Name2) -> Boolean): Collection<JavaClassDescriptor>
}
