/*
 * Bundles resolver components with a type parameter resolver and a lazily computed qualifier
 * value, builds one JavaTypeResolver from itself, and exposes the components' module descriptor
 * and storage manager.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.lazy.a
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeResolver

class LazyJavaResolverContext(
    val components: JavaResolverComponents,
    val typeParameterResolver: a,
    val defaultQualifiersDelegate: Lazy<JavaTypeQualifiers?>,
) {

    val defaultQualifiers: JavaTypeQualifiers? by defaultQualifiersDelegate

    val javaTypeResolver = JavaTypeResolver(this, typeParameterResolver)

    val moduleDescriptor: NavigableDescriptor get() = components.moduleDescriptor

    val declarationContext: StorageManager get() = components.storageManager

}
