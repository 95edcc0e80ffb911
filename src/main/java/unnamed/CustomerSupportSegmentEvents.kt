/*
 * Declares the analytics callbacks of the support feature's new-request and ticket-form flow. The
 * host supplies one implementation for all of them. Every method takes a mutable map from property
 * name to nullable value, so a caller may put null for an unknown property and leave it to the
 * implementation how that is sent. No method returns a value, so nothing flows back into the
 * feature from tracking.
 */
package unnamed

/**
 * The new-request (ticket form) events of the support feature, each with its properties by name, as
 * SupportAnalytics sends them; the host app hands an implementation over when it sets the feature up.
 */
interface CustomerSupportSegmentEvents {
    fun sendAssetMaintenanceClicked(data: HashMap<String, Any?>)
    fun sendAssetsListFeatureClicked(data: HashMap<String, Any?>)
    fun sendAttachmentAdded(data: HashMap<String, Any?>)
    fun sendErrorOccurred(data: HashMap<String, Any?>)
    fun sendFieldAnswered(data: HashMap<String, Any?>)
    fun sendNewRequestAction(data: HashMap<String, Any?>)
    fun sendNewRequestCategoryChanged(data: HashMap<String, Any?>)
    fun sendNewRequestCategoryViewed(data: HashMap<String, Any?>)
    fun sendNewRequestEntry(data: HashMap<String, Any?>)
    fun sendNewRequestFlowAction(data: HashMap<String, Any?>)
    fun sendNewRequestOpened(data: HashMap<String, Any?>)
    fun sendNewRequestStarted(data: HashMap<String, Any?>)
    fun sendNewRequestSubCategory(data: HashMap<String, Any?>)
    fun sendOptionClicked(data: HashMap<String, Any?>)
    fun sendOptionViewed(data: HashMap<String, Any?>)
    fun sendSupportCategory(data: HashMap<String, Any?>)
    fun sendSupportSubCategory(data: HashMap<String, Any?>)
    fun sendTicketFormActionButton(data: HashMap<String, Any?>)
    fun sendTicketFormActionClicked(data: HashMap<String, Any?>)
    fun sendTicketFormButtonClicked(data: HashMap<String, Any?>)
    fun sendTicketFormErrorOccurred(data: HashMap<String, Any?>)
    fun sendTicketFormFeatureClicked(data: HashMap<String, Any?>)
    fun sendTicketFormFeatureViewed(data: HashMap<String, Any?>)
    fun sendVendorSupportOpened(data: HashMap<String, Any?>)
    /**
     * These two lack the send prefix the others use, so searching for send-methods misses the
     * ticket submission results.
     */
    fun ticketSubmitted(data: HashMap<String, Any?>)
    fun ticketSubmissionFailed(data: HashMap<String, Any?>)
}
