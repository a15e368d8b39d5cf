/*
 * Empty event; it carries no fields, so its type is the signal.
 */
package com.brasabex.androidv4.bean.event;

public class GetPermissionOkEvent {
}
