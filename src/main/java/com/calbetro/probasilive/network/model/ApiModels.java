/*
 * Collects the data shapes exchanged with the backend: request bodies whose constructors fill
 * every field, response bodies, and the app config tree with in-code defaults. A few types add
 * helpers that turn loose wire values into usable ones: readable() flattens an error message,
 * amount() and wallet() parse decimal strings into longs with zero as fallback, shownId() picks
 * the short id, topBadge() ranks badges, and MonitorInfo counts permissions. The profile types
 * form a chain, ProfileResponse to MeResponse to PublicProfileResponse, with AuthResponse reusing
 * ProfileResponse unchanged, so each base field appears on every subtype. Large figures such as
 * diamonds and balances mostly travel as strings.
 */
package com.calbetro.probasilive.network.model;

import java.util.List;
import java.util.Map;

import unnamed.StringAlias;

/**
 * Request, response and config models of the backend API.
 */
public final class ApiModels {
    /**
     * The private constructor stops instances of the holder; only its nested types are used.
     */
    private ApiModels() {}

    /** Error body returned by the backend. */
    public static class ApiError {
        public String code;
        /**
         * Kept as Object so either shape can be held; read it through readable() rather than
         * casting it.
         */
        @StringAlias("message") public Object message; // a String or a List
        public String note;
        public int statusCode;

        /** Human message — flattens array messages. */
        public String readable() {
            // A null message gives a fixed fallback text instead of null, so the result can be
            // shown directly.
            if (message == null) return "Something went wrong";
            // Each list element goes through String.valueOf, so a null element shows as "null";
            // ["Name too long", "Bio too long"] becomes "Name too long, Bio too long", and an
            // empty list gives "".
            if (message instanceof List) {
                final CharSequence[] seq = ((List<?>) message).stream()
                        .map(String::valueOf).toArray(String[]::new);
                final StringBuilder sb = new StringBuilder();
                // The separator goes before every element except the first, so there is no
                // trailing comma.
                for (int i = 0; i < seq.length; i++) {
                    if (i > 0) sb.append(", ");
                    sb.append(seq[i]);
                }
                return sb.toString();
            }
            // Any other type, such as a number or a map, is rendered by String.valueOf.
            return String.valueOf(message);
        }
    }

    /**
     * Root of the app configuration; the field initializers in nested sections are the values a
     * freshly constructed section holds.
     */
    public static class AppConfig {
        public Maintenance maintenance;
        public UpdateInfo update;
        public Features features;
        public Limits limits;
        public SignupBonus signupBonus;
        /**
         * A string map keyed by name; a key that is not present reads as null through get.
         */
        public Map<String, String> links;
        public String resellerChatTemplate;
        public String welcomeMessage;
        public String shareMessage;
        public Currency currency;
        public HomeNotice homeNotice;
        public GiftTicker giftTicker;
        public Pk pk;
        public AudioTuning audio;
        public AvatarFrames avatarFrames;
        public boolean debugFlagEnabled;

        public static class AvatarFrames {
            public PackageFrame vip;
            public PackageFrame vvip;
            public PackageFrame crown;
            public PackageFrame king;
        }

        public static class PackageFrame {
            public String type;
            public String url;
        }

        public static class AudioTuning {
            public String scenario = "GAME_STREAMING";
            public int ainsMaxPeople = 8;
            public String params = "";
        }

        public static class Pk {
            public boolean enabled;
            /**
             * durationsMin has no initializer and stays null unless set, while every other Pk
             * field starts from the default written beside it.
             */
            public List<Integer> durationsMin;
            public int countdownSeconds = 5;
            public int seatsPerSide = 6;
            public String whoCanStart = "HOST";
            public int inviteTimeoutSec = 20;
            public boolean crossSeatRequest = true;
        }

        public static class HomeNotice {
            public boolean enabled = true;
            public String text = "";
            public String animation = "MARQUEE_LEFT";
            public int speed = 55;
            public int textSize = 12;
            public String textColor = "#FFFFFF";
            /**
             * colors has no default, unlike textColor, so code that reads it must allow for null.
             */
            public List<String> colors;
            public int angle = 0;
        }

        public static class GiftTicker {
            public int speed = 110;
            public int textSize = 12;
        }

        /** Config with every section present, used when none could be loaded. */
        public static AppConfig safeDefault() {
            // Creates five sections, each starting from its own field defaults, so Features gets
            // its listed flags and Limits gets 32 and 150; the remaining fields keep their Java
            // defaults.
            final AppConfig c = new AppConfig();
            c.maintenance = new Maintenance();
            c.update = new UpdateInfo();
            c.features = new Features();
            c.limits = new Limits();
            c.signupBonus = new SignupBonus();
            return c;
        }

