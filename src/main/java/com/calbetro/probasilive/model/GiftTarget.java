package com.calbetro.probasilive.model;

/** A receiver offered in the voice room's gift sheet: the host or a seated user. */
public class GiftTarget {
    private final String userId;
    private final String name;
    private final String avatar;
    private final boolean host;
    /** The seat number shown under the avatar, "" or null when none. */
    private String status;
    private boolean selected;

    public GiftTarget(String userId, String name, String avatar, boolean host) {
        this.userId = userId;
        this.name = name;
        this.avatar = avatar;
        this.host = host;
    }

    public String getUserId() { return userId; }
    public String getName() { return name; }
    public String getAvatar() { return avatar; }
    public boolean isHost() { return host; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
