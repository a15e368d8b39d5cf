/*
 * Stateless marker type; an instance carries no data beyond its class.
 */
package com.brasabex.androidv4.bean;

public class ChatCloseEvent {
}