        public static class Maintenance {
            public boolean active;
            public String message;
        }

        /**
         * required and available are plain flags, and nothing here derives them from minVersion or
         * latestVersion.
         */
        public static class UpdateInfo {
            public int minVersion, latestVersion;
            public String latestVersionName, message;
            public boolean required, available;
        }

        /**
         * A freshly built Features enables live, voiceRoom, shop, games and the store entries, but
         * leaves pk, audioLive, personalCall and both social logins off.
         */
        public static class Features {
            public boolean secureChat = true;
            public boolean secureLive = true;
            public boolean secureVoiceRoom = true;
            public boolean secureCall = true;
            public boolean secureHostExempt = false;
            public boolean voiceRoom = true;
            public boolean live = true;
            public boolean audioLive = false;
            public boolean pk = false;
            public boolean facebookLogin = false;
            public boolean tiktokLogin = false;
            public boolean games = true;
            public boolean shop = true;
            public boolean storeTheme = true;
            public boolean storeEntry = true;
            public boolean storeKing = true;
            public boolean storeCrown = true;
            public boolean storeVvip = true;
            public boolean storeVip = true;
            public boolean share = true;
            public boolean chatGiftIcon = false;
            public boolean giftAllowHost = false;
            public boolean giftAllowAgency = false;
            public boolean personalCall = false;
            public boolean resellerRecharge = true;
            public boolean hostCenter = false;
            public boolean agencyCenter = false;
            public boolean resellerCenter = true;
            public boolean sellerDeposit = true;
        }

        public static class Limits {
            public int nameMaxLength = 32, bioMaxLength = 150;
        }

        public static class SignupBonus {
            public boolean enabled;
            /**
             * diamonds is a long, unlike most balances in these models, which travel as strings.
             */
            public long diamonds;
        }

        public static class Currency {
            /**
             * A default instance carries code "BDT" and its matching symbol.
             */
            public String code = "BDT", symbol = "৳";
        }
    }
    /**
     * Pairs this install's id with a token; the constructor sets both without checking either for
     * null.
     */
    public static class FcmTokenRequest {
        public String installId;
        public String fcmToken;
        public FcmTokenRequest(String installId, String fcmToken) {
            this.installId = installId;
            this.fcmToken = fcmToken;
        }
    }

    public static class LastProviderResponse { public boolean success; public String provider; }

    /**
     * Sends the refresh token together with the install id; both are set in the constructor.
     */
    public static class LogoutRequest {
        public String refreshToken;
        public String installId;
        public LogoutRequest(String refreshToken, String installId) {
            this.refreshToken = refreshToken;
            this.installId = installId;
        }
    }

    public static class SimpleResponse { public boolean success; public String message; }

    public static class RefreshRequest {
        public String refreshToken;
        public RefreshRequest(String refreshToken) { this.refreshToken = refreshToken; }
    }

    /**
     * No constructor: fields are set directly, and only platform starts with a value, "ANDROID".
     */
    public static class FirebaseLoginRequest {
        public String idToken;
        public String installId, deviceModel, osVersion, appVersion, fcmToken,
                name, avatarUrl, country, countryCode;
        public String platform = "ANDROID";
    }

    public static class SupportersResponse {
        public boolean success;
        /**
         * list and top share one element type, so the same row shape is used for both.
         */
        public List<SupporterRow> list, top;
        public String period;
    }

    /**
     * Unlike Supporter, this row also carries a badge and a level.
     */
    public static class SupporterRow {
        public String id, name, avatarUrl, diamonds;
        public int rank;
        public Decoration frame, badge;
        public Level level;
    }

    public static class PostsResponse {
        public boolean success;
        public int limit;
        public List<ProfilePost> posts;
    }

    public static class ProfilePost {
        public String id;
        public String url;
    }

    public static class ChatMediaUpload {
        public boolean success;
        public String url;
        public String type;
    }

    public static class ImageUpload { public String url; }

    public static class LinkDetail {
        public String description, key, name, url;
    }

    public static class AppLinksResponse {
        public List<LinkDetail> details;
        public Map<String, String> links;
    }

    public static class TokenResponse { public boolean success; public Tokens tokens; }

    public static class RoleBadge {
        /**
         * Boxed Integers let a missing size stay null, which differs from 0.
         */
        public Integer heightDp;
        public String iconUrl;
        public Integer widthDp;
    }

