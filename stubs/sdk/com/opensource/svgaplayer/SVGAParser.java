// Stand-in for SVGAPlayer's SVGAParser (com.opensource.svgaplayer, not served). It really reads the
// file, stream, asset or URL it is given and reports to the caller's ParseCompletion on the main
// thread: onComplete with the movie's frame rate, frame count and view box, or onError when the data
// is no SVGA movie (SVGA 2: zlib-deflated MovieEntity protobuf; SVGA 1: zip holding movie.binary or
// movie.spec). Sprites, images and audio are not decoded.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.InflaterInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONObject;

public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "svga-parser");
        t.setDaemon(true);
        return t;
    });
    private static SVGAParser shared;
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public static synchronized SVGAParser shareParser() {
        // This parser has no context, so decodeFromAssets on it fails inside the task and reports
        // onError; SVGAPlayer's shared parser gets its context through init.
        if (shared == null) shared = new SVGAParser(null);
        return shared;
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        EXECUTOR.execute(() -> {
            try (InputStream in = context.getAssets().open(name)) {
                deliver(parse(in), callback);
            } catch (Exception e) {
                deliver(null, callback);
            }
        });
    }

    /**
     * Each call downloads the URL again; SVGAPlayer caches movies fetched by URL.
     */
    public void decodeFromURL(URL url, ParseCompletion callback) {
        EXECUTOR.execute(() -> {
            try (InputStream in = url.openStream()) {
                deliver(parse(in), callback);
            } catch (Exception e) {
                deliver(null, callback);
            }
        });
    }

    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion callback) {
        decodeFromInputStream(inputStream, cacheKey, callback, false);
    }

    /**
     * cacheKey is ignored and nothing is cached, whereas SVGAPlayer keeps decoded movies under
     * that key.
     */
    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion callback, boolean closeInputStream) {
        EXECUTOR.execute(() -> {
            SVGAVideoEntity entity = null;
            try {
                entity = parse(inputStream);
            } catch (Exception ignored) {
            } finally {
                if (closeInputStream) {
                    try { inputStream.close(); } catch (IOException ignored) {}
                }
            }
            deliver(entity, callback);
        });
    }

    private void deliver(SVGAVideoEntity entity, ParseCompletion callback) {
        if (callback == null) return;
        main.post(() -> {
            if (entity != null) callback.onComplete(entity);
            else callback.onError();
        });
    }

    static SVGAVideoEntity parse(InputStream in) throws Exception {
        byte[] data = in.readAllBytes();
        if (data.length > 4 && data[0] == 'P' && data[1] == 'K' && data[2] == 3 && data[3] == 4) {
            try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(data))) {
                for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                    if (e.getName().equals("movie.binary")) return movie(zip.readAllBytes());
                    if (e.getName().equals("movie.spec")) return spec(new String(zip.readAllBytes(), "UTF-8"));
                }
            }
            throw new IOException("no movie in SVGA archive");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InflaterInputStream z = new InflaterInputStream(new ByteArrayInputStream(data))) {
            z.transferTo(out);
        }
        return movie(out.toByteArray());
    }

    private static SVGAVideoEntity spec(String json) throws Exception {
        JSONObject movie = new JSONObject(json).getJSONObject("movie");
        JSONObject box = movie.getJSONObject("viewBox");
        return entity(movie.getInt("fps"), movie.getInt("frames"), (float) box.getDouble("width"), (float) box.getDouble("height"));
    }

    /** MovieEntity: field 2 holds MovieParams (1 viewBoxWidth, 2 viewBoxHeight, 3 fps, 4 frames). */
    private static SVGAVideoEntity movie(byte[] bytes) throws IOException {
        ByteBuffer b = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        while (b.hasRemaining()) {
            long key = varint(b);
            if (key == ((2 << 3) | 2)) {
                int length = (int) varint(b);
                ByteBuffer p = b.slice().limit(length).slice().order(ByteOrder.LITTLE_ENDIAN);
                float w = 0, h = 0;
                int fps = 0, frames = 0;
                while (p.hasRemaining()) {
                    long k = varint(p);
                    if (k == ((1 << 3) | 5)) w = p.getFloat();
                    else if (k == ((2 << 3) | 5)) h = p.getFloat();
                    else if (k == (3 << 3)) fps = (int) varint(p);
                    else if (k == (4 << 3)) frames = (int) varint(p);
                    else skip(p, k);
                }
                return entity(fps, frames, w, h);
            }
            skip(b, key);
        }
        throw new IOException("SVGA movie without params");
    }

    private static SVGAVideoEntity entity(int fps, int frames, float w, float h) throws IOException {
        if (fps <= 0 || frames <= 0) throw new IOException("SVGA movie without frames");
        return new SVGAVideoEntity(fps, frames, w, h);
    }

    private static long varint(ByteBuffer b) throws IOException {
        long v = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (!b.hasRemaining()) throw new IOException("truncated SVGA movie");
            byte x = b.get();
            v |= (long) (x & 0x7f) << shift;
            if (x >= 0) return v;
        }
        throw new IOException("bad varint in SVGA movie");
    }

    private static void skip(ByteBuffer b, long key) throws IOException {
        switch ((int) (key & 7)) {
            case 0: varint(b); break;
            case 1: b.position(b.position() + 8); break;
            case 2: {
                int length = (int) varint(b);
                b.position(b.position() + length);
                break;
            }
            case 5: b.position(b.position() + 4); break;
            default: throw new IOException("bad wire type in SVGA movie");
        }
    }
}
