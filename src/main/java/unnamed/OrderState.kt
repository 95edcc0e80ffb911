/*
 * Models the order screen as idle, loaded with an OrderInfo, failed with a message, or empty.
 */
package unnamed

import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.checkout.viewmodel.state.TypeErrorStates

sealed class OrderState {
    object IdleState : OrderState()
    class LoadedState(val orderInfo: OrderInfo) : OrderState() {

        /**
         * Equality rests only on orderInfo, giving value semantics like a data class.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LoadedState) return false

            return this.orderInfo == other.orderInfo
        }

        override fun hashCode(): Int {
            return orderInfo.hashCode()
        }

        override fun toString(): String {
            return "Loaded(orderInfo=$orderInfo)"
        }
    }
    class ErrorState(val errorMessage: String) : OrderState() {

        /**
         * errorType and dismissed are mutable and left out of equals and hashCode. Two errors with
         * the same message therefore compare equal whatever their type or dismissal.
         */
        var errorType: TypeErrorStates = TypeErrorStates.GENERIC
        var dismissed: Boolean = false

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ErrorState) return false

            return this.errorMessage == other.errorMessage
        }

        override fun hashCode(): Int {
            return errorMessage.hashCode()
        }

        override fun toString(): String {
            return "Error(errorMessage=$errorMessage)"
        }
    }

    object EmptyState : OrderState()
}