    public static class Supporter {
        public String avatarUrl, diamonds, id, name;
        public Decoration frame;
        public int rank;
    }

    public static class RoomRef { public String id, name; }

    public static class AgencyRef { public String id, name; }

    /**
     * Extends MeResponse, so it carries every ProfileResponse and MeResponse field plus the fields
     * only a public profile has.
     */
    public static class PublicProfileResponse extends MeResponse {
        public AgencyRef agency;
        public boolean isOnline;
        public List<AlbumPhoto> photos;
        public String shownDiamonds;
        public List<Supporter> topSupporters;
        public RoomRef voiceRoom;
    }

    public static class MeResponse extends ProfileResponse {
        public Completion completion;
        public RoleBadge roleBadge;
    }

    /**
     * Adds nothing, so an auth reply has exactly the ProfileResponse shape, including tokens and
     * wallets.
     */
    public static class AuthResponse extends ProfileResponse {}

    public static class User {
        public String avatarUrl, bio, country, coverUrl, createdAt;
        public Decorations decorations;
        public int earnerLevel;
        public String gender, id, name, role;
        public int spenderLevel;
        /**
         * Boxed Boolean: null means the value was not sent and differs from false.
         */
        public Boolean verified;
    }

    public static class ResellerListResponse {
        public int page;
        public List<Reseller> resellers;
        public boolean success;
        public int total;
    }

    public static class Reseller {
        /**
         * Every field is a string, including deposit and diamonds.
         */
        public String avatarUrl, country, countryCode, deposit, diamonds, id,
                lastActiveAt, name, shortId, whatsapp;

        /** The short id when present, else the full id. */
        public String shownId() {
            // An empty shortId counts as absent: shortId "" with id "abc" returns "abc", and if
            // both are absent the result is id, which may be null.
            if (shortId != null && !shortId.isEmpty()) return shortId;
            return id;
        }
    }

    public static class ChatListResponse {
        public List<ChatConversation> conversations;
        public boolean success;
        public int total;
    }

    public static class UnreadResponse { public boolean success; public int unread; }

    public static class ReportRequest {
        public String reason;
        public String title;
        public String details;
        public ReportRequest(String reason, String title, String details) {
            this.reason = reason;
            this.title = title;
            this.details = details;
        }
    }

    public static class ReportReasonsResponse {
        public List<ReportReason> reasons;
        public boolean success;
    }

    public static class ReportReason { public String key, label; }

    public static class BlockResponse {
        /**
         * blocked and blockedByPeer report the two directions of a block separately.
         */
        public boolean blocked, blockedByPeer, success;
    }

    public static class ChatConversation {
        public String id;
        public boolean lastFromMe;
        public String lastMessage, lastMessageAt;
        public ChatPeer peer;
        public int unread;
    }

    public static class SendMessageResponse {
        public String conversationId;
        public ChatLine message;
        public boolean success;
    }

    public static class SendMessageRequest {
        public String text;
        public SendMessageRequest(String text) { this.text = text; }
    }

    /**
     * Bundles peer, fee rules and a messages response in one reply next to the conversation id.
     */
    public static class ChatOpenResponse {
        public String conversationId;
        public ChatFee fee;
        public ChatMessagesResponse messages;
        public ChatPeer peer;
        public boolean success;
    }

    public static class ChatPeer {
        public String avatarUrl, country, id;
        public boolean isMe;
        public String lastActiveAt;
        public Level level;
        public String name;
        public boolean online, verified;
    }

    public static class ChatFee {
        /**
         * Fees are strings; imageEnabled and videoEnabled are flags kept apart from the image and
         * video fee values.
         */
        public String image;
        public boolean imageEnabled;
        public String perMessage;
        public String video;
        public boolean videoEnabled;

        /** Parses a fee string; 0 when absent or malformed. */
        public long amount(String fee) {
            // Uses only its argument, so it can parse image and video as well as perMessage.
            if (fee == null) return 0L;
            try {
                // Long.parseLong takes only an optional sign and digits: "5" gives 5 and "-3"
                // gives -3, while "5.0", " 5", "" or a value beyond the long range throw and give
                // 0.
                return Long.parseLong(fee);
            } catch (final NumberFormatException e) {
                return 0L;
            }
        }

        /**
         * Only a parsed value above zero marks text as paid; a negative, missing or unparsable
         * perMessage counts as free.
         */
        public boolean paidText() { return amount(perMessage) > 0L; }
    }

