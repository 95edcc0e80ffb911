/*
 * Crossfade for Coil image results. The Factory decides per result: non-success results and
 * successes served from the memory cache get the no-op transition, and other successes get a
 * CrossfadeTransition with the factory's duration and sizing flag. transition builds one
 * CrossfadeDrawable from the target's current drawable to the result's drawable and hands it to
 * the target's success or error callback.
 */
package unnamed

import coil.decode.DataSource

internal class CrossfadeTransition(
    private val target: Target,
    private val result: ImageResult,
    val durationMillis: Int,
    val preferExactIntrinsicSize: Boolean
) : Transition {

    init {
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override fun transition() {
        // fadeStart is false only for a success whose placeholder was cached; every other result
        // fades the start drawable.
        val drawable = CrossfadeDrawable(
            start = target.drawable,
            end = result.drawable,
            scale = result.request.scale,
            durationMillis = durationMillis,
            fadeStart = result !is SuccessResult || !result.isPlaceholderCached,
            preferExactIntrinsicSize = preferExactIntrinsicSize,
        )
        when (result) {
            is SuccessResult -> target.onSuccess(drawable)
            is ErrorResult -> target.onError(drawable)
        }
    }

    class Factory(
        private val durationMillis: Int = 100,
        private val preferExactIntrinsicSize: Boolean = false,
    ) : Transition.Factory {

        init {
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }

        override fun create(target: Target, result: ImageResult) = when {
            result !is SuccessResult -> Transition.Factory.NONE.create(target, result)
            result.dataSource == DataSource.MEMORY_CACHE -> Transition.Factory.NONE.create(target, result)
            else -> CrossfadeTransition(
                target,
                result,
                durationMillis,
                preferExactIntrinsicSize
            )
        }

        /**
         * Value equality over duration and sizing flag, consistent with hashCode, so equal
         * configurations compare equal.
         */
        override fun equals(other: Any?) = other is Factory &&
            durationMillis == other.durationMillis &&
            preferExactIntrinsicSize == other.preferExactIntrinsicSize

        override fun hashCode() = 31 * durationMillis + preferExactIntrinsicSize.hashCode()
    }
}
