package unnamed

import android.content.SharedPreferences
import android.preference.PreferenceManager

import com.fullstory.instrumentation.InstrumentInjector

import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * Provides access to the analytics user ID saved in the default shared preferences. The
 * preferences are read only once; after that the cached value is returned.
 * A read/write lock is used because the load may run in the background, so that readers
 * never see a partial write.
 */
object AnalyticsUserIDStore {
    private var userId: String? = null

    @Volatile
    private var initialized = false

    private val logTag: String = AnalyticsUserIDStore::class.java.simpleName

    private val lock =
        ReentrantReadWriteLock()

    /**
     * @return the stored user ID, or null if none is stored
     */
    @JvmStatic
    fun getUserId(): String? {
        // When no init has run, the load happens synchronously on the caller's thread, so the
        // first read may block on preferences I/O.
        if (!initialized) {
            InstrumentInjector.log_w(
                logTag,
                "initStore should have been called before calling setUserID"
            )
            loadUserIdFromPreferences()
        }
        // Waits while a load holds the write lock, so the value is never read partway through
        // being set.
        lock.readLock().lock()
        try {
            return userId
        } finally {
            lock.readLock().unlock()
        }
    }

    /**
     * Loads the user ID on a background executor.
     */
    @JvmStatic
    fun initStoreAsync() {
        // Check if we've already initialized, if we've already initialized do nothing.
        // This check runs without the lock; it is only a short-circuit.
        if (initialized) {
            return
        }

        // Two early calls can both queue a load. The second one returns at the initialized check
        // in loadUserIdFromPreferences.
        qs5.b.b().execute(Runnable { initStoreBlocking() })
    }

    /**
     * Loads the user ID on the calling thread.
     */
    @JvmStatic
    fun initStoreBlocking() {
        loadUserIdFromPreferences()
    }

    fun loadUserIdFromPreferences() {
        // Check if we've already initialized, if we've already initialized do nothing.
        // This check runs without the lock; it is only a short-circuit.
        if (initialized) {
            return
        }

        lock.writeLock().lock()
        try {
            // Checked again under the write lock. Several threads can pass the unlocked check, but
            // only the first loads.
            if (!initialized) {
                val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(
                    f24.l()
                )
                // A missing key gives null, and initialized still becomes true. So a missing ID is
                // never looked up again.
                userId = preferences.getString("com.facebook.appevents.AnalyticsUserIDStore.userID", null)
                // Written after userId. A thread that sees the volatile true value also sees the
                // userId written before it.
                initialized = true
            }
        } finally {
            lock.writeLock().unlock()
        }
    }
}
