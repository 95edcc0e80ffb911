package unnamed

import com.dranero.android.beerrecommender.model.CSUSOpened
import com.dranero.android.beerrecommender.model.CardClicked
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.Type

/**
 * Moshi adapters of the recommender's stored records (the clicked card, the opened cross-sell
 * popup), built from their Kotlin constructors.
 */
class RecommenderAdapterFactory : JsonAdapter.Factory {
    private val kotlinFactory = KotlinJsonAdapterFactory()

    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? =
        when (type) {
            CardClicked::class.java, CSUSOpened::class.java -> kotlinFactory.create(type, annotations, moshi)
            else -> null
        }
}
