/*
 * Models a cart outcome as one of three cases: an overview on success, an error with its throwable
 * and response type, or a multi-cart.
 */
package unnamed

import com.dranero.android.cart.core.TypeErrorResponse
import com.dranero.android.cart.entity.MultiCart
import com.dranero.android.cart.entity.Overview

sealed class CartResult{
    data class SuccessResult(val overview: Overview): CartResult() {
        override fun toString() = "SuccessApi(overview=$overview)"
    }

    data class ErrorResult(
        val throwable: Throwable,
        val type: TypeErrorResponse = TypeErrorResponse.GENERIC): CartResult() {
        override fun toString() = "Error(throwable=$throwable, type=$type)"
    }

    data class MultiCartResult(
        val multiCart: MultiCart
    ): CartResult() {
        override fun toString() = "MultiCart(multiCart=$multiCart)"
    }
}
