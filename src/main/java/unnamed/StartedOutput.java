/*
 * Describes one camera output that has started for a frame and hands its capture result to the
 * output listener. complete may succeed only once. The first call that wins the atomic flag
 * forwards the result. Any later call goes to DispatchHandler.throwIllegalState with a message
 * naming the output sequence, the frame and the given j. Equality and hashing cover every field
 * except the completion flag, so two records for the same output compare equal whether or not
 * either has completed.
 */
package unnamed;

public final class StartedOutput {

    public final boolean isOutOfOrder;

    public final long cameraFrameNumber;

    public final long cameraTimestamp;

    public final long cameraOutputSequence;

    public final long cameraOutputNumber;

    public final OutputListener outputListener;

    // Guards against completing the same output twice
    public final AtomicFlag completed;

    public StartedOutput(boolean isOutOfOrder, long cameraFrameNumber, long cameraTimestamp, long cameraOutputSequence, long cameraOutputNumber, OutputListener outputListener) {
        this.isOutOfOrder = isOutOfOrder;
        this.cameraFrameNumber = cameraFrameNumber;
        this.cameraTimestamp = cameraTimestamp;
        this.cameraOutputSequence = cameraOutputSequence;
        this.cameraOutputNumber = cameraOutputNumber;
        this.outputListener = outputListener;
        // Starts false, so the first complete call is the one that reaches the listener.
        this.completed = FrameFlowFactory.atomic(false);
    }

    public final void complete(long j, Object captureResult) {
        if (this.completed.tryMark()) {
            this.outputListener.onOutput(captureResult);
        } else {
            // j only appears in the error text, joined in by joinDuration.
            DispatchHandler.throwIllegalState(ClassMapper.joinDuration(new StringBuilder("Output ").append(this.cameraOutputSequence).append(" at ").append((Object) FrameId.frameName(this.cameraFrameNumber)).append(" for "), j, " was completed multiple times!"));
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StartedOutput)) {
            return false;
        }
        StartedOutput startedOutput = (StartedOutput) other;
        return this.isOutOfOrder == startedOutput.isOutOfOrder && this.cameraFrameNumber == startedOutput.cameraFrameNumber && this.cameraTimestamp == startedOutput.cameraTimestamp && this.cameraOutputSequence == startedOutput.cameraOutputSequence && this.cameraOutputNumber == startedOutput.cameraOutputNumber && this.outputListener.equals(startedOutput.outputListener);
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier chain over the fields in declaration order, with the listener
        // last.
        return this.outputListener.hashCode() + ((Long.hashCode(this.cameraOutputNumber) + ((Long.hashCode(this.cameraOutputSequence) + ((Long.hashCode(this.cameraTimestamp) + ((Long.hashCode(this.cameraFrameNumber) + (Boolean.hashCode(this.isOutOfOrder) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public String toString() {
        return "StartedOutput(isOutOfOrder=" + this.isOutOfOrder + ", cameraFrameNumber=" + FrameId.frameName(this.cameraFrameNumber) + ", cameraTimestamp=" + String.valueOf("CameraTimestamp(value=" + this.cameraTimestamp + ")") + ", cameraOutputSequence=" + this.cameraOutputSequence + ", cameraOutputNumber=" + this.cameraOutputNumber + ", outputListener=" + this.outputListener + ")";
    }
}
