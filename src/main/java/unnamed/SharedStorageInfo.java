/*
 * Value object with final fields bundling shared-storage settings: four flags, backing and package
 * lists, two directory paths, a secret ByteString and ClientFlags. The constructor null-checks
 * each reference argument before storing it. equals, hashCode and toString give it value
 * semantics, so two instances built from equal arguments compare equal and hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.google.protobuf.ByteString;

import java.util.List;
import java.util.Objects;

public final class SharedStorageInfo {
    public final boolean allowEmptySnapshotToken;
    public final List enabledBackings;
    public final boolean enableCommitV2Api;
    public final List excludeStaticConfigPackages;
    public final boolean hasStorageInfoFromGms;
    public final List includeStaticConfigPackages;
    public final String dirPath;
    public final String gmsCoreDirPath;
    public final ByteString secret;
    public final ClientFlags clientFlags;
    public final boolean shouldUseSharedStorage;

    /**
     * Seven reference arguments must be non-null, or requireNonNull throws NullPointerException
     * before any field is set; the four booleans need no check. The lists arrive as
     * ImmutableItemList and are stored by direct assignment.
     */
    public SharedStorageInfo(boolean shouldUseSharedStorage, ImmutableItemList enabledBackings, ByteString secret, String dirPath, String gmsCoreDirPath, ImmutableItemList includeStaticConfigPackages, ImmutableItemList excludeStaticConfigPackages, boolean hasStorageInfoFromGms, boolean allowEmptySnapshotToken, boolean enableCommitV2Api, ClientFlags clientFlags) {
        Objects.requireNonNull(enabledBackings);
        Objects.requireNonNull(secret);
        Objects.requireNonNull(dirPath);
        Objects.requireNonNull(gmsCoreDirPath);
        Objects.requireNonNull(includeStaticConfigPackages);
        Objects.requireNonNull(excludeStaticConfigPackages);
        Objects.requireNonNull(clientFlags);
        this.shouldUseSharedStorage = shouldUseSharedStorage;
        this.enabledBackings = enabledBackings;
        this.secret = secret;
        this.dirPath = dirPath;
        this.gmsCoreDirPath = gmsCoreDirPath;
        this.includeStaticConfigPackages = includeStaticConfigPackages;
        this.excludeStaticConfigPackages = excludeStaticConfigPackages;
        this.hasStorageInfoFromGms = hasStorageInfoFromGms;
        this.allowEmptySnapshotToken = allowEmptySnapshotToken;
        this.enableCommitV2Api = enableCommitV2Api;
        this.clientFlags = clientFlags;
    }

    /**
     * Because the constructor rejects nulls, every comparison here is between two non-null values.
     * Two instances that differ only in enableCommitV2Api are not equal.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SharedStorageInfo)) {
            return false;
        }
        // The class is final, so the instanceof test above is an exact type check.
        SharedStorageInfo other = (SharedStorageInfo) object;
        // All eleven fields take part in equality. The lists use their own equals, and the
        // remaining reference fields go through Intrinsics.areEqual.
        return this.shouldUseSharedStorage == other.shouldUseSharedStorage
                && this.enabledBackings.equals(other.enabledBackings)
                && Intrinsics.areEqual(this.secret, other.secret)
                && Intrinsics.areEqual(this.dirPath, other.dirPath)
                && Intrinsics.areEqual(this.gmsCoreDirPath, other.gmsCoreDirPath)
                && this.includeStaticConfigPackages.equals(other.includeStaticConfigPackages)
                && this.excludeStaticConfigPackages.equals(other.excludeStaticConfigPackages)
                && this.hasStorageInfoFromGms == other.hasStorageInfoFromGms
                && this.allowEmptySnapshotToken == other.allowEmptySnapshotToken
                && this.enableCommitV2Api == other.enableCommitV2Api
                && Intrinsics.areEqual(this.clientFlags, other.clientFlags);
    }

    /**
     * Objects.hash combines these values in order, and every hashed field is also compared in
     * equals, so equal instances hash alike.
     */
    @Override
    public final int hashCode() {
        return Objects.hash(this.shouldUseSharedStorage, this.enabledBackings, this.secret, this.dirPath, this.gmsCoreDirPath, this.includeStaticConfigPackages, this.excludeStaticConfigPackages, this.hasStorageInfoFromGms, this.allowEmptySnapshotToken, this.enableCommitV2Api);
    }

    /**
     * Produces "SharedStorageInfo(name=value, ...)" with all eleven fields in constructor order,
     * each printed through its own toString, secret included.
     */
    @Override
    public final String toString() {
        boolean bl = this.shouldUseSharedStorage;
        List backings = this.enabledBackings;
        ByteString aByteString = this.secret;
        String str = this.dirPath;
        String str2 = this.gmsCoreDirPath;
        List includes = this.includeStaticConfigPackages;
        List excludes = this.excludeStaticConfigPackages;
        boolean bl2 = this.hasStorageInfoFromGms;
        boolean bl3 = this.allowEmptySnapshotToken;
        boolean bl4 = this.enableCommitV2Api;
        ClientFlags flags = this.clientFlags;
        return "SharedStorageInfo(shouldUseSharedStorage=" + bl + ", enabledBackings=" + backings + ", secret=" + aByteString + ", dirPath=" + str + ", gmsCoreDirPath=" + str2 + ", includeStaticConfigPackages=" + includes + ", excludeStaticConfigPackages=" + excludes + ", hasStorageInfoFromGms=" + bl2 + ", allowEmptySnapshotToken=" + bl3 + ", enableCommitV2Api=" + bl4 + ", clientFlags=" + flags + ')';
    }
}
