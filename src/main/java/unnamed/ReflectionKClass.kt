/*
 * Class wrapper used when Kotlin reflection is unavailable; equality and hashing depend only on
 * the Java class and ignore the module name.
 */
package unnamed

private class ReflectionKClass(
  private val jClass: Class<*>,
  private val moduleName: String
) : ClassProvider {

  override val targetClass
    get() = jClass

  override fun equals(other: Any?) =
    other is ReflectionKClass && targetClass == other.targetClass

  override fun hashCode(): Int = targetClass.hashCode()

  override fun toString(): String = targetClass.toString() + " (Kotlin reflection is not available)"
}
