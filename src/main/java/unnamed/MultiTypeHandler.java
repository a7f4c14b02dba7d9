/*
 * Implements many small single-method interfaces in one class, and shared instances for several
 * kind codes are kept in static fields. Its static helpers read one protobuf wire field into an
 * unknown-field set, recursing into groups up to a depth cap, and fetch or lazily create a
 * message's own unknown-field set. The other members supply a single-thread scheduled executor,
 * look up flag values by kind, copy byte ranges, open and close file input streams, and obtain key
 * factories.
 */
package unnamed;

import java.util.function.Supplier;
import android.graphics.Bitmap;
import android.media.Image;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import okhttp3.ResponseBody;

public final class MultiTypeHandler implements Transformer, StreamTypeProvider, StreamHandler, BitmapCallback, ByteRangeCopier, DigestUpdater, SecurityHolder, UnsupportedAdapterFactory, FlagResolver, ClassSupportChecker, Supplier {
    public static boolean sharedFlag;
    public static MultiTypeHandler sharedInstance;
    public static final MultiTypeHandler zero = new MultiTypeHandler((byte) 0);
    public static final MultiTypeHandler one = new MultiTypeHandler((byte) 1);
    public static final MultiTypeHandler two = new MultiTypeHandler((byte) 2);
    public static final MultiTypeHandler thirteen = new MultiTypeHandler((byte) 13);
    public static final MultiTypeHandler fifteen = new MultiTypeHandler((byte) 15);
    public static final MultiTypeHandler sixteen = new MultiTypeHandler((byte) 16);
    public static final MultiTypeHandler seventeen = new MultiTypeHandler((byte) 17);
    public static final MultiTypeHandler eighteen = new MultiTypeHandler((byte) 18);
    public static final MultiTypeHandler nineteen = new MultiTypeHandler((byte) 19);
    public static final MultiTypeHandler twentyTwo = new MultiTypeHandler((byte) 22);
    /**
     * Only resolveFlagValue reads this code: 13, 15, 16, 17 and 18 each read a named flag, and any
     * other code reads the StateFlags enabled value.
     */
    public final byte kind;

    public MultiTypeHandler(byte kind) {
        this.kind = kind;
    }

    /**
     * The plane is not stored; this constructor only sets kind to 4.
     */
    public MultiTypeHandler(Image.Plane plane) {
        this.kind = (byte) 4;
    }

