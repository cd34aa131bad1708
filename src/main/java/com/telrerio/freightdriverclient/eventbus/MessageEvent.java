/*
 * An EventBus message made of an int type and a String payload; the code that posts and receives
 * it decides what each type code means.
 */
package com.telrerio.freightdriverclient.eventbus;

/**
 * EventBus 消息，type 区分用途，data 为内容
 */
public class MessageEvent {

    private int type;
    private String data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
