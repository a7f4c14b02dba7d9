/*
 * Display listener used in two roles chosen by a variant byte. With variant 0 the target is a
 * display cache, and every add, change or remove event clears its cached display and size under
 * the cache lock. With any other variant the target is a PreviewView, and only a change to that
 * view's own default display is acted on.
 */
package unnamed;

import android.hardware.display.DisplayManager;
import android.view.Display;

import androidx.camera.view.PreviewView;

public final class DisplayChangeListener implements DisplayManager.DisplayListener {
   public final byte variant;
   public final Object target;

   public DisplayChangeListener(Object target, byte variant) {
      this.variant = variant;
      this.target = target;
   }

   private final void handleDisplayAdded(int displayId) {
   }

   private final void handleDisplayChanged(int displayId) {
   }

   @Override
   public final void onDisplayAdded(int displayId) {
      switch (this.variant) {
         case 0: {
            // any display change invalidates the cached display info
            DisplayCache cache = (DisplayCache) this.target;
            // Both fields are cleared inside one lock, so a reader never sees one reset while the
            // other is stale.
            synchronized (cache.lock) {
               cache.cachedDisplay = null;
               cache.cachedSize = null;
            }
            return;
         }
         default:
            return;
      }
   }

   @Override
   public final void onDisplayChanged(int displayId) {
      switch (this.variant) {
         case 0: {
            DisplayCache cache = (DisplayCache) this.target;
            synchronized (cache.lock) {
               cache.cachedDisplay = null;
               cache.cachedSize = null;
            }
            return;
         }
         default: {
            PreviewView previewView = (PreviewView) this.target;
            Display display = previewView.getDefaultDisplay();
            // Events for other display ids are ignored, as is the case where the view has no
            // display.
            if (display != null && display.getDisplayId() == displayId) {
               previewView.a();
            }
            return;
         }
      }
   }

   @Override
   public final void onDisplayRemoved(int displayId) {
      switch (this.variant) {
         case 0: {
            DisplayCache cache = (DisplayCache) this.target;
            synchronized (cache.lock) {
               cache.cachedDisplay = null;
               cache.cachedSize = null;
            }
            return;
         }
         default:
            return;
      }
   }
}
