package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher of general background work ([DispatcherProvider.defaultDispatcher]). */
internal object DefaultDispatcherHolder {
    val dispatcher: CoroutineDispatcher = Dispatchers.Default
}

/** The dispatcher of CPU-bound work ([DispatcherProvider.computationDispatcher]). */
internal object ComputationDispatcherHolder {
    val dispatcher: CoroutineDispatcher = Dispatchers.Default
}

/** The app's default set of dispatchers ([DispatcherProvider.getDefaultStore]). */
internal object DefaultStoreHolder {
    val store: DispatcherStore = DispatcherStore(default = Dispatchers.Default, immediate = Dispatchers.Main.immediate)
}
