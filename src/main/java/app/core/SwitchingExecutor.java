package app.core;

import arch.TaskExecutors;

import java.util.concurrent.Executor;

import util.Utils;

/**
 * Kind 0 starts a new thread per task, 2 uses the shared task executor, 3 posts to the main
 * handler, any other runs inline.
 */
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
				TaskExecutors.getInstance().delegate.executor.execute(runnable);
				break;
			}
			case 3: {
				Utils.mainHandler().post(runnable);
				break;
			}
			case 0: {
				new Thread(runnable).start();
				break;
			}
		}
	}


	public SwitchingExecutor(int n) {
		super();
		this.kind = n;
	}

}
