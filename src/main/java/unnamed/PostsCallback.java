/*
 * Applies one feed page to News_Feed_Activity. Both callbacks first drop the answer if the screen
 * is gone or a.page no longer equals this request's page. After that they clear loading and the
 * refresh spinner. An accepted body replaces the adapter's posts on a reset, appends them
 * otherwise, sets hasMore and redraws the list. An error reply toasts the server's text instead.
 * The empty state is updated in each handled case.
 */
package unnamed;

import com.calbetro.probasilive.activity.News_Feed_Activity;
import com.calbetro.probasilive.network.FeedApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A page of the feed. A reset replaces the list, a next page is appended; an answer to a request
 * made before a newer reset (another page number) is dropped.
 */
public final class PostsCallback implements Callback {
    public final News_Feed_Activity activity;
    public final int page;
    public final boolean reset;

    public PostsCallback(News_Feed_Activity activity, int page, boolean reset) {
        this.activity = activity;
        this.page = page;
        this.reset = reset;
    }

    @Override
    public final void onFailure(Call call, Throwable error) {
        News_Feed_Activity a = activity;
        // For example, if a.page is 1 when a page-3 answer arrives, 3 != 1 and the answer is
        // ignored, with loading left as it is.
        if (a.isGone() || page != a.page) return;
        a.loading = false;
        a.refreshLayout.setRefreshing(false);
        a.showToast(a.getString(StringResources.no_internet));
        a.updateEmptyState();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        News_Feed_Activity a = activity;
        if (a.isGone() || page != a.page) return;
        a.loading = false;
        a.refreshLayout.setRefreshing(false);
        FeedApi.PostsResponse body = (FeedApi.PostsResponse) response.body();
        if (!response.isSuccessful() || body == null) {
            a.showToast(ErrorMessageHelper.fromResponse(a, response));
        } else {
            if (reset) a.feedAdapter.posts.clear();
            // A null posts list adds nothing, so after a reset the feed is left empty.
            if (body.posts != null) a.feedAdapter.posts.addAll(body.posts);
            a.hasMore = body.hasMore;
            a.feedAdapter.notifyDataSetChanged();
        }
        a.updateEmptyState();
    }
}
