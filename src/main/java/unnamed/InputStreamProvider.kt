/*
 * Declares a source of input streams chosen by an AnnotationClass.
 */
package unnamed

import java.io.InputStream

interface InputStreamProvider {
    fun openStream(annotationClass: AnnotationClass): InputStream
}
