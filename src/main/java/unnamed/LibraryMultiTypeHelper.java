/*
 * Gathers many unrelated single-method callbacks into one class, so a single instance can be
 * handed to any of the interfaces it implements. Only readFlag and serializeKey switch on kind;
 * every other method behaves the same for each instance. The sensitive-field check chains several
 * input tests, and each test is wrapped so that a throwable is reported to CrashGuard and counts
 * as no match. The key parsers first compare the serialization's type URL, then parse the protobuf
 * payload and validate its version, size or prefix before building parameters or keys.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import com.google.protobuf.MessageLiteOrBuilder;
import android.graphics.Color;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.Provider;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Holds MultiTypeHelper's library kinds: Google Analytics measurement flags (readFlag 13-16 and
 * the default), facebook-core's sensitive-field checks, tink key parsers and primitives, lottie's
 * JSON value parser, media data-source binding, appcompat menu callbacks (kind 9) and gms Task
 * continuations. kind picks the branch, as in MultiTypeHelper.
 */
public final class LibraryMultiTypeHelper implements DataSourceBinder, ByteSlicer, ReaderValueParser, InstanceSupplier, Transformer2, Selector, MenuStateCallback, Continuation, KmsParametersParser, PrimitiveFactory, ParametersParser, FlagReader, KeyCreator {

    /**
     * These are shared instances, one per kind. TYPE_ZERO is also the CrashGuard key for the
     * input-field checks, so once it is recorded as crashing, every one of those checks is
     * skipped.
     */
    public static final LibraryMultiTypeHelper TYPE_ZERO = new LibraryMultiTypeHelper((byte) 0);
    public static final LibraryMultiTypeHelper TYPE_ONE = new LibraryMultiTypeHelper((byte) 1);
    public static final LibraryMultiTypeHelper TYPE_TWO = new LibraryMultiTypeHelper((byte) 2);
    public static final LibraryMultiTypeHelper TYPE_THREE = new LibraryMultiTypeHelper((byte) 3);
    public static final LibraryMultiTypeHelper TYPE_TWELVE = new LibraryMultiTypeHelper((byte) 12);
    public static final LibraryMultiTypeHelper TYPE_THIRTEEN = new LibraryMultiTypeHelper((byte) 13);
    public static final LibraryMultiTypeHelper TYPE_FOURTEEN = new LibraryMultiTypeHelper((byte) 14);
    public static final LibraryMultiTypeHelper TYPE_FIFTEEN = new LibraryMultiTypeHelper((byte) 15);
    public static final LibraryMultiTypeHelper TYPE_SIXTEEN = new LibraryMultiTypeHelper((byte) 16);
    public static final LibraryMultiTypeHelper TYPE_EIGHTEEN = new LibraryMultiTypeHelper((byte) 18);
    /**
     * Only readFlag and serializeKey read this; the other methods ignore it.
     */
    public final byte kind;

    /**
     * The holder argument is not stored. This constructor only fixes kind at 9.
     */
    public LibraryMultiTypeHelper(LibraryMultiTypeHolder holder) {
        this.kind = 9;
    }

    public LibraryMultiTypeHelper(byte b) {
        this.kind = b;
    }

