/*
 * Marker interfaces for content, with a nested subtype marker.
 */
package unnamed

public interface ContentMarker : Marker {

    public interface ContentMarkerSubtype : Marker
}
