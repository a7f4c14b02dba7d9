/*
 * Implements three library-facing interfaces in one class whose behaviour is picked by the byte
 * variant given to the constructor. apply gives an AES-CMAC primitive only when
 * ClassMapper.isCompatible(1) holds. applyFeatureFlag switches on the variant and, for most cases,
 * turns on one feature holder by writing its static fields, after first checking that the holder
 * is not already listed in CrashGuard.reportedObjects and reporting any Throwable to
 * CrashGuard.reportCrash. parseKeyParameters turns a serialized key template into an AES-CMAC,
 * AES-EAX, AES-GCM or AES-GCM-SIV key after checking its type URL, version, sizes and output
 * prefix. The only state involved is the immutable variant and the static fields of the holder
 * classes.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Holds CryptoPrimitiveAdapter's library roles: tink's AES-CMAC primitive factory (apply) and key
 * parameter parsers (parseKeyParameters), facebook-core's feature-flag toggles (applyFeatureFlag)
 * and the library copies' shared unsupported(). Same variant numbers as in CryptoPrimitiveAdapter.
 */
public final class LibraryCryptoPrimitiveAdapter implements PrimitiveFactory4, KeyFlagSetter, ResultTransform {
    /**
     * Chosen once at construction and never changed; it selects the branch in applyFeatureFlag and
     * in parseKeyParameters, which read different ranges of numbers (0 and 16 to 28 versus 8 to
     * 10).
     */
    public final byte variant;

    /**
     * No validation: any byte is accepted, and values with no matching case fall into the default
     * branch of each switch.
     */
    public LibraryCryptoPrimitiveAdapter(byte variant) {
        this.variant = variant;
    }

    /**
     * Throws UnsupportedOperationException on every call, so it never returns normally.
     */
    public static void unsupported() {
        throw new UnsupportedOperationException();
    }

    /**
     * Does not depend on the variant; it builds the primitive first and returns it only when
     * ClassMapper.isCompatible(1) is true, otherwise it raises the FIPS-mode security error.
     */
    @Override
    public Object apply(PrimitiveSpec spec) {
        // The cast throws ClassCastException when spec is any other PrimitiveSpec type, before any
        // primitive is built.
        AesCmacSpec aesCmacSpec = (AesCmacSpec) spec;
        AesCmacPrimitive aesCmacPrimitive = new AesCmacPrimitive();
        if (ClassMapper.isCompatible(1)) return aesCmacPrimitive;
        DispatchingHandler.throwSecurityUnchecked("Can not use AES-CMAC in FIPS-mode.");
        // Reached only if throwSecurityUnchecked returns instead of throwing, in which case the
        // caller gets null.
        return null;
    }

