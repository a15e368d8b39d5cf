package com.brasabex.androidv4.bean;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

/**
 * @Desc: 修改登录密码
 */

public class EditPwdByPhoneResult extends BaseResultEntity {
}
