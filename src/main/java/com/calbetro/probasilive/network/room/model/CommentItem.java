/*
 * Models one chat or live-stream comment. Fields tagged with snake_case keys come from server
 * data. Styling fields such as the bubble URL, welcome colour, SVIP icon and gradient name
 * colours, plus the expanded flag and a decoded SVGA animation, have no key and are set through
 * setters at runtime. The has* checks decide whether optional styling is present, and getMentions
 * merges the list form of mentions with a single-mention fallback. MentionItem is the nested,
 * serializable mention record.
 */
package com.calbetro.probasilive.network.room.model;

import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.StringAlias;

public class CommentItem {

    @StringAlias("id")
    private long id;
    /**
     * Starts at -1 rather than 0 and carries no key. It stays -1 until setAfterId is called, so
     * callers can tell an unset value from a real id of 0.
     */
    private long afterId = -1L;
    @StringAlias("user_id")
    private String userId;
    @StringAlias("name")
    private String userName;
    @StringAlias("comment_message")
    private String commentMessage;
    @StringAlias("comment_img")
    private String commentImg;
    @StringAlias("profile_img")
    private String profileImg;
    @StringAlias("profile_frame")
    private String profileFrame;
    /**
     * This field and the colour and icon fields below have no key, so they stay null unless a
     * setter fills them.
     */
    private String chatBubbleUrl;
    @StringAlias("level_id")
    private int levelId;
    @StringAlias("level_icon")
    private String levelIcon;
    @StringAlias("level_name")
    private String levelName;
    private String welcomeMessageColor;
    private String svipSpecialIconUrl;
    private String coloredUsernameColor1;
    private String coloredUsernameColor2;
    private String exclusiveNicknameColor1;
    private String exclusiveNicknameColor2;
    @StringAlias("comment_type")
    private String commentType;
    /**
     * UI state only; every constructor sets it to false.
     */
    private boolean isExpanded;
    /**
     * Transient and keyless: the decoded SVGA animation is kept only in memory and attached with
     * setVideoEntity.
     */
    private transient SVGAVideoEntity videoEntity;
    @StringAlias("comment_title")
    private String commentTitle;
    @StringAlias("mentioned_name")
    private String mentionedName;
    @StringAlias("mentioned_user_id")
    private String mentionedUserId;
    /**
     * List form of mentions. When it is null, getMentions falls back to mentionedUserId and
     * mentionedName.
     */
    @StringAlias("mentions")
    private List<MentionItem> mentions;
    @StringAlias("created_at")
    private String createdAt;
    @StringAlias("live_streaming_id")
    private String liveStreamingId;

    /**
     * Sets levelName to an empty string rather than null; afterId keeps its -1 default.
     */
    public CommentItem(long id, String userId, String userName, String commentMessage, String profileImg, String profileFrame, int levelId, String levelIcon, String commentType) {
        this.id = id;
        this.userId = userId;
        this.userName = userName;
        this.commentMessage = commentMessage;
        this.profileImg = profileImg;
        this.profileFrame = profileFrame;
        this.levelId = levelId;
        this.levelIcon = levelIcon;
        this.commentType = commentType;
        this.isExpanded = false;
        this.levelName = "";
    }

    /**
     * Like the constructor above but without level data: levelId stays 0 and levelIcon null, while
     * levelName is still set to empty.
     */
    public CommentItem(long id, String userId, String userName, String commentMessage, String profileImg, String profileFrame, String commentType) {
        this.id = id;
        this.userId = userId;
        this.userName = userName;
        this.commentMessage = commentMessage;
        this.profileImg = profileImg;
        this.profileFrame = profileFrame;
        this.commentType = commentType;
        this.isExpanded = false;
        this.levelName = "";
    }

    /**
     * Unlike the other constructors, this leaves levelName null, so callers reading it must handle
     * null.
     */
    public CommentItem(){
        this.isExpanded = false;
    }

    /**
     * Implements Serializable although the enclosing CommentItem does not. The no-arg constructor
     * leaves both fields null.
     */
    public static class MentionItem implements Serializable {
        @StringAlias("user_id")
        private String userId;
        @StringAlias("name")
        private String name;

        public MentionItem() {
        }

        public MentionItem(String userId, String name) {
            this.userId = userId;
            this.name = name;
        }

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getAfterId() {
        return afterId;
    }

