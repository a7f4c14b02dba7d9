package com.calbetro.probasilive.games;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.ResourceIds;
import unnamed.DrawableIds;
import unnamed.ViewIds;
import unnamed.StringResources;

/**
 * Round history list rendered with the greedy_lion item_history
 * layout (time / round / spending / earnings / winner icon + status).
 * The raw {@link GameModels.HistoryItem} rows are grouped into one line
 * per round: spend and payout of all rows sharing a roundId are summed.
 * The winner icon is the round's win card image (1..8) or the special
 * strip image (9 / 10).
 */
class GreedyHistoryAdapter extends RecyclerView.Adapter<GreedyHistoryAdapter.Holder> {

    /**
     * One line per round. spent sums every item's amount, won sums the payouts that are present,
     * and at and winCard come from the first item seen for that roundId.
     */
    public static class Row {
        String roundId;
        long at;
        long spent;
        long won;
        boolean settled;
        Integer winCard;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView time;
        final TextView round;
        final TextView spent;
        final TextView won;
        final ImageView winner;
        final ImageView status;

        public Holder(View v) {
            super(v);
            time = v.findViewById(ViewIds.historyTimeTVId);
            round = v.findViewById(ViewIds.historyRoundTVId);
            spent = v.findViewById(ViewIds.historySpendingTVId);
            won = v.findViewById(ViewIds.historyEarningsTVId);
            winner = v.findViewById(ViewIds.historyWinnerImgId);
            status = v.findViewById(ViewIds.historyResultStatusId);
        }
    }

    private final List<Row> rows = new ArrayList<>();
    /**
     * Renders as two lines, e.g. "05 Mar" over "02:30 PM", in the device locale.
     */
    private final SimpleDateFormat fmt =
            new SimpleDateFormat("dd MMM\nhh:mm a", Locale.getDefault());
    private final int[] resultImages;

    /**
     * @param resultImages the game's 8 normal-card result images
     *     (index 0..7 == cards 1..8).
     */
    public GreedyHistoryAdapter(List<GameModels.HistoryItem> items,
                                int[] resultImages) {
        this.resultImages = resultImages;
        // group rows by roundId, keeping the input order
        Map<String, Row> byRound = new LinkedHashMap<>();
        for (GameModels.HistoryItem item : items) {
            // Items with the same roundId merge even when they are not adjacent. The LinkedHashMap
            // keeps rounds in first-seen order.
            Row row = byRound.get(item.roundId);
            if (row == null) {
                row = new Row();
                row.roundId = item.roundId;
                row.at = item.at;
                row.winCard = item.winCard;
                byRound.put(row.roundId, row);
            }
            // Every item adds to spent, settled or not. For example, items of 100 and 500 give a
            // spent of 600.
            row.spent += WheelGameSheet.parse(item.amount);
            // A null payout means the item is still open. One settled item is enough to mark the
            // whole round settled.
            if (item.payout != null) {
                row.settled = true;
                row.won += WheelGameSheet.parse(item.payout);
            }
        }
        rows.addAll(byRound.values());
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(ResourceIds.item_history_greedy_lion,
                        parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Row row = rows.get(position);
        holder.time.setText(fmt.format(new Date(row.at)));
        // short round label: last 4 chars of the roundId
        String round = row.roundId;
        // Shows only the last 4 characters, e.g. "R20240001234" becomes "1234". Ids of 4
        // characters or fewer are shown whole.
        holder.round.setText(holder.itemView.getContext()
                .getString(StringResources.game_round_label,
                round.length() > 4 ? round.substring(round.length() - 4)
                        : round));
        holder.spent.setText(WheelGameSheet.short_(row.spent));
        // The ellipsis shows only while nothing is settled, so a settled round that paid nothing
        // shows 0.
        holder.won.setText(row.settled
                ? WheelGameSheet.short_(row.won) : "…");
        // winner icon inside the square: the win card (1..8) or the
        // special strip image (9 / 10); blank otherwise
        if (row.winCard != null && row.winCard >= 1 && row.winCard <= 8) {
            holder.winner.setVisibility(View.VISIBLE);
            // Card n maps to index n-1, so resultImages needs at least 8 entries.
            holder.winner.setImageResource(resultImages[row.winCard - 1]);
        } else if (row.winCard != null && (row.winCard == 9 || row.winCard == 10)) {
            holder.winner.setVisibility(View.VISIBLE);
            holder.winner.setImageResource(
                    WheelGameSheet.specialStripImage(row.winCard));
        } else {
            // INVISIBLE keeps the square's space. It also clears a recycled holder's old icon.
            holder.winner.setVisibility(View.INVISIBLE);
        }
        // win = arrow + green earnings; otherwise no arrow, black earnings
        boolean win = row.won > 0;
        holder.status.setVisibility(win ? View.VISIBLE : View.INVISIBLE);
        if (win) {
            holder.status.setImageResource(DrawableIds.right_arrow_greedy_lion);
        }
        holder.won.setTextColor(win
                ? Color.parseColor("#FF669900") : Color.BLACK);
    }
}
