/*
 * Runs submitted tasks one at a time, in submission order, on the delegate executor. The task
 * queue and the active task are both guarded by lock.
 */
package app.core;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {

	public final ArrayDeque tasks;

	public final Executor delegate;

	public Runnable active;

	public final Object lock;

	public SerialExecutor(SwitchingExecutor delegate) {
		super();
		this.lock = new Object();
		this.tasks = new ArrayDeque();
		this.delegate = delegate;
	}

	@Override
	public final void execute(Runnable runnable) {
		synchronized (this.lock) {
			Runnable task = new ChainedRunnable(0, this, runnable);
			this.tasks.add(task);
			// The queue starts only when nothing is active; otherwise the new task waits in the
			// queue.
			if (this.active == null) {
				this.scheduleNext();
			}
		}
	}

	public final void scheduleNext() {
		synchronized (this.lock) {
			// When the queue is empty, active becomes null, which lets the next execute call start
			// the queue again.
			active = (Runnable) tasks.poll();
			if (active != null) {
				delegate.execute(active);
			}
		}
	}

}