    public void setAfterId(long afterId) {
        this.afterId = afterId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCommentMessage() {
        return commentMessage;
    }

    public void setCommentMessage(String commentMessage) {
        this.commentMessage = commentMessage;
    }

    public String getCommentImg() {
        return commentImg;
    }

    public void setCommentImg(String commentImg) {
        this.commentImg = commentImg;
    }

    public String getProfileImg() {
        return profileImg;
    }

    public void setProfileImg(String profileImg) {
        this.profileImg = profileImg;
    }

    public String getProfileFrame() {
        return profileFrame;
    }

    public void setProfileFrame(String profileFrame) {
        this.profileFrame = profileFrame;
    }

    public String getChatBubbleUrl() {
        return chatBubbleUrl;
    }

    public void setChatBubbleUrl(String chatBubbleUrl) {
        this.chatBubbleUrl = chatBubbleUrl;
    }

    public int getLevelId() {
        return levelId;
    }

    public String getLevelIcon() {
        return levelIcon;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public void setLevelIcon(String levelIcon) {
        this.levelIcon = levelIcon;
    }

    /**
     * May return null or an empty string, depending on which constructor built the item.
     */
    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getWelcomeMessageColor() {
        return welcomeMessageColor;
    }

    public void setWelcomeMessageColor(String welcomeMessageColor) {
        this.welcomeMessageColor = welcomeMessageColor;
    }

    public String getSvipSpecialIconUrl() {
        return svipSpecialIconUrl;
    }

    public void setSvipSpecialIconUrl(String svipSpecialIconUrl) {
        this.svipSpecialIconUrl = svipSpecialIconUrl;
    }

    /**
     * True only for a non-null, non-empty URL; an empty string counts as no icon.
     */
    public boolean hasSvipSpecialIcon() {
        return svipSpecialIconUrl != null && !svipSpecialIconUrl.isEmpty();
    }

    public String getColoredUsernameColor1() {
        return coloredUsernameColor1;
    }

    public void setColoredUsernameColor1(String coloredUsernameColor1) {
        this.coloredUsernameColor1 = coloredUsernameColor1;
    }

    public String getColoredUsernameColor2() {
        return coloredUsernameColor2;
    }

    public void setColoredUsernameColor2(String coloredUsernameColor2) {
        this.coloredUsernameColor2 = coloredUsernameColor2;
    }

    /**
     * Both colours must be present. For example, color1 #FF0000 with color2 empty gives false,
     * because one colour alone does not qualify.
     */
    public boolean hasColoredUsername() {
        return coloredUsernameColor1 != null && !coloredUsernameColor1.isEmpty()
                && coloredUsernameColor2 != null && !coloredUsernameColor2.isEmpty();
    }

    public String getExclusiveNicknameColor1() {
        return exclusiveNicknameColor1;
    }

    public void setExclusiveNicknameColor1(String exclusiveNicknameColor1) {
        this.exclusiveNicknameColor1 = exclusiveNicknameColor1;
    }

    public String getExclusiveNicknameColor2() {
        return exclusiveNicknameColor2;
    }

    public void setExclusiveNicknameColor2(String exclusiveNicknameColor2) {
        this.exclusiveNicknameColor2 = exclusiveNicknameColor2;
    }

    /**
     * Same two-colour rule as hasColoredUsername, applied to the exclusive nickname pair.
     */
    public boolean hasExclusiveNickname() {
        return exclusiveNicknameColor1 != null && !exclusiveNicknameColor1.isEmpty()
                && exclusiveNicknameColor2 != null && !exclusiveNicknameColor2.isEmpty();
    }

    public String getCommentType() {
        return commentType;
    }

    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }

    public SVGAVideoEntity getVideoEntity() {
        return videoEntity;
    }

    public void setVideoEntity(SVGAVideoEntity videoEntity) {
        this.videoEntity = videoEntity;
    }

    /**
     * Read-only, with no setter, so only code that fills the field directly gives it a value. The
     * same holds for createdAt and liveStreamingId.
     */
    public String getCommentTitle() {
        return commentTitle;
    }

    public String getMentionedName() {
        return mentionedName;
    }

    public void setMentionedName(String mentionedName) {
        this.mentionedName = mentionedName;
    }

    public String getMentionedUserId() {
        return mentionedUserId;
    }

    public void setMentionedUserId(String mentionedUserId) {
        this.mentionedUserId = mentionedUserId;
    }

    /**
     * Never returns null. A non-null stored list is returned as is, even if empty, and changes to
     * it change this item. Otherwise a new list is built on each call and not stored. Example:
     * with mentions null, mentionedUserId 7 and mentionedName Ann, the result is one
     * MentionItem(7, Ann); if either value is null or empty, the result is an empty list.
     */
    public List<MentionItem> getMentions() {
        if (mentions != null) return mentions;
        List<MentionItem> list = new ArrayList<>();
        if (mentionedUserId != null && !mentionedUserId.isEmpty() && mentionedName != null && !mentionedName.isEmpty()) {
            list.add(new MentionItem(mentionedUserId, mentionedName));
        }
        return list;
    }

    /**
     * Storing null here makes getMentions use the single-mention fields again.
     */
    public void setMentions(List<MentionItem> mentions) {
        this.mentions = mentions;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getLiveStreamingId() {
        return liveStreamingId;
    }
}
