/*
 * Lock-free queue of Runnables made of linked QueueSegment objects. The current segment is held in
 * _cur$volatile and accessed through Unsafe at STATE_OFFSET. submit, poll and close act on the
 * current segment. When that segment reports it can take no more, they swing the pointer to
 * raw.next() and retry.
 */
package unnamed;

public class LockFreeTaskQueue {
	public static final long STATE_OFFSET;
	private volatile Object _cur$volatile = new QueueSegment(8, false);

	static {
		try {
			STATE_OFFSET = UnsafeHolder.UNSAFE.objectFieldOffset(LockFreeTaskQueue.class.getDeclaredField("_cur$volatile"));
		} catch (Throwable ex) {
			throw rethrow(ex);
		}
	}

	public final boolean submit(Runnable runnable) {
		while (true) {
			QueueSegment raw = (QueueSegment) UnsafeHolder.UNSAFE.getObjectVolatile(this, STATE_OFFSET);
			int result = raw.add(runnable);
			// 0: added, 1: move on to the next segment, 2: rejected
			if (result == 0) {
				return true;
			}
			if (result != 1) {
				if (result != 2) {
					continue;
				}
				return false;
			}

			QueueSegment next = raw.next();
			// Retries the swap only while the field still holds raw; if another thread already
			// advanced it, this thread moves on to the newer segment.
			while (!UnsafeHolder.UNSAFE.compareAndSwapObject(this, STATE_OFFSET, raw, next)
					&& UnsafeHolder.UNSAFE.getObjectVolatile(this, STATE_OFFSET) == raw) {
			}
		}
	}

	public final void close() {
		while (true) {
			QueueSegment raw = (QueueSegment) UnsafeHolder.UNSAFE.getObjectVolatile(this, STATE_OFFSET);
			if (raw.close()) return;
			QueueSegment next = raw.next();
			while (!UnsafeHolder.UNSAFE.compareAndSwapObject(this, STATE_OFFSET, raw, next)
					&& UnsafeHolder.UNSAFE.getObjectVolatile(this, STATE_OFFSET) == raw) {
			}
		}
	}

	/**
	 * Returns the number of elements in the queue. Because remove operations may be
	 * in progress at runtime, the size of a queue can only be regarded as an approximation.
	 */
	public final int size() {
		QueueSegment cur = (QueueSegment) UnsafeHolder.UNSAFE.getObjectVolatile(this, STATE_OFFSET);
		long state = UnsafeHolder.UNSAFE.getLongVolatile(cur, QueueSegment.STATE_OFFSET);
		// The segment state packs head in bits 0 to 29 and tail in bits 30 to 59. The masked
		// difference absorbs wraparound: tail 2 and head 0x3ffffffe give 4.
		int tail = (int) ((state & 0xfffffffc0000000L) >> 30);
		int head = (int) (0x3fffffffL & state);
		return 0x3fffffff & tail - head;
	}

	public final Object poll() {
		while (true) { // help other
			QueueSegment raw = (QueueSegment) UnsafeHolder.UNSAFE.getObjectVolatile(this, STATE_OFFSET);
			Object result;
			if ((result = raw.poll()) != QueueSegment.REMOVE_FROZEN) {
				return result;
			}

			QueueSegment next = raw.next();
			while (!UnsafeHolder.UNSAFE.compareAndSwapObject(this, STATE_OFFSET, raw, next)
					&& UnsafeHolder.UNSAFE.getObjectVolatile(this, STATE_OFFSET) == raw);
		}
	}

	/**
	 * Erasure makes the cast to T unchecked, so any Throwable, checked or not, is thrown as is
	 * without wrapping.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
		throw (T) ex;
	}
}
