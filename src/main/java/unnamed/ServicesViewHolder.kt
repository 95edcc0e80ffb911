/*
 * Binds a ServicesViewModel to the services card. With the HexaDSM flag on, it hands the whole
 * card to ServicesHexaDSMViewHolder. Otherwise it shows the loaded, error or loading view
 * according to uiState. Showing content reads the featured partners and sets the click listener,
 * which reports the click and the opening to the view model before opening services with those
 * partners. bind must set viewModel before any other method runs.
 */
package unnamed

import android.view.View
import com.dranero.customer_services.model.ServiceFeaturedPartner
import com.dranero.customer_services.ui.servicescard.ServicesHexaDSMViewHolder
import com.dranero.customer_services.ui.servicescard.ServicesViewModel

internal class ServicesViewHolder(
    private val binding: ServicesCardBinding
) : BindableViewHolder<ServicesViewModel>(binding.root) {

    lateinit var viewModel: ServicesViewModel
    lateinit var partnerList: List<ServiceFeaturedPartner>

    private fun onServicesClick(view: View) {
        viewModel.onServicesCardClick()
        viewModel.onServicesCardOpened()
        // Uses the list captured when the listener was set, not a fresh read.
        viewModel.openServices(partnerList)
    }

    private fun updateNewLabelVisibility() {
        if (viewModel.shouldHideNewLabel()) binding.servicesNewLabel.hide()
        else binding.servicesNewLabel.show()
    }

    override fun bind(viewModel: ServicesViewModel) {
        this.viewModel = viewModel
        if (viewModel.isHexaDsmEnabled()) {
            // A new holder is built on every bind over the same binding, and this class's own
            // state methods are skipped.
            ServicesHexaDSMViewHolder(binding).bind(viewModel)
        } else {
            when (viewModel.uiState) {
                UiState.Loaded -> showContent()
                UiState.Error -> setError()
                else -> showLoadingState()
            }
        }
    }

    private fun showLoadingState() {
        // Content and error views shown by an earlier bind are not hidden here.
        binding.servicesTitle.hide()
        binding.servicesNewLabel.hide()
        showLoadingIndicator()
    }

    private fun showContent() {
        updateNewLabelVisibility()
        setListeners()
        binding.servicesTitle.show()
        binding.servicesConstraintButtons.show()
        binding.servicesCardLlLoading.hide()
        binding.servicesCardErrorLl.hide()
        binding.servicesTitleSkeletonLoading.hide()
        binding.servicesCardSkeletonLoading.hide()
        binding.cardServices.show()
        binding.cardServices.isClickable = true
        binding.cardServices.isFocusable = true
    }

    private fun showLoadingIndicator() {
        binding.servicesCardLlLoading.show()
        binding.servicesCardDotLoading.show()
        binding.servicesCardDotLoading.startAnimation()
    }

    /**
     * Public, so callers can force the error view outside bind; it does not hide the title or the
     * card.
     */
    fun setError() {
        binding.servicesCardLlLoading.hide()
        binding.servicesNewLabel.hide()
        binding.servicesCardErrorLl.show()
        binding.servicesCardErrorText.setText(ServicesStrings.servicesCardError)
    }

    fun setListeners() {
        partnerList = viewModel.featuredPartners()
        binding.cardServices.setOnClickListener { onServicesClick(it) }
    }
}
