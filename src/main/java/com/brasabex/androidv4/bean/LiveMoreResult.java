/*
 * Data bean filled by Gson from the server reply.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class LiveMoreResult extends BaseResultEntity {

}
