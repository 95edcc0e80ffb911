/*
 * Declares a generic Success type based on ResultWrapperImpl, with no members.
 */
package unnamed

class Success<T> : ResultWrapperImpl
