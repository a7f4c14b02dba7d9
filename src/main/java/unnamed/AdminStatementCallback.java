/*
 * Turns the Retrofit reply to one statement request into the views of Admin_Statement_Activity.
 * Each callback holds the sequence number of its request and an append mode. Both callbacks return
 * early when the activity is finishing or destroyed, or when its requestSeq no longer matches. A
 * full load (append mode 1) rebuilds the user header, balance boxes, a two-column card grid, the
 * range label and the filter chips, and clears the entry list. Other modes only add entry rows
 * below the existing ones. Paging values written back to the activity then decide whether the more
 * button stays visible.
 */
package unnamed;

import com.bumptech.glide.Glide;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calbetro.probasilive.activity.Admin_List_Activity;
import com.calbetro.probasilive.activity.Admin_Statement_Activity;
import com.calbetro.probasilive.network.model.AdminCenterModels;

import java.util.List;
import java.util.Locale;

import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Callback;

public final class AdminStatementCallback implements Callback {
   public final Admin_Statement_Activity activity;
   /**
    * Sequence number this callback answers. It is compared with the activity's current requestSeq,
    * and any mismatch discards the result.
    */
   public final int expectedSeq;
   /**
    * Only 1 means a full load that rebuilds the header sections; any other value, e.g. 0 or 2,
    * only appends entry rows.
    */
   public final int appendMode;

   public AdminStatementCallback(Admin_Statement_Activity activity, int expectedSeq, int appendMode) {
      this.activity = activity;
      this.expectedSeq = expectedSeq;
      this.appendMode = appendMode;
   }

   @Override
   public final void onFailure(Call call, Throwable error) {
      Admin_Statement_Activity activity = this.activity;
      // Both callbacks stop here once the activity is finishing or destroyed, so no view is
      // changed and no toast is shown for a closing screen.
      if(!activity.isFinishing()) {
         if(!activity.isDestroyed()) {
            // When the numbers differ, a newer request has changed requestSeq. Ignoring this old
            // result keeps it from hiding the newer request's loader or showing a stale toast.
            if(this.expectedSeq == activity.requestSeq) {
               // The more button is enabled again so another page can be
               // requested.
               activity.loaderView.setVisibility(View.GONE);
               activity.moreButton.setEnabled(true);
               // Only a toast is shown; rows and header from earlier loads stay on screen, and the
               // paging fields are not touched.
               Toast.makeText(activity, activity.getString(StringIds.no_internet), Toast.LENGTH_SHORT).show();
            }
         }
      }
   }

