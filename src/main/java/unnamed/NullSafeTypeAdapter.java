/*
 * Gson-style adapter that handles JSON null itself in both directions and hands every non-null
 * value to the wrapped delegate.
 */
package unnamed;

import com.google.gson.stream.JsonReader;

public final class NullSafeTypeAdapter extends BaseTypeAdapter {

	public final BaseTypeAdapter delegate;

	public NullSafeTypeAdapter(final BaseTypeAdapter delegate) {
		this.delegate = delegate;
	}

	@Override
	public final Object read(final JsonReader reader) {
		// Token kind 9 stands for a JSON null.
		if (reader.peekToken() == 9) {
			// Consumes the null token so the reader moves past it before returning.
			reader.skipNull();
			return null;
		}
		return delegate.read(reader);
	}

	@Override
	public final void write(final JsonWriter2 writer, final Object value) {
		// A null value is written directly and never reaches the delegate.
		if (value == null) {
			writer.writeNull();
			return;
		}
		delegate.write(writer, value);
	}

	@Override
	public final String toString() {
		return "NullSafeTypeAdapter[" + delegate + "]";
	}

}
