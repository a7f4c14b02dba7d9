/*
 * Value type for session data: current and first session ids, a session index and a start
 * timestamp. One constructor takes the values directly. The other is used by the serializer and
 * checks a bitmask of which fields were read before assigning them. equals, hashCode and toString
 * cover all four fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Session identifiers, session index and session start timestamp.
 */
public final class SessionDetails {
    public static final SessionDetailsCompanion Companion = new SessionDetailsCompanion();

    public final String sessionId;

    public final String firstSessionId;

    public final int sessionIndex;

    public final long sessionStartTimestampUs;


    public SessionDetails(final long sessionStartTimestampUs,
                          final int sessionIndex,
                          final String sessionId,
                          final String firstSessionId) {
        this.sessionId = sessionId;
        this.firstSessionId = firstSessionId;
        this.sessionIndex = sessionIndex;
        this.sessionStartTimestampUs = sessionStartTimestampUs;
    }

    // Deserialization constructor: all four fields (mask 0xf) must have been read.
    public SessionDetails(final long sessionStartTimestampUs,
                          final int seenFields,
                          final String sessionId,
                          final String firstSessionId,
                          final int sessionIndex) {
        // Each bit of seenFields marks one decoded field and all four must be set. For example, a
        // mask of 0b0111 (7) fails and reports the missing field against the serializer's
        // descriptor.
        if (15 != (seenFields & 0xf)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 15, SessionDetailsSerializer.INSTANCE.getDescriptor());
            // If throwMissingFieldException returns, throw null raises a NullPointerException, so
            // construction never finishes with fields missing.
            throw null;
        }
        this.sessionId = sessionId;
        this.firstSessionId = firstSessionId;
        this.sessionIndex = sessionIndex;
        this.sessionStartTimestampUs = sessionStartTimestampUs;
    }


    @Override
    public final boolean equals(final Object o) {
        // Ids are compared with Intrinsics.areEqual, and the index and timestamp by value.
        if (this == o) {
            return true;
        } else if (!(o instanceof SessionDetails)) {
            return false;
        } else if (!Intrinsics.areEqual(sessionId, ((SessionDetails) o).sessionId)) {
            return false;
        } else if (!Intrinsics.areEqual(firstSessionId, ((SessionDetails) o).firstSessionId)) {
            return false;
        } else if (sessionIndex != ((SessionDetails) o).sessionIndex) {
            return false;
        } else {
            return sessionStartTimestampUs == ((SessionDetails) o).sessionStartTimestampUs;
        }
    }

    @Override
    public final int hashCode() {
        // sessionId is dereferenced directly, so a null sessionId throws here even though equals
        // tolerates nulls. The other fields are folded in through HashUtil with the constant 31,
        // and the timestamp's hash is added last.
        int combined = HashUtil.combine(sessionId.hashCode() * 31, 31, firstSessionId);
        return Long.hashCode(sessionStartTimestampUs) + HashUtil.combineInt(sessionIndex, combined, 31);
    }

    @Override
    public final String toString() {
        // Produces text like SessionDetails(sessionId=a, firstSessionId=a, sessionIndex=0,
        // sessionStartTimestampUs=123), with the closing parenthesis appended after the timestamp.
        StringBuilder builder = new StringBuilder("SessionDetails(sessionId=").append(sessionId)
                .append(", firstSessionId=").append(firstSessionId)
                .append(", sessionIndex=").append(sessionIndex)
                .append(", sessionStartTimestampUs=");
        return MiscUtils.appendLongAndChar(builder, sessionStartTimestampUs, ')');
    }
}
