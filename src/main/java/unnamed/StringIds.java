/*
 * Holds the string resource ids behind the admin, agency, live-room and error messages the app
 * shows, for getString or setText. The fields are static but not final, so code anywhere can
 * reassign one at run time.
 */
package unnamed;

/** String resource ids. */
public abstract class StringIds {
    /**
     * Literal ids must match the compiled resource table; if the resources change, a number may
     * name another string or none, and getString then throws Resources.NotFoundException.
     */
    public static int admin_not_admin = 2131951748;
    public static int admin_statement_balance_after = 2131951776;
    public static int admin_statement_count = 2131951777;
    public static int admin_statement_in_range = 2131951780;
    public static int admin_statement_none = 2131951782;
    public static int admin_statement_not_found = 2131951783;
    public static int agencies_cannot_host = 2131951796;
    public static int audience = 2131951830;
    public static int coming_soon = 2131952091;
    public static int id_prefix = 2131952467;
    public static int invite_accepted_by = 2131952494;
    public static int invite_rejected_by = 2131952555;
    public static int kicked_from_live = 2131952594;
    public static int live_ended_by_host = 2131952656;
    /**
     * These two read the generated R class, so they follow the resource table after a rebuild,
     * unlike the literal numbers around them.
     */
    public static int mtrl_chip_close_icon_content_description = com.calbetro.probasilive.R.string.mtrl_chip_close_icon_content_description;
    public static int mtrl_picker_day_of_week_column_header = com.calbetro.probasilive.R.string.mtrl_picker_day_of_week_column_header;
    public static int new_join_request = 2131952943;
    public static int no_internet = 2131952964;
    public static int not_a_reseller = 2131953002;
    public static int not_an_agency = 2131953003;
    public static int reseller_not_verified = 2131953234;
    public static int resellers_cannot_host = 2131953235;
    public static int something_went_wrong = 2131953350;
}
