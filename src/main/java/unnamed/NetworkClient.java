package unnamed;

/** Stands for the measurement SDK's network client, one of the components its service hands out. */
public class NetworkClient {
}
