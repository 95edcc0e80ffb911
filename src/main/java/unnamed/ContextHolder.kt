/*
 * Wraps a single Context in a plain holder object.
 */
package unnamed

import android.content.Context

class ContextHolder(val context: Context)
