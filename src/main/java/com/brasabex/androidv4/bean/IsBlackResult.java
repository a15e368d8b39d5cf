/*
 * Declares no members; only what BaseResultEntity provides carries the result.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class IsBlackResult extends BaseResultEntity {
}
