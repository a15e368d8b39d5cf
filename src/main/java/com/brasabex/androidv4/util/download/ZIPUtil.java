/*
 * The anim package's zip extraction, under the util.download name.
 */
package com.brasabex.androidv4.util.download;

public class ZIPUtil extends app.io.vellenor.anim.download.ZIPUtil {
}
