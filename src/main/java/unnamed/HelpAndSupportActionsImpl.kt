/*
 * Implements HelpAndSupportActions by forwarding both calls to CXCModule: one builds the section
 * Fragment and the other runs its initialization.
 */
package unnamed

import androidx.fragment.app.Fragment

import com.dranero.account.orchestrator.navigation.customersupport.HelpAndSupportActions
import com.dranero.android.beesadapter.CXCModule

class HelpAndSupportActionsImpl(): HelpAndSupportActions {
    override fun sectionFragment(): Fragment {
        return CXCModule.createSectionFragment()
    }
    override fun initializer() {
        CXCModule.initialize()
    }
}
