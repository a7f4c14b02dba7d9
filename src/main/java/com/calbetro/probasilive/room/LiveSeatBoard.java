/*
 * Maps the room's seat lists onto prebuilt seat cards and binds each card's video, avatar, badges
 * and controls. The constructor builds three view trees once: the normal-room tree (pkContainer
 * with topRow and pkRows, holding topSeats), and the 4x4 column grid (rows, columnLayouts,
 * seatRowLayouts, seatGrid) plus extraRow, which PK and picture-in-picture share. Callers set the
 * public fields seats, opponentSeats, inPk, leftTeamFirst and the PK badge resources, then call
 * refreshSeats. setHost, setPipMode, setMaxHeight and width changes trigger refreshSeats
 * themselves. Users are kept in the card that already shows their Agora uid, so bindSeat
 * reattaches video only when the occupant, the card size or the cross-seat flag changes.
 * refreshSeatByUid, resetAllSeats and setSpeaking walk all three holder sets.
 */
package com.calbetro.probasilive.room;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbetro.probasilive.activity.LiveStreaming;
import com.calbetro.probasilive.decoration.BadgeView;
import com.calbetro.probasilive.network.model.RoomModels;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.DimenResIds;
import unnamed.DispatchRunnable2;
import unnamed.TaskRunner;
import unnamed.DrawableIds;
import unnamed.MultiActionClickListener;
import unnamed.PriceFormatter;
import unnamed.ResourceIds;
import unnamed.SeatActionListener;
import unnamed.SeatAnimHolder;
import unnamed.StringResources;

/**
 * Renders the room seats as video/avatar cards.
 *
 * <p>Three layouts are supported:
 * <ul>
 *   <li><b>Normal room:</b> a large first seat with two stacked seats beside it,
 *   followed by up to three rows of three seats.</li>
 *   <li><b>PK:</b> a 4x4 grid of column groups; leaders in columns 0/1, members in 2/3,
 *   plus an extra row for further members.</li>
 *   <li><b>Picture-in-picture:</b> one or two voice-style columns.</li>
 * </ul>
 */
public class LiveSeatBoard extends LinearLayout {

    /** Two horizontal rows, each holding two column groups. */
    public final LinearLayout[] rows = new LinearLayout[2];
    /**
     * Four vertical column groups; column c goes into rows[c / 2], so columns 0 and 1 share the
     * upper row and columns 2 and 3 share the lower row.
     */
    public final LinearLayout[] columnLayouts = new LinearLayout[4];
    /**
     * seatRowLayouts[c][r] is seat row r inside column c; refreshSeats hides row 1 for
     * single-sized columns so that row 0 fills the column.
     */
    public final LinearLayout[][] seatRowLayouts = new LinearLayout[4][2];
    /**
     * Indexed [column][slot], with slot = r * 2 + p, so slots 0 and 1 sit in the upper seat row of
     * a column and slots 2 and 3 in the lower one.
     */
    public final SeatAnimHolder[][] seatGrid = new SeatAnimHolder[4][4];

    /** Extra PK row for team members beyond the fifth seat. */
    public final LinearLayout extraRow;
    /**
     * Cards in extraRow; indices 0 and 1 show the red side's seats 5 and 6, indices 2 and 3 the
     * blue side's.
     */
    public final SeatAnimHolder[] bottomSeats = new SeatAnimHolder[4];

    // Normal-room layout: large seat 0, seats 1/2 stacked beside it,
    // then up to three rows of three seats (3..11).
    public final LinearLayout pkContainer;
    /**
     * Holds large seat 0 and the vertical column with seats 1 and 2; refreshSeats sets its height
     * to seatLarge.
     */
    public final LinearLayout topRow;
    /**
     * Slot 0 is the large card, slots 1 and 2 are stacked beside it, and slot 3 + row * 3 + col
     * lives in pkRows[row].
     */
    public final SeatAnimHolder[] topSeats = new SeatAnimHolder[12];

    /**
     * The normal layout's rows of small cards; each is shown only when one of its three slots
     * holds a seat.
     */
    public final LinearLayout[] pkRows = new LinearLayout[3];

    /** Dimension added to the grid column height outside picture-in-picture. */
    public static final int extraHeightOffset = DimenResIds._35sdp;

    /**
     * Gates the kick button in bindSeat; setHost refreshes only when the value changes.
     */
    public boolean isHost;
    /**
     * Stays -1 until setMyUid; bindSeat starts the local preview instead of a remote view for the
     * seat with this uid.
     */
    public int myUid = -1;
    /**
     * The local room's seats in order; index 0 always takes the first card of whichever layout is
     * active.
     */
    public final ArrayList<RoomModels.Seat> seats = new ArrayList<>();
    /** Activity that attaches the seat videos. */
    public LiveStreaming streaming;
    public LiveStreaming streamingActivity;
    /** Agora uids currently speaking. */
    public final HashSet<Integer> speakingUids = new HashSet<>();
    /** Icon resources shown on the red/blue team's seats in PK; 0 shows none. */
    public int pkRedBadge;
    /**
     * Read only when a full-size PK card is bound.
     */
    public int pkBlueBadge;

    /**
     * Selects the PK grid in refreshSeats and PK numbering and badges in bindSeat.
     */
    public boolean inPk;
    /**
     * The other room's seats in PK; ignored when inPk is false.
     */
    public final ArrayList<RoomModels.Seat> opponentSeats = new ArrayList<>();
    /** true = local seats on the left half (team red), false = swapped. */
    public boolean leftTeamFirst = true;
    /** Upper bound for the normal layout's height; 0 means no limit. */
    public int maxHeight;

    /**
     * Every card is inflated here once; later code only changes visibility, sizes, margins and
     * bindings and never adds or removes views. The final refreshSeats runs with empty lists, so
     * the board starts in the normal layout with nothing visible.
     */
    public LiveSeatBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(getContext());

