/*
 * Declares operations to initialize with a Context, enable, start a session with an EmailRecorder,
 * disconnect, and query connection state, availability and per-bit values.
 */
package unnamed;

import android.content.Context;

public interface ConnectionManager {
    void disconnect();

    byte getValue(int bit);

    void initialize(Context context);

    boolean isAvailable(int code);

    boolean isConnected();

    boolean isReady();

    void setEnabled(boolean enable);

    boolean startSession(String name, String id, boolean useCustomIds, int sessionType, int startId, int flags, boolean autoReset, EmailRecorder emailRecorder, boolean screenAfterDelay);

    boolean hasFeature(int bit);
}
