/*
 * Describes a type by its nullability, its type arguments and its classifier.
 */
package unnamed

internal interface ReflectedType : ReflectedElement {

  val isMarkedNullable: Boolean
  val arguments: List<TypeArgument>
  val classifier: TypeClassifier
}
