/*
 * Chooses a camera device name for capture, and the capture provider to use. A device is picked in
 * three steps: first by the requested name, then by the requested facing, and finally the first
 * enumerated device. Every search goes through findFirstMatchingDevice with a predicate. getFacing
 * maps a device back to FRONT or BACK. firstAvailableStrategy sorts the static provider list and
 * returns the first provider that supports the context.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import io.livekit.android.room.track.CameraPosition;
import io.livekit.android.room.track.video.CameraCapturerUtils.CameraProvider;

import livekit.org.webrtc.CameraEnumerator;

public final class CameraSelector {
    /**
     * Filled once in the class initializer with two providers; firstAvailableStrategy sorts a copy
     * on each call and never changes this list.
     */
    public static final ArrayList strategies;

    static {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new PrimaryCameraSource());
        arrayList.add(new Camera2Provider());
        strategies = arrayList;
    }

    /**
     * Returns the first name, in enumerator order, for which the predicate returns true. Returns
     * null when none match or the device list is empty.
     */
    public static String findFirstMatchingDevice(CameraEnumerator cameraEnumerator, Function1 encoderSelfTestRunner) {
        // The getClass() calls serve as null checks: a null enumerator, device list or device name
        // throws NullPointerException here.
        cameraEnumerator.getClass();
        String[] deviceNames = cameraEnumerator.getDeviceNames();
        deviceNames.getClass();
        for (String deviceName : deviceNames) {
            deviceName.getClass();
            if (((Boolean) encoderSelfTestRunner.invoke(deviceName)).booleanValue()) {
                return deviceName;
            }
        }
        return null;
    }

    /**
     * Tries the name, then the facing, then any device. Example: with no name, no facing and
     * devices ["0","1"], the result is "0"; with an empty device list, it is null.
     */
    public static String chooseDevice(CameraEnumerator cameraEnumerator, String deviceName, CameraPosition configOverride) {
        cameraEnumerator.getClass();
        String findFirstMatchingDevice = deviceName != null ? findFirstMatchingDevice(cameraEnumerator, new DeviceNameMatcher(deviceName, (byte) 0)) : null;
        // Facing is tried only when the name search found nothing or no name was given.
        if (findFirstMatchingDevice == null && configOverride != null) {
            findFirstMatchingDevice = findFirstMatchingDevice(cameraEnumerator, new FacingMatcher(cameraEnumerator, configOverride));
        }
        if (findFirstMatchingDevice == null) {
            String[] deviceNames = cameraEnumerator.getDeviceNames();
            deviceNames.getClass();
            if (!(deviceNames.length == 0)) {
                findFirstMatchingDevice = deviceNames[0];
                findFirstMatchingDevice.getClass();
            } else {
                findFirstMatchingDevice = null;
            }
        }
        if (findFirstMatchingDevice == null) {
            return null;
        }
        return findFirstMatchingDevice;
    }

    /**
     * Back is tested before front, so a device reporting both counts as BACK. A null name, or a
     * device reporting neither, yields null.
     */
    public static CameraPosition getFacing(CameraEnumerator cameraEnumerator, String deviceName) {
        cameraEnumerator.getClass();
        if (deviceName != null) {
            if (cameraEnumerator.isBackFacing(deviceName)) {
                return CameraPosition.BACK;
            }
            if (cameraEnumerator.isFrontFacing(deviceName)) {
                return CameraPosition.FRONT;
            }
        }
        return null;
    }

    /**
     * The order comes from the ByteConstant comparator, not from insertion order. Throws
     * NoSuchElementException if no provider supports the context.
     */
    public static CameraProvider firstAvailableStrategy(Context context) {
        for (CameraProvider source : (List<CameraProvider>) CollectionsKt.sortedWith(strategies, new ByteConstant((byte) 1))) {
            if (source.isSupported(context)) {
                return source;
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
