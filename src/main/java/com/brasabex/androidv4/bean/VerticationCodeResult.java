/*
 * Subclass of BaseResultEntity with nothing of its own.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class VerticationCodeResult extends BaseResultEntity {
}
