/*
 * Keeps the given resolvers and a cache made by storageManager that maps ClassDescriptor to
 * RenderableType.
 */
package unnamed

class SamWithReceiverProvider(
    storageManager: StorageManager,
    private val samWithReceiverResolvers: Iterable<Any>
) : SamWithReceiverResolver {
    private val lazyResolvers = storageManager.createCache<ClassDescriptor, RenderableType>()
}
