/*
 * A ConstraintLayout that shows a promo code field in one of three looks. In the default look the
 * field is editable and the header is neutral. In the applied look the field is locked with an
 * applied drawable and the button reads "remove". In the invalid look the header is red, an error
 * message and icon show, and the field is editable again. Call setViewData once to wire the
 * button. updateCouponState resets the default look and then hands off to showAppliedCoupon or
 * showInvalidCoupon. The button's current label is the only state that decides whether a click
 * applies or removes.
 */
package com.dranero.android.checkout.customview.hexaDsm

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranero.android.beesdatasource.datasource.cart.model.StatusCouponEnum
import com.dranero.android.checkout.entity.CouponItem
import unnamed.PromoCodeHexaDsmBinding
import unnamed.UpperCaseTextWatcher
import unnamed.getColorCompat
import com.dranero.android.sdk.commons.extensions.setTextColorRes
import com.dranero.android.checkout.R

class PromoCodeViewHexaDsm @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent set to true, so the layout's children are added to this view
     * during construction.
     */
    private val binding: PromoCodeHexaDsmBinding =
        PromoCodeHexaDsmBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Every call adds another UpperCaseTextWatcher and replaces the click listener. The callback
     * gets the typed code when applying and an empty string when removing.
     */
    fun setViewData(onClickAction: (String) -> Unit) {
        binding.apply {
            couponEditText.let {
                it.addTextChangedListener(UpperCaseTextWatcher(it))
            }

            promoButton.text = resources.getString(R.string.labelApply)
            headerPromoCode.setTextColor(context.getColorCompat(R.color.feedback_neutral_text))
            promoButton.setOnClickListener {
                // The button reads "remove" while a coupon is applied: clear it and go back to "apply"
                if (promoButton.text == resources.getString(R.string.labelRemove)) {
                    couponEditText.apply {
                        setText("")
                        isEnabled = true
                        setBackgroundResource(R.drawable.background_default)
                        this.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    }
                    promoButton.apply {
                        text = resources.getString(R.string.labelApply)
                    }
                    // An empty string tells the caller that the coupon was removed rather than
                    // submitted.
                    onClickAction.invoke("")
                } else {
                    // Sends the field's current text, after the upper-case watcher has run on it,
                    // as the code to apply.
                    onClickAction.invoke(couponEditText.text.toString())
                }
            }
        }
    }

    /**
     * Locks the field so the applied code can only be changed through the remove button. A null
     * code leaves the field empty.
     */
    fun showAppliedCoupon(couponCode: String?) {
        binding.apply {
            headerPromoCode.setTextColor(context.getColorCompat(R.color.feedback_neutral_text))
            couponEditText.apply {
                setText(couponCode)
                setBackgroundResource(R.drawable.background_applied)
                this.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.drawable_applied,
                    0
                )
                // Focus is cleared before the field is disabled, so the keyboard does not stay
                // attached to a field the user can no longer edit.
                clearFocus()
                isEnabled = false
            }
            promoCodeErrorIcon.visibility = View.GONE
            promoCodeTextViewError.visibility = View.GONE
            promoButton.apply {
                text = resources.getString(R.string.labelRemove)
            }
        }
    }

    /**
     * Keeps the typed text and re-enables the field so the user can correct it. A null item or
     * null message shows an empty error line.
     */
    fun showInvalidCoupon(couponItem: CouponItem?) {
        binding.apply {
            headerPromoCode.setTextColorRes(R.color.feedback_error_text)
            promoButton.apply {
                text = resources.getString(R.string.labelApply)
            }
            promoCodeTextViewError.apply {
                visibility = View.VISIBLE
                text = couponItem?.message.orEmpty()
                setTextColor(context.getColorCompat(R.color.feedback_error_text))
            }

            couponEditText.setBackgroundResource(R.drawable.background_error)
            couponEditText.isEnabled = true
            promoCodeErrorIcon.apply {
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Clears any earlier error or applied styling first, so the two looks never mix. For example,
     * a VALID status goes to the applied look and any other status goes to the invalid look.
     */
    fun updateCouponState(couponItem: CouponItem?) {
        binding.apply {
            headerPromoCode.setTextColor(
                context.getColorCompat(R.color.feedback_neutral_text)
            )
            couponEditText.setBackgroundResource(R.drawable.background_default)
            couponEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            promoCodeErrorIcon.visibility = View.GONE
            promoCodeTextViewError.visibility = View.GONE
        }

        if (couponItem == null) {
            // With no coupon, only focus is cleared. The field text and button label stay as they
            // were.
            clearFocus()
            return
        }

        if (couponItem.status == StatusCouponEnum.VALID) {
            showAppliedCoupon(couponItem.couponCode)
        } else {
            showInvalidCoupon(couponItem)
        }
    }
}
