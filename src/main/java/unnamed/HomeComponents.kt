package unnamed

import android.content.Context
import androidx.compose.runtime.Composable

/**
 * The sections that other features host on the home: each load hands the section's content to
 * [callback] (or nothing, when the feature has none to show).
 */
interface HomeComponents {
    fun loadFeaturedOffers(callback: ((@Composable () -> Unit)?) -> Unit)

    /** [value] is the account id whose quick order the recommender shows. */
    fun loadQuickOrder(value: String, context: Context, callback: ((@Composable () -> Unit)?) -> Unit)

    /** [isVisible]: the home reloads with its simple loading, which the top deals show too. */
    fun loadTopDeals(isVisible: Boolean, callback: ((@Composable () -> Unit)?) -> Unit)
}
