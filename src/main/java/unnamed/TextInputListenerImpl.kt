package unnamed

import android.util.Log

/**
 * The ratings' log: what the rating service reports (a rating it could not load) goes to the
 * Android log.
 */
class TextInputListenerImpl : TextInputListener {
    override fun onTextSubmitted(text: String) {
        Log.w("Ratings", text)
    }

    override fun onTextChanged(text: String) {
        Log.d("Ratings", text)
    }
}
