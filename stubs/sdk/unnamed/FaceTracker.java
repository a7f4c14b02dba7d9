package unnamed;

import java.io.File;

/**
 * Stand-in for the beauty filter's face tracker (its ML Kit face mesh; ML Kit face detection is not
 * served and runs native models). It finds no face: lastDetection stays null.
 */
public final class FaceTracker {
    public File modelFile;
    public volatile Object lastDetection;
    public volatile long lastDetectionTimeMs;
}
