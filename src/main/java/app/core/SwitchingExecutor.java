/*
 * An executor whose kind picks where a task runs: 0 on a new thread, 2 on the arch disk-IO
 * executor, 3 posted to the main thread, and any other kind inline on the caller's thread.
 */
package app.core;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

public final class SwitchingExecutor implements Executor {
	public final int kind;

	@Override
	public final void execute(Runnable runnable) {
		switch (this.kind) {
			default: {
				runnable.run();
				break;
			}
			case 4: {
				runnable.run();
				break;
			}
			case 2: {
				ArchTaskExecutor.getInstance().executeOnDiskIO(runnable);
				break;
			}
			case 3: {
				ArchTaskExecutor.getInstance().postToMainThread(runnable);
				break;
			}
			case 0: {
				new Thread(runnable).start();
				break;
			}
		}
	}


	public SwitchingExecutor(int kind) {
		super();
		this.kind = kind;
	}

}
