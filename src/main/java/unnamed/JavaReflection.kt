/*
 * Extension helpers that map Kotlin reflection objects (functions, properties, types) to their
 * Java reflection counterparts.
 */
package unnamed

import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Type

import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty
import kotlin.reflect.KProperty
import kotlin.reflect.KType
import kotlin.reflect.javaType as computedJavaType
import kotlin.reflect.jvm.internal.KTypeImpl

/**
 * Gives null when there is no caller member or when that member is not a Constructor, such as a
 * regular method.
 */
public fun <T> KFunction<T>.javaConstructorOf(): Constructor<T>? =
    (callableImpl?.caller?.member as? Constructor<T>)

public fun KProperty<*>.javaFieldOf(): Field? =
    propertyImpl?.javaField

public fun KProperty<*>.javaGetterOf(): Method? =
    getter.javaMethodOf()

public fun KFunction<*>.javaMethodOf(): Method? =
    (callableImpl?.caller?.member as? Method)

public fun KMutableProperty<*>.javaSetterOf(): Method? =
    setter.javaMethodOf()

/**
 * Throws ClassCastException for any KType that is not a KTypeImpl. Falls back to the library
 * javaType when the stored value is null.
 */
public fun KType.javaTypeOf(): Type = (this as KTypeImpl).javaType ?: computedJavaType
