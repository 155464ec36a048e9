package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for Firebase Cloud Messaging (a push service): no message ever arrives.
 * topicsSubscriberTask is the task that gives the topics subscriber. Topic subscriptions are
 * recorded in topics, where they can be read back.
 */
public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();
    public final Set<String> topics = new LinkedHashSet<>();
    public final Task<TopicsSubscriber> topicsSubscriberTask = Tasks.forResult(new TopicsSubscriber(topics));

    public static FirebaseMessaging getInstance() {
        return instance;
    }
}
