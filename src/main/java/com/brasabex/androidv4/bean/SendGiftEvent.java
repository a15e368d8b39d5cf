/*
 * Marker class with no fields; an instance carries nothing beyond its type.
 */
package com.brasabex.androidv4.bean;

public class SendGiftEvent {
}
