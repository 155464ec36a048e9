package app.core;

/**
 * Stand-in for the serial executor's task wrapper (an R8-merged lambda class, id 0): runs the task,
 * then lets the executor start the next one even when the task throws.
 */
public final class ChainedRunnable implements Runnable {
    public final int id;
    public final SerialExecutor executor;
    public final Runnable task;

    public ChainedRunnable(int id, SerialExecutor executor, Runnable task) {
        this.id = id;
        this.executor = executor;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            task.run();
        } finally {
            executor.scheduleNext();
        }
    }
}
