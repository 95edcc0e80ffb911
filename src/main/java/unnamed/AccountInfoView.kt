/*
 * Contract for an account info view: it wires its listeners, shows or hides four action text
 * views, and returns its tab fragment.
 */
package unnamed

import androidx.fragment.app.Fragment

interface AccountInfoView {
    fun setupListeners()
    fun changeNameActionTextViewVisibility(show: Boolean)
    fun changeEmailActionTextViewVisibility(show: Boolean)
    fun changeMobilePhoneActionTextViewVisibility(show: Boolean)
    fun changePasswordActionTextViewVisibility(show: Boolean)
    fun getIAMAccountInfoTabFragment() : Fragment
}
