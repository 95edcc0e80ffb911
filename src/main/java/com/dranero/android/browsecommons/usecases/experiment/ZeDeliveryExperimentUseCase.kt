package com.dranero.android.browsecommons.usecases.experiment

import com.dranero.android.browsedomain.categories.models.Category
import unnamed.BrowseFlags
import unnamed.FeatureFlagClient

/**
 * The delivery-tile category experiment ("zedelivery_tile_experiment_br") of the category pages:
 * decided by the app's experiment client while the browse flag `zedeliveryTileExpEnabled` is on.
 * The decision's variables name the category the experiment takes over (`categoryId`) and what its
 * page shows instead of the catalogue's (`name`, `image`, `categories`: each an `id`, `name` and
 * `image`).
 */
class ZeDeliveryExperimentUseCase(
    private val zeDeliveryExperimentRepository: FeatureFlagClient,
    private val browseFlags: BrowseFlags
) {

    /** Whether the category's page is the experiment's. */
    fun isExperimentCategory(categoryId: String?): Boolean =
        categoryId != null && variables()?.get(CATEGORY_ID) == categoryId

    /** Whether the category is in the experiment (its page has no "show all"). */
    fun isInExperiment(categoryId: String?): Boolean = isExperimentCategory(categoryId)

    /** The experiment's category with its sub-categories, null when no experiment is decided. */
    fun getExperimentCategory(): Category? = variables()?.let { variables ->
        val categories = (variables[CATEGORIES] as? List<*>)?.filterIsInstance<Map<*, *>>()?.map {
            Category(id = it[ID] as? String, label = it[NAME] as? String, image = it[IMAGE] as? String, hasSubCategories = false)
        }
        Category(
            id = variables[CATEGORY_ID] as? String,
            label = variables[NAME] as? String,
            image = variables[IMAGE] as? String,
            categories = categories,
            hasSubCategories = !categories.isNullOrEmpty()
        )
    }

    private fun variables(): Map<String, Any?>? =
        if (!browseFlags.zedeliveryTileExpEnabled) null
        else zeDeliveryExperimentRepository.decideVariables(EXPERIMENT, "", hashMapOf())?.toMap()

    private companion object {
        const val EXPERIMENT = "zedelivery_tile_experiment_br"
        const val CATEGORY_ID = "categoryId"
        const val CATEGORIES = "categories"
        const val ID = "id"
        const val NAME = "name"
        const val IMAGE = "image"
    }
}
