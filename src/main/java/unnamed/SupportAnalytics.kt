/*
 * Builds analytics payloads for the support flows (New Request form, ticket form, assets list,
 * support hub, ticket history) as HashMaps with snake_case keys, and passes each one to a matching
 * send method on a tracker from AnalyticsHolder. Most methods take tracker() and return early when
 * it is null. Hub, history and contact-channel events use supportTracker() through ?.apply, so
 * they are also dropped on null. The object holds the last chosen category and sub-category, which
 * only updateSupportCategory and updateSupportSubCategory write and which later events copy, so
 * those updates must run before any event meant to carry the new selection.
 */
package unnamed

import com.dranero.android.crs.common.util.currentTimestamp
import com.dranero.android.crs.common.util.formatFileSize
import com.dranero.android.crs.model.dynamicforms.Field
import com.dranero.android.crs.model.dynamicforms.Options
import java.util.Locale

/**
 * As a Kotlin object this has one instance per process, so every screen that calls it shares the
 * stored category state.
 */
object SupportAnalytics {
    // Last selected category and sub-category, sent along with later events
    var supportCategoryNative: String = ""
        /**
         * The setter is private, so these values change only through the two update methods near
         * the end of the object.
         */
        private set
    var supportCategoryEnglish: String = ""
        private set
    var supportSubCategoryNative: String = ""
        private set
    var supportSubCategoryEnglish: String = ""
        private set

    /**
     * Reports the opened New Request screen with the category pair stored at call time; before any
     * update both category values are still empty.
     */
    fun trackNewRequestOpened() {
        // A null tracker ends the call before any payload is built; most methods below use this
        // same guard.
        val tracker = AnalyticsHolder.tracker() ?: return

        val data = HashMap<String, Any?>().apply {
            // app_instance is put only when currentCountry() is non-null, so on null the key is
            // missing rather than mapped to null.
            currentCountry()?.let { put("app_instance", it) }
            put("screen_name", "New Request")
            put("support_category_native", supportCategoryNative)
            put("support_category_english", supportCategoryEnglish)
            put("event_triggered_date", currentTimestamp())
            put("entry_method", SupportScreenConfig.entryPoint())
            put("poc_id", PocIdProvider.get())
        }

        tracker.sendNewRequestOpened(data)
    }

    /**
     * Carries no category fields. Its keys match trackNewRequestStarted,
     * trackNewRequestCategoryViewed, trackNewRequestFlowAction and trackNewRequestAction, which
     * differ only in the tracker method called.
     */
    fun trackNewRequestEntry() {
        val tracker = AnalyticsHolder.tracker() ?: return

        val data = HashMap<String, Any?>().apply {
            currentCountry()?.let { put("app_instance", it) }
            put("screen_name", "New Request")
            put("entry_method", SupportScreenConfig.entryPoint())
            put("poc_id", PocIdProvider.get())
            put("event_triggered_date", currentTimestamp())
        }

        tracker.sendNewRequestEntry(data)
    }

    /**
     * Records one answered form field together with the stored category and sub-category;
     * hasAnswer and options?.hasChildren may be stored as null values.
     */
    fun trackFieldAnswered(
        hasAnswer: Boolean?,
        customerAction: String,
        field: Field?,
        options: Options?,
        textValue: String = ""
    ) {
        val tracker = AnalyticsHolder.tracker() ?: return

        val data = HashMap<String, Any?>().apply {
            currentCountry()?.let { put("app_instance", it) }
            put("screen_name", "New Request")
            put("customer_action", customerAction)
            put("support_category_english", supportCategoryEnglish)
            put("support_category_native", supportCategoryNative)
            put("support_sub_category_english", supportSubCategoryEnglish)
            put("support_sub_category_native", supportSubCategoryNative)
            put("has_answer", hasAnswer)
            put("event_triggered_date", currentTimestamp())
            // Calling toString on a nullable gives the text "null" when field or the property is
            // null, so these four keys always hold strings, never null values.
            put("field_title", field?.title.toString())
            put("field_position", field?.position.toString())
            put("field_id", field?.id.toString())
            put("has_child_field", options?.hasChildren)
            put("field_type", field?.type.toString())
            // The option label wins, and textValue is used only when options or its label is null;
            // for example, options = null and textValue = "12" sends field_value "12".
            put("field_value", options?.label ?: textValue)
            put("poc_id", PocIdProvider.get())
        }

        tracker.sendFieldAnswered(data)
    }

