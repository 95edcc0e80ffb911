/*
 * Process-wide mutable slot holding one optional DealDAGDelegate, null until something assigns it.
 */
package unnamed

object DelegateHolder {
    var delegate: DealDAGDelegate? = null
}
