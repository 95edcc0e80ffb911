/*
 * Renders the screen in Compose from the state flows of three PersonalInfoItem objects. A row
 * click goes to the navigator along with the fragment's result launcher and activity. The view
 * model and navigator are created lazily through provider objects, and each item's starter runs in
 * onViewCreated. Compose reads each item's flow directly, so a row shows an empty string until its
 * value is set.
 */
package com.dranero.account_info.ui.personal_information

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import com.dranero.account_info.model.PersonalInformationEnum
import com.dranero.account_info.navigation.Navigator
import com.dranero.account_info.ui.base.BaseComposePersonalInfoHexaDSMFragment
import com.dranero.account_info.ui.personal_information.compose.PersonalInformation
import kotlinx.coroutines.launch

/**
 * The personal information screen (the hub's personal information): the signed-in user's name,
 * phone and e-mail, each row collected once the view is started, and an update link a row.
 */
internal class PersonalInfoFragment : BaseComposePersonalInfoHexaDSMFragment() {

    val viewModel: PersonalInfoViewModel by lazy(
        PersonalInfoViewModelProvider(this, null, null, FragmentViewModelStoreProvider(this), null)
    )
    private val navigator: Navigator by lazy(PersonalInfoNavigatorProvider(this, null, null))
    /**
     * Registered during construction, as the Activity Result API needs; update results are passed
     * to EmptyResultCallback.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), EmptyResultCallback)

    private val nameItem = PersonalInfoItem(PersonalInformationEnum.NAME)
    private val emailItem = PersonalInfoItem(PersonalInformationEnum.EMAIL)
    private val phoneItem = PersonalInfoItem(PersonalInformationEnum.PHONE)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent {
                PersonalInformation(
                    nameFlow = nameItem.flow,
                    emailFlow = emailItem.flow,
                    phoneFlow = phoneItem.flow,
                    onOptionClicked = { navigator.goToUpdate(it, resultLauncher, requireActivity()) },
                )
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view lifecycle scope cancels this coroutine when the view is destroyed, even if the
        // fragment itself lives on.
        val scope = viewLifecycleOwner.lifecycleScope
        scope.launch {
            // Each withStarted call suspends until the view is at least STARTED and then runs its
            // starter, so the three run in order: name, email, phone.
            viewLifecycleOwner.withStarted(NameItemStarter(scope, this@PersonalInfoFragment, nameItem))
            viewLifecycleOwner.withStarted(EmailItemStarter(scope, this@PersonalInfoFragment, emailItem))
            viewLifecycleOwner.withStarted(PhoneItemStarter(scope, this@PersonalInfoFragment, phoneItem))
        }
    }
}
