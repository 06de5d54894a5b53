/*
 * Base for background jobs: subclasses implement onExecute, and executeSerial queues it on a
 * single thread shared by the whole process.
 */
package com.velvadex.android.dal;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * A task run off the caller's thread.
 */
public abstract class ExecutorTask<Params, Progress, Result> {

    // One thread, so serial tasks run one after another in the order they were started.
    private static final Executor SERIAL_EXECUTOR = Executors.newSingleThreadExecutor();

    protected abstract Result onExecute(Params... params);

    public void executeSerial(Params... params) {
        // The value onExecute returns is dropped; if a task throws, the executor starts a new
        // thread for the tasks queued after it.
        SERIAL_EXECUTOR.execute(() -> onExecute(params));
    }
}