    // Input types: 128 password, 96 person name, 112 postal address, 3 phone, 32 e-mail.
    public static boolean isSensitiveInputField(View view) {
        LibraryMultiTypeHelper helper = TYPE_ZERO;
        Set crashing = CrashGuard.crashingObjects;
        // If the class itself has been recorded as crashing, no check runs and the method returns
        // false. A view that is not a TextView also yields false.
        boolean contains = crashing.contains(LibraryMultiTypeHelper.class);
        boolean z = false;
        if (!contains) {
            try {
                if (view instanceof TextView) {
                    TextView tv = (TextView) view;
                    boolean isPassword;
                    if (!crashing.contains(helper)) {
                        try {
                            // Either an input type of 128 or a password transformation method
                            // marks the field as a password. A throwable here is reported and
                            // counts as not a password.
                            isPassword = tv.getInputType() == 128 ? true
                                    : tv.getTransformationMethod() instanceof PasswordTransformationMethod;
                        } catch (Throwable th) {
                            CrashGuard.reportCrash(helper, th);
                            isPassword = false;
                        }
                    } else {
                        isPassword = false;
                    }
                    // Each break out of this labeled block jumps to setting z to true, so any
                    // single matching test makes the field sensitive. Only when every test fails
                    // does the email branch return false.
                    sensitive: {
                        // The card-number test runs only when the field is not a password, and it
                        // uses the same TYPE_ZERO crash key through helper.
                        if (!isPassword && !helper.isCardNumber((TextView) view)) {
                            TextView tv2 = (TextView) view;
                            if (!CrashGuard.crashingObjects.contains(helper)) {
                                try {
                                    if (tv2.getInputType() == 96) {
                                        break sensitive;
                                    }
                                } catch (Throwable th2) {
                                    CrashGuard.reportCrash(helper, th2);
                                }
                            }
                            TextView tv3 = (TextView) view;
                            if (!CrashGuard.crashingObjects.contains(helper)) {
                                try {
                                    if (tv3.getInputType() == 112) {
                                        break sensitive;
                                    }
                                } catch (Throwable MessageLiteOrBuilder) {
                                    CrashGuard.reportCrash(helper, MessageLiteOrBuilder);
                                }
                            }
                            TextView tv4 = (TextView) view;
                            if (!CrashGuard.crashingObjects.contains(helper)) {
                                try {
                                    if (tv4.getInputType() == 3) {
                                        break sensitive;
                                    }
                                } catch (Throwable th4) {
                                    CrashGuard.reportCrash(helper, th4);
                                }
                            }
                            TextView tv5 = (TextView) view;
                            boolean isEmail;
                            if (!CrashGuard.crashingObjects.contains(helper)) {
                                try {
                                    if (tv5.getInputType() == 32) {
                                        isEmail = true;
                                    } else {
                                        // When the input type is not the email type, the field's
                                        // text is matched against the platform email pattern
                                        // instead. Null or empty text is not an email.
                                        String text = TextViewUtils.textOf(tv5);
                                        if (text != null && text.length() != 0) {
                                            isEmail = Patterns.EMAIL_ADDRESS.matcher(text).matches();
                                        } else {
                                            isEmail = false;
                                        }
                                    }
                                } catch (Throwable th5) {
                                    CrashGuard.reportCrash(helper, th5);
                                    isEmail = false;
                                }
                            } else {
                                isEmail = false;
                            }
                            if (!isEmail) {
                                return z;
                            }
                        }
                    }
                    z = true;
                }
            } catch (Throwable th7) {
                // A throwable that escapes the inner guards is reported against the class rather
                // than the helper instance, and the field is treated as not sensitive.
                CrashGuard.reportCrash(LibraryMultiTypeHelper.class, th7);
                return false;
            }
        }
        return z;
    }

    @Override
    public final void setExtractorSource(MediaExtractor mediaExtractor, Object obj) throws IOException {
        // obj must be a ParcelFileDescriptor. Any other type fails with ClassCastException before
        // setDataSource is called.
        mediaExtractor.setDataSource(((ParcelFileDescriptor) obj).getFileDescriptor());
    }

    @Override
    public final byte[] copyRange(int offset, int length, byte[] source) {
        // The result is a new array of exactly length bytes. System.arraycopy throws if offset
        // plus length runs past the end of source, and a negative length fails at allocation. For
        // example, offset 2 and length 3 on a 6-byte source copy bytes 2 to 4.
        byte[] copy = new byte[length];
        System.arraycopy(source, offset, copy, 0, length);
        return copy;
    }

    @Override
    public final Object transform(Object obj) {
        // Numbers with no matching constant map to UNRECOGNIZED instead of null.
        WireEnum value = WireEnum.forNumber((Integer) obj);
        return value == null ? WireEnum.UNRECOGNIZED : value;
    }

    @Override
    public final void setRetrieverSource(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        // This binds the descriptor the same way as setExtractorSource, but for the metadata
        // retriever.
        mediaMetadataRetriever.setDataSource(((ParcelFileDescriptor) obj).getFileDescriptor());
    }