    /**
     * Reads the field whose tag was just read and stores it in obj under a tag rebuilt from field
     * number and wire type. The low three bits of the tag are the wire type, e.g. tag 26 is field
     * 3, wire type 2. It returns true to keep reading, and false when an end-group tag closes an
     * enclosing group; depth counts enclosing groups.
     */
    public static boolean skipField(int depth, ik0 codedInputStream, Object obj) throws IOException {
        WireReader wireReader = (WireReader) codedInputStream.input;
        int tag = codedInputStream.tag;
        int fieldNumber = tag >>> 3;
        int wireType = tag & 7;
        if (wireType == 0) {
            codedInputStream.requireWireType(0);
            long value = wireReader.readVarint64();
            ((kq6) obj).storeField(fieldNumber << 3, Long.valueOf(value));
            return true;
        }
        if (wireType == 1) {
            codedInputStream.requireWireType(1);
            long value = wireReader.readFixed64();
            ((kq6) obj).storeField((fieldNumber << 3) | 1, Long.valueOf(value));
            return true;
        }
        if (wireType != 2) {
            if (wireType != 3) {
                if (wireType != 4) {
                    if (wireType == 5) {
                        codedInputStream.requireWireType(5);
                        int value = wireReader.readFixed32();
                        ((kq6) obj).storeField((fieldNumber << 3) | 5, Integer.valueOf(value));
                        return true;
                    }
                    ConfigErrorLogger.invalidWireType();
                    return false;
                }
                // An end-group tag is valid only inside a group (depth above zero), where
                // returning false stops the group loop; at top level it is reported as malformed.
                if (depth != 0) {
                    return false;
                }
                ThrowHelper.invalidProtocolBuffer("Protocol message end-group tag did not match expected tag.");
                return false;
            }
            // Start group: nested fields are read into a fresh set until the matching end tag or
            // the stop value arrives, and the set is then stored under wire type 3.
            kq6 group = kq6.newInstance();
            int groupTag = fieldNumber << 3;
            int nextDepth = depth + 1;
            // Nesting is capped at 100 levels, so a group opened at depth 99 is rejected.
            if (nextDepth >= 100) {
                ThrowHelper.invalidProtocolBuffer("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
                return false;
            }
            while (true) {
                int nextField = codedInputStream.nextFieldNumber();
                // Integer.MAX_VALUE from nextFieldNumber is taken as a stop value and ends the
                // group loop.
                if (nextField == Integer.MAX_VALUE) {
                    break;
                }
                if (!skipField(nextDepth, codedInputStream, group)) {
                    break;
                }
            }
            // The last tag read must be this group's end tag, e.g. field 3 opens with tag 27 and
            // must close with 28.
            if ((groupTag | 4) != codedInputStream.tag) {
                ThrowHelper.invalidProtocolBuffer("Protocol message end-group tag did not match expected tag.");
                return false;
            }
            // The nested set is marked immutable before it is stored in the parent.
            if (group.mutable) {
                group.mutable = false;
            }
            ((kq6) obj).storeField(groupTag | 3, group);
            return true;
        }
        // Wire type 2 is length-delimited, and its bytes are stored as read.
        ln6 bytes = codedInputStream.readBytes();
        ((kq6) obj).storeField((fieldNumber << 3) | 2, bytes);
        return true;
    }

    /**
     * Replaces the shared EMPTY set with a new one before returning it, so additions never land in
     * the instance that all messages share.
     */
    public static final kq6 getUnknownFields(Object obj) {
        MessageWithUnknownFields messageWithUnknownFields = (MessageWithUnknownFields) obj;
        kq6 unknownFieldSet = messageWithUnknownFields.unknownFields;
        if (unknownFieldSet == kq6.EMPTY) {
            unknownFieldSet = kq6.newInstance();
            messageWithUnknownFields.unknownFields = unknownFieldSet;
        }
        return unknownFieldSet;
    }

    @Override
    public boolean supportsType(Class cls) {
        return false;
    }

    @Override
    public km8 getUnsupportedAdapter(Class cls) {
        throw new IllegalStateException("This should never be called.");
    }

    /**
     * Supplies a new single-thread scheduled executor from the default thread factory, wrapped in
     * ExecutorWrapper unless it already is one.
     */
    @Override
    public Object get() {
        // Touches the holder so its static state is set up first.
        Object instance = SchedulerHolder.instance;
        ScheduledExecutorService newSingleThreadScheduledExecutor = Executors.newSingleThreadScheduledExecutor(ThreadFactories.defaultFactory);
        if (newSingleThreadScheduledExecutor instanceof ExecutorWrapper) {
            return (ExecutorWrapper) newSingleThreadScheduledExecutor;
        }
        return new ExecutorWrapper(newSingleThreadScheduledExecutor);
    }

    @Override
    public FeatureGate getPrimitive(ResultBundle resultBundle) throws GeneralSecurityException {
        return PrimitiveFactory.create(resultBundle);
    }

    @Override
    public Object resolveFlagValue() {
        // Codes 15, 16 and 17 return Long values and 18 a Boolean from the measurement flag
        // factory; 13 reads a Boolean from the feature flag factory. Any other code, including the
        // shared instances 0, 1, 2, 19 and 22, reads StateFlags.enabled.
        switch (this.kind) {
            case 13: {
                FeatureFlagsSupplier.supplier.get();
                boolean booleanValue = (Boolean) FeatureFlagFactory.factory.booleanFlag(10, "", false).get();
                return new Boolean(booleanValue);
            }
            case 15:
                List list = MeasurementFlags.flags;
                MeasurementFlagsSupplier.supplier.get();
                return (Long) MeasurementFlagFactory.factory.longFlag(5, "measurement.config.cache_time", 86400000L).get();
            case 16:
                List list2 = MeasurementFlags.flags;
                MeasurementFlagsSupplier.supplier.get();
                return (Long) MeasurementFlagFactory.factory.longFlag(69, "measurement.upload.initial_upload_delay_time", 15000L).get();
            case 17:
                List list3 = MeasurementFlags.flags;
                MeasurementFlagsSupplier.supplier.get();
                return (Long) MeasurementFlagFactory.factory.longFlag(67, "measurement.redaction.app_instance_id.ttl", 7200000L).get();
            case 18:
                List list4 = MeasurementFlags.flags;
                MeasurementFlagsSupplier.supplier.get();
                return (Boolean) MeasurementFlagFactory.factory.booleanFlag(10, "measurement.config.default_flag_values", true).get();
            default: {
                StateFlags flags = (StateFlags) StateFlagsHolder.instance.provider.value;
                boolean booleanValue = (Boolean) StateFlags.enabled.get();
                return new Boolean(booleanValue);
            }
        }
    }

    @Override
    public void onCleared() {
    }

    @Override
    public void onBitmapLoaded(yw bitmapPool, Bitmap bitmap) {
    }

    /**
     * The second argument is a length, not an end index, e.g. (2, 3, b) returns b[2], b[3] and
     * b[4].
     */
    @Override
    public byte[] copyRange(int i, int i2, byte[] bArr) {
        return Arrays.copyOfRange(bArr, i, i2 + i);
    }

    @Override
    public void updateDigest(byte[] bArr, Object obj, MessageDigest messageDigest) {
    }

    @Override
    public Class getStreamType() {
        return InputStream.class;
    }

    @Override
    public Object openFileStream(File file) throws FileNotFoundException {
        return new FileInputStream(file);
    }

    /**
     * Expects an InputStream, such as one returned by openFileStream.
     */
    @Override
    public void closeStream(Object obj) throws IOException {
        ((InputStream) obj).close();
    }

    @Override
    public Object getKeyFactory(String str, Provider provider) throws NoSuchAlgorithmException {
        // A null provider falls back to looking up the algorithm among the installed providers.
        return provider == null ? KeyFactory.getInstance(str) : KeyFactory.getInstance(str, provider);
    }

    @Override
    public Object transform(Object obj) {
        // Only casts, so any value other than a ResponseBody fails here with ClassCastException.
        return (ResponseBody) obj;
    }
}
