/*
 * Applies a stored fraction to a ProgressHost, kind choosing how: 0 sets the animator's range end,
 * 1 the host's range start, others the progress. Kinds 0 and 1 need the timeline to map the
 * fraction to a frame; without it they queue a copy of themselves in pendingTasks.
 */
package unnamed;

public final class ProgressFractionTask implements LazyCompositionTask {
    public final byte kind;
    public final ProgressHost host;
    public final float fraction;

    public ProgressFractionTask(ProgressHost progressHost, float f, byte b) {
        this.kind = b;
        this.host = progressHost;
        this.fraction = f;
    }

    @Override
    public final void run() {
        byte b = this.kind;
        float f = this.fraction;
        ProgressHost progressHost = this.host;
        switch (b) {
            case 0:
                AnimationTimeline timeline = progressHost.timeline;
                if (timeline == null) {
                    progressHost.pendingTasks.add(new ProgressFractionTask(progressHost, f, (byte) 0));
                    return;
                }
                FrameAnimator animator = progressHost.animator;
                // The frame is MathUtil.lerp between the timeline's start and end frames; the
                // range's current start is kept.
                float f2 = MathUtil.lerp(timeline.startFrame, timeline.endFrame, f);
                animator.setFrameRange(animator.rangeStart, f2);
                return;
            case 1:
                AnimationTimeline timeline2 = progressHost.timeline;
                if (timeline2 == null) {
                    progressHost.pendingTasks.add(new ProgressFractionTask(progressHost, f, (byte) 1));
                    return;
                } else {
                    // The int cast truncates: a frame of 12.7 becomes 12.
                    progressHost.setRangeStart((int) MathUtil.lerp(timeline2.startFrame, timeline2.endFrame, f));
                    return;
                }
            default:
                progressHost.setProgress(f);
                return;
        }
    }
}
