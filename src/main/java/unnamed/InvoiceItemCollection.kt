/*
 * Declares a read-only collection type over fv6 elements, adding no members.
 */
package unnamed

interface InvoiceItemCollection : Collection<fv6>
