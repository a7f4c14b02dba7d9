/*
 * Produces call audio and video settings by starting from fixed defaults and then overriding them
 * from the remote audio params text, one "key=value" line at a time. load reads the config through
 * AppConfigManager on every call and returns a new object each time. Keys are matched against the
 * lowercased, trimmed line, so stored string values such as mirror and beauty come out lowercase.
 */
package unnamed;

import android.content.Context;

import com.calbetro.probasilive.network.AppConfigManager;
import com.calbetro.rtc.AppVideoCodec;
import com.calbetro.rtc.AppVideoDegradation;

import java.util.Locale;

public final class CallMediaConfig {
    public int recordGain;
    public boolean noiseSuppression;
    public boolean micGain;
    public AppVideoCodec codec;
    public int height;
    public int fps;
    public int kbps;
    public AppVideoDegradation degradation;
    public String profile;
    public String mirror;
    public String beauty;
    public boolean enabled;

    // Builds the config from the "key=value" lines of the remote audio params; any parse error keeps the values read so far.
    public static CallMediaConfig load(Context context) {
        // Defaults are record gain 200, noise suppression and mic gain on, mirror "sdk", beauty
        // "none" and enabled on; height, fps and kbps start at 0, and codec, degradation and
        // profile start null.
        CallMediaConfig callMediaConfig = new CallMediaConfig();
        callMediaConfig.recordGain = 200;
        callMediaConfig.noiseSuppression = true;
        callMediaConfig.micGain = true;
        callMediaConfig.mirror = "sdk";
        callMediaConfig.beauty = "none";
        callMediaConfig.enabled = true;
        try {
            String str = AppConfigManager.get(context).audio().params;
            // A null params string leaves every default in place.
            if (str != null) {
                for (String str2 : str.split("\n")) {
                    // Lowercasing makes keys case-insensitive, but each prefix includes the '=',
                    // so a space before '=' breaks the match for that key.
                    String lowerCase = str2.trim().toLowerCase(Locale.US);
                    // The value is everything after the first '=' (character 61), trimmed; a line
                    // without '=' gets an empty value. Example: "Calbetro.RecordGain= 150 " yields
                    // the value "150".
                    String trim = lowerCase.contains("=") ? lowerCase.substring(lowerCase.indexOf(61) + 1).trim() : "";
                    if (lowerCase.startsWith("calbetro.recordgain=")) {
                        callMediaConfig.recordGain = Integer.parseInt(trim);
                    } else if (lowerCase.startsWith("calbetro.ns=")) {
                        // Any value other than exactly "off" turns the flag on, including an empty
                        // or misspelled value.
                        callMediaConfig.noiseSuppression = !"off".equals(trim);
                    } else if (lowerCase.startsWith("calbetro.micgain=")) {
                        callMediaConfig.micGain = !"off".equals(trim);
                    } else if (lowerCase.startsWith("calbetro.mirror=")) {
                        callMediaConfig.mirror = trim;
                    } else if (lowerCase.startsWith("calbetro.beauty=")) {
                        callMediaConfig.beauty = trim;
                    } else if (lowerCase.startsWith("")) {
                        callMediaConfig.enabled = !"off".equals(trim);
                    } else if (lowerCase.startsWith("calbetro.height=")) {
                        callMediaConfig.height = Integer.parseInt(trim);
                    } else if (lowerCase.startsWith("calbetro.fps=")) {
                        callMediaConfig.fps = Integer.parseInt(trim);
                    } else if (lowerCase.startsWith("calbetro.kbps=")) {
                        callMediaConfig.kbps = Integer.parseInt(trim);
                    } else if (lowerCase.startsWith("calbetro.profile=")) {
                        callMediaConfig.profile = trim;
                    } else if (lowerCase.startsWith("calbetro.degrade=")) {
                        if ("resolution".equals(trim)) {
                            callMediaConfig.degradation = AppVideoDegradation.KEEP_RESOLUTION;
                        } else if ("framerate".equals(trim)) {
                            callMediaConfig.degradation = AppVideoDegradation.KEEP_FRAMERATE;
                        } else if ("balanced".equals(trim)) {
                            callMediaConfig.degradation = AppVideoDegradation.BALANCED;
                        } else {
                            callMediaConfig.degradation = null;
                        }
                    } else if (lowerCase.startsWith("calbetro.codec=")) {
                        if ("".equals(trim)) {
                            callMediaConfig.codec = AppVideoCodec.VP8;
                        } else if ("".equals(trim)) {
                            callMediaConfig.codec = AppVideoCodec.H264;
                        } else {
                            callMediaConfig.codec = null;
                        }
                    }
                }
            }
        } catch (Throwable unused) {
        }
        return callMediaConfig;
    }
}
