/*
 * Holds integer identifiers for transition-related views and saved state, one per public static
 * field, assigned in a static initializer.
 */
package unnamed;

public abstract class TransitionIds {
    public static int ghost_view;
    public static int ghost_view_holder;
    public static int save_overlay_view;
    public static int transition_transform;
    public static int parent_matrix;
    public static int transition_position;
    public static int save_non_transition_alpha;
    public static int transition_pause_alpha;
    public static int transition_layout_save;
    public static int transition_image_transform;
    public static int transition_current_scene;
    public static int transition_scene_layoutid_cache;
    public static int transition_clip;

    static {
        TransitionIds.ghost_view = 2131362929;
        TransitionIds.ghost_view_holder = 2131362930;
        TransitionIds.save_overlay_view = 2131364338;
        TransitionIds.transition_transform = 2131364810;
        TransitionIds.parent_matrix = 2131363872;
        TransitionIds.transition_position = 2131364808;
        TransitionIds.save_non_transition_alpha = 2131364337;
        TransitionIds.transition_pause_alpha = 2131364807;
        TransitionIds.transition_layout_save = 2131364806;
        TransitionIds.transition_image_transform = 2131364805;
        TransitionIds.transition_current_scene = 2131364804;
        TransitionIds.transition_scene_layoutid_cache = 2131364809;
        TransitionIds.transition_clip = 2131364803;
    }
}
