package unnamed

import android.app.Activity

/** Told of the activity a screen (the cart) runs in, when it opens. */
interface ActivityListener {
    fun onActivity(activity: Activity)
}
