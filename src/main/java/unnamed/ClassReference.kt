/*
 * Wraps a Class as a container whose kotlinClass is rebuilt by ReflectTypeModel.create on every
 * access.
 */
package unnamed

internal class ClassReference(simpleName: Name2?, val klass: Class<*>) : ClassBasedContainer(simpleName), DeclarationContainer {
    override val kotlinClass: TypeModel get() = ReflectTypeModel.create(klass)
}
