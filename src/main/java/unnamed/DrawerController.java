package unnamed;

/** Stands for a library's internal controller that DrawerControllerRef holds. */
public class DrawerController {
}
