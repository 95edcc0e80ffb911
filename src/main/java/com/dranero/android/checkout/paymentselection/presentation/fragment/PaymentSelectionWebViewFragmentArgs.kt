/*
 * Rebuilds the navigation arguments of the payment selection web view screen from a Bundle. The
 * single key payment_web_view_args must be present and hold a non-null value, or an exception is
 * thrown.
 */
package com.dranero.android.checkout.paymentselection.presentation.fragment

import android.os.Bundle
import android.os.Parcelable
import com.dranero.android.checkout.paymentselection.presentation.model.PaymentSelectionWebViewArguments
import java.io.Serializable
import androidx.navigation.NavArgs

data class PaymentSelectionWebViewFragmentArgs @kotlin.jvm.JvmOverloads constructor(
    val paymentWebViewArgs: PaymentSelectionWebViewArguments
) : NavArgs {
    companion object {
        @kotlin.jvm.JvmStatic
        fun fromBundle(bundle: Bundle): PaymentSelectionWebViewFragmentArgs {
            // The class loader is set before reading so the bundle can unparcel the app's own
            // PaymentSelectionWebViewArguments type.
            bundle.setClassLoader(PaymentSelectionWebViewFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("payment_web_view_args")) {
                throw IllegalArgumentException("Required argument \"payment_web_view_args\" is missing and does not have an android:defaultValue")
            }
            // Checks at runtime that the argument type can be stored in a Bundle at all, failing
            // before any value is read.
            if (!Parcelable::class.java.isAssignableFrom(PaymentSelectionWebViewArguments::class.java) &&
                !Serializable::class.java.isAssignableFrom(PaymentSelectionWebViewArguments::class.java)) {
                throw UnsupportedOperationException(PaymentSelectionWebViewArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key that is present but holds null passes the containsKey check, so null is
            // rejected here separately.
            val paymentWebViewArgs = bundle.get("payment_web_view_args") as PaymentSelectionWebViewArguments?
                ?: throw IllegalArgumentException("Argument \"payment_web_view_args\" is marked as non-null but was passed a null value.")
            return PaymentSelectionWebViewFragmentArgs(paymentWebViewArgs)
        }
    }
}
