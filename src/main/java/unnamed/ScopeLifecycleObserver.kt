/*
 * Cancels the held coroutine scope on both stop and destroy, while start does nothing.
 */
package unnamed

class ScopeLifecycleObserver(
    val coroutineScope: CoroutineScopeOwner
) : ItemListener {
    override fun onStart() {}

    override fun onStop() {
        coroutineScope.cancel()
    }

    override fun onDestroy() {
        coroutineScope.cancel()
    }
}
