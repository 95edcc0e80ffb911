package unnamed

/**
 * The wallet's entry as the account hub opens it; opening fails where the wallet is not there.
 */
interface WalletActions {
    fun openWallet()
}
