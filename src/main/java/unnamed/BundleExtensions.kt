/*
 * Reads the Boolean only when the key exists; otherwise returns def.
 */
package unnamed

import android.os.Bundle

fun Bundle.getBooleanOrNull(key: String, def: Boolean?): Boolean? =
    if (this.containsKey(key)) this.getBoolean(key) else def
