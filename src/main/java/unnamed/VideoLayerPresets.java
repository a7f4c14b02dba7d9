/*
 * Picks video resolution presets by aspect ratio and turns RTP encodings into VideoLayer messages.
 * computeLayers has three paths. No encodings yields one full-size HIGH layer. With the flag set,
 * the first encoding's scalability mode is expanded into layers that halve in size. Otherwise each
 * encoding maps to one layer scaled by its own factor. Every layer gets SSRC 0.
 */
package unnamed;

import livekit.LivekitModels;
import com.google.protobuf.GeneratedMessageLite;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import livekit.LivekitModels$VideoLayer;
import livekit.org.webrtc.RtpParameters;

public abstract class VideoLayerPresets {
    public static final String[] NAMES = {"", "", ""};
    public static final List LANDSCAPE_PRESETS;
    public static final List STANDARD_PRESETS;

    static {
        // Array order becomes list order. ArraysUtil.listOf turns the nine presets into the list
        // that getPresetsForAspect returns for sizes near 16:9.
        LandscapePreset[] landscapePresets = new LandscapePreset[9];
        LandscapePreset landscapeH1440 = LandscapePreset.H1440;
        LandscapePreset landscapeH2160 = LandscapePreset.H2160;
        landscapePresets[0] = LandscapePreset.H90;
        landscapePresets[1] = LandscapePreset.H180;
        landscapePresets[2] = LandscapePreset.H216;
        landscapePresets[3] = LandscapePreset.H360;
        landscapePresets[4] = LandscapePreset.H540;
        landscapePresets[5] = LandscapePreset.H720;
        landscapePresets[6] = LandscapePreset.H1080;
        landscapePresets[7] = landscapeH1440;
        landscapePresets[8] = landscapeH2160;
        LANDSCAPE_PRESETS = ArraysUtil.listOf(landscapePresets);
        StandardPreset[] standardPresets = new StandardPreset[9];
        StandardPreset standardH1080 = StandardPreset.H1080;
        StandardPreset standardH1440 = StandardPreset.H1440;
        standardPresets[0] = StandardPreset.H120;
        standardPresets[1] = StandardPreset.H180;
        standardPresets[2] = StandardPreset.H240;
        standardPresets[3] = StandardPreset.H360;
        standardPresets[4] = StandardPreset.H480;
        standardPresets[5] = StandardPreset.H540;
        standardPresets[6] = StandardPreset.H720;
        standardPresets[7] = standardH1080;
        standardPresets[8] = standardH1440;
        STANDARD_PRESETS = ArraysUtil.listOf(standardPresets);
    }

    public static List getPresetsForAspect(int i, int i2) {
        // Dividing the long side by the short side makes orientation irrelevant: 1920x1080 and
        // 1080x1920 both give about 1.778.
        float max = (float) Math.max(i, i2) / Math.min(i, i2);
        // Picks whichever of 16:9 and 4:3 is closer. 1.778 chooses LANDSCAPE_PRESETS, and 640x480
        // (1.333) chooses STANDARD_PRESETS. A zero side makes the ratio infinite or NaN, so the
        // comparison is false and STANDARD_PRESETS is returned.
        if (Math.abs(max - 1.7777778f) < Math.abs(max - 1.3333334f)) {
            return LANDSCAPE_PRESETS;
        }
        return STANDARD_PRESETS;
    }

