/*
 * UI state for key journey shortcuts: by default the experiment is off, there is no title and the
 * list is empty.
 */
package unnamed

import com.dranero.android.beeshome.features.keyjourneyshortcuts.viewmodel.KeyJourneyShortcut

data class ShortcutsState(
    val isExperimentEnabled: Boolean = false,
    val title: Int? = null,
    val shortcuts: List<KeyJourneyShortcut> = emptyList()
)
