/*
 * Holds one final reference to a DrawerController, given at construction.
 */
package unnamed;

public final class DrawerControllerRef {
    public final DrawerController delegate;
    public DrawerControllerRef(DrawerController drawerController) {
        this.delegate = drawerController;
    }
}
