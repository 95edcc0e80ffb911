/*
 * Holds one Custom Tabs client and at most one prewarmed session in process-wide companion state,
 * all guarded by a single lock. When the service connects, the client is warmed up and stored, and
 * a session is opened. mayLaunchUrl opens a session if none is held, then passes the URL hint to
 * it. takeSession hands the session out once and clears it, so the next warmup or mayLaunchUrl
 * opens a fresh one.
 */
package unnamed

import android.content.ComponentName
import android.net.Uri

import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class CustomTabsConnection : CustomTabsServiceConnection() {

    override fun onCustomTabsServiceConnected(name: ComponentName, newClient: CustomTabsClient) {
        newClient.warmup(0L)
        // The client must be stored before warmup() runs, because warmup reads client; in the
        // reverse order no session would be opened here.
        client = newClient
        warmup()
    }

    override fun onServiceDisconnected(componentName: ComponentName) {
        //ignore
    }

    companion object {

        private val lock = ReentrantLock()
        private var session: CustomTabsSession? = null
        private var client: CustomTabsClient? = null

        fun takeSession(): CustomTabsSession? {
            lock.withLock {
                val tempSession = session
                // Clearing makes each session single-use: a second call returns null until warmup
                // opens another.
                session = null
                return tempSession
            }
        }

        fun mayLaunchUrl(url: Uri) {
            // Opening a session first means a hint sent after takeSession still reaches a new
            // session when a client is connected; with no client, session stays null and the hint
            // is dropped.
            warmup()
            lock.withLock {
                session?.mayLaunchUrl(url, null, null)
            }
        }

        // Opens a session on the connected client if none is held yet.
        private fun warmup() {
            lock.withLock {
                if (session == null) {
                    client?.let {
                        session = it.newSession(null)
                    }
                }
            }
        }
    }
}
