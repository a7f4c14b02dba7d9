package unnamed;

// Stands for emoji2's EmojiCompat.InitCallback: told when loading fails (onPrimary) or succeeds (onSecondary).
public abstract class LifecycleCallback {
    public void onPrimary() {
    }

    public void onSecondary() {
    }
}
