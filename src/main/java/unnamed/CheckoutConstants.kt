/*
 * Holds one shared NamedSymbol built from "RESUME_TOKEN", exposed to Java as a static field.
 */
package unnamed

object CheckoutConstants {
    @JvmField
    val resumeTokenKey = NamedSymbol("RESUME_TOKEN")
}
