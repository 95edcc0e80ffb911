/*
 * Base ViewModel that keeps the Application available to its subclasses.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.ViewModel

internal open class ApplicationViewModel(
    protected val application: Application
) : ViewModel()
