/*
 * Forwards each state update to the wrapped listener first. It then passes itself to disposeAction
 * whenever the state's c() value is 0, 11, 5 or 6.
 */
package unnamed

import com.google.android.play.core.install.InstallState

/**
 * Wraps an InstallStateUpdatedListener and disposes it when done.
 */
internal class DisposableInstallListener(
    val listener: InstallStateUpdatedListener,
    val disposeAction: Function1<DisposableInstallListener, Unit>
) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        listener.onStateUpdate(state)
        when (state.c()) {
            0, 11, 5, 6 -> disposeAction(this)
        }
    }
}
