/*
 * Lets a select instance register a clause whose block gets a value of type Q and returns the
 * select's result R.
 */
package unnamed

internal interface SelectClauseRegistry<Q> {

    fun <R> registerClause(select: SelectInstance<R>, block: suspend (Q) -> R)

}
