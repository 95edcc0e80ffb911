/*
 * Looks up compiled Kotlin classes, either from a Java class model or from a class identifier, for
 * a given metadata version, and returns null or a FindResult. A result either wraps a parsed
 * binary class, which binaryClass exposes, or carries raw bytes that are set after construction
 * through fileBytes.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass

interface KotlinClassFinder : InputStreamProvider {
    fun findKotlinClass(javaClass: JavaClassModel, metadataVersion: MetadataVersionInfo): FindResult?

    fun findClassWithMetadata(classId: ClassIdentifier, metadataVersion: MetadataVersionInfo): FindResult?

    sealed class FindResult {
        // Null for a FileBytesResult.
        val binaryClass: KotlinJvmBinaryClass?
            get() = (this as? BinaryClassResult)?.kotlinJvmBinaryClass

        class BinaryClassResult(val kotlinJvmBinaryClass: KotlinJvmBinaryClass, val fileContent: ByteArray? = null) : FindResult()
        class FileBytesResult : FindResult() {
            val bytes: ByteArray?
                get() = fileBytes

            var fileBytes: ByteArray? = null
        }
    }

}
