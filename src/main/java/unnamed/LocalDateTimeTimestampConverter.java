/*
 * Converts between LocalDateTime and SQL Timestamp in both directions, with null mapping to null
 * either way.
 */
package unnamed;

import java.sql.Timestamp;
import java.time.LocalDateTime;

/**
 * A {@link Converter2} which translates {@link Timestamp} <-> {@link LocalDateTime}.
 */
public class LocalDateTimeTimestampConverter implements Converter2<LocalDateTime, Timestamp> {
    @Override
    public LocalDateTime convertToMapped(final Class<? extends LocalDateTime> type, final Timestamp columnValue) {
        return columnValue == null ? null : columnValue.toLocalDateTime();
    }

    @Override
    public Timestamp convertToPersisted(final LocalDateTime value) {
        // Both directions copy the date and time fields as they are, so the wall-clock value is
        // kept rather than an instant.
        return value == null ? null : Timestamp.valueOf(value);
    }

    @Override
    public Class<LocalDateTime> getMappedType() {
        return LocalDateTime.class;
    }

    @Override
    public Integer getPersistedSize() {
        // Null means no fixed persisted size.
        return null;
    }

    @Override
    public Class<Timestamp> getPersistedType() {
        return Timestamp.class;
    }
}
