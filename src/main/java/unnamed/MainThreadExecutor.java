/*
 * Runs each task later on the main thread by posting it to a main-looper handler, in posting
 * order.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
	public final Handler mainHandler = new LooperHandler(Looper.getMainLooper());

	@Override
	public final void execute(Runnable runnable) {
		this.mainHandler.post(runnable);
	}
}