    /**
     * For every variant except 0, a false argument does nothing; only variant 0 can switch its
     * flag back off.
     */
    @Override
    public void applyFeatureFlag(boolean z) {
        // Variants 1 to 15 and any value above 28 (or negative) share the default branch with
        // FeatureEnabledFlag.
        switch (this.variant) {
            case 0:
                // Both arms write the same AtomicBoolean, one with true and one with false, each
                // under the same reportedObjects guard.
                if (z) {
                    AnalyticsFlagHolder analyticsFlagHolder = AnalyticsFlagHolder.INSTANCE;
                    // The guard looks up the class object, so once AnalyticsFlagHolder.class is in
                    // the set, calls leave the flag unchanged in either direction.
                    if (!CrashGuard.reportedObjects.contains(AnalyticsFlagHolder.class)) {
                        try {
                            AnalyticsFlagHolder.enabled.set(true);
                        } catch (Throwable th) {
                            CrashGuard.reportCrash(AnalyticsFlagHolder.class, th);
                        }
                    }
                } else {
                    AnalyticsFlagHolder analyticsFlagHolder2 = AnalyticsFlagHolder.INSTANCE;
                    if (!CrashGuard.reportedObjects.contains(AnalyticsFlagHolder.class)) {
                        try {
                            AnalyticsFlagHolder.enabled.set(false);
                        } catch (Throwable th2) {
                            CrashGuard.reportCrash(AnalyticsFlagHolder.class, th2);
                        }
                    }
                }
                return;
            case 16:
                if (z) {
                    MultiTypeHandler multiTypeHandler = MultiTypeHandler.zeroType;
                    if (!CrashGuard.reportedObjects.contains(MultiTypeHandler.class)) {
                        try {
                            // The inner catch absorbs any Exception from fetching the executor or
                            // submitting the task, so only Errors and other non-Exception
                            // Throwables reach the outer CrashGuard report.
                            try {
                                SdkContext.getExecutor().execute(new BackgroundTask((byte) 24));
                            } catch (Exception e) {
                                SdkContext sdkContext = SdkContext.INSTANCE;
                            }
                        } catch (Throwable th3) {
                            CrashGuard.reportCrash(MultiTypeHandler.class, th3);
                        }
                    }
                }
                return;
            case 17:
                if (z) {
                    CachedFlagHolder cachedFlagHolder = CachedFlagHolder.INSTANCE;
                    if (!CrashGuard.reportedObjects.contains(CachedFlagHolder.class)) {
                        try {
                            // The flag is set before initialize runs, so initialize sees it as
                            // true; if initialize throws, the flag stays true and the failure is
                            // reported.
                            CachedFlagHolder.enabled = true;
                            CachedFlagHolder.INSTANCE.initialize();
                        } catch (Throwable th4) {
                            CrashGuard.reportCrash(CachedFlagHolder.class, th4);
                        }
                    }
                }
                return;
            case 18:
                if (z) {
                    SharedSettingsHolder sharedSettingsHolder = SharedSettingsHolder.INSTANCE;
                    Set set = CrashGuard.reportedObjects;
                    if (!set.contains(SharedSettingsHolder.class)) {
                        try {
                            // Settings are fetched and parsed only while the holder is still off;
                            // once enabled, later calls skip this work.
                            if (!SharedSettingsHolder.enabled) {
                                SharedSettingsHolder sharedSettingsHolder2 = SharedSettingsHolder.INSTANCE;
                                // This second guard checks the INSTANCE object rather than the
                                // class, so a crash recorded against the instance skips the fetch
                                // but still lets the enabled recomputation below run.
                                if (!set.contains(SharedSettingsHolder.INSTANCE)) {
                                    try {
                                        RemoteSettings settings = SettingsFetcher.fetchSettings(SdkContext.getApplicationId(), false);
                                        if (settings != null) {
                                            JSONArray jSONArray = settings.sharedSettings;
                                            HashSet hashSet = null;
                                            if (!set.contains(SharedSettingsHolder.INSTANCE)) {
                                                try {
                                                    try {
                                                        // A null result or any exception from the conversion
                                                        // yields an empty set, so a missing or malformed
                                                        // array leaves values empty rather than failing the
                                                        // whole toggle.
                                                        hashSet = ConnectionUtils.toStringSet(jSONArray);
                                                        if (hashSet == null) {
                                                            hashSet = new HashSet();
                                                        }
                                                    } catch (Exception e) {
                                                        hashSet = new HashSet();
                                                    }
                                                } catch (Throwable th) {
                                                    CrashGuard.reportCrash(SharedSettingsHolder.INSTANCE, th);
                                                }
                                            }
                                            SharedSettingsHolder.values = hashSet;
                                        }
                                    } catch (Throwable th5) {
                                        CrashGuard.reportCrash(SharedSettingsHolder.INSTANCE, th5);
                                    }
                                }
                                // The flag follows the parsed values: for a shared-settings array
                                // of ["a"] values becomes {"a"} and enabled turns true, while an
                                // empty array leaves enabled false.
                                SharedSettingsHolder.enabled = !SharedSettingsHolder.values.isEmpty();
                            }
                        } catch (Throwable th6) {
                            CrashGuard.reportCrash(SharedSettingsHolder.class, th6);
                        }
                    }
                }
                return;
            case 19:
                if (z) {
                    ConsentFlagHolder consentFlagHolder = ConsentFlagHolder.INSTANCE;
                    if (!CrashGuard.reportedObjects.contains(ConsentFlagHolder.class)) {
                        try {
                            if (!PlatformCheck.isSupported()) {
                                ConsentSettingsStore.onUnsupported();
                            } else {
                                ConsentFlagHolder.enabled.set(true);
                                ConsentFlagHolder.start();
                            }
                        } catch (Throwable th7) {
                            CrashGuard.reportCrash(ConsentFlagHolder.class, th7);
                        }
                    }
                }
                return;
            case 20:
                if (z) {
                    ConfigFlagHolder configFlagHolder = ConfigFlagHolder.INSTANCE;
                    Set set2 = CrashGuard.reportedObjects;
                    if (!set2.contains(ConfigFlagHolder.class)) {
                        try {
                            // As with the shared settings, the fetch happens only while the holder
                            // is off.
                            if (!ConfigFlagHolder.enabled) {
                                ConfigFlagHolder configFlagHolder2 = ConfigFlagHolder.INSTANCE;
                                if (!set2.contains(ConfigFlagHolder.INSTANCE)) {
                                    try {
                                        RemoteSettings settings2 = SettingsFetcher.fetchSettings(SdkContext.getApplicationId(), false);
                                        if (settings2 != null) {
                                            // load is called on the instance with the config
                                            // settings from the fetched remote settings; when
                                            // fetchSettings returns null nothing is loaded and the
                                            // existing entries are kept.
                                            configFlagHolder2.load(settings2.configSettings);
                                        }
                                    } catch (Throwable th8) {
                                        CrashGuard.reportCrash(ConfigFlagHolder.INSTANCE, th8);
                                    }
                                }
                                // Enabled when either collection has an entry: for example one
                                // entry and no extra entries still gives true; both empty gives
                                // false.
                                ConfigFlagHolder.enabled = !ConfigFlagHolder.entries.isEmpty() || !ConfigFlagHolder.extraEntries.isEmpty();
                            }
                        } catch (Throwable th9) {
                            CrashGuard.reportCrash(ConfigFlagHolder.class, th9);
                        }
                    }
                }
                return;
            case 21:
                if (z) {
                    TrackingFlagHolder trackingFlagHolder = TrackingFlagHolder.INSTANCE;
                    if (!CrashGuard.reportedObjects.contains(TrackingFlagHolder.class)) {
                        try {
                            TrackingFlagHolder.enabled = true;
                            TrackingFlagHolder.INSTANCE.initialize();
                        } catch (Throwable th10) {
                            CrashGuard.reportCrash(TrackingFlagHolder.class, th10);
                        }
                    }
                }
                return;
            case 22:
                if (z) {
                    Set set3 = CrashGuard.reportedObjects;
                    // The outer guard tests the class and the inner one the INSTANCE object, so
                    // the two kinds of recorded crash skip different amounts of work.
                    if (!set3.contains(ConfigFactory.class)) {
                        try {
                            ConfigFactory configFactory = ConfigFactory.INSTANCE;
                            if (!set3.contains(ConfigFactory.INSTANCE)) {
                                try {
                                    RemoteSettings settings3 = SettingsFetcher.fetchSettings(SdkContext.getApplicationId(), false);
                                    if (settings3 != null) {
                                        // The factory config is replaced only when settings were
                                        // fetched; a null fetch keeps whatever config was there
                                        // before.
                                        ConfigFactory.config = settings3.factoryConfig;
                                    }
                                } catch (Throwable th11) {
                                    CrashGuard.reportCrash(ConfigFactory.INSTANCE, th11);
                                }
                            }
                            // This branch only ever sets enabled to true; a null config leaves the
                            // previous value untouched.
                            if (ConfigFactory.config != null) {
                                ConfigFactory.enabled = true;
                            }
                        } catch (Throwable th12) {
                            CrashGuard.reportCrash(ConfigFactory.class, th12);
                        }
                    }
                }
                return;
            case 23:
                if (z) {
                    SessionCache sessionCache = SessionCache.INSTANCE;
                    Set set4 = CrashGuard.reportedObjects;
                    if (!set4.contains(SessionCache.class)) {
                        try {
                            SessionCache sessionCache2 = SessionCache.INSTANCE;
                            if (!set4.contains(SessionCache.INSTANCE)) {
                                try {
                                    RemoteSettings settings4 = SettingsFetcher.fetchSettings(SdkContext.getApplicationId(), false);
                                    if (settings4 != null) {
                                        HashSet parsed = ConnectionUtils.toStringSet(settings4.sessionSettings);
                                        // A null parse result keeps the previous cache instead of
                                        // clearing it.
                                        if (parsed != null) {
                                            SessionCache.cache = parsed;
                                        }
                                    }
                                } catch (Throwable th13) {
                                    CrashGuard.reportCrash(SessionCache.INSTANCE, th13);
                                }
                            }
                            HashSet hashSet2 = SessionCache.cache;
                            // Enabling needs a non-null, non-empty cache; a fetched but empty
                            // session list leaves enabled as it was.
                            if (hashSet2 != null && !hashSet2.isEmpty()) {
                                SessionCache.enabled = true;
                            }
                        } catch (Throwable th14) {
                            CrashGuard.reportCrash(SessionCache.class, th14);
                        }
                    }
                }
                return;
            case 24:
                if (z) {
                    EventFlagHolder eventFlagHolder = EventFlagHolder.INSTANCE;
                    if (!CrashGuard.reportedObjects.contains(EventFlagHolder.class)) {
                        try {
                            // initialize must run first because the entries it fills decide the
                            // flag.
                            EventFlagHolder.INSTANCE.initialize();
                            // The flag is only raised here, never lowered, so an empty entry list
                            // leaves any earlier true value in place.
                            if (!EventFlagHolder.entries.isEmpty()) {
                                EventFlagHolder.enabled = true;
                            }
                        } catch (Throwable th15) {
                            CrashGuard.reportCrash(EventFlagHolder.class, th15);
                        }
                    }
                }
                return;
            case 25:
                if (z) {
                    SessionFlagHolder sessionFlagHolder = SessionFlagHolder.INSTANCE;
                    if (!CrashGuard.reportedObjects.contains(SessionFlagHolder.class)) {
                        try {
                            SessionFlagHolder.INSTANCE.initialize();
                            // Unlike case 24, this branch writes both outcomes: enabled becomes
                            // false only when both entry collections are empty.
                            if (SessionFlagHolder.entries.isEmpty() && SessionFlagHolder.extraEntries.isEmpty()) {
                                SessionFlagHolder.enabled = false;
                            } else {
                                SessionFlagHolder.enabled = true;
                            }
                        } catch (Throwable th16) {
                            CrashGuard.reportCrash(SessionFlagHolder.class, th16);
                        }
                    }
                }
                return;
            case 26:
                if (z) {
                    try {
                        // lets the compiler accept the JSONException handler below
                        if (false) {
                            throw (JSONException) null;
                        }
                        SettingsRequestBody requestBody = new SettingsRequestBody((byte) 0);
                        // Builds a GET request whose path is the application id followed by
                        // /cloudbridge_settings, carrying a settings request body.
                        CloudBridgeRequest request = new CloudBridgeRequest(null, SdkContext.getApplicationId().concat("/cloudbridge_settings"), null, HttpMethod.GET, requestBody);
                        LogBehavior behavior = LogConfig.behavior;
                        // The empty synchronized block only waits for SdkContext.lock to be free
                        // and releases it at once, before the request runs.
                        synchronized (SdkContext.lock) {}
                        request.execute();
                    } catch (JSONException e2) {
                        LogBehavior behavior = LogConfig.behavior;
                        ErrorReporter.report(e2);
                        synchronized (SdkContext.lock) {}
                    }
                }
                return;
            case 27:
                if (z) {
                    PrivacySandboxHolder privacySandboxHolder = PrivacySandboxHolder.INSTANCE;
                    if (!CrashGuard.reportedObjects.contains(PrivacySandboxHolder.class)) {
                        try {
                            // If the registrar constructor throws, none of the three holder fields
                            // below is assigned.
                            TriggerRegistrar triggerRegistrar = new TriggerRegistrar(SdkContext.getApplicationContext());
                            String str = "https://www." + SdkContext.domain + "/privacy_sandbox/mobile/register/trigger";
                            PrivacySandboxHolder.registrar = triggerRegistrar;
                            PrivacySandboxHolder.triggerUrl = str;
                            // enabled is written last, so it becomes true only after the registrar
                            // and trigger URL are already in place.
                            PrivacySandboxHolder.enabled = true;
                        } catch (Throwable th17) {
                            CrashGuard.reportCrash(PrivacySandboxHolder.class, th17);
                        }
                    }
                }
                return;
            case 28:
                if (z) {
                    // Unlike the other cases, there is no reportedObjects guard or crash report
                    // here; any exception from initialize leaves this method.
                    PrivacySandboxInitializer.initialize();
                }
                return;
            default:
                if (z) {
                    // The local copy is not read again; the set below goes through the static
                    // field directly.
                    AtomicBoolean atomicBoolean = FeatureEnabledFlag.enabled;
                    if (!CrashGuard.reportedObjects.contains(FeatureEnabledFlag.class)) {
                        try {
                            FeatureEnabledFlag.enabled.set(true);
                        } catch (Throwable th18) {
                            CrashGuard.reportCrash(FeatureEnabledFlag.class, th18);
                        }
                    }
                }
                return;
        }
    }