    public static class SendMediaResponse { public String charged; public boolean success; }

    public static class SendMediaRequest {
        public String type;
        public String mediaUrl;
        public SendMediaRequest(String type, String mediaUrl) {
            this.type = type;
            this.mediaUrl = mediaUrl;
        }
    }

    /**
     * Same fields as CallModels.CanCall, kept as a separate type.
     */
    public static class CanCallResponse {
        public int affordableMinutes;
        public boolean canCall, iPay;
        public String ratePerMin, reason;
        public boolean success;
    }

    public static class ChatMessagesResponse {
        public List<ChatLine> messages;
        public boolean success;
    }

    public static class ChatLine {
        public String animType, animUrl;
        /**
         * Boxed so a missing call length stays null instead of 0.
         */
        public Integer callSeconds;
        public String callStatus, createdAt, id, mediaUrl;
        public boolean mine;
        public String readAt, text, type;
    }

    public static class Counts {
        public int followers, following, friends, visitors;
    }

    public static class Level {
        public String color, iconUrl, ladder, name;
        public int tier;
        public String total;
    }

    public static class ProfileResponse {
        public Account account;
        public Counts counts;
        public Decorations decorations;
        public boolean isNewUser;
        public Level level;
        public String message;
        public MonitorInfo monitor;
        public Profile profile;
        public Relation relation;
        public Stats stats;
        public boolean success;
        public Tokens tokens;
        /**
         * Balances as strings keyed by wallet name; read them through wallet() to get a number.
         */
        public Map<String, String> wallets;

        /** Balance of the named wallet; 0 when absent or malformed. */
        public long wallet(String key) {
            // Checks the map and the entry for null before parsing, so {"diamond":"1200"} with key
            // "diamond" gives 1200, while a missing key, "12.5" or a value beyond the long range
            // gives 0.
            if (wallets != null && wallets.get(key) != null) {
                try {
                    return Long.parseLong(wallets.get(key));
                } catch (final NumberFormatException e) {
                    return 0L;
                }
            }
            return 0L;
        }
    }

    public static class MonitorInfo {
        /**
         * hidden is not a permission and is left out of both any() and count().
         */
        public boolean canBan, canEndRoom, canKickBlock, canManageSeat, canSetAdmin, canUnban, hidden;

        public boolean any() {
            // True when at least one of the six permission flags is set, which matches count() >
            // 0.
            return canEndRoom || canManageSeat || canKickBlock || canSetAdmin || canBan || canUnban;
        }

        /** Number of granted monitor permissions. */
        public int count() {
            // Starts from canEndRoom and adds one for each other flag, giving 0 to 6; canBan and
            // canUnban alone give 2.
            int n = canEndRoom ? 1 : 0;
            if (canManageSeat) n++;
            if (canKickBlock) n++;
            if (canSetAdmin) n++;
            if (canBan) n++;
            if (canUnban) n++;
            return n;
        }
    }

    public static class CountResponse { public int count; public boolean success; }

    public static class FriendStateResponse { public String state; public boolean success; }

    public static class Person {
        public String avatarUrl;
        public Decoration badge;
        public String country, diamonds, friendState, gender, id;
        public boolean isFollowing, isOnline;
        public String liveRoomId, liveRoomKind, name, shortId;
        public Boolean verified;
        public String visitedAt;

        /**
         * Each state check compares with equals on the literal, so a null friendState makes all
         * three false.
         */
        public boolean isFriend() { return "FRIENDS".equals(friendState); }
        /**
         * An empty liveRoomId counts as not live, and liveRoomKind is not consulted.
         */
        public boolean isLive() { return liveRoomId != null && !liveRoomId.isEmpty(); }
        public boolean requestReceived() { return "RECEIVED".equals(friendState); }
        public boolean requestSent() { return "SENT".equals(friendState); }
    }

    public static class PeopleResponse {
        public int page;
        public boolean success;
        public int total;
        public List<Person> users;
    }

    public static class DeviceBanRow { public String expiresAt, installId; }

    public static class MonitorUserStatus {
        public List<DeviceBanRow> deviceBans;
        public boolean success;
        public MonitorUser user;
    }

    public static class BlockHost { public String id, name; }

    public static class MonitorBlock {
        public String avatarUrl, blockedAt;
        public BlockHost host;
        public String id, name, roomId, roomKind, shortId;
    }

    public static class MonitorBlockResponse {
        public List<MonitorBlock> blocks;
        public int page;
        public boolean success;
        public int total;
    }

