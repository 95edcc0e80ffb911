package unnamed

import com.dranero.android.crs.model.dynamicforms.FieldModel
import com.dranero.android.crs.repository.dynamicforms.DynamicFormsFieldRepository
import com.dranero.android.crs.repository.dynamicforms.DynamicFormsFieldRepositoryV2
import com.dranero.android.crs.repository.dynamicforms.entity.DynamicFormsEntityFieldRepository

/**
 * A new request's form fields from the form service the section uses, chosen as the categories are
 * (DynamicFormsDataSource): the content-type service for a request of a given type, the entity flow's
 * when it is on, the first service otherwise.
 */
class DynamicFormsGetFieldsUseCase(
    private val fieldRepository: DynamicFormsFieldRepository,
    private val fieldRepositoryV2: DynamicFormsFieldRepositoryV2,
    private val entityFieldRepository: DynamicFormsEntityFieldRepository,
) {
    /**
     * requestCancelled: the entity choice was left, so the sub-category's plain form is asked for,
     * without the request type.
     */
    suspend fun getFields(
        categoryId: Long,
        subCategoryId: Long,
        entityId: String,
        requestType: String?,
        requestCancelled: Boolean,
    ): Resource<FieldModel> {
        val type = if (requestCancelled) null else requestType
        return when {
            SupportScreenConfig.hasActiveSession() ->
                fieldRepositoryV2.getFields(type, entityId.ifEmpty { null }, categoryId, subCategoryId)
            SupportScreenConfig.isSupportEnabled() ->
                entityFieldRepository.getFields(type.orEmpty(), categoryId, subCategoryId)
            else -> fieldRepository.getFields(categoryId, subCategoryId)
        }
    }

    suspend fun getChildFields(
        fieldId: Long,
        categoryId: Long,
        value: String,
        optionId: Long,
    ): Resource<FieldModel> = when {
        SupportScreenConfig.hasActiveSession() ->
            fieldRepositoryV2.getChildrenFields(fieldId, categoryId, value, optionId)
        SupportScreenConfig.isSupportEnabled() ->
            entityFieldRepository.getChildrenFields(fieldId, categoryId, value, optionId)
        else -> fieldRepository.getChildrenFields(fieldId, categoryId, value, optionId)
    }
}
