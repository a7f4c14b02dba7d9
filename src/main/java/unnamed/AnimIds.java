/*
 * Animation resource ids read from the app's generated R class and kept as static ints, so code in
 * this package can look them up.
 */
package unnamed;

/** Anim resource ids. */
public abstract class AnimIds {
    public static int fade_in = com.calbetro.probasilive.R.anim.fade_in;
    public static int fade_out = com.calbetro.probasilive.R.anim.fade_out;
    /**
     * The radar pulse uses three separate layer resources, numbered 1 to 3.
     */
    public static int radar_pulse_layer_1 = com.calbetro.probasilive.R.anim.radar_pulse_layer_1;
    public static int radar_pulse_layer_2 = com.calbetro.probasilive.R.anim.radar_pulse_layer_2;
    public static int radar_pulse_layer_3 = com.calbetro.probasilive.R.anim.radar_pulse_layer_3;
    public static int winner_shake = com.calbetro.probasilive.R.anim.winner_shake;
}
