/*
 * Acts on a payment result paired with a button flag. A successful status stores the transaction
 * reference on the loaded order and starts checkout, an error status emits an error effect, and
 * other statuses do nothing.
 */
package com.dranero.android.checkout.viewmodel

import com.dranero.android.beesdatasource.datasource.payment.models.paymentresult.CheckoutOrderStatus
import com.dranero.android.beesdatasource.datasource.payment.models.paymentresult.PaymentResult
import kotlin.Pair
import unnamed.OrderState

internal class UpdatePaymentResultAction(
    private val pairPaymentResultButton: Pair<PaymentResult, Boolean>,
    private val model: CheckoutContentHexaDsmViewModel,
    private val hasEmpties: Boolean
) {

    fun run(){
        when (pairPaymentResultButton.first.status) {
            CheckoutOrderStatus.SUCCESS -> {
                (model.currentState.orderState as? OrderState.LoadedState)?.orderInfo?.apply {
                    paymentTransactionId = pairPaymentResultButton.first.transactionReferenceId

                    model.checkout(
                        hasEmpties = this@UpdatePaymentResultAction.hasEmpties
                    )
                }
            }
            CheckoutOrderStatus.ERROR -> {
                model.runAction(
                    action = UpdatePaymentResultErrorEffect(
                        pairPaymentResultButton = pairPaymentResultButton
                    )
                )
            }
            else -> {
            }
        }
    }

}
