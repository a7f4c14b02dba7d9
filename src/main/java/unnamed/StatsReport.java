/*
 * Gathers call statistics (CPU, upload and download rates and counts, camera and mic figures, and
 * per-peer stream stats keyed by peer id in insertion order) and renders them as a text report.
 * getOrCreatePeer fills the peer map on demand. toLossLevel turns a loss fraction into a 1 to 5
 * level. buildReport, also reached through toString, writes three summary lines and then one line
 * per peer.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class StatsReport {
    public int cameraFps;
    public int cameraHeight;
    public int cameraRecvKbps;
    public int cameraSendKbps;
    public int cameraWidth;
    public int cpuTotal;
    public int cpuUsed;
    public int downloadAudioCount;
    public int downloadKbps;
    public int downloadQuality;
    public int downloadVideoCount;
    public int micKbps;
    public final LinkedHashMap peers = new LinkedHashMap();
    public long timestamp;
    public int uploadAudioCount;
    public int uploadKbps;
    public int uploadQuality;
    public int uploadVideoCount;

    /**
     * Levels run from 1 (under 1%) to 5 (15% or more). For example, 0.05 fails the 0.01 and 0.03
     * tests and passes 0.08, which gives 3. NaN fails every comparison and gives 5.
     */
    public static int toLossLevel(float lossRate) {
        if (lossRate < 0.01f) {
            return 1;
        }
        if (lossRate < 0.03f) {
            return 2;
        }
        if (lossRate < 0.08f) {
            return 3;
        }
        if (lossRate < 0.15f) {
            return 4;
        }
        return 5;
    }

    /**
     * Synchronized on this instance, so two reports on the same object never run at the same time.
     */
    public final synchronized String buildReport() {
        StringBuilder sb;
        Locale locale;
        Set<Map.Entry> set;
        String str;
        String str2;
        RemoteStreamStats remoteStreamStats;

        sb = new StringBuilder();
        // Used only by the per-peer String.format call, so the numbers on those lines do not
        // depend on the default locale.
        locale = Locale.US;
        sb.append("CPU " + this.cpuUsed + "/" + this.cpuTotal + "%   \u2191" + this.uploadKbps + "k (v" + this.uploadVideoCount + " a" + this.uploadAudioCount + ")   \u2193" + this.downloadKbps + "k (v" + this.downloadVideoCount + " a" + this.downloadAudioCount + ")\n");
        // Levels 1 to 5 map to block glyphs that get shorter as the level rises. Level 6 maps to a
        // cross, and any other value, such as 0 or 7, maps to a middle dot. For example, 3 gives
        // the middle-height block.
        switch (this.uploadQuality) {
            case 1:
                str2 = "\u2586";
                break;
            case 2:
                str2 = "\u2585";
                break;
            case 3:
                str2 = "\u2583";
                break;
            case 4:
                str2 = "\u2582";
                break;
            case 5:
                str2 = "\u2581";
                break;
            case 6:
                str2 = "\u2715";
                break;
            default:
                str2 = "\u00b7";
                break;
        }
        // The download level uses the same mapping as the upload level above.
        switch (this.downloadQuality) {
            case 1:
                str = "\u2586";
                break;
            case 2:
                str = "\u2585";
                break;
            case 3:
                str = "\u2583";
                break;
            case 4:
                str = "\u2582";
                break;
            case 5:
                str = "\u2581";
                break;
            case 6:
                str = "\u2715";
                break;
            default:
                str = "\u00b7";
                break;
        }
        sb.append("net \u2191" + str2 + " \u2193" + str + "   cam " + this.cameraWidth + "x" + this.cameraHeight + " @" + this.cameraFps + "fps  " + this.cameraSendKbps + "k/" + this.cameraRecvKbps + "k\n");
        // The number after "others" is the count of entries in the peer map.
        sb.append("mic " + this.micKbps + "k   others " + this.peers.size() + "\n");
        set = (Set<Map.Entry>) this.peers.entrySet();
        for (Map.Entry entry : set) {
            remoteStreamStats = (RemoteStreamStats) entry.getValue();
            Object[] objArr = new Object[11];
            objArr[0] = entry.getKey();
            objArr[1] = Integer.valueOf(remoteStreamStats.videoWidth);
            objArr[2] = Integer.valueOf(remoteStreamStats.videoHeight);
            objArr[3] = Integer.valueOf(remoteStreamStats.videoFps);
            objArr[4] = Integer.valueOf(remoteStreamStats.videoKbps);
            // Only streamType 1 prints "low". Every other value, including the -1 that
            // getOrCreatePeer gives new peers, prints "HIGH".
            objArr[5] = remoteStreamStats.streamType == 1 ? "low" : "HIGH";
            objArr[6] = Integer.valueOf(remoteStreamStats.videoFreezeRate);
            objArr[7] = Integer.valueOf(remoteStreamStats.audioKbps);
            objArr[8] = Integer.valueOf(remoteStreamStats.audioLossRate);
            objArr[9] = Integer.valueOf(remoteStreamStats.audioFreezeRate);
            objArr[10] = Integer.valueOf(remoteStreamStats.mos);
            // The argument order must match the eleven placeholders. Each "%%" prints a literal
            // percent sign after a rate.
            sb.append(String.format(locale, "%d  v %dx%d %dfps %dk %s frz%d%%  a %dk loss%d%% frz%d%% mos%d\n", objArr));
        }
        return sb.toString();
    }

    /**
     * Repeated calls with the same id return the same object. A new entry starts with streamType
     * -1 and the other fields at their defaults until they are filled in.
     */
    public final RemoteStreamStats getOrCreatePeer(int peerId) {
        RemoteStreamStats peerStats = (RemoteStreamStats) this.peers.get(Integer.valueOf(peerId));
        if (peerStats == null) {
            peerStats = new RemoteStreamStats();
            peerStats.streamType = -1;
            this.peers.put(Integer.valueOf(peerId), peerStats);
        }
        return peerStats;
    }

    /**
     * Goes through buildReport, so it takes the same lock.
     */
    @Override
    public final String toString() {
        return buildReport();
    }
}
