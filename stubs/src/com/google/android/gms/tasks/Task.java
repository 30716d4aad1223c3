// Stand-in for com.google.android.gms.tasks.Task (Google Play services tasks), written from the app's callers.
// A task completes once, through TaskCompletionSource; listeners and continuations then run on the main thread.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<TResult> {

    private final List<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    Task() {
    }

    void finish(TResult value, Exception failure) {
        List<Runnable> actions;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = failure;
            actions = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable action : actions) {
            post(action);
        }
    }

    private void whenComplete(Runnable action) {
        synchronized (this) {
            if (!complete) {
                waiting.add(action);
                return;
            }
        }
        post(action);
    }

    private static void post(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }

    public synchronized TResult getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            throw new RuntimeExecutionException(exception);
        }
        return result;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        whenComplete(() -> {
            if (exception == null) {
                listener.onSuccess(result);
            }
        });
        return this;
    }

    /** As addOnSuccessListener(listener), skipped once the activity is destroyed. */
    public Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<? super TResult> listener) {
        // Play services removes an activity-scoped listener when the activity stops. This stub
        // keeps it and only checks, when the listener runs, whether the activity is destroyed, so
        // a stopped but living activity still gets the call.
        whenComplete(() -> {
            if (exception == null && !activity.isDestroyed()) {
                listener.onSuccess(result);
            }
        });
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        whenComplete(() -> {
            if (exception != null) {
                listener.onFailure(exception);
            }
        });
        return this;
    }

    /** As addOnFailureListener(listener), skipped once the activity is destroyed. */
    public Task<TResult> addOnFailureListener(Activity activity, OnFailureListener listener) {
        // The same difference applies here: Play services drops the listener at onStop, and this
        // stub only skips it once the activity is destroyed.
        whenComplete(() -> {
            if (exception != null && !activity.isDestroyed()) {
                listener.onFailure(exception);
            }
        });
        return this;
    }

    /** The returned task completes with what the continuation returns, or fails with what it throws. */
    public <R> Task<R> continueWith(Continuation<TResult, R> continuation) {
        Task<R> next = new Task<>();
        whenComplete(() -> {
            R value;
            try {
                value = continuation.then(this);
            } catch (RuntimeExecutionException e) {
                next.finish(null, (Exception) e.getCause());
                return;
            } catch (Exception e) {
                next.finish(null, e);
                return;
            }
            next.finish(value, null);
        });
        return next;
    }

    /** The returned task completes as the task the continuation returns does. */
    public <R> Task<R> continueWithTask(Continuation<TResult, Task<R>> continuation) {
        Task<R> next = new Task<>();
        whenComplete(() -> {
            Task<R> inner;
            try {
                inner = continuation.then(this);
            } catch (RuntimeExecutionException e) {
                next.finish(null, (Exception) e.getCause());
                return;
            } catch (Exception e) {
                next.finish(null, e);
                return;
            }
            if (inner == null) {
                next.finish(null, new NullPointerException("Continuation returned null"));
                return;
            }
            inner.whenComplete(() -> next.finish(inner.result, inner.exception));
        });
        return next;
    }
}
