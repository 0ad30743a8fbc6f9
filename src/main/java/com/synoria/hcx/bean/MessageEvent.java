/*
 * Carries an integer event type and an optional message from a sender to a receiver. The
 * one-argument constructor leaves eventMsg null, so receivers should check it before use.
 */
package com.synoria.hcx.bean;

public class MessageEvent {
    private int eventType;
    private String eventMsg;
    /**
     * 构造方法
     *
     * @param type 事件类型,用于在接收处作不同的操作
     */
    public MessageEvent(int type) {
        this.eventType = type;
    }

    /**
     * 构造方法
     *
     * @param type 事件类型,用于在接收处作不同的操作
     * @param msg  事件消息
     */
    public MessageEvent(int type, String msg) {
        this.eventType = type;
        this.eventMsg = msg;
    }

    public int getEventType() {
        return eventType;
    }

    public String getEventMsg() {
        return eventMsg;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public void setEventMsg(String eventMsg) {
        this.eventMsg = eventMsg;
    }
}
