/*
 * Applies one accessibility value to a View and announces real changes. At or above sdkVersion the
 * value goes straight to ViewApi or ViewApi30, chosen by type. Below that it is kept as a view tag
 * under key. Only when the value differs does the code make sure the view has an accessibility
 * delegate, store the tag and call ViewAccessibility.notifyChanged with changeType. type also sets
 * how old and new values compare: 0 and any value above 2 as Booleans, 1 and 2 as text.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

public final class AccessibilityTagHelper {
    public final int key;
    public final byte type;
    public final byte changeType;
    public final Class valueType;
    public final byte sdkVersion;

    /**
     * changeType and sdkVersion are narrowed to byte, so only values in -128..127 keep their
     * meaning.
     */
    public AccessibilityTagHelper(int key, Class tClass, int changeType, int sdkVersion, byte type) {
        this.type = type;
        this.key = key;
        this.valueType = tClass;
        this.changeType = (byte) changeType;
        this.sdkVersion = (byte) sdkVersion;
    }

    public final void setTagIfChanged(View view, Object tag) {
        boolean changed;

        if (Build.VERSION.SDK_INT >= this.sdkVersion) {
            switch (this.type) {
                case 0:
                    ViewApi.setBoolean(view, (Boolean) tag);
                    break;
                case 1:
                    ViewApi.setText(view, (CharSequence) tag);
                    break;
                case 2:
                    ViewApi30.setText(view, (CharSequence) tag);
                    break;
                default:
                    ViewApi.setFlag(view, (Boolean) tag);
                    break;
            }
            return;
        }
        Object existingTag;
        if (Build.VERSION.SDK_INT >= this.sdkVersion) {
            switch (this.type) {
                case 0:
                    existingTag = ViewApi.getBoolean(view);
                    break;
                case 1:
                    existingTag = ViewApi.getText(view);
                    break;
                case 2:
                    existingTag = ViewApi30.getText(view);
                    break;
                default:
                    existingTag = ViewApi.getFlag(view);
                    break;
            }
        } else {
            // A stored tag of the wrong class, for example a String under a Boolean key, is
            // treated as absent instead of being cast.
            existingTag = view.getTag(this.key);
            if (!this.valueType.isInstance(existingTag)) {
                existingTag = null;
            }
        }
        // A missing Boolean counts as false.
        switch (this.type) {
            case 0: {
                Boolean existingFlag = (Boolean) existingTag;
                Boolean newFlag = (Boolean) tag;
                // Null and false count as equal: an old null and a new false give false != false,
                // so no change; an old null and a new true give a change.
                changed = (existingFlag != null && existingFlag) != (newFlag != null && newFlag);
                break;
            }
            case 1:
                // TextUtils.equals treats two nulls as equal and otherwise compares content, so
                // writing the same text again sends no notification.
                changed = !TextUtils.equals((CharSequence) existingTag, (CharSequence) tag);
                break;
            case 2:
                changed = !TextUtils.equals((CharSequence) existingTag, (CharSequence) tag);
                break;
            default: {
                Boolean existingFlag = (Boolean) existingTag;
                Boolean newFlag = (Boolean) tag;
                changed = (existingFlag != null && existingFlag) != (newFlag != null && newFlag);
                break;
            }
        }
        if (changed) {
            AccessibilityDelegateCompat existingDelegate = null;
            View.AccessibilityDelegate oldDelegate = ViewAccessibility.getAccessibilityDelegate(view);
            if (oldDelegate != null) {
                // A delegate already made by the compat layer is unwrapped so its compat object is
                // reused instead of wrapping a wrapper; any other platform delegate is wrapped so
                // it keeps working.
                if (oldDelegate instanceof DelegateBridge) {
                    existingDelegate = ((DelegateBridge) oldDelegate).compat;
                } else {
                    existingDelegate = new AccessibilityDelegateCompat(oldDelegate);
                }
            }
            if (existingDelegate == null) {
                existingDelegate = new AccessibilityDelegateCompat();
            }
            // The delegate is installed before the tag is stored and the change announced, so the
            // view already has one when notifyChanged runs.
            ViewAccessibility.setAccessibilityDelegate(view, existingDelegate);
            view.setTag(this.key, tag);
            ViewAccessibility.notifyChanged(this.changeType, view);
        }
    }
}
