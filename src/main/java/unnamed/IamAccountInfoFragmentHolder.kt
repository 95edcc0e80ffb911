/*
 * Implements IamFragmentCallback by forwarding each callback to the IAMAccountInfoTabFragment it
 * creates. getIAMAccountInfoTabFragment must run first, because it sets the lateinit field; any
 * forwarding call made before that throws UninitializedPropertyAccessException. Each call replaces
 * the held fragment, so later callbacks reach only the newest one.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.dranero.account.orchestrator.navigation.IamFragmentCallback
import com.dranero.android.accessmanagement.iam.core.IdentityAccessManagement
import com.dranero.android.accessmanagement.iam.ui.accountinfo.IAMAccountInfoTabFragment

class IamAccountInfoFragmentHolder : IamFragmentCallback {
    lateinit var iamFragment: IAMAccountInfoTabFragment

    override fun setupListeners() {
        iamFragment.setupListeners()
    }

    override fun changeNameActionTextViewVisibility(isVisible: Boolean) {
        iamFragment.changeNameActionTextViewVisibility(isVisible)
    }

    override fun changePasswordActionTextViewVisibility(isVisible: Boolean) {
        iamFragment.changePasswordActionTextViewVisibility(isVisible)
    }

    override fun changeMobilePhoneActionTextViewVisibility(isVisible: Boolean) {
        iamFragment.changeMobilePhoneActionTextViewVisibility(isVisible)
    }

    override fun changeEmailActionTextViewVisibility(isVisible: Boolean) {
        iamFragment.changeEmailActionTextViewVisibility(isVisible)
    }

    override fun getIAMAccountInfoTabFragment(): Fragment {
        // The returned instance is not kept; the call runs before the fragment is constructed.
        IdentityAccessManagement.getInstance()
        iamFragment = IAMAccountInfoTabFragment()
        return iamFragment
    }
}
