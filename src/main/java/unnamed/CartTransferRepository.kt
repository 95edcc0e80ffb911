/*
 * Declares suspending calls that move an integer amount between two string keys.
 */
package unnamed

import kotlin.Pair

interface CartTransferRepository {
    suspend fun transferItem(origin: String, destiny: String, value: Int)

    suspend fun validateTransfer(origin: String, destiny: String): Pair<Boolean, Int>
}
