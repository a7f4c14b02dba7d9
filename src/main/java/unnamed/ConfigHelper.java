/*
 * Bundles many unrelated callbacks in one class whose byte type, fixed at construction, chooses
 * the branch in createPrimitive2 and getFlagValue; every other method ignores it. It resolves a
 * model directory under the app's files, registers record encoders, maps result codes, parses
 * settings JSON into CrashSettings, and lazily creates a shared TaggedHolder. It also builds and
 * parses crypto keys and primitives, normalizes text into a fixed 128-entry byte array, and reads
 * typed flags. getModelDir, normalizeWhitespace and toAsciiBytes return null when their owner is
 * already in CrashGuard.reportedObjects and report any throwable through reportCrash instead of
 * throwing.
 */
package unnamed;

import com.google.android.datatransport.cct.internal.ClientInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.text.TextUtils;

import java.io.File;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigHelper implements EncoderConfigurator, StringResolver, Transformer2, SettingsParser, Callback, FlagSupplier, KeyParser, KeySerializer, PrimitiveFactory3, KeyCreator, PrimitiveCreator {

    /**
     * Shared instances, one per type code; only the codes that createPrimitive2 and getFlagValue
     * test make any difference between them.
     */
    public static final ConfigHelper ZERO = new ConfigHelper((byte) 0);
    public static final ConfigHelper ONE = new ConfigHelper((byte) 1);
    public static final ConfigHelper TWO = new ConfigHelper((byte) 2);
    public static final ConfigHelper THREE = new ConfigHelper((byte) 3);

    public static final ConfigHelper TWELVE = new ConfigHelper((byte) 12);
    public static final ConfigHelper THIRTEEN = new ConfigHelper((byte) 13);
    public static final ConfigHelper FOURTEEN = new ConfigHelper((byte) 14);
    public static final ConfigHelper FIFTEEN = new ConfigHelper((byte) 15);
    public static final ConfigHelper SIXTEEN = new ConfigHelper((byte) 16);
    public static final ConfigHelper SEVENTEEN = new ConfigHelper((byte) 17);
    public static final ConfigHelper EIGHTEEN = new ConfigHelper((byte) 18);
    /**
     * Read only by createPrimitive2 (21 versus everything else) and getFlagValue (13 through 17
     * versus everything else).
     */
    public final byte type;

    public ConfigHelper(byte type) {
        this.type = type;
    }

    /**
     * Gives the model subdirectory of the application files directory, creating it if needed. It
     * returns null when the directory cannot be created, when ConfigHelper.class is already in
     * reportedObjects, or when any throwable occurs; the throwable is handed to CrashGuard.
     */
    public static final File getModelDir() {

        if (CrashGuard.reportedObjects.contains(ConfigHelper.class)) {
            return null;
        }

        try {
            File file = new File(SdkContext.getApplicationContext().getFilesDir(), "facebook_ml/");
            // exists is checked first because File.mkdirs returns false for a directory that
            // already exists, which would otherwise be treated as a failure.
            if (!file.exists() && !file.mkdirs()) {
                return null;
            }
            return file;
        } catch (Throwable e) {
            CrashGuard.reportCrash(ConfigHelper.class, e);
            return null;
        }
    }

    /**
     * Each call pairs a record class with the shared INSTANCE of its encoder, so supporting a new
     * record type means adding its pair here; the registry receives everything in this one pass.
     */
    public void registerSerializers(EncoderRegistry cc) {
        cc.registerEncoder(LogEventRecord.class, LogEventRecordEncoder.INSTANCE);
        cc.registerEncoder(ClientInfo.class, ClientInfoEncoder.INSTANCE);
        cc.registerEncoder(DeviceDetails.class, DeviceDetailsEncoder.INSTANCE);
        cc.registerEncoder(EdgeEffectCompat.class, EdgeEffectCompatEncoder.INSTANCE);
        cc.registerEncoder(SessionDetails.class, SessionDetailsEncoder.INSTANCE);
        cc.registerEncoder(AppDetails.class, AppDetailsEncoder.INSTANCE);
        cc.registerEncoder(ModelInfo.class, ModelInfoEncoder.INSTANCE);
        cc.registerEncoder(ModelOptions.class, ModelOptionsEncoder.INSTANCE);
        cc.registerEncoder(InferenceStats.class, InferenceStatsEncoder.INSTANCE);
        cc.registerEncoder(ImageDetails.class, ImageDetailsEncoder.INSTANCE);
        cc.registerEncoder(DownloadStats.class, DownloadStatsEncoder.INSTANCE);
        cc.registerEncoder(DownloadOptions.class, DownloadOptionsEncoder.INSTANCE);
        cc.registerEncoder(PipelineStats.class, PipelineStatsEncoder.INSTANCE);
        cc.registerEncoder(ErrorDetails.class, ErrorDetailsEncoder.INSTANCE);
        cc.registerEncoder(LatencyStats.class, LatencyStatsEncoder.INSTANCE);
        cc.registerEncoder(AccelerationInfo.class, AccelerationInfoEncoder.INSTANCE);
        cc.registerEncoder(PipelineOptions.class, PipelineOptionsEncoder.INSTANCE);
        cc.registerEncoder(InsufficientBalanceDialog.class, InsufficientBalanceDialogEncoder.INSTANCE);
        cc.registerEncoder(ImageFormatInfo.class, ImageFormatInfoEncoder.INSTANCE);
        cc.registerEncoder(ImageSizeInfo.class, ImageSizeInfoEncoder.INSTANCE);
        cc.registerEncoder(DetectorOptions.class, DetectorOptionsEncoder.INSTANCE);
        cc.registerEncoder(ErrorSummary.class, ErrorSummaryEncoder.INSTANCE);
        cc.registerEncoder(DetectorStats.class, DetectorStatsEncoder.INSTANCE);
        cc.registerEncoder(LabelerOptions.class, LabelerOptionsEncoder.INSTANCE);
        cc.registerEncoder(LabelerStats.class, LabelerStatsEncoder.INSTANCE);
        cc.registerEncoder(LabelerResult.class, LabelerResultEncoder.INSTANCE);
        cc.registerEncoder(LabelerInput.class, LabelerInputEncoder.INSTANCE);
        cc.registerEncoder(ScannerOptions.class, ScannerOptionsEncoder.INSTANCE);
        cc.registerEncoder(ScannerStats.class, ScannerStatsEncoder.INSTANCE);
        cc.registerEncoder(ScannerResult.class, ScannerResultEncoder.INSTANCE);
        cc.registerEncoder(ScannerInput.class, ScannerInputEncoder.INSTANCE);
        cc.registerEncoder(DetectorInput.class, DetectorInputEncoder.INSTANCE);
        cc.registerEncoder(SegmenterOptions.class, SegmenterOptionsEncoder.INSTANCE);
        cc.registerEncoder(SegmenterStats.class, SegmenterStatsEncoder.INSTANCE);
        cc.registerEncoder(SegmenterResult.class, SegmenterResultEncoder.INSTANCE);
        cc.registerEncoder(SegmenterInput.class, SegmenterInputEncoder.INSTANCE);
        cc.registerEncoder(SelfieOptions.class, SelfieOptionsEncoder.INSTANCE);
        cc.registerEncoder(SelfieStats.class, SelfieStatsEncoder.INSTANCE);
        cc.registerEncoder(PoseOptions.class, PoseOptionsEncoder.INSTANCE);
        cc.registerEncoder(PoseStats.class, PoseStatsEncoder.INSTANCE);
        cc.registerEncoder(PoseResult.class, PoseResultEncoder.INSTANCE);
        cc.registerEncoder(PoseInput.class, PoseInputEncoder.INSTANCE);
        cc.registerEncoder(PoseModelInfo.class, PoseModelInfoEncoder.INSTANCE);
        cc.registerEncoder(ImageSourceInfo.class, ImageSourceInfoEncoder.INSTANCE);
        cc.registerEncoder(TranslatorOptions.class, TranslatorOptionsEncoder.INSTANCE);
        cc.registerEncoder(TranslatorStats.class, TranslatorStatsEncoder.INSTANCE);
        cc.registerEncoder(TranslatorResult.class, TranslatorResultEncoder.INSTANCE);
        cc.registerEncoder(TranslatorInput.class, TranslatorInputEncoder.INSTANCE);
        cc.registerEncoder(ArraysUtil.class, ArraysUtilEncoder.INSTANCE);
        cc.registerEncoder(LanguageIdOptions.class, LanguageIdOptionsEncoder.INSTANCE);
        cc.registerEncoder(LanguageIdStats.class, LanguageIdStatsEncoder.INSTANCE);
        cc.registerEncoder(LanguageIdResult.class, LanguageIdResultEncoder.INSTANCE);
        cc.registerEncoder(LanguageIdInput.class, LanguageIdInputEncoder.INSTANCE);
        cc.registerEncoder(ThreadContexts.class, ThreadContextsEncoder.INSTANCE);
        cc.registerEncoder(SmartReplyOptions.class, SmartReplyOptionsEncoder.INSTANCE);
        cc.registerEncoder(SmartReplyStats.class, SmartReplyStatsEncoder.INSTANCE);
        cc.registerEncoder(SmartReplyResult.class, SmartReplyResultEncoder.INSTANCE);
        cc.registerEncoder(SmartReplyInput.class, SmartReplyInputEncoder.INSTANCE);
        cc.registerEncoder(EntityExtractionOptions.class, EntityExtractionOptionsEncoder.INSTANCE);
        cc.registerEncoder(EntityExtractionStats.class, EntityExtractionStatsEncoder.INSTANCE);
        cc.registerEncoder(EntityExtractionResult.class, EntityExtractionResultEncoder.INSTANCE);
        cc.registerEncoder(EntityExtractionInput.class, EntityExtractionInputEncoder.INSTANCE);
        cc.registerEncoder(TextRecognizerOptions.class, TextRecognizerOptionsEncoder.INSTANCE);
        cc.registerEncoder(TextRecognizerStats.class, TextRecognizerStatsEncoder.INSTANCE);
        cc.registerEncoder(TextRecognizerResult.class, TextRecognizerResultEncoder.INSTANCE);
        cc.registerEncoder(TextRecognizerInput.class, TextRecognizerInputEncoder.INSTANCE);
        cc.registerEncoder(FaceDetectorOptions.class, FaceDetectorOptionsEncoder.INSTANCE);
        cc.registerEncoder(FaceDetectorStats.class, FaceDetectorStatsEncoder.INSTANCE);
        cc.registerEncoder(FaceDetectorResult.class, FaceDetectorResultEncoder.INSTANCE);
        cc.registerEncoder(FaceDetectorInput.class, FaceDetectorInputEncoder.INSTANCE);
        cc.registerEncoder(ObjectDetectorOptions.class, ObjectDetectorOptionsEncoder.INSTANCE);
        cc.registerEncoder(ObjectDetectorStats.class, ObjectDetectorStatsEncoder.INSTANCE);
        cc.registerEncoder(ObjectDetectorResult.class, ObjectDetectorResultEncoder.INSTANCE);
        cc.registerEncoder(ObjectDetectorInput.class, ObjectDetectorInputEncoder.INSTANCE);
        cc.registerEncoder(DigitalInkOptions.class, DigitalInkOptionsEncoder.INSTANCE);
        cc.registerEncoder(DigitalInkStats.class, DigitalInkStatsEncoder.INSTANCE);
        cc.registerEncoder(DigitalInkResult.class, DigitalInkResultEncoder.INSTANCE);
        cc.registerEncoder(DigitalInkInput.class, DigitalInkInputEncoder.INSTANCE);
        cc.registerEncoder(SubjectSegmenterOptions.class, SubjectSegmenterOptionsEncoder.INSTANCE);
        cc.registerEncoder(SubjectSegmenterStats.class, SubjectSegmenterStatsEncoder.INSTANCE);
        cc.registerEncoder(DocumentScannerOptions.class, DocumentScannerOptionsEncoder.INSTANCE);
        cc.registerEncoder(DocumentScannerStats.class, DocumentScannerStatsEncoder.INSTANCE);
        cc.registerEncoder(DocumentScannerResult.class, DocumentScannerResultEncoder.INSTANCE);
        cc.registerEncoder(DocumentScannerInput.class, DocumentScannerInputEncoder.INSTANCE);
        cc.registerEncoder(CustomModelOptions.class, CustomModelOptionsEncoder.INSTANCE);
        cc.registerEncoder(CustomModelStats.class, CustomModelStatsEncoder.INSTANCE);
        cc.registerEncoder(CustomModelResult.class, CustomModelResultEncoder.INSTANCE);
        cc.registerEncoder(CustomModelInput.class, CustomModelInputEncoder.INSTANCE);
        cc.registerEncoder(RemoteModelInfo.class, RemoteModelInfoEncoder.INSTANCE);
        cc.registerEncoder(RemoteModelOptions.class, RemoteModelOptionsEncoder.INSTANCE);
        cc.registerEncoder(RemoteModelStats.class, RemoteModelStatsEncoder.INSTANCE);
        cc.registerEncoder(RemoteModelResult.class, RemoteModelResultEncoder.INSTANCE);
        cc.registerEncoder(ImageLabelInfo.class, ImageLabelInfoEncoder.INSTANCE);
        cc.registerEncoder(BoundingBoxInfo.class, BoundingBoxInfoEncoder.INSTANCE);
        cc.registerEncoder(LandmarkInfo.class, LandmarkInfoEncoder.INSTANCE);
        cc.registerEncoder(ContourInfo.class, ContourInfoEncoder.INSTANCE);
        cc.registerEncoder(ClassificationInfo.class, ClassificationInfoEncoder.INSTANCE);
        cc.registerEncoder(TrackingInfo.class, TrackingInfoEncoder.INSTANCE);
        cc.registerEncoder(GpuInfo.class, GpuInfoEncoder.INSTANCE);
        cc.registerEncoder(CpuInfo.class, CpuInfoEncoder.INSTANCE);
        cc.registerEncoder(NnapiInfo.class, NnapiInfoEncoder.INSTANCE);
        cc.registerEncoder(DelegateInfo.class, DelegateInfoEncoder.INSTANCE);
        cc.registerEncoder(ThreadingInfo.class, ThreadingInfoEncoder.INSTANCE);
        cc.registerEncoder(MemoryInfo.class, MemoryInfoEncoder.INSTANCE);
        cc.registerEncoder(StorageInfo.class, StorageInfoEncoder.INSTANCE);
        cc.registerEncoder(NetworkInfo.class, NetworkInfoEncoder.INSTANCE);
        cc.registerEncoder(BarcodeFormatInfo.class, BarcodeFormatInfoEncoder.INSTANCE);
        cc.registerEncoder(BarcodeValueInfo.class, BarcodeValueInfoEncoder.INSTANCE);
        cc.registerEncoder(BarcodeTypeInfo.class, BarcodeTypeInfoEncoder.INSTANCE);
        cc.registerEncoder(TextBlockInfo.class, TextBlockInfoEncoder.INSTANCE);
        cc.registerEncoder(TextLineInfo.class, TextLineInfoEncoder.INSTANCE);
        cc.registerEncoder(TextElementInfo.class, TextElementInfoEncoder.INSTANCE);
        cc.registerEncoder(TextSymbolInfo.class, TextSymbolInfoEncoder.INSTANCE);
        cc.registerEncoder(FaceInfo.class, FaceInfoEncoder.INSTANCE);
        cc.registerEncoder(FaceLandmarkInfo.class, FaceLandmarkInfoEncoder.INSTANCE);
        cc.registerEncoder(FaceContourInfo.class, FaceContourInfoEncoder.INSTANCE);
        cc.registerEncoder(PoseLandmarkInfo.class, PoseLandmarkInfoEncoder.INSTANCE);
        cc.registerEncoder(PoseClassificationInfo.class, PoseClassificationInfoEncoder.INSTANCE);
        cc.registerEncoder(SegmentationMaskInfo.class, SegmentationMaskInfoEncoder.INSTANCE);
        cc.registerEncoder(SegmentationConfidenceInfo.class, SegmentationConfidenceInfoEncoder.INSTANCE);
        cc.registerEncoder(SegmentationSizeInfo.class, SegmentationSizeInfoEncoder.INSTANCE);
        cc.registerEncoder(SegmentationFormatInfo.class, SegmentationFormatInfoEncoder.INSTANCE);
        cc.registerEncoder(InkStrokeInfo.class, InkStrokeInfoEncoder.INSTANCE);
        cc.registerEncoder(InkPointInfo.class, InkPointInfoEncoder.INSTANCE);
        cc.registerEncoder(InkRecognitionInfo.class, InkRecognitionInfoEncoder.INSTANCE);
        cc.registerEncoder(InkContextInfo.class, InkContextInfoEncoder.INSTANCE);
        cc.registerEncoder(EntityInfo.class, EntityInfoEncoder.INSTANCE);
        cc.registerEncoder(EntityAnnotationInfo.class, EntityAnnotationInfoEncoder.INSTANCE);
        cc.registerEncoder(LanguageInfo.class, LanguageInfoEncoder.INSTANCE);
        cc.registerEncoder(LanguagePairInfo.class, LanguagePairInfoEncoder.INSTANCE);
        cc.registerEncoder(TranslationInfo.class, TranslationInfoEncoder.INSTANCE);
        cc.registerEncoder(ReplySuggestionInfo.class, ReplySuggestionInfoEncoder.INSTANCE);
        cc.registerEncoder(ConversationInfo.class, ConversationInfoEncoder.INSTANCE);
        cc.registerEncoder(MessageInfo.class, MessageInfoEncoder.INSTANCE);
        cc.registerEncoder(DocumentInfo.class, DocumentInfoEncoder.INSTANCE);
        cc.registerEncoder(DocumentPageInfo.class, DocumentPageInfoEncoder.INSTANCE);
        cc.registerEncoder(DocumentFilterInfo.class, DocumentFilterInfoEncoder.INSTANCE);
        cc.registerEncoder(SubjectInfo.class, SubjectInfoEncoder.INSTANCE);
        cc.registerEncoder(SubjectMaskInfo.class, SubjectMaskInfoEncoder.INSTANCE);
        cc.registerEncoder(OptionalModuleInfo.class, OptionalModuleInfoEncoder.INSTANCE);
        cc.registerEncoder(OptionalModuleStats.class, OptionalModuleStatsEncoder.INSTANCE);
    }

    @Override
    public String getDefaultString(String s, String s1) {
        return null;
    }

    @Override
    public Object transform(Object o) {
        ResultCode code = ResultCode.forNumber((Integer) o);
        return code == null ? ResultCode.UNRECOGNIZED : code;
    }

    @Override
    public CrashSettings parseSettings(SettingsSource source, JSONObject object) throws JSONException {
        object.optInt("settings_version", 0);
        int optInt1 = object.optInt("cache_duration", 3600);
        double optDouble = object.optDouble("on_demand_upload_rate_per_minute", 10.0);
        double optDouble1 = object.optDouble("on_demand_backoff_base", 1.2);
        int optInt2 = object.optInt("on_demand_backoff_step_duration_seconds", 60);
        SessionSettings session;
        if (object.has("session")) {
            int optInt3 = object.getJSONObject("session").optInt("max_custom_exception_events", 8);
            session = new SessionSettings(optInt3);
        } else {
            // Reading from an empty JSONObject always yields the default of 8, so a missing
            // session block behaves like a block without that key.
            int optInt3 = new JSONObject().optInt("max_custom_exception_events", 8);
            session = new SessionSettings(optInt3);
        }
        // Unlike session and profiling, features is mandatory: getJSONObject throws JSONException
        // when it is absent, and the method passes that exception to the caller.
        JSONObject jsonObject = object.getJSONObject("features");
        boolean optBoolean = jsonObject.optBoolean("collect_reports", true);
        boolean optBoolean1 = jsonObject.optBoolean("collect_anrs", false);
        boolean optBoolean2 = jsonObject.optBoolean("collect_build_ids", false);
        FeatureSettings features = new FeatureSettings(optBoolean, optBoolean1, optBoolean2);
        // An explicit expires_at wins. Otherwise expiry is now plus cache_duration seconds; the
        // default of 3600 adds 3,600,000 ms. Multiplying by 1000L keeps the product in long range.
        long l = object.has("expires_at") ? object.optLong("expires_at") : optInt1 * 1000L + System.currentTimeMillis();
        ProfilingSettings profiling;
        if (object.has("profiling")) {
            boolean optBoolean3 = object.getJSONObject("profiling").optBoolean("heap_dump_collection_enabled", false);
            profiling = new ProfilingSettings(optBoolean3);
        } else {
            boolean optBoolean3 = new JSONObject().optBoolean("heap_dump_collection_enabled", false);
            profiling = new ProfilingSettings(optBoolean3);
        }
        // The order is expiry, session, features, upload rate, backoff base, backoff step, then
        // profiling; the two doubles sit next to each other, so a swap would compile without
        // complaint.
        return new CrashSettings(l, session, features, optDouble, optDouble1, optInt2, profiling);
    }

    /**
     * Lazily creates the shared TaggedHolder with a double-checked pattern. An unlocked read of
     * TaggedHolder.instance serves the common case; only when that gives null does it lock on
     * this, read again, and create and store a holder. Reads and writes are skipped while
     * TaggedHolder.class is in reportedObjects, and any throwable they raise is reported rather
     * than thrown.
     */
    public TaggedHolder getInstance() {
        boolean contains = CrashGuard.reportedObjects.contains(TaggedHolder.class);
        TaggedHolder holder = null;
        TaggedHolder current = null;
        if (!contains) {
            try {
                current = TaggedHolder.instance;
            } catch (Throwable e1) {
                CrashGuard.reportCrash(TaggedHolder.class, e1);
                current = null;
            }
        }
        // Re-reading inside the lock lets a caller that lost the race pick up the holder another
        // caller just stored, instead of creating a second one.
        if (current == null) {
            synchronized (this) {
                // Until SdkContext is initialized nothing is created and null comes back, so
                // callers must be ready for null.
                if (!SdkContext.initialized.get()) {
                    return null;
                }
                if (!CrashGuard.reportedObjects.contains(TaggedHolder.class)) {
                    try {
                        holder = TaggedHolder.instance;
                    } catch (Throwable e1) {
                        CrashGuard.reportCrash(TaggedHolder.class, e1);
                    }
                }
                if (holder == null) {
                    // When storing is skipped or throws, the new holder is still returned but not
                    // kept, so the next call builds another one.
                    holder = new TaggedHolder((byte) 0);
                    if (!CrashGuard.reportedObjects.contains(TaggedHolder.class)) {
                        try {
                            TaggedHolder.instance = holder;
                        } catch (Throwable e1) {
                            CrashGuard.reportCrash(TaggedHolder.class, e1);
                        }
                    }
                }
                return holder;
            }
        } else {
            return current;
        }
    }

    @Override
    public Object createPrimitive2(CryptoKey key) throws GeneralSecurityException {
        switch (type) {
            case 21:
                return MacFactory.create((MacKey) key);
            default:
                CmacKey cmacKey = (CmacKey) key;
                CmacPrimitive primitive;
                // A 16-byte key, for example, takes the error branch; only keySizeBytes == 32
                // produces a CmacPrimitive.
                if (cmacKey.parameters.keySizeBytes == 32) {
                    primitive = new CmacPrimitive(cmacKey);
                } else {
                    DispatchingHandler.throwSecurityUnchecked("AesCmacKey size wrong, must be 32 bytes");
                    primitive = null;
                }
                return primitive;
        }
    }

    @Override
    public CryptoKey parseKeyProto(SerializedKey serialized) throws GeneralSecurityException {
        if (((String) serialized.typeUrl).equals("type.googleapis.com/google.crypto.tink.KmsAeadKey")) {
            try {
                ByteValue value = (ByteValue) serialized.value;
                ExtensionLookup registry = ExtensionLookup.EMPTY;
                int status = ProtoSupport.status;
                KmsAeadKeyProto proto = KmsAeadKeyProto.parseFrom(value, ExtensionLookup.EMPTY);
                // Version 0 is the only accepted version; any other is rejected, and the message
                // includes the parsed proto.
                if (proto.getVersion() != 0) {
                    throw new GeneralSecurityException("KmsAeadKey are only accepted with version 0, got ".concat(String.valueOf(proto)));
                }
                String keyUri = proto.getParams().getKeyUri();
                PrefixType prefix = (PrefixType) serialized.prefixType;
                KeyVariant variant;
                // TINK maps to the TINK variant and RAW to NO_PREFIX; any other prefix type is
                // rejected with GeneralSecurityException.
                if (prefix != PrefixType.TINK) {
                    if (prefix != PrefixType.RAW) {
                        throw new GeneralSecurityException("Unable to parse OutputPrefixType: ".concat(String.valueOf(prefix)));
                    }
                    variant = KeyVariant.NO_PREFIX;
                } else {
                    variant = KeyVariant.TINK;
                }
                // The id requirement is passed through unchanged from the serialized form.
                return KmsKey.create(new KmsKeyParams(keyUri, variant), (Integer) serialized.idRequirement);
            } catch (ProtoParseException ex) {
                throw new GeneralSecurityException("Parsing KmsAeadKey failed: ", ex);
            }
        } else {
            ErrorLog.reportError("Wrong type URL in call to LegacyKmsAeadProtoSerialization.parseKey");
            return null;
        }
    }

    @Override
    public FeatureGate toPrimitive(HostWrapper k) throws GeneralSecurityException {
        // Delegates completely to PrimitiveWrappers.wrap.
        return PrimitiveWrappers.wrap(k);
    }

    /**
     * Trims characters up to and including space from both ends, splits the rest on runs of regex
     * whitespace, and joins the pieces with single spaces, so "  a \t b  " becomes "a b". A null
     * input makes s.getClass() throw; that is reported, and null is returned.
     */
    public String normalizeWhitespace(String s) {
        if (CrashGuard.reportedObjects.contains(this)) {
            return null;
        }
        try {
            s.getClass();
            // Trim characters up to and including ' ' from both ends
            int i = s.length() - 1;
            int i1 = 0;
            int i2 = 0;
            // The loop runs in two phases. While i2 is 0 it advances the start past blank
            // characters; once it meets a non-blank one it switches to moving the end backwards.
            // For "  ab " it ends with i1 = 2 and i = 3.
            while (i1 <= i) {
                int i3 = i2 == 0 ? i1 : i;
                boolean b = Checks.compare(s.charAt(i3), ' ') <= 0;
                if (i2 == 0) {
                    if (b) {
                        i1++;
                    } else {
                        i2 = 1;
                    }
                } else if (!b) {
                    break;
                } else {
                    i--;
                }
            }
            // An all-blank or empty input ends with i1 past i, so the substring is empty; for "
            // ", i1 = 2 and i = 1 give subSequence(2, 2).
            String obj = s.subSequence(i1, i + 1).toString();
            Pattern compile = Pattern.compile("\\s+");
            compile.getClass();
            StringUtil.checkLimit(0);
            Matcher matcher = compile.matcher(obj);
            List list;
            // With no whitespace run the trimmed text is the only piece. Otherwise the text before
            // each match is collected, and the tail after the last match is added after the loop.
            if (!matcher.find()) {
                list = ArraysUtil.singletonList(obj.toString());
            } else {
                ArrayList arrayList = new ArrayList(10);
                int i3 = 0;
                do {
                    arrayList.add(obj.subSequence(i3, matcher.start()).toString());
                    i3 = matcher.end();
                } while (matcher.find());
                arrayList.add(obj.subSequence(i3, obj.length()).toString());
                list = arrayList;
            }
            // Joining with one space collapses each run, so "a\t\t b" becomes "a b".
            String join = TextUtils.join(" ", (String[]) ((Collection) list).toArray(new String[0]));
            join.getClass();
            return join;
        } catch (Throwable e) {
            CrashGuard.reportCrash(this, e);
            return null;
        }
    }

    /**
     * Normalizes the text, encodes it as UTF-8, and returns exactly 128 ints: each byte as an
     * unsigned value, zero-padded after the last byte and cut off past 128 bytes. "hi" gives 104,
     * 105, then 126 zeros. If normalizeWhitespace returns null, getBytes throws; that is reported,
     * and null comes back.
     */
    public int[] toAsciiBytes(String s) {
        if (CrashGuard.reportedObjects.contains(this)) {
            return null;
        }
        try {
            s.getClass();
            int[] iArr = new int[128];
            String normalizeWhitespace = normalizeWhitespace(s);
            Charset forName = Charset.forName("UTF-8");
            forName.getClass();
            byte[] bytes = normalizeWhitespace.getBytes(forName);
            bytes.getClass();
            for (int i = 0; i < 128; i++) {
                if (i < bytes.length) {
                    // Masking with 255 turns signed bytes into 0 to 255; byte -61 becomes 195.
                    iArr[i] = bytes[i] & 255;
                } else {
                    iArr[i] = 0;
                }
            }
            return iArr;
        } catch (Throwable e) {
            CrashGuard.reportCrash(this, e);
            return null;
        }
    }

    /**
     * Both Retrofit callbacks do nothing, so the results and failures of calls handed this callback
     * are dropped.
     */
    @Override
    public void onFailure(Call t, Throwable e) {
    }

    @Override
    public void onResponse(Call t, Response dn) {
    }

    @Override
    public Object getFlagValue() {
        switch (this.type) {
            case 13: {
                SharedProvider.supplier.get();
                boolean booleanValue = ((Boolean) BooleanFlags.factory.booleanFlag(19, "45770416", true).get()).booleanValue();
                return new Boolean(booleanValue);
            }
            case 14: {
                List flags = FlagRegistry.flags;
                FlagsProvider.supplier.get();
                return (String) MeasurementFlags.factory.stringFlag(16, "measurement.sgtm.google_signal.url", "https://app-measurement.com/s/d").get();
            }
            case 15: {
                List flags = FlagRegistry.flags;
                ExperimentFlags experimentFlags = (ExperimentFlags) ExperimentFlagsHolder.holder.supplier.value;
                return (Boolean) ExperimentFlags.factory.booleanFlag(3, "45829796", false).get();
            }
            case 16: {
                List flags = FlagRegistry.flags;
                FlagsProvider.supplier.get();
                return (Long) MeasurementFlags.factory.longFlag(15, "measurement.upload.google_signal_max_queue_time", 605000L).get();
            }
            case 17: {
                List flags = FlagRegistry.flags;
                FlagsProvider.supplier.get();
                // The long flag is narrowed with an int cast, so values outside int range wrap
                // instead of failing.
                return Integer.valueOf((int) ((Long) MeasurementFlags.factory.longFlag(18, "measurement.dma_consent.max_daily_dcu_realtime_events", 1L).get()).longValue());
            }
            default: {
                List flags = FlagRegistry.flags;
                SignalFlags signalFlags = (SignalFlags) SignalFlagsHolder.holder.supplier.value;
                return (Boolean) SignalFlags.flag.get();
            }
        }
    }

    @Override
    public SerializedKey createFromTypeUrl(CryptoKey key) throws GeneralSecurityException {
        return KmsKeySerializer.serialize((SerializableKmsKey) key);
    }
}
