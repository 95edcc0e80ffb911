package unnamed

import android.app.Activity
import android.content.Intent

/**
 * An interface for a class that can start activities for a result.
 */
public interface ActivityHost {
    /**
     * Returns the hosting Activity.
     */
    public fun getActivity(): Activity

    /**
     * Starts an activity for a result with the given request code.
     */
    @Suppress("DEPRECATION")
    public fun startActivityForResult(intent: Intent, requestCode: Int)
}
