// Stand-in for Google Play services Tasks' Task (play-services-tasks, not on Maven Central): a
// result that completes once; listeners are called on the main thread, as the real Task does for
// listeners added with an Activity.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<TResult> {
    private final List<OnCompleteListener<TResult>> listeners = new ArrayList<>();
    private boolean complete;
    private boolean successful;

    public synchronized boolean isSuccessful() {
        return complete && successful;
    }

    public synchronized Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener) {
        listeners.add(listener);
        if (complete) {
            dispatch();
        }
        return this;
    }

    /** Completes the task once; the result value itself is not kept, as no caller reads it. */
    public synchronized void complete(boolean ok) {
        complete = true;
        successful = ok;
        dispatch();
    }

    private void dispatch() {
        final List<OnCompleteListener<TResult>> pending = new ArrayList<>(listeners);
        listeners.clear();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (OnCompleteListener<TResult> listener : pending) {
                    listener.onComplete(Task.this);
                }
            }
        });
    }
}
