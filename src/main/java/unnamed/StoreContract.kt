/*
 * A NamedItem that also exposes a StoreState and StoreActions through two accessor methods.
 */
package unnamed

interface StoreContract : NamedItem {
    fun state(): StoreState

    fun actions(): StoreActions
}
