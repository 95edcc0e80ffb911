package unnamed

/**
 * What the credit web page asks of the app through its JavaScript bridge: open a link, leave the
 * page, load it again, try the credit again, close the credit screens or open the credit screen.
 */
interface JavascriptInterface {
    fun show(deepLink: String)
    fun dismiss()
    fun retry()
    fun refresh()
    fun close()
    fun goToCredit(deepLink: String?)

    companion object {
        /** The bridge's name in the page's script. */
        const val NAME = "CreditAndroid"
    }
}
