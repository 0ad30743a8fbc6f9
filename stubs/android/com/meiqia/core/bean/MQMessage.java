// Stand-in for the Meiqia chat SDK (com.meiqia), not served by any registry: one chat message.
package com.meiqia.core.bean;

public class MQMessage {
    private final String content;
    private final long created_on;

    public MQMessage(String content, long created_on) {
        this.content = content;
        this.created_on = created_on;
    }

    public String getContent() {
        return content;
    }

    public long getCreated_on() {
        return created_on;
    }
}
