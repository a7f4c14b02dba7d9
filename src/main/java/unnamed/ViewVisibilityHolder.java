/*
 * Read-write access to a LiveKit ViewVisibility value.
 */
package unnamed;

import io.livekit.android.room.track.video.ViewVisibility;

public interface ViewVisibilityHolder {
  ViewVisibility getViewVisibility();

  void setViewVisibility(ViewVisibility viewVisibility);
}
