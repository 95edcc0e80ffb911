/*
 * Keeps a static map of PreferenceCache objects that wrap SharedPreferences; getInstance reads it
 * and clearAll empties it, both while holding the PreferenceCache class monitor.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.StrictMode;

import java.util.Iterator;
import java.util.Map;

public final class PreferenceCache implements KeyValueSource {

  public static final Map instances = new CompactMap<>();

  public SharedPreferences prefs;

  public static PreferenceCache getInstance(
      Context context, String prefFile, Runnable callback) {

    if (CacheGuard.isBlocked()) {
      throw null;
    }

    // The instances map is a global cache, so we have to synchronize it.
    synchronized (PreferenceCache.class) {
      PreferenceCache cache = (PreferenceCache) instances.get(null);
      if (cache != null) {
        return cache;
      }

      // allowThreadDiskReads returns the previous policy, and the finally block restores that
      // policy however the block exits.
      StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();
      try {
        throw null;
      } finally {
        StrictMode.setThreadPolicy(threadPolicy);
      }
    }
  }

  /**
   * A static synchronized method locks the same Class object as the synchronized block in
   * getInstance, so clearing never overlaps a lookup.
   */
  public static synchronized void clearAll() {
    Map instances = PreferenceCache.instances;
    Iterator iterator = instances.values().iterator();
    if (iterator.hasNext()) {
      SharedPreferences prefs = ((PreferenceCache) iterator.next()).prefs;
      throw null;
    }
    instances.clear();
  }

  @Override
  public final Object getValue(String key) {
    throw null;
  }
}
