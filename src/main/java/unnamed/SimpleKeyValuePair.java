package unnamed;

// Stands for firebase-crashlytics' AutoValue_CrashlyticsReport_CustomAttribute: the key and value it holds.
public final class SimpleKeyValuePair extends KeyValuePair {
    public final String key;
    public final String value;

    public SimpleKeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