    // Luhn check on the digits of a 12 to 19 digit number.
    public boolean isCardNumber(TextView tv) {
        if (!CrashGuard.crashingObjects.contains(this)) {
            try {
                String obj = TextViewUtils.textOf(tv);
                Pattern compile = Pattern.compile("");
                String message = compile.matcher(obj).replaceAll("");
                CharSequence charSequence = (CharSequence) message;
                int length = charSequence.length();
                // Only texts whose processed length is 12 to 19 characters reach the checksum. All
                // others fall through to false.
                if (12 <= length && length < 20) {
                    int i = length - 1;
                    int i2 = 0;
                    boolean z = false;
                    // The loop walks from the rightmost character to the left. z flips after each
                    // digit, so every second digit from the right is doubled, and any non-digit
                    // ends the check with false.
                    while (-1 < i) {
                        char charAt = charSequence.charAt(i);
                        if (!Character.isDigit(charAt)) {
                            return false;
                        }
                        int digit = Character.digit((int) charAt, 10);
                        if (digit < 0) {
                            StringBuilder sb = new StringBuilder();
                            sb.append("Char ");
                            sb.append(charAt);
                            sb.append(" is not a decimal digit");
                            throw new IllegalArgumentException(sb.toString());
                        }
                        if (z) {
                            digit *= 2;
                            if (digit > 9) {
                                // For doubled values 10 to 18 this equals subtracting 9. For
                                // example, 7 doubles to 14, which becomes 4 plus 1, so 5.
                                digit = (digit % 10) + 1;
                            }
                        }
                        i2 += digit;
                        if (!z) {
                            z = true;
                        } else {
                            z = false;
                        }
                        i--;
                    }
                    // Worked example: 4111111111111111 has 16 digits. The undoubled digits sum to
                    // 8, and the doubled ones give seven 2s plus 8 from the leading 4, which is
                    // 22. The total is 30, and 30 modulo 10 is 0, so the number passes.
                    if (i2 % 10 == 0) {
                        return true;
                    }
                }
            } catch (Throwable th) {
                // Any throwable is reported against this instance, and the text is treated as not
                // a card number.
                CrashGuard.reportCrash(this, th);
            }
        }
        return false;
    }

    @Override
    public final Object createPrimitive(CryptoKey key) {
        CmacKey cmacKey = (CmacKey) key;
        // Only 32-byte AES-CMAC keys are accepted. Other sizes are reported through
        // throwSecurityUnchecked.
        if (cmacKey.parameters.keySizeBytes == 32) {
            // In a FIPS-compatible setting the preferred provider is tried first. If there is
            // none, or creation fails with GeneralSecurityException, the built-in FactoryType 23
            // primitive is returned instead.
            if (FipsStatus.isCompatible(1)) {
                Provider provider = SecurityProviders.preferred();
                if (provider != null) {
                    try {
                        return CmacPrimitives.create(cmacKey, provider);
                    } catch (GeneralSecurityException e) {
                        // falls back to the built-in implementation below
                    }
                }
                return new FactoryType((byte) 23);
            }
            DispatchingHandler.throwSecurityUnchecked("Cannot use AES-CMAC in FIPS-mode.");
            return null;
        }
        DispatchingHandler.throwSecurityUnchecked("AesCmacKey size wrong, must be 32 bytes");
        return null;
    }

    @Override
    public final CryptoKey parseAesSivParameters(LibrarySharedState ow) throws GeneralSecurityException {
        String str = "Invalid key size %d; only 32-byte, 48-byte and 64-byte AES-SIV keys are supported";
        // ow carries the serialization. context holds the type URL, receiversByAction the payload,
        // handler the prefix type, and receiversByReceiver the id requirement.
        if (((String) ow.context).equals("type.googleapis.com/google.crypto.tink.AesSivKey")) {
            try {
                ByteStringValue value = (ByteStringValue) ow.receiversByAction;
                ExtensionRegistry registry = ExtensionRegistry.EMPTY;
                int runtimeVersion = ProtoRuntime.version;
                AesSivKeyProto proto = AesSivKeyProto.parseFrom(value, ExtensionRegistry.EMPTY);
                // Version is checked before key size, so a version 1 key fails with the version
                // message even when its size is valid.
                if (proto.getVersion() == 0) {
                    int keySize = proto.getKeyValue().size();
                    // A 40-byte key, for example, fails here with Invalid key size 40 followed by
                    // the supported sizes.
                    if (keySize == 32 || keySize == 48 || keySize == 64) {
                        // The prefix type becomes the parameters' variant. The builder then gets
                        // those parameters, the key bytes taken from the proto, and the id
                        // requirement before build.
                        BufferFactory variant = PrefixVariants.toVariant((PrefixType) ow.handler);
                        BufferPool parameters = new BufferPool(keySize, variant);
                        SetupData builder = new SetupData((byte) 9, (byte) 0);
                        builder.parameters = parameters;
                        byte[] keyBytes = proto.getKeyValue().toByteArray();
                        builder.keyBytes = new BottomSheetState(ByteString2.copyFrom(keyBytes), (byte) 29);
                        builder.idRequirement = (Integer) ow.receiversByReceiver;
                        return builder.build();
                    }
                    throw new InvalidAlgorithmParameterException(String.format(str, new Object[]{Integer.valueOf(keySize)}));
                }
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            } catch (ProtoParseException unused) {
                DispatchingHandler.throwSecurityUnchecked("Parsing AesSivKey failed");
                return null;
            }
        } else {
            ErrorLog.fail("Wrong type URL in call to AesSivParameters.parseParameters");
            return null;
        }
    }

