/*
 * Routes text changes from many screens through one TextWatcher class. The constructor's byte
 * picks how the owner object is cast and what is done in afterTextChanged. Some modes update a
 * length counter at once. Others filter a list in place. Others debounce: they cancel the owner's
 * pending runnable and post a new one, so only the last edit in a burst triggers work.
 * beforeTextChanged and onTextChanged do nothing for any mode.
 */
package unnamed;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.calbetro.probasilive.activity.Block_List_Activity;
import com.calbetro.probasilive.activity.Edit_Profile_Activity;
import com.calbetro.probasilive.activity.Host_Requiest_Activity;
import com.calbetro.probasilive.activity.MonitorBlockListActivity;
import com.calbetro.probasilive.activity.PeopleActivity;
import com.calbetro.probasilive.activity.Post_Create_Activity;
import com.calbetro.probasilive.activity.Recharge_from_Reseller_Activity;
import com.calbetro.probasilive.activity.work_center.Agency_center_Activity;

import java.util.ArrayList;
import java.util.Locale;

/**
 * One TextWatcher shared by many screens. The mode picks the owner type to cast to.
 * afterTextChanged handles modes 0 to 11; the library modes (12 and above) are
 * LibraryTextWatcherAdapter's.
 */
public final class TextWatcherAdapter implements TextWatcher {
    /**
     * Chooses the switch branch in afterTextChanged. It must match the real type of the owner, or
     * the cast in that branch fails.
     */
    public final byte mode;
    /**
     * The screen, view or helper that the mode acts on. Its type differs from mode to mode.
     */
    public final Object owner;

    public TextWatcherAdapter(Object obj, byte b) {
        this.mode = b;
        this.owner = obj;
    }

