/*
 * Factory that validates its collaborators and keeps only the repository; onEvent ignores every
 * event code.
 */
package unnamed;

import java.util.Objects;

public final class ViewModelFactory implements ModelFactory
{
    public final Repository repository;
    
    /**
     * Objects.requireNonNull throws NullPointerException for any null argument except
     * resourceProvider, which is neither checked nor kept.
     */
    public ViewModelFactory(final ConfigStore configStore, final SessionStore sessionStore, final ClockSource clockSource, final TaskRunner taskRunner, final NetworkSource networkSource, final LoggerSource loggerSource, final ResourceProvider resourceProvider, final ServiceBinding serviceBinding, final Repository repository, final Settings settings) {
        Objects.requireNonNull(configStore);
        Objects.requireNonNull(sessionStore);
        Objects.requireNonNull(clockSource);
        Objects.requireNonNull(taskRunner);
        Objects.requireNonNull(networkSource);
        Objects.requireNonNull(loggerSource);
        Objects.requireNonNull(serviceBinding);
        Objects.requireNonNull(repository);
        Objects.requireNonNull(settings);
        this.repository = repository;
        new TaskHandler(new ServiceGateway(serviceBinding, (byte)0));
        new TaskHandler(new EventListener(this, (byte)6));
        new DefaultRequestSource();
    }
    
    @Override
    public final void onEvent(final int n) {
    }
}
