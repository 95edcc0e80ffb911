/*
 * Keeps one shared Android Context and passes it to registered initializers; a listener added
 * while a context is held is initialized at once, and each setContext call re-initializes every
 * listener.
 */
package unnamed

import android.content.Context
import java.util.concurrent.CopyOnWriteArraySet

internal class ContextRegistry {

	@Volatile private var context: Context? = null

	/**
	 * Copy-on-write set lets listeners be added or removed while setContext iterates, and ignores
	 * duplicate registrations.
	 */
	private val listeners: MutableSet<ContextInitializer> = CopyOnWriteArraySet()

	fun addListener(listener: ContextInitializer) {
		context?.apply { listener.initialize(this) }
		listeners.add(listener)
	}

	fun clearContext() {
		context = null
	}

	fun setContext(context: Context) {
		this.context = context
		listeners.forEach { it.initialize(context) }
	}

	fun currentContext(): Context? = context

	fun removeListener(listener: ContextInitializer) {
		listeners.remove(listener)
	}

}
