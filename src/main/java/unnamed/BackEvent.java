package unnamed;

// Stands in for androidx.activity's back dispatch internals: what runs when back is invoked.
public interface BackEvent {
    void onBackInvoked();
}
