/*
 * Abstract base joining FrameSource, AutoCloseable and ImageReader's image-available listener; it
 * declares nothing itself.
 */
package unnamed;

import android.media.ImageReader;

public abstract class ImageReaderBase implements FrameSource, AutoCloseable, ImageReader.OnImageAvailableListener
{
}
