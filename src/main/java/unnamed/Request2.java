package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Stands for camera-pipe's Request (camera-pipe is not served): the streams a capture goes to, with its parameters, extras, listeners and template; each bit of defaults leaves that part at its default (empty, or no template). */
public final class Request2 {
    public final List streams;
    public final Map parameters;
    public final Map extras;
    public final List listeners;
    public final Object template;

    public Request2(List streams, Map parameters, Map extras, List listeners, Object template, int defaults) {
        this.streams = streams;
        this.parameters = (defaults & 2) != 0 ? Collections.emptyMap() : parameters;
        this.extras = (defaults & 4) != 0 ? Collections.emptyMap() : extras;
        this.listeners = (defaults & 8) != 0 ? Collections.emptyList() : listeners;
        this.template = (defaults & 16) != 0 ? null : template;
    }
}
