/*
 * Event with no fields; an instance carries no data beyond its type.
 */
package com.brasabex.androidv4.bean.event;

public class GoodsClickImageEvent {

    public GoodsClickImageEvent() {

    }

}
