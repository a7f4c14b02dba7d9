package unnamed;

import java.io.File;

/** Told of a picked attachment: its file, whether it is a video, and its MIME type. */
public interface AttachmentListener {
    void setVideoSource(File path, boolean isVideo, String mimeType);
}
