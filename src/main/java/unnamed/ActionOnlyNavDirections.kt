/*
 * Navigation directions that carry only an action id and an empty argument bundle. Equality, hash
 * and string form all depend on the action id alone.
 */
package unnamed

import android.os.Bundle

class ActionOnlyNavDirections(
    override val actionId: Int
) : NavDirections {
    override val arguments = Bundle()

    override fun hashCode(): Int {
        var result = 1
        result = 31 * result + actionId
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class check means a subclass instance never equals this one, even with the
        // same id.
        if (other == null || this::class != other::class
        ) return false
        other as ActionOnlyNavDirections
        return actionId == other.actionId
    }

    override fun toString() = "ActionOnlyNavDirections(actionId=$actionId)"
}
