package unnamed;

import kotlin.coroutines.Continuation;

/** Stands for Firebase sessions' SettingsProvider: one source of the sessions settings (manifest, server, ...). */
public interface SettingsProvider {
    DurationValue getRestartTimeout();

    Double getSamplingRate();

    Boolean getSessionsEnabled();

    Object refresh(Continuation continuation);
}
