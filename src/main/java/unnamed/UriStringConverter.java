/*
 * Converts a URI to its string form for storage and back, passing null through unchanged in both
 * directions.
 */
package unnamed;

import java.net.URI;

public class UriStringConverter implements Converter2<URI, String> {

    @Override
    public Class<URI> getMappedType() {
        return URI.class;
    }

    @Override
    public Class<String> getPersistedType() {
        return String.class;
    }

    @Override
    public Integer getPersistedSize() {
        return null;
    }

    @Override
    public String convertToPersisted(URI value) {
        return value == null ? null : value.toString();
    }

    @Override
    public URI convertToMapped(Class<? extends URI> type, String value) {
        // URI.create throws IllegalArgumentException when a stored string is not a valid URI.
        return value == null ? null : URI.create(value);
    }
}
