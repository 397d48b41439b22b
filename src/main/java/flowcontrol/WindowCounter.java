/*
 * Keeps running byte totals for one stream id under the instance lock, rejecting negative amounts
 * and any add that would leave acknowledged above total, and reports their difference.
 */
package flowcontrol;

/**
 * Counts the bytes sent and acknowledged on a stream.
 */
public final class WindowCounter {
	private final int streamId;

	public WindowCounter(final int streamId) {
		this.streamId = streamId;
	}

	private long total;
	private long acknowledged;

	// Each argument whose bit is set in the mask is replaced by zero.
	public static void addWithDefaults(final WindowCounter counter, final long sentBytes, final long ackedBytes,
			final int defaultsMask, final Object unused) {
		// For example, mask 1 passes zero as the sent bytes, mask 2 passes zero as the acked
		// bytes, and mask 3 turns the call into add(0, 0).
		counter.add((defaultsMask & 1) != 0 ? 0L : sentBytes, (defaultsMask & 2) != 0 ? 0L : ackedBytes);
	}

	/**
	 * Example: after add(100, 40) on a new counter, this returns 60.
	 */
	public synchronized long unacknowledged() {
		return total - acknowledged;
	}

	public synchronized void add(final long sentBytes, final long ackedBytes) {
		if (sentBytes < 0) {
			throw new IllegalStateException("Check failed.");
		}
		if (ackedBytes < 0) {
			throw new IllegalStateException("Check failed.");
		}


		this.total += sentBytes;
		this.acknowledged += ackedBytes;

		// Cumulative acks may not exceed the bytes sent: add(10, 0) followed by add(0, 15) throws
		// here.
		if (acknowledged > total) {
			throw new IllegalStateException("Check failed.");
		}
	}

	@Override
	public String toString() {
		return "WindowCounter(" +
				"streamId=" + streamId + ", " +
				"total=" + total + ", " +
				"acknowledged=" + acknowledged + ", " +
				"unacknowledged=" + unacknowledged() +
				")";
	}
}
