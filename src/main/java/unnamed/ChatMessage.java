package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One line of a room's chat, or a room signal, as it travels between clients (JSON over RTM or the
 * engine's data channel) and as the chat list shows it. type says what it is: TEXT, SYSTEM, GIFT,
 * EMOJI, FOLLOW, FOLLOW_CARD or SIGNAL (then signal or event names the signal, value and from
 * carry its data).
 */
public class ChatMessage {
    public String messageId;
    public String type;
    public String text;
    public String sender;
    public String senderId;
    public String senderName;
    public String name;
    public String avatar;
    public String avatarUrl;
    public String ownerName;
    public String levelName;
    public String levelColor;
    public String badgeUrl;
    public String badgeType;
    public List<String> mentions = new ArrayList<>();

    public String signal;
    public String event;
    public String kind;
    public String value;
    public String from;
    public String x;
    public String y;
    public boolean accepted;
    public String payload;

    public String title;
    public String imageUrl;
    public String emoji;
    public String assetType;
    public String assetUrl;

    public String giftName;
    public String giftImage;
    public String giftImageUrl;
    public int quantity;
    public long price;
    public long diamonds;
    public long hostGain;
    public String receiverName;
    public String recipientNames;
    public List<String> sendIds;

    /** Sent with the message: a throttled emoji or gift shows its animation but no chat line. */
    public boolean throttled;
    public transient boolean refreshed;

    /** A payload passes when it is absent or holds a JSON object. */
    public static boolean isValid(String payload) {
        return payload == null || payload.trim().startsWith("{");
    }
}
