/*
 * Wraps a LinkSource's url in an Android URLSpan for styled text.
 */
package unnamed

import android.text.style.URLSpan

internal fun LinkSource.toUrlSpan() = URLSpan(url)
