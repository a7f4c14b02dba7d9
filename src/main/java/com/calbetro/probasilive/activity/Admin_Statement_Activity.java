/*
 * Admin screen that loads one user's statement for a chosen date range and filter. onCreate binds
 * the views, adds one range chip per label, and loads at once if the intent carries a non-empty
 * "user" extra; otherwise submitUserId takes the typed id. loadStatement turns selectedRange into
 * from/to dates in the Dhaka zone. It then sends them with userId, filterType and the reset flag
 * to the statement API, handing the callback a fresh requestSeq value. The shared fields userId,
 * selectedRange, filterType and requestSeq are the state every load reads, and createChip and
 * createLabel build the dynamic rows.
 */
package com.calbetro.probasilive.activity;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calbetro.probasilive.network.AdminCenterApi;
import com.calbetro.probasilive.network.ApiClient;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import unnamed.StatementClickListener;
import unnamed.ActivityResultHandler;
import unnamed.AdminStatementCallback;
import unnamed.BaseActivity;
import unnamed.ColorIds;
import unnamed.CryptoPrimitiveAdapter;
import unnamed.DimenResIds;
import unnamed.DrawableIds;
import androidx.activity.EdgeToEdge;
import unnamed.EditorActionHandler;
import unnamed.HeaderClickListener;
import unnamed.MiscUtils;
import unnamed.ResourceIds;
import unnamed.StringResources;
import unnamed.ViewIds;
import androidx.core.view.ViewCompat;

public class Admin_Statement_Activity extends BaseActivity {

    public AdminCenterApi api;
    public EditText userIdInput;
    public View bodyView;
    public View loaderView;
    public View hintView;
    public LinearLayout rowsLayout;
    public View moreButton;

    public CircleImageView avatarView;
    public TextView nameView;
    public TextView idLineView;
    public TextView infoLineView;
    public TextView rangeLabelView;
    public TextView countView;
    public LinearLayout balancesLayout;
    public LinearLayout rangesLayout;
    public LinearLayout cardsLayout;
    public LinearLayout filtersLayout;