    /**
     * Sends the sub-category event from the stored values without changing them, unlike
     * updateSupportSubCategory, which stores first and then sends a similar payload.
     */
    fun trackNewRequestSubCategoryEvent() {
        // run is inline, so the return on a null tracker exits this whole function; inside the
        // block the receiver is this same object.
        SupportAnalytics.run {
            val tracker = AnalyticsHolder.tracker() ?: return

            val data = HashMap<String, Any?>().apply {
                currentCountry()?.let { put("app_instance", it) }
                put("screen_name", "New Request")
                put("event_triggered_date", currentTimestamp())
                put("support_category_native", supportCategoryNative)
                put("support_category_english", supportCategoryEnglish)
                put("support_sub_category_native", supportSubCategoryNative)
                put("support_sub_category_english", supportSubCategoryEnglish)
                put("entry_method", SupportScreenConfig.entryPoint())
                put("poc_id", PocIdProvider.get())
            }

            tracker.sendNewRequestSubCategory(data)
        }
    }

    fun trackNewRequestStarted() {
        val tracker = AnalyticsHolder.tracker() ?: return

        val data = HashMap<String, Any?>().apply {
            currentCountry()?.let { put("app_instance", it) }
            put("screen_name", "New Request")
            put("entry_method", SupportScreenConfig.entryPoint())
            put("poc_id", PocIdProvider.get())
            put("event_triggered_date", currentTimestamp())
        }

        tracker.sendNewRequestStarted(data)
    }

    /**
     * Reports which contact channels were shown by turning each pair into a map that holds only
     * its one-based position; the pair's String is never read.
     */
    fun trackContactChannelsViewed(contactChannels: ArrayList<Pair<Int, String>>) {
        val listSupportChannels = arrayListOf<HashMap<String, Int>>()
        contactChannels.forEach {
            val mapSupportChannel = hashMapOf<String, Int>().apply {
                // For example, pairs (0, "chat") and (2, "phone") become [{position=1},
                // {position=3}].
                put("position", it.first + 1)
            }
            listSupportChannels.add(mapSupportChannel)
        }

        // Sent only through supportTracker(); when it is null, the apply block with the payload
        // and the send is skipped.
        AnalyticsHolder.supportTracker()?.apply {
            val data = HashMap<String, Any?>().apply {
                // Unlike most events here, app_instance is put even when currentCountry() returns
                // null, which leaves the key present with a null value.
                put("app_instance", currentCountry())
                put("screen_name", "SUPPORT_HUB")
                put("support_contact_channels", listSupportChannels)
                put("poc_id", PocIdProvider.get())
            }

            sendContactChannelsViewed(data = data)
        }
    }

    fun trackNewRequestCategoryViewed() {
        val tracker = AnalyticsHolder.tracker() ?: return

        val data = HashMap<String, Any?>().apply {
            currentCountry()?.let { put("app_instance", it) }
            put("screen_name", "New Request")
            put("event_triggered_date", currentTimestamp())
            put("entry_method", SupportScreenConfig.entryPoint())
            put("poc_id", PocIdProvider.get())
        }

        tracker.sendNewRequestCategoryViewed(data)
    }

    /**
     * Generic error event. customer_action and entry_method are fixed whatever screenName is
     * passed, and errorDescription is sent twice, as error_desc and as failure_details;
     * trackSummaryError routes through here.
     */
    fun trackErrorOccurred(
        errorCode: String,
        errorDescription: String,
        screenName: String?,
        supportFeature: String
    ) {
        val tracker = AnalyticsHolder.tracker() ?: return

        val data = HashMap<String, Any?>().apply {
            currentCountry()?.let { put("app_instance", it) }
            put("screen_name", screenName)
            put("support_feature", supportFeature)
            put("customer_action", "BUTTON_CLICKED")
            put("entry_method", "TICKET_FORM")
            put("poc_id", PocIdProvider.get())
            put("error_code", errorCode)
            put("error_desc", errorDescription)
            put("failure_details", errorDescription)
        }

        tracker.sendErrorOccurred(data)
    }

