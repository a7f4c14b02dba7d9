package unnamed;

import android.view.View;

import com.calbetro.probasilive.activity.Live_Streaming_AS_Viewer_Activity;
import com.calbetro.probasilive.activity.Login_Activity;
import com.calbetro.probasilive.activity.MainActivity;
import com.calbetro.probasilive.activity.MonitorBlockListActivity;
import com.calbetro.probasilive.activity.MonitorPanelActivity;
import com.calbetro.probasilive.activity.My_Agency_Activity;
import com.calbetro.probasilive.activity.My_Code_Activity;
import com.calbetro.probasilive.activity.My_Data_Activity;
import com.calbetro.probasilive.activity.My_Invitation_Activity;
import com.calbetro.probasilive.activity.My_Level_Activity;
import com.calbetro.probasilive.activity.My_Reward_Activity;
import com.calbetro.probasilive.activity.My_Reward_Rule_Activity;
import com.calbetro.probasilive.activity.My_Task_Activity;
import com.calbetro.probasilive.activity.News_Feed_Activity;
import com.calbetro.probasilive.activity.Notifications_Activity;
import com.calbetro.probasilive.activity.OfficialInboxActivity;
import com.facebook.login.widget.LoginButton;
import com.google.android.material.carousel.MaskableFrameLayout;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.TimeZone;

/**
 * One class serves several callbacks. kind selects the branch in consume and applyPadding, while
 * transform and apply ignore it.
 */
public final class DispatchHandler implements KeyFlagSetter, ResultCallback2, InsetsListener, ShapeValueTransform {
    public final byte kind;

    public DispatchHandler(byte kind) {
        this.kind = kind;
    }

    @Override // unnamed.ShapeValueTransform
    public ShapeValue transform(ShapeValue value) {
        // Reading a non-constant static field forces that class's initialization. The read value
        // is never used, here or in the branches below.
        int x = MaskableFrameLayout.x;
        // Only absolute values are wrapped as clamped. Any other value passes through unchanged.
        if (value instanceof AbsoluteShapeValue) {
            return new ClampedShapeValue(((AbsoluteShapeValue) value).size);
        }
        return value;
    }

    @Override // unnamed.KeyFlagSetter
    public Object apply(Object messageType) {
        SerializableMessage message = (SerializableMessage) messageType;
        // These getClass calls are null checks. A null message or writer throws
        // NullPointerException before any bytes are written.
        message.getClass();
        MessageWriter writer = MessageWriters.writer;
        writer.getClass();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try {
            writer.writeTo(message, stream);
        } catch (IOException e) {
            // Writing into memory; the partial output is returned as it is
        }
        return stream.toByteArray();
    }

    @Override // unnamed.ResultCallback2
    public void consume(Object input) {
        // Kind 1 casts the input to ActivityOutcome and every other kind to Boolean. Input of
        // another type throws ClassCastException, and neither branch acts on the value.
        switch (this.kind) {
            case 1: {
                ActivityOutcome outcome = (ActivityOutcome) input;
                int i = LoginButton.P0;
                return;
            }
            default: {
                Boolean flag = (Boolean) input;
                int[] icons = MainActivity.selectedIcons;
                return;
            }
        }
    }

    /**
     * Every helper below always throws. Values are appended with StringBuilder.append, so null
     * prints as "null".
     */
    public static void throwIllegalArgument(Object value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalArgumentException(message.toString());
    }

    /**
     * The caller's builder is mutated before the exception is thrown.
     */
    public static void throwRuntime(StringBuilder messageBuilder, Object value) {
        messageBuilder.append(value);
        String message = messageBuilder.toString();
        throw new RuntimeException(message);
    }

