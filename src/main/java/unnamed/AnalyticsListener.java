package unnamed;

/** Stands for firebase-crashlytics' BreadcrumbHandler: takes each breadcrumb as text. */
public interface AnalyticsListener {
    void handleBreadcrumb(String breadcrumb);
}
