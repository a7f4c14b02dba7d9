/*
 * Wraps one call on an EncoderWrapper's delegate as a Callable: the method byte fixed at
 * construction picks which delegate method runs, and call() returns that method's result.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public final class EncoderCallable implements Callable {
    public final EncoderWrapper encoder;
    public final byte method;

    public EncoderCallable(EncoderWrapper encoderWrapper, byte b) {
        this.method = b;
        this.encoder = encoderWrapper;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        byte b = this.method;
        EncoderWrapper encoderWrapper = this.encoder;
        // Bytes 0 to 4 each pick one getter; any other value, including negative bytes, falls to
        // the default branch and releases the delegate.
        switch (b) {
            case 0:
                return encoderWrapper.delegate.getScalingSettings();
            case 1:
                return encoderWrapper.delegate.getImplementationName();
            case 2:
                return encoderWrapper.delegate.getResolutionBitrateLimits();
            case 3:
                return encoderWrapper.delegate.getEncoderInfo();
            case 4:
                // The primitive boolean is boxed because call() returns Object.
                return Boolean.valueOf(encoderWrapper.delegate.isHardwareEncoder());
            default:
                return encoderWrapper.delegate.release();
        }
    }
}
