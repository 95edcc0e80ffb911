/*
 * Hosts the customer support screens in one activity: the intent's "fragment_key" extra picks
 * which fragment goes into the fragment container, and the same key picks the toolbar title.
 * onCreate applies the locale, inflates the bindings, prepares the toolbar, stores an OrderConfig
 * built from the intent extras in CheckoutCache, and only then adds the chosen fragment.
 * Attachment, field-change and file-size callbacks from form components arrive through the
 * listener interfaces and are passed on to the new-ticket fragment. Back presses may show an exit
 * dialog, return to the support hub, or drop the sub-category fragment. onDestroy clears the
 * shared view model and the cached order config.
 */
package com.dranero.android.crs.features.section.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.dranero.android.crs.BaseActivity
import com.dranero.android.crs.customview.InformationView
import com.dranero.android.crs.data.model.OrderConfig
import com.dranero.android.crs.features.dynamicforms.SharedViewModelInstance
import com.dranero.android.crs.features.dynamicforms.components.CustomAttachmentField
import com.dranero.android.crs.features.dynamicforms.components.CustomField
import com.dranero.android.crs.features.dynamicforms.ui.DynamicFormsNewTicketFragment
import com.dranero.android.crs.features.dynamicforms.ui.NewCategoriesFormsFragment
import com.dranero.android.crs.features.dynamicforms.ui.NewSubCategoryFormsFragment
import com.dranero.android.crs.features.history.ui.HistoryFragment
import com.dranero.android.crs.navigation.CustomerSupportNavigation
import com.dranero.android.crs.navigation.customersupportsection.CustomerSupportSectionNavigation
import unnamed.AppLanguage
import unnamed.AppLogger
import unnamed.ApiUrlProvider
import unnamed.ActivityCustomerSupportSectionBinding
import unnamed.AttachmentFile
import unnamed.AttachmentFieldListener
import unnamed.AttachmentHandler
import unnamed.CheckoutCache
import unnamed.DialogExitBinding
import unnamed.FileSizeListener
import unnamed.InformationViewBinding
import unnamed.getCurrentLocale
import unnamed.replaceFragment
import unnamed.SupportAnalytics
import unnamed.SupportScreenConfig
import com.dranero.android.crs.R

/**
 * Implements the three listener interfaces so that form components can reach the new-ticket
 * fragment through the activity.
 */
