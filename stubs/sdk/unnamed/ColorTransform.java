package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for a filter preset's colour transform (kind 23 of a class no file holds; part of the
 * beauty renderer's colour mapping, see ColorMapper). It maps identity: the rgb floats come back
 * as given.
 */
public final class ColorTransform implements Function1 {
    public final MakeupPreset preset;
    public final byte kind;

    public ColorTransform(MakeupPreset preset, byte kind) {
        this.preset = preset;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object rgb) {
        return rgb;
    }
}
