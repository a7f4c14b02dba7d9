/*
 * Memoises glGetUniformLocation results per uniform name for one GL program, so GL is queried only
 * on the first lookup of each name.
 */
package unnamed;

import android.opengl.GLES20;

import java.util.HashMap;

public final class UniformLocationCache {
    public final int program;
    public final HashMap<String, Integer> locations;

    public UniformLocationCache(int program) {
        this.program = program;
        this.locations = new HashMap<>();
    }

    public final int getUniformLocation(String uniform) {
        HashMap<String, Integer> locations = this.locations;
        Integer location = locations.get(uniform);
        // A result of -1, meaning the uniform was not found, is cached too, so a missing name is
        // not queried again.
        if (location == null) {
            location = GLES20.glGetUniformLocation(this.program, uniform);
            locations.put(uniform, location);
        }
        return location;
    }
}
