package unnamed;

/** Stands for a loader factory (Glide's ModelLoaderFactory kind) as ShimmerParamsBuilder offers it: it makes a loader from the parameters it is given. */
public interface Provider2 {
    ResourceLoader createHandler(ParametersBuilder parameters);
}
