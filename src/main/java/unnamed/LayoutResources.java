/*
 * Maps four layout names to fixed layout resource ids, held as non-final static int fields.
 */
package unnamed;

/** Layout resource ids. */
public abstract class LayoutResources {
    public static int fragment_my_material_sub = 2131558702;
    public static int fragment_store__room_lock_ = 2131558716;
    public static int fragment_store_tab = 2131558719;
    public static int item_withdraw_package = 2131558846;
}
