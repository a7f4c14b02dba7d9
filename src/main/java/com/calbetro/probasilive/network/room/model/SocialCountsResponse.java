/*
 * Public counters for followers, following, friends and visitors, plus a success flag, with no
 * getters. The four keys match those of SocialUserListResponse.SocialCounts.
 */
package com.calbetro.probasilive.network.room.model;

import unnamed.StringAlias;

public class SocialCountsResponse {
    @StringAlias(value = "success")
    public boolean success;

    @StringAlias(value = "followers_count")
    public int followersCount;

    @StringAlias(value = "following_count")
    public int followingCount;

    @StringAlias(value = "friends_count")
    public int friendsCount;

    @StringAlias(value = "visitors_count")
    public int visitorsCount;
}
