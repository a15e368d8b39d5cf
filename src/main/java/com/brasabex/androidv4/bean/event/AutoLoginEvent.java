/*
 * Empty event with no fields; its type is the whole message.
 */
package com.brasabex.androidv4.bean.event;

public class AutoLoginEvent {
}
