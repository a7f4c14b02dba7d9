/*
 * Runs one of two voice room reactions chosen by kind: kind 0 shows a long toast that chat failed,
 * and any other kind sends the join message and vehicle entrance. Both reach the room through
 * host.target, which must be a ResultBundle whose owner is a Voice_room_Activity.
 */
package unnamed;

import android.widget.Toast;

import com.calbetro.probasilive.activity.Voice_room_Activity;

public final class ChatFailureRunnable implements Runnable {
   public final byte kind;
   public final RtmResultCallback host;
       public ChatFailureRunnable(RtmResultCallback host, byte kind){
           this.kind=kind;
           this.host=host;
       }
    public final void run() {
        switch(kind){
            case 0:{
                Voice_room_Activity activity = (Voice_room_Activity) ((ResultBundle) this.host.target).owner;
                // The toast is skipped while the activity is finishing.
                if(!activity.isFinishing()) {
                    Toast.makeText(activity.activityContext, "Chat connection failed. Please check your internet.", Toast.LENGTH_LONG).show();
                }

            }break;
            default:{
                Voice_room_Activity activity = (Voice_room_Activity) ((ResultBundle) this.host.target).owner;
                // hideEmoji is set after both calls, so a repeated run skips them.
                if(activity.hideEmoji!=true) {
                    activity.sendJoinMessage();
                    activity.broadcastVehicleEntrance();
                    activity.hideEmoji=true;
                }
            }
                }
    }
    }
