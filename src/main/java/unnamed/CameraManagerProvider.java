package unnamed;

import javax.inject.Provider;

/** Stands for javax.inject's Provider of the CameraManager, under the name the camera-pipe copy gives it. */
public interface CameraManagerProvider extends Provider {
}
