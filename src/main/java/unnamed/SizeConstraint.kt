/*
 * Tests whether a size meets a constraint, and whether the constraint is empty.
 */
package unnamed

import coil.size.e

interface SizeConstraint {

    fun isSatisfiedBy(size: e): Boolean

    fun isEmpty(): Boolean
}