    /**
     * Registered in a field initializer, so the launcher exists before the activity starts, which
     * registerForActivityResult requires.
     */
    public final ActivityResultLauncher resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultHandler(this, (byte) 2));

    public String userId;
    public String userIdLabel;

    /**
     * Day boundaries for every range follow this zone rather than the device's zone, so "today"
     * means the Dhaka calendar day.
     */
    public static final TimeZone dhakaTimeZone = TimeZone.getTimeZone("Asia/Dhaka");

    // Index order matches selectedRange: today, yesterday, 7 days, 30 days, this month, all time.
    public static final int[] rangeLabelIds = {
            StringResources.admin_range_today,
            StringResources.admin_range_yesterday,
            StringResources.admin_range_7days,
            StringResources.admin_range_30days,
            StringResources.admin_range_month,
            StringResources.admin_range_all
    };

    /**
     * Index into rangeLabelIds; the default 3 is the 30-day range, and its chip is the one created
     * selected.
     */
    public int selectedRange = 3;
    public String filterType = "all";
    public int pageIndex = 1;
    public int pageSize;
    /**
     * Incremented once per loadStatement call, so each request's callback carries a number higher
     * than any earlier one.
     */
    public int requestSeq;


    /**
     * MONTH is zero-based, hence the +1, so month field 2 prints as "03"; Locale.US keeps the
     * digits ASCII and the zero padding fixed at 4-2-2.
     */
    public static String formatDate(Calendar calendar) {
        return String.format(Locale.US, "%04d-%02d-%02d",
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * reset is 1 for a fresh load and is also forwarded as the API's last argument. Without a
     * userId nothing is requested.
     */
    public final void loadStatement(int reset) {
        if (userId == null) {
            return;
        }

        Calendar fromCal = Calendar.getInstance(dhakaTimeZone);
        Calendar toCal = Calendar.getInstance(dhakaTimeZone);

        // Traced from today: case 1 moves both ends back a day; case 2 subtracts 6, giving 7 days
        // including today; case 3 subtracts 29, giving 30 days; case 4 starts on day 1 of this
        // month. Case 0 leaves both on today.
        switch (selectedRange) {
            case 1:
                fromCal.add(Calendar.DATE, -1);
                toCal.add(Calendar.DATE, -1);
                break;
            case 2:
                fromCal.add(Calendar.DATE, -6);
                break;
            case 3:
                fromCal.add(Calendar.DATE, -29);
                break;
            case 4:
                fromCal.set(Calendar.DAY_OF_MONTH, 1);
                break;
            case 5:
                break;
        }

        // "All time" sends no date bounds.
        String fromParam = selectedRange == 5 ? null : formatDate(fromCal);
        String toParam = selectedRange == 5 ? null : formatDate(toCal);

        // The number is captured before enqueueing so the callback for this request keeps its own
        // value even if later loads bump the field.
        int seq = ++requestSeq;

        // Only a fresh load covers the screen with the loader; a follow-up load leaves the current
        // rows visible.
        if (reset == 1) {
            loaderView.setVisibility(View.VISIBLE);
            hintView.setVisibility(View.GONE);
        }

        // Disabled before every request so the button can't fire another load while this one is in
        // flight.
        moreButton.setEnabled(false);
        api.statement(userId, fromParam, toParam, filterType, reset).enqueue(new AdminStatementCallback(this, seq, reset));
    }

    /**
     * Converts a dimension resource to whole pixels for the current display density.
     */
    public final int toPixelSize(int dimension) {
        return getResources().getDimensionPixelSize(dimension);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(ResourceIds.activity_admin_statement);

        View root = findViewById(ViewIds.main);
        ViewCompat.setOnApplyWindowInsetsListener(root, new CryptoPrimitiveAdapter((byte) 5));

        api = ApiClient.get(this).create(AdminCenterApi.class);

        userIdInput = findViewById(ViewIds.stUserIdId);
        bodyView = findViewById(ViewIds.stBodyId);
        loaderView = findViewById(ViewIds.stLoaderId);
        hintView = findViewById(ViewIds.stHintId);
        rowsLayout = findViewById(ViewIds.stRowsId);
        moreButton = findViewById(ViewIds.stMoreId);
        avatarView = findViewById(ViewIds.stAvatarId);
        nameView = findViewById(ViewIds.stNameId);
        idLineView = findViewById(ViewIds.stIdLineId);
        infoLineView = findViewById(ViewIds.stInfoLineId);
        rangeLabelView = findViewById(ViewIds.stRangeLabelId);
        countView = findViewById(ViewIds.stCountId);
        balancesLayout = findViewById(ViewIds.stBalancesId);
        rangesLayout = findViewById(ViewIds.stRangesId);
        cardsLayout = findViewById(ViewIds.stCardsId);
        filtersLayout = findViewById(ViewIds.stFiltersId);

        findViewById(ViewIds.stBackId).setOnClickListener(new StatementClickListener(this, (byte) 0));
        findViewById(ViewIds.stViewBtnId).setOnClickListener(new StatementClickListener(this, (byte) 1));

        userIdInput.setOnEditorActionListener(new EditorActionHandler(this, (byte) 1));

        findViewById(ViewIds.stUserCardId).setOnClickListener(new StatementClickListener(this, (byte) 2));
        moreButton.setOnClickListener(new StatementClickListener(this, (byte) 3));

        // Chip i gets listener index i, so chip order, rangeLabelIds order and selectedRange
        // values stay aligned; reordering one array entry without the switch in loadStatement
        // would mismatch labels and dates.
        for (int i = 0; i < rangeLabelIds.length; i++) {
            rangesLayout.addView(createChip(getString(rangeLabelIds[i]), i == selectedRange,
                    new HeaderClickListener(this, i, (byte) 1)));
        }

        // A non-empty id passed by the caller both fills the input and starts a fresh load,
        // skipping manual entry.
        String fromExtra = getIntent().getStringExtra("user");
        if (fromExtra != null && !fromExtra.isEmpty()) {
            userIdInput.setText(fromExtra);
            userId = fromExtra;
            loadStatement(1);
        }
    }

    /**
     * An empty trimmed input only shows a toast and keeps the previous userId and results.
     */
    public final void submitUserId() {
        String id = MiscUtils.getTrimmedText(userIdInput);
        if (id.isEmpty()) {
            Toast.makeText(this, getString(StringResources.admin_statement_enter_id), Toast.LENGTH_SHORT).show();
            return;
        }

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(userIdInput.getWindowToken(), 0);
        }

        userId = id;
        // A new user starts from the unfiltered "all" statement rather than inheriting the
        // previous user's filter.
        filterType = "all";
        loadStatement(1);
    }


    /**
     * Builds a white 12sp pill with 12/6 sdp padding and a 6 sdp end margin; the selected state
     * lets the background drawable show the active chip.
     */
    public final TextView createChip(String label, boolean selected, View.OnClickListener listener) {
        TextView chip = new TextView(this);
        chip.setText(label);
        chip.setTextColor(getColor(ColorIds.white));
        chip.setTextSize(12);
        chip.setBackgroundResource(DrawableIds.admin_chip_bg);
        chip.setPadding(toPixelSize(DimenResIds._12sdp), toPixelSize(DimenResIds._6sdp), toPixelSize(DimenResIds._12sdp), toPixelSize(DimenResIds._6sdp));
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        p.setMarginEnd(toPixelSize(DimenResIds._6sdp));
        chip.setLayoutParams(p);
        chip.setSelected(selected);
        chip.setOnClickListener(listener);

        return chip;
    }

    /**
     * sp is a text size in scaled pixels and color a color resource id, resolved through getColor.
     */
    public final TextView createLabel(String text, int sp, int color, boolean bold) {
        TextView label = new TextView(this);
        // A null text becomes an empty label instead of being passed on as null.
        label.setText(text != null ? text : "");
        label.setTextSize(sp);
        label.setTextColor(getColor(color));
        if (bold) {
            label.setTypeface(label.getTypeface(), Typeface.BOLD);
        }

        label.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return label;
    }
}
