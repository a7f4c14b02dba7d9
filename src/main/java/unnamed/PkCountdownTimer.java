/*
 * Counts down a PK battle in a voice room, ticking once a second and writing the remaining time as
 * mm:ss. Mode 0 drives a one-on-one PK: it stores each label on the activity and, at the end,
 * shows the winner dialog and calls resetPk. Any other mode drives a team PK: it writes the label
 * into pkTimerText and, at the end, reports the result to the server, shows a score dialog and
 * calls cancelPending. Scores, names, seats and views are all read from the Voice_room_Activity.
 */
package unnamed;

import com.bumptech.glide.Glide;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.calbetro.probasilive.activity.Voice_room_Activity;
import com.calbetro.probasilive.model.MicSeat;
import com.calbetro.probasilive.network.room.ApiClient;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class PkCountdownTimer extends CountDownTimer {
    public final byte mode;
    public final Voice_room_Activity activity;

    /**
     * The interval is fixed at 1000 ms, so onTick fires about once a second until totalDuration
     * has elapsed.
     */
    public PkCountdownTimer(Voice_room_Activity activity, long totalDuration, byte mode) {
        super(totalDuration, 1000);
        this.mode = mode;
        this.activity = activity;

    }
    @Override
    public void onTick(long millisUntilFinished) {
        switch (mode) {

            case 0:
            // Minutes are total minutes and seconds the remainder, e.g. 125400 ms gives 2 and 125
            // - 120 = 5, so "02:05"; minutes are not capped, so 3600000 ms gives "60:00".
            String timeLabel = String.format(Locale.US,
                        "%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                );
                // pkTimeLabel is set before updatePkTimer runs, so the field already holds the new
                // value during the update.
                activity.pkTimeLabel=timeLabel;
               activity.updatePkTimer(timeLabel);
                break;


        default:
            String realRelayTimeText = String.format(Locale.US, "%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));

            // When the team view is null the tick changes nothing.
            TextView realRelayTimerEl = activity.pkTimerText;
            if (realRelayTimerEl != null) {
                realRelayTimerEl.setText(realRelayTimeText);
            }

            break;

    }



    }

    @Override
    public void onFinish() {
       switch (mode) {
           case 0:
               // onTick is not guaranteed to fire at zero, so the finish forces 00:00 in both the
               // field and the display.
               activity.pkTimeLabel = "00:00";
               activity.updatePkTimer("00:00");

               // Show Winner Dialog
               if (!activity.isFinishing() && !activity.isDestroyed()) {
                   // Any exception while building or showing the dialog is only printed and does
                   // not stop the reset that follows.
                   try {
                       Dialog winningDialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
                       LayoutInflater inflater = LayoutInflater.from(activity);
                       View dialogView = inflater.inflate(ResourceIds.pk_1v1_winning, null);
                       winningDialog.setContentView(dialogView);
                       winningDialog.setCanceledOnTouchOutside(true);

                       if (winningDialog.getWindow() != null) {
                           winningDialog.getWindow().setLayout(
                                   ViewGroup.LayoutParams.MATCH_PARENT,
                                   ViewGroup.LayoutParams.MATCH_PARENT);
                           winningDialog.getWindow().setGravity(Gravity.CENTER);
                           winningDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                           winningDialog.getWindow().setDimAmount(0.65f);
                       }

                       // Logic to determine winner
                       String winnerName = "Draw!";
                       String winnerImg = null;

                       // A tie leaves "Draw!" and no image; e.g. initiatorScore 5 against
                       // opponentScore 3 picks initiatorName, or "Initiator" if that is null.
                       if (activity.initiatorScore > activity.opponentScore) {
                           winnerName = activity.initiatorName != null ? activity.initiatorName : "Initiator";
                           winnerImg = activity.initiatorImage;
                       } else if (activity.opponentScore > activity.initiatorScore) {
                           winnerName = activity.opponentName != null ? activity.opponentName : "Opponent";
                           winnerImg = activity.opponentImage;
                       }

                       TextView nameTv = dialogView.findViewById(ViewIds.pk_1v1_winnerNameTV);
                       if (nameTv != null)
                           nameTv.setText(winnerName);

                       CircleImageView profileImg = dialogView.findViewById(ViewIds.pk_1v1_winnerImgTV);
                       // A null or empty image path leaves the picture out; a full http or https
                       // URL is used as is, while any other value, e.g. "u1.jpg", becomes
                       // PROFILE_IMG_URL + "u1.jpg".
                       if (profileImg != null && winnerImg != null && !winnerImg.isEmpty()) {
                           String imageUrl = winnerImg.startsWith("http://") || winnerImg.startsWith("https://")
                                   ? winnerImg
                                   : ApiClient.PROFILE_IMG_URL + winnerImg;

                           Glide.with(activity)
                                   .load(imageUrl)
                                   .placeholder(DrawableIds.ic_profile_placeholder)
                                   .error(DrawableIds.ic_profile_placeholder)
                                   .into(profileImg);
                       }

                       ImageView closeBtn = dialogView.findViewById(ViewIds.pk_1vs1_winningDialogClose);
                       if (closeBtn != null)
                           closeBtn.setOnClickListener(new DialogDismissClickListener(winningDialog, (byte) 11));

                       // After show, a DialogRunnable is posted on the main looper to run 20000 ms
                       // later, whether or not the user has already closed the dialog.
                       winningDialog.show();

                       // Auto dismiss after 20 seconds
                       new Handler(Looper.getMainLooper())
                               .postDelayed(new DialogRunnable(winningDialog, (byte) 23), 20000);

                   } catch (Exception e) {
                       e.printStackTrace();
                   }
               }

               // Reset PK Logic
               activity.resetPk();

               break;

        default:
               // Team mode writes 00:00 straight into pkTimerText when it exists. The winner is
               // then red, blue or draw by comparing redScore with blueScore, e.g. 10 against 7
               // gives red and 7 against 7 gives draw.
               if (activity.pkTimerText != null)
                   activity.pkTimerText.setText("00:00");

               // Determine Winner
               String winnerTeam;
               // The red side is read from activity.redScore here, in the request body and in
               // the dialog below. All three places must use the same field, or the reported
               // winner and the shown winner can disagree.
               if (activity.redScore > activity.blueScore)
                   winnerTeam = "red";
               else if (activity.blueScore > activity.redScore)
                   winnerTeam = "blue";
               else
                   winnerTeam = "draw";

               // Call API to end PK
               if (activity.roomData != null && activity.roomData.roomId != null && activity.apiService != null) {
                   // Collect team user ids from seats
                   java.util.List<String> redTeamUsers = new java.util.ArrayList<>();
                   java.util.List<String> blueTeamUsers = new java.util.ArrayList<>();

                   // Seats 0 to 3 form the red team and 4 to 7 the blue team; seats past index 7,
                   // empty seats and seats without a user id go into neither list.
                   if (activity.seats != null) {
                       for (int i = 0; i < activity.seats.size(); i++) {
                           MicSeat seat = activity.seats.get(i);
                           if (seat != null && seat.isOccupied() && seat.getUserId() != null) {
                               if (i >= 0 && i <= 3)
                                   redTeamUsers.add(seat.getUserId());
                               else if (i >= 4 && i <= 7)
                                   blueTeamUsers.add(seat.getUserId());
                           }
                       }
                   }

                   // The body carries the room, both final scores, the winner and both member
                   // lists; it is sent only when room data, its room id and the API service all
                   // exist.
                   java.util.Map<String, Object> pkEndData = new java.util.HashMap<>();
                   pkEndData.put("room_id", activity.roomData.roomId);
                   pkEndData.put("final_red_score", activity.redScore);
                   pkEndData.put("final_blue_score", activity.blueScore);
                   pkEndData.put("winner_team", winnerTeam);
                   pkEndData.put("red_team_users", redTeamUsers);
                   pkEndData.put("blue_team_users", blueTeamUsers);

                   // The response goes to NoOpResponseCallback and does not affect what follows:
                   // the toast and dialog appear whatever the server returns.
                   activity.apiService.endPk(pkEndData)
                           .enqueue(new NoOpResponseCallback());
               }

               Toast.makeText(activity, "Team PK Finished!", Toast.LENGTH_SHORT).show();

               // Same activity guard as the one-on-one branch; the result text compares the scores
               // again with the same rule as winnerTeam.
               if (!activity.isFinishing() && !activity.isDestroyed()) {
                   try {
                       Dialog drawDialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
                       LayoutInflater inflater = LayoutInflater.from(activity);
                       View dialogView = inflater.inflate(ResourceIds.dialog_game_draw_miuw, null);
                       drawDialog.setContentView(dialogView);
                       drawDialog.setCanceledOnTouchOutside(true);

                       if (drawDialog.getWindow() != null) {
                           drawDialog.getWindow().setLayout(
                                   ViewGroup.LayoutParams.MATCH_PARENT,
                                   ViewGroup.LayoutParams.MATCH_PARENT);
                           drawDialog.getWindow().setGravity(Gravity.CENTER);
                       }

                       TextView tvGameResult = dialogView.findViewById(ViewIds.gameResultTV);
                       TextView tvRedScore = dialogView.findViewById(ViewIds.tv_game_draw_red_score);
                       TextView tvBlueScore = dialogView.findViewById(ViewIds.tv_game_draw_blue_score);

                       if (tvGameResult != null) {
                           if (activity.redScore > activity.blueScore)
                               tvGameResult.setText("Red Team Win");
                           else if (activity.blueScore > activity.redScore)
                               tvGameResult.setText("Blue Team Win");
                           else
                               tvGameResult.setText("Game Draw");
                       }

                       if (tvRedScore != null) {
                           // The newline puts the team name and its score on separate lines, e.g.
                           // "Team Red" over "10".
                           tvRedScore.setText("Team Red \n" + activity.redScore);
                       }
                       if (tvBlueScore != null) {
                           tvBlueScore.setText("Team Blue \n" + activity.blueScore);
                       }

                       View btnClose = dialogView.findViewById(ViewIds.btn_game_draw_close);
                       if (btnClose != null)
                           btnClose.setOnClickListener(new DialogDismissClickListener(drawDialog, (byte) 25));

                       drawDialog.show();
                   } catch (Exception e) {
                       e.printStackTrace();
                   }
               }

               // cancelPending runs after the dialog attempt whether the dialog appeared, was
               // skipped or threw.
               activity.cancelPending();
            break;

       }


    }
}
