package unnamed;

/** The emoji of each reaction the feed offers; an unknown name shows as LIKE. */
public final class ReactionLabels {
    /** The reactions the picker offers, in its order. */
    public static final String[] REACTION_TYPES = {"LIKE", "LOVE", "HAHA", "WOW", "SAD", "ANGRY"};

    private ReactionLabels() {}

    public static String emojiOf(String reaction) {
        if (reaction == null) return "\ud83d\udc4d";
        switch (reaction) {
            case "LOVE": return "\u2764\ufe0f";
            case "HAHA": return "\ud83d\ude06";
            case "WOW": return "\ud83d\ude2e";
            case "SAD": return "\ud83d\ude22";
            case "ANGRY": return "\ud83d\ude21";
            default: return "\ud83d\udc4d";
        }
    }
}
