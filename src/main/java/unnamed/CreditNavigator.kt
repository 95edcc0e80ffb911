/*
 * Declares credit-screen callbacks; goToCredit may be called without an id.
 */
package unnamed

interface CreditNavigator {

    fun show(title: String)
    fun dismiss()
    fun retry()
    fun refresh()
    fun close()
    fun goToCredit(creditId: String? = null)
}
