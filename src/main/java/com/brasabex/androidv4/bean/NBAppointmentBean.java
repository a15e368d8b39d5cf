/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.brasabex.androidv4.bean;

public class NBAppointmentBean {
}
