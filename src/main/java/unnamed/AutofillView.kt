/*
 * Marks the wrapped view as important for autofill and, at construction, fetches the
 * AutofillManager, throwing when the service is absent.
 */
package unnamed

import android.view.View
import android.view.autofill.AutofillManager

class AutofillView(
    val view: View,
    val autofillTree: ValueDispatcher
) : AutofillDelegate {
    val autofillManager = view.context
        .getSystemService(AutofillManager::class.java)
        ?: error("Autofill service could not be located.")

    init {
        view.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES
    }


}
