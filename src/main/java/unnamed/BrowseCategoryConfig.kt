/*
 * Answers category display questions from remote browse configs, which are fetched again from the
 * provider on every property read.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.browse.model.firebaseremoteconfig.BrowseConfigs
import com.dranero.android.beesdatasource.datasource.browse.providers.BrowseFirebaseRemoteConfigProvider

class BrowseCategoryConfig(
    private val configProvider: BrowseFirebaseRemoteConfigProvider
) {
    val browseConfigs: BrowseConfigs
        get() = configProvider.getConfigs()

    fun shouldShowSeeAll(category: String): Boolean {
        // A missing ignore list counts as ignoring every category, so See All needs the flag on
        // and a list that lacks this category. Lookup uses the lowercased name.
        return browseConfigs.seeAllProductsEnabled && !isIgnoredCategory(category)
    }

    // Without a configured ignore list every category counts as ignored.
    fun isIgnoredCategory(category: String): Boolean = browseConfigs.seeAllIgnoredCategory?.contains(category.lowercase()) != false

    fun shouldRemoveCategoryName(category: String) = browseConfigs.removeCategoryNameFromShowAll || category.isEmpty()

    fun shouldPluralizeCategory(category: String): Boolean {
        // Example: "Beers" ends in s and is not pluralized, while "Wine" is. An empty name has no
        // last letter, so it pluralizes when enabled.
        return (browseConfigs.pluralForCategoriesEnabled && "s" != category.takeLast(1).lowercase())
    }
}
