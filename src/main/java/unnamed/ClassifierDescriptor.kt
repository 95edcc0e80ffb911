/*
 * Classifier declaration that narrows its inherited declaration to a nullable JavaClassDescriptor.
 */
package unnamed

public interface ClassifierDescriptor : AnnotatedDeclaration, ClassifierDescriptorWithTypeParameters, NamedEntity {
    override val declaration: JavaClassDescriptor?
}
