/*
 * Shows the selected checkout payment method, or an add-payment button when none is set.
 * setViewData acts only on a Loaded state. It first wires the change and add buttons to the same
 * action and shows the payment group, then bindPaymentMethod sets the final visibility from
 * whether a method exists, so the call order matters. The icon comes either from a URL through
 * ImageUtilsDI or from a local drawable that PaymentMethodType picks.
 */
package com.dranero.android.checkout.customview.dsm

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.dranero.android.beesdsm.components.BeesButtonSecondarySmall
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethod
import com.dranero.android.checkout.entity.paymentmethod.PaymentMethodType
import com.dranero.android.sdk.network.image.ImageProps
import com.dranero.android.sdk.network.image.ImageUtilsDI
import org.koin.java.KoinJavaComponent
import unnamed.PaymentMethodBinding
import unnamed.PaymentMethodState
import unnamed.underlined
import com.dranero.android.checkout.R

class PaymentMethodView : LinearLayout {

    private val binding = PaymentMethodBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Resolved from Koin only on the first read of imageUtils, which happens only when a thumbnail
     * URL is loaded.
     */
    private val imageUtilsLazy: Lazy<ImageUtilsDI> = KoinJavaComponent.inject(ImageUtilsDI::class.java)
    private val imageUtils get() =  imageUtilsLazy.value

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr) {
        val typedArray = context.obtainStyledAttributes(
            attrs, intArrayOf(
                android.R.attr.orientation
            ), defStyleAttr, defStyleRes
        )
        setVerticalOrientation()
        typedArray.recycle()
    }

    private fun setVerticalOrientation() {
        orientation = VERTICAL
    }

    fun setViewData(
        paymentMethodState: PaymentMethodState,
        changePaymentAction: () -> Unit = {},
        onErrorAction: () -> Unit = {}
    ) {
        when (paymentMethodState) {
            is PaymentMethodState.Loaded -> {
                // Must run before bindPaymentMethod. When the method is null, bindPaymentMethod
                // overrides the VISIBLE set here and shows the add button group instead.
                showChangePaymentButton {
                    changePaymentAction()
                }
                bindPaymentMethod(paymentMethodState.paymentMethod)
            }
            else -> {
                // do nothing
            }
        }
    }

    fun showChangePaymentButton(changePaymentAction: () -> Unit): BeesButtonSecondarySmall {
        binding.paymentAlertMessage.visibility = View.GONE
        binding.groupPayment.visibility = View.VISIBLE
        binding.changePaymentButton.apply {
            setOnClickListener {
                changePaymentAction()
            }
            underlined = true
        }
        binding.addPaymentButton.setOnClickListener {
            changePaymentAction()
        }
        // Returns the add button, not the change button, although both got the same listener.
        return binding.addPaymentButton
    }

    /**
     * The result is null when paymentMethod is null, because the safe-call run yields null, and
     * Unit otherwise.
     */
    fun bindPaymentMethod(paymentMethod: PaymentMethod?): Unit? =
        binding.run {
            groupPayment.isVisible = paymentMethod != null
            groupPaymentButton.isVisible = paymentMethod == null
            paymentMethod?.run {
                paymentMethodDescription.text = description
                // When checkThumbnail is true, thumbnail is loaded as a URL with
                // placeholder_product passed as loadImageResId. Otherwise thumbnail is used as the
                // key for PaymentMethodType.getImage.
                if (this.checkThumbnail) {
                    imageUtils.setImageFromUrl(
                        ImageProps(
                            context,
                            this.thumbnail,
                            paymentMethodOptionIcon,
                            loadImageResId = R.drawable.placeholder_product
                        )
                    )
                } else {
                    paymentMethodOptionIcon.setImageResource(PaymentMethodType.getImage(thumbnail))
                }
            }
        }
}
