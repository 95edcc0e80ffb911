/*
 * Renders one page from a ProactiveEvent and reports success or a Throwable through Outcome.
 */
package unnamed

interface PageRenderer {
    suspend fun renderPage(pageView: ProactiveEvent): Outcome<Unit, Throwable>
}
