/*
 * Carries a gift id in a public, mutable int field.
 */
package com.brasabex.androidv4.bean.event;

public class RecordGiftEvent {
    public int gift_id;
    public RecordGiftEvent(int gift_id) {
        this.gift_id = gift_id;
    }
}
