/*
 * Chooses which subcategory repository serves a request, based on the global support configuration
 * and a caller flag.
 */
package unnamed

import com.dranero.android.crs.model.dynamicforms.SubCategoryList
import com.dranero.android.crs.repository.dynamicforms.DynamicFormsSubCategoryRepository
import com.dranero.android.crs.repository.dynamicforms.DynamicFormsSubCategoryRepositoryV2
import com.dranero.android.crs.repository.dynamicforms.entity.DynamicFormsEntitySubCategoryRepository

class SubCategoryRepositoryRouter(
    private val dynamicFormsCategoryRepository: DynamicFormsSubCategoryRepository,
    private val dynamicFormsCategoryRepositoryV2: DynamicFormsSubCategoryRepositoryV2,
    private val dynamicFormsEntitySubCategoryRepository: DynamicFormsEntitySubCategoryRepository
) {

    suspend fun fetchSubCategories(
        categoryId: Long,
        orderId: String = "",
        newFlow: Boolean = false
    ): Resource<SubCategoryList> {
        // Conditions are checked in order, so an active session wins even when newFlow is true.
        // orderId is passed only to the V2 repository and is ignored on the other paths.
        return when {
            SupportScreenConfig.hasActiveSession() -> dynamicFormsCategoryRepositoryV2.getSubCategories(
                categoryId,
                orderId
            )

            // For example, with no active session and newFlow true, the entity repository is used
            // even when support is disabled.
            SupportScreenConfig.isSupportEnabled() || newFlow -> dynamicFormsEntitySubCategoryRepository.getSubCategories(
                categoryId
            )

            else -> dynamicFormsCategoryRepository.getSubCategories(categoryId)
        }
    }
}
