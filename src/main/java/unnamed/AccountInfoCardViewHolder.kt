/*
 * Binds an AccountInfoCardViewModel into a card that shows one of three panels: a Compose loading
 * skeleton, an error message, or the account content. bind stores the model in the lateinit
 * viewModel and picks the panel from uiState, and every other method reads that field, so none may
 * run before bind. Expansion state lives in the view model, and updateLinkStatus copies it into
 * the collapsible layout and link text. Click handlers open the add-POC flow, the phone dialer or
 * an email app, and phone and email clicks are reported to analytics first. Dependencies are
 * injected lazily through Koin.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.dranero.account_info.ui.account_info_card.AccountInfoCardViewModel
import com.dranero.android.beesdatasource.datasource.configuration.BeesConfigurationRepository
import java.text.ParseException
import java.text.SimpleDateFormat
import org.koin.java.KoinJavaComponent

class AccountInfoCardViewHolder(
        val activityForResult: ActivityResultLauncher<Intent>,
        val binding: AccountInfoCardBinding,
        val fragment: () -> Fragment
) : BindableViewHolder<AccountInfoCardViewModel>(binding.root) {

    /**
     * Lazy Koin injection resolves from the global container on first access, not at construction.
     */
    val configurationRepository: BeesConfigurationRepository by KoinJavaComponent.inject(BeesConfigurationRepository::class.java)
    val logger: AppLogger by KoinJavaComponent.inject(AppLogger::class.java)
    val analytics: AccountInfoTracker by KoinJavaComponent.inject(AccountInfoTracker::class.java)
    val navigator: AccountNavigator by KoinJavaComponent.inject(AccountNavigator::class.java)

    /**
     * Set only by bind; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: AccountInfoCardViewModel

    private fun onAddPocClick(view: View) {
        navigator.navigateAddPoc(activityForResult, fragment())
        // Reports the connect click with the localized label after navigating.
        viewModel.onConnectClick(binding.root.context.getString(R.string.account_info_connect))
    }

    private fun onSwitchCardExpansionClick(view: View) {
        viewModel.toggleExpansion()
        // Must follow the toggle so the layout and link text reflect the new expansion state.
        updateLinkStatus()
    }

    private fun onPhoneClick(view: View) {
        analytics.trackClick(
                viewModel.getSalesRepPhone(),
                "Wholesaler Phone",
                "My Account"
        )

        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
        val intent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:${viewModel.getSalesRepPhone()}")
        }
        // fragment() is called at click time, so it gets the fragment current then rather than one
        // captured at construction.
        fragment().startActivity(intent)
    }

    private fun onEmailClick(view: View) {
        analytics.trackClick(
                viewModel.getSalesRepEmail(),
                "Wholesaler Email",
                "My Account"
        )

        // ACTION_SENDTO with a mailto URI limits the chooser to email apps.
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:${viewModel.getSalesRepEmail()}")
        }
        fragment().startActivity(intent)
    }

    override fun bind(viewModel: AccountInfoCardViewModel) {
        this.viewModel = viewModel

        // Any state other than Success or Error, such as loading, falls through to the skeleton.
        when (viewModel.uiState) {
            UiState.Success -> showContent()
            UiState.Error -> setError()
            else -> showLoadingSkeleton()
        }
    }

    fun hideInternalLayout() {
        binding.accountInfoCardItemHexaDsm.lytInternalHexaDsm.collapse()
    }

    fun showInternalLayout() {
        binding.accountInfoCardItemHexaDsm.lytInternalHexaDsm.expand()
    }

    fun updateLinkStatus() {
        if (viewModel.isExpanded()) {
            showInternalLayout()
        } else {
            hideInternalLayout()
        }

        binding.accountInfoCardItemHexaDsm.txtSwitchCardExpansionHexaDsm.text = viewModel.getExpansionLinkText()
    }

    /**
     * Declared inside the holder so it can read viewModel; an empty value, or contact visibility
     * turned off, hides the view.
     */
    fun TextView.setTextOrHide(newValue: String) {
        text = newValue
        visibility = if (newValue.isNotEmpty() && viewModel.isSalesRepContactVisible()) View.VISIBLE else View.GONE
    }

    /**
     * Hides both loading views and the error panel before showing the card, then fills it.
     * updateLinkStatus runs before the isExpandable block, which overrides it.
     */
    fun showContent() = with(binding) {
        accountPersonalInfoCardLlLoadingHexaDsm.hide()
        accountPersonalInfoCardComposeSkeletonLoading.hide()
        accountPersonalInfoCardErrorLlHexaDsm.hide()
        accountInfoCardItemHexaDsm.root.show()

        with(accountInfoCardItemHexaDsm) {
            txtAccountTitleHexaDsm.text = viewModel.getAccountTitle()
            txtAccountSubtitleHexaDsm.text = viewModel.getAccountSubtitle()
            bindVendorInfo()
            bindSalesRep()
            bindLiquorLicense()
            updateLinkStatus()
            bindClickListeners()

            // Without expansion the internal content is always shown
            if (!viewModel.isExpandable()) {
                binding.accountInfoCardItemHexaDsm.txtSwitchCardExpansionHexaDsm.hide()
                binding.accountInfoCardItemHexaDsm.lytInternalHexaDsm.show()
                // Replaces the layout params outright, and the margins are raw pixels, not dp: 24
                // with vendor info, -5 without.
                binding.accountInfoCardItemHexaDsm.lytAccountDataHexaDsm.layoutParams = LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                        .apply {
                            topMargin = when (viewModel.hasVendorInfo()) {
                                true -> 24
                                false -> -5
                            }
                        }
            }
        }
    }

    fun bindLiquorLicense() {
        if (viewModel.hasLiquorLicense()) {
            binding.accountInfoCardItemHexaDsm.lytLiquorLicenseHexaDsm.show()
            binding.accountInfoCardItemHexaDsm.txtLicenseNumberHexaDsm.text = viewModel.getLiquorLicenseNumber()
            if (viewModel.isLicenseTitleOutside()) {
                binding.accountInfoCardItemHexaDsm.txtLicenseTitleOutsideHexaDsm.show()
                binding.accountInfoCardItemHexaDsm.txtLicenseTitleHexaDsm.hide()

                binding.accountInfoCardItemHexaDsm.lytInternalHexaDsm.apply {
                    // With the title outside, the internal layout is pulled up by 8 pixels through
                    // fresh layout params.
                    layoutParams = LinearLayoutCompat.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        topMargin = -8
                    }
                }

            } else {
                binding.accountInfoCardItemHexaDsm.txtLicenseTitleOutsideHexaDsm.hide()
                binding.accountInfoCardItemHexaDsm.txtLicenseTitleHexaDsm.show()
            }

            // A license with no expiration shows a fixed string and skips date parsing.
            if (viewModel.hasNoLicenseExpiration())
                binding.accountInfoCardItemHexaDsm.txtLicenseExpirationDateHexaDsm.text = binding.root.context.getString(R.string.account_info_license_no_expiration)
            else {
                with(configurationRepository.getLocale()) {
                    try {
                        // Parses the date as yyyy-MM-dd, reformats it as "MMM dd, yyyy" in the
                        // configured locale and titlecases a lowercase first letter, which some
                        // locales give their month abbreviations. A null parse or format result
                        // leaves the text null.
                        binding.accountInfoCardItemHexaDsm.txtLicenseExpirationDateHexaDsm.text = SimpleDateFormat("yyyy-MM-dd", this).parse(viewModel.getLiquorLicenseExpirationDate())?.let {
                            formatDate(it, "MMM dd, yyyy", this)?.replaceFirstChar { char ->
                                if (char.isLowerCase()) char.titlecase(this) else char.toString()
                            }
                        }
                    } catch (e: ParseException) {
                        // On a parse failure the error is only logged, and the text keeps whatever
                        // it held before.
                        logger.logError(e.message.toString())
                    }
                }
            }
        } else {
            binding.accountInfoCardItemHexaDsm.txtLicenseTitleOutsideHexaDsm.hide()
            binding.accountInfoCardItemHexaDsm.txtLicenseTitleHexaDsm.hide()
            binding.accountInfoCardItemHexaDsm.lytLiquorLicenseHexaDsm.hide()
        }
    }

    /**
     * Listeners are set again on each content bind; each handler reads viewModel when clicked.
     */
    fun bindClickListeners() {
        with(binding.accountInfoCardItemHexaDsm) {
            txtConnectHexaDsm.setText(R.string.account_info_connect)
            txtConnectHexaDsm.setOnClickListener { onAddPocClick(it) }
            txtSwitchCardExpansionHexaDsm.setOnClickListener { onSwitchCardExpansionClick(it) }
            txtSalesRepPhoneHexaDsm.setOnClickListener { onPhoneClick(it) }
            txtSalesRepEmailHexaDsm.setOnClickListener { onEmailClick(it) }
        }
    }

    /**
     * Shows only the error panel and its message; the content card's visibility is left unchanged.
     */
    fun setError() {
        binding.accountPersonalInfoCardComposeSkeletonLoading.hide()
        binding.accountPersonalInfoCardLlLoadingHexaDsm.hide()
        binding.accountPersonalInfoCardErrorLlHexaDsm.show()
        binding.accountPersonalInfoCardErrorTxtHexaDsm.setText(R.string.account_info_error)
    }

    /**
     * Inside the sales-rep block, email and phone are shown or hidden one at a time through
     * setTextOrHide.
     */
    fun bindSalesRep() = binding.accountInfoCardItemHexaDsm.apply {
        if (viewModel.hasSalesRep()) {
            lytSalesRep.show()
            txtSalesRepNameHexaDsm.text = viewModel.getSalesRepName()
            txtSalesRepEmailHexaDsm.setTextOrHide(viewModel.getSalesRepEmail())
            txtSalesRepPhoneHexaDsm.setTextOrHide(viewModel.getSalesRepPhone())
        } else
            lytSalesRep.hide()
    }

    fun showLoadingSkeleton() {
        // Resets expansion so the card starts collapsed once content arrives.
        viewModel.setExpanded(false)
        binding.accountInfoCardItemHexaDsm.root.hide()
        binding.accountPersonalInfoCardErrorLlHexaDsm.hide()
        binding.accountPersonalInfoCardLlLoadingHexaDsm.show()
        binding.accountPersonalInfoCardComposeSkeletonLoading.show()
        binding.accountPersonalInfoCardComposeSkeletonLoading.apply {
            // Keeps the composition across detach, as happens when a row is recycled, and disposes
            // it only when the view tree's lifecycle is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                AccountInfoCardSkeletonLoading()
            }
        }
    }

    /**
     * The vendor row is shown only when vendor info exists; hasVendorInfo also sets the top margin
     * in showContent.
     */
    fun bindVendorInfo() = binding.accountInfoCardItemHexaDsm.apply {
        if (viewModel.hasVendorInfo()) {
            lytVendorInfoHexaDsm.show()
            txtVendorNameHexaDsm.text = viewModel.getVendorName()
        } else {
            lytVendorInfoHexaDsm.hide()
        }
    }
}
