/*
 * Returns a new random version 4 UUID in its standard string form.
 */
package unnamed

import java.util.UUID

object UuidGenerator {
    fun generateUuid(): String = UUID.randomUUID().toString()
}
