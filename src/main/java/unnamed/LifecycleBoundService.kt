/*
 * Android Service that acts as a LifecycleOwner by reporting lifecycle events to a
 * ServiceLifecycleDispatcher before each matching superclass callback.
 */
package unnamed

import android.app.Service
import android.content.Intent
import android.os.IBinder

import androidx.annotation.CallSuper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ServiceLifecycleDispatcher

open class LifecycleBoundService : Service(), LifecycleOwner {

    private val lifecycleRegistry = ServiceLifecycleDispatcher(this)

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry.lifecycle

    override fun onBind(intent: Intent): IBinder? {
        // Binding counts as a start event for the lifecycle. Returning null gives clients no
        // binder.
        lifecycleRegistry.onServicePreSuperOnBind()
        return null
    }

    @CallSuper
    override fun onCreate() {
        lifecycleRegistry.onServicePreSuperOnCreate()
        super.onCreate()
    }

    @CallSuper
    override fun onDestroy() {
        // Dispatching before super lets observers see the stop and destroy events while the
        // service is still alive.
        lifecycleRegistry.onServicePreSuperOnDestroy()
        super.onDestroy()
    }

    @Suppress("DEPRECATION")
    @CallSuper
    override fun onStart(intent: Intent?, startId: Int) {
        lifecycleRegistry.onServicePreSuperOnStart()
        super.onStart(intent, startId)
    }

    @CallSuper
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The default onStartCommand calls onStart, which is where the start event is dispatched.
        return super.onStartCommand(intent, flags, startId)
    }
}
