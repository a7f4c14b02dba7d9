/*
 * Retrofit callback that applies one page of the admin list to Admin_List_Activity. It keeps the
 * filter, keyword and page of its request and, if the activity is still alive, compares the first
 * two with the activity's current searchText and query. A matching page 1 resets rows, summary,
 * count and filter chips, and later pages append rows. A 403 closes the screen, other errors show
 * a toast, and a mismatch reloads page 1.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.view.View;

import com.calbetro.probasilive.R;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbetro.probasilive.activity.Admin_List_Activity;
import com.calbetro.probasilive.network.model.AdminCenterModels;

import java.util.ArrayList;
import java.util.List;

public final class AdminListPageCallback implements Callback {
    public final Admin_List_Activity activity;
    public final String filter;
    public final String keyword;
    public final int page;

    public AdminListPageCallback(Admin_List_Activity adminListActivity, String str, String str2, int i) {
        this.activity = adminListActivity;
        this.filter = str;
        this.keyword = str2;
        this.page = i;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Admin_List_Activity activity = this.activity;
        ArrayList arrayList = activity.rows;
        // Once the activity is finishing or destroyed nothing is touched, not even the loading
        // flag, since its views may already be gone.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            // Loading state is cleared for every live response, including stale ones that go on to
            // loadPage(1).
            activity.loading = false;
            activity.loaderView.setVisibility(View.GONE);
            String str = activity.searchText;
            String str2 = this.filter;
            // Ignore responses for a filter or query that is no longer current and reload.
            if (str2 == null ? str == null : str2.equals(str)) {
                String str3 = activity.query;
                String str4 = this.keyword;
                if (str4 == null ? str3 == null : str4.equals(str3)) {
                    // A 403 shows the admin_not_admin message and closes the screen, leaving the
                    // list untouched.
                    if (response.code() == 403) {
                        activity.showToast(activity.getString(R.string.admin_not_admin));
                        activity.finish();
                        return;
                    }

                    AdminCenterModels.ListPage body = (AdminCenterModels.ListPage) response.body();
                    if (response.isSuccessful() && body != null) {
                        activity.page = body.page;
                        // pageCount is clamped to at least 1, so a server value of 0 or below
                        // still gives one page; page comes from the body, not from this.page.
                        activity.pageCount = Math.max(1, body.pageCount);
                        int i = this.page;
                        // Page 1 is a fresh load: existing rows are cleared and the header views
                        // are rebuilt, while later pages only append.
                        if (i == 1) {
                            arrayList.clear();
                            DialogUtils.populateSummary(activity, activity.summaryLayout, body.summary);
                            activity.countView.setText(activity.getString(R.string.admin_detail_count, body.total));
                            // searchText takes the filter the server reports, and both the chip
                            // selection below and the staleness check of the next response compare
                            // against it.
                            activity.searchText = body.filter;
                            List<AdminCenterModels.StFilter> list3 = body.filters;
                            activity.filtersLayout.removeAllViews();
                            boolean z = list3 != null && !list3.isEmpty();
                            activity.filterScrollView.setVisibility(z ? View.VISIBLE : View.GONE);
                            if (z) {
                                for (AdminCenterModels.StFilter adminFilter : list3) {
                                    TextView chip = new TextView(activity);
                                    chip.setText(AdminLabels.localize(activity, adminFilter.label));
                                    chip.setTextColor(activity.getColor(R.color.white));
                                    chip.setTextSize(12.0f);
                                    chip.setBackgroundResource(R.drawable.admin_chip_bg);
                                    chip.setPadding(DialogUtils.dpToPx(activity, 14.0f), DialogUtils.dpToPx(activity, 7.0f), DialogUtils.dpToPx(activity, 14.0f), DialogUtils.dpToPx(activity, 7.0f));
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    params.setMarginEnd(DialogUtils.dpToPx(activity, 6.0f));
                                    chip.setLayoutParams(params);
                                    chip.setSelected(adminFilter.key != null && adminFilter.key.equals(activity.searchText));
                                    chip.setOnClickListener(new ClickDispatcher2(activity, adminFilter, (byte) 1));
                                    activity.filtersLayout.addView(chip);
                                }
                            }
                        }

                        // The row count before appending sets the start of the inserted range:
                        // with 20 rows and 10 new ones, items 20 to 29 are announced.
                        int size = arrayList.size();
                        if (body.rows != null) {
                            arrayList.addAll(body.rows);
                        }

                        AdminDetailAdapter adapter = activity.adapter;
                        // Page 1 cleared the rows, so the whole adapter is refreshed instead of
                        // announcing a range.
                        if (i == 1) {
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter.notifyItemRangeInserted(size, arrayList.size() - size);
                        }
                        activity.emptyView.setVisibility(arrayList.isEmpty() ? View.VISIBLE : View.GONE);
                    } else {
                        // Unsuccessful codes or a null body show the message extractErrorMessage
                        // derives from the response, with something_went_wrong as its fallback.
                        activity.showToast(DialogUtils.extractErrorMessage(response, activity.getString(R.string.something_went_wrong)));
                    }
                    return;
                }
            }
            activity.loadPage(1);
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // Transport failures clear the loading state and show no_internet; rows and page counters
        // stay as they were, and no staleness check is made.
        Admin_List_Activity activity = this.activity;
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            activity.loading = false;
            activity.loaderView.setVisibility(View.GONE);
            activity.showToast(activity.getString(R.string.no_internet));
        }
    }
}
