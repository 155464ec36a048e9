package com.bumptech.glide.manager;

import androidx.emoji2.text.t_2;

import java.util.ArrayList;
import java.util.List;

import playtasks.SuccessCallback;

/**
 * Stand-in for Play Core's task listener queue (not a Glide class despite its package): h queues
 * a listener, flush hands the completed task to the queued ones.
 */
public class r_2 {
    private final List<SuccessCallback> queue = new ArrayList<>();

    public void h(SuccessCallback listener) {
        queue.add(listener);
    }

    public void flush(t_2 task) {
        List<SuccessCallback> listeners = new ArrayList<>(queue);
        queue.clear();
        for (SuccessCallback listener : listeners) {
            listener.onComplete(task);
        }
    }
}
