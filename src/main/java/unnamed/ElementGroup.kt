/*
 * A named item that also exposes an ordered list of child named items.
 */
package unnamed

internal interface ElementGroup : NamedItem {
    public val elements: List<NamedItem>
}
