/*
 * Holds the qualified name of the experimental coroutines Continuation type.
 */
package unnamed

val continuationClassId = QualifiedName("kotlin.coroutines.experimental.Continuation")
