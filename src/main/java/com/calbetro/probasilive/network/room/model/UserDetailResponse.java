/*
 * Holds a user-detail response that may arrive in two shapes: a nested data object, or users,
 * user_profile and active_decorations at the top level. getData hides the difference.
 */
package com.calbetro.probasilive.network.room.model;

import com.calbetro.probasilive.network.model.ActiveDecorations;
import com.calbetro.probasilive.network.model.UserProfile;

import unnamed.StringAlias;

public class UserDetailResponse {
    @StringAlias("success")
    private boolean success;

    @StringAlias("message")
    private String message;

    @StringAlias("data")
    private SearchUserItem data;

    @StringAlias("agora_app_id")
    private String agoraAppId;

    @StringAlias("users")
    private Users users;
    @StringAlias("user_profile")
    private UserProfile userProfile;
    @StringAlias("active_decorations")
    private ActiveDecorations activeDecorations;

    /**
     * Returns data when it is present and ignores any flat fields. Otherwise, if any flat part is
     * set, it builds a fresh SearchUserItem from all three, so a response with only users gives an
     * item with null profile and decorations. Each call builds a new item, so changes made to one
     * are not kept.
     */
    public SearchUserItem getData() {
        if (data != null) {
            return data;
        }
        // Fallback for flat response structure
        if (users != null || userProfile != null || activeDecorations != null) {
            SearchUserItem item = new SearchUserItem();
            item.setUsers(users);
            item.setUserProfile(userProfile);
            item.setActiveDecorations(activeDecorations);
            return item;
        }
        // Null when neither shape carried anything.
        return null;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getAgoraAppId() {
        return agoraAppId;
    }
}
