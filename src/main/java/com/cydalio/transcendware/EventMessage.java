package com.cydalio.transcendware;

import com.amap.api.location.AMapLocation;

/**
 * EventBus message: msg names the event; the other fields carry its optional values.
 */
public class EventMessage {
    public String msg;
    public int id;
    public boolean flag;
    public AMapLocation location;
    public String[] values;

    public EventMessage(String msg) {
        this.msg = msg;
    }

    public EventMessage(int id, String msg) {
        this.id = id;
        this.msg = msg;
    }

    public EventMessage(String msg, int id, boolean flag) {
        this.msg = msg;
        this.id = id;
        this.flag = flag;
    }

    public EventMessage(String msg, AMapLocation location) {
        this.msg = msg;
        this.location = location;
    }

    public EventMessage(String msg, String... values) {
        this.msg = msg;
        this.values = values;
    }
}
