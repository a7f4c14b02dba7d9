/*
 * Holds a search-result entry made of three nested objects, each with a plain getter and setter
 * and no other logic; each field carries a @StringAlias string in snake_case next to its camelCase
 * name.
 */
package com.calbetro.probasilive.network.model;

import unnamed.StringAlias;

public class SearchUserItem {

    @StringAlias("active_decorations")
    private ActiveDecorations activeDecorations;
    @StringAlias("user_profile")
    private UserProfile userProfile;
    @StringAlias("users")
    private Users users;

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