    @Override
    public final Object get() {
        return DefaultValue.INSTANCE;
    }

    @Override
    public final boolean onMenuItemSelected(Menu2 menu2, MenuItem menuItem) {
        // Returning false reports the selection as not handled by this callback.
        return false;
    }

    @Override
    public final ResultBundle serializeKey(KeyMaterial key) throws GeneralSecurityException {
        switch (this.kind) {
            // Kind 20 serializes a public key. Every other kind casts the key to EciesPrivateKey,
            // so any other key type fails there with ClassCastException.
            case 20:
                return PublicKeySerializer.serialize((PublicKeyMaterial) key);
            default:
                EciesPrivateKey privateKey = (EciesPrivateKey) key;
                PrefixType prefixType = EciesProtoConverter.toPrefixType(privateKey.parameters);
                ProtoBuilder builder = EciesPrivateKeyProto.newBuilder();
                EciesPublicKeyProto publicKey = EciesProtoConverter.toPublicKeyProto(privateKey);
                // copyOnWrite comes before each setter so the builder changes its own message
                // instance rather than one that an earlier build may share.
                builder.copyOnWrite();
                EciesPrivateKeyProto.setPublicKey((EciesPrivateKeyProto) builder.instance, publicKey);
                builder.copyOnWrite();
                EciesPrivateKeyProto.setKeyValue((EciesPrivateKeyProto) builder.instance, EciesProtoConverter.toPrivateKeyValue(privateKey));
                String str = "type.googleapis.com/google.crypto.tink.EciesAeadHkdfPrivateKey";
                // The result pairs the ECIES private key type URL with the prefix type derived
                // from the key's parameters and the serialized proto bytes.
                return ResultBundle.create(str, prefixType, ((EciesPrivateKeyProto) builder.build()).toByteString());
        }
    }

    @Override
    public final Object parse(JsonReader reader, float f) {
        // 1: array start, 7: number
        boolean z = reader.peek() == 1;
        // The color may arrive as an array or as bare numbers. Array brackets are consumed only
        // when the first token opened one.
        if (z) {
            reader.beginArray();
        }
        double red = reader.nextDouble();
        double green = reader.nextDouble();
        double blue = reader.nextDouble();
        // Alpha is optional and defaults to 1.0 when the next token is not a number.
        double alpha = reader.peek() == 7 ? reader.nextDouble() : 1.0d;
        if (z) {
            reader.endArray();
        }
        // Channels are treated as fractions only when red, green and blue are all at most 1. Each
        // is then scaled by 255, and alpha too when it is at most 1. For example, [1, 0.5, 0, 1]
        // becomes red 255, green 127.5, blue 0 and alpha 255.
        if (red <= 1.0d && green <= 1.0d && blue <= 1.0d) {
            red *= 255.0d;
            green *= 255.0d;
            blue *= 255.0d;
            if (alpha <= 1.0d) {
                alpha *= 255.0d;
            }
        }
        // The int casts truncate, so 127.5 becomes 127 and the example yields argb(255, 255, 127,
        // 0), boxed as an Integer.
        return Integer.valueOf(Color.argb((int) alpha, (int) red, (int) green, (int) blue));
    }

