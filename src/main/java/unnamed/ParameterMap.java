package unnamed;

// Stands in for camera-pipe's internals: capture request parameters by key.
import java.util.LinkedHashMap;

public class ParameterMap extends LinkedHashMap {
}
