package unnamed;

// Stands for the remote session a SessionHolder keeps once it connects; nothing calls a member of it.
public interface RemoteSession {
}
