/*
 * Packs four callback roles into one final class: a corner-size operator, a Transformer that
 * serializes a messaging client event to bytes, an activity-result callback and a window-insets
 * listener. The kind byte is fixed at construction, and one instance can be handed to any of these
 * APIs. The static helpers each build a message from their arguments and then throw, so a call to
 * any of them never returns normally. The corner-size and serializing apply methods do the same
 * work for every kind.
 */
package unnamed;

import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.datatransport.Transformer;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.ClampedCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * One class serves several callbacks. kind selects the branch in onActivityResult and
 * onApplyWindowInsets; both apply methods ignore it.
 */
public final class DispatchHandler implements Transformer, ActivityResultCallback, OnApplyWindowInsetsListener,
        ShapeAppearanceModel.CornerSizeUnaryOperator {
    public final byte kind;

    public DispatchHandler(byte kind) {
        this.kind = kind;
    }

    @Override
    public CornerSize apply(CornerSize value) {
        // Only absolute sizes are wrapped into a ClampedCornerSize; relative and other sizes pass
        // through as the same object.
        if (value instanceof AbsoluteCornerSize) {
            return ClampedCornerSize.createFromCornerSize((AbsoluteCornerSize) value);
        }
        return value;
    }

    @Override
    public Object apply(Object messageType) {
        // Input that is not a MessagingClientEventExtension throws ClassCastException here, before
        // the null check below.
        MessagingClientEventExtension message = (MessagingClientEventExtension) messageType;
        // A null message throws NullPointerException before any bytes are written.
        message.getClass();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try {
            message.writeTo(stream);
        } catch (IOException e) {
            // Writing into memory; the partial output is returned as it is
        }
        // If nothing was written the result is a zero-length array, never null.
        return stream.toByteArray();
    }

    @Override
    public void onActivityResult(Object input) {
        // Kind 1 casts the input to ActivityResult and every other kind to Boolean, so an input of
        // another type throws ClassCastException.
        switch (this.kind) {
            case 1: {
                ActivityResult outcome = (ActivityResult) input;
                return;
            }
            default: {
                Boolean flag = (Boolean) input;
                return;
            }
        }
    }

    /**
     * Appends value to prefix, so a null value prints as "null"; for example prefix "bad: " and 7
     * give the message "bad: 7".
     */
    public static void throwIllegalArgument(Object value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalArgumentException(message.toString());
    }

    /**
     * Appends into the caller's own builder, which is left holding the full message after the
     * throw.
     */
    public static void throwRuntime(StringBuilder messageBuilder, Object value) {
        messageBuilder.append(value);
        String message = messageBuilder.toString();
        throw new RuntimeException(message);
    }

    /**
     * The four values are appended with no separators between them, so any spacing has to be part
     * of the values themselves.
     */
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

    /**
     * Calls value.toString() directly, so a null value throws NullPointerException instead of the
     * IllegalStateException.
     */
    public static void throwIllegalState(Object value) {
        throw new IllegalStateException(value.toString());
    }

    /**
     * For example i = 2 gives "Source subfield 2 is present but null: " followed by the string
     * form of source.
     */
    public static void throwNullSubfield(int i, Object source) {
        String str = "Source subfield " + i + " is present but null: " + source;
        throw new IllegalStateException(str);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // Every kind, listed or default, takes the same path: read the insets for type mask 519,
        // set them as all four padding values, and return the same insets object.
        switch (this.kind) {
            case 0: {
                Insets values = insets.getInsets(519);
                // setPadding replaces padding from the layout rather than adding to it.
                v.setPadding(values.left, values.top, values.right, values.bottom);
                return insets;
            }
            case 2: {
                Insets values = insets.getInsets(519);
                v.setPadding(values.left, values.top, values.right, values.bottom);
                return insets;
            }
            case 9: {
                Insets values = insets.getInsets(519);
                v.setPadding(values.left, values.top, values.right, values.bottom);
                return insets;
            }
            case 10: {
                Insets values = insets.getInsets(519);
                v.setPadding(values.left, values.top, values.right, values.bottom);
                return insets;
            }
            case 16: {
                Insets values = insets.getInsets(519);
                v.setPadding(values.left, values.top, values.right, values.bottom);
                return insets;
            }
            case 17: {
                Insets values = insets.getInsets(519);
                v.setPadding(values.left, values.top, values.right, values.bottom);
                return insets;
            }
            case 18: {
                Insets values = insets.getInsets(519);
                v.setPadding(values.left, values.top, values.right, values.bottom);
                return insets;
            }
            case 19: {
                Insets values = insets.getInsets(519);
                v.setPadding(values.left, values.top, values.right, values.bottom);
                return insets;
            }
            case 20: {
                Insets values = insets.getInsets(519);
                v.setPadding(values.left, values.top, values.right, values.bottom);
                return insets;
            }
            case 21: {
                Insets values = insets.getInsets(519);
                v.setPadding(values.left, values.top, values.right, values.bottom);
                return insets;
            }
            case 22: {
                Insets values = insets.getInsets(519);
                v.setPadding(values.left, values.top, values.right, values.bottom);
                return insets;
            }
            case 23: {
                Insets values = insets.getInsets(519);
                v.setPadding(values.left, values.top, values.right, values.bottom);
                return insets;
            }
            case 24: {
                Insets values = insets.getInsets(519);
                v.setPadding(values.left, values.top, values.right, values.bottom);
                return insets;
            }
            case 25: {
                Insets values = insets.getInsets(519);
                v.setPadding(values.left, values.top, values.right, values.bottom);
                return insets;
            }
            default: {
                Insets values = insets.getInsets(519);
                v.setPadding(values.left, values.top, values.right, values.bottom);
                return insets;
            }
        }
    }
}