     @Override
     public final void onResponse(Call call, retrofit2.Response response) {
        Admin_Statement_Activity activity = this.activity;
        if(!activity.isFinishing()) {
           if(!activity.isDestroyed()) {
              if(this.expectedSeq == activity.requestSeq) {
                 // The loader is hidden and the button enabled before the status is read, so every
                 // branch below, including the error ones, leaves the screen usable again.
                 activity.loaderView.setVisibility(View.GONE);
                 activity.moreButton.setEnabled(true);
                 Response raw = response.raw();
                 // After the toast the activity finishes, and no view is updated.
                 if(raw.code() == 403) {
                    Toast.makeText(activity, activity.getString(StringIds.admin_not_admin), Toast.LENGTH_SHORT).show();
                    activity.finish();
                 } else {
                    boolean fullLoad;
                    // Decided once here and reused by both the 404 branch and the rendering
                    // branch.
                    if(this.appendMode == 1) {
                       fullLoad = true;
                    } else {
                       fullLoad = false;
                    }

                   // A not-found reply hides the body and shows the hint text instead, for full
                   // loads and appended pages alike.
                   if(raw.code() == 404) {
                       activity.bodyView.setVisibility(View.GONE);
                       activity.hintView.setVisibility(View.VISIBLE);
                       ((TextView)activity.hintView).setText(StringIds.admin_statement_not_found);
                       // Only a full load with a known userId opens the pick screen of
                       // Admin_List_Activity through the activity's resultLauncher; a 404 on an
                       // appended page never launches it.
                       if(fullLoad && activity.userId != null) {
                           activity.resultLauncher.launch(Admin_List_Activity.createPickIntent(activity, activity.userId));
                        }
                  } else {
                      AdminCenterModels.Statement statement = (AdminCenterModels.Statement)response.body();
                      // isSuccessful covers 2xx codes. A 2xx reply whose body is null falls to the
                      // error toast, as does a 500, for example.
                      if(raw.isSuccessful() && statement != null) {
                            activity.bodyView.setVisibility(View.VISIBLE);
                            activity.hintView.setVisibility(View.GONE);
                            // Skipped for appended pages, so the header, chips and rows already
                            // shown stay in place.
                            if(fullLoad) {
                                AdminCenterModels.StUser user = statement.user;
                                // With no user object, the name, id line and avatar keep whatever
                                // an earlier load set, while balances, cards, range and filters
                                // are still rebuilt.
                                if(user != null) {
                                    activity.userIdLabel = user.id;
                                    activity.nameView.setText(user.name);
                                    // The line starts with the formatted shownId and adds role and
                                    // gender only when non-null, each after " · ". A non-null role
                                    // with a null gender yields two parts.
                                    StringBuilder idLine = new StringBuilder(activity.getString(StringIds.id_prefix, new Object[]{statement.user.shownId}));
                                    if(statement.user.role != null) {
                                        idLine.append(" · ");
                                        idLine.append(statement.user.role);
                                    }

                                    if(statement.user.gender != null) {
                                        idLine.append(" · ");
                                        idLine.append(statement.user.gender);
                                    }

                                    activity.idLineView.setText(idLine);
                                    activity.infoLineView.setText(statement.user.line);
                                    // Glide gets only non-empty URLs, with the sample image as
                                    // both placeholder and error image. A null or empty URL sets
                                    // that image directly, replacing any avatar from an earlier
                                    // load.
                                    if(statement.user.avatarUrl != null && !statement.user.avatarUrl.isEmpty()) {
                                        Glide.with(activity).load(statement.user.avatarUrl).placeholder(DrawableIds.sample_profile_img).error(DrawableIds.sample_profile_img).into(activity.avatarView);
                                    } else {
                                        activity.avatarView.setImageResource(DrawableIds.sample_profile_img);
                                    }
                                }

                                List<AdminCenterModels.StBalance> balances = statement.balances;
                                // Cleared before the null check, so a statement without balances
                                // also removes the boxes of the previous load.
                                activity.balancesLayout.removeAllViews();
                                if(balances != null) {
                                    int gap = activity.toPixelSize(DimenIds._4sdp);

                                    for(int i = 0; i < balances.size(); ++i) {
                                        AdminCenterModels.StBalance balance = balances.get(i);
                                        int padding = activity.toPixelSize(DimenIds._10sdp);
                                        LinearLayout box = new LinearLayout(activity);
                                        box.setOrientation(LinearLayout.VERTICAL);
                                        box.setGravity(Gravity.CENTER_VERTICAL);
                                        box.setBackgroundResource(DrawableIds.profile_card_5);
                                        box.setPadding(padding, padding, padding, padding);
                                        // Width 0 with weight 1 makes the boxes share the row
                                        // equally.
                                        android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F);
                                        // Neighbouring boxes get the gap at the end of one and at
                                        // the start of the next, while the outer edges get none.
                                        // Three balances give (0, gap), (gap, gap), (gap, 0), and
                                        // a single balance gets 0 on both sides.
                                        int margin;
                                        if(i == 0) {
                                            margin = 0;
                                        } else {
                                            margin = gap;
                                        }

                                        params.setMarginStart(margin);
                                        if(i == balances.size() - 1) {
                                            margin = 0;
                                        } else {
                                            margin = gap;
                                        }

                                        params.setMarginEnd(margin);
                                        box.setLayoutParams(params);
                                        box.addView(activity.createLabel(AdminLabels.localize(activity, balance.label), 11, ColorIds.Ash_Blue, false));
                                        // The cast below assumes createLabel gives its labels
                                        // LinearLayout.LayoutParams. The extra top margin spaces
                                        // the value from its label.
                                        TextView valueView = activity.createLabel(balance.value, 16, ColorIds.white, true);
                                        ((android.widget.LinearLayout.LayoutParams)valueView.getLayoutParams()).topMargin = gap;
                                        box.addView(valueView);
                                        activity.balancesLayout.addView(box);
                                    }
                                }

                                TextView rangeView = activity.rangeLabelView;
                                StringBuilder rangeText = new StringBuilder().append(activity.getString(StringIds.admin_statement_in_range));
                                AdminCenterModels.StRange range = statement.range;
                                // Without a range or a range label the text is just the base
                                // string; otherwise " · " and the localized label are appended.
                                rangeView.setText(rangeText.append(range != null && range.label != null ? " · " + AdminLabels.localize(activity, statement.range.label) : ""));
                                List<AdminCenterModels.StCard> cards = statement.cards;
                                activity.cardsLayout.removeAllViews();
                                if(cards != null) {
                                    int gap = activity.toPixelSize(DimenIds._4sdp);
                                    LinearLayout row = null;

                                    for(int i = 0; i < cards.size(); ++i) {
                                        // Cards are paired into horizontal rows: an even index
                                        // starts a new row with a top margin, and the odd index
                                        // after it joins that row. Five cards give rows (0,1),
                                        // (2,3), (4).
                                        int column = i % 2;
                                        if(column == 0) {
                                            row = new LinearLayout(activity);
                                            row.setOrientation(LinearLayout.HORIZONTAL);
                                            android.widget.LinearLayout.LayoutParams rowParams = new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                            rowParams.topMargin = activity.toPixelSize(DimenIds._8sdp);
                                            row.setLayoutParams(rowParams);
                                            activity.cardsLayout.addView(row);
                                        }

                                        AdminCenterModels.StCard card = cards.get(i);
                                        int padding = activity.toPixelSize(DimenIds._10sdp);
                                        LinearLayout box = new LinearLayout(activity);
                                        box.setOrientation(LinearLayout.VERTICAL);
                                        box.setGravity(Gravity.CENTER_VERTICAL);
                                        box.setBackgroundResource(DrawableIds.profile_card_5);
                                        box.setPadding(padding, padding, padding, padding);
                                        // Both cards in a row take the row's height.
                                        android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0F);
                                        int margin;
                                        // Left cards get no start margin and the gap at the end,
                                        // and right cards the reverse, so the two cards of a row
                                        // sit two gaps apart.
                                        if(column == 0) {
                                            margin = 0;
                                        } else {
                                            margin = gap;
                                        }

                                        params.setMarginStart(margin);
                                        if(column == 0) {
                                            margin = gap;
                                        } else {
                                            margin = 0;
                                        }

                                        params.setMarginEnd(margin);
                                        box.setLayoutParams(params);
                                        String label;
                                        if(card.label != null) {
                                            // Locale.US keeps the upper-casing the same under any
                                            // device locale. A null label becomes an empty string
                                            // instead of reaching localize.
                                            label = AdminLabels.localize(activity, card.label).toUpperCase(Locale.US);
                                        } else {
                                            label = "";
                                        }

                                        box.addView(activity.createLabel(label, 10, ColorIds.Ash_Blue, false));
                                        TextView valueView = activity.createLabel(card.value, 17, ColorIds.white, true);
                                        // Tones "in" and "out" replace the white value colour with
                                        // two fixed colours. Any other tone, null included, keeps
                                        // white, and calling equals on the literal avoids
                                        // dereferencing a null tone.
                                        if("in".equals(card.tone)) {
                                            valueView.setTextColor(-13710223);
                                        } else if("out".equals(card.tone)) {
                                            valueView.setTextColor(-42386);
                                        }

                                        ((android.widget.LinearLayout.LayoutParams)valueView.getLayoutParams()).topMargin = gap;
                                        box.addView(valueView);
                                        TextView noteView = activity.createLabel(card.note, 10, ColorIds.Ash_Blue, false);
                                        ((android.widget.LinearLayout.LayoutParams)noteView.getLayoutParams()).topMargin = gap;
                                        box.addView(noteView);
                                        row.addView(box);
                                    }

                                    // An odd count leaves the last row with one card. A zero-size
                                    // spacer with weight 1 and the gap as start margin fills the
                                    // right column, so that card keeps half the width. row is
                                    // non-null whenever the list is non-empty.
                                    if(row != null && cards.size() % 2 == 1) {
                                        View spacer = new View(activity);
                                        android.widget.LinearLayout.LayoutParams spacerParams = new android.widget.LinearLayout.LayoutParams(0, 0, 1.0F);
                                        spacerParams.setMarginStart(gap);
                                        spacer.setLayoutParams(spacerParams);
                                        row.addView(spacer);
                                    }
                                }

                                List<AdminCenterModels.StFilter> filters = statement.filters;
                                String selectedFilter = statement.filter;
                                activity.filtersLayout.removeAllViews();
                                if(filters != null) {
                                    // The server's selected filter replaces filterType only when
                                    // present. A null keeps the activity's previous value, which
                                    // then decides the selected chip.
                                    if(selectedFilter != null) {
                                        activity.filterType = selectedFilter;
                                    }

                                    for(AdminCenterModels.StFilter filter : filters) {
                                        ViewGroup group = activity.filtersLayout;
                                        String text = AdminLabels.localize(activity, filter.label);
                                        boolean selected;
                                        // A chip is marked selected when its key equals
                                        // filterType; a chip with a null key is never selected.
                                        if(filter.key != null && filter.key.equals(activity.filterType)) {
                                            selected = true;
                                        } else {
                                            selected = false;
                                        }

                                        group.addView(activity.createChip(text, selected, new ClickDispatcher2(activity, filter, (byte)3)));
                                    }
                                }

                                // Only a full load clears the rows, so the entries below start a
                                // fresh list; appended pages add after what is already shown.
                                activity.rowsLayout.removeAllViews();
                            }

                            // Runs for full loads and appended pages alike. A missing entries
                            // object leaves the count text and paging fields as they were.
                            AdminCenterModels.StEntries entries = statement.entries;
                            if(entries != null) {
                                activity.pageIndex = entries.page;
                                // pageCount is floored at 1, so a reply with pageCount 0 and page
                                // 1 gives 1 < 1 and hides the more button.
                                activity.pageSize = Math.max(1, entries.pageCount);
                                TextView countView = activity.countView;
                                String countText;
                                // Zero entries show the fixed empty text; otherwise the total is
                                // formatted into the count string.
                                if(statement.entries.total == 0) {
                                    countText = activity.getString(StringIds.admin_statement_none);
                                } else {
                                    countText = activity.getString(StringIds.admin_statement_count, new Object[]{Integer.valueOf(statement.entries.total)});
                                }

                                countView.setText(countText);
                                if(statement.entries.rows != null) {
                                    LayoutInflater inflater = LayoutInflater.from(activity);

                                    for(AdminCenterModels.StEntry entry : statement.entries.rows) {
                                        ViewGroup group = activity.rowsLayout;
                                        // Inflated with the parent for layout params but not
                                        // attached, then added explicitly below, so rows keep the
                                        // order of the reply.
                                        View rowView = inflater.inflate(LayoutIds.item_admin_statement, group, false);
                                        ((TextView)rowView.findViewById(ViewIds.stRowTitleId)).setText(entry.description);
                                        TextView subView = (TextView)rowView.findViewById(ViewIds.stRowSubId);
                                        String balanceSuffix;
                                        // The subtitle is time and type joined by " · ", with the
                                        // formatted balance-after text appended only when
                                        // balanceAfter is non-null.
                                        if(entry.balanceAfter == null) {
                                            balanceSuffix = "";
                                        } else {
                                            balanceSuffix = " · " + activity.getString(StringIds.admin_statement_balance_after, new Object[]{entry.balanceAfter});
                                        }

                                        subView.setText(new StringBuilder().append(entry.time).append(" · ").append(entry.type).append(balanceSuffix));
                                        TextView amountView = (TextView)rowView.findViewById(ViewIds.stRowAmountId);
                                        amountView.setText(entry.amount);
                                        int amountColor;
                                        // positive picks the same two fixed colours that the card
                                        // tones "in" and "out" use.
                                        if(entry.positive) {
                                            amountColor = -13710223;
                                        } else {
                                            amountColor = -42386;
                                        }

                                        amountView.setTextColor(amountColor);
                                        ((TextView)rowView.findViewById(ViewIds.stRowWalletId)).setText(entry.wallet);
                                        group.addView(rowView);
                                    }
                                }
                            }

                            // The button shows only while pageIndex <
                            // pageSize, e.g. page 3 of 3 hides it. With no entries, the previous
                            // page values decide.
                            activity.moreButton.setVisibility(activity.pageIndex < activity.pageSize?View.VISIBLE:View.GONE);
                        } else {
                            // Neither body nor hint visibility changes here; only the loader and
                            // button were reset above.
                            Toast.makeText(activity, activity.getString(StringIds.something_went_wrong), Toast.LENGTH_SHORT).show();
                        }
                    }
                 }
              }
           }
        }
     }
}
