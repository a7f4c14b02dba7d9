/*
 * Shows the user's profile and activity statistics for a chosen date. onCreate binds the views,
 * creates HistoryApi through ApiClient, and sets today's date in the Asia/Dhaka zone as yyyy-MM-dd
 * text. It then starts two independent loads: the profile through UserRepository with
 * MyDataProfileCallback, and the day's data through HistoryCallback tagged with a request number.
 * bindDuration and formatDuration are public helpers that turn second counts into clock text,
 * progress values and plural-aware labels.
 */
package com.calbetro.probasilive.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calbetro.probasilive.decoration.DecorationView;
import com.calbetro.probasilive.network.ApiClient;
import com.calbetro.probasilive.network.HistoryApi;
import com.calbetro.probasilive.network.UserRepository;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import unnamed.BaseActivity;
import unnamed.ClassMapper;
import unnamed.DataClickListener;
import unnamed.HistoryCallback;
import unnamed.DispatchHandler;
import unnamed.PluralResIds;
import unnamed.MyDataProfileCallback;
import unnamed.ResourceIds;
import unnamed.StringResources;
import unnamed.StringUtils2;
import unnamed.ThemeHelper;
import unnamed.ViewIds;
import androidx.core.view.ViewCompat;

public class My_Data_Activity extends BaseActivity {

    /**
     * Dates are computed in this fixed zone, so "today" follows the Dhaka calendar whatever the
     * device's own zone is.
     */
    public static final TimeZone DHAKA_ZONE = TimeZone.getTimeZone("Asia/Dhaka");

    public CircleImageView avatar;
    public DecorationView frame;
    public ImageView verifiedBadge;
    public TextView nameText;
    public TextView idText;
    public TextView dateText;
    public TextView targetText;
    public TextView targetLabelText;
    public TextView liveDaysText;
    public TextView liveClockText;
    public ProgressBar liveProgressBar;
    public TextView liveMonthText;
    public TextView audioDaysText;
    public TextView audioClockText;
    public ProgressBar audioProgressBar;
    public TextView audioMonthText;
    public TextView liveDurationText;
    public TextView liveGiftText;
    public TextView liveRoomGiftText;
    public TextView pkText;
    public TextView audioDurationText;
    public TextView micText;
    public TextView minNoteText;
    public TextView roomGiftText;
    public TextView selfGiftText;
    public TextView sentGiftText;

