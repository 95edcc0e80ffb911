/*
 * Generic class implementing DataProvider for type T, with no body.
 */
package unnamed

class TypedWrapper<T> : DataProvider<T>
