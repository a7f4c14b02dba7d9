package unnamed;

/** One official channel row of the inbox: its id and the title, icon, button and text colour it shows. */
public final class ChannelItem {
    public final String channelId;
    public final int titleRes, iconRes, buttonRes, textColorRes;

    public ChannelItem(String channelId, int titleRes, int iconRes, int buttonRes, int textColorRes) {
        this.channelId = channelId;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.buttonRes = buttonRes;
        this.textColorRes = textColorRes;
    }
}
