package unnamed;

import kotlin.jvm.functions.Function0;

/** Stands for livekit's screen capture stop callback, a Kotlin () -> Unit that ProjectionStopCallback runs. */
public interface StopAction extends Function0 {
}
