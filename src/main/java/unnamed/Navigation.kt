/*
 * Navigation helpers: one shared NavOptions with single-top launch and the shared animations, plus
 * NavController lookups through the nav host fragment.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment

/**
 * Built once when the file loads; getDefaultOptions returns this same instance on every call.
 */
private val DEFAULT_OPTIONS: NavOptions =
  NavOptions.Builder().run {
    setLaunchSingleTop(true)
    setEnterAnim(NavAnimations.enter)
    setExitAnim(NavAnimations.exit)
    setPopEnterAnim(NavAnimations.popEnter)
    setPopExitAnim(NavAnimations.popExit)
    build()
  }

fun getDefaultOptions(): NavOptions {
  return DEFAULT_OPTIONS
}

fun AppCompatActivity.findNavController(): NavController? {
  return (supportFragmentManager.findFragmentById(ActionIds.navHostFragment) as? NavHostFragment)?.navController
}

fun Fragment.findNavController(): NavController? {
  // Gives null if the fragment has no activity or the container does not hold a NavHostFragment.
  return (activity?.supportFragmentManager?.findFragmentById(ActionIds.navHostFragment) as? NavHostFragment)?.navController
}
