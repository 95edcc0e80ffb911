package unnamed

/**
 * Provides a way to refer to a method that will navigate back.
 */
interface BackNavigator {

    /**
     * Navigate back
     */
    fun navigateBack()
}
