/*
 * Answers each customer-support toggle with one property of the configs held by the
 * CustomerSupportRepository that Koin provides. The repository is resolved anew on every call, so
 * Koin must already be started before any toggle is read, and a changed config shows up on the
 * next call. Each toggle is a plain property read with no default, caching or combining with other
 * flags.
 */
package unnamed

import com.dranero.android.beesdatasource.datasource.customersupport.repository.CustomerSupportRepository
import org.koin.java.KoinJavaComponent

/**
 * The customer-support feature flags, read from the remote config `customer_support_configuration`
 * on each call.
 */
object FeatureToggles {

    /**
     * A getter rather than a stored value: this object keeps no repository reference, so each
     * toggle sees whatever configs the repository holds at that moment.
     */
    private val configs
        get() = KoinJavaComponent.get<CustomerSupportRepository>(CustomerSupportRepository::class.java).configs

    fun isPublicCommentsEnabled(): Boolean = configs.publicCommentsEnabled

    fun isCommentsV2Enabled(): Boolean = configs.commentsV2Enabled

    fun isEntityFormsEnabled(): Boolean = configs.entityFormsEnabled

    fun isEntityButtonsEnabled(): Boolean = configs.entityButtonsEnabled

    fun isOrderEntityEnabled(): Boolean = configs.orderEntityEnabled

    fun isAssetEntityEnabled(): Boolean = configs.assetEntityEnabled

    fun isProductExchangeEnabled(): Boolean = configs.productExchangeEnabled

    fun isInvoiceListEnabled(): Boolean = configs.invoiceListEnabled

    fun isAttachmentErrorEnabled(): Boolean = configs.attachmentErrorEnabled

    /**
     * Read by FeatureFlagFirebaseRepository for the support section's e-mail contact option.
     */
    fun isEmailContactEnabled(): Boolean = configs.emailContactEnabled

    /**
     * Read by FeatureFlagFirebaseRepository for the support section's phone contact option.
     */
    fun isPhoneContactEnabled(): Boolean = configs.phoneContactEnabled

    fun isRequestsEnabled(): Boolean = configs.requestsEnabled

    fun isNewCommentsBadgeEnabled(): Boolean = configs.newCommentsBadgeEnabled

    fun isAsyncStatusEnabled(): Boolean = configs.asyncStatusEnabled

    fun isRatingBlockEnabled(): Boolean = configs.ratingBlockEnabled

    fun isSecondaryActionEnabled(): Boolean = configs.secondaryActionEnabled

    fun isCommentsEnabled(): Boolean = configs.commentsEnabled

    fun isAttachmentsEnabled(): Boolean = configs.attachmentsEnabled

    fun isVendorNameEnabled(): Boolean = configs.vendorNameEnabled

    fun isRequesterSlaEnabled(): Boolean = configs.requesterSlaEnabled

    fun isForcedRatingEnabled(): Boolean = configs.forcedRatingEnabled

    fun isNewHistoryEnabled(): Boolean = configs.newHistoryEnabled

    fun isContactUsFromErrorEnabled(): Boolean = configs.contactUsFromErrorEnabled

    fun isRepresentativesContactsEnabled(): Boolean = configs.representativesContactsEnabled

    fun isNewRequestFlowEnabled(): Boolean = configs.newRequestFlowEnabled

    fun isChatAuthenticationEnabled(): Boolean = configs.chatAuthenticationEnabled

    fun isSupportHubEnabled(): Boolean = configs.supportHubEnabled

    fun isExitDialogEnabled(): Boolean = configs.exitDialogEnabled

    fun isInformationViewAutoCloseEnabled(): Boolean = configs.informationViewAutoCloseEnabled

    fun isHelpCenterEnabled(): Boolean = configs.helpCenterEnabled

    fun isContactUsEnabled(): Boolean = configs.contactUsEnabled

    fun isHubContactUsEnabled(): Boolean = configs.hubContactUsEnabled

    fun isHubTicketPreviewEnabled(): Boolean = configs.hubTicketPreviewEnabled

    fun isHubCategoriesListEnabled(): Boolean = configs.hubCategoriesListEnabled

    fun isVendorSelectorEnabled(): Boolean = configs.vendorSelectorEnabled

    fun isTriageEnabled(): Boolean = configs.triageEnabled
}
