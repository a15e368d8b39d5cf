/*
 * Subclass of BaseResultEntity that declares no fields or methods of its own.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class ReportResult extends BaseResultEntity {


}
