/*
 * Shows the confirmation screen after an order is submitted. It reads the submitted order from the
 * navigation arguments, fills the summary views, picks the truck colors, and slides the truck
 * image to the right. The continue button, the navigation link and system back all call one shared
 * action; the multi-contract flag decides whether that action opens the order's navigation target
 * URL or navigates back. onViewCreated runs the steps in order: fill the text, hide the toolbar,
 * style the truck, attach listeners, then post the animation.
 */
package com.dranero.android.checkout.fragment.dsm

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import com.dranero.android.checkout.core.CoreCheckoutFragment
import com.dranero.android.checkout.databinding.OrderSubmitSuccessFragmentBinding
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethodType
import com.dranero.android.checkout.utils.formatExpectedDate
import com.dranero.android.checkout.utils.setVendorInfo
import com.dranero.android.sdk.network.image.ImageProps
import com.dranero.android.sdk.network.image.ImageUtilsDI
import org.koin.android.ext.android.inject
import androidx.core.content.ContextCompat
import unnamed.LocaleHolder
import unnamed.OrderSubmitSuccessFragmentArgs
import unnamed.TextFormatter
import unnamed.viewBinding
import com.dranero.android.checkout.R

class OrderSubmitSuccessFragment : CoreCheckoutFragment(R.layout.order_submit_success_fragment) {
    private val args by navArgs<OrderSubmitSuccessFragmentArgs>()
    private val imageUtilsDI by inject<ImageUtilsDI>()
    private val binding by viewBinding(OrderSubmitSuccessFragmentBinding::bind)

    /**
     * Lazy, so the arguments are first read when the screen or the back action needs them, not
     * when the fragment is constructed.
     */
    private val multiContractEnabled by lazy { args.orderSubmitted.orderSubmittedFlags.multiContractEnabled }
    /**
     * With multi-contract on, a missing navigation target becomes an empty string, and that string
     * is parsed and passed to openUrl unchanged.
     */
    private val actionBack: () -> Unit = {
        if (multiContractEnabled) {
            externalNavigation.openUrl(Uri.parse(args.orderSubmitted.navigation?.target.orEmpty()))
        } else {
            externalNavigation.navigateBack()
        }
    }

