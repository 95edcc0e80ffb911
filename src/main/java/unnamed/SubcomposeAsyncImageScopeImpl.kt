/*
 * Carries an AsyncImage painter and its drawing settings into subcomposed content, forwarding all
 * BoxScope calls to the wrapped parent scope.
 */
package unnamed

import coil.compose.AsyncImagePainter

data class SubcomposeAsyncImageScopeImpl(
    private val parentScope: BoxScope,
    override val painter: AsyncImagePainter,
    override val contentDescription: String?,
    override val alignment: Alignment,
    override val contentScale: ContentScale,
    override val alpha: Float,
    override val colorFilter: ColorFilter?
) : SubcomposeScope, BoxScope by parentScope {

    /**
     * The printed name is RealSubcomposeAsyncImageScope, not this class's name.
     */
    override fun toString(): String =
        "RealSubcomposeAsyncImageScope(parentScope=" + parentScope + ", painter=" + painter +
            ", contentDescription=" + contentDescription + ", alignment=" + alignment +
            ", contentScale=" + contentScale + ", alpha=" + alpha + ", colorFilter=" + colorFilter + ")"
}
