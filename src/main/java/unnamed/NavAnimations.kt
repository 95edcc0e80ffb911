package unnamed

/**
 * The transitions of the app's default navigation options: screens fade in and out.
 */
object NavAnimations {
    val enter: Int = android.R.anim.fade_in
    val exit: Int = android.R.anim.fade_out
    val popEnter: Int = android.R.anim.fade_in
    val popExit: Int = android.R.anim.fade_out
}
