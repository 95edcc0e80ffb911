/*
 * An open subclass of BaseBitmapCache that declares no members.
 */
package unnamed

open class DefaultBitmapCache : BaseBitmapCache()
