package com.google.firebase.messaging;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

/**
 * Stand-in for the shrinker-merged Firebase Messaging continuation that the settings screen
 * passes to the topics-subscriber task: which 2 subscribes to the topic, which 1 unsubscribes.
 */
public class TopicContinuation implements SuccessContinuation<TopicsSubscriber, Void> {
    private final String topic;
    private final int which;

    public TopicContinuation(String topic, int which) {
        this.topic = topic;
        this.which = which;
    }

    @Override
    public Task<Void> then(TopicsSubscriber subscriber) {
        if (which == 2) {
            return subscriber.subscribeToTopic(topic);
        }
        return subscriber.unsubscribeFromTopic(topic);
    }
}
