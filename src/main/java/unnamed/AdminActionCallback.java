/*
 * Handles the Retrofit result of a request that removes room-admin rights from one user (kind 0)
 * or grants them (any other kind). On a successful response it updates the activity's adminUserIds
 * collection while holding that collection's lock. It then builds a SYSTEM chat notice, sends it
 * over the chat session when one exists and appends it to the local chat. Failed calls and
 * unsuccessful responses end in a toast that shows the server's message when one is present.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.widget.Toast;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.network.room.model.SocialActionResponse;

public final class AdminActionCallback implements Callback {
    public final String userId;
    public final Voice_room_Activity activity;
    public final String userName;
    /**
     * 0 selects the remove flow; every other value selects the set flow in onResponse.
     */
    public final byte kind;

    public AdminActionCallback(Voice_room_Activity context, String userId, String userName, byte kind) {
        this.kind = kind;
        this.activity = context;
        this.userId = userId;
        this.userName = userName;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        byte kind = this.kind;
        Voice_room_Activity activity = this.activity;
        // Both branches show the same toast, so kind does not change how transport failures are
        // reported.
        switch (kind) {
            case 0:
                Toast.makeText(activity, "Request failed: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            default:
                Toast.makeText(activity, "Request failed: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        String systemMessage;
        String errorMessage;
        String message;
        switch (kind) {
            case 0:
                // Success needs all three checks: an HTTP 2xx status, a non-null body and the
                // body's own success flag. A missing piece falls through to the error toast below.
                if (response.isSuccessful() && response.body() != null && ((SocialActionResponse) response.body()).success) {
                    Toast.makeText(activity, "Administrator removed successfully!", Toast.LENGTH_SHORT).show();
                    // Synchronizes on the collection itself, so other code that locks the same
                    // object cannot interleave with this removal.
                    synchronized (activity.adminUserIds) {
                        activity.adminUserIds.remove(this.userId);
                    }
                    // An exception while building or delivering the chat notice is printed and
                    // swallowed. The admin change has already been applied and toasted by then.
                    try {
                        message = this.userName + " has been removed from the room admins";
                        LiveChatController liveChatController = this.activity.chatManager;
                        // Without a chat controller the notice is skipped and nothing else
                        // changes.
                        if (liveChatController != null) {
                            ChatMessage chatMessage = new ChatMessage();
                            chatMessage.sender = "SYSTEM";
                            chatMessage.text = message;
                            ChatSession chatSession = liveChatController.chatSession;
                            if (chatSession != null) {
                                // Sending to other participants needs a live session; without one
                                // the notice still appears in the local chat through
                                // appendMessage.
                                chatSession.send(chatMessage, null);
                            }
                            liveChatController.appendMessage(null, chatMessage);
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                // Covers non-2xx responses and 2xx responses with success false. Example: a 500
                // response has a null body in Retrofit, so the toast reads "Failed to remove
                // administrator"; a 200 body with success false and a message shows that message.
                if (response.body() == null || ((SocialActionResponse) response.body()).message == null) {
                    message = "Failed to remove administrator";
                } else {
                    message = ((SocialActionResponse) response.body()).message;
                }
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                return;
            default:
                // Mirror of the remove flow, except that the id is added and the texts say "set".
                if (response.isSuccessful() && response.body() != null && ((SocialActionResponse) response.body()).success) {
                    Toast.makeText(activity, "Administrator set successfully!", Toast.LENGTH_SHORT).show();
                    synchronized (activity.adminUserIds) {
                        activity.adminUserIds.add(this.userId);
                    }
                    try {
                        systemMessage = this.userName + " has been set up as a room admin";
                        LiveChatController liveChatController2 = this.activity.chatManager;
                        if (liveChatController2 != null) {
                            ChatMessage chatMessage2 = new ChatMessage();
                            chatMessage2.sender = "SYSTEM";
                            chatMessage2.text = systemMessage;
                            ChatSession chatSession2 = liveChatController2.chatSession;
                            if (chatSession2 != null) {
                                chatSession2.send(chatMessage2, null);
                            }
                            liveChatController2.appendMessage(null, chatMessage2);
                        }
                        return;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    }
                }
                // As in the remove flow, the server's message wins over the fixed fallback text.
                if (response.body() == null || ((SocialActionResponse) response.body()).message == null) {
                    errorMessage = "Failed to set administrator";
                } else {
                    errorMessage = ((SocialActionResponse) response.body()).message;
                }
                Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
