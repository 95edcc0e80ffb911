package unnamed

/**
 * The payment page the gateway opened for an order ([Success] with its address), or why not.
 */
sealed class GatewayInfoState {
    data class Success(val data: String) : GatewayInfoState()
    object Error : GatewayInfoState()
}
