/*
 * Each instance answers its callbacks by the role byte fixed at construction. A role that matches
 * no case falls to the default branch of each switch instead of failing. Alongside these sit
 * static helpers that each build a message by appending their arguments to a prefix and then
 * throw, so a caller can end a path with one call.
 */
package unnamed;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import androidx.core.graphics.Insets;

import android.view.View;

import com.calbetro.probasilive.activity.work_center.Platform_policy_Activity;
import com.calbetro.probasilive.network.model.ApiModels;

import java.net.ProtocolException;
import java.security.GeneralSecurityException;

import livekit.org.webrtc.Loggable;
import livekit.org.webrtc.Logging;

/**
 * One class serves several callbacks, and role picks the branch: the screens' window-insets
 * padding, the profile edit requests and a silent webrtc logger. The library roles are
 * LibraryRoleMultiHandler's.
 */
public final class RoleMultiHandler implements OnApplyWindowInsetsListener, ProfileRequestFactory, ProfileRequestFactory2, Loggable {
    public final byte role;

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        // Roles 2, 3, 5, 17, 20 and every unlisted role pad all four sides by the mask-519 insets
        // and return windowInsets itself. Roles 6 and 7 differ only in the bottom edge.
        switch (this.role) {
            case 2: {
                Insets insets = windowInsets.getInsets(519);
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsets;
            }
            case 3: {
                Insets insets = windowInsets.getInsets(519);
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsets;
            }
            case 5: {
                int defaultMode = Platform_policy_Activity.DEFAULT_MODE;
                Insets insets = windowInsets.getInsets(519);
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsets;
            }
            // Bottom padding takes the larger of the two bottoms. With a mask-519 bottom of 48 and
            // a mask-8 bottom of 300 the view gets 300; when the mask-8 bottom is 0 it falls back
            // to 48.
            case 6: {
                WindowInsetsCompat insetsImpl = windowInsets;
                Insets insets = insetsImpl.getInsets(519);
                Insets imeInsets = insetsImpl.getInsets(8);
                view.setPadding(insets.left, insets.top, insets.right, Math.max(insets.bottom, imeInsets.bottom));
                return windowInsets;
            }
            case 7: {
                WindowInsetsCompat insetsImpl = windowInsets;
                Insets insets = insetsImpl.getInsets(519);
                Insets imeInsets = insetsImpl.getInsets(8);
                view.setPadding(insets.left, insets.top, insets.right, Math.max(insets.bottom, imeInsets.bottom));
                return windowInsets;
            }
            case 17: {
                Insets insets = windowInsets.getInsets(519);
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsets;
            }
            case 20: {
                Insets insets = windowInsets.getInsets(519);
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsets;
            }
            default: {
                Insets insets = windowInsets.getInsets(519);
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsets;
            }
        }
    }

    @Override
    public final ApiModels.UpdateProfileRequest buildUpdateProfileRequest(String str) {
        // Each call makes a new request and sets one field from str: role 11 sets address, role 12
        // sets nativeLanguage and every other role sets occupation, including roles used for
        // insets.
        switch (this.role) {
            case 11:
                ApiModels.UpdateProfileRequest updateProfileRequest = new ApiModels.UpdateProfileRequest();
                updateProfileRequest.address = str;
                return updateProfileRequest;
            case 12:
                ApiModels.UpdateProfileRequest updateProfileRequest2 = new ApiModels.UpdateProfileRequest();
                updateProfileRequest2.nativeLanguage = str;
                return updateProfileRequest2;
            default:
                ApiModels.UpdateProfileRequest updateProfileRequest3 = new ApiModels.UpdateProfileRequest();
                updateProfileRequest3.occupation = str;
                return updateProfileRequest3;
        }
    }

    @Override
    public final ApiModels.UpdateProfileRequest buildUpdateRequest(int i) {
        // Role 14 puts i in weightKg and every other role puts it in heightCm. For example, role
        // 14 with 70 gives weightKg 70, while role 13 with 170 gives heightCm 170.
        switch (this.role) {
            case 14:
                ApiModels.UpdateProfileRequest updateProfileRequest = new ApiModels.UpdateProfileRequest();
                updateProfileRequest.weightKg = i;
                return updateProfileRequest;
            default:
                ApiModels.UpdateProfileRequest updateProfileRequest2 = new ApiModels.UpdateProfileRequest();
                updateProfileRequest2.heightCm = i;
                return updateProfileRequest2;
        }
    }

    @Override // livekit.org.webrtc.Loggable
    public final void onLogMessage(String str, Logging.Severity severity, String str2) {
    }

    public RoleMultiHandler(byte b) {
        this.role = b;
    }

    /**
     * The parameter order is the reverse of the message order: (3, "size ") yields "size 3".
     */
    public static void throwIllegalStateWithInt(int i, String str) {
        throw new IllegalStateException(new StringBuilder(str).append(i).toString());
    }

    /**
     * Joins the three objects with no separator, where a null prints as "null", and keeps th as
     * the cause.
     */
    public static void throwIllegalStateWithCause(Object obj, Object obj2, Object obj3, Throwable th) {
        throw new IllegalStateException("" + obj + obj2 + obj3, th);
    }

    public static void throwIllegalStateWithObject(Object obj, String str) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).toString());
    }

    /**
     * ProtocolException is checked, so it is thrown, caught at once and passed to rethrow. Callers
     * get the ProtocolException itself, not a wrapper.
     */
    public static void throwProtocolException(String str) {
        try {
            throw new ProtocolException(str);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * The message is str, i, obj, i2 and then ").". For example, ("Index ", 5, " out of bounds for
     * length ", 3) gives "Index 5 out of bounds for length 3).".
     */
    public static void throwIndexOutOfBounds(String str, int i, Object obj, int i2) {
        throw new IndexOutOfBoundsException(new StringBuilder(str).append(i).append(obj).append(i2).append((Object) ").").toString());
    }

    /**
     * Appends obj and then obj2 to str with no separator, and null parts print as "null".
     */
    public static void throwIllegalStateWithParts(String str, Object obj, Object obj2) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).append(obj2).toString().toString());
    }

    public static void throwRuntimeWithCause(String str, Throwable th) {
        throw new RuntimeException(str, th);
    }

    public static void throwIllegalStateIndexed(int i, String str) {
        throw new IllegalStateException(new StringBuilder(str).append(i).toString().toString());
    }

    public static void throwRuntimeWrapped(Object obj, String str) {
        throw new RuntimeException(new StringBuilder(str).append(obj).toString());
    }

    /**
     * Declares GeneralSecurityException, so callers must catch it or declare it themselves.
     */
    public static void throwGeneralSecurity(String str, Object obj, Object obj2) throws GeneralSecurityException {
        throw new GeneralSecurityException(new StringBuilder(str).append(obj).append(obj2).toString());
    }

    public static void throwIllegalArgument(Object obj, String str) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).toString());
    }

    public static void throwIllegalArgumentWithParts(String str, Object obj, Object obj2) {
        throw new IllegalArgumentException(new StringBuilder(str).append(obj).append(obj2).toString());
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler accepts the call.
        // Because erasure makes the cast unchecked, the original throwable leaves as it is. The
        // return type exists only so callers can write throw rethrow(th).
        throw (T) th;
    }
}
