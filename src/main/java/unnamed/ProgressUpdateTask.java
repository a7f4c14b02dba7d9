/*
 * Task that sets a ProgressHost controller's range from start to end. If the host's content has
 * not loaded yet, it puts a copy of itself on the host's pendingTasks list instead.
 */
package unnamed;

public final class ProgressUpdateTask implements LazyCompositionTask {
    public final int start;
    public final int end;
    public final ProgressHost owner;

    public ProgressUpdateTask(ProgressHost progressHost, int i, int i2) {
        this.owner = progressHost;
        this.start = i;
        this.end = i2;
    }

    @Override
    public final void run() {
        ProgressHost progressHost = this.owner;
        LoadedContent content = progressHost.content;
        int i = this.start;
        int i2 = this.end;
        // Deferred until the content is available.
        if (content == null) {
            // Queues a new task with the same bounds rather than running anything now.
            progressHost.pendingTasks.add(new ProgressUpdateTask(progressHost, i, i2));
        } else {
            // The end is widened by 0.99 as a float: start 3 and end 5 give the range 3 to 5.99.
            progressHost.controller.setRange(i, ((float) i2) + 0.99f);
        }
    }
}
