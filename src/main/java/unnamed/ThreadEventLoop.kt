/*
 * Coroutine event loop bound to the thread passed in at construction.
 */
package unnamed

import kotlinx.coroutines.EventLoopImplBase

internal class ThreadEventLoop(override val thread: Thread): EventLoopImplBase()
