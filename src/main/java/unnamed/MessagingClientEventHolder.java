package unnamed;

// Stands for firebase-messaging's MessagingClientEventExtension: the one client event it carries.
public final class MessagingClientEventHolder {
    public final Object event;

    public MessagingClientEventHolder(Object event) {
        this.event = event;
    }
}