    public static class LevelTier {
        public String color, iconUrl, name;
        public List<String> privileges;
        public List<LevelReward> rewards;
        public String threshold;
        public int tier;
    }

    public static class NextLevel {
        public String name, remaining, threshold;
        public int tier;
    }

    public static class LevelReward {
        public String amount, imageUrl, itemName, kind;
        public Integer validityDays;
    }

    public static class MyLevelResponse {
        public String color, iconUrl, ladder, name;
        public NextLevel next;
        public String source;
        public boolean success;
        public int tier;
        public List<LevelTier> tiers;
        public String total;

        /**
         * A tier of 0 or below means no level, even if the other fields are filled.
         */
        public boolean hasLevel() { return tier > 0; }
    }

    public static class MonitorUser {
        public String avatarUrl, id, name, shortId, status, statusReason;

        /**
         * Both BANNED and SUSPENDED count as banned; any other status, including null, gives
         * false.
         */
        public boolean isBanned() { return "BANNED".equals(status) || "SUSPENDED".equals(status); }
    }

    public static class MonitorSearchResponse {
        public boolean success;
        public List<MonitorUser> users;
    }

    public static class MonitorMeResponse { public MonitorInfo monitor; public boolean success; }

    public static class Relation {
        public int followers, following;
        public String friendState;
        public int friends;
        public boolean isFollowing, isMe;
    }

    public static class Stats {
        public String lifetimeEarned, lifetimeRecharge, lifetimeSpent;
    }

    public static class Decorations {
        public Decoration chatBubble, crown, entryBar, frame, king, roomBackground,
                roomLock, sticker, theme, vehicle, vip, vvip;

        /** Highest badge held: king, then crown, vvip, vip. */
        public Decoration topBadge() {
            // Order is king, crown, vvip, then vip, so a user with crown and vip gets crown, and
            // with none of the four set the result is null.
            if (king != null) return king;
            if (crown != null) return crown;
            if (vvip != null) return vvip;
            return vip;
        }
    }

    public static class Decoration {
        public String animationUrl, assetType, category, expiresAt;
        public int id;
        public String imageUrl, name;
    }

    public static class Tokens {
        /**
         * accessExpiresIn is an int while refreshExpiresAt is a string; this type fixes neither
         * unit nor format.
         */
        public int accessExpiresIn;
        public String accessToken, refreshExpiresAt, refreshToken, tokenType;
    }

    public static class Profile {
        public String address;
        /**
         * Boxed fields stay null when not sent, while earnerLevel and spenderLevel are plain ints
         * that default to 0.
         */
        public Integer age;
        public String avatarUrl, bio, country, countryCode, coverUrl, dateOfBirth;
        public int earnerLevel;
        public String gender;
        public Integer heightCm;
        public String language, location, name, nativeLanguage, occupation;
        public Boolean showStreak;
        public int spenderLevel;
        public Integer weightKg;
    }

    public static class Account {
        public boolean bonusClaimed;
        /**
         * These three are boxed, so null means not sent and differs from false.
         */
        public Boolean canGiftAll, canGiftInRoom, canPlayGames;
        public String createdAt, email;
        public boolean emailVerified;
        public String id, lastActiveAt, lastLoginAt;
        public int loginCount;
        public String phone, provider, role;
        public boolean sellerVerified;
        public String shortId, status, statusReason;
        public boolean verified;
    }

    public static class LocationRequest {
        public String city, country, countryCode, district, installId;
        /**
         * Boxed Doubles let a request go out without coordinates, with both left null.
         */
        public Double latitude, longitude;
    }

    public static class Completion {
        public int albumReward;
        public int avatarReward;
        /**
         * done maps a name to a flag; percent is a separate int and is not computed from done
         * here.
         */
        public Map<String, Boolean> done;
        public int percent;
    }

    public static class AvatarResponse {
        public String avatarUrl;
        public int rewardDiamonds;
        public boolean success;
    }

    public static class AlbumPhoto { public int slot; public String url; }

    public static class AlbumResponse {
        public List<AlbumPhoto> photos;
        public int rewardDiamonds;
        public boolean success;
    }

    public static class UpdateProfileRequest {
        public String address, avatarUrl, bio, country, countryCode, dateOfBirth, gender;
        /**
         * Boxed numbers and flags can be left null like the string fields, since there is no
         * constructor filling them.
         */
        public Integer heightCm;
        public String name, nativeLanguage, occupation;
        public Boolean showStreak;
        public Integer weightKg;
    }
}