    private fun initUIText() {
        val orderNumber = args.orderSubmitted.orderNumber
        val expectedDate = args.orderSubmitted.expectedDate
        val deliveryRange = args.orderSubmitted.deliveryRange
        val total = args.orderSubmitted.total

        // Uses the description of the first payment method that is not PAY_WITH_POINTS, so
        // [PAY_WITH_POINTS, CASH] yields the CASH description. A null list, or a list holding only
        // points, gives an empty string.
        val paymentMethodDescription = with(args.orderSubmitted.paymentMethod) {
            val description =
                this?.filter { it.paymentMethod != "PAY_WITH_POINTS" }
                    ?.firstOrNull()
            description?.description.orEmpty()
        }
        val deliveryFee = with(args.orderSubmitted) {
            // An empty fee gives an empty string, and that string hides the fee view further down.
            if (deliveryFee.isNotEmpty()) getString(R.string.deliveryFeeFormat, deliveryFee) else ""
        }
        val warning3PMessage = args.orderSubmitted.warning3PMessage

        // Picks the same payment method as above. If checkThumbnail is set, the thumbnail is
        // loaded as a URL, with a placeholder shown while it loads. Otherwise it is passed to
        // PaymentMethodType.getImage to get a local drawable. If no method matches, the icon is
        // left as the layout set it.
        args.orderSubmitted.paymentMethod?.filter { it.paymentMethod != "PAY_WITH_POINTS" }
            ?.firstOrNull()?.let { paymentMethod ->
                if (paymentMethod.checkThumbnail) {
                    imageUtilsDI.setImageFromUrl(
                        ImageProps(
                            context = requireContext(),
                            url = paymentMethod.thumbnail,
                            imageView = binding.paymentMethodOptionIcon,
                            loadImageResId = R.drawable.payment_method_placeholder
                        )
                    )
                } else binding.paymentMethodOptionIcon.setImageResource(PaymentMethodType.getImage(paymentMethod.thumbnail))
            }

        val vendor = args.orderSubmitted.vendor
        binding.iconBEES.setVendorInfo(vendor, binding.tvLabelVendor, binding.contentVendor)

        val deliveryDate = getString(R.string.deliveryDateSummaryFormat)
        val tomorrow = getString(R.string.unnecessaryWordSnippet)
        val formattedExpectedDate = formatExpectedDate(expectedDate, deliveryDate, tomorrow)

        // A non-blank delivery range takes priority over the expected date and is shown as given.
        if (deliveryRange.isNullOrBlank()) {
            // The styled no-date message is shown only when the flag allows submitting without a
            // date and formatting gave null or an empty string.
            if (args.orderSubmitted.orderSubmittedFlags.submitOrderWithoutDeliveryDate && formattedExpectedDate.isNullOrEmpty()) {
                binding.deliveryDate.text = TextFormatter.styled(
                    getString(R.string.withoutDateMessage),
                    getString(R.string.withoutDateMessageItalic)
                )
            } else {
                // The calendar icon and the date text are shown or hidden together. Both are
                // hidden when the formatted date is null or blank.
                binding.iconCalendar.isVisible = !formattedExpectedDate.isNullOrBlank()
                binding.deliveryDate.isVisible = binding.iconCalendar.isVisible
                formattedExpectedDate?.let {
                    // An empty formatted date leaves the date text unset
                    if (it.isEmpty()) return@let
                    // Only the first character is capitalized, so "monday" becomes "Monday"; the
                    // rest of the text is kept.
                    binding.deliveryDate.text = it.replaceFirstChar { c -> c.uppercaseChar() }
                }
            }
        } else {
            binding.deliveryDate.text = deliveryRange
        }

        binding.confirmationMessage.text = TextFormatter.styled(
            getString(R.string.confirmationGenericMessage),
            getString(R.string.confirmationGenericMessageItalic)
        )
        binding.deliveryFee.apply {
            isVisible = deliveryFee.isNotEmpty()
            text = deliveryFee
        }
        binding.warning3PMessage.apply {
            isVisible = warning3PMessage.isNotEmpty()
            text = warning3PMessage
        }
        binding.orderNumber.text = TextFormatter.withArg(getString(R.string.confirmationNumber, orderNumber), orderNumber)
        binding.total.text = LocaleHolder.formatCurrency(total)
        binding.paymentMethodDescription.text = paymentMethodDescription
        // Whether the payment section shows depends only on this flag, even if no description or
        // icon was found.
        binding.contentValuesPaymentMethod.isVisible =
            args.orderSubmitted.orderSubmittedFlags.shouldShowPaymentMethod
    }

    /**
     * Takes a color resource id for the background and a drawable resource id for the truck image;
     * the color id is resolved through the current context.
     */
    private fun setStyleOfTruck(background: Int, truck: Int) {
        with(binding) {
            backgroundView.setBackgroundColor(ContextCompat.getColor(requireContext(), background))
            truckImage.setImageResource(truck)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initUIText()

        hideToolbar()

        // In multi-contract mode the vendor name chooses the styling and the navigation link gets
        // its text. Otherwise partnerStore chooses the styling and the link keeps its layout text.
        // Both checks are exact, case-sensitive matches against BRF.
        if (multiContractEnabled) {
            val vendor = args.orderSubmitted.vendor
            with(binding) {
                if (vendor?.name == BRF) {
                    setStyleOfTruck(background = R.color.brfTruckBackground, truck = R.drawable.brf_truck)
                } else {
                    setStyleOfTruck(background = R.color.defaultTruckBackground, truck = R.drawable.default_truck)
                }
                navigationLink.text = args.orderSubmitted.navigation?.text.orEmpty()
            }
        } else {
            binding.apply {
                if (args.orderSubmitted.partnerStore == BRF) {
                    setStyleOfTruck(background = R.color.brfTruckBackground, truck = R.drawable.brf_truck)
                } else {
                    setStyleOfTruck(background = R.color.defaultTruckBackground, truck = R.drawable.default_truck)
                }
            }
        }

        binding.continueButton.setOnClickListener {
            actionBack()
        }

        binding.navigationLink.setOnClickListener {
            actionBack()
        }

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed. It is
        // enabled from the start, so system back always runs actionBack while this view exists.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    actionBack()
                }
            })

        with(binding) {
            // Posted so it runs after layout, when the width has been measured. The image then
            // moves right by its own width over 1000 ms, slowing as it goes; a width of 0 would
            // leave it where it is.
            truckImage.post {
                truckImage.animate()
                    .setInterpolator(DecelerateInterpolator())
                    .setDuration(1000)
                    .translationX(truckImage.width.toFloat())
            }
        }
    }

    companion object {
        private const val BRF = "BRF"
    }
}
