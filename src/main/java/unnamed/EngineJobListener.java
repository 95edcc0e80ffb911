/*
 * Receives an engine job's completion with its resource, or its cancellation, along with its keys.
 */
package unnamed;

import com.bumptech.glide.load.engine.g;

public interface EngineJobListener {
    void onEngineJobComplete(g<?> key, ResourceKey extra, com.bumptech.glide.load.engine.h<?> resource);
    
    void onEngineJobCancelled(g<?> key, ResourceKey extra);
}
