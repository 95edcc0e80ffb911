package unnamed

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/** What a rewards page hands to the navigator it injects (`CartEventListener`): its navigation controller. */
fun fragmentParams(fragment: Fragment): NavController = fragment.findNavController()
