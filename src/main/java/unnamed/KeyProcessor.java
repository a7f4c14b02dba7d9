/*
 * Passes the values of a tag key to a visitor, chosen by mode; mode 0 does nothing.
 */
package unnamed;

import java.util.Iterator;

public final class KeyProcessor {
	public final byte mode;

	public KeyProcessor(byte mode) {
		this.mode = mode;
	}

	private void replayEntries(TagKey tagKey, Iterator iterator, TagVisitor visitor) {
	}

	public final void processKeys(TagKey tagKey, Iterator iterator, TagVisitor visitor) {
		switch (this.mode) {
			case 0:
				break;
			default:
				// Keys that are not nullable only log a warning. Nullable keys go through
				// forEachItem unless they are multi-valued and the current thread's depth is over
				// 20. In that case each item is visited directly in a loop, paired with the key's
				// identifier.
				if (!tagKey.nullable) {
					ErrorLog.warn("non repeating key");
				} else if (!tagKey.multiValued || ((ThreadBudget) ThreadBudget.current.get()).depth <= 20) {
					tagKey.forEachItem(iterator, visitor);
				} else {
					while (iterator.hasNext()) {
						String str2 = tagKey.identifier;
						visitor.visit(iterator.next(), str2);
					}
				}
				break;
		}
	}
}
