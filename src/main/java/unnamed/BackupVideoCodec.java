/*
 * Value holder for a backup video codec: an optional VideoEncoding plus a simulcast flag, with
 * value-based equals and hashCode and a toString that always reports codec=vp8.
 */
package unnamed;

import io.livekit.android.room.track.VideoEncoding;
import kotlin.jvm.internal.Intrinsics;

public final class BackupVideoCodec {
    public final VideoEncoding encoding;
    public final boolean simulcast;

    public BackupVideoCodec(VideoEncoding videoEncoding, boolean z) {
        this.encoding = videoEncoding;
        this.simulcast = z;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BackupVideoCodec)) {
            return false;
        }
        BackupVideoCodec backupVideoCodec = (BackupVideoCodec) obj;
        // Intrinsics.areEqual is null-safe, so two instances with null encodings and the same flag
        // compare equal.
        return Intrinsics.areEqual(this.encoding, backupVideoCodec.encoding) && this.simulcast == backupVideoCodec.simulcast;
    }

    public int hashCode() {
        VideoEncoding videoEncoding = this.encoding;
        // A null encoding hashes as 0, and a fixed constant is added before the multiply by 31, so
        // equal fields always give equal hashes.
        return ((((videoEncoding == null ? 0 : videoEncoding.hashCode()) + 3624706) * 31) + Boolean.hashCode(this.simulcast));
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("BackupVideoCodec(codec=vp8, encoding=");
        sb.append(this.encoding);
        sb.append(", simulcast=");
        return ClassMapper.finish(sb, this.simulcast, ')');
    }
}
