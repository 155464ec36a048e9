package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Set;

/**
 * Stand-in for Firebase Cloud Messaging's topics subscriber: subscribing adds the topic to the
 * set it is given, unsubscribing removes it.
 */
public class TopicsSubscriber {
    private final Set<String> topics;

    TopicsSubscriber(Set<String> topics) {
        this.topics = topics;
    }

    public Task<Void> subscribeToTopic(String topic) {
        // Any topic string is accepted, null too, unlike Firebase, which rejects topic names
        // outside its allowed pattern.
        topics.add(topic);
        return Tasks.forResult(null);
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        topics.remove(topic);
        return Tasks.forResult(null);
    }
}
