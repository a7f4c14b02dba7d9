/*
 * Renders one GIF frame at a time into a Bitmap from an already parsed FrameList and the raw file
 * bytes. The constructor fixes a power-of-two sample size and allocates the index buffer and the
 * sampled ARGB canvas, borrowing arrays from the pool in holder.secondary when there is one.
 * decodeNextFrame picks the palette for frameIndex. renderFrame then applies the previous frame's
 * disposal to the shared canvas, LZW-decodes the indices, maps them to colors (averaging when
 * sampled) and copies the canvas into a recycled Bitmap. The canvas, saved bitmap and
 * hasTransparency carry over between calls, so each frame builds on the one before.
 */
package unnamed;

import com.bumptech.glide.gifdecoder.GifFrame;

import android.graphics.Bitmap;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public final class FrameSequence {
    /**
     * primary must be a BitmapRecycler; secondary, when not null, is an LruArrayPool that supplies
     * the pixel, canvas and block arrays.
     */
    public final TaggedHolder holder;
    public ByteBuffer buffer;
    public FrameList frameList;
    /**
     * 0 when usable; decodeNextFrame returns null while it is 1 or 2, and renderFrame sets 3 on
     * malformed LZW data yet still returns a bitmap.
     */
    public byte status;
    /**
     * Starts at -1 and is never advanced here. A caller must set it to a valid frame before
     * calling decodeNextFrame; otherwise that call sets status 1 and returns null.
     */
    public int frameIndex;
    /**
     * Holds one data sub-block; its one-byte length prefix caps a sub-block at 255 bytes.
     */
    public byte[] blockBuffer;
    /**
     * Palette copy used when a frame has a transparent index, so zeroing that entry leaves the
     * frame list's own palette untouched.
     */
    public final int[] workColors = new int[256];
    public int[] activeColors;
    /**
     * Null until the first frame shows whether any pixel is transparent; once it is false,
     * createBitmap may use config instead of ARGB_8888.
     */
    public Boolean hasTransparency;
    /**
     * Composited canvas of sampledWidth*sampledHeight ARGB values, kept across frames so each
     * frame draws over the previous result.
     */
    public final int[] dest;
    /**
     * Snapshot of the canvas that is restored when the previous frame's disposal method is 3; it
     * is only created when needsPrevious is true.
     */
    public Bitmap savedBitmap;
    public byte[] pixels;
    /**
     * LZW dictionary with 4096 slots for 12-bit codes; pixelStack collects each expansion in
     * reverse before it is written out.
     */
    public short[] prefixes;
    public byte[] suffixes;
    public byte[] pixelStack;
    public final int sampleSize;
    public final int sampledWidth;
    public final int sampledHeight;
    /**
     * True if any frame uses disposal method 3, which is the only case where the canvas snapshot
     * is needed.
     */
    public final boolean needsPrevious;
    public Bitmap.Config config = Bitmap.Config.ARGB_8888;

    /**
     * Creates a FrameSequence that renders the frames decoded from the specified buffer.
     * @param buffer the entire GIF file; a read-only view of it is kept
     * @param sampleSize renders the GIF at 1/x size, rounded down to a power of two; must be {@code > 0}
     */
    public FrameSequence(TaggedHolder holder, FrameList parsedFilm, ByteBuffer buffer, int sampleSize) {
        this.frameList = new FrameList();
        this.holder = holder;
        synchronized (this) {
            if (sampleSize <= 0) {
                throw new IllegalArgumentException("Sample size must be >=0, not: " + sampleSize);
            }
            // Rounds down to a power of two, e.g. 6 becomes 4 and 8 stays 8.
            sampleSize = Integer.highestOneBit(sampleSize);
            this.status = 0;
            this.frameList = parsedFilm;
            this.frameIndex = -1;
            // Decoding moves only this view's position, not the caller's; little-endian matches
            // GIF's byte order for multi-byte fields.
            this.buffer = buffer.asReadOnlyBuffer();
            this.buffer.position(0);
            this.buffer.order(ByteOrder.LITTLE_ENDIAN);
            boolean hasDispose = false;
            for (Object frame : this.frameList.frames) {
                if (((GifFrame) frame).disposalMethod == 3) {
                    hasDispose = true;
                    break;
                }
            }
            this.needsPrevious = hasDispose;

            this.sampleSize = sampleSize;
            // Integer division drops remainders, e.g. 100x75 with sample size 4 gives a 25x18
            // canvas.
            this.sampledWidth = parsedFilm.width / sampleSize;
            this.sampledHeight = parsedFilm.height / sampleSize;
            int totalPixels = parsedFilm.width * parsedFilm.height;
            LruArrayPool pool = (LruArrayPool) this.holder.secondary;
            // The index buffer is full source size because LZW output is decoded at full
            // resolution before any sampling.
            this.pixels = (pool == null) ? new byte[totalPixels] : (byte[]) pool.getArray(totalPixels, byte[].class);
            int sampledPixels = this.sampledWidth * this.sampledHeight;
            pool = (LruArrayPool) this.holder.secondary;
            this.dest = (pool == null) ? new int[sampledPixels] : (int[]) pool.getArray(sampledPixels, int[].class);
        }
    }

    /**
     * Uses ARGB_8888 while transparency is unknown or present; only a GIF known to be opaque can
     * use config.
     */
    public final Bitmap createBitmap() {
        Bitmap.Config cfg = (this.hasTransparency == null || this.hasTransparency) ? Bitmap.Config.ARGB_8888 : this.config;
        Bitmap b = ((BitmapRecycler) this.holder.primary).obtain(this.sampledWidth, this.sampledHeight, cfg);
        b.setHasAlpha(true);
        return b;
    }

    /**
     * Renders the frame at the current index, or returns {@code null} if the data is unusable.
     *
     * @return a new frame rendered as a Bitmap, or {@code null}
     */
    public final synchronized Bitmap decodeNextFrame() {
        // No frames, or a frameIndex still at -1, marks the sequence as unusable.
        int frameCount = this.frameList.frameCount;
        if (frameCount <= 0 || this.frameIndex < 0) {
            if (Log.isLoggable("q75", Log.DEBUG)) {
                int numFrames = this.frameList.frameCount;
            }
            this.status = 1;
        }
        if (this.status == 1 || this.status == 2) {
            Log.isLoggable("q75", Log.DEBUG);
            return null;
        }
        // Clears any status 3 left by the previous frame, so only this frame's errors show.
        this.status = 0;
        // Allocated lazily, once, and then kept for later frames.
        if (this.blockBuffer == null) {
            LruArrayPool pool = (LruArrayPool) this.holder.secondary;
            this.blockBuffer = pool == null ? new byte[255] : (byte[]) pool.getArray(255, byte[].class);
        }
        GifFrame currentFrame = (GifFrame) this.frameList.frames.get(this.frameIndex);
        int prevIndex = this.frameIndex - 1;
        // Frame 0 has no previous frame, which renderFrame treats as a full reset of the canvas.
        GifFrame previousFrame = prevIndex >= 0 ? (GifFrame) this.frameList.frames.get(prevIndex) : null;
        // A frame's local palette takes precedence over the global one; with neither, nothing can
        // be drawn.
        this.activeColors = currentFrame.localColors != null ? currentFrame.localColors : this.frameList.globalColors;
        if (this.activeColors == null) {
            Log.isLoggable("q75", Log.DEBUG);
            this.status = 1;
            return null;
        }
        if (currentFrame.hasTransparency) {
            int[] src = this.activeColors;
            System.arraycopy(src, 0, this.workColors, 0, src.length);
            this.activeColors = this.workColors;
            // renderFrame treats color 0 as leave the canvas pixel alone, so this makes the
            // transparent index see-through.
            this.activeColors[currentFrame.transparentIndex] = 0;
            // A transparent first frame that is cleared to background after display marks the
            // whole sequence as transparent.
            if (currentFrame.disposalMethod == 2 && this.frameIndex == 0) {
                this.hasTransparency = true;
            }
        }
        Bitmap result = renderFrame(currentFrame, previousFrame);
        return result;
    }

    /**
     * Composites frame over the canvas left by prev and returns a new bitmap of the result; the
     * palette chosen in decodeNextFrame must already be in activeColors.
     */
    public final Bitmap renderFrame(final GifFrame frame, final GifFrame prev) {
        TaggedHolder frameManager = this.holder;
        int[] dstColors = this.dest;
        int sampledWidth = this.sampledWidth;
        int sampleSize = this.sampleSize;
        boolean isFirstFrame = this.frameIndex == 0;
        Boolean headerTransparency = this.hasTransparency;
        // Starting over: release the saved snapshot and clear the canvas to transparent.
        if (prev == null) {
            if (this.savedBitmap != null) {
                ((BitmapRecycler) frameManager.primary).release(this.savedBitmap);
            }
            this.savedBitmap = null;
            Arrays.fill(dstColors, 0);
        }
        // Disposal 3 with no snapshot saved has nothing to restore, so the canvas is cleared
        // instead.
        if (prev != null && prev.disposalMethod == 3 && this.savedBitmap == null) {
            Arrays.fill(dstColors, 0);
        }
        if (prev != null && prev.disposalMethod > 0) {
            if (prev.disposalMethod == 2) {
                // Clears prev's rectangle in sampled coordinates, e.g. canvas width 25, sample
                // size 4, y 8 and height 20 give indices from 50 up to 175, capped at the canvas
                // end.
                int start = sampledWidth * (prev.y / sampleSize);
                int iend = Math.min(start + (sampledWidth * (prev.height / sampleSize)), sampledWidth * this.sampledHeight);
                for (int iy = start; iy < iend; iy += sampledWidth) {
                    int ix = iy + (prev.x / sampleSize);
                    int ixe = Math.min(ix + (prev.width / sampleSize), iy + sampledWidth);
                    for (int ii = ix; ii < ixe; ii++) {
                        // Transparent if this frame has transparency, or if its local palette uses
                        // the background index as its transparent one; otherwise the GIF
                        // background color.
                        dstColors[ii] = !frame.hasTransparency ? (frame.localColors != null && this.frameList.backgroundIndex == frame.transparentIndex) ? 0 : this.frameList.backgroundColor : 0;
                    }
                }
            } else if (prev.disposalMethod == 3 && this.savedBitmap != null) {
                this.savedBitmap.getPixels(dstColors, 0, sampledWidth, 0, 0, sampledWidth, this.sampledHeight);
            }
        }
        // Clamped to the limit because setting a position past it throws; an out-of-range offset
        // then reads as empty data.
        this.buffer.position(Math.min(frame.dataOffset, this.buffer.limit()));
        int totalPixels = frame.width * frame.height;
        // Grows the index buffer only when a frame is larger than any earlier one.
        if (this.pixels == null || this.pixels.length < totalPixels) {
            LruArrayPool pool = (LruArrayPool) this.holder.secondary;
            this.pixels = pool == null ? new byte[totalPixels] : (byte[]) pool.getArray(totalPixels, byte[].class);
        }
        if (this.prefixes == null) {
            this.prefixes = new short[4096];
        }
        if (this.suffixes == null) {
            this.suffixes = new byte[4096];
        }
        if (this.pixelStack == null) {
            this.pixelStack = new byte[4097];
        }
        // LZW decoding of the frame's image data
        int data_size = this.buffer.hasRemaining() ? this.buffer.get() & 255 : 0;
        if (data_size >= 12) {
            // LZW codes in GIF data are at most 12 bits wide
            this.status = 3;
        }
        // For a code size of 8: clear is 256, end of information is 257, the first free entry is
        // 258, and codes start 9 bits wide with mask 511.
        int clear = 1 << data_size;
        int end_of_information = clear + 1;
        int available = clear + 2;
        int code_size = data_size + 1;
        int code_mask = (1 << code_size) - 1;
        // Root codes expand to themselves and have no prefix.
        for (int code = 0; code < clear && code < 4096; code++) {
            this.prefixes[code] = 0;
            this.suffixes[code] = (byte) code;
        }
        byte[] block = this.blockBuffer;
        int top = 0;
        int pi2 = 0;
        int avail = 0;
        int data = 0;
        int bi = 0;
        int top2 = 0;
        int bits = 0;
        int first = 0;
        int old_code = -1;
        decode:
        while (data_size < 12 && pi2 < totalPixels) {
            // The next sub-block is read into block when the previous one is used up; a zero
            // length or no bytes left ends decoding.
            if (avail == 0) {
                int read = this.buffer.hasRemaining() ? this.buffer.get() & 255 : 0;
                avail = read;
                if (read > 0) {
                    ByteBuffer buff = this.buffer;
                    avail = Math.min(avail, buff.remaining());
                    buff.get(block, 0, avail);
                }
                if (avail <= 0) {
                    this.status = 3;
                    break;
                }
                top2 = 0;
            }
            // Bytes enter the accumulator above the bits already held, so codes are read
            // least-significant bit first.
            data += (block[top2] & 255) << bits;
            bits += 8;
            top2++;
            avail--;
            while (bits >= code_size) {
                if (pi2 >= totalPixels) {
                    break decode;
                }
                int code2 = data & code_mask;
                data >>= code_size;
                bits -= code_size;
                // A clear code resets the code width and the table, and the next code is read as a
                // plain root.
                if (code2 == clear) {
                    code_size = data_size + 1;
                    code_mask = (1 << code_size) - 1;
                    available = clear + 2;
                    old_code = -1;
                } else if (code2 == end_of_information) {
                    break;
                } else if (old_code == -1) {
                    if (code2 >= available) {
                        this.status = 3;
                        break decode;
                    }
                    this.pixels[bi] = this.suffixes[code2];
                    bi++;
                    pi2++;
                    old_code = code2;
                    first = old_code;
                } else {
                    int nextValue;
                    // A code past the next free slot is invalid. A code equal to it means the new
                    // string is the previous string plus its own first byte.
                    if (code2 > available) {
                        this.status = 3;
                        break decode;
                    }
                    if (code2 >= available) {
                        this.pixelStack[top] = (byte) first;
                        top++;
                        nextValue = old_code;
                    } else {
                        nextValue = code2;
                    }
                    // Follows the prefix chain back to a root, pushing bytes onto pixelStack in
                    // reverse order.
                    while (nextValue >= clear) {
                        this.pixelStack[top] = this.suffixes[nextValue];
                        top++;
                        nextValue = this.prefixes[nextValue];
                    }
                    first = this.suffixes[nextValue] & 255;
                    this.pixels[bi] = (byte) first;
                    bi++;
                    pi2++;
                    // Pops the stack to emit the string in order, dropping bytes past the end of
                    // the frame.
                    while (top > 0) {
                        top--;
                        if (bi < totalPixels) {
                            this.pixels[bi] = this.pixelStack[top];
                            bi++;
                            pi2++;
                        }
                    }
                    // The new entry is the previous string plus the first byte of this one; at
                    // 4096 entries the table stops growing until a clear code.
                    if (available < 4096) {
                        this.prefixes[available] = (short) old_code;
                        this.suffixes[available] = (byte) first;
                        available++;
                        // Widens codes when the next slot needs another bit, e.g. available 512
                        // with mask 511 gives size 10 and mask 1023.
                        if ((available & code_mask) == 0 && available < 4096) {
                            code_size++;
                            code_mask += available;
                        }
                    }
                    old_code = code2;
                }
            }
        }
        // Pixels the data didn't reach are set to index 0 rather than left over from an earlier
        // frame.
        Arrays.fill(this.pixels, bi, totalPixels, (byte) 0);
        // Slow path for interlaced or sampled frames; it reads every sampleSize-th source row and
        // column.
        if (frame.interlaced || sampleSize != 1) {
            int ifin = frame.height / sampleSize;
            int iy2 = frame.y / sampleSize;
            int ixe2 = frame.width / sampleSize;
            int ix2 = frame.x / sampleSize;
            byte[] parentPixels = this.pixels;
            int[] act = this.activeColors;
            Boolean hasTransparency = headerTransparency;
            int inc = 8;
            int iline = 0;
            int pass = 1;
            // For an interlaced frame of height 10, the output rows run 0, 8, 4, 2, 6, 1, 3, 5, 7,
            // 9.
            for (int row = 0; row < ifin; row++) {
                int nextLine;
                if (frame.interlaced) {
                    // interlaced rows come in four passes: every 8th from 0, every 8th from 4, every 4th from 2, every 2nd from 1
                    if (iline >= ifin) {
                        pass++;
                        if (pass == 2) {
                            iline = 4;
                        } else if (pass == 3) {
                            inc = 4;
                            iline = 2;
                        } else if (pass == 4) {
                            iline = 1;
                            inc = 2;
                        }
                    }
                    nextLine = iline + inc;
                } else {
                    nextLine = iline;
                    iline = row;
                }
                int line = iline + iy2;
                boolean unsampled = sampleSize == 1;
                if (line < this.sampledHeight) {
                    int k = line * sampledWidth;
                    int dx = k + ix2;
                    int dlim = dx + ixe2;
                    if (k + sampledWidth < dlim) {
                        dlim = k + sampledWidth;
                    }
                    // Source index of the first sample for this output row; each output row
                    // advances sampleSize source rows.
                    int sx = row * sampleSize * frame.width;
                    if (unsampled) {
                        for (; dx < dlim; dx++) {
                            int curr = act[parentPixels[sx] & 255];
                            // A zero color is skipped so the canvas shows through; on the first
                            // frame it also marks the sequence transparent if that is still
                            // unknown.
                            if (curr != 0) {
                                dstColors[dx] = curr;
                            } else if (isFirstFrame && hasTransparency == null) {
                                hasTransparency = true;
                            }
                            sx += sampleSize;
                        }
                    } else {
                        // Limits the averaging to the source span that maps onto this output row.
                        int maxPositionInSource = (dlim - dx) * sampleSize + sx;
                        for (; dx < dlim; dx++) {
                            int currentFrameWidth = frame.width;
                            int avgA = 0;
                            int avgR = 0;
                            int avgG = 0;
                            int avgB = 0;
                            int length2 = 0;
                            // average the sampled block over this row and the next one
                            for (int j = sx; j < sx + sampleSize; j++) {
                                if (j >= this.pixels.length || j >= maxPositionInSource) {
                                    break;
                                }
                                int curr = this.activeColors[this.pixels[j] & 255];
                                if (curr != 0) {
                                    avgA += (curr >> 24) & 255;
                                    avgR += (curr >> 16) & 255;
                                    avgG += (curr >> 8) & 255;
                                    avgB += curr & 255;
                                    length2++;
                                }
                            }
                            int nextRow = sx + currentFrameWidth;
                            for (int j2 = nextRow; j2 < nextRow + sampleSize; j2++) {
                                if (j2 >= this.pixels.length || j2 >= maxPositionInSource) {
                                    break;
                                }
                                int curr2 = this.activeColors[this.pixels[j2] & 255];
                                if (curr2 != 0) {
                                    avgA += (curr2 >> 24) & 255;
                                    avgR += (curr2 >> 16) & 255;
                                    avgG += (curr2 >> 8) & 255;
                                    avgB += curr2 & 255;
                                    length2++;
                                }
                            }
                            // Averages only opaque samples, e.g. 0xFF202020 and 0xFF404040 plus
                            // two transparent samples give 0xFF303030; all transparent gives 0.
                            int col = length2 == 0 ? 0 : (avgA / length2 << 24) | (avgR / length2 << 16) | (avgG / length2 << 8) | (avgB / length2);
                            if (col != 0) {
                                dstColors[dx] = col;
                            } else if (isFirstFrame && hasTransparency == null) {
                                hasTransparency = true;
                            }
                            sx += sampleSize;
                        }
                    }
                }
                iline = nextLine;
            }
            // Keeps an earlier answer; otherwise records what this frame found, false if it had no
            // transparent pixel.
            if (this.hasTransparency == null) {
                this.hasTransparency = hasTransparency == null ? false : hasTransparency.booleanValue();
            }
        } else {
            // Fast path: unsampled and not interlaced, so source rows map one to one onto the
            // canvas.
            byte[] framePixels = this.pixels;
            int[] colors = this.activeColors;
            // Remembers the palette index last found to give color 0, so later lookups for that
            // index are skipped.
            byte transparentIndex = -1;
            for (int row = 0; row < frame.height; row++) {
                if (row + frame.y >= this.sampledHeight) {
                    break;
                }
                int line = (row + frame.y) * sampledWidth;
                int dx = line + frame.x;
                int dlim = dx + frame.width;
                if (line + sampledWidth < dlim) {
                    dlim = line + sampledWidth;
                }
                int sx = frame.width * row;
                for (; dx < dlim; dx++) {
                    byte index = framePixels[sx];
                    int colorIndex = index & 255;
                    if (colorIndex != transparentIndex) {
                        int color = colors[colorIndex];
                        if (color != 0) {
                            dstColors[dx] = color;
                        } else {
                            transparentIndex = index;
                        }
                    }
                    sx++;
                }
            }
            // Transparent if already known to be so, or, when still unknown, if the first frame
            // contained a transparent pixel.
            this.hasTransparency = (headerTransparency != null && headerTransparency)
                    || (headerTransparency == null && isFirstFrame && transparentIndex != -1);
        }
        // Frames that keep their image (disposal 0 or 1) update the snapshot that a later
        // disposal-3 frame restores.
        if (this.needsPrevious && (frame.disposalMethod == 0 || frame.disposalMethod == 1)) {
            if (this.savedBitmap == null) {
                this.savedBitmap = createBitmap();
            }
            this.savedBitmap.setPixels(dstColors, 0, sampledWidth, 0, 0, sampledWidth, this.sampledHeight);
        }
        // The result is a copy of the canvas in a fresh recycler bitmap, so rendering later frames
        // doesn't change it.
        Bitmap result = createBitmap();
        result.setPixels(dstColors, 0, sampledWidth, 0, 0, sampledWidth, this.sampledHeight);
        return result;
    }
}
