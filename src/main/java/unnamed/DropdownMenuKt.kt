/*
 * Shows an anchor composable and, only while a caller-owned visibility flag is true, a focusable
 * popup listing items next to it. The short overload forwards to the padded one with no left
 * padding. The padded one wraps the anchor and the popup in one Box so the popup is placed
 * relative to the anchor. Dismissal only calls onDismissRequest, so the caller must set the flag
 * back to false. A preview connects a button to remembered state that opens the menu.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.PopupProperties

import com.dranero.android.beesdsm.R
import com.dranero.android.beesdsm.components.hexadsm.dropdownmenu.Item
import com.dranero.android.beesdsm.components.hexadsm.dropdownmenu.compose.DropdownContent
import com.dranero.android.beesdsm.components.hexadsm.popup.compose.DSMPopup

// Same as the padded overload, without any left padding for the list.
@Composable
fun DropdownMenu(
    list: SnapshotStateList<Item>,
    isVisible: Boolean,
    onDismissRequest: () -> Unit,
    onItemSelected: (index: Int, item: Item) -> Unit,
    anchor: @Composable () -> Unit
) {
    // Positional call: the null fills listPaddingLeft, the third parameter, so the argument order
    // must match the padded signature.
    DropdownMenu(list, isVisible, null, onDismissRequest, onItemSelected, anchor)
}

@Composable
fun DropdownMenu(
    list: SnapshotStateList<Item>,
    isVisible: Boolean,
    listPaddingLeft: Dp? = null,
    onDismissRequest: () -> Unit,
    onItemSelected: (index: Int, item: Item) -> Unit,
    anchor: @Composable () -> Unit
    ) {
            Box {
                anchor.invoke()
                // Nothing here clears isVisible; the popup stays until the caller changes the
                // flag.
                if (isVisible) {
                    DSMPopup(
                        onDismissRequest = onDismissRequest,
                        properties = PopupProperties(focusable = true),
                        drawPopupAnchorReference = true,
                    ) {
                        // The padding value is handed to the list content unchanged, including
                        // null.
                        DropdownContent(list, onItemSelected, listPaddingLeft = listPaddingLeft)
                    }
                }
            }
    }

@Composable
@Preview
private fun DropdownMenuPreview() {
    val list = returnListPreview()
    // The remembered flag survives recomposition; the button sets it to true and dismissal sets it
    // to false.
    val popupControl = remember { mutableStateOf(false) }
    Button(
        content = { Text("Click") },
        onClick = { popupControl.value = true }
    )
    DropdownMenu(
        list = list,
        isVisible = popupControl.value,
        listPaddingLeft = dimensionResource(R.dimen.bz_space_4),
        onDismissRequest = { popupControl.value = false },
        onItemSelected = { _, _ -> },
        anchor = {
            IconButton(
                onClick = { },
                content = { Icon(Icons.Filled.Person, "") }
            )
        }
    )
}

@Composable
private fun returnListPreview() : SnapshotStateList<Item> = remember {
    val item = Item("Texto", true, { Text("bbb") })
    // The list holds five entries that all refer to the same Item instance.
    mutableStateListOf(item, item, item, item, item)
}
