/*
 * Shows a contact-support screen whose buttons (new request, chat, call, alternative channel,
 * sales representatives) are shown, hidden, labelled and tagged from LiveData exposed by
 * ContactUsViewModel. onCreate applies the locale, inflates the binding, asks the view model to
 * fetch data, then registers observers, the toolbar and click listeners. Observers store phone
 * numbers and URIs in the buttons' tag fields and set isContactChannelUrlFlow; click listeners
 * read these back to choose between opening a URL and placing a call. Each contact click also
 * reports an analytics event whose label type comes from the view model's contactChannels list.
 */
package com.dranero.android.crs.features.section.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dranero.android.crs.BaseActivity
import com.dranero.android.crs.common.extensions.createFactory
import com.dranero.android.crs.domain.usecase.zendesk.ZendeskRetrieveJWTUseCase
import com.dranero.android.crs.features.section.viewmodel.ContactUsViewModel
import com.dranero.android.crs.navigation.customersupportsection.CustomerSupportSectionNavigation
import unnamed.ActivityContactUsBinding
import unnamed.AppLanguage
import unnamed.ApiUrlProvider
import unnamed.CheckoutCache
import unnamed.ContactChannelLauncher
import unnamed.getCurrentLocale
import unnamed.PocIdProvider
import unnamed.R
import unnamed.ServiceLocator
import unnamed.SupportAnalytics

class ContactUsActivity : BaseActivity() {
    /**
     * These lazy views read binding on first access, so nothing may touch them before onCreate
     * assigns binding; an earlier access throws because binding is lateinit.
     */
    private val toolbar by lazy { binding.toolbar.root }
    private val toolbarTitle by lazy { binding.toolbar.toolbarTitle }
    val newRequestButton by lazy { binding.newRequestButton }
    val chatUsButton by lazy { binding.chatUsButton }
    val callUsButton by lazy { binding.callUsButton }
    private val alternativeChannelButton by lazy { binding.alternativeChannelButton }
    private val representativesContactsButton by lazy { binding.representativesContactsButton }
    private lateinit var binding: ActivityContactUsBinding
    /**
     * Set by the alternativeChannel observer: true means the alternative button's tag is opened as
     * a URL and titled as chat, false means it is dialled and titled as call-us.
     */
    private var isContactChannelUrlFlow = false
    private val zendeskRetrieveJWTUseCase by lazy {
        // The unchecked cast throws ClassCastException if the locator's provider yields another
        // type.
        ServiceLocator.getInstance().getProvider(ZendeskRetrieveJWTUseCase::class).get() as ZendeskRetrieveJWTUseCase
    }
    private val viewModel by lazy {
        val factory = ContactUsViewModel(zendeskRetrieveJWTUseCase).createFactory()
        // ViewModelProvider scopes the view model to this activity, so an existing instance is
        // reused across configuration changes and the factory is only used when none exists yet.
        ViewModelProvider(this, factory)[ContactUsViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The locale is applied before the layout is inflated and before any getString call below.
        AppLanguage.setLocale(application, getCurrentLocale())

        binding = ActivityContactUsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // fetchData runs before observers are registered; LiveData hands each new observer its
        // latest value once the activity is started, so values set during the fetch are not lost.
        prepareBundleFetch()
        registerObservers()
        setupToolbar()
        setupViews()
    }

    private fun prepareAlternativeChannelPerspective() {
        // Reads isContactChannelUrlFlow, so if the visibility value arrives before the
        // alternativeChannel value, the call-us labels are applied.
        if (alternativeChannelButton.isVisible) {
            if (isContactChannelUrlFlow) prepareChatAlternativeChannel()
            else prepareCallUsAlternativeChannel()
        }
    }

    private fun prepareBundleFetch() {
        // A missing extra is treated as false.
        viewModel.fetchData(intent.getBooleanExtra("ENTRY_TICKET_ERROR", false))
    }

    private fun prepareCallUsAlternativeChannel() {
        alternativeChannelButton.setTitle(getString(R.string.buzz_call_us))
        alternativeChannelButton.setSubTitle(getString(R.string.buzz_alt_call_us_subtitle))
    }

    private fun prepareChatAlternativeChannel() {
        // Unlike the call-us variant, the subtitle is left as it was.
        alternativeChannelButton.setTitle(getString(R.string.buzz_alt_chat_us_title))
    }

    private fun registerObservers() {
        viewModel.run {
            newRequestButtonVisibility.observe(
                this@ContactUsActivity,
                Observer { show ->
                    newRequestButton.visibility = if (show) View.VISIBLE else View.GONE
                }
            )

            chatButtonVisibility.observe(
                this@ContactUsActivity,
                Observer { show ->
                    binding.containerChatButton.visibility = if (show) View.VISIBLE else View.GONE
                }
            )

            callUsButtonVisibility.observe(
                this@ContactUsActivity,
                Observer { show ->
                    binding.containerCallUsButton.visibility = if (show) View.VISIBLE else View.GONE
                }
            )

            // The tag is the only place the number is kept; the call button's click listener reads
            // it back.
            callUsPhoneNumber.observe(this@ContactUsActivity, Observer { uri ->
                callUsButton.tag = uri
            })

            // first tells whether the channel is a web link, second is the URL or phone number
            // used on click.
            alternativeChannel.observe(this@ContactUsActivity, Observer { pair ->
                val isWeb = pair.first
                val uri = pair.second
                isContactChannelUrlFlow = isWeb
                alternativeChannelButton.tag = uri
            })

            alternativeChannelButtonVisibility.observe(this@ContactUsActivity, Observer { show ->
                binding.containerAlternativeChannelButton.visibility = if (show) View.VISIBLE else View.GONE
                // Relabelling happens here so the button text matches the channel each time
                // visibility is delivered.
                prepareAlternativeChannelPerspective()
            })

            representativesContactsButtonVisibility.observe(this@ContactUsActivity, Observer { isRepresentativeButton ->
                binding.containerRepresentativesContactsButton.visibility =
                    if (isRepresentativeButton) View.VISIBLE else View.GONE
            })

            // Expects at least three entries, otherwise indexing throws; entry 0 is used as is
            // while blank entries 1 and 2 become the localized closed text, e.g. ["Mon-Fri", "",
            // "9-18"] fills the second slot with closed.
            chatUsHours.observe(this@ContactUsActivity, Observer { result ->
                chatUsButton.setDescription(
                    getString(
                        R.string.buzz_chat_us_description,
                        result[0],
                        result[1].ifBlank { getString(R.string.buzz_closed) },
                        result[2].ifBlank { getString(R.string.buzz_closed) }
                    )
                )
                // The alternative channel button is described from the chat hours, not from
                // callUsHours.
                alternativeChannelButton.setDescription(
                    getString(
                        R.string.buzz_call_us_description,
                        result[0],
                        result[1].ifBlank { getString(R.string.buzz_closed) },
                        result[2].ifBlank { getString(R.string.buzz_closed) }
                    )
                )
            })

            callUsHours.observe(this@ContactUsActivity, Observer { result ->
                callUsButton.setDescription(
                    getString(
                        R.string.buzz_call_us_description,
                        result[0],
                        result[1].ifBlank { getString(R.string.buzz_closed) },
                        result[2].ifBlank { getString(R.string.buzz_closed) }
                    )
                )
            })
        }
    }

    private fun sendSegmentEvent(channel: String) {
        val poc = PocIdProvider.get()
        // Takes the first of the first contactChannels pair whose second equals channel; a null
        // list or no match yields 0, e.g. [(2, "SUPPORT_CHAT")] with "SUPPORT_PHONE" gives 0.
        val labelType = viewModel.contactChannels.value?.find { it.second == channel }?.first ?: 0
        SupportAnalytics.trackContactChannelSelected(
            channel,
            poc,
            labelType
        )
    }

    private fun setupToolbar() {
        // Tapping anywhere on the toolbar closes the screen, separately from the up arrow handled
        // by onSupportNavigateUp.
        toolbar.setOnClickListener { finish() }

        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            // The built-in title is hidden because toolbarTitle shows the text instead.
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
        }
        toolbarTitle.text = getString(R.string.contact_us_title)
    }

