/*
 * Each instance carries a flag, an untyped payload and a kind byte, and the constructor used
 * decides what payload holds and what flag means. Every method casts payload to the type its role
 * needs, so it works only on an instance built for that role. flag serves as a reentrancy guard in
 * onCloseMenu and runOrPost, and as a first-item marker in writeField. It is a skip switch for
 * camera validation, the fallback answer in isRtl, the gesture switch in applyWindowInsets and the
 * thick-or-thin choice in createLogEvent. The JSON append methods write straight into the
 * JsonWriterImpl char array, asking ensureCapacity for room first.
 */
package unnamed;

import androidx.camera.core.CameraIdentifier;
import androidx.appcompat.view.menu.MenuPopupHelper;
import com.google.android.datatransport.cct.internal.LogEvent;

import retrofit2.Response;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Holds StateHolder's library roles: appcompat's ActionMenuPresenter callbacks (onCloseMenu,
 * onOpenSubMenu), kotlinx-serialization's JSON composer and configuration (the append methods,
 * toString), BottomSheetBehavior's insets listener, camera-core's camera validation and
 * availability, Glide's resource recycler (runOrPost), a bidi check, protobuf field writing and
 * a log-event factory. The constructor used fixes kind, as in StateHolder.
 */
public class LibraryStateHolder implements Handler2, FieldWriter, MenuPresenterCallback, LogEventFactory {


    public boolean flag;
    public Object payload;

    public byte kind;

    /**
     * Kind 0 result holder: flag carries the success outcome and payload the exception. EMPTY and
     * both failure factories are built this way.
     */
    public LibraryStateHolder(boolean success, String message, Exception error){
        this.kind = 0;
        this.flag = success;
        this.payload = error;
    }
    /**
     * flag starts true here. The three-argument form below leaves it false, and the next form
     * takes it as an argument.
     */
    public LibraryStateHolder(Object del, byte kindIndex){
        this.kind = kindIndex;
        this.payload = del;
        this.flag = true;
    }

    public LibraryStateHolder(Object del, byte kindIndex, boolean unused) {
        this.kind = kindIndex;
        this.payload = del;
    }

    public LibraryStateHolder(Object del, boolean value, byte kindIndex) {
        this.kind = kindIndex;
        this.payload = del;
        this.flag = value;
    }

    /**
     * Delegates as kind 10 with flag false, then overwrites flag with defaultValue.
     */
    public LibraryStateHolder(TypeTag type, boolean defaultValue) {
        this(type, (byte) 10, false);
        this.flag = defaultValue;
    }

