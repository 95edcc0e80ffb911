package unnamed

import android.app.Dialog
import android.view.KeyEvent
import androidx.navigation.NavController

/** Back in the dialog goes back a page of [navController]'s graph while there is one, else it closes the dialog. */
fun Dialog.setupBackNavigation(navController: NavController) {
    setOnKeyListener { _, keyCode, event ->
        keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP &&
            navController.previousBackStackEntry != null && navController.navigateUp()
    }
}
