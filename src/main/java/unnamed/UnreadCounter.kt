/*
 * Holds an unread count that only its methods can change; each method returns the count after the
 * change.
 */
package unnamed

class UnreadCounter {

    var number: Int = 0
        private set

    fun increment(): Int {
        number++
        return number
    }

    fun setCount(unreadCount: Int): Int {
        this.number = unreadCount
        return this.number
    }

    fun reset(): Int {
        this.number = 0
        return this.number
    }

}
