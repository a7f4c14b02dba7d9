// Stand-in for SVGAPlayer's SVGASoundManager (com.opensource.svgaplayer, not served): the stand-in
// player plays no sound, so this only keeps the volume asked for each entity.
package com.opensource.svgaplayer;

import java.util.Map;
import java.util.WeakHashMap;

public final class SVGASoundManager {
    public static final SVGASoundManager INSTANCE = new SVGASoundManager();
    private final Map<SVGAVideoEntity, Float> volumes = new WeakHashMap<>();
    private boolean initialized;

    public synchronized void init() { initialized = true; }

    public synchronized void setVolume(float volume, SVGAVideoEntity entity) {
        if (initialized && entity != null) volumes.put(entity, volume);
    }
}
