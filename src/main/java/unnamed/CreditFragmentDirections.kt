package unnamed

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class CreditFragmentDirections private constructor() {
  data class ToCreditFragmentAction(
    val deepLink: String? = null
  ) : NavDirections {
    /**
     * Both data actions share the "deepLink" key, which must match the destination's argument
     * name.
     */
    override val actionId: Int = R.id.action_creditRootFragment_to_creditFragment

    override val arguments: Bundle
      get() {
        // A new bundle is built on every read. A null deepLink is stored as a null string under
        // the key.
        val result = Bundle()
        result.putString("deepLink", this.deepLink)
        return result
      }

    override fun toString(): String = "ActionCreditRootFragmentToCreditFragment(deepLink=$deepLink)"
  }

  data class ToCreditWebViewAction(
    val deepLink: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_creditRootFragment_to_creditWebView

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("deepLink", this.deepLink)
        return result
      }

    override fun toString(): String = "ActionCreditRootFragmentToCreditWebView(deepLink=$deepLink)"
  }

  /** An action of the credit screens that takes a deep link (the page or query to open). */
  data class ToDeepLinkAction(
    override val actionId: Int,
    val deepLink: String? = null
  ) : NavDirections {
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("deepLink", this.deepLink)
        return result
      }
  }

  companion object {
    fun toCreditFragment(deepLink: String? = null): NavDirections = ToCreditFragmentAction(deepLink)

    /**
     * These actions carry no arguments, so an empty bundle is sent.
     */
    fun toDefaultAction(): NavDirections = ActionOnlyNavDirections(R.id.action_creditRootFragment_default)

    public fun toAlternateAction(): NavDirections = ActionOnlyNavDirections(R.id.action_creditRootFragment_alternate)

    fun toCreditWebView(deepLink: String? = null): NavDirections = ToCreditWebViewAction(deepLink)

    /** The credit web view on the given link (CreditNavigator.show). */
    fun toCreditWithLink(deepLink: String): NavDirections = ToDeepLinkAction(R.id.action_credit_show, deepLink)

    /** The legacy credit screen on the given link (CreditNavigator.goToCredit). */
    fun toCredit(deepLink: String? = null): NavDirections = ToDeepLinkAction(R.id.action_credit_to_creditFragment, deepLink)

    /** The credit web view again, in place of the current one. */
    fun toRefresh(): NavDirections = ActionOnlyNavDirections(R.id.action_credit_refresh)

    /** Out of the credit screens. */
    fun toClose(): NavDirections = ActionOnlyNavDirections(R.id.action_credit_close)
  }
}