    /**
     * Ticket-form feature click with the stored category pair. entry_method is fixed to
     * SUPPORT_HUB, and unlike the viewed variant no poc_id is sent.
     */
    fun trackTicketFormFeatureClicked(supportFeature: String) {
        val tracker = AnalyticsHolder.tracker() ?: return

        val data = HashMap<String, Any?>().apply {
            currentCountry()?.let { put("app_instance", it) }
            put("screen_name", "TICKET_FORM")
            put("support_feature", supportFeature)
            put("customer_action", "BUTTON_CLICKED")
            put("support_category_native", supportCategoryNative)
            put("support_category_english", supportCategoryEnglish)
            put("support_sub_category_english", supportSubCategoryEnglish)
            put("support_sub_category_native", supportSubCategoryNative)
            put("entry_method", "SUPPORT_HUB")
        }

        tracker.sendTicketFormFeatureClicked(data)
    }

    /**
     * Viewed counterpart of the click event; entry_method defaults to SUPPORT_HUB but callers can
     * override it, and poc_id is included.
     */
    fun trackTicketFormFeatureViewed(
        supportFeature: String,
        entryMethod: String = "SUPPORT_HUB"
    ) {
        val tracker = AnalyticsHolder.tracker() ?: return

        val data = HashMap<String, Any?>().apply {
            currentCountry()?.let { put("app_instance", it) }
            put("screen_name", "TICKET_FORM")
            put("support_feature", supportFeature)
            put("customer_action", "BUTTON_VIEWED")
            put("support_category_native", supportCategoryNative)
            put("support_category_english", supportCategoryEnglish)
            put("support_sub_category_english", supportSubCategoryEnglish)
            put("support_sub_category_native", supportSubCategoryNative)
            put("entry_method", entryMethod)
            put("poc_id", PocIdProvider.get())
        }

        tracker.sendTicketFormFeatureViewed(data)
    }

    /**
     * Builds the same five keys as trackTicketFormActionClicked; the two differ only in which
     * tracker method receives the map.
     */
    fun trackTicketFormButtonClicked(screenName: String?, supportFeature: String) {
        val tracker = AnalyticsHolder.tracker() ?: return

        val data = HashMap<String, Any?>().apply {
            currentCountry()?.let { put("app_instance", it) }
            put("screen_name", screenName)
            put("support_feature", supportFeature)
            put("customer_action", "BUTTON_CLICKED")
            put("entry_method", "TICKET_FORM")
        }

        tracker.sendTicketFormButtonClicked(data)
    }

    fun trackTicketFormActionClicked(screenName: String?, supportFeature: String) {
        val tracker = AnalyticsHolder.tracker() ?: return

        val data = HashMap<String, Any?>().apply {
            currentCountry()?.let { put("app_instance", it) }
            put("screen_name", screenName)
            put("support_feature", supportFeature)
            put("customer_action", "BUTTON_CLICKED")
            put("entry_method", "TICKET_FORM")
        }

        tracker.sendTicketFormActionClicked(data)
    }

    /**
     * Same payload as trackErrorOccurred without failure_details, sent through
     * sendTicketFormErrorOccurred instead.
     */
    fun trackTicketFormErrorOccurred(
        errorCode: String,
        errorDescription: String,
        screenName: String?,
        supportFeature: String
    ) {
        val tracker = AnalyticsHolder.tracker() ?: return

        val data = HashMap<String, Any?>().apply {
            currentCountry()?.let { put("app_instance", it) }
            put("screen_name", screenName)
            put("support_feature", supportFeature)
            put("customer_action", "BUTTON_CLICKED")
            put("entry_method", "TICKET_FORM")
            put("poc_id", PocIdProvider.get())
            put("error_code", errorCode)
            put("error_desc", errorDescription)
        }

        tracker.sendTicketFormErrorOccurred(data)
    }

