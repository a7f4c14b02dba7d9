/*
 * Shows the task list screen. A static map ties task keys to drawable ids. onCreateView inflates
 * the layout, builds a TaskApi from ApiClient, keeps the shimmer and list views in public fields,
 * starts the shimmer and then enqueues the task list request. TasksCallback receives this fragment
 * when the request is enqueued.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.TaskApi;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.HashMap;

public class MyTaskFragment extends Fragment {

    public TaskApi taskApi;
    public LinearLayout taskListLayout;
    public ShimmerFrameLayout shimmerLayout;

    /**
     * Static, so it is filled once when the class loads and is shared by every instance; a lookup
     * of a key not put here returns null.
     */
    public static final HashMap<String, Integer> taskImageMap = new HashMap<>();


    static {
        taskImageMap.put("SIGN_IN", DrawableIds.my_task_semple_image_1);
        taskImageMap.put("FOLLOW_MEMBERS",DrawableIds.my_task_semple_image_2);
        taskImageMap.put("INVITE_LIVE",DrawableIds.my_task_semple_image_3);
        taskImageMap.put("GIFT_3_FRIENDS",DrawableIds.my_task_semple_image_4);
        taskImageMap.put("WATCH_LIVE_5MIN",DrawableIds.my_task_semple_image_5);
        taskImageMap.put("REVIEW_PLAY_STORE",DrawableIds.my_task_semple_image_6);
        taskImageMap.put("BUY_DIAMONDS",DrawableIds.my_task_semple_image_7);

        taskImageMap.put("BUY_FRAME",DrawableIds.my_task_semple_image_8);
        taskImageMap.put("BUY_VEHICLE",DrawableIds.my_task_semple_image_9);
        taskImageMap.put("BUY_CHAT_BUBBLE",DrawableIds.my_task_semple_image_10);
        taskImageMap.put("BUY_THEME",DrawableIds.my_task_semple_image_11);
        taskImageMap.put("REACH_LEVEL_1",DrawableIds.my_task_semple_image_12);
        taskImageMap.put("VIDEO_CALL",DrawableIds.my_task_semple_image_13);
        taskImageMap.put("WATCH_ADS",DrawableIds.my_task_semple_image_14);


        taskImageMap.put("COMMENT_LIVE",DrawableIds.my_task_semple_image_15);
        taskImageMap.put("SEND_GIFTS_LIVE",DrawableIds.my_task_semple_image_16);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(ResourceIds.fragment_reward__activity_, container, false);


        // requireContext throws IllegalStateException if the fragment is not attached, so the API
        // is created only while a context exists.
        taskApi = ApiClient.get(requireContext()).create(TaskApi.class);


        shimmerLayout = (ShimmerFrameLayout) view.findViewById(ViewIds.myTaskShimmerId);
        taskListLayout = (LinearLayout) view.findViewById(ViewIds.myTaskListId);


        // Shimmering starts before the request goes out, so the placeholder shows while the list
        // loads.
        shimmerLayout.startShimmer();


        // enqueue runs the call off the main thread and returns at once. Both view fields are
        // already set here, before TasksCallback, which holds this fragment, can run.
        taskApi.list().enqueue(new TasksCallback(this));

        return view;
    }
}
