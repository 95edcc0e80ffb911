package unnamed

/**
 * The PAR list's navigation: opens the list (the HEXA DSM screen or the legacy one).
 */
interface RioActions {
    fun navigate()
}
