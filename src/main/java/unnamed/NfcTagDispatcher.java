/*
 * Declares turning tag discovery on for an activity with filter options and a callback, and
 * turning it off again.
 */
package unnamed;

import android.app.Activity;
import android.nfc.Tag;

public interface NfcTagDispatcher {
    interface TagCallback {
        void onTagDiscovered(Tag tag);
    }

    void enable(Activity activity, NfcTagOptions tagFilters, TagCallback callback);

    void disable(Activity activity);
}
