/*
 * Carries a single flag as an event object; next starts false and only setNext changes it.
 */
package com.telrerio.freightdriverclient.eventmessage;

/**
 * 注册：个人信息提交成功，进入下一步（车辆信息）
 */
public class NextMessageBean {

    private boolean next;

    public boolean isNext() {
        return next;
    }

    public void setNext(boolean next) {
        this.next = next;
    }
}
