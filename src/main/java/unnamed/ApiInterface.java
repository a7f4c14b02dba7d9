package unnamed;

// Stands for the measurement SDK's process-wide service interface kept in SharedConfig2; nothing calls a member of it.
public interface ApiInterface {
}
