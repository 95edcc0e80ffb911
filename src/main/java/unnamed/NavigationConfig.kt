/*
 * Holds the ids of top-level destinations, an optional openable layout and an optional fallback
 * navigate-up listener. The private constructor means instances come only from Builder, which
 * takes the destination ids in its constructor and the optional parts through chained setters.
 */
package unnamed

import android.annotation.SuppressLint

class NavigationConfig private constructor(
    val topLevelDestinations: Set<Int>,
    val openableLayout: OpenableLayout?,
    val fallbackOnNavigateUpListener: OnNavigateUpListener?,
) {

    fun interface OnNavigateUpListener {

        fun onNavigateUp(): Boolean
    }

    class Builder {

        /**
         * Duplicate ids collapse in this HashSet, and build passes this same set instance to every
         * config it creates.
         */
        private val topLevelDestinations = HashSet<Int>()
        private var openableLayout: OpenableLayout? = null
        private var fallbackOnNavigateUpListener: OnNavigateUpListener? = null

        constructor(vararg topLevelDestinationIds: Int) {
            topLevelDestinations.addAll(topLevelDestinationIds.toList())
        }

        constructor(topLevelDestinationIds: Set<Int>) {
            topLevelDestinations.addAll(topLevelDestinationIds)
        }

        /**
         * The annotation suppresses the lint warning about the nested Builder calling the private
         * constructor.
         */
        @SuppressLint("SyntheticAccessor")
        fun build(): NavigationConfig =
            NavigationConfig(topLevelDestinations, openableLayout, fallbackOnNavigateUpListener)

        /**
         * Each setter returns the same builder for chaining, and passing null clears a value set
         * earlier.
         */
        fun setFallbackOnNavigateUpListener(fallbackOnNavigateUpListener: OnNavigateUpListener?): Builder =
            apply { this.fallbackOnNavigateUpListener = fallbackOnNavigateUpListener }

        fun setOpenableLayout(openableLayout: OpenableLayout?): Builder =
            apply { this.openableLayout = openableLayout }
    }
}
