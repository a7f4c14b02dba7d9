package unnamed;

/** One board of the leaderboard dialog: its tab label and the leaderboard/ path it lists. */
public final class SlotItem {
    public final int labelRes;
    public final String board;

    public SlotItem(int labelRes, String board) {
        this.labelRes = labelRes;
        this.board = board;
    }
}
