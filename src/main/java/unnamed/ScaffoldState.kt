/*
 * Groups a drawer state and a snackbar host state together.
 */
package unnamed

import androidx.compose.material.DrawerState
import androidx.compose.material.SnackbarHostState

class ScaffoldState(
    val drawerState: DrawerState,
    val snackbarHostState: SnackbarHostState,
)
