/*
 * Carries an optional filter list and sort option, both null by default.
 */
package unnamed

import com.dranero.android.rewards.data.domain.model.FilterItem

data class FiltersParams(
    val filters: List<FilterItem>? = null,
    val sortOption: String? = null,
)
