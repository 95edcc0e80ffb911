package unnamed

import android.content.Context

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * Utility class for performing reflection operations in a safe manner.
 * Suppresses exceptions like [ClassNotFoundException], [NoSuchMethodException],
 * [IllegalAccessException], and [InvocationTargetException] where possible.
 *
 * **Use with caution:** This class bypasses compile-time checks, so ensure you know
 * the class names, method names, and arguments exist at runtime.
 */
object ReflectionUtils {
    /**
     * Attempts to find a [Class] by its fully qualified name.
     *
     * @param className The fully qualified name of the class.
     * @return The [Class] object if found, otherwise `null`.
     */
    @JvmStatic
    fun findClass(className: String): Class<*>? {
        return try {
            // Class.forName resolves through this class's own loader and runs static initializers.
            // Only ClassNotFoundException becomes null; linkage or initializer errors still
            // propagate.
            Class.forName(className)
        } catch (e: ClassNotFoundException) {
            null
        }
    }

    /**
     * Attempts to load a class from the provided [Context]'s class loader.
     *
     * @param context The context used to load the class.
     * @param className The fully qualified name of the class.
     * @return The loaded [Class], or `null` if the class could not be found.
     */
    @JvmStatic
    fun loadClassFromContext(context: Context, className: String): Class<*>? {
        return try {
            // Goes through the Context's class loader, so classes visible only to the app loader
            // resolve here. loadClass does not initialize the class.
            context.classLoader.loadClass(className)
        } catch (e: ClassNotFoundException) {
            null
        }
    }

    /**
     * Attempts to retrieve a public method (including inherited) by name and parameter types.
     *
     * @param clazz The [Class] to inspect.
     * @param methodName The name of the method.
     * @param argTypes The parameter types.
     * @return The [Method] if found, otherwise `null`.
     */
    @JvmStatic
    fun getPublicMethodOrNull(
        clazz: Class<*>,
        methodName: String,
        vararg argTypes: Class<*>,
    ): Method? {
        return try {
            // Sees public methods only, inherited ones included. argTypes must match the declared
            // parameter types exactly, with no boxing or widening.
            clazz.getMethod(methodName, *argTypes)
        } catch (e: NoSuchMethodException) {
            null
        }
    }

    /**
     * Attempts to invoke the specified method reflectively.
     *
     * @param clazz The [Class] to inspect and use for casting.
     * @param method The [Method] that should be invoked.
     * @param instance The instance on which to invoke the method (use `null` if static).
     * @param args The arguments to pass to the method.
     * @return The result of the invocation, or `null` if it fails or returns null.
     */
    @JvmStatic
    fun invokeMethodSafely(clazz: Class<*>, method: Method, instance: Any?, vararg args: Any?): Any? {
        // A non-null instance that is not a clazz throws ClassCastException here, outside the try.
        // A null instance is valid only when method is static.
        val safeInstance = instance?.let(clazz::cast)
        return try {
            // Exceptions thrown by the target arrive wrapped in InvocationTargetException and are
            // swallowed to null. IllegalArgumentException for bad arguments is not caught.
            method.invoke(safeInstance, *args)
        } catch (e: IllegalAccessException) {
            null
        } catch (e: InvocationTargetException) {
            null
        }
    }

    /**
     * Attempts to retrieve a declared method by name and parameter types.
     *
     * @param clazz The [Class] to inspect.
     * @param methodName The name of the method.
     * @param argTypes The parameter types.
     * @return The [Method] if found, otherwise `null`.
     */
    @JvmStatic
    fun getDeclaredMethodOrNull(
        clazz: Class<*>,
        methodName: String,
        vararg argTypes: Class<*>,
    ): Method? {
        return try {
            // Finds any visibility but only on clazz itself, not inherited. Invoking a non-public
            // result yields null unless it has been made accessible.
            clazz.getDeclaredMethod(methodName, *argTypes)
        } catch (e: NoSuchMethodException) {
            null
        }
    }
}