    public static List computeLayers(int i, int i2, List list, boolean z) {
        // With no encodings, a single layer covers the full i by i2 size at HIGH quality with
        // bitrate 0.
        if (list.isEmpty()) {
            GeneratedMessageLite.Builder newBuilder = LivekitModels$VideoLayer.newBuilder();
            // In protobuf lite, copyOnWrite gives the builder its own mutable instance before a
            // setter writes to it directly, which is why every setter below is paired with one.
            newBuilder.copyOnWrite();
            ((LivekitModels$VideoLayer) newBuilder.instance).setWidth(i);
            newBuilder.copyOnWrite();
            ((LivekitModels$VideoLayer) newBuilder.instance).setHeight(i2);
            newBuilder.copyOnWrite();
            ((LivekitModels$VideoLayer) newBuilder.instance).setQuality(QualityLevel.HIGH);
            newBuilder.copyOnWrite();
            ((LivekitModels$VideoLayer) newBuilder.instance).setBitrate(0);
            newBuilder.copyOnWrite();
            ((LivekitModels$VideoLayer) newBuilder.instance).setSsrc(0);
            return ArraysUtil.singleList(newBuilder.build());
        } else if (z) {
            // Only the first encoding's scalability mode and bitrate are read on this path; a null
            // mode fails at getClass with NullPointerException.
            String str = ((RtpParameters.Encoding) CollectionUtils.first(list)).scalabilityMode;
            str.getClass();
            tu4.Companion.getClass();
            RegexMatch match = tu4.LAYER_PATTERN.matchEntire(str);
            if (match != null) {
                String str2 = (String) ((GroupValues) match.groupValues()).get(1);
                String str3 = (String) ((GroupValues) match.groupValues()).get(2);
                String str4 = (String) ((GroupValues) match.groupValues()).get(3);
                // Group 1 sets how many layers are produced below.
                int parseInt = Integer.parseInt(str2);
                new tu4(parseInt, Integer.parseInt(str3), str4);
                Number number = ((RtpParameters.Encoding) CollectionUtils.first(list)).maxBitrateBps;
                // A missing max bitrate gives 0 for every layer.
                if (number == null) {
                    number = 0;
                }
                int intValue = number.intValue();
                IntegerRange range = MathUtil.until(0, parseInt);
                ArrayList arrayList = new ArrayList(FrameCollectionUtils.collectionSizeOrDefault(range, 10));
                Iterator iterator = range.iterator();
                while (iterator.hasNext()) {
                    int nextInt = ((xb2) iterator).nextInt();
                    GeneratedMessageLite.Builder newBuilder2 = LivekitModels$VideoLayer.newBuilder();
                    double d = nextInt;
                    // Layer n divides each side by 2^n and its bitrate by 3^n, rounding up. For
                    // 1280x720 at 1500000 with three layers, n=0 gives 1280x720 at 1500000, n=1
                    // gives 640x360 at 500000, and n=2 gives 320x180 at 166667.
                    int width = RoundingUtil.roundToInt((float) Math.ceil(((float) i) / ((float) Math.pow(2.0d, d))));
                    newBuilder2.copyOnWrite();
                    ((LivekitModels$VideoLayer) newBuilder2.instance).setWidth(width);
                    int height = RoundingUtil.roundToInt((float) Math.ceil(((float) i2) / ((float) Math.pow(2.0d, d))));
                    newBuilder2.copyOnWrite();
                    ((LivekitModels$VideoLayer) newBuilder2.instance).setHeight(height);
                    // Quality drops by one level number per layer, starting from HIGH.
                    QualityLevel quality = QualityLevel.forNumber(QualityLevel.HIGH.getNumber() - nextInt);
                    newBuilder2.copyOnWrite();
                    ((LivekitModels$VideoLayer) newBuilder2.instance).setQuality(quality);
                    int bitrate = RoundingUtil.roundToInt((float) Math.ceil(((float) intValue) / ((float) Math.pow(3.0d, d))));
                    newBuilder2.copyOnWrite();
                    ((LivekitModels$VideoLayer) newBuilder2.instance).setBitrate(bitrate);
                    newBuilder2.copyOnWrite();
                    ((LivekitModels$VideoLayer) newBuilder2.instance).setSsrc(0);
                    arrayList.add((LivekitModels$VideoLayer) newBuilder2.build());
                }
                return arrayList;
            }
            // A mode the pattern does not match is reported through ErrorLog.fail; if that call
            // returns, the result is null.
            ErrorLog.fail("can't parse scalability mode: ".concat(str));
            return null;
        } else {
            Iterable<RtpParameters.Encoding> iterable = list;
            ArrayList<LivekitModels$VideoLayer> arrayList2 = new ArrayList<>(FrameCollectionUtils.collectionSizeOrDefault(iterable, 10));
            for (RtpParameters.Encoding encoding : iterable) {
                // Without a scale factor the encoding keeps full size. Sizes are truncated, so
                // scale 3 turns 1280x720 into 426x240.
                Number number2 = encoding.scaleResolutionDownBy;
                if (number2 == null) {
                    number2 = Double.valueOf(1.0d);
                }
                double doubleValue = number2.doubleValue();
                String str5 = encoding.rid;
                QualityLevel qualityLevel = QualityLevel.UNRECOGNIZED;
                // A null rid is matched as an empty string.
                if (str5 == null) {
                    str5 = "";
                }
                // The rid is matched by hash first and then by equals to pick LOW, MEDIUM or HIGH;
                // anything else stays UNRECOGNIZED.
                int hashCode = str5.hashCode();
                if (hashCode != 102) {
                    if (hashCode != 104) {
                        if (hashCode == 113 && str5.equals("")) {
                            qualityLevel = QualityLevel.LOW;
                        }
                    } else if (str5.equals("")) {
                        qualityLevel = QualityLevel.MEDIUM;
                    }
                } else if (str5.equals("")) {
                    qualityLevel = QualityLevel.HIGH;
                }
                // A lone encoding with an unrecognized rid is treated as HIGH.
                if (qualityLevel == QualityLevel.UNRECOGNIZED && list.size() == 1) {
                    qualityLevel = QualityLevel.HIGH;
                }
                GeneratedMessageLite.Builder newBuilder3 = LivekitModels$VideoLayer.newBuilder();
                newBuilder3.copyOnWrite();
                ((LivekitModels$VideoLayer) newBuilder3.instance).setWidth((int) (((double) i) / doubleValue));
                newBuilder3.copyOnWrite();
                ((LivekitModels$VideoLayer) newBuilder3.instance).setHeight((int) (((double) i2) / doubleValue));
                newBuilder3.copyOnWrite();
                ((LivekitModels$VideoLayer) newBuilder3.instance).setQuality(qualityLevel);
                Integer num = encoding.maxBitrateBps;
                // A missing max bitrate is sent as 0.
                int intValue2 = num == null ? 0 : num.intValue();
                newBuilder3.copyOnWrite();
                ((LivekitModels$VideoLayer) newBuilder3.instance).setBitrate(intValue2);
                newBuilder3.copyOnWrite();
                ((LivekitModels$VideoLayer) newBuilder3.instance).setSsrc(0);
                arrayList2.add((LivekitModels$VideoLayer) newBuilder3.build());
            }
            return arrayList2;
        }
    }
}
