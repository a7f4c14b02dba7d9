/*
 * Writes a Tink keyset in two ways. The first encrypts the serialized keyset, wraps the ciphertext
 * and a KeysetInfo snapshot in a SettingsMessage2, text-encodes it and commits it to
 * SharedPreferences under the pair's key. The second refuses keysets holding key material of types
 * 2, 3 or 4 and writes the plain keyset to a ByteArrayOutputStream through a buffered encoder.
 */
package unnamed;

import com.google.crypto.tink.proto.KeysetInfo;

import android.content.SharedPreferences;

import java.io.ByteArrayOutputStream;
import java.security.GeneralSecurityException;

public abstract class KeysetSerializer {

    public static void writeEncryptedKeyset(
            KeysetHolder keysetHandle, PairHolder pair, Encrypter encrypter, byte[] associatedData) throws GeneralSecurityException {
        KeysetMessage keyset = keysetHandle.getKeyset();
        byte[] serialized = keyset.toByteArray();
        // The associated data must match when the keyset is later decrypted, so callers must pass
        // the same bytes on both sides.
        byte[] encrypted = encrypter.encrypt(serialized, associatedData);
        int length = encrypted.length;
        MessageBuilder newBuilder = SettingsMessage2.newBuilder();
        // Copies the whole ciphertext, from offset 0 for its full length.
        LiteralByteString payload = ByteStringValue.copyFrom(0, length, encrypted);
        // Each setter call is preceded by copyOnWrite so that the builder's instance can be
        // changed without touching a message that was already shared.
        newBuilder.copyOnWrite();
        SettingsMessage2.setPayload((SettingsMessage2) newBuilder.instance, payload);
        KeysetInfo convertSnapshot = ProtoUtil.convertSnapshot(keyset);
        newBuilder.copyOnWrite();
        SettingsMessage2.setNestedMessage((SettingsMessage2) newBuilder.instance, convertSnapshot);
        SettingsMessage2 settingsMessage2 = (SettingsMessage2) newBuilder.build();

        String encodeToString = TextCodec.encode(settingsMessage2.toByteArray());
        // commit writes synchronously and returns false on failure; that failure is reported
        // rather than thrown, so the caller does not see it as an exception.
        if (!((SharedPreferences.Editor) pair.editor).putString((String) pair.key, encodeToString).commit()) {
            FocusHelper.reportFailure("Failed to write to SharedPreferences");
        }
    }

    public static void serializeKeyset(
            KeysetHolder keysetHandle, StreamTarget writer) {
        try {
            KeysetMessage keyset = keysetHandle.getKeyset();
            // Every key is checked before any byte is written, so a rejected keyset leaves the
            // stream empty.
            for (KeyEntry key : (Iterable<KeyEntry>) keyset.getKeyList()) {
                if (key.getKeyData().getKeyMaterialTypeValue() == 2
                        || key.getKeyData().getKeyMaterialTypeValue() == 3
                        || key.getKeyData().getKeyMaterialTypeValue() == 4) {
                    // The label comes from the nested conditional; for example, a value of 3
                    // yields "SYMMETRIC" and a value of 4 yields "ASYMMETRIC_PRIVATE".
                    throw new GeneralSecurityException(
                            "keyset contains key material of type "
                                    + (key.getKeyData().getKeyMaterialTypeValue() != 2
                                    ? (key.getKeyData().getKeyMaterialTypeValue() != 3
                                    ? (key.getKeyData().getKeyMaterialTypeValue() != 4
                                    ? (key.getKeyData().getKeyMaterialTypeValue() != 5
                                    ? (key.getKeyData().getKeyMaterialTypeValue() != 6
                                    ? "UNRECOGNIZED"
                                    : "REMOTE")
                                    : "ASYMMETRIC_PUBLIC")
                                    : "ASYMMETRIC_PRIVATE")
                                    : "SYMMETRIC")
                                    : "UNKNOWN_KEYMATERIAL")
                                    + " for type url "
                                    + key.getKeyData().getTypeUrl());
                }
            }
            // The writer's output must be a ByteArrayOutputStream; any other type raises
            // ClassCastException, which is rethrown below.
            ByteArrayOutputStream outputStream = (ByteArrayOutputStream) writer.output;
            try {
                int i = keyset.getSerializedSize(null);
                // Caps the buffer at 4096 bytes: a 10000-byte keyset uses a 4096-byte buffer,
                // while a 100-byte keyset uses a 100-byte one.
                if (i > 4096) {
                    i = 4096;
                }
                BufferedEncoder encoder = new BufferedEncoder(outputStream, i);
                keyset.writeTo(encoder);
                // Bytes still sitting in the encoder's buffer are flushed so they reach the stream
                // before it is closed.
                if (encoder.position > 0) {
                    encoder.flushBuffer();
                }
            } finally {
                // The stream is closed even when encoding throws.
                outputStream.close();
            }
        } catch (Throwable thrown) {
            // Any throwable, including the checked GeneralSecurityException, propagates unchanged
            // and unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is not checked at runtime, so the original throwable is thrown as it is
        // and the return type is never reached.
        throw (T) thrown;
    }
}