    /**
     * Option events set customer_action to OPTION_VIEWED here and to OPTION_CLICKED in
     * trackOptionClicked; neither sends poc_id or category values.
     */
    fun trackOptionViewed(
        screenName: String?,
        supportFeature: String
    ) {
        val tracker = AnalyticsHolder.tracker() ?: return

        val data = HashMap<String, Any?>().apply {
            currentCountry()?.let { put("app_instance", it) }
            put("screen_name", screenName)
            put("support_feature", supportFeature)
            put("customer_action", "OPTION_VIEWED")
            put("entry_method", "TICKET_FORM")
        }

        tracker.sendOptionViewed(data)
    }

    /**
     * Screen, action and entry values are fixed and only the feature name comes from the caller;
     * trackAssetMaintenanceClicked sends the same shape with the feature also fixed.
     */
    fun trackAssetsListFeatureClicked(supportFeature: String) {
        val tracker = AnalyticsHolder.tracker() ?: return

        val data = HashMap<String, Any?>().apply {
            currentCountry()?.let { put("app_instance", it) }
            put("screen_name", "ASSETS_LIST")
            put("support_feature", supportFeature)
            put("customer_action", "BUTTON_CLICKED")
            put("entry_method", "TICKET_FORM")
        }

        tracker.sendAssetsListFeatureClicked(data)
    }

    fun trackOptionClicked(screenName: String?, supportFeature: String) {
        val tracker = AnalyticsHolder.tracker() ?: return

        val data = HashMap<String, Any?>().apply {
            currentCountry()?.let { put("app_instance", it) }
            put("screen_name", screenName)
            put("support_feature", supportFeature)
            put("customer_action", "OPTION_CLICKED")
            put("entry_method", "TICKET_FORM")
        }

        tracker.sendOptionClicked(data)
    }

    fun trackNewRequestFlowAction() {
        val tracker = AnalyticsHolder.tracker() ?: return

        val data = HashMap<String, Any?>().apply {
            currentCountry()?.let { put("app_instance", it) }
            put("screen_name", "New Request")
            put("entry_method", SupportScreenConfig.entryPoint())
            put("poc_id", PocIdProvider.get())
            put("event_triggered_date", currentTimestamp())
        }

        tracker.sendNewRequestFlowAction(data)
    }

    fun trackNewRequestAction() {
        val tracker = AnalyticsHolder.tracker() ?: return

        val data = HashMap<String, Any?>().apply {
            currentCountry()?.let { put("app_instance", it) }
            put("screen_name", "New Request")
            put("entry_method", SupportScreenConfig.entryPoint())
            put("poc_id", PocIdProvider.get())
            put("event_triggered_date", currentTimestamp())
        }

        tracker.sendNewRequestAction(data)
    }

    /**
     * Hub-level event sent through supportTracker(), with a fixed design_version label and no
     * timestamp.
     */
    fun trackHelpArticlesViewed() {
        AnalyticsHolder.supportTracker()?.apply {
            val data = HashMap<String, Any?>().apply {
                currentCountry()?.let { put("app_instance", it) }
                put("screen_name", "SUPPORT_HUB")
                put("design_version", "HELP_ARTICLES_V1")
                put("poc_id", PocIdProvider.get())
            }

            sendHelpArticlesViewed(data)
        }
    }

    /**
     * Both flags default to false, so a call with no arguments reports a hub with no new message
     * and no tickets.
     */
    fun trackSupportHubViewed(hasNewMessage: Boolean = false, hasTickets: Boolean = false) {
        AnalyticsHolder.supportTracker()?.apply {
            val data = HashMap<String, Any?>().apply {
                currentCountry()?.let { put("app_instance", it) }
                put("has_new_message", hasNewMessage)
                put("has_tickets", hasTickets)
                put("screen_name", "SUPPORT_HUB")
                put("poc_id", PocIdProvider.get())
                put("event_triggered_date", currentTimestamp())
            }

            sendSupportHubViewed(data)
        }
    }

