/*
 * Wraps an annotation as a source element that never has a source file.
 */
package unnamed

import java.lang.annotation.Annotation

class AnnotationSource(val annotation: Annotation) : SourceElement {
    override fun getSource(): SourceFile {
        return SourceFile.NO_SOURCE_FILE
    }
}
