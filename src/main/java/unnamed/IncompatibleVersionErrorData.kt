/*
 * Groups four versions of one type with a file path and class identifier.
 */
package unnamed

data class IncompatibleVersionErrorData<out T>(
        val actualVersion: T,
        val compilerVersion: T,
        val languageVersion: T,
        val expectedVersion: T,
        val filePath: String,
        val classId: ClassIdentifier
)
