package unnamed

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.dranero.android.beesdsm.components.hexadsm.dropdownmenu.Item

/** Ten menu lines for previews, the third one chosen. */
fun createPreviewList(): SnapshotStateList<Item> =
    mutableStateListOf(*Array(10) { index -> Item("Option ${index + 1}", selected = index == 2) })
