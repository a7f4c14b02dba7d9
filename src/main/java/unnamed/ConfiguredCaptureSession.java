/*
 * Groups a camera session controller with the request builder and capture sequence processor
 * configured for it, as an immutable value. Equality compares the session with equals and the
 * other two fields by identity. hashCode and toString combine all three fields in the same order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ConfiguredCaptureSession {
    public final CameraSessionController session;
    public final RequestBuilder processor;
    public final CaptureSequenceProcessor sequenceProcessor;

    public ConfiguredCaptureSession(CameraSessionController session, RequestBuilder processor, CaptureSequenceProcessor sequenceProcessor) {
        // Only session is checked here. hashCode calls hashCode on all three fields, so processor
        // and sequenceProcessor must also be non-null for hashing to succeed.
        if (session == null) {
            throw null;
        }
        this.session = session;
        this.processor = processor;
        this.sequenceProcessor = sequenceProcessor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfiguredCaptureSession)) {
            return false;
        }
        ConfiguredCaptureSession other = (ConfiguredCaptureSession) obj;
        if (!Intrinsics.areEqual(this.session, other.session)) {
            return false;
        }
        // The processor and sequence processor match only when they are the same object, whatever
        // their own equals would report.
        if (this.processor != other.processor) {
            return false;
        }
        return this.sequenceProcessor == other.sequenceProcessor;
    }

    @Override
    public final int hashCode() {
        // With field hashes s, p and q the result is (s*31 + p)*31 + q, wrapping on int overflow.
        int result = this.session.hashCode() * 31;
        result = (this.processor.hashCode() + result) * 31;
        return this.sequenceProcessor.hashCode() + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ConfiguredCameraCaptureSession(session=");
        sb.append(this.session);
        sb.append(", processor=");
        sb.append(this.processor);
        sb.append(", captureSequenceProcessor=");
        sb.append(this.sequenceProcessor);
        sb.append(')');
        return sb.toString();
    }
}
