/*
 * Pairs a UserProfile with a Users record under the keys user_profile and users. It has plain
 * getters and setters, does no validation, and both fields are null until set.
 */
package com.calbetro.probasilive.network.room.model;

import com.calbetro.probasilive.network.model.UserProfile;

import unnamed.StringAlias;

public class CallUserDetails {

    @StringAlias("user_profile")
    private UserProfile userProfile;
    @StringAlias("users")
    private Users users;

    public UserProfile getUserProfile() {
        return userProfile;
    }

    public Users getUsers() {
        return users;
    }

    public void setUserProfile(UserProfile userProfile) {
        this.userProfile = userProfile;
    }

    public void setUsers(Users users) {
        this.users = users;
    }
}