class CustomerSupportSectionActivity : BaseActivity(), AttachmentFieldListener,
    AttachmentHandler, FileSizeListener {

    companion object

    private lateinit var informationViewBinding: InformationViewBinding

    /**
     * Assigned in onCreate before prepareToolbar runs; the lazy toolbar fields below read it, so
     * they must not be touched before that assignment.
     */
    private lateinit var bindingActivityCustomerSupportSectionBinding: ActivityCustomerSupportSectionBinding

    private val toolbar: Toolbar by lazy {
        bindingActivityCustomerSupportSectionBinding.customToolbar.root
    }

    private val toolbarTitle: TextView by lazy {
        bindingActivityCustomerSupportSectionBinding.customToolbar.toolbarTitle
    }

    // Fragment keys: 1 new ticket form, 2 ticket history, 3 categories, 4 sub-categories
    private val fragmentKey: Int? by lazy {
        // getInt on a present bundle returns 0 when the key is missing, so the value is null only
        // when the intent has no extras; 0 then falls to the else branches, giving no fragment and
        // the "Untitled" title.
        this.intent.extras?.getInt("fragment_key")
    }

    private val extraTicketDetailsId: String? by lazy {
        // A missing extra gives null, but the cast throws ClassCastException if the extra holds a
        // non-String value.
        this.intent.extras?.get("TICKET_ID_PARAMS") as String?
    }

    /**
     * Lets showHistoryTicketSucessViewIfNeeded set up the response message view at most once per
     * activity instance, even though onResume runs on every return to the screen.
     */
    private var alreadyShowedHistorySuccessTicketView = false

    /**
     * Created lazily through CustomerSupportNavigation on first use; setupViews, onBackPressed,
     * buildDialogExit and every forwarding callback share this one instance.
     */
    val dynamicFormsNewTicketFragment: DynamicFormsNewTicketFragment by lazy {
        CustomerSupportNavigation().getOrCreateDynamicFormsNewTicketFragment(this)
    }

    private val categoriesPreviewFragment: NewCategoriesFormsFragment by lazy {
        CustomerSupportNavigation().getOrCreateNewCategoriesFormsFragment(this)
    }

    val subCategoriesPreviewFragment: NewSubCategoryFormsFragment by lazy {
        CustomerSupportNavigation().getOrCreateNewSubCategoryFormsFragment(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The locale is applied before the layouts are inflated so that strings resolved during
        // inflation and in getFragmentTitle use it.
        AppLanguage.setLocale(this.application, getCurrentLocale())
        bindingActivityCustomerSupportSectionBinding =
            ActivityCustomerSupportSectionBinding.inflate(layoutInflater)
        informationViewBinding = InformationViewBinding.inflate(layoutInflater)
        setContentView(bindingActivityCustomerSupportSectionBinding.root)
        prepareToolbar()
        // Runs before setupViews so the cached OrderConfig is in place when the first fragment is
        // added.
        fetchOrderConfig()
        this.setupViews()
    }

    private fun buildDialogExit() {
        try {
            val builderExit = AlertDialog.Builder(this, R.style.exitDialogTheme)
            val alertDialogBinding = DialogExitBinding.inflate(layoutInflater)
            builderExit.setView(alertDialogBinding.root)
            // show() creates and displays the dialog; the button listeners are attached afterwards
            // on the returned instance.
            val alertDialog = builderExit.show()
            // Touching outside does not close the dialog, so one of its buttons must be pressed.
            alertDialog.setCanceledOnTouchOutside(false)

            alertDialogBinding.closeButton.setOnClickListener {
                alertDialog.dismiss()
            }
            // Confirming removes the new-ticket fragment from the container rather than finishing
            // the activity.
            alertDialogBinding.confirmExitButton.setOnClickListener {
                alertDialog.dismiss()
                supportFragmentManager.beginTransaction()
                    .remove(dynamicFormsNewTicketFragment).commit()
            }

            alertDialogBinding.cancelButton.setOnClickListener {
                alertDialog.dismiss()
            }
        } catch (e: Exception) {
            AppLogger.logError(e)
        }
    }

    private fun fetchOrderConfig() {
        val orders = this.intent
        val extras = orders.extras
        // Each extra that is missing or not a String becomes an empty string, e.g. extras holding
        // only order_id "A1" give OrderConfig("A1", "", ""); with no extras at all the default
        // config is used.
        val orderConfig: OrderConfig = if (extras != null) {
            val orderId = (extras["order_id"] as? String) ?: ""
            val requestType = (extras["request_type"] as? String) ?: ""
            val entryPoint = (extras["entry_point"] as? String) ?: ""
            OrderConfig(orderId, requestType, entryPoint)
        } else {
            OrderConfig.createDefault()
        }
        CheckoutCache.setOrderConfig(orderConfig)
    }

    private fun getFragmentTitle(): String {
        return when (fragmentKey) {
            // Keys 1, 3 and 4 all belong to creating a request, so they share one title.
            4, 3, 1 -> this.getString(R.string.requestTitle)
            2 -> this.getString(R.string.historyTitle)
            else -> "Untitled"
        }
    }

    private fun prepareToolbar() {
        toolbar.let { toolbar ->
            toolbar.setNavigationOnClickListener { this.finish() }
            this.setSupportActionBar(toolbar)
            supportActionBar?.apply {
                // The title is shown through the custom toolbarTitle view, so the action bar's own
                // title is hidden.
                setDisplayShowTitleEnabled(false)
                setDisplayHomeAsUpEnabled(true)
            }

            setTitleOnToolbar(toolbarTitle, getFragmentTitle())
        }
    }

    private fun setupResponseMessageView() {
        val fragment = supportFragmentManager.findFragmentByTag("2")
        if (fragment is HistoryFragment) {
            fragment
        }
        // If the layout has no view with this id, findViewById returns null and nothing is
        // configured.
        findViewById<InformationView>(R.id.informationView)?.let { responseMessageView ->
            if (ApiUrlProvider.isInformationViewAutoCloseEnabled()) {
                responseMessageView.setTimeToCloseView(20000)
            } else{
                responseMessageView.setTimeToCloseView()
            }
        }
    }

    @SuppressLint("CommitTransaction")
    private fun setupViews() {

        when (fragmentKey) {
            4 -> {
                // The instance comes from a get-or-create call and may already be attached, so it
                // is removed first; adding a fragment that is already added would throw.
                if (supportFragmentManager.fragments.contains(subCategoriesPreviewFragment)){
                    supportFragmentManager
                        .beginTransaction()
                        .remove(subCategoriesPreviewFragment)
                        .commit()
                }
                supportFragmentManager
                    .beginTransaction()
                    .add(R.id.fragmentContainer, subCategoriesPreviewFragment)
                    .commit()
            }
            1 -> {
                if (supportFragmentManager.fragments.contains(dynamicFormsNewTicketFragment)){
                    supportFragmentManager
                        .beginTransaction()
                        .remove(dynamicFormsNewTicketFragment)
                        .commit()
                }
                SupportAnalytics.trackVendorSupportOpened()
                supportFragmentManager
                    .beginTransaction()
                    .add(R.id.fragmentContainer, dynamicFormsNewTicketFragment)
                    .commit()
            }

            3 -> {
                // Logs the same analytics event as key 1 before adding the categories fragment.
                SupportAnalytics.trackVendorSupportOpened()
                supportFragmentManager
                    .beginTransaction()
                    .add(R.id.fragmentContainer, categoriesPreviewFragment)
                    .commit()
            }

            2 -> {
                // A missing ticket id becomes an empty string before it is handed to the history
                // fragment.
                val extra = extraTicketDetailsId.orEmpty()
                // Unlike the other keys, history goes through the replaceFragment helper and
                // carries the "HistoryFragment" tag.
                replaceFragment(
                    CustomerSupportNavigation().getOrCreateHistoryFragment(this, extra),
                    "HistoryFragment",
                    R.id.fragmentContainer
                )
            }

            else -> {
                // Do nothing.
            }
        }
    }

    /**
     * Routes up navigation through onBackPressed so it gets the same exit-dialog, hub and
     * sub-category handling as the back key.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onTicketSentSuccessfully() {
        // Opens the section again with key 2, the history screen, then finishes this instance so
        // the sent form is not left on the stack.
        CustomerSupportSectionNavigation.open(this, 2, true)
        finish()
    }

    override fun onBackPressed() {
        // The exit dialog appears only when the setting is on and the new-ticket fragment is the
        // last attached one; otherwise handling falls through to the checks below.
        if (ApiUrlProvider.isExitDialogEnabled()){
            // lastOrNull() gives null if no fragment is attached, as happens for a
            // key other than 1 to 4.
            if (supportFragmentManager.fragments.lastOrNull() == dynamicFormsNewTicketFragment) {
                buildDialogExit()
                return
            }
        }

        // In the product-exchange flow, back clears the flag, blanks the title and puts the
        // support hub in the container in place of the current fragment instead of leaving.
        if (CheckoutCache.isFlowProductExchangeSupportHub()) {
            CheckoutCache.setFlowProductExchangeSupportHub(false)
            setTitleOnToolbar(toolbarTitle, "")
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragmentContainer, CustomerSupportHubFragment.newInstance(null))
                .commit()
        } else if (supportFragmentManager.fragments.lastOrNull() == subCategoriesPreviewFragment) {
           // With an active session back closes the whole activity; otherwise only the
           // sub-category fragment is removed and the activity stays open.
           if (SupportScreenConfig.hasActiveSession()) {
               finish()
           } else {
               supportFragmentManager
                   .beginTransaction()
                   .remove(subCategoriesPreviewFragment)
                   .commit()
           }
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        showHistoryTicketSucessViewIfNeeded()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Shared state kept for this section is cleared when the activity is destroyed.
        SharedViewModelInstance.clearViewModel()
        CheckoutCache.clearOrderConfig()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun showHistoryTicketSucessViewIfNeeded() {
        // Requires the extra to be true and the flag unset; a missing extra or missing extras
        // count as false.
        if (intent.extras?.getBoolean("show_history_ticket_success_view") == true
            && !alreadyShowedHistorySuccessTicketView
        ) {
            setupResponseMessageView()
            alreadyShowedHistorySuccessTicketView = true
        }
    }

    /**
     * Each callback from here down only passes its arguments to the new-ticket fragment, creating
     * that fragment lazily if it has not been used yet.
     */
    override fun addAttachField(field: CustomAttachmentField?) {
        dynamicFormsNewTicketFragment.addAttachField(field)
    }

    override fun addAttachment(field: CustomAttachmentField?) {
        dynamicFormsNewTicketFragment.addAttachment(field)
    }

    override fun customFieldChange(customField: CustomField, result: Any?) {
        dynamicFormsNewTicketFragment.customFieldChange(customField, result)
    }

    override fun removeAttachment(attachmentFile: AttachmentFile, position: Int?) {
        dynamicFormsNewTicketFragment.removeAttachment(attachmentFile, position)
    }

    override fun showMessageErrorTenMega(show: Boolean) {
        dynamicFormsNewTicketFragment.showMessageErrorTenMega(show)
    }

    override fun onFileSizeStateChanged(isMaxExceeded: Boolean) {
        dynamicFormsNewTicketFragment.onFileSizeStateChanged(isMaxExceeded)
    }
}
