package unnamed

import android.view.ViewGroup

/** Removes the views the group holds. */
fun ViewGroup.clearChildren() = removeAllViews()

/** The group starts empty. */
fun ViewGroup.initialize() = clearChildren()
