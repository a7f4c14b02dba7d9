package unnamed;

/** The holder of crashlytics' profiling store that ProfilingSessionConsumer reads (ConcatAdapterController's other role, apart from recyclerview's). */
public final class ProfilingStoreHolder {
    public final Object provider;

    public ProfilingStoreHolder(ProfilingStore provider) {
        this.provider = provider;
    }
}
