/*
 * A SourceCode that also exposes a SourceDelegate through delegate.
 */
package unnamed

internal interface DelegatingSource : SourceCode {
    val delegate: SourceDelegate
}
