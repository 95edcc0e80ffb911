/*
 * Groups feature entry points under ComponentMarker and declares no members of its own.
 */
package unnamed

interface FeatureEntryPoint : ComponentMarker
