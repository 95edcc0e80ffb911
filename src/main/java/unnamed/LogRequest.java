/*
 * Abstract value type describing a batch of log events, together with request times, client info,
 * log source and QoS tier. Instances are built through builder(), which returns the generated
 * implementation's Builder.
 */
package unnamed;

import com.google.android.datatransport.cct.internal.ClientInfo;
import com.google.android.datatransport.cct.internal.QosTier;

import java.util.List;

public abstract class LogRequest {

  public abstract long requestTimeMs();

  public abstract long requestUptimeMs();

  public abstract ClientInfo clientInfo();

  public abstract Integer logSource();

  public abstract String logSourceName();

  public abstract List<LogEvent> logEvents();

  public abstract QosTier qosTier();

  public static Builder builder() {
    return new GeneratedLogRequest.Builder();
  }

  public abstract static class Builder {
    public abstract Builder setRequestTimeMs(long value);

    public abstract Builder setRequestUptimeMs(long value);

    public abstract Builder setClientInfo(ClientInfo clientInfo);

    public abstract Builder setLogSource(Integer logSource);

    /**
     * Convenience overload: the int is boxed to Integer and passed to setLogSource.
     */
    public Builder logSource(int logSource) {
      return setLogSource(logSource);
    }

    public abstract Builder setLogSourceName(String logSourceName);

    /**
     * Forwards unchanged to setLogSourceName and returns its result.
     */
    public Builder logSourceName(String logSourceName) {
      return setLogSourceName(logSourceName);
    }

    public abstract Builder setLogEvents(List<LogEvent> logEvents);

    public abstract Builder setQosTier(QosTier qosTier);

    public abstract LogRequest build();
  }
}
