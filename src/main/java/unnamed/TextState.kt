/*
 * Holds two mutable, non-null string values that callers read and overwrite.
 */
package unnamed

class TextState {
    var firstValue = ""
    var secondValue = ""
}
