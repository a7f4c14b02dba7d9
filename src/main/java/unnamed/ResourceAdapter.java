/*
 * An interface that reports a resource type, loads a resource by id with a theme and resources,
 * and writes objects out.
 */
package unnamed;

import android.content.res.Resources;

import java.io.IOException;

public interface ResourceAdapter {
    Class getType();

    Object load(int i, Resources.Theme theme, Resources resources);

    void write(Object obj) throws IOException;
}
