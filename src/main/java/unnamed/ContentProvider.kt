/*
 * Declares a contract for anything that can supply a Content value.
 */
package unnamed

interface ContentProvider{

    fun getContent() : Content
}
