/*
 * Groups screen event listeners under ComponentMarker and declares no members of its own.
 */
package unnamed

interface ScreenEventListener : ComponentMarker
