/*
 * Holds a one-element parameter type array containing Bundle, and a cache that maps NavArgs
 * classes to reflected Method objects.
 */
package unnamed

import android.os.Bundle
import androidx.collection.ArrayMap
import androidx.navigation.NavArgs
import java.lang.reflect.Method
import kotlin.reflect.KClass

internal val argTypes = arrayOf(Bundle::class.java)
val methodCache = ArrayMap<KClass<out NavArgs>, Method>()
