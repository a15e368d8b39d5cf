/*
 * Carries no data; the type itself is the whole event.
 */
package com.brasabex.androidv4.bean.mypackge;

public class UpdateCurrencyEvent {
}