    private fun setupViews() {
        CheckoutCache.run {
            // Category selections in the checkout cache are cleared on every onCreate, including
            // recreation.
            clearCategoryCachedFromItems()
            clearSubCategoryCachedFromItems()
        }

        // This sets the button itself while the observer sets its container, so the button shows
        // only when both allow it.
        if (ApiUrlProvider.isRepresentativesContactsEnabled()) {
            representativesContactsButton.visibility = View.VISIBLE
        } else {
            representativesContactsButton.visibility = View.GONE
        }

        newRequestButton.setOnClickListener {
            // The flag only picks the destination passed to navigation; both branches report the
            // same event.
            if (ApiUrlProvider.isNewRequestFlowEnabled()) {
                CustomerSupportSectionNavigation.open(this, 3)
                sendSegmentEvent("SUPPORT_TICKET")
            } else {
                CustomerSupportSectionNavigation.open(this, 1)
                sendSegmentEvent("SUPPORT_TICKET")
            }
        }

        chatUsButton.setOnClickListener {
            if (ApiUrlProvider.isChatAuthenticationEnabled()) {
                ContactChannelLauncher.initChat(applicationContext) {
                    // The token is read when initChat invokes the callback, not when the button is
                    // tapped; a null token is passed as an empty string.
                    val authenticationToken = viewModel.chatAuthenticationToken.value
                    ContactChannelLauncher.openChat(
                        this,
                        authenticationToken ?: ""
                    )
                }
            } else {
                ContactChannelLauncher.openUrl(
                    applicationContext,
                    ApiUrlProvider.supportCenterUrl
                )
            }
            // Sent immediately on every tap, without waiting for the chat callback.
            sendSegmentEvent("SUPPORT_CHAT")
        }

        callUsButton.setOnClickListener {
            // If the observer never stored a String tag, no call is placed but the event is still
            // sent.
            val phoneNumber = it.tag as? String
            phoneNumber?.run {
                ContactChannelLauncher.callPhone(
                    this@ContactUsActivity,
                    it.tag as String
                )
            }
            sendSegmentEvent("SUPPORT_PHONE")
        }

        alternativeChannelButton.setOnClickListener {
            (it.tag as? String)?.run {
                // The flag is read at click time, so it reflects the latest alternativeChannel
                // value.
                if (isContactChannelUrlFlow)
                    ContactChannelLauncher.openUrl(
                        applicationContext,
                        this
                    )
                else
                    ContactChannelLauncher.callPhone(
                        this@ContactUsActivity,
                        this
                    )
            }
            sendSegmentEvent(if (isContactChannelUrlFlow) "SUPPORT_CHAT" else "SUPPORT_PHONE")
        }

        representativesContactsButton.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    SalesRepresentativesActivity::class.java
                )
            )
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation is routed through back handling; returning true marks it as handled.
        onBackPressed()
        return true
    }
}
