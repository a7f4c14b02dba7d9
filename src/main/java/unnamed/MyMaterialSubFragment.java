package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calbetro.probasilive.network.invite.InviteApi;

/**
 * The invitation materials the user has shared (referral/templates/mine), for one category of the
 * "category" argument: each with its counts, a tap previews it and Share shares it again
 * (AudienceListAdapter's materials mode). The answer is MultiTypeHolder kind 8.
 */
public final class MyMaterialSubFragment extends Fragment {
    public SwipeRefreshLayout swipeRefresh;
    public View loadingView;
    public AudienceListAdapter templateAdapter;

    public String category() {
        Bundle args = getArguments();
        String category = args != null ? args.getString("category") : null;
        return category != null ? category : "all";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutResources.fragment_my_material_sub, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        swipeRefresh = view.findViewById(ViewIds.swipeRefreshLayoutId);
        loadingView = view.findViewById(ViewIds.progressBarId);
        RecyclerView list = view.findViewById(ViewIds.rvMyMaterials);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        templateAdapter = new AudienceListAdapter(requireContext(), this);
        templateAdapter.userCache = new TemplateClickCallback(this);
        list.setAdapter(templateAdapter);
        swipeRefresh.setOnRefreshListener(this::load);
        loadingView.setVisibility(View.VISIBLE);
        load();
    }

    public void load() {
        String category = category();
        InviteApi.of(requireContext()).getMySharedTemplates(ImageLoaderConfig.getUserId(requireContext()))
                .enqueue(new MultiTypeHolder(this, category, (byte) 8));
    }

    /** The list stays as it was; the user is told it could not be loaded. */
    public void onLoadFailed(String category) {
        if (getContext() != null) Toast.makeText(getContext(), StringResources.no_internet, Toast.LENGTH_SHORT).show();
    }
}