    @Override
    public final KeyMaterial parseKmsAeadParameters(ResultBundle serialization) throws GeneralSecurityException {
        String typeUrl = (String) serialization.typeUrl;
        // Only the KMS AEAD key type URL is accepted. Any other URL is passed to ErrorLog.fail
        // together with the URL.
        if (typeUrl.equals("type.googleapis.com/google.crypto.tink.KmsAeadKey")) {
            KmsAeadKeyFormatProto format;
            try {
                ByteStringValue value = (ByteStringValue) serialization.value;
                ExtensionRegistry registry = ExtensionRegistry.EMPTY;
                int runtimeVersion = ProtoRuntime.version;
                format = KmsAeadKeyFormatProto.parseFrom(value, ExtensionRegistry.EMPTY);
            } catch (ProtoParseException e) {
                // Parse failures are wrapped with the original ProtoParseException as the cause.
                throw new GeneralSecurityException("Parsing KmsAeadKeyFormat failed: ", e);
            }
            String keyUri = format.getKeyUri();
            PrefixType prefixType = (PrefixType) serialization.prefixType;
            KmsVariant variant;
            // A TINK prefix maps to the TINK variant and RAW maps to NO_PREFIX. Any other prefix
            // type throws GeneralSecurityException naming that type.
            if (prefixType == PrefixType.TINK) {
                variant = KmsVariant.TINK;
            } else {
                if (prefixType != PrefixType.RAW) {
                    throw new GeneralSecurityException("Unable to parse OutputPrefixType: ".concat(String.valueOf(prefixType)));
                }
                variant = KmsVariant.NO_PREFIX;
            }
            return new KmsAeadParameters(keyUri, variant);
        }
        String str = "Wrong type URL in call to LegacyKmsAeadProtoSerialization.parseParameters: ";
        ErrorLog.fail(str.concat(String.valueOf(typeUrl)));
        return null;
    }

    @Override
    public final void onMenuModeChange(Menu2 menu2) {
    }

    @Override
    public final Object readFlag() {
        // Each case first calls get on its flags provider, then reads one flag that has a typed
        // default. So the returned type depends on kind: Boolean for 13 and the default, String
        // for 14, Long for 15 and Integer for 16.
        switch (this.kind) {
            case 13: {
                SharedProvider.INSTANCE.get();
                boolean booleanValue = (Boolean) MeasurementFlags.config.booleanFlag(13, "", true).get();
                return new Boolean(booleanValue);
            }
            case 14: {
                List registered = FlagRegistry.ALL;
                UploadFlagsProvider.INSTANCE.get();
                return (String) SharedConfig.config.stringFlag(83, "measurement.upload.url", "https://app-measurement.com/a").get();
            }
            case 15: {
                List registered = FlagRegistry.ALL;
                UploadFlagsProvider.INSTANCE.get();
                return (Long) SharedConfig.config.longFlag(45, "", 3600000L).get();
            }
            case 16: {
                List registered = FlagRegistry.ALL;
                UploadFlagsProvider.INSTANCE.get();
                // The stored long retry count is narrowed with an int cast, so the default 6 comes
                // back as Integer 6.
                return Integer.valueOf((int) ((Long) SharedConfig.config.longFlag(81, "measurement.upload.retry_count", 6L).get()).longValue());
            }
            default: {
                List registered = FlagRegistry.ALL;
                ConfigFlags flags = (ConfigFlags) ConfigFlagsProvider.INSTANCE.supplier.value;
                // The result comes from the static ConfigFlags.FLAG, not from the flags object
                // read just above.
                return (Boolean) ConfigFlags.FLAG.get();
            }
        }
    }

    @Override
    public final Object then(Task task) {
        Bundle bundle = null;
        // A successful task yields its result cast to Bundle.
        if (task.isSuccessful()) {
            bundle = (Bundle) task.getResult();
        } else {
            if (Log.isLoggable("Rpc", 3)) {
                String valueOf = String.valueOf(task.getException());
                new StringBuilder(22 + valueOf.length()).append("Error making request: ").append(valueOf);
            }
            // On failure, the task's exception is passed to raiseIoError under
            // SERVICE_NOT_AVAILABLE. bundle stays null, so null is returned only if that call
            // returns normally.
            Logger2.raiseIoError("SERVICE_NOT_AVAILABLE", task.getException());
        }
        return bundle;
    }
}
