/*
 * Picks which VIP tier the sheet opens on, then reveals the sheet. Both callbacks end in show: a
 * successful answer with VIP data looks up the held tier's position in the activity's tier list
 * (musicList), and any other answer opens at index 0. show then builds the tabs, binds the chosen
 * tier and swaps the loading placeholder for the content, using the views held by the
 * VipDataCallback.
 */
package unnamed;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.network.room.model.MyVipResponse;
import com.calbetro.probasilive.network.room.model.VipTierModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's own VIP, asked once the room's VIP sheet has its tiers: the tier tabs are built and
 * the tier the user holds is selected (the first one without VIP or on a failure); the sheet's
 * content then replaces its loading placeholder.
 */
public final class VipMyVipListener implements Callback {
    public final VipDataCallback sheet;

    public VipMyVipListener(VipDataCallback sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onResponse(Call call, Response response) {
        int selected = 0;
        MyVipResponse mine = (MyVipResponse) response.body();
        List tiers = sheet.activity.musicList;
        // Each tier whose id equals the held vipId overwrites selected, so with duplicate ids the
        // last one wins, and no match keeps 0. Example: tiers with ids 4, 7 and 9 and a vipId of 7
        // give index 1.
        if (response.isSuccessful() && mine != null && mine.isHasVip() && mine.getData() != null && tiers != null) {
            for (int i = 0; i < tiers.size(); i++)
                if (((VipTierModel) tiers.get(i)).getId() == mine.getData().getVipId()) selected = i;
        }
        show(selected);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        show(0);
    }

    public final void show(int selected) {
        VipDataCallback s = sheet;
        Voice_room_Activity a = s.activity;
        // A finishing or destroyed activity gets no view work at all, and the placeholder is left
        // in place.
        if (a.isFinishing() || a.isDestroyed()) return;
        a.buildVipTierList(s.container, s.scrollView, s.avatarImage, s.titleText, s.subtitleText, s.priceText, s.divider,
                s.rowOne, s.rowTwo, s.rowThree, s.rowFour, s.rowFive, s.rowSix, s.rowSeven, s.rowEight, s.rowNine, s.rowTen,
                s.iconOne, s.iconTwo, s.iconThree, s.iconFour, s.iconFive, s.iconSix, s.iconSeven, s.iconEight, s.iconNine, s.iconTen);
        a.bindVipTier(selected, true, s.container, s.scrollView, s.avatarImage, s.titleText, s.subtitleText, s.priceText, s.divider,
                s.rowOne, s.rowTwo, s.rowThree, s.rowFour, s.rowFive, s.rowSix, s.rowSeven, s.rowEight, s.rowNine, s.rowTen,
                s.iconOne, s.iconTwo, s.iconThree, s.iconFour, s.iconFive, s.iconSix, s.iconSeven, s.iconEight, s.iconNine, s.iconTen);
        Voice_room_Activity.showContent(s.shimmerLayout, s.loadingLayout);
    }
}
