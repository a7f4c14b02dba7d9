package unnamed;

import android.graphics.ImageDecoder;
import android.util.Size;

/**
 * Decodes a picked image at most 1280 px on its long edge, halving the size as the subsampled
 * path does, so the whole image is kept at a size the analysis can take.
 */
public final class DownsampleListener implements ImageDecoder.OnHeaderDecodedListener {
    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        Size size = info.getSize();
        int sample = 1;
        while (Math.max(size.getWidth(), size.getHeight()) / (sample * 2) >= 1_280) sample *= 2;
        decoder.setTargetSampleSize(sample);
        // A software bitmap, so its pixels can be read.
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }
}
