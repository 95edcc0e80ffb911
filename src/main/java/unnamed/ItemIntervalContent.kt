/*
 * Holds the lambdas that a lazy staggered-grid interval uses for each item index: content, key,
 * span and type. The key and type overrides forward to keyFunction and typeFunction.
 */
package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.runtime.Composer

@OptIn(ExperimentalFoundationApi::class)
class ItemIntervalContent : LazyLayoutIntervalContent {

    lateinit var itemContent: FourArgFunction<IntervalItemScope, Int, Composer, Int, ContentResult>
    lateinit var keyFunction: (Int) -> Any
    lateinit var spanProvider: (Int) -> StaggeredGridItemSpan
    lateinit var typeFunction: (Int) -> Any

    /**
     * Reading these before assignment throws UninitializedPropertyAccessException.
     */
    override val key: ((Int) -> Any)
        get() = this.keyFunction
    override val type: ((Int) -> Any)
        get() = this.typeFunction

}
