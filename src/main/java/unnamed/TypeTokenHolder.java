/*
 * Shared ObjectEncoder singleton; loading the class also builds a CodecRegistry descriptor for
 * MetricSpec.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class TypeTokenHolder implements ObjectEncoder {
	public static final TypeTokenHolder INSTANCE = new TypeTokenHolder();

	@Override
	public final void encode(Object value, Object info) {
		if (value == null) {
			ObjectEncoderContext context = (ObjectEncoderContext) info;
			throw null;
		}
		throw new ClassCastException();
	}

	static {
		// Arguments evaluate innermost first, so tag values 1 through 6 are applied in ascending
		// order before build runs.
		CodecRegistry.build(CodecRegistry.annotate(MetricSpec.class, CodecRegistry.withTag(CodecRegistry.annotate(MetricSpec.class, CodecRegistry.withTag(CodecRegistry.annotate(MetricSpec.class, CodecRegistry.withTag(CodecRegistry.annotate(MetricSpec.class, CodecRegistry.withTag(CodecRegistry.annotate(MetricSpec.class, CodecRegistry.withTag(CodecRegistry.annotate(MetricSpec.class, new TagValue(1)), 2)), 3)), 4)), 5)), 6)));
	}
}
