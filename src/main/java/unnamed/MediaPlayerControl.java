/*
 * Abstract player control whose subclasses must implement every method except setMuted, whose
 * default ignores the call.
 */
package unnamed;

public abstract class MediaPlayerControl {
    public abstract boolean isPrepared();

    public abstract void release();

    public abstract void setPlaying(boolean value);

    public abstract void setProgress(int value);

    public void setMuted(boolean flag) {
    }

    public abstract void stop();
}
