/*
 * Holds two mutable boolean flags, enabled and visible, both starting false.
 */
package unnamed

class BooleanFlags {
    var enabled = false
    var visible = false
}
