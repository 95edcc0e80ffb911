package unnamed

import kotlinx.coroutines.CoroutineDispatcher

object DispatcherProvider {

    @JvmStatic
    val defaultDispatcher: CoroutineDispatcher = DefaultDispatcherHolder.dispatcher

    val ioDispatcher: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO

    @JvmStatic
    val computationDispatcher: CoroutineDispatcher = ComputationDispatcherHolder.dispatcher

    @JvmStatic
    fun getDefaultStore(): DispatcherStore = DefaultStoreHolder.store
}
