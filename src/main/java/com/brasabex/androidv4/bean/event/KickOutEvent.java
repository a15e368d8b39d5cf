/*
 * Event with no fields; creating an instance is the entire signal.
 */
package com.brasabex.androidv4.bean.event;

public class KickOutEvent {

        public KickOutEvent() {

        }
}
