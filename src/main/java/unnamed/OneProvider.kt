/*
 * Supplies a fixed default value: getDefaultValue always returns 1.
 */
package unnamed

class OneProvider {
    fun getDefaultValue(): Int {
        return 1
    }

}
