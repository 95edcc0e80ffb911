/*
 * Both overloads call the receiver's c or b lookup and unwrap the result with a(), returning null
 * when the lookup finds nothing.
 */
package unnamed

fun k86.findKotlinClass(classId: lh1, jvmMetadataVersion: w46): kotlin.reflect.jvm.internal.impl.load.kotlin.c? =
    c(classId, jvmMetadataVersion)?.a()

fun k86.findKotlinClass(javaClass: sz5, jvmMetadataVersion: w46): kotlin.reflect.jvm.internal.impl.load.kotlin.c? =
    b(javaClass, jvmMetadataVersion)?.a()
