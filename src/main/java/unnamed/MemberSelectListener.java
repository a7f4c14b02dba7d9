package unnamed;

import com.calbetro.probasilive.network.model.RoomModels;

/** A room member picked in a list (viewers, the tools sheet's members). */
public interface MemberSelectListener {
    void onMemberSelected(RoomModels.RoomMember member);
}
