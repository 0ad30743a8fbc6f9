// Stand-in for the Meiqia chat SDK (com.meiqia), not served by any registry: keeps the chat's messages in memory.
package com.meiqia.core;

import com.meiqia.core.bean.MQMessage;
import com.meiqia.core.callback.OnGetMessageListCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MQManager {
    private static final MQManager INSTANCE = new MQManager();
    private final List<MQMessage> messages = new ArrayList<>();

    public static MQManager getInstance(android.content.Context context) {
        return INSTANCE;
    }

    /** Stores a message of the chat (sent or received) with the time it was created. */
    public synchronized void addMessage(MQMessage message) {
        messages.add(message);
    }

    /** Answers at most length messages created at or before the given time, newest first. */
    public void getMQMessageFromDatabase(long lastMessageCreateOn, int length, OnGetMessageListCallback callback) {
        List<MQMessage> result = new ArrayList<>();
        synchronized (this) {
            for (MQMessage m : messages) if (m.getCreated_on() <= lastMessageCreateOn) result.add(m);
        }
        Collections.sort(result, (a, b) -> Long.compare(b.getCreated_on(), a.getCreated_on()));
        if (result.size() > length) result = new ArrayList<>(result.subList(0, Math.max(length, 0)));
        callback.onSuccess(result);
    }
}
