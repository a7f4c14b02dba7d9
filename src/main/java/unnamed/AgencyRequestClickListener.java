package unnamed;

import android.view.View;

import com.calbetro.probasilive.network.model.HostModels;

/** A host request card of the agency centre: 0 accept, 1 reject, each asked once more first. */
public final class AgencyRequestClickListener implements View.OnClickListener {
    public final AgencyCenterAdapter adapter;
    public final HostModels.AgencyRequest request;
    public final byte kind;

    public AgencyRequestClickListener(AgencyCenterAdapter adapter, HostModels.AgencyRequest request, byte kind) {
        this.adapter = adapter;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.confirmDecision(request, kind == 0);
    }
}