    /**
     * Variant 8 parses AES-CMAC, 9 AES-EAX, 10 AES-GCM and every other variant AES-GCM-SIV; each
     * branch checks the type URL, requires version 0, validates sizes, maps the output prefix and
     * builds the key with the template's key id.
     */
    @Override
    public PrimitiveSpec parseKeyParameters(SerializedKey serializedKey) throws GeneralSecurityException {
        PrimitiveSpec spec = null;
        // A serializedKey that is not a KeyTemplateProto throws ClassCastException before any
        // branch runs.
        KeyTemplateProto keyTemplate = (KeyTemplateProto) serializedKey;
        switch (this.variant) {
            case 8:
                // On a type URL mismatch ErrorLog.raise is called instead of parsing; if it
                // returns, spec is still null and null is returned.
                if (keyTemplate.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
                    try {
                        VersionedKeyValue parseFrom = VersionedKeyValue.parseFrom(keyTemplate.value, ParseRegistry.empty());
                        // This GeneralSecurityException is not one of the caught types, so it goes
                        // straight to the caller.
                        if (parseFrom.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        // The builder fields are reset and the variant is given a default before
                        // the parsed values are filled in.
                        KeyBuilder parametersBuilder = new KeyBuilder((byte) 10);
                        parametersBuilder.parameters = null;
                        parametersBuilder.value = null;
                        parametersBuilder.extra = AesCmacVariant.DEFAULT;
                        // The key size is the length of the parsed key value in bytes.
                        parametersBuilder.setKeySizeBytes(parseFrom.getKeyValue().size());
                        int tagSize = parseFrom.getParams().getTagSize();
                        // Tag sizes from 10 to 16 inclusive pass: 16 is accepted, while 9 or 17
                        // throws with the size appended to the message.
                        if (tagSize < 10 || 16 < tagSize) {
                            throw new GeneralSecurityException(TextUtil.withNumber(tagSize, "Invalid tag size for AesCmacParameters: "));
                        }
                        parametersBuilder.value = tagSize;
                        // The default variant set earlier is overwritten with the one mapped from
                        // the template's output prefix type.
                        parametersBuilder.extra = AesCmacVariantMapper.fromOutputPrefix(keyTemplate.outputPrefixType);
                        AesCmacParams params = parametersBuilder.buildAesCmacParameters();
                        KeyBuilder keyBuilder = new KeyBuilder((byte) 9);
                        keyBuilder.value = null;
                        keyBuilder.extra = null;
                        keyBuilder.parameters = params;
                        // The key material is copied out of the proto and wrapped before being
                        // stored in the key builder.
                        byte[] keyBytes = parseFrom.getKeyValue().toByteArray();
                        keyBuilder.value = new TagValue(ByteArrays.wrap(keyBytes), (byte) 29);
                        // The template's key id travels with the key so the built key keeps the
                        // same id.
                        keyBuilder.extra = keyTemplate.keyId;
                        spec = keyBuilder.buildAesCmacKey();
                    } catch (InvalidProtoException | IllegalArgumentException e) {
                        DispatchingHandler.throwSecurityUnchecked("Parsing AesCmacKey failed");
                    }
                } else {
                    ErrorLog.raise("Wrong type URL in call to AesCmacParameters.parseParameters");
                }
                return spec;
            case 9:
                if (keyTemplate.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
                    try {
                        AesEaxKeyProto keyProto = AesEaxKeyProto.parseFrom(keyTemplate.value, ParseRegistry.empty());
                        // As in the CMAC branch, a non-zero version is thrown to the caller rather
                        // than caught below.
                        if (keyProto.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        AesEaxVariant aesEaxVariant = AesEaxVariant.NO_PREFIX;
                        int size = keyProto.getKeyValue().size();
                        // Only 16, 24 or 32 bytes pass; a 20-byte key throws
                        // InvalidAlgorithmParameterException, which is a GeneralSecurityException
                        // and so fits the declared throws clause.
                        if (size != 16 && size != 24 && size != 32) {
                            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", Integer.valueOf(size)));
                        }
                        int ivSize = keyProto.getParams().getIvSize();
                        // IV sizes other than 12 or 16 bytes are rejected; for example 8 throws
                        // with that number in the message.
                        if (ivSize != 12 && ivSize != 16) {
                            throw new GeneralSecurityException(String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes", Integer.valueOf(ivSize)));
                        }
                        OutputPrefixType2 outputPrefixType2 = keyTemplate.outputPrefixType;
                        // Ordinal 1 gives TINK, 2 and 4 give CRUNCHY, 3 keeps the NO_PREFIX
                        // default, and 0 or any other ordinal throws with the prefix code.
                        switch (outputPrefixType2.ordinal()) {
                            case 1:
                                aesEaxVariant = AesEaxVariant.TINK;
                                break;
                            case 2:
                                aesEaxVariant = AesEaxVariant.CRUNCHY;
                                break;
                            case 3:
                                break;
                            case 4:
                                aesEaxVariant = AesEaxVariant.CRUNCHY;
                                break;
                            default:
                                throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType2.code());
                        }
                        // The parsed key size, IV size and chosen variant go into the parameters;
                        // the key builder then takes these parameters, the wrapped key bytes and
                        // the key id.
                        AesEaxParams params = new AesEaxParams(size, ivSize, 16, aesEaxVariant);
                        KeyBuilder keyBuilder = new KeyBuilder((byte) 11);
                        keyBuilder.value = null;
                        keyBuilder.extra = null;
                        keyBuilder.parameters = params;
                        byte[] keyBytes = keyProto.getKeyValue().toByteArray();
                        keyBuilder.value = new TagValue(ByteArrays.wrap(keyBytes), (byte) 29);
                        keyBuilder.extra = keyTemplate.keyId;
                        spec = keyBuilder.buildAesEaxKey();
                    } catch (InvalidProtoException e) {
                        DispatchingHandler.throwSecurityUnchecked("Parsing AesEaxcKey failed");
                    }
                } else {
                    ErrorLog.raise("Wrong type URL in call to AesEaxParameters.parseParameters");
                }
                return spec;
            case 10:
                if (keyTemplate.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
                    try {
                        AesGcmKeyProto keyProto = AesGcmKeyProto.parseFrom(keyTemplate.value, ParseRegistry.empty());
                        if (keyProto.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        AesGcmVariant aesGcmVariant = AesGcmVariant.NO_PREFIX_0;
                        // Same size rule as AES-EAX: 16, 24 or 32 bytes, anything else throws.
                        int size2 = keyProto.getKeyValue().size();
                        if (size2 != 16 && size2 != 24 && size2 != 32) {
                            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", Integer.valueOf(size2)));
                        }
                        OutputPrefixType2 outputPrefixType22 = keyTemplate.outputPrefixType;
                        // Same prefix mapping as AES-EAX, using the GCM variant constants with
                        // NO_PREFIX_0 as the default for ordinal 3.
                        switch (outputPrefixType22.ordinal()) {
                            case 1:
                                aesGcmVariant = AesGcmVariant.TINK_0;
                                break;
                            case 2:
                                aesGcmVariant = AesGcmVariant.CRUNCHY_0;
                                break;
                            case 3:
                                break;
                            case 4:
                                aesGcmVariant = AesGcmVariant.CRUNCHY_0;
                                break;
                            default:
                                throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType22.code());
                        }
                        // No IV size is read from the proto here; the size arguments besides the
                        // key size are fixed.
                        AesGcmParams params = new AesGcmParams(size2, 12, 16, aesGcmVariant);
                        KeyBuilder keyBuilder = new KeyBuilder((byte) 12);
                        keyBuilder.value = null;
                        keyBuilder.extra = null;
                        keyBuilder.parameters = params;
                        byte[] keyBytes = keyProto.getKeyValue().toByteArray();
                        keyBuilder.value = new TagValue(ByteArrays.wrap(keyBytes), (byte) 29);
                        keyBuilder.extra = keyTemplate.keyId;
                        spec = keyBuilder.buildAesGcmKey();
                    } catch (InvalidProtoException e) {
                        DispatchingHandler.throwSecurityUnchecked("Parsing AesGcmKey failed");
                    }
                } else {
                    ErrorLog.raise("Wrong type URL in call to AesGcmParameters.parseParameters");
                }
                return spec;
            default:
                // Any variant not matched above lands here, so this branch parses only AES-GCM-SIV
                // templates.
                if (keyTemplate.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
                    try {
                        AesGcmSivKeyProto keyProto = AesGcmSivKeyProto.parseFrom(keyTemplate.value, ParseRegistry.empty());
                        if (keyProto.getVersion() != 0) {
                            throw new GeneralSecurityException("Only version 0 keys are accepted");
                        }
                        AesGcmSivVariant aesGcmSivVariant = AesGcmSivVariant.NO_PREFIX;
                        int size3 = keyProto.getKeyValue().size();
                        // AES-GCM-SIV allows only 16 or 32 bytes, so a 24-byte key that the GCM
                        // branch accepts is rejected here.
                        if (size3 != 16 && size3 != 32) {
                            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported", Integer.valueOf(size3)));
                        }
                        OutputPrefixType2 outputPrefixType23 = keyTemplate.outputPrefixType;
                        // Same mapping as the other branches: 1 gives TINK, 2 and 4 give CRUNCHY,
                        // 3 keeps NO_PREFIX and anything else throws.
                        switch (outputPrefixType23.ordinal()) {
                            case 1:
                                aesGcmSivVariant = AesGcmSivVariant.TINK;
                                break;
                            case 2:
                                aesGcmSivVariant = AesGcmSivVariant.CRUNCHY;
                                break;
                            case 3:
                                break;
                            case 4:
                                aesGcmSivVariant = AesGcmSivVariant.CRUNCHY;
                                break;
                            default:
                                throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType23.code());
                        }
                        // The parameters hold only the key size and variant; no IV setting is
                        // parsed for this key type.
                        AesGcmSivParams params = new AesGcmSivParams(size3, aesGcmSivVariant);
                        KeyBuilder keyBuilder = new KeyBuilder((byte) 13);
                        keyBuilder.value = null;
                        keyBuilder.extra = null;
                        keyBuilder.parameters = params;
                        byte[] keyBytes = keyProto.getKeyValue().toByteArray();
                        keyBuilder.value = new TagValue(ByteArrays.wrap(keyBytes), (byte) 29);
                        keyBuilder.extra = keyTemplate.keyId;
                        spec = keyBuilder.buildAesGcmSivKey();
                    } catch (InvalidProtoException e) {
                        // As in the EAX and GCM branches, only proto parse failures are converted
                        // to the unchecked security error.
                        DispatchingHandler.throwSecurityUnchecked("Parsing AesGcmSivKey failed");
                    }
                } else {
                    ErrorLog.raise("Wrong type URL in call to AesGcmSivParameters.parseParameters");
                }
                return spec;
        }
    }
}