    private final void ignoreAccessibilityAnnouncement(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreAlphaValue(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreAnimationUpdate(Editable editable) {
    }

    private final void ignoreBorderWidth(Editable editable) {
    }

    private final void ignoreAriaInnerText(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreBasePadding(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreBlurEvent(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreCaretTransform(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreClassChange(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreClickEvent(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreContentWidth(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreContrastRatio(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreControlWheel(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreCustomEvent(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreDiScaleFactor(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreDiTiltRange(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreDisplayContainer(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreEffectStrength(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreElementSelect(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreElevationLevel(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreEmbeddedRole(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreEventDispatching(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreFocusPrevention(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreForceLayout(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreHeight(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreHitArea(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreHitTransform(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreHoverEvent(int i, int i2, int i3, CharSequence charSequence) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        Object obj = this.owner;
        // Modes 0 to 11 react only in afterTextChanged; 12 and above are LibraryTextWatcherAdapter's.
        switch (this.mode) {
            case 0:
                // Debounce: the pending task lives in the activity's field, so each keystroke
                // cancels the last one. Example: typing three letters 100 ms apart runs the task
                // once, 400 ms after the third letter.
                Agency_center_Activity agency_center_Activity = (Agency_center_Activity) obj;
                Handler handler = agency_center_Activity.mainHandler;
                ControllerTask controllerTask = agency_center_Activity.pendingTask;
                if (controllerTask != null) {
                    handler.removeCallbacks(controllerTask);
                }
                agency_center_Activity.pendingTask = new ControllerTask(this, (byte) 2);
                handler.postDelayed(agency_center_Activity.pendingTask, 400L);
                return;
            case 1:
                // Shows the current length as plain digits. Example: "hello" sets the view to "5".
                TextView textView = (TextView) obj;
                textView.setText(String.valueOf(editable.length()));
                return;
            case 2:
                Block_List_Activity block_List_Activity = (Block_List_Activity) obj;
                // The query is stored before filterList runs, because filtering reads searchQuery.
                String editable2 = editable.toString();
                block_List_Activity.searchQuery = editable2;
                // The clear button is shown only while the
                // query is non-empty.
                block_List_Activity.clearButton.setVisibility(editable2.isEmpty() ? View.GONE : View.VISIBLE);
                block_List_Activity.filterList();
                return;
            case 3:
                Edit_Profile_Activity edit_Profile_Activity = (Edit_Profile_Activity) obj;
                TextView textView2 = edit_Profile_Activity.nameCounter;
                // Formats the length together with the activity's maximum. Example: 5 characters
                // with a maximum of 30 give the counter string for 5 and 30.
                textView2.setText(edit_Profile_Activity.getString(StringResources.char_counter, editable.length(), edit_Profile_Activity.nameMaxLength));
                return;
            case 4:
                FeedbackFragment feedbackScreen = (FeedbackFragment) obj;
                // Formats the counter string with the current length.
                feedbackScreen.countText.setText(feedbackScreen.getString(StringResources.feedback_count, Integer.valueOf(editable.length())));
                return;
            case 5:
                Host_Requiest_Activity host_Requiest_Activity = (Host_Requiest_Activity) obj;
                Handler handler2 = host_Requiest_Activity.handler;
                DispatchRunnable4 dispatchRunnable4 = host_Requiest_Activity.statusListener;
                if (dispatchRunnable4 != null) {
                    handler2.removeCallbacks(dispatchRunnable4);
                }
                // Debounced like the agency screen, with a 400 ms delay. The runnable receives the
                // Editable object itself rather than a string copy.
                host_Requiest_Activity.statusListener = new DispatchRunnable4(this, editable, (byte) 19);
                handler2.postDelayed(host_Requiest_Activity.statusListener, 400L);
                return;
            case 6:
                MonitorBlockListActivity monitorBlockListActivity = (MonitorBlockListActivity) obj;
                Handler handler3 = monitorBlockListActivity.handler;
                DispatchRunnable2 deferredAction = monitorBlockListActivity.pendingSearch;
                if (deferredAction != null) {
                    handler3.removeCallbacks(deferredAction);
                }
                // The same debounce pattern, with a longer 500 ms delay.
                monitorBlockListActivity.pendingSearch = new DispatchRunnable2(this, (byte) 19);
                handler3.postDelayed(monitorBlockListActivity.pendingSearch, 500L);
                return;
            case 7:
                PeopleActivity peopleActivity = (PeopleActivity) obj;
                PeopleAdapter peopleAdapter = peopleActivity.peopleAdapter;
                String editable3 = editable.toString();
                // The query is trimmed and lowercased with Locale.ROOT, so matching does not
                // depend on the device language. Example: "  Ann " becomes "ann".
                peopleAdapter.query = editable3 != null ? editable3.trim().toLowerCase(Locale.ROOT) : "";
                peopleAdapter.applyFilter();
                // While a load is still running, the empty state is left alone, so an empty
                // filtered list does not show "empty" too early.
                if (!peopleActivity.loading) {
                    peopleActivity.updateEmptyState(peopleActivity.peopleAdapter.items.isEmpty());
                    return;
                }
                return;
            case 8:
                PkDialogController pkDialogController = (PkDialogController) obj;
                Handler handler4 = pkDialogController.handler;
                UiRunnable uiRunnable = pkDialogController.pendingCallback;
                if (uiRunnable != null) {
                    handler4.removeCallbacks(uiRunnable);
                }
                // Debounced with a 400 ms delay, passing the Editable to the runnable.
                pkDialogController.pendingCallback = new UiRunnable(this, editable, (byte) 14);
                handler4.postDelayed(pkDialogController.pendingCallback, 400L);
                return;
            case 9:
                Post_Create_Activity post_Create_Activity = (Post_Create_Activity) obj;
                TextView textView4 = post_Create_Activity.charCountText;
                // The limit of 2000 is only shown in the counter text. Nothing here stops input
                // beyond it.
                textView4.setText(post_Create_Activity.getString(StringResources.feed_text_count, Integer.valueOf(editable.length()), Integer.valueOf(2000)));
                return;
            case 10:
                ActionRouter actionRouter = (ActionRouter) obj;
                // A second dispatch on the router's kind. Kind 21 filters a row list, and every
                // other kind updates a counter view.
                switch (actionRouter.kind) {
                    case 21:
                        FilterableRowAdapter rowAdapter = (FilterableRowAdapter) actionRouter.target;
                        // Rows are String arrays, and only the first column is matched. Example:
                        // the query "ann" keeps ["Joanne", ...], because "joanne" contains "ann".
                        String query = editable.toString().trim().toLowerCase(Locale.ROOT);
                        ArrayList visibleRows = rowAdapter.visibleRows;
                        // visibleRows is rebuilt from allRows on every edit, so deleting
                        // characters brings earlier rows back.
                        visibleRows.clear();
                        ArrayList allRows = rowAdapter.allRows;
                        int size = allRows.size();
                        int index = 0;
                        while (index < size) {
                            Object row = allRows.get(index);
                            index++;
                            String[] columns = (String[]) row;
                            // Keep every row when the query is empty, otherwise only rows whose first column matches
                            if (!query.isEmpty() && !columns[0].toLowerCase(Locale.ROOT).contains(query)) {
                                continue;
                            }
                            visibleRows.add(columns);
                        }
                        // The adapter is redrawn in full, because the visible rows may change in
                        // any way.
                        rowAdapter.notifyDataSetChanged();
                        break;
                    default:
                        TextView counterView = (TextView) actionRouter.target;
                        // The target can be null for this kind, in which case the edit is ignored.
                        if (counterView != null) {
                            counterView.setText(String.valueOf(editable.length()));
                        }
                        break;
                }
                return;
            case 11:
                Recharge_from_Reseller_Activity recharge_from_Reseller_Activity = (Recharge_from_Reseller_Activity) obj;
                Handler handler5 = recharge_from_Reseller_Activity.mainHandler;
                UiRunnable uiRunnable2 = recharge_from_Reseller_Activity.pendingSearch;
                if (uiRunnable2 != null) {
                    handler5.removeCallbacks(uiRunnable2);
                }
                // The text is trimmed when the edit happens and passed as a string, so later edits
                // do not change the captured query. Example: " 017 " is searched as "017" after
                // 350 ms.
                String trim = editable.toString().trim();
                recharge_from_Reseller_Activity.pendingSearch = new UiRunnable(this, trim, (byte) 21);
                handler5.postDelayed(recharge_from_Reseller_Activity.pendingSearch, 350L);
                return;
            // Modes outside 0 to 11 do nothing here.
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        Object obj = this.owner;
        // Modes 0 to 11 react only in afterTextChanged; 12 and above are LibraryTextWatcherAdapter's.
        switch (this.mode) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                break;
        }
    }
}
