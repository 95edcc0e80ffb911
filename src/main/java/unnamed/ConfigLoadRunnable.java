/*
 * Reads one settings value through the holder's parser, keyed by the id from its id source and
 * ListHolder.FLAG, stores it in the shared reference, then notifies while holding that reference's
 * monitor.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ConfigLoadRunnable implements Runnable {
    public final ThemeHolder themeHolder;
    public final AtomicReference resultRef;

    public ConfigLoadRunnable(ThemeHolder themeHolder, AtomicReference atomicReference) {
        this.themeHolder = themeHolder;
        this.resultRef = atomicReference;
    }

    @Override
    public final void run() {
        synchronized (this.resultRef) {
            // The notify in finally still runs if the lookup throws, so a waiter wakes while the
            // reference keeps its old value.
            try {
                this.resultRef.set(this.themeHolder.parser.getSettings().getValue(this.themeHolder.parser.getIdSource().getId(), ListHolder.FLAG));
            } finally {
                // Wake any thread waiting on the reference
                this.resultRef.notify();
            }
        }
    }
}
