/*
 * Declares one contract: an implementer restarts the app when restartApp is called.
 */
package unnamed

interface AppRestarter {
    fun restartApp()
}
