/*
 * A raw List that also carries Kotlin's KMappedMarker and declares no members.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.List;

public interface ExtendedList extends List, KMappedMarker {
}
