package com.sydador.common.lang.measuring;

/**
 * A stop watch that starts running when it is created.
 */
public final class Clock {

	/**
	 * This is set once at construction and there is no restart, so the total covers a single run.
	 */
	private final long startNanos = System.nanoTime();

	private long totalNanos;

	private boolean running = true;

	/**
	 * Stops the clock and adds the time since its start to the total; does nothing if it is stopped.
	 */
	public synchronized void stop() {
		if (running) {
			// nanoTime is used because it is monotonic; only differences between its values mean
			// anything.
			totalNanos += System.nanoTime() - startNanos;
			running = false;
		}
	}

	/**
	 * @return whether the clock is running.
	 */
	public synchronized boolean isRunning() {
		return running;
	}

	/**
	 * @return the time measured in seconds, including the current run if the clock is running.
	 */
	public synchronized double getTotalTimeAsSeconds() {
		final long nanos = running ? totalNanos + System.nanoTime() - startNanos : totalNanos;
		// Converts nanoseconds to seconds, e.g. 1500000000 ns gives 1.5.
		return nanos / 1e9;
	}
}
