/*
 * Minimal replacement for android.os.AsyncTask. executeOnExecutor runs onPreExecute on the calling
 * thread, then doInBackground on the given executor, then posts the result to the main looper for
 * onPostExecute. started, cancelled, finished and worker are volatile because they are written and
 * read across the caller, worker and main threads. A task instance runs at most once. cancel can
 * stop doInBackground from starting, or drop its result, but it does not stop code already
 * running. onProgressUpdate is declared but nothing here calls it.
 */
package com.cytalin.instantmessage.base.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Background task with the android.os.AsyncTask API: onPreExecute on the caller's thread,
 * doInBackground on the executor, onPostExecute on the main thread unless cancelled.
 */
public abstract class AsyncTask<Params, Progress, Result> {

    /**
     * With no core threads and a SynchronousQueue nothing waits in a queue: each task takes an
     * idle thread or starts a new one. A 65th concurrent task is rejected with
     * RejectedExecutionException. Idle threads end after 30 seconds, and daemon threads do not
     * keep the process alive.
     */
    public static final Executor THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(0, 64, 30, TimeUnit.SECONDS,
            new SynchronousQueue<Runnable>(), new ThreadFactory() {
        private final AtomicInteger count = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "AsyncTask #" + count.getAndIncrement());
            thread.setDaemon(true);
            return thread;
        }
    });

    private volatile boolean started;
    private volatile boolean cancelled;
    private volatile boolean finished;
    private volatile Thread worker;

    protected abstract Result doInBackground(Params... params);

    protected void onPreExecute() {
    }

    protected void onPostExecute(Result result) {
    }

    protected void onProgressUpdate(Progress... values) {
    }

    @SafeVarargs
    public final AsyncTask<Params, Progress, Result> executeOnExecutor(Executor exec, final Params... params) {
        // A second call on the same instance throws, even after the first run has finished.
        if (started) {
            throw new IllegalStateException("Cannot execute task: the task has already been executed");
        }
        started = true;
        onPreExecute();
        // The handler is bound to the main looper, so onPostExecute runs on the main thread
        // whatever thread called execute.
        final Handler handler = new Handler(Looper.getMainLooper());
        exec.execute(new Runnable() {
            @Override
            public void run() {
                worker = Thread.currentThread();
                // When cancel came before the worker started, doInBackground is skipped and null
                // stands as the result.
                final Result result = cancelled ? null : doInBackground(params);
                worker = null;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        finished = true;
                        // A cancel during doInBackground discards the result, so onPostExecute is
                        // not called.
                        if (!cancelled) {
                            onPostExecute(result);
                        }
                    }
                });
            }
        });
        return this;
    }

    /**
     * Returns false once the task is finished or already cancelled. The worker is interrupted only
     * while it is running and mayInterruptIfRunning is true; doInBackground must react to the
     * interrupt or check isCancelled itself.
     */
    public final boolean cancel(boolean mayInterruptIfRunning) {
        if (finished || cancelled) {
            return false;
        }
        cancelled = true;
        Thread thread = worker;
        if (mayInterruptIfRunning && thread != null) {
            thread.interrupt();
        }
        return true;
    }

    public final boolean isCancelled() {
        return cancelled;
    }
}
