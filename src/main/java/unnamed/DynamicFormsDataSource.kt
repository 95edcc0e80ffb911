/*
 * Picks one of three category repositories and returns its categories result. An active support
 * session takes priority and uses the V2 repository, with order and account values from
 * CheckoutCache. Otherwise, enabled support or newFlow selects the entity repository, and the
 * plain repository is the last fallback.
 */
package unnamed

import com.dranero.android.crs.repository.dynamicforms.DynamicFormsCategoryRepository
import com.dranero.android.crs.repository.dynamicforms.DynamicFormsCategoryRepositoryV2
import com.dranero.android.crs.repository.dynamicforms.entity.DynamicFormsEntityCategoryRepository

class DynamicFormsDataSource(
    private val categoryRepository: DynamicFormsCategoryRepository,
    private val categoryRepositoryV2: DynamicFormsCategoryRepositoryV2,
    private val entityCategoryRepository: DynamicFormsEntityCategoryRepository,
) {
    suspend fun loadDynamicForms(newFlow: Boolean): Resource<CategoryResult> {
        // Because this check comes first, newFlow has no effect while a session is active.
        return if (SupportScreenConfig.hasActiveSession()) {
            val cache = CheckoutCache
            val orderConfig = cache.orderConfig
            categoryRepositoryV2.getCategories(
                requestType = orderConfig.requestType,
                entryPoint = orderConfig.entryPoint,
                orderId = orderConfig.orderId,
                accountId = cache.userModel.accountId
            )
        } else if (SupportScreenConfig.isSupportEnabled() || newFlow) {
            entityCategoryRepository.getCategories()
        } else {
            categoryRepository.getCategories()
        }
    }
}
