/*
 * Holds ready-made preview content for the checkout composables, grouped into one nested object
 * per composable, each exposing its content as static lambda fields. Every lambda calls a single
 * checkout composable with fixed fixture or literal data and wires any callbacks to empty lambdas,
 * so the previews have no effect on state. Only the payment method entry layers its content, with
 * `lambda-2` placing `lambda-1` inside a column under the app preview theme.
 */
package com.dranero.android.checkout.customview.hexaDsm.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dranero.android.cartcheckout.commons.core.compose.AppThemePreview
import com.dranero.android.cartcheckout.commons.wrapper.TypeEditor
import com.dranero.android.checkout.entity.FreeGoodItem
import com.dranero.android.checkout.entity.viewObjects.composables.PaymentMethodCardVO
import com.dranero.android.checkout.utils.Constants
import unnamed.CheckoutTestData
import unnamed.FreeGoodFixtures
import unnamed.Vendor
import com.dranero.android.checkout.R

/**
 * Shared preview content for the checkout composables, one holder per composable file.
 */
object ComposableSingletons {

    object PaymentMethodComposeKt {
        // Shows the payment method preview inside the app theme, laid out in a column.
        @JvmField
        val `lambda-2`: @Composable () -> Unit = {
            Column {
                // `lambda-1` is read only when this lambda runs, after the object has finished
                // initializing, so declaring it below this field is not a problem.
                AppThemePreview(`lambda-1`)
            }
        }

        /**
         * Builds a card from two payment methods: a copy of the bank slip method overridden with
         * points status, label and balance values, followed by the unchanged bank slip method.
         */
        @JvmField
        val `lambda-1`: @Composable () -> Unit = {
            paymentMethodCompose(
                PaymentMethodCardVO(
                    listOf(
                        Constants.bankSlipMethod.copy(
                            recenseStatus = "PAY_WITH_POINTS",
                            recenseLabel = "Pay With Points",
                            freeBalanceText = "",
                            freeBalanceValue = "1000",
                            freeBalanceFormattedValue = "(3.000 points)"
                        ),
                        Constants.bankSlipMethod
                    ),
                    false
                )
            )
            previewTools()
        }
    }

    object DeliveryComposeKt {
        /**
         * Renders the date layout twice, once with text and false and once with empty text and
         * true, then the range layout, with previewTools called between them.
         */
        @JvmField
        val lambda: @Composable () -> Unit = {
            DeliveryDateLayout("com data de entrega", false)
            previewTools()
            DeliveryDateLayout("", true)
            previewTools()
            DeliveryRangeLayout("delivery range")
        }
    }

    object FreeGoodParentComposeKt {
        /**
         * The callback ignores its Int, TypeEditor and FreeGoodItem arguments, so edits in the
         * preview do nothing.
         */
        @JvmField
        val lambda: @Composable () -> Unit = {
            freeGoodParentCompose(
                FreeGoodFixtures.parentFreeGood,
                { _: Int, _: TypeEditor, _: FreeGoodItem -> }
            )
        }
    }

    object FreeGoodItemComposeKt {
        /**
         * Indexes the first item of the first generated free good, so this throws if either list
         * comes back empty.
         */
        @JvmField
        val lambda: @Composable () -> Unit = {
            freeGoodItemCompose(CheckoutTestData.createFreeGoods()[0].items[0])
        }
    }

    object FreeGoodChildComposeKt {
        /**
         * Reuses the same parent fixture as the parent preview, paired with the child fixture, and
         * a callback that ignores its arguments.
         */
        @JvmField
        val lambda: @Composable () -> Unit = {
            freeGoodChildCompose(
                FreeGoodFixtures.parentFreeGood,
                FreeGoodFixtures.childFreeGood,
                { _: Int, _: TypeEditor -> }
            )
        }
    }

    object PurchaseOrderTextAlertKt {
        /**
         * The ColumnScope receiver means this content can only be invoked inside a column, and the
         * alert text comes from a string resource.
         */
        @JvmField
        val lambda: @Composable ColumnScope.() -> Unit = {
            purchaseOrderTextAlert(false, stringResource(R.string.purchaseOrderAlert), "Alert")
        }
    }

    object VendorComposeKt {
        /**
         * The vendor gets an empty first value, a display name and a remote image URL.
         */
        @JvmField
        val lambda: @Composable () -> Unit = {
            vendorCompose(
                Vendor(
                    "",
                    "Vendor display name",
                    "https://www.google.com/images/branding/googlelogo/2x/googlelogo_color_92x30dp.png"
                )
            )
        }
    }
}
