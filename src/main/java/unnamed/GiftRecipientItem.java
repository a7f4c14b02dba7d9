package unnamed;

/** One person the gift sheet can send to, with the sheet's selection state. */
public final class GiftRecipientItem {
    public final String id;
    public final String name;
    public final String avatarUrl;
    public boolean selected;
    /** A room admin: counted apart from the others by the sheet's "all" buttons. */
    public boolean admin;
    /** Added from the room's member list rather than the seats. */
    public boolean fromMemberList;
    /** Only the first 50 members can be picked. */
    public boolean selectable = true;
    /** Left out when "all" selects everyone. */
    public boolean excluded;

    public GiftRecipientItem(String id, String name, String avatarUrl) {
        this.id = id;
        this.name = name;
        this.avatarUrl = avatarUrl;
    }
}
