package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object DispatcherProvider {

    @JvmStatic
    val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default

    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    @JvmStatic
    val computationDispatcher: CoroutineDispatcher = Dispatchers.Default

    @JvmStatic
    val defaultStore: CoroutineDispatcher = Dispatchers.Default

    /** The dispatcher for blocking work (network, disk). */
    fun io(): CoroutineDispatcher = ioDispatcher

    /** The main thread's dispatcher (state the screen reads, navigation events). */
    fun main(): CoroutineDispatcher = Dispatchers.Main
}