    public static void throwIllegalStateWithValues(String prefix, Object first, Object second, Object third, Object fourth) {
        String message = new StringBuilder(prefix).append(first).append(second).append(third).append(fourth).toString();
        throw new IllegalStateException(message.toString());
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void throwIllegalStateWithMessage(Object value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalStateException(message.toString());
    }

    public static void throwIllegalState(Object value) {
        // A null value throws NullPointerException here instead of IllegalStateException.
        throw new IllegalStateException(value.toString());
    }

    public static void throwNullSubfield(int i, Object source) {
        // With i = 2 and source "x" the message is "Source subfield 2 is present but null: x".
        String str = "Source subfield " + i + " is present but null: " + source;
        throw new IllegalStateException(str);
    }

    @Override // unnamed.InsetsListener
    public WindowInsetsCompat applyPadding(View v, WindowInsetsCompat insets) {
        // Every kind pads the view with the same insets and returns them unconsumed. Kinds not
        // listed, such as 1, 3 to 8 and 11 to 15, take the default branch.
        switch (this.kind) {
            case 0: {
                int mode = Live_Streaming_AS_Viewer_Activity.mode;
                InsetsValues values = insets.impl.getInsets(519);
                // setPadding replaces any layout padding, so repeated dispatches do not stack the
                // insets.
                v.setPadding(values.left, values.top, values.right, values.bottom);
                return insets;
            }
            case 2: {
                int mode = Login_Activity.mode;
                InsetsValues values = insets.impl.getInsets(519);
                v.setPadding(values.left, values.top, values.right, values.bottom);
                return insets;
            }
            case 9: {
                int mode = MonitorBlockListActivity.mode;
                InsetsValues values = insets.impl.getInsets(519);
                v.setPadding(values.left, values.top, values.right, values.bottom);
                return insets;
            }
            case 10: {
                int[] ids = MonitorPanelActivity.ids;
                InsetsValues values = insets.impl.getInsets(519);
                v.setPadding(values.left, values.top, values.right, values.bottom);
                return insets;
            }
            case 16: {
                int mode = My_Agency_Activity.mode;
                InsetsValues values = insets.impl.getInsets(519);
                v.setPadding(values.left, values.top, values.right, values.bottom);
                return insets;
            }
            case 17: {
                int mode = My_Code_Activity.mode;
                InsetsValues values = insets.impl.getInsets(519);
                v.setPadding(values.left, values.top, values.right, values.bottom);
                return insets;
            }
            case 18: {
                TimeZone zone = My_Data_Activity.timeZone;
                InsetsValues values = insets.impl.getInsets(519);
                v.setPadding(values.left, values.top, values.right, values.bottom);
                return insets;
            }
            case 19: {
                int mode = My_Invitation_Activity.mode;
                InsetsValues values = insets.impl.getInsets(519);
                v.setPadding(values.left, values.top, values.right, values.bottom);
                return insets;
            }
            case 20: {
                String[] labels = My_Level_Activity.labels;
                InsetsValues values = insets.impl.getInsets(519);
                v.setPadding(values.left, values.top, values.right, values.bottom);
                return insets;
            }
            case 21: {
                int mode = My_Reward_Activity.mode;
                InsetsValues values = insets.impl.getInsets(519);
                v.setPadding(values.left, values.top, values.right, values.bottom);
                return insets;
            }
            case 22: {
                int mode = My_Reward_Rule_Activity.mode;
                InsetsValues values = insets.impl.getInsets(519);
                v.setPadding(values.left, values.top, values.right, values.bottom);
                return insets;
            }
            case 23: {
                HashMap cache = My_Task_Activity.cache;
                InsetsValues values = insets.impl.getInsets(519);
                v.setPadding(values.left, values.top, values.right, values.bottom);
                return insets;
            }
            case 24: {
                int mode = News_Feed_Activity.mode;
                InsetsValues values = insets.impl.getInsets(519);
                v.setPadding(values.left, values.top, values.right, values.bottom);
                return insets;
            }
            case 25: {
                int mode = Notifications_Activity.mode;
                InsetsValues values = insets.impl.getInsets(519);
                v.setPadding(values.left, values.top, values.right, values.bottom);
                return insets;
            }
            default: {
                int mode = OfficialInboxActivity.mode;
                InsetsValues values = insets.impl.getInsets(519);
                v.setPadding(values.left, values.top, values.right, values.bottom);
                return insets;
            }
        }
    }
}