    /**
     * Kind 6 leaves both fields unset. Kind 9 gets a main-looper Handler with a
     * MainHandlerCallback tagged 2 and leaves flag false, which is the state runOrPost starts
     * from. Any other kind sets flag true and payload to a one-element list holding null.
     */
    public LibraryStateHolder(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 6:
                break;
                default:
                    this.flag = true;
                    this.payload = Collections.singletonList(null);
                    break;
            case 9:
                this.payload = new Handler(Looper.getMainLooper(), new MainHandlerCallback((byte) 2));
                break;
        }
    }

    public LibraryStateHolder(ArrayList arrayList) {
        this.kind = 5;
        this.flag = false;
        this.payload = arrayList;
    }

    /**
     * flag becomes true only on API 34 or later when the context reports a non-zero device id.
     * needsCameraFallback and validateCameras then return early.
     */
    public LibraryStateHolder(Context context, CameraChooser selector) {
        this.kind = 3;
        context.getClass();
        if (Build.VERSION.SDK_INT < 34 || context.getDeviceId() == 0) {
            flag = false;
        } else {
            flag = true;
        }
        PackageManager pm = context.getPackageManager();
        Integer lensFacing = selector != null ? selector.getLensFacing() : null;
        // A lens facing of 1 limits the check to the back-camera feature, and 0 limits it to the
        // front. With no selector or a null facing, both features are checked. For example, facing
        // 0 on a device with both cameras gives back false and front true.
        boolean backSupport = pm.hasSystemFeature("android.hardware.camera") && (lensFacing == null || lensFacing == 1);
        boolean frontSupport = pm.hasSystemFeature("android.hardware.camera.front") && (lensFacing == null || lensFacing == 0);

        payload = new CameraAvailability(backSupport, frontSupport);
    }
    /**
     * Shared success result with no message and no error.
     */
    public static final LibraryStateHolder EMPTY = new LibraryStateHolder(true, null, null);

    public static LibraryStateHolder failure(String message) {
        return new LibraryStateHolder(false, message, null);
    }

    public static LibraryStateHolder failure(String message, Exception error) {
        return new LibraryStateHolder(false, message, error);
    }

    public LibraryStateHolder(boolean flag, DiscriminatorMode mode) {
        kind = 7;
        // mode.getClass() throws NullPointerException for a null mode before flag or payload is
        // assigned.
        mode.getClass();
        this.flag = flag;
        payload = mode;
    }
    /**
     * Kind 12 is read by createLogEvent, where flag picks the thick or thin model type.
     */
    public LibraryStateHolder(boolean flag, DetectorOptions detectors) {
        kind = 12;
        this.flag = flag;
        payload = detectors;
    }

    @Override
    public void onCloseMenu(Menu2 menu, boolean allMenusAreClosing) {
        // The payload here is a ToolbarMenuHost.
        ToolbarMenuHost host = (ToolbarMenuHost) this.payload;
        // flag blocks reentry: a close requested while this one is running returns at once.
        // Resetting flag at the end lets the next close go through.
        if (this.flag) {
            return;
        }
        this.flag = true;

        ActionMenuView actionMenuView = host.decorToolbar.toolbar.a;
        if (actionMenuView != null) {
            androidx.appcompat.widget.a mActionMenuPresenter = actionMenuView.L0;
            if (mActionMenuPresenter != null) {
                mActionMenuPresenter.f();
                MenuPopupHelper menuPopupHelper = mActionMenuPresenter.K0;
                // The popup's window is dismissed only when menuPopupHelper.b() is true; the
                // window callback is always told that panel 108 closed.
                if (menuPopupHelper != null && menuPopupHelper.b()) {
                    menuPopupHelper.j.dismiss();
                }
            }
        }
        host.windowCallback.onPanelClosed(108, menu);
        this.flag = false;
    }

    @Override
    public boolean onOpenSubMenu(Menu2 menu) {
        ToolbarMenuHost host = (ToolbarMenuHost) this.payload;
        host.windowCallback.onMenuOpened(108, menu);
        return true;
    }

    // Appends the field index, separated by ", " after the first one
    @Override
    public void writeField(FieldDescriptor decoder, int fieldIndex) {
        // flag must be true before the first call so the first index is written without a
        // separator. For example, indices 0, 3 and 5 produce "0, 3, 5".
        StringBuilder sb = (StringBuilder) this.payload;
        if (this.flag) {
            this.flag = false;
        } else {
            sb.append(", ");
        }
        sb.append(fieldIndex);
    }

    public boolean isFlag() {
        return this.flag;
    }

    /**
     * Returns true when a supported direction has cameras but every one of them is in the
     * concurrent set, for example when the only back camera's id is among the concurrent ids. It
     * returns false immediately when flag is set or neither direction is supported. Each
     * direction's chooser runs first on all cameras and then on those whose ids are not
     * concurrent. A direction counts when the first run succeeds and the second fails.
     */
    public boolean needsCameraFallback(LinkedHashSet cameras, Set concurrentCameraIds) {
        CameraAvailability cameraTypeSupport = (CameraAvailability) this.payload;
        boolean supportsFrontCamera = cameraTypeSupport.front;
        boolean supportsBackCamera = cameraTypeSupport.back;
        if (isFlag() || (!supportsBackCamera && !supportsFrontCamera)) {
            return false;
        }
        boolean atLeastOneBackCameraPresent = isSelectorValid(cameras, CameraChooser.BACK);
        boolean atLeastOneFrontCameraPresent = isSelectorValid(cameras, CameraChooser.FRONT);
        ArrayList concurrentIds = new ArrayList<>(CollectionsHelper.sizeOrDefault(concurrentCameraIds, 10));
        Iterator idIterator = concurrentCameraIds.iterator();
        while (idIterator.hasNext()) {
            concurrentIds.add(((CameraIdentifier) idIterator.next()).getId());
        }
        Set concurrentCameraIdStrings = CollectionUtils.toSet(concurrentIds);
        ArrayList nonConcurrentList = new ArrayList<>();
        Iterator cameraIterator = cameras.iterator();
        while (cameraIterator.hasNext()) {
            Object camera = cameraIterator.next();
            if (!concurrentCameraIdStrings.contains(((CameraHandle) camera).getCameraInfo().getCameraId())) {
                nonConcurrentList.add(camera);
            }
        }
        Set nonConcurrentCameras = CollectionUtils.toSet(nonConcurrentList);
        boolean atLeastOneBackNonConcurrentCameraPresent =
                isSelectorValid(
                        nonConcurrentCameras,
                        CameraChooser.BACK);
        boolean atLeastOneFrontNonConcurrentCameraPresent =
                isSelectorValid(
                        nonConcurrentCameras,
                        CameraChooser.FRONT);

        boolean hasDualBack = supportsBackCamera && atLeastOneBackCameraPresent && !atLeastOneBackNonConcurrentCameraPresent;
        boolean hasDualFront = supportsFrontCamera && atLeastOneFrontCameraPresent && !atLeastOneFrontNonConcurrentCameraPresent;
        return hasDualBack || hasDualFront;
    }



    public boolean isRtl(int count, CharSequence text) {
        LibraryStateHolder textCharTypeTag = (LibraryStateHolder) this;
        // A null text, a negative count or a count beyond the text length goes to
        // ActionDispatcher.throwIllegalArgument, and false is returned if that call comes back.
        if (text == null || count < 0 || text.length() - count < 0) {
            ActionDispatcher.throwIllegalArgument();
            return false;
        }
        // With no payload tag, the flag alone is the answer and the text is not scanned.
        if ((TypeTag) textCharTypeTag.payload == null) {
            return isFlag();
        }
        int mode = 2;
        int charCount;
        // The loop stops after the first character with a strong direction, because mode leaves 2.
        // Characters of any other directionality keep scanning. For example, "123 abc" with count
        // 7 passes the digits and the space at mode 2, then 'a' sets mode 1 and the result is
        // false.
        for (charCount = 0; charCount < count && mode == 2; charCount++) {
            byte directionality = Character.getDirectionality(text.charAt(charCount));
            LibraryStateHolder heuristic = TextDirections.heuristic;
            if(directionality == 0) {//0
                mode = 1;
                continue;//LTR
            }
            if(directionality==1||directionality==2){//1-> RTL 2-> AL
                mode = 0;
                continue;
            }
            switch (directionality) {
                case 14://LRE
                case 15://LRO
                    mode = 1;
                    continue;
                case 16://RLE
                case 17://RLO
                    mode = 0;
                    continue;
                default:
                    mode = 2;
                    continue;
            }

        }
        if(mode==0){//RTL
            return true;
        }
        if(mode==1){//LTR
            return false;
        }
        // No decisive character in the first count characters, so flag decides.
        return isFlag();

    }

    /**
     * A chooser counts as valid unless filter throws IllegalArgumentException; other exceptions
     * propagate. filter receives a new LinkedHashSet copied from the given set, not the caller's
     * set.
     */
    public static boolean isSelectorValid(Set streamInfos, CameraChooser selector) {
        try {
            selector.filter(new LinkedHashSet<>(streamInfos));
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    public void reset() {
        this.flag = false;
    }

    /**
     * Byte, short and int values are widened to long before formatting, so they produce the same
     * digits as appendLong; for example, (byte) -5 writes "-5".
     */
    public void appendByte(byte v) {
        ((JsonWriterImpl) this.payload).write(String.valueOf((long) v));
    }

    /**
     * Asks ensureCapacity for one slot at size, stores the char there and advances size by one.
     */
    public void appendChar(char v) {
        JsonWriterImpl writer = (JsonWriterImpl) this.payload;
        writer.ensureCapacity(writer.size, 1);
        char[] buffer = (char[]) writer.array;
        int i = writer.size;
        writer.size = i + 1;
        buffer[i] = v;
    }

    public void appendInt(int v) {
        ((JsonWriterImpl) this.payload).write(String.valueOf((long) v));
    }

    public void appendLong(long v) {
        ((JsonWriterImpl) this.payload).write(String.valueOf(v));
    }

    public void appendString(String v) {
        v.getClass();
        ((JsonWriterImpl) this.payload).write(v);
    }

    public void appendShort(short v) {
        ((JsonWriterImpl) this.payload).write(String.valueOf((long) v));
    }

    /**
     * The fast path copies the whole string after an opening quote with one getChars call, then
     * scans the copy for a character with a non-zero marker. If none is found, the closing quote
     * goes at end. For example, "ab" written to an empty writer fills slots 0 to 3 with the quoted
     * text and sets size to 4.
     */
    public void appendQuoted(String v) {
        v.getClass();
        JsonWriterImpl writer = (JsonWriterImpl) this.payload;
        int stringLength = v.length() + 2;
        writer.ensureCapacity(writer.size, stringLength);
        char[] buffer = (char[]) writer.array;
        int i = writer.size;
        int start = i + 1;
        buffer[i] = '\"';
        int length = v.length();
        v.getChars(0, length, buffer, start);
        int end = length + start;
        for (int writePosition = start; writePosition < end; writePosition++) {
            char current = buffer[writePosition];
            byte[] markers = StringEscapes.markers;
            if (current < markers.length && markers[current] != 0) {
                // Rewrite from the first character that needs escaping
                int length2 = v.length();
                // Writing restarts at the first character that needs escaping, taking chars from v
                // and overwriting the bulk copy from that point. Marker 1 inserts the full string
                // from StringEscapes.replacements. Any other non-zero marker writes a backslash
                // followed by the marker as a char. writer.array is read again after each
                // ensureCapacity call, so writes go to whatever array the writer holds at that
                // point.
                for (int i2 = writePosition - start; i2 < length2; i2++) {
                    writer.ensureCapacity(writePosition, 2);
                    char current2 = v.charAt(i2);
                    byte[] escapeMarkers = StringEscapes.markers;
                    if (current2 < escapeMarkers.length && escapeMarkers[current2] != 0) {
                        byte symbolEnc = escapeMarkers[current2];
                        if (symbolEnc == 1) {
                            String replacement = StringEscapes.replacements[current2];
                            replacement.getClass();
                            writer.ensureCapacity(writePosition, replacement.length());
                            char[] buffer2 = (char[]) writer.array;
                            replacement.getChars(0, replacement.length(), buffer2, writePosition);
                            writePosition = writer.size = replacement.length() + writePosition;
                        } else {
                            char[] escaped = (char[]) writer.array;
                            escaped[writePosition] = '\\';
                            escaped[writePosition + 1] = (char) symbolEnc;
                            writePosition += 2;
                            writer.size = writePosition;
                        }
                    } else {
                        char[] plain = (char[]) writer.array;
                        plain[writePosition] = current2;
                        writePosition++;
                    }
                }
                // The closing quote follows the last written position, and size is set just past
                // it.
                writer.ensureCapacity(writePosition, 1);
                ((char[]) writer.array)[writePosition] = '\"';
                writer.size = writePosition + 1;
                return;
            }
        }
        buffer[end] = '\"';
        writer.size = end + 1;
    }


    @Override
    public WindowInsetsCompat applyWindowInsets(
            View view,
            final WindowInsetsCompat platformInsets,
            IntQuad initialPadding) {
        // Padding and margins come from navigationInsets, requested with mask 519. Only the bottom
        // of the mask-32 insets is used, and only when flag is set.
        WindowInsetsWrapper impl2 = platformInsets.a;
        InsetsValues navigationInsets = impl2.getInsets(519);
        final InsetsValues gestureInsets = impl2.getInsets(32);
        BottomSheetBehavior behavior = ((BottomSheetBehavior) this.payload);
        // Set top-inset of Layout
        behavior.N0 = navigationInsets.top;
        // To support RTL layouts we convert the start/end insets to the left/right when relevant
        boolean isRtl = ViewHelpers.isLayoutRtl(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();

        boolean paddingBottomEnabled = behavior.F0;
        // With F0 set, the bottom padding becomes the initial bottom padding plus
        // platformInsets.a(), and that inset is also saved in M0.
        if (paddingBottomEnabled) {
            paddingBottom = (behavior.M0 = platformInsets.a()) + initialPadding.bottom;
        }

        // In RTL layouts the initial padding sides swap, so the left padding grows from
        // initialPadding.right. For example, in LTR an initial left padding of 16 and a left inset
        // of 24 give 40.
        if (behavior.G0) {
            int systemInsetBasedPadding = isRtl ? initialPadding.right : initialPadding.left;
            paddingLeft = systemInsetBasedPadding + navigationInsets.left;
        }
        if (behavior.H0) {
            int systemBasedPadding = isRtl ? initialPadding.left : initialPadding.right;
            paddingRight = systemBasedPadding + navigationInsets.right;
        }

        // Update the margins now that insets are in the padding
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Margins are copied from the insets only where the J0, K0 and L0 switches allow it.
        // setLayoutParams is called only when a value actually changed, which avoids a layout
        // request when nothing changed.
        boolean marginLayoutParamsChanged = false;
        if (behavior.J0 && marginLayoutParams.leftMargin != navigationInsets.left) {
            marginLayoutParams.leftMargin = navigationInsets.left;
            marginLayoutParamsChanged = true;
        }

        if (behavior.K0 && marginLayoutParams.rightMargin != navigationInsets.right) {
            marginLayoutParams.rightMargin = navigationInsets.right;
            marginLayoutParamsChanged = true;
        }

        if (behavior.L0 && marginLayoutParams.topMargin != navigationInsets.top) {
            marginLayoutParams.topMargin = navigationInsets.top;
            marginLayoutParamsChanged = true;
        }

        if (marginLayoutParamsChanged) {
            view.setLayoutParams(marginLayoutParams);
        }

        // Top padding is kept as the view already has it; only left, right and bottom take the
        // computed values.
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);

        // Store the mandatory gesture inset
        boolean handleGestureInsets = this.flag;
        if (handleGestureInsets) {
            behavior.D0 = gestureInsets.bottom;
        }

        // W() runs whenever bottom padding or gesture handling is enabled.
        if (paddingBottomEnabled || handleGestureInsets) {
            behavior.W();
        }

        return platformInsets;
    }

    public void onAttach() {
    }

    public void onDetach() {
    }

    public void onReset() {
    }

    public void validateCameras(CameraSource primaryCameraSelectorOutput) throws CameraValidationException {
        CameraAvailability cameraTypeSupport = (CameraAvailability) this.payload;
        primaryCameraSelectorOutput.getClass();
        RuntimeException runtimeException = null;
        // With flag set the check is skipped after only reading the camera count.
        if (this.flag) {
            primaryCameraSelectorOutput.getCameras().size();
            DebugFlags.debug("CameraValidator");
            return;
        }
        String device = Build.DEVICE;
        DebugFlags.debug("CameraValidator");
        // The chooser of each supported direction must accept the camera list. Only
        // RuntimeException is caught, and DebugFlags.warn is called for each failure.
        if (cameraTypeSupport.back) {
            try {
                CameraChooser.BACK.filter(primaryCameraSelectorOutput.getCameras()).getClass();
            } catch (RuntimeException e) {
                DebugFlags.warn("CameraValidator");
                runtimeException = e;
            }
        }
        if (cameraTypeSupport.front) {
            try {
                CameraChooser.FRONT.filter(primaryCameraSelectorOutput.getCameras()).getClass();
            } catch (RuntimeException e2) {
                DebugFlags.warn("CameraValidator");
                if (runtimeException == null) {
                    runtimeException = e2;
                }
            }
        }
        // Only the first failure becomes the cause, and the exception also carries the number of
        // cameras.
        if (runtimeException != null) {
            throw new CameraValidationException(primaryCameraSelectorOutput.getCameras().size(), runtimeException);
        }
    }

    // Runs the recycle directly unless already recycling or forced; otherwise posts it to the handler
    public synchronized void runOrPost(Resource action, boolean isRoot) {
        Handler handler;
        // In the kind 9 holder, flag is raised only around action.recycle(). A runOrPost reached
        // from inside that recycle on the same thread therefore becomes message 1 on the handler
        // instead of nesting. Because the method is synchronized, another thread waits until the
        // current recycle finishes.
        if (flag || isRoot) {
            handler = (Handler) this.payload;
            handler.obtainMessage(1, action).sendToTarget();
        } else {
            flag = true;
            action.recycle();
            flag = false;
        }
    }

    @Override
    public LogEvent createLogEvent() {
        // flag selects TYPE_THICK or TYPE_THIN, and the detector options reach the event wrapped
        // first in OptionsHolder and then in OptionsWrapper.
        boolean thick = this.flag;
        DetectorOptions detectors = (DetectorOptions) this.payload;

        LogEventBuilder builder = new LogEventBuilder();
        builder.modelType = thick ? ModelKind.TYPE_THICK : ModelKind.TYPE_THIN;
        OptionsHolder holder = new OptionsHolder();
        holder.options = detectors;
        builder.details = new OptionsWrapper(holder);
        return new LogEvent(builder, 0);
    }

    @Override
    public String toString() {
        // Only kind 7 prints the configuration: ignoreUnknownKeys shows flag,
        // classDiscriminatorMode shows payload, and every other value is a fixed literal.
        switch (kind) {
            case 7: return "JsonConfiguration(encodeDefaults=false, ignoreUnknownKeys=" + flag + ", isLenient=false, allowStructuredMapKeys=false, prettyPrint=false, explicitNulls=true, prettyPrintIndent='    ', coerceInputValues=false, useArrayPolymorphism=false, classDiscriminator='type', allowSpecialFloatingPointValues=false, useAlternativeNames=true, namingStrategy=null, decodeEnumsCaseInsensitive=false, allowTrailingComma=false, allowComments=false, classDiscriminatorMode=" + ((DiscriminatorMode) payload) + ")";
            default:
                return super.toString();
        }
    }
}