    public String selectedDate;
    public HistoryApi historyApi;
    /**
     * Starts at 0 and is pre-incremented, so the first request gets id 1 and each later one a
     * higher id.
     */
    public int requestCounter;
    public String profileId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeHelper.apply(this);
        setContentView(ResourceIds.activity_my_data);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(ViewIds.main), new DispatchHandler((byte) 18));

        avatar = findViewById(ViewIds.myDataAvatarId);
        frame = findViewById(ViewIds.myDataFrameId);
        verifiedBadge = findViewById(ViewIds.myDataVerifiedId);
        nameText = findViewById(ViewIds.myDataNameId);
        idText = findViewById(ViewIds.myDataIdId);
        dateText = findViewById(ViewIds.myDataDateId);
        targetText = findViewById(ViewIds.myDataTargetId);
        targetLabelText = findViewById(ViewIds.myDataTargetLabelId);
        liveDaysText = findViewById(ViewIds.myDataLiveDaysId);
        liveClockText = findViewById(ViewIds.myDataLiveClockId);
        liveProgressBar = findViewById(ViewIds.myDataLiveProgressId);
        liveMonthText = findViewById(ViewIds.myDataLiveMonthId);
        audioDaysText = findViewById(ViewIds.myDataAudioDaysId);
        audioClockText = findViewById(ViewIds.myDataAudioClockId);
        audioProgressBar = findViewById(ViewIds.myDataAudioProgressId);
        audioMonthText = findViewById(ViewIds.myDataAudioMonthId);
        liveDurationText = findViewById(ViewIds.myDataLiveDurationId);
        liveGiftText = findViewById(ViewIds.myDataLiveGiftId);
        liveRoomGiftText = findViewById(ViewIds.myDataLiveRoomGiftId);
        pkText = findViewById(ViewIds.myDataPkId);
        audioDurationText = findViewById(ViewIds.myDataAudioDurationId);
        micText = findViewById(ViewIds.myDataMicId);
        minNoteText = findViewById(ViewIds.myDataMinNoteId);
        roomGiftText = findViewById(ViewIds.myDataRoomGiftId);
        selfGiftText = findViewById(ViewIds.myDataSelfGiftId);
        sentGiftText = findViewById(ViewIds.myDataSentGiftId);

        historyApi = ApiClient.get(this).create(HistoryApi.class);
        findViewById(ViewIds.myDataBackId).setOnClickListener(new DataClickListener(this, (byte) 0));
        findViewById(ViewIds.pickDateId).setOnClickListener(new DataClickListener(this, (byte) 1));
        findViewById(ViewIds.myDataIdRowId).setOnClickListener(new DataClickListener(this, (byte) 2));

        // The same string is both displayed and sent as the query date, so the label always
        // matches the request.
        selectedDate = formatDate(Calendar.getInstance(DHAKA_ZONE));
        dateText.setText(selectedDate);
        new UserRepository(this).loadMyProfile(true, new MyDataProfileCallback(this));
        // The request id lets the callback ignore stale responses
        int lifetimeRequestId = ++requestCounter;
        historyApi.myData(selectedDate).enqueue(new HistoryCallback(this, lifetimeRequestId));
    }

    /**
     * Calendar months are zero-based, hence the +1: month index 0 prints as 01. Locale.US keeps
     * the digits ASCII, so the text is usable as a request value.
     */
    public static String formatDate(Calendar calendar) {
        return String.format(Locale.US, "%04d-%02d-%02d",
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    public final void bindDuration(TextView daysText, TextView clockText, ProgressBar progressBar,
                              TextView monthText, long totalSeconds, int days, int targetHours,
                              int totalDays) {
        // With a known total the text is built directly. Example: days 12 and totalDays 30 give "
        // (12/30)". Otherwise StringUtils2.wrapCount formats the count between the same brackets.
        daysText.setText(totalDays > 0
                ? " (" + days + "/" + totalDays + ")"
                : StringUtils2.wrapCount(days, " (", ")"));

        // Example: 3725 s gives 1 h, 2 min and 5 s, shown as "01:02:05". Hours are not wrapped at
        // 24, so long totals print wider hour fields.
        long hours = totalSeconds / 3600;
        long mins = (totalSeconds % 3600) / 60;
        long secs = totalSeconds % 60;
        clockText.setText(String.format(Locale.US, "%02d:%02d:%02d", hours, mins, secs));

        // Progress is on a 0..1000 scale of the monthly target
        long targetSeconds = targetHours * 3600L;
        // Example: a 2 h target is 7200 s, so 3600 s gives 3600*1000/7200 = 500. Totals above the
        // target are capped at 1000, and a zero or negative target yields 0 instead of dividing by
        // zero.
        int percent = targetSeconds > 0 ? (int) Math.min(1000, totalSeconds * 1000 / targetSeconds) : 0;
        progressBar.setProgress(percent);
        String duration = ClassMapper.joinDuration(new StringBuilder().append(hours).append("h "), mins, " min");
        // With a positive target the month text embeds both the duration and the target hours.
        // Otherwise it shows the duration alone.
        monthText.setText(targetHours > 0
                ? getString(StringResources.my_data_month_progress, duration, targetHours)
                : duration);
    }

    /**
     * Seconds are dropped. Example: 3725 s gives h 1 and m 2, so the result is the hours plural, a
     * space, then the minutes plural. Under an hour only minutes appear, so 59 s gives the
     * zero-minute form. The casts to int feed the plural quantity selection.
     */
    public final String formatDuration(long totalSeconds) {
        long h = totalSeconds / 3600;
        long m = (totalSeconds % 3600) / 60;
        if (h == 0) {
            return getResources().getQuantityString(PluralResIds.my_data_mins, (int) m, m);
        }
        return getResources().getQuantityString(PluralResIds.my_data_hours, (int) h, h) + " "
                + getResources().getQuantityString(PluralResIds.my_data_mins, (int) m, m);
    }
}
