/*
 * Returns a new ListStateImpl on each call, typed only as ListState.
 */
package unnamed

fun create(): ListState {
    return ListStateImpl()
}
