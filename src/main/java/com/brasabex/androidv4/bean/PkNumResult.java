/*
 * Response holding one pk count, exposed as a public field.
 */
package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class PkNumResult extends BaseResultEntity {

    public int pkCount;
}
