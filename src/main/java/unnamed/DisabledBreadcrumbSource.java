package unnamed;

/** Stands for crashlytics' DisabledBreadcrumbSource: the breadcrumb source used until analytics is there, which keeps no handler. */
public final class DisabledBreadcrumbSource {
}
