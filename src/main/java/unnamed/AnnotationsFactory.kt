/*
 * Wraps a declaration's annotations in a lazily resolved annotations view that is bound to the
 * given resolver context.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaAnnotations

internal fun LazyJavaResolverContext.createAnnotations(annotationsOwner: AnnotatedDeclaration): Annotations {
    return LazyJavaAnnotations(this, annotationsOwner)
}
