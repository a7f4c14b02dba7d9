/*
 * One user entry that combines three parts: a UserProfile and ActiveDecorations from the network
 * model package, and a Users record from this package. Getters and setters expose each part on its
 * own, so any of them may be replaced or left null.
 */
package com.calbetro.probasilive.network.room.model;

import com.calbetro.probasilive.network.model.ActiveDecorations;
import com.calbetro.probasilive.network.model.UserProfile;

import unnamed.StringAlias;

public class SearchUserItem {

    @StringAlias(value = "user_profile")
    private UserProfile userProfile;

    /**
     * Users has no import, so it resolves to the class of that name in this same package.
     */
    @StringAlias(value = "users")
    private Users users;

    @StringAlias(value = "active_decorations")
    private ActiveDecorations activeDecorations;

    public ActiveDecorations getActiveDecorations() {
        return activeDecorations;
    }

    public UserProfile getUserProfile() {
        return userProfile;
    }

    public Users getUsers() {
        return users;
    }

    public void setActiveDecorations(ActiveDecorations activeDecorations) {
        this.activeDecorations = activeDecorations;
    }

    public void setUserProfile(UserProfile userProfile) {
        this.userProfile = userProfile;
    }

    public void setUsers(Users users) {
        this.users = users;
    }
}
