package unnamed;

/** Stands for firebase-crashlytics' DisabledBreadcrumbSource: the breadcrumb source before analytics is there, which drops handlers (the deferred proxy keeps them to replay). */
public final class Queue implements BreadcrumbSource {
    @Override
    public void addListener(AnalyticsListener listener) {
    }
}