        // Grid used in PK and picture-in-picture.
        for (int r = 0; r < rows.length; r++) {
            rows[r] = new LinearLayout(getContext());
            rows[r].setOrientation(HORIZONTAL);
            addView(rows[r], new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT));
        }
        for (int c = 0; c < columnLayouts.length; c++) {
            // Column groups seats vertically: row0 above row1.
            LinearLayout col = new LinearLayout(getContext());
            col.setOrientation(VERTICAL);
            columnLayouts[c] = col;
            // Width 0 with weight 1 splits each row between its two columns; the height of 0 is
            // replaced later by setLayoutHeight in refreshSeats, which needs these params to
            // exist.
            rows[c / 2].addView(col, new LayoutParams(0,
                    0, 1f));
            for (int r = 0; r < 2; r++) {
                LinearLayout seatRow = new LinearLayout(getContext());
                seatRow.setOrientation(HORIZONTAL);
                seatRowLayouts[c][r] = seatRow;
                // Height 0 with weight 1 gives both seat rows half of the column height; hiding
                // row 1 hands row 0 all of it.
                col.addView(seatRow, new LayoutParams(
                        LayoutParams.MATCH_PARENT, 0, 1f));
                for (int p = 0; p < 2; p++) {
                    View seatView = inflater.inflate(
                            ResourceIds.item_live_seat, seatRow, false);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                            0, LayoutParams.MATCH_PARENT, 1f);
                    // Default 2sdp gap around each grid card; refreshSeats sets it to 0 in
                    // picture-in-picture and back to 2sdp otherwise.
                    int gap = getResources().getDimensionPixelSize(DimenResIds._2sdp);
                    lp.setMargins(gap, gap, gap, gap);
                    seatRow.addView(seatView, lp);
                    // For example, r = 1 and p = 0 gives slot 2, the first card of the lower seat
                    // row.
                    seatGrid[c][r * 2 + p] = new SeatAnimHolder(seatView);
                }
            }
        }

        // Extra row, hidden except PK overflow.
        extraRow = new LinearLayout(getContext());
        extraRow.setOrientation(HORIZONTAL);
        // Starts hidden; refreshSeats shows it only when a PK team has a seat at index 5 or
        // beyond.
        extraRow.setVisibility(GONE);
        addView(extraRow, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        for (int c = 0; c < bottomSeats.length; c++) {
            View seatView = inflater.inflate(ResourceIds.item_live_seat, extraRow, false);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    0, LayoutParams.MATCH_PARENT, 1f);
            int gap = getResources().getDimensionPixelSize(DimenResIds._2sdp);
            lp.setMargins(gap, gap, gap, gap);
            extraRow.addView(seatView, lp);
            bottomSeats[c] = new SeatAnimHolder(seatView);
        }

        // Normal-room layout.
        pkContainer = new LinearLayout(getContext());
        pkContainer.setOrientation(VERTICAL);
        // Starts hidden; refreshSeats shows it for the normal room and hides it again for PK or
        // picture-in-picture.
        pkContainer.setVisibility(GONE);
        addView(pkContainer, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));

        topRow = new LinearLayout(getContext());
        topRow.setOrientation(HORIZONTAL);
        // No weight, so the row's height is whatever refreshSeats sets through setLayoutHeight.
        pkContainer.addView(topRow, new LayoutParams(LayoutParams.MATCH_PARENT, 0));

        // Weighted seat 0 and the weight-1 column beside it each take half of the top row's width.
        topSeats[0] = createSeatHolder(inflater, topRow, true);

        LinearLayout zeqCol = new LinearLayout(getContext());
        zeqCol.setOrientation(VERTICAL);
        topRow.addView(zeqCol, new LayoutParams(0,
                LayoutParams.MATCH_PARENT, 1f));
        // Unweighted here means full width with weighted height, so seats 1 and 2 split the
        // column's height equally.
        topSeats[1] = createSeatHolder(inflater, zeqCol, false);
        topSeats[2] = createSeatHolder(inflater, zeqCol, false);

        for (int i = 0; i < 3; i++) {
            pkRows[i] = new LinearLayout(getContext());
            pkRows[i].setOrientation(HORIZONTAL);
            pkRows[i].setVisibility(GONE);
            pkContainer.addView(pkRows[i], new LayoutParams(
                    LayoutParams.MATCH_PARENT, 0));
            for (int j = 0; j < 3; j++) {
                // For example, i = 2 and j = 1 gives topSeats[10], the middle card of the last
                // small row.
                topSeats[3 + i * 3 + j] = createSeatHolder(inflater, pkRows[i], true);
            }
        }

        refreshSeats();
    }

    /** Set a LinearLayout's height without re-triggering layout on no-op. */
    public static void setLayoutHeight(LinearLayout view, int heightPx) {
        // Does nothing when the view has no layout params yet; it calls setLayoutParams only when
        // the height differs, so unchanged heights request no new layout.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.height != heightPx) {
            lp.height = heightPx;
            view.setLayoutParams(lp);
        }
    }

    /**
     * weighted = true shares the row's width and fills its height; false fills the width and
     * shares the column's height. Either way the card gets 2sdp margins and is added to the row
     * before its holder is returned.
     */
    public final SeatAnimHolder createSeatHolder(LayoutInflater inflater, LinearLayout row, boolean weighted) {
        View seatView = inflater.inflate(ResourceIds.item_live_seat, row, false);
        LinearLayout.LayoutParams lp;
        if (weighted) {
            lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
        } else {
            lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f);
        }
        int gap = getResources().getDimensionPixelSize(DimenResIds._2sdp);
        lp.setMargins(gap, gap, gap, gap);
        row.addView(seatView, lp);
        return new SeatAnimHolder(seatView);
    }

    /** Shows (or removes) the icon over a seat; a shown icon starts to pulse after 7s (TaskRunner kind 6). */
    public final void showSeatIcon(SeatAnimHolder h, int iconRes) {
        ImageView icon = h.seatIcon;
        // Returning on an unchanged resource keeps repeated binds from restarting the reset and
        // the 7-second timer; a missing icon view leaves the holder untouched.
        if (icon == null || h.iconRes == iconRes) return;
        // Recorded before the reset, so the next identical call returns early; 0 hides the icon
        // and posts nothing.
        h.iconRes = iconRes;
        // Stop any running animation and reset transform state.
        if (h.iconAnimator != null) {
            h.iconAnimator.cancel();
            h.iconAnimator = null;
        }
        icon.animate().cancel();
        icon.setTranslationX(0);
        icon.setTranslationY(0);
        icon.setScaleX(1f);
        icon.setScaleY(1f);
        icon.setVisibility(iconRes != 0 ? View.VISIBLE : View.GONE);
        if (iconRes != 0) {
            icon.setImageResource(iconRes);
            // The runnable receives the resource it was posted for along with the holder and the
            // icon view.
            icon.postDelayed(new TaskRunner(h, iconRes, icon, (byte) 6), 7000L);
        }
    }

    /**
     * Must run on the UI thread because it changes views. It returns at once when the hosting
     * Activity is finishing or destroyed, so no video is bound to a dying screen.
     */
    public final void refreshSeats() {
        if (isActivityFinishing()) return;

        // The normal-room branch renders only into pkContainer and returns, so the grid below is
        // never used for it.
        if (!inPk && !isPipMode) {
            for (LinearLayout r : rows) r.setVisibility(GONE);
            if (extraRow != null) extraRow.setVisibility(GONE);
            // Clears the grid's icons so PK badges and their pending animations stop while the
            // grid is hidden.
            for (SeatAnimHolder[] holderRow : seatGrid) for (SeatAnimHolder h : holderRow) h.clearIcon();
            if (pkContainer != null && topRow != null) {
                pkContainer.setVisibility(VISIBLE);
                // Capped at the 12 topSeats cards; seats beyond index 11 are not shown in this
                // layout.
                int n = Math.min(seats.size(), 12);
                RoomModels.Seat[] slots = new RoomModels.Seat[n];
                if (n != 0) {
                    slots[0] = seats.get(0); // index 0 always anchors slot 0
                    // Keep every other user in the slot whose card already shows them.
                    boolean[] placed = new boolean[seats.size()];
                    placed[0] = true;
                    for (int i = 1; i < seats.size(); i++) {
                        RoomModels.Seat seat = seats.get(i);
                        int slotIndex = -1;
                        if (seat.user != null) {
                            // Only visible cards count, so a user whose card was hidden or emptied
                            // is placed again like a newcomer.
                            for (int s = 0; s < topSeats.length; s++) {
                                SeatAnimHolder holder = topSeats[s];
                                if (holder.seat != null && holder.seat.user != null
                                        && holder.seat.user.agoraUid == seat.user.agoraUid
                                        && holder.itemView.getVisibility() == VISIBLE) {
                                    slotIndex = s;
                                    break;
                                }
                            }
                        }
                        // Slot 0 is reserved for seats[0], slots at or past n no longer exist, and
                        // a slot already taken by an earlier seat with the same uid is skipped.
                        // Example: slots were [host, A, B, C] and A leaves, so seats = [host, B,
                        // C] and n = 3. B keeps slot 2, C's old slot 3 is out of range, and the
                        // next loop moves C to slot 1, giving [host, C, B].
                        if (slotIndex > 0 && slotIndex < n && slots[slotIndex] == null) {
                            slots[slotIndex] = seats.get(i);
                            placed[i] = true;
                        }
                    }
                    // Users not yet on the board take the lowest free slots.
                    int free = 1;
                    // Free-slot scanning starts at 1 and only moves forward, so each unplaced seat
                    // takes the lowest empty slot; the loop stops once all n slots are filled.
                    for (int i = 1; i < seats.size(); i++) {
                        if (placed[i]) continue;
                        while (free < n && slots[free] != null) free++;
                        if (free >= n) break;
                        slots[free] = seats.get(i);
                    }
                }
                // Each holder shows its own slot number.
                for (int i = 0; i < topSeats.length; i++) topSeats[i].index = i;
                // Margins are rewritten only where they differ from 2sdp, which avoids a layout
                // request on every refresh.
                int g = getResources().getDimensionPixelSize(DimenResIds._2sdp);
                for (SeatAnimHolder h : topSeats) {
                    ViewGroup.MarginLayoutParams lp =
                            (ViewGroup.MarginLayoutParams) h.itemView.getLayoutParams();
                    if (lp != null && lp.leftMargin != g) {
                        lp.setMargins(g, g, g, g);
                        h.itemView.setLayoutParams(lp);
                    }
                }
                float boardWidth = getBoardWidth();
                // Example with width 1080: seatLarge = 918, third = 360, seatSmall = 360.
                // smallRows is (slots - 1) / 3, capped at 3 and set to 0 for three slots or fewer,
                // so 7 slots give 2 and 12 slots give 3.
                int seatLarge = (int) (0.85f * boardWidth);
                float third = boardWidth / 3f;
                int seatSmall = (int) (1f * third);
                int smallRows = slots.length <= 3 ? 0 : Math.min(3, (slots.length - 1) / 3);
                // Fit within maxHeight: shrink the small rows first, then the top row.
                if (maxHeight > 0 && slots.length > 0) {
                    // Example: width 1080, 10 slots, maxHeight 1500. Height = 3 * 360 + 918 =
                    // 1998, so seatSmall = max(216, (1500 - 918) / 3 = 194) = 216. Height becomes
                    // 1566, still too tall, so seatLarge = max(540, 1500 - 648) = 852 and the
                    // total is 1500. The floors at 0.6 of a third and half the width can still
                    // leave the total above maxHeight.
                    int diamondHeight = smallRows * seatSmall + seatLarge;
                    if (diamondHeight > maxHeight && smallRows > 0) {
                        seatSmall = Math.max((int) (third * 0.6f), (maxHeight - seatLarge) / smallRows);
                        diamondHeight = smallRows * seatSmall + seatLarge;
                    }
                    if (diamondHeight > maxHeight) {
                        seatLarge = Math.max((int) (boardWidth * 0.5f), maxHeight - smallRows * seatSmall);
                    }
                }
                // With no slots the top row gets height 0 and is hidden below.
                setLayoutHeight(topRow, slots.length == 0 ? 0 : seatLarge);

                topRow.setVisibility(slots.length == 0 ? GONE : VISIBLE);
                // collapseFirst makes an empty slot 0 GONE, while the other top cards turn
                // INVISIBLE when empty so they keep their space.
                bindTopSeat(0, slots, false, true);
                bindTopSeat(1, slots, false, true);
                // With two slots or fewer, seat 2 is GONE so seat 1 takes the full height of the
                // stacked column.
                if (slots.length <= 2) {
                    topSeats[2].itemView.setVisibility(GONE);
                    topSeats[2].clearIcon();
                } else {
                    bindTopSeat(2, slots, false, true);
                }

                for (int row = 0; row < 3; row++) {
                    int base = 3 + row * 3;
                    boolean rowVisible = false;
                    for (int col = 0; col < 3; col++) {
                        int idx = base + col;
                        if (idx < slots.length && slots[idx] != null) rowVisible = true;
                    }
                    // A row is shown when any of its three slots holds a seat; visible rows get
                    // height seatSmall.
                    pkRows[row].setVisibility(rowVisible ? VISIBLE : GONE);
                    if (rowVisible) setLayoutHeight(pkRows[row], seatSmall);
                    for (int col = 0; col < 3; col++) {
                        if (rowVisible) {
                            // compact = true binds small cards without avatars, with shorter names
                            // and smaller text.
                            bindTopSeat(base + col, slots, true, false);
                        } else {
                            // Cards in hidden rows are only cleared of icons; their seat and video
                            // state stay on the holder.
                            topSeats[base + col].clearIcon();
                        }
                    }
                }
            }
            return;
        } else if (pkContainer != null && pkContainer.getVisibility() != GONE) {
            pkContainer.setVisibility(GONE);
            for (SeatAnimHolder h : topSeats) h.clearIcon();
        }

        // PK and picture-in-picture use the 4x4 grid: slotGrid[column][slot].
        RoomModels.Seat[][] slotGrid = new RoomModels.Seat[4][4];
        if (inPk) {
            // leftTeamFirst decides which list fills the red side: columns 0 and 2. Seat 0 of each
            // team is the leader in slot 0 of column 0 or 1, and seats 1 to 4 fill slots 0 to 3 of
            // column 2 or 3. For example, a team of 7 puts indices 1 to 4 in the member column and
            // indices 5 and 6 in extraRow.
            List<RoomModels.Seat> myDisplay = leftTeamFirst ? seats : opponentSeats;
            List<RoomModels.Seat> otherDisplay = leftTeamFirst ? opponentSeats : seats;
            if (!myDisplay.isEmpty()) slotGrid[0][0] = myDisplay.get(0);
            if (!otherDisplay.isEmpty()) slotGrid[1][0] = otherDisplay.get(0);
            for (int i = 1; i < myDisplay.size() && i <= 4; i++) {
                slotGrid[2][i - 1] = myDisplay.get(i);
            }
            for (int i = 1; i < otherDisplay.size() && i <= 4; i++) {
                slotGrid[3][i - 1] = otherDisplay.get(i);
            }
        } else {
            int swN = seats.size();
            if (swN != 0) {
                if (isPipMode) {
                    // Voice seats: 1-2 seats => one column, 3-4 => two columns.
                    if (swN <= 2) {
                        // Columns 0 and 2 are in different rows, so two seats stack vertically;
                        // columns 1 and 3 stay empty and are later made GONE, letting each card
                        // fill the row's width.
                        slotGrid[0][0] = seats.get(0);
                        if (swN > 1) slotGrid[2][0] = seats.get(1);
                    } else {
                        // Three or four seats take slot 0 of columns 0 to 3; seats past the fourth
                        // are not shown in picture-in-picture.
                        for (int i = 0; i < swN && i < 4; i++) {
                            slotGrid[i][0] = seats.get(i);
                        }
                    }
                } else {
                    // Keep users in the grid positions they already hold; the rest
                    // take the lowest free positions.
                    int[][] positions = buildSeatPositions(swN);
                    // assigned[p] is the seat for positions[p]; slot 0 always goes to seats[0], as
                    // in the normal layout.
                    RoomModels.Seat[] assigned = new RoomModels.Seat[positions.length];
                    boolean[] assignedSlots = new boolean[positions.length];
                    assigned[0] = seats.get(0);
                    assignedSlots[0] = true;

                    boolean[] assignedSeats = new boolean[swN];
                    assignedSeats[0] = true;
                    for (int i = 1; i < swN; i++) {
                        RoomModels.Seat seat = seats.get(i);
                        int[] savedPos = null;
                        if (seat.user != null) {
                            int targetUid = seat.user.agoraUid;
                            // Unlike the normal layout, this search ignores card visibility and
                            // takes the first grid card that holds the uid.
                            for (int r = 0; r < 4 && savedPos == null; r++) {
                                for (int c = 0; c < 4; c++) {
                                    SeatAnimHolder holder = seatGrid[r][c];
                                    if (holder.seat != null && holder.seat.user != null
                                            && holder.seat.user.agoraUid == targetUid) {
                                        savedPos = new int[]{r, c};
                                        break;
                                    }
                                }
                            }
                        }

                        int targetIndex = -1;
                        if (savedPos != null) {
                            for (int p = 0; p < positions.length; p++) {
                                int[] pos = positions[p];
                                if (pos != null && pos[0] == savedPos[0] && pos[1] == savedPos[1]) {
                                    targetIndex = p;
                                    break;
                                }
                            }
                        }

                        // targetIndex > 0 protects seats[0]'s position, and an already taken
                        // position is left to its first claimant.
                        if (targetIndex > 0 && !assignedSlots[targetIndex]) {
                            assigned[targetIndex] = seats.get(i);
                            assignedSlots[targetIndex] = true;
                            assignedSeats[i] = true;
                        }
                    }

                    // Position 0 is already marked assigned, so the scan skips it; leftover seats
                    // fill the lowest free positions in order.
                    int nextSlot = 0;
                    for (int i = 1; i < swN; i++) {
                        if (assignedSeats[i]) continue;
                        while (nextSlot < assignedSlots.length && assignedSlots[nextSlot]) {
                            nextSlot++;
                        }
                        // Positions run out only when there are more than 12 seats; the rest are
                        // not shown.
                        if (nextSlot >= assignedSlots.length) break;
                        assigned[nextSlot] = seats.get(i);
                        assignedSlots[nextSlot] = true;
                    }

                    for (int i = 0; i < positions.length; i++) {
                        if (assigned[i] != null) {
                            int[] pos = positions[i];
                            slotGrid[pos[0]][pos[1]] = assigned[i];
                        }
                    }
                }
            }
        }
        // Every grid card is reset to index 0, which bindSeat shows as the host label, unless it
        // is renumbered below.
        for (SeatAnimHolder[] row : seatGrid) {
            for (SeatAnimHolder h : row) h.index = 0;
        }
        if (inPk) {
            // PK members are numbered 1..4 within each team.
            for (int i = 0; i < 4; i++) {
                // Member columns are numbered 1 to 4 in both teams; leader cards in columns 0 and
                // 1 keep index 0 and show the host label.
                SeatAnimHolder redHolder = seatGrid[2][i];
                redHolder.index = i + 1;
                SeatAnimHolder blueHolder = seatGrid[3][i];
                blueHolder.index = i + 1;
            }
        } else {
            // Normal seats follow the assigned visual slots.
            int swIN = seats.size();
            // Each card gets the index of its position in seat order, which bindSeat displays as
            // index + 1.
            if (swIN != 0 && !isPipMode) {
                int[][] positions = buildSeatPositions(swIN);
                for (int i = 0; i < positions.length; i++) {
                    int[] pos = positions[i];
                    if (pos != null) seatGrid[pos[0]][pos[1]].index = i;
                }
            }
        }
        // Column height outside PK: half the screen height in PiP, else from the width.
        int hostHeight = isPipMode
                ? getResources().getDisplayMetrics().heightPixels/2
                : (int) ((getWidth() > 0 ? getWidth()
                        : getResources().getDisplayMetrics().widthPixels) / 2f * 1.3f)
                        + getResources().getDimensionPixelSize(extraHeightOffset);
        // Grid cards touch in picture-in-picture and keep a 2sdp gap otherwise.
        int disableMargin = isPipMode
                ? 0
                : getResources().getDimensionPixelSize(DimenResIds._2sdp);
        for (SeatAnimHolder[] trow : seatGrid) {
            for (SeatAnimHolder h : trow) {
                ViewGroup.MarginLayoutParams lp =
                        (ViewGroup.MarginLayoutParams) h.itemView.getLayoutParams();
                if (lp != null && lp.leftMargin != disableMargin) {
                    lp.setMargins(disableMargin, disableMargin, disableMargin, disableMargin);
                    h.itemView.setLayoutParams(lp);
                }
            }
        }
        for (int r = 0; r < 4; r++) {
            RoomModels.Seat[] row = slotGrid[r];
            LinearLayout columnLayout = columnLayouts[r];
            // In PK, the leaders' columns (0/1) are taller than the members' columns.
            int columnHeight = !inPk ? hostHeight : (r <= 1
                    ? ((int) (getBoardWidth() / 2f * 1.05f))
                    + getResources().getDimensionPixelSize(DimenResIds._45sdp)
                    : (int) ((getBoardWidth() / 2f * 0.55f)) * 2);
            // Outside PK every column gets hostHeight; with width 1080 that is 540 * 1.3 = 702
            // plus the 35sdp offset, and in PiP half the screen height. In PK, width 1080 gives
            // leader columns 567 plus 45sdp and member columns (int) 297 * 2 = 594.
            setLayoutHeight(columnLayout, columnHeight);
            boolean anySeat = false;
            for (RoomModels.Seat s : row) {
                if (s != null) {
                    anySeat = true;
                    break;
                }
            }
            if (anySeat) {
                columnLayouts[r].setVisibility(VISIBLE);
                // Single-sized columns hide their second seat row.
                boolean singleSized = inPk
                        ? r <= 1
                        : (isPipMode || seats.size() <= 4 || r == 0);
                // Single-sized means PK leader columns, and outside PK any PiP column, any column
                // when there are four seats or fewer, or column 0. Hiding seat row 1 lets row 0
                // fill the whole column.
                seatRowLayouts[r][1].setVisibility(singleSized ? GONE : VISIBLE);
                for (int c = 0; c < 4; c++) {
                    SeatAnimHolder h = seatGrid[r][c];
                    // An empty card is GONE in single-sized columns so its neighbour fills the
                    // row, and INVISIBLE in two-row columns so the 2x2 shape stays intact.
                    if (row[c] == null) {
                        if (singleSized) {
                            h.itemView.setVisibility(GONE);
                            h.clearIcon();
                        } else {
                            h.itemView.setVisibility(INVISIBLE);
                            h.clearIcon();
                        }
                        continue;
                    }
                    h.itemView.setVisibility(VISIBLE);
                    // Columns 1 and 3 are blue. crossSeat is true for exactly the cards that show
                    // opponentSeats: the blue columns when leftTeamFirst is true, the red ones
                    // when it is false.
                    boolean blue = (r == 1 || r == 3);
                    boolean compact = !singleSized;
                    boolean pk = inPk;
                    bindSeat(h, row[c],
                            compact,
                            pk && (blue == leftTeamFirst),
                            pk && blue);
                }
            } else {
                // Empty columns keep their space unless PiP has at most two seats.
                columnLayouts[r].setVisibility(isPipMode && seats.size() <= 2 ? GONE : INVISIBLE);
                // An empty column keeps its half-row space as INVISIBLE, except in PiP with one or
                // two seats, where it is GONE so the occupied column takes the full width.
                for (SeatAnimHolder h : seatGrid[r]) h.clearIcon();
            }
        }
        // A row is GONE when both of its columns are empty; for example, two normal seats use
        // columns 0 and 1, so rows[1] disappears.
        for (int i = 0; i < rows.length; i++) {
            RoomModels.Seat[] r2g = slotGrid[i * 2];
            RoomModels.Seat[] r2g1 = slotGrid[i * 2 + 1];
            boolean anyInGroup = false;
            for (RoomModels.Seat seat : r2g) {
                if (seat != null) { anyInGroup = true; break; }
            }
            if (!anyInGroup) {
                for (RoomModels.Seat seat : r2g1) {
                    if (seat != null) { anyInGroup = true; break; }
                }
            }
            rows[i].setVisibility(anyInGroup ? VISIBLE : GONE);
        }
        if (extraRow == null) return;
        // Extra row is visible only when either PK team has more than five seats.
        boolean showBottom = inPk && (seats.size() > 5 || opponentSeats.size() > 5);
        // Only indices 5 and 6 of each team appear here: bottomSeats 0 and 1 take the red side's 5
        // and 6, and 2 and 3 take the blue side's. Later indices are not shown.
        extraRow.setVisibility(showBottom ? VISIBLE : GONE);
        if (!showBottom) {
            for (SeatAnimHolder h : bottomSeats) if (h != null) h.clearIcon();
            return;
        }
        // With width 1080 this row is (int) (540 * 0.55) = 297 px high, the same as one member
        // seat row.
        setLayoutHeight(extraRow, (int) (getBoardWidth() / 2f * 0.55f));
        for (int i = 0; i < bottomSeats.length; i++) {
            SeatAnimHolder h = bottomSeats[i];
            boolean blue = i >= 2;
            int userIdx = 5 + (i % 2);
            List<RoomModels.Seat> display = blue
                    ? (leftTeamFirst ? opponentSeats : seats)
                    : (leftTeamFirst ? seats : opponentSeats);
            RoomModels.Seat seat = userIdx < display.size() ? display.get(userIdx) : null;
            if (seat != null) {
                // In PK, bindSeat prints the index as is, so these cards read 5 and 6.
                h.index = userIdx;
                h.itemView.setVisibility(VISIBLE);
                bindSeat(h, seat, true,
                        blue == leftTeamFirst, blue);
            } else {
                h.itemView.setVisibility(INVISIBLE);
                h.clearIcon();
            }
        }
    }

    /** Grid positions for the seats from index 5 on. */
    public static final int[][] SEAT_POSITIONS = {
        {2, 0}, {2, 1},
        {3, 0}, {3, 1},
        {2, 2}, {2, 3},
        {3, 2}, {3, 3}
    };

    /**
     * Returns [column, slot] pairs in seat order. Four seats or fewer go into slot 0 of columns 0
     * upward. Otherwise seat 0 sits alone in column 0, seats 1 to 4 fill column 1, and seats from
     * 5 on take SEAT_POSITIONS entries in order, capped at 12. Example: count 7 gives [0,0],
     * [1,0], [1,1], [1,2], [1,3], [2,0], [2,1]. A count of 0 gives an empty array, which
     * refreshSeats never requests.
     */
    public static int[][] buildSeatPositions(int count) {
        if (count <= 4) {
            int[][] positions = new int[count][];
            for (int i = 0; i < count; i++) positions[i] = new int[]{i, 0};
            return positions;
        }
        int size = Math.min(count, 12);
        int[][] positions = new int[size][];
        positions[0] = new int[]{0, 0};
        for (int i = 1; i < size && i <= 4; i++) positions[i] = new int[]{1, i - 1};
        for (int i = 0; i < SEAT_POSITIONS.length; i++) {
            int idx = 5 + i;
            if (idx >= size) break;
            positions[idx] = SEAT_POSITIONS[i];
        }
        return positions;
    }

    /**
     * compact picks the small card style without the avatar. crossSeat marks an opponent-room
     * card, whose video comes through the extended remote binding and whose kick button stays
     * hidden. blue picks the PK number background and badge.
     */
    public final void bindSeat(SeatAnimHolder sh, RoomModels.Seat seat,
                               boolean compact, boolean crossSeat, boolean blue) {
        RoomModels.Seat oldSeat = sh.seat;
        BadgeView badgeView = sh.badgeView;
        View badgeFrame = sh.badgeFrame;
        BadgeView smallBadge = sh.smallBadge;
        View smallBadgeFrame = sh.smallBadgeFrame;
        ImageView mutedIcon = sh.mutedIcon;
        ImageView emptyIcon = sh.emptyIcon;
        View placeholder = sh.placeholderView;
        View itemView = sh.itemView;
        TextView diamondsView = sh.diamondsView;
        TextView nameView = sh.nameView;
        CircleImageView avatarView = sh.avatarView;
        ImageView iconView = sh.seatIcon;
        ImageView kickBtn = sh.kickButton;
        CircleImageView pipAvatar = sh.bigAvatarView;
        View numberBadge = sh.numberBadge;
        View content = sh.seatContent;
        ViewGroup videoContainer = sh.videoContainer;
        // A new occupant or layout drops the pending state; a changed
        // cross-room flag also releases the seat's video.
        if (oldSeat == null || oldSeat.user == null || seat.user == null
                || oldSeat.user.agoraUid != seat.user.agoraUid
                || sh.compact != compact
                || sh.crossSeat != crossSeat) {
            // This reset must run before sh.compact and sh.crossSeat are overwritten below,
            // because it compares the old values with the new ones.
            sh.pendingAnim = null;
            if (sh.crossSeat != crossSeat) {
                sh.releaseVideo();
            }
        }
        sh.seat = seat;
        sh.compact = compact;
        sh.crossSeat = crossSeat;
        sh.blueTeam = blue;
        // New listeners are made on every bind so that clicks act on the seat just bound, not on a
        // previous occupant.
        itemView.setOnClickListener(new MultiActionClickListener(this, seat, sh, (byte) 6));
        content.setOnClickListener(new SeatActionListener(this, seat, (byte) 0));

        TextView numberView = sh.seatNumberView;
        // For example, normal slot 3 reads 4, PK member index 2 reads 2, and index 0 reads the
        // host label.
        numberView.setText(sh.index <= 0
                ? getContext().getString(StringResources.host_label)
                : String.valueOf(inPk ? sh.index : sh.index + 1));
        // In PK, member numbers are colored by team.
        if (inPk && sh.index > 0) {
            numberBadge.setBackgroundResource(blue
                    ? DrawableIds.pk_seat_num_blue : DrawableIds.pk_seat_num_red);
        } else {
            numberBadge.setBackgroundResource(DrawableIds.seat_badge_bg);
        }
        placeholder.setVisibility(GONE);

        // An empty seat drops its video and badges and sets iconRes to 0, so the next occupied
        // bind passes showSeatIcon's equality check and shows its badge again.
        if (seat.isEmpty()) {
            sh.releaseVideo();
            emptyIcon.setVisibility(VISIBLE);
            content.setVisibility(GONE);
            mutedIcon.setVisibility(GONE);
            kickBtn.setVisibility(GONE);
            numberBadge.setVisibility(isPipMode ? GONE : VISIBLE);
            smallBadgeFrame.setVisibility(GONE);
            smallBadge.clear();
            badgeFrame.setVisibility(GONE);
            badgeView.clear();
            // Stop the animator and clear the icon on empty seats.
            if (sh.iconAnimator != null) {
                sh.iconAnimator.cancel();
                sh.iconAnimator = null;
            }
            if (iconView != null) {
                iconView.animate().cancel();
                iconView.setVisibility(GONE);
            }
            sh.iconRes = 0;
            sh.occupantLayer.setVisibility(View.INVISIBLE);
            return;
        }
        numberBadge.setVisibility(isPipMode ? GONE : VISIBLE);

        // PiP uses a flat background color instead of the card drawable.
        if (isPipMode) {
            itemView.setBackgroundColor(0xFF181A36);
        } else {
            itemView.setBackgroundResource(DrawableIds.seat_cell_bg);
        }
        // Rounded clipping is turned off in picture-in-picture, matching the flat background.
        if (videoContainer instanceof RoundedFrame) {
            ((RoundedFrame) videoContainer).setClipEnabled(!isPipMode);
        }

        content.setVisibility(isPipMode ? GONE : VISIBLE);

        // dp sizes below are multiplied by density; for example, the compact 56dp name width
        // becomes 168 px at density 3.
        float scale = getResources().getDisplayMetrics().density;
        avatarView.setVisibility(compact ? GONE : VISIBLE);

        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, compact ? 8 : 10);
        diamondsView.setTextSize(TypedValue.COMPLEX_UNIT_SP, compact ? 8 : 10);
        int maxNameWidthDp = compact ? 56 : 82;
        nameView.setMaxWidth((int) (maxNameWidthDp * scale));
        diamondsView.setMaxWidth((int) (maxNameWidthDp * scale));
        int hPad = (int) ((compact ? 5 : 10) * scale);
        int vPad = (int) ((compact ? 2 : 3) * scale);
        content.setPadding(hPad, vPad, hPad, vPad);

        // Limit the name to 8/12 code points so emoji and non-Latin
        // scripts are cut on code-point boundaries.
        String seatName = seat.user.name;
        // A null name shows as empty text.
        if (seatName == null) {
            seatName = "";
        } else {
            int maxName = compact ? 8 : 12;
            seatName = seatName.trim();
            int codePointCount = seatName.codePointCount(0, seatName.length());
            if (codePointCount > maxName) {
                // For example, a 15-code-point name on a compact card keeps its first 8 code
                // points followed by an ellipsis.
                int cut = seatName.offsetByCodePoints(0, maxName);
                seatName = seatName.substring(0, cut) + "…";
            }
        }
        nameView.setText(seatName);
        // The diamonds value is parsed and reformatted by PriceFormatter before it is shown.
        diamondsView.setText(PriceFormatter.format(
                PriceFormatter.parse(seat.user.diamonds)));
        // Compact cards skip the avatar load because their avatarView is hidden.
        if (!compact) {
             Glide.with(avatarView).load(seat.user.avatarUrl)
                  .placeholder(DrawableIds.sample_profile_img)
                  .error(DrawableIds.sample_profile_img).into(avatarView);
        }
        // The small badge appears only on full-size cards; compact cards get it cleared.
        boolean hasSeatBadge = !compact && seat.user.badge != null;
        smallBadgeFrame.setVisibility(hasSeatBadge ? VISIBLE : GONE);
        if (hasSeatBadge) {
            smallBadge.show(seat.user.badge);
        } else {
            smallBadge.clear();
        }
        emptyIcon.setVisibility(GONE);
        boolean muted = seat.isMuted || seat.isSelfMuted;
        mutedIcon.setVisibility(muted ? VISIBLE : GONE);
        // The kick button needs host rights, a seat other than model index 0, and a
        // seat of this room (not a cross seat), and is never shown in PiP.
        kickBtn.setVisibility(!isPipMode && isHost && seat.index != 0 && seat.user != null
                && !sh.crossSeat ? VISIBLE : GONE);
        // The listener is set even when the button is hidden, so it always refers to the current
        // seat.
        kickBtn.setOnClickListener(new SeatActionListener(this, seat, (byte) 1));
        // With video off, the card drops any stream and shows a placeholder avatar of 44dp on
        // compact cards and 96dp otherwise. It then returns before any video binding.
        if (!seat.videoOn) {
            sh.releaseVideo();
            placeholder.setVisibility(VISIBLE);
            Glide.with(pipAvatar).load(seat.user.avatarUrl)
                    .placeholder(DrawableIds.sample_profile_img)
                    .error(DrawableIds.sample_profile_img).into(pipAvatar);
            int avatarDp = compact ? 44 : 96;
            int avatarPx = (int) (avatarDp * scale);
            ViewGroup.LayoutParams avatarLp = pipAvatar.getLayoutParams();
            if (avatarLp.width != avatarPx) {
                avatarLp.width = avatarPx;
                avatarLp.height = avatarPx;
                pipAvatar.setLayoutParams(avatarLp);
            }
            boolean hasBadge = seat.user != null && seat.user.badge != null;
            badgeFrame.setVisibility(hasBadge ? VISIBLE : GONE);
            if (!hasBadge) {
                badgeView.clear();
            } else {
                int badgeSizeDp = compact ? 16 : 53;
                int badgeSizePx = (int) (badgeSizeDp * scale);
                // Example at density 3, full size: avatarPx = 288, badgeSizePx = 159, round(288 *
                // 3 / 82) = 11, so the margin is -(159 - 11) = -148. The negative start and top
                // margins move the frame up and toward the start by that amount.
                int badgeMarginPx = -(badgeSizePx - Math.max(1, Math.round(avatarPx * 3f / 82f)));
                ViewGroup.MarginLayoutParams badgeLp =
                        (ViewGroup.MarginLayoutParams) badgeFrame.getLayoutParams();
                if (badgeLp.width != badgeSizePx
                        || badgeLp.getMarginStart() != badgeMarginPx) {
                    badgeLp.width = badgeSizePx;
                    badgeLp.height = badgeSizePx;
                    badgeLp.setMarginStart(badgeMarginPx);
                    badgeLp.topMargin = badgeMarginPx;
                    badgeFrame.setLayoutParams(badgeLp);
                }
                badgeView.show(seat.user.badge);
            }
            sh.updateSpeaking(seat, speakingUids, isPipMode);
            return;
        }
        // A hidden board keeps the card's text but attaches no video until a later bind.
        if (getVisibility() != VISIBLE) return;

        int uid = seat.user.agoraUid;
        boolean home = !compact;
        // When the same uid is already bound and the container has a child, the existing view is
        // kept instead of tearing down and reattaching the stream.
        boolean sameCellOccupant = sh.boundUid == uid && videoContainer.getChildCount() != 0;
        if (!sameCellOccupant) {
            videoContainer.removeAllViews();
            sh.boundUid = uid;
            sh.boundLarge = home;
            // When streaming is null, boundUid is still recorded but the container stays empty, so
            // the next bind sees no child and tries again.
            if (streaming != null) {
                if (sh.crossSeat) {
                    // Cross seats get video only while the engine reports a PK link; your own uid
                    // gets the local preview, and everyone else gets a remote view requested at
                    // full-card size when not compact.
                    if (streaming.room.engine.isPkLinked()) {
                        streaming.room.engine.bindRemoteViewEx(videoContainer, uid);
                    }
                } else if (uid == myUid) {
                    streaming.room.engine.startLocalPreview(videoContainer);
                } else {
                    streaming.room.engine.bindRemoteViewWithFlag(videoContainer, uid, home);
                }
            }
        } else if (sh.boundLarge != home && uid != myUid && !sh.crossSeat) {
            // Same occupant: only the requested stream size changes.
            sh.boundLarge = home;
            // Only the stream size changes; your own seat and cross seats are left as they are.
            if (streaming != null) streaming.room.engine.requestRemoteHighStream(uid, home);
        }
        sh.updateSpeaking(seat, speakingUids, isPipMode);
        if (iconView != null) {
            // The team badge shows only on full-size PK cards, which are the leader columns; any
            // other card passes 0, which hides the icon.
            showSeatIcon(sh, inPk && !compact ? (blue ? pkBlueBadge : pkRedBadge) : 0);
        }
    }

    public final int getBoardWidth() {
        // Before the first layout the width is 0, as during the constructor's refresh, so the
        // display width is used instead.
        return getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
    }

    public final boolean isActivityFinishing() {
        Context context = getContext();
        // Unwraps the ContextWrapper chain to find the Activity; if there is none, it returns
        // false and refreshing goes ahead.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                return activity.isFinishing() || activity.isDestroyed();
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return false;
    }

    /**
     * seats here is the slot array built by refreshSeats, not the seats field. Top cards are never
     * cross seats or blue, and a missing slot counts as empty.
     */
    public final void bindTopSeat(int visualIndex, RoomModels.Seat[] seats, boolean compact, boolean collapseFirst) {
        SeatAnimHolder holder = topSeats[visualIndex];
        RoomModels.Seat seat = visualIndex < seats.length ? seats[visualIndex] : null;
        if (seat != null) {
            holder.itemView.setVisibility(VISIBLE);
            bindSeat(holder, seat, compact, false, false);
            return;
        }
        holder.itemView.setVisibility(collapseFirst && visualIndex == 0 ? GONE : INVISIBLE);
        holder.clearIcon();
    }

    /** Re-binds the first seat that shows the given uid. */
    public final void refreshSeatByUid(int agoraUid) {
        // Searches the grid, then extraRow, then the top cards, and stops at the first visible
        // match. Grid cards are skipped outside PK and PiP, and bottom cards whenever extraRow is
        // hidden.
        for (SeatAnimHolder[] trow : seatGrid) {
            for (SeatAnimHolder h : trow) {
                if (h.seat == null || h.seat.user == null || (!inPk && !isPipMode)
                        || h.itemView.getVisibility() != VISIBLE) continue;
                if (h.seat.user.agoraUid == agoraUid) {
                    // The video is released first, then the seat is bound again with the holder's
                    // stored compact, cross-seat and team flags.
                    h.releaseVideo();
                    bindSeat(h, h.seat, h.compact, h.crossSeat,
                            h.blueTeam);
                    return;
                }
            }
        }
        for (SeatAnimHolder h : bottomSeats) {
            if (h == null || h.seat == null || h.seat.user == null || extraRow.getVisibility() != VISIBLE) continue;
            if (h.seat.user.agoraUid == agoraUid) {
                h.releaseVideo();
                bindSeat(h, h.seat, h.compact, h.crossSeat,
                            h.blueTeam);
                return;
            }
        }
        for (SeatAnimHolder h : topSeats) {
            if (h == null || h.seat == null || h.seat.user == null || h.itemView.getVisibility() != VISIBLE) continue;
            if (h.seat.user.agoraUid == agoraUid) {
                h.releaseVideo();
                bindSeat(h, h.seat, h.compact, h.crossSeat,
                            h.blueTeam);
                return;
            }
        }
    }

    /**
     * Releases every holder's video without changing seat bindings or visibility.
     */
    public final void resetAllSeats() {
        for (SeatAnimHolder[] row : seatGrid) {
            for (SeatAnimHolder h : row) h.releaseVideo();
        }
        for (SeatAnimHolder h : bottomSeats) if (h != null) h.releaseVideo();
        for (SeatAnimHolder h : topSeats) if (h != null) h.releaseVideo();
    }

    // --- PiP mode state ---

    public boolean isPipMode;

    @Override public final void onSizeChanged(int w, int h, int ow, int oh) {
        super.onSizeChanged(w, h, ow, oh);
        // Seat sizes derive from the width, so a width change triggers a refresh, posted to run
        // after the current layout pass rather than inside it.
        if (w > 0 && w != ow) post(this::refreshSeats);
    }

    /**
     * Refreshes only on change, so repeated calls with the same value cost nothing.
     */
    public void setHost(boolean host) { if (this.isHost != host) { this.isHost = host; refreshSeats(); } }

    /**
     * No refresh follows; the new uid takes effect at the next bind of that seat.
     */
    public void setMyUid(int uid) { this.myUid = uid; }

    /** Switches picture-in-picture mode and rebuilds the seats. */
    public void setPipMode(boolean pipMode) {
        // Refreshes only on change, switching between the normal tree and the grid.
        if (isPipMode == pipMode) return;
        isPipMode = pipMode;
        refreshSeats();
    }

    /**
     * Copies the uids into the board's own set, then updates every holder that has a seat, visible
     * or not, without rebinding.
     */
    public void setSpeaking(Set<Integer> uids) {
        speakingUids.clear();
        speakingUids.addAll(uids);
        for (SeatAnimHolder[] r : seatGrid) {
            for (SeatAnimHolder h : r) {
                if (h.seat != null) h.updateSpeaking(h.seat, speakingUids, isPipMode);
            }
        }
        for (SeatAnimHolder h : bottomSeats) {
            if (h != null && h.seat != null) h.updateSpeaking(h.seat, speakingUids, isPipMode);
        }
        for (SeatAnimHolder h : topSeats) {
            if (h != null && h.seat != null) h.updateSpeaking(h.seat, speakingUids, isPipMode);
        }
    }

    public void setMaxHeight(int maxHeight) {
        // Negative and unchanged values are ignored. Outside the normal layout the value is only
        // stored and applies at a later refresh.
        if (maxHeight == this.maxHeight || maxHeight < 0) return;
        this.maxHeight = maxHeight;
        // Only the normal layout depends on the height limit.
        if (!inPk && !isPipMode) post(this::refreshSeats);
    }
}
