package unnamed;

/** Stands for camera-core's MutableStateObservable: holds the current value (the quirk settings in force). */
public final class OptionsStore {
    public volatile Object value;

    public OptionsStore(Object initial) {
        this.value = initial;
    }
}
