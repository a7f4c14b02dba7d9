/*
 * Supplies the header row of day names for a calendar grid as list items. Each position is turned
 * into a Calendar.DAY_OF_WEEK value by adding the first day of the week and wrapping past the
 * week's maximum. getView inflates or reuses a TextView and sets a short or narrow day name as its
 * text and the long day name as its content description. One Calendar instance is shared and
 * changed by every getView call, so views must be bound one at a time.
 */
package unnamed;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

public final class DayOfWeekAdapter extends BaseAdapter {

  /**
   * Narrow names such as single letters are used from API 26 on, and short names on older devices.
   */
  public static final int displayStyle =
      (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
          ? Calendar.NARROW_FORMAT
          : Calendar.SHORT;

  public final Calendar calendar;
  public final int firstDayOfWeek;
  public final int maxDaysInWeek;

  public DayOfWeekAdapter() {
    calendar = CalendarUtils.calendarOf(null);
    maxDaysInWeek = calendar.getMaximum(Calendar.DAY_OF_WEEK);
    firstDayOfWeek = calendar.getFirstDayOfWeek();
  }

  public DayOfWeekAdapter(int firstDayOfWeek) {
    calendar = CalendarUtils.calendarOf(null);
    maxDaysInWeek = calendar.getMaximum(Calendar.DAY_OF_WEEK);
    this.firstDayOfWeek = firstDayOfWeek;
  }

  @Override
  public int getCount() {
    return maxDaysInWeek;
  }

  @Override
  public Object getItem(int position) {
    if (position >= maxDaysInWeek) {
      return null;
    }
    int day = position + firstDayOfWeek;
    // For example, a week starting on Monday (2) with a maximum of 7 maps position 6 to 8, which
    // wraps to 1, Sunday.
    return day > maxDaysInWeek ? day - maxDaysInWeek : day;
  }

  @Override
  public long getItemId(int i) {
    return 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    TextView textView = (TextView) convertView;
    if (convertView == null) {
      textView =
          (TextView)
              LayoutInflater.from(parent.getContext())
                  .inflate(LayoutIds.mtrl_calendar_day_of_week, parent, false);
    }
    int day = position + firstDayOfWeek;
    day = day > maxDaysInWeek ? day - maxDaysInWeek : day;
    // This changes the shared calendar, and both display names below read this day from it.
    calendar.set(Calendar.DAY_OF_WEEK, day);

    textView.setText(calendar.getDisplayName(
    Calendar.DAY_OF_WEEK, displayStyle, textView.getResources().getConfiguration().locale));
    textView.setContentDescription(
        String.format(
            parent.getContext().getString(StringIds.mtrl_picker_day_of_week_column_header),
            calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault())));
    return textView;
  }
}
