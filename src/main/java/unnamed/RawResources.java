/*
 * Static int identifiers for raw resources, one field per asset name. The fields are not final, so
 * they are not compile-time constants, and each use reads the field's current value.
 */
package unnamed;

public abstract class RawResources {
    public static int audio_lotti = 2131886080;
    public static int audio_waves_white = 2131886081;
    public static int blue_fire = 2131886082;
    public static int car_game_racing_video = 2131886083;
    public static int gift = 2131886086;
    public static int greedy_lion_dog = 2131886087;
    public static int greedy_lion_music = 2131886088;
    public static int keep = 2131886089;
    public static int live_lotti = 2131886090;
    public static int maintenance_lotti = 2131886091;
    public static int pk_radar = 2131886092;
    public static int receiving_calling_tone = 2131886093;
    public static int red_fire = 2131886094;
    public static int request_calling_tone = 2131886095;
    public static int update_lotti = 2131886096;
    public static int va_live = 2131886097;
    public static int wolf_profile_video = 2131886098;
}
