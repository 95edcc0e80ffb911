package unnamed

import com.dranero.android.sdk.customviews.PagerIndicatorView

/** Ties a pager indicator to a pager of type [T] and unties it again. */
interface IndicatorBinder<T> {
    fun attach(indicator: PagerIndicatorView, pager: T)
    fun detach()
}
