/*
 * Adds nothing to BaseResultEntity and only gives this reply its own type.
 */
package com.brasabex.androidv4.bean.mypackge;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class WithDrawResult extends BaseResultEntity {
}
