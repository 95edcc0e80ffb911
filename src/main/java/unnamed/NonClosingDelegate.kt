/*
 * Wraps a renderable type so it always reports itself as not marked nullable.
 */
package unnamed

class NonClosingDelegate(delegate: RenderableType): DelegatingRenderableType(delegate) {

    override val isMarkedNullable: Boolean
        get() = false

    /**
     * Wraps the new delegate in another NonClosingDelegate, so the nullability override survives
     * delegate replacement.
     */
    override fun replaceDelegate(delegate: RenderableType): NonClosingDelegate {
        return NonClosingDelegate(delegate)
    }
}