    /**
     * Goes through tracker() with screen_name SUPPORT_HUB; vendorId is a fixed value here, while
     * trackAttachmentAdded reads it from CheckoutCache.
     */
    fun trackVendorSupportOpened() {
        val tracker = AnalyticsHolder.tracker() ?: return

        val data = HashMap<String, Any?>().apply {
            currentCountry()?.let { put("app_instance", it) }
            put("screen_name", "SUPPORT_HUB")
            put("entry_method", SupportScreenConfig.entryPoint())
            put("vendorId", "")
            put("poc_id", PocIdProvider.get())
        }

        tracker.sendVendorSupportOpened(data)
    }

    fun trackAssetMaintenanceClicked() {
        val tracker = AnalyticsHolder.tracker() ?: return

        val data = HashMap<String, Any?>().apply {
            currentCountry()?.let { put("app_instance", it) }
            put("screen_name", "ASSETS_LIST")
            put("support_feature", "ASSET_MAINTENANCE")
            put("customer_action", "BUTTON_CLICKED")
            put("entry_method", "TICKET_FORM")
        }

        tracker.sendAssetMaintenanceClicked(data)
    }

    /**
     * The requests' summary could not be loaded on the history screen.
     */
    fun trackSummaryError(errorMessage: String?) =
        trackErrorOccurred("SUMMARY_ERROR", errorMessage.orEmpty(), "Ticket History", "MY_REQUESTS")

    /**
     * History screen event sent through supportTracker(); has_new_message and has_tickets both
     * come from the single hasNewMessage argument, and app_instance is put even when null.
     */
    fun trackTicketHistoryViewed(hasNewMessage: Boolean?) {
        AnalyticsHolder.supportTracker()?.apply {
            val data = HashMap<String, Any?>().apply {
                put("app_instance", currentCountry())
                put("screen_name", "TICKET_HISTORY")
                // A null argument is sent as false; for example, hasNewMessage = null gives
                // has_new_message = false and has_tickets = false.
                put("has_new_message", hasNewMessage ?: false)
                // The history's caller passes whether the POC has requests; the adapter's event requires it.
                put("has_tickets", hasNewMessage ?: false)
                put("support_feature", "SUPPORT_CONTACT_CHANNELS")
            }

            sendTicketHistoryViewed(data)
        }
    }

    /**
     * Like trackTicketFormFeatureClicked, but without the category pair and with entry_method
     * TICKET_FORM instead of SUPPORT_HUB.
     */
    fun trackTicketFormActionButton(supportFeature: String) {
        val tracker = AnalyticsHolder.tracker() ?: return

        val data = HashMap<String, Any?>().apply {
            currentCountry()?.let { put("app_instance", it) }
            put("screen_name", "TICKET_FORM")
            put("support_feature", supportFeature)
            put("customer_action", "BUTTON_CLICKED")
            put("entry_method", "TICKET_FORM")
        }

        tracker.sendTicketFormActionButton(data)
    }

    /**
     * Attachment event built from the file and the stored category state; unlike the other
     * tracker() events it sends no app_instance, no poc_id and no timestamp.
     */
    fun trackAttachmentAdded(
        customerAction: String,
        errorDescription: String? = null,
        attachmentFile: AttachmentFile
    ) {
        val tracker = AnalyticsHolder.tracker() ?: return

        val data = HashMap<String, Any?>().apply {
            put("customer_action", customerAction)
            put("error_desc", errorDescription)
            put("file_name", attachmentFile.fileName)
            // The size is the length of the byte array, so it reflects the bytes held in memory;
            // formatFileSize turns that Long into the value that is sent.
            put("file_size", formatFileSize(attachmentFile.imgByteArray.size.toLong()))
            put("file_type", attachmentFile.fileExtension)
            put("screen_name", "New Request")
            // store_id is put with a null value, so the key is present with no value.
            put("store_id", null)
            put("support_category_english", supportCategoryEnglish)
            put("support_category_native", supportCategoryNative)
            put("support_sub_category_english", supportSubCategoryEnglish)
            put("support_sub_category_native", supportSubCategoryNative)
            // vendorId is read from CheckoutCache at the moment the event is built.
            put("vendorId", CheckoutCache.cachedVendorId)
        }

        tracker.sendAttachmentAdded(data)
    }

