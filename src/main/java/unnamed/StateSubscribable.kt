/*
 * Combines CoroutineScopeOwner and ChannelUtils for T into one interface without adding members.
 */
package unnamed

interface StateSubscribable<T>: CoroutineScopeOwner, ChannelUtils<T>
