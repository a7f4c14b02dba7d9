/*
 * Maps layout names to layout resource ids as static int fields. The last field copies its value
 * from the generated R class and the others hold fixed numbers; none is final, so each use reads
 * the field.
 */
package unnamed;

/** Layout resource ids. */
public abstract class LayoutIds {
    public static int bottom_sheet_audience_contribution_list = 2131558516;
    public static int bottom_sheet_car_speed_rank = 2131558525;
    public static int bottom_sheet_car_win_rate_rank = 2131558526;
    public static int bottom_sheet_unlock_to_mic = 2131558586;
    public static int item_admin_statement = 2131558733;
    public static int item_host_agency_card = 2131558767;
    public static int item_user_search = 2131558836;
    public static int mtrl_calendar_day_of_week = com.calbetro.probasilive.R.layout.mtrl_calendar_day_of_week;
}
