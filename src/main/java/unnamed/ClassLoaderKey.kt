package unnamed

import java.lang.ref.WeakReference

/**
 * This is a WeakReference to a ClassLoader for using as a key.
 *
 * `equals()` compares the referenced class loaders by identity and `hashCode()` returns the
 * identity hash code of the class loader this key was created with.
 */
class ClassLoaderKey(classLoader: ClassLoader) {
	private val classLoaderRef = WeakReference(classLoader)
	/**
	 * Captured at construction so the hash stays fixed after the loader is collected.
	 */
	private val identityHash: Int = System.identityHashCode(classLoader)

	var currentLoader: ClassLoader? = classLoader;

	/**
	 * Once both loaders are collected, get() returns null on each side, so the two keys compare
	 * equal.
	 */
	override fun equals(other: Any?): Boolean = other is ClassLoaderKey && classLoaderRef.get() === other.classLoaderRef.get()
	override fun hashCode(): Int = identityHash
	override fun toString(): String = classLoaderRef.get()?.toString() ?: "<null>"
}
