/*
 * Checks whether a Kotlin binary class carries AnnotationClassIds.markerAnnotation, and holds
 * fixed annotation ClassId values built from JvmAnnotationNames.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass

object RepeatableAnnotations {

    fun isMarkedWithAnnotation(klass: KotlinJvmBinaryClass): Boolean {
        var found = false

        // The visitor only records a match, and returning null skips each annotation's arguments;
        // found is read after loadClassAnnotations returns, so the visits must happen within that
        // call.
        klass.loadClassAnnotations(object : KotlinJvmBinaryClass.AnnotationVisitor {
            override fun visitAnnotation(classId: ClassId, source: SourceElement): KotlinJvmBinaryClass.AnnotationArgumentVisitor? {
                if (classId == AnnotationClassIds.markerAnnotation) {
                    found = true
                }
                return null
            }

            override fun visitEnd() {}
        }, null)

        return found
    }

    /**
     * Mapping into a set collapses any duplicate names into one ClassId.
     */
    val metaAnnotationIds: Set<ClassId> = listOf(
        JvmAnnotationNames.a,
        JvmAnnotationNames.k,
        JvmAnnotationNames.l,
        JvmAnnotationNames.d,
        JvmAnnotationNames.f,
        JvmAnnotationNames.i,
    ).mapTo(mutableSetOf(), ClassId::topLevel)

    val repeatableAnnotationId: ClassId = ClassId.topLevel(JvmAnnotationNames.REPEATABLE_ANNOTATION)
}
