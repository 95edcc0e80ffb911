/*
 * get builds a lookup key from a reused key object, reads the map while holding its lock, then
 * returns the key for the next call to reuse. put stores a new key with the path and substitutes
 * the shared marker path for null. isNullLoadPath lets callers tell that marker apart from a real
 * path.
 */
package unnamed;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Caches load paths per data/resource/transcode class triple, storing a marker path where none was found.
 */
public class LoadPathCache {
    public static final LoadPath<?, ?, ?> nullLoadPath = new LoadPath<>(Object.class, Object.class, Object.class,
            Collections.singletonList(new DecodePath<>(Object.class, Object.class, Object.class, Collections.emptyList(), new DefaultTranscoder<>(), null)), null);
    public final KeyValueMap<ClassTripleKey, LoadPath<?, ?, ?>> cache = new KeyValueMap<>();
    public final AtomicReference<ClassTripleKey> reusableKey = new AtomicReference<>();

    @SuppressWarnings("unchecked")
    public <Data, TResource, Transcode> LoadPath<Data, TResource, Transcode> get(Class<Data> dataClass,
                                                                          Class<TResource> resourceClass, Class<Transcode> transcodeClass) {
        ClassTripleKey key = obtainKey(dataClass, resourceClass, transcodeClass);
        LoadPath<Data, TResource, Transcode> result;
        synchronized (cache) {
            result = (LoadPath<Data, TResource, Transcode>) cache.get(key);
        }
        // The key goes back only after the read, so the next obtainKey can overwrite its fields
        // without disturbing the lookup in progress.
        reusableKey.set(key);
        return result;
    }

    public final ClassTripleKey obtainKey(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
        // getAndSet(null) hands the pooled key to one caller, and a concurrent caller that gets
        // null makes a fresh key instead.
        ClassTripleKey key = reusableKey.getAndSet(null);
        if (key == null) {
            key = new ClassTripleKey();
        }
        key.set(dataClass, resourceClass, transcodeClass);
        return key;
    }

    public boolean isNullLoadPath(LoadPath<?, ?, ?> path) {
        return nullLoadPath.equals(path);
    }

    public void put(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass,
                    LoadPath<?, ?, ?> path) {
        synchronized (cache) {
            // A fresh key is used because the pooled one is mutated by later lookups and must not
            // be stored in the map.
            cache.put(new ClassTripleKey(dataClass, resourceClass, transcodeClass),
                    path == null ? nullLoadPath : path);
        }
    }
}
