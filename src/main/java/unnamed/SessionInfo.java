/*
 * Mutable holder of a session's fields. The full constructor copies the variables list into a
 * fresh ListHolder, while items, settings and the strings are stored as given.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SessionInfo {
    public boolean closed = false;
    public boolean enabled;
    public long endTime;
    public String id;
    public ArrayList items;
    public String label;
    public SessionState state;
    public SessionSettings settings;
    public long startTime;
    public String token;
    public String type;
    public String url;
    public ListHolder variables;

    public SessionInfo(String id, String label, boolean enabled, String url, String token, ListHolder variables, String type, long startTime, long endTime, ArrayList items, SessionSettingsImpl settings) {
        this.id = id;
        this.label = label;
        this.enabled = enabled;
        this.url = url;
        this.token = token;
        // The copy isolates this session from later changes to the caller's list; variables itself
        // must be non-null.
        ListHolder variablesCopy = new ListHolder((byte) 3);
        List list = (List) variables.values;
        // A null values list in the source leaves the copy empty.
        if (list != null) {
            ((List) variablesCopy.values).addAll(list);
        }
        this.variables = variablesCopy;
        this.type = type;
        this.startTime = startTime;
        this.endTime = endTime;
        // state always starts null here; the no-arg constructor leaves every field at its default,
        // with closed false.
        this.state = null;
        this.items = items;
        this.settings = settings;
    }

    public SessionInfo() {
    }
}
