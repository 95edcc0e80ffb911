/*
 * A single shared BaseState instance that declares no members of its own.
 */
package unnamed

public object NoOpState : BaseState()
