package unnamed;

import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeProvider;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

/**
 * Helper for accessing {@link View.AccessibilityDelegate}.
 */
public class AccessibilityDelegateCompat {
    /**
     * The plain platform delegate, whose methods run the host view's default accessibility
     * behaviour; the no-argument constructor wraps it.
     */
    public static final View.AccessibilityDelegate DEFAULT_DELEGATE =
            new View.AccessibilityDelegate();

    public final View.AccessibilityDelegate mDelegate;
    public final DelegateBridge mBridge;

    /**
     * Sets the delegate.
     *
     * @param delegate The delegate instance.
     */
    public AccessibilityDelegateCompat(View.AccessibilityDelegate delegate) {
        mDelegate = delegate;
        // Each wrapper gets its own bridge, bound to this instance.
        mBridge = new DelegateBridge(this);
    }

    public AccessibilityDelegateCompat() {
        this(DEFAULT_DELEGATE);
    }

    /**
     * Forwards to the wrapped delegate.
     *
     * @param host  The host view.
     * @param event The event to populate.
     */
    public boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        return mDelegate.dispatchPopulateAccessibilityEvent(host, event);
    }

    /**
     * Gets the node provider of the wrapped delegate.
     *
     * @param host The host view.
     * @return The wrapped provider, or null if the delegate has none.
     */
    public MultiTypeItemHolder getAccessibilityNodeProvider(View host) {
        AccessibilityNodeProvider provider =
                mDelegate.getAccessibilityNodeProvider(host);
        // A new holder is made on every call; a null provider stays null.
        return provider != null ? new MultiTypeItemHolder(provider, (byte) 1) : null;
    }

    /**
     * Forwards to the wrapped delegate.
     *
     * @param host  The view hosting the delegate.
     * @param child The child which requests sending the event.
     * @param event The event to send.
     * @return The result of the wrapped delegate.
     */
    public boolean onRequestSendAccessibilityEvent(ViewGroup host,
                                                   View child,
                                                   AccessibilityEvent event) {
        return mDelegate.onRequestSendAccessibilityEvent(host, child, event);
    }

    /**
     * Forwards to the wrapped delegate.
     *
     * @param host The host View.
     * @param event The accessibility event which to populate.
     */
    public void onPopulateAccessibilityEvent(View host,
                                             AccessibilityEvent event) {
        mDelegate.onPopulateAccessibilityEvent(host, event);
    }

    /**
     * Forwards to the wrapped delegate.
     *
     * @param host The host View.
     * @param event The event to initialize.
     */
    public void onInitializeAccessibilityEvent(View host,
                                               AccessibilityEvent event) {
        mDelegate.onInitializeAccessibilityEvent(host, event);
    }

    /**
     * Forwards the wrapped node info to the wrapped delegate.
     *
     * @param host The View hosting the delegate.
     * @param info The instance to initialize.
     */
    public void onInitializeAccessibilityNodeInfo(View host,
                                                  NodeInfoWrapper info) {
        mDelegate.onInitializeAccessibilityNodeInfo(host, info.info);
    }

    /**
     * Performs the specified accessibility action on the view. The first action
     * registered on the host with a matching id is tried first, then the wrapped
     * delegate, then a clickable span action.
     *
     * @param action The action to perform.
     * @return Whether the action was performed.
     */
    public boolean performAccessibilityAction(View host, int action,
                                              Bundle args) {
        // The host tag holds the registered actions; a tag that is not a List throws
        // ClassCastException here.
        List<AccessibilityActionEntry> actions =
                (List<AccessibilityActionEntry>) host.getTag(
                        androidx.core.R.id.tag_accessibility_actions);
        // No tag means no registered actions, so the loop is skipped and the delegate is asked.
        if (actions == null) {
            actions = Collections.emptyList();
        }
        boolean handled = false;
        for (int i = 0; i < actions.size(); i++) {
            AccessibilityActionEntry actionCompat = actions.get(i);
            if (actionCompat.getId() == action) {
                Class<?> commandClass = actionCompat.commandArgumentClass;
                AccessibilityViewCommand command =
                        actionCompat.command;
                if (command != null) {
                    AccessibilityViewCommand.CommandArguments arguments = null;
                    if (commandClass != null) {
                        // Any failure while creating the argument object, such as a missing
                        // no-argument constructor, is only logged.
                        try {
                            arguments = (AccessibilityViewCommand.CommandArguments)
                                    commandClass.getDeclaredConstructor().newInstance();
                            arguments.setBundle(args);
                        } catch (Exception e) {
                            Log.e("A11yActionCompat",
                                    "Failed to execute command with argument class "
                                            + "ViewCommandArgument: "
                                            + commandClass.getName(), e);
                        }
                    }
                    // Runs whether or not argument creation failed. An entry with a null command
                    // leaves handled false, so the delegate is still tried.
                    handled = command.perform(host, arguments);
                }
                // Only the first action with a matching id is used.
                break;
            }
        }
        // The delegate is asked only when no matching registered action handled the call.
        if (!handled) {
            handled = mDelegate.performAccessibilityAction(host, action, args);
        }
        // The clickable-span fallback applies only to that action id, and only when args carry a
        // span id.
        if (!handled && action == androidx.core.R.id.accessibility_action_clickable_span && args != null) {
            // A missing id becomes -1, which finds a span only if one was stored under -1.
            int id = args.getInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", -1);
            SparseArray<WeakReference<ClickableSpan>> spans =
                    (SparseArray<WeakReference<ClickableSpan>>) host.getTag(
                            androidx.core.R.id.tag_accessibility_clickable_spans);
            if (spans != null) {
                WeakReference<ClickableSpan> ref = spans.get(id);
                if (ref != null) {
                    // Spans are held weakly, so a collected span ends the fallback with false.
                    ClickableSpan span = ref.get();
                    if (span != null) {
                        // The span is clicked only if it is still one of the ClickableSpans in the
                        // host's current text. A stale id for changed text does nothing.
                        CharSequence text = host.createAccessibilityNodeInfo().getText();
                        ClickableSpan[] allSpans = null;
                        if (text instanceof Spanned) {
                            allSpans = ((Spanned) text).getSpans(0, text.length(), ClickableSpan.class);
                        }
                        for (int i = 0; allSpans != null && i < allSpans.length; i++) {
                            if (span.equals(allSpans[i])) {
                                span.onClick(host);
                                handled = true;
                                break;
                            }
                        }
                    }
                }
            }
        }
        return handled;
    }

    /**
     * Forwards to the wrapped delegate.
     *
     * @param host The View hosting the delegate.
     * @param eventType The type of the event to send.
     */
    public void sendAccessibilityEvent(View host, int eventType) {
        mDelegate.sendAccessibilityEvent(host, eventType);
    }

    /**
     * Forwards to the wrapped delegate.
     *
     * @param host The View hosting the delegate.
     * @param event The event to send.
     */
    public void sendAccessibilityEventUnchecked(View host,
                                                AccessibilityEvent event) {
        mDelegate.sendAccessibilityEventUnchecked(host, event);
    }
}
