package unnamed;

/** Stands for the measurement SDK's event listener proxy (IEventHandlerProxy): what the service is given to report measurement events to; nothing calls a member of it here. */
public interface EventListenerProxy {
}
