package unnamed

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable

/**
 * The recommender's content that the browse screens host: an account's recommendations, the default
 * ones and the recommendation view, each handed to the caller's callback.
 */
interface RecommendationNavigator {
    fun showAccountRecommendations(accountId: String, context: Context, callback: (@Composable () -> Unit) -> Unit)
    fun showDefaultRecommendations(callback: (@Composable () -> Unit) -> Unit)
    fun loadRecommendationView(accountId: String, context: Context, callback: (View) -> Unit)
}