    /**
     * Stores the category from options.segment first and only then checks for a tracker, so the
     * state changes even when no event can be sent; the stored sub-category is left as it was.
     */
    fun updateSupportCategory(options: Options?) {
        // toString on a nullable chain stores the text "null" when options, segment or the value
        // is null, so these fields never become Kotlin null.
        supportCategoryNative = options?.segment?.supportCategoryNative.toString()
        supportCategoryEnglish = options?.segment?.supportCategoryEnglish.toString()

        val tracker = AnalyticsHolder.tracker() ?: return
        val data = HashMap<String, Any?>().apply {
            currentCountry()?.let { put("app_instance", it) }
            put("screen_name", "New Request")
            put("support_category_native", supportCategoryNative)
            put("support_category_english", supportCategoryEnglish)
            put("entry_method", SupportScreenConfig.entryPoint())
            put("poc_id", PocIdProvider.get())
        }

        tracker.sendSupportCategory(data)
    }

    /**
     * Same pattern for the sub-category: the state is written before the tracker check, and the
     * event carries both the stored category and the new sub-category.
     */
    fun updateSupportSubCategory(options: Options?) {
        supportSubCategoryNative = options?.segment?.supportSubCategoryNative.toString()
        supportSubCategoryEnglish = options?.segment?.supportSubCategoryEnglish.toString()

        val tracker = AnalyticsHolder.tracker() ?: return
        val data = HashMap<String, Any?>().apply {
            currentCountry()?.let { put("app_instance", it) }
            put("screen_name", "New Request")
            put("event_triggered_date", currentTimestamp())
            put("support_category_native", supportCategoryNative)
            put("support_category_english", supportCategoryEnglish)
            put("support_sub_category_native", supportSubCategoryNative)
            put("entry_method", SupportScreenConfig.entryPoint())
            put("support_sub_category_english", supportSubCategoryEnglish)
            put("poc_id", PocIdProvider.get())
        }

        tracker.sendSupportSubCategory(data)
    }

    /**
     * Reads only the stored category, so calling it after updateSupportCategory reports the newly
     * chosen one, while calling it before reports the previous one.
     */
    fun trackNewRequestCategoryChanged() {
        val tracker = AnalyticsHolder.tracker() ?: return
        val data = HashMap<String, Any?>().apply {
            currentCountry()?.let { put("app_instance", it) }
            put("screen_name", "New Request")
            put("event_triggered_date", currentTimestamp())
            put("support_category_native", supportCategoryNative)
            put("support_category_english", supportCategoryEnglish)
            put("entry_method", SupportScreenConfig.entryPoint())
            put("poc_id", PocIdProvider.get())
        }

        tracker.sendNewRequestCategoryChanged(data)
    }

    /**
     * Selected contact channel, sent via supportTracker(); pocId comes from the caller rather than
     * PocIdProvider, and app_instance is put even when null.
     */
    fun trackContactChannelSelected(supportChannel: String, pocId: String, index: Int) {
        AnalyticsHolder.supportTracker()?.apply {
            val data = HashMap<String, Any?>().apply {
                put("app_instance", currentCountry())
                put("screen_name", "SUPPORT_HUB")
                // Uppercasing uses the device's default locale, so the sent text can vary with
                // locale settings.
                put("support_contact_channel", supportChannel.uppercase(Locale.getDefault()))
                // index + 1L gives a one-based Long, so index 0 sends 1L, whereas
                // trackContactChannelsViewed sends Int positions.
                put("position", index + 1L)
                put("poc_id", pocId)
                put("design_version", "CHAT_V1")
            }

            sendContactChannelSelected(data)
        }
    }
}
