package unnamed

/**
 * The text appearances of a support screen's option: enabled (active) or not.
 */
object TextStyles {
    val active: Int = R.style.CrsText_Active
    val inactive: Int = R.style.CrsText_Inactive
}
