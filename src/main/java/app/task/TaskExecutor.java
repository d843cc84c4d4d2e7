package app.task;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Runs save tasks one after another off the main thread. */
public final class TaskExecutor {
    public static final Executor INSTANCE = Executors.newSingleThreadExecutor();
}
