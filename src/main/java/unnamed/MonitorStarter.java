package unnamed;

import com.calbetro.probasilive.network.model.ApiModels;

/** The signed-in user's monitor powers, asked for once a process by the first room list. */
public final class MonitorStarter {
    public static boolean started;
    /** Null until monitor/me answers, and for a user who is no monitor. */
    public static ApiModels.MonitorInfo info;
}
