/*
 * Holds the mutable state of one microphone seat. It records who sits there (name, image, frame,
 * user id), whether the seat is locked or occupied, and live audio state: speaking, muted and an
 * Agora uid. It also keeps a running gift total for the seat. The two constructors set only the
 * seat number, the display fields and the flags; every other field starts at its default and is
 * filled through setters. Timestamps are stored as longs, and nothing in this class compares or
 * updates them on its own.
 */
package com.calbetro.probasilive.model;

public class MicSeat {

    private int     micNumber;
    private String  userName;
    private String  userImage;
    private boolean isLocked;
    private boolean isOccupied;
    private String userFrame;
    private String userId;

    private String activeEmojiUrl;
    /**
     * Starts at 0L. This class only stores and returns it.
     */
    private long   lastLocalUpdateTime = 0L;

    public String getActiveEmojiUrl() { return activeEmojiUrl; }
    public void setActiveEmojiUrl(String url) { this.activeEmojiUrl = url; }

    public long getLastLocalUpdateTime() { return lastLocalUpdateTime; }
    public void setLastLocalUpdateTime(long time) { this.lastLocalUpdateTime = time; }

    public Integer getAgoraUid() {
        return agoraUid;
    }

    public void setAgoraUid(Integer agoraUid) {
        this.agoraUid = agoraUid;
    }

    /**
     * This is a boxed Integer, so it starts null and stays null until setAgoraUid is called.
     */
    private Integer agoraUid;

    // Gift total for this seat
    private long giftTotal = 0;
    // Speaking state
    private boolean isSpeaking = false;

    /**
     * setSpeaking does not touch this time, so callers must update the flag and the timestamp
     * separately.
     */
    private long lastSpeakingTime = 0L;
    private boolean isMuted = false;

    public void setMuted(boolean muted) { isMuted = muted; }
    public boolean isMuted() { return isMuted; }

    /**
     * This form leaves userFrame, userId, agoraUid and activeEmojiUrl null, with giftTotal and
     * both timestamps at zero.
     */
    public MicSeat(int micNumber, String userName, String userImage,
                   boolean isLocked, boolean isOccupied) {
        this.micNumber  = micNumber;
        this.userName   = userName;
        this.userImage  = userImage;
        this.isLocked   = isLocked;
        this.isOccupied = isOccupied;
    }
 /**
  * Same as the five-argument constructor, but it also stores the frame.
  */
 public MicSeat(int micNumber, String userName, String userImage,
                   boolean isLocked, boolean isOccupied,String userFrame) {
        this.micNumber  = micNumber;
        this.userName   = userName;
        this.userImage  = userImage;
        this.isLocked   = isLocked;
        this.isOccupied = isOccupied;
        this.userFrame = userFrame;
    }

    public int     getMicNumber()  { return micNumber; }
    public String  getUserName()   { return userName; }
    public String  getUserImage()  { return userImage; }
    public boolean isLocked()      { return isLocked; }
    public boolean isOccupied()    { return isOccupied; }

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public void setMicNumber(int micNumber) { this.micNumber = micNumber; }
    public void setUserName(String userName) { this.userName = userName; }
    public void setUserImage(String userImage) { this.userImage = userImage; }
    public void setLocked(boolean locked) { isLocked = locked; }
    public void setOccupied(boolean occupied) { isOccupied = occupied; }
    public String getUserFrame() { return userFrame; }
    public void setUserFrame(String userFrame) { this.userFrame = userFrame; }
    public long getGiftTotal() { return giftTotal; }
    public void setGiftTotal(long giftTotal) { this.giftTotal = giftTotal; }
    public boolean isSpeaking() { return isSpeaking; }
    public void setSpeaking(boolean speaking) { isSpeaking = speaking; }
    public long getLastSpeakingTime() { return lastSpeakingTime; }
    public void setLastSpeakingTime(long time) { lastSpeakingTime = time; }


}
