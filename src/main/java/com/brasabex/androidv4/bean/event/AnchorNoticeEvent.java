/*
 * Empty event class with no fields; only its type carries the signal.
 */
package com.brasabex.androidv4.bean.event;

public class AnchorNoticeEvent {
}
