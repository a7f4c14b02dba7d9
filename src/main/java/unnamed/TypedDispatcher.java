/*
 * Routes callbacks from Retrofit calls and from the Callback interface to a screen or model,
 * chosen by the byte kind fixed at construction. The same kind drives both onFailure and
 * onResponse: 11 loads deposit packages, 26 reads voice-room settings, 18 handles an invite
 * template, and any other value loads recharge history. onError and onImage always treat target as
 * an Admin_User_Activity, and showMessageActions treats it as a Chat_Activity. A caller must pair
 * kind with a target of the matching type, or the cast in the chosen branch throws
 * ClassCastException.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.calbetro.probasilive.activity.Admin_User_Activity;
import com.calbetro.probasilive.activity.Chat_Activity;
import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.activity.work_center.Deposit_Diamond_Activity;
import com.calbetro.probasilive.activity.work_center.Work_center_Recharge_histoy_Activity;
import com.calbetro.probasilive.network.invite.InviteTemplateModel;
import com.calbetro.probasilive.network.model.DiamondSellerHistoryResponse;
import com.calbetro.probasilive.network.model.DiamondSellerPackagesResponse;
import com.calbetro.probasilive.network.room.model.GetSettingsResponse;
import com.calbetro.probasilive.network.room.model.SettingItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.Response;

import retrofit2.Call;

public final class TypedDispatcher implements retrofit2.Callback, Callback {
    /**
     * Picks the switch branch in both Retrofit callbacks; it is final, so one instance serves one
     * purpose for its whole life.
     */
    public final byte kind;
    /**
     * Held as Object and cast per callback to the type that kind expects.
     */
    public Object target;

    public TypedDispatcher(Object a, byte b) {
        this.kind = b;
        this.target = a;
    }

    @Override
    public void onError(String message) {
        Admin_User_Activity ak = (Admin_User_Activity) this.target;
        ak.showError(message);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Kinds 18 and 26 only log with the throwable, while 11 and the default tell the user with
        // a toast.
        switch (kind) {
            case 18:
                Log.e("MyMaterialSubFragment", "Failed to track material share", t);
                break;
            case 11:
                Deposit_Diamond_Activity depAk = (Deposit_Diamond_Activity) this.target;
                Toast.makeText(depAk.activity, "Failed to load packages", Toast.LENGTH_SHORT).show();
                break;
            case 26:
                Log.e("VoiceRoom", "Failed to fetch settings", t);
                break;
            default:
                Work_center_Recharge_histoy_Activity wrAk = (Work_center_Recharge_histoy_Activity) this.target;
                // Stops the pull-to-refresh spinner before the toast, so a failed load does not
                // leave it spinning.
                wrAk.swipeRefresh.setRefreshing(false);
                Toast.makeText(wrAk, "Network error", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onResponse(Call call, retrofit2.Response apiResponse) {
        switch (kind) {
            case 11:
                Deposit_Diamond_Activity activity = (Deposit_Diamond_Activity) this.target;
                Object body = apiResponse.body();
                // The payment note and form-required flag are taken from any parsed body, even one
                // from a non-successful response; a null note keeps the earlier referenceText.
                if (body != null) {
                    if (((DiamondSellerPackagesResponse) body).getPaymentNote() != null) {
                        activity.referenceText = ((DiamondSellerPackagesResponse) body).getPaymentNote();
                    }
                    activity.autoRefresh = ((DiamondSellerPackagesResponse) body).isPaymentFormRequired();
                }
                // The package list is replaced only when the HTTP status, the body and its own
                // success flag all pass; otherwise the adapter keeps its old items.
                if (apiResponse.isSuccessful() && body != null) {
                    DiamondSellerPackagesResponse dsPackages = (DiamondSellerPackagesResponse) body;
                    if (dsPackages.isSuccess()) {
                        PackageAdapter pkgAdapter = activity.packagesAdapter;
                        pkgAdapter.items = dsPackages.getData();
                        pkgAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case 18:
                InviteTemplateModel template = (InviteTemplateModel) this.target;
                template.getId();
                break;
            case 26:
                Voice_room_Activity voiceAk = (Voice_room_Activity) this.target;
                Response httpResponse = apiResponse.raw();
                Object responseBody = apiResponse.body();
                // Checks the raw OkHttp status, then the body, then the body's success flag before
                // reading settings.
                if (httpResponse.isSuccessful() && responseBody != null) {
                    GetSettingsResponse settings = (GetSettingsResponse) responseBody;
                    if (settings.isSuccess()) {
                        List<SettingItem> items = settings.getData();
                        if (items != null) {
                            for (SettingItem item : items) {
                                // Calling equals on the literal means a null setting key is
                                // skipped rather than throwing.
                                if ("agora_app_id".equals(item.getSettingKey())) {
                                    voiceAk.agoraAppId = item.getSettingValue();
                                    // initRtc runs only after agoraAppId is set, and the break
                                    // ensures it runs once even if the key repeats; with no
                                    // matching key it is not called from here.
                                    voiceAk.initRtc();
                                    break;
                                }
                            }
                        }
                    }
                }
                break;
            default:
                Work_center_Recharge_histoy_Activity histAk = (Work_center_Recharge_histoy_Activity) this.target;
                // Cleared first so the spinner stops whatever the outcome below.
                histAk.swipeRefresh.setRefreshing(false);
                Response rawResponse = apiResponse.raw();
                Object respBody = apiResponse.body();
                // Short-circuiting keeps the cast from running on a null body.
                if (rawResponse.isSuccessful() && respBody != null && ((DiamondSellerHistoryResponse) respBody).isSuccess()) {
                    List newHistory = ((DiamondSellerHistoryResponse) respBody).getData();
                    histAk.historyItems = newHistory;
                    // The activity and the adapter share the same list object rather than copies.
                    histAk.historyAdapter.dataSource = newHistory;
                    histAk.historyAdapter.notifyDataSetChanged();
                    List hItems = histAk.historyItems;
                    // A null list counts as empty, so data of null or [] shows the empty view and
                    // hides the list.
                    boolean emptyHistory = hItems == null || hItems.isEmpty();
                    View emptyView = histAk.findViewById(ViewIds.historyEmptyId);
                    // The empty view may be absent from the layout, so it is only toggled when
                    // found.
                    if (emptyView != null) {
                        emptyView.setVisibility(emptyHistory ? View.VISIBLE : View.GONE);
                    }
                    histAk.historyList.setVisibility(emptyHistory ? View.GONE : View.VISIBLE);
                } else {
                    Toast.makeText(histAk, "Failed to load history", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onImage(File file) {
        Admin_User_Activity ak = (Admin_User_Activity) this.target;
        MediaType jpeg = MediaType.parse("image/jpeg");
        RequestBody imgBody = RequestBody.create(file, jpeg);
        // Sends the file as an image/jpeg multipart part named "file", keeping the file's own
        // name.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), imgBody);
        ak.runWithDialog(ak.api.setAvatar(ak.userId, filePart), null);
    }

    public void showMessageActions(ChatListRow message) {
        Chat_Activity chatActivity = (Chat_Activity) this.target;
        String rId = Chat_Activity.currentChatUserId;
        // Only a sent message that already has an id counts as one the user may delete.
        boolean ownMessage = message.outgoing && message.id != null;
        String text = message.text;
        boolean hasContent = text != null && !text.trim().isEmpty();
        // A message with blank text that is not the user's own gets no menu at all.
        if (hasContent || ownMessage) {
            if (!hasContent) {
                // Own messages with no text go straight to the delete confirmation without the
                // menu.
                chatActivity.confirmDeleteMessage(message);
            } else {
                ArrayList<String> actionNames = new ArrayList<>();
                final ArrayList<Runnable> actionList = new ArrayList<>();
                final ArrayList<String> extras = new ArrayList<>();
                Matcher emailMatcher = Pattern.compile("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}").matcher(text);
                // Emails are collected first, so they take the shared limit of four extras before
                // any phone numbers.
                while (emailMatcher.find() && extras.size() < 4) {
                    String foundEmail = emailMatcher.group();
                    extras.add(foundEmail);
                }
                // The pattern needs at least seven characters, and the digit check below then
                // rejects short numbers; "555-12 34" has 7 digits and is kept, while "12-34-5" has
                // 5 and is dropped.
                Matcher phoneMatcher = Pattern.compile("[+]?[0-9][0-9 ()-]{5,}[0-9]").matcher(text);
                while (phoneMatcher.find() && extras.size() < 4) {
                    String detectedPhone = phoneMatcher.group().trim();
                    String digitsOnly = detectedPhone.replaceAll("[^0-9]", "");
                    // Repeated phone numbers are skipped, and only ones with at least seven digits
                    // are kept.
                    if (digitsOnly.length() >= 7 && !extras.contains(detectedPhone)) {
                        extras.add(detectedPhone);
                    }
                }
                for (String detected : extras) {
                    // Each extra gets its own copy entry, quoted with curly quotes in the label.
                    actionNames.add(chatActivity.getString(StringResources.chat_copy) + " \u201c" + detected + "\u201d");
                    actionList.add(new TaskRunnable2(chatActivity, detected, (byte) 24));
                }
                // Names and runnables are added in lockstep, one runnable per name in the same
                // order, so the dialog items and the action list stay aligned.
                actionNames.add(chatActivity.getString(StringResources.chat_copy_full));
                actionList.add(new MessageAction(chatActivity, message, (byte) 0));
                actionNames.add(chatActivity.getString(StringResources.chat_select_text));
                actionList.add(new MessageAction(chatActivity, message, (byte) 1));
                // Delete is offered only for the user's own messages.
                if (ownMessage) {
                    actionNames.add(chatActivity.getString(StringResources.chat_delete_yes));
                    actionList.add(new MessageAction(chatActivity, message, (byte) 2));
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(chatActivity);
                String[] names = actionNames.toArray(new String[0]);
                ActionClickListener listener = new ActionClickListener(actionList, (byte) 2);
                builder.setItems(names, listener);
                builder.create().show();
            }
        }
    }
}
