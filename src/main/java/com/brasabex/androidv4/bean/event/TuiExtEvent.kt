/*
 * Holds one mutable ext string as a simple event payload.
 */
package com.brasabex.androidv4.bean.event

class TuiExtEvent(var ext:String)
