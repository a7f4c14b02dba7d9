package unnamed;

/** Stands for firebase-crashlytics' BreadcrumbSource (the role ListenerRegistry held for CrashlyticsBridge): where breadcrumb handlers are registered. */
public interface BreadcrumbSource {
    void addListener(AnalyticsListener listener);
}
