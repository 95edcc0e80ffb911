/*
 * A SourceOrigin that also exposes a ClassDescriptor as renderer.
 */
package unnamed

interface ComposeBindable : SourceOrigin {
    val renderer: ClassDescriptor
}
