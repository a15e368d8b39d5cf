/*
 * Declares no members; it relies entirely on what BaseResultEntity provides.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class LiveAnnouncementResult extends BaseResultEntity {
}
