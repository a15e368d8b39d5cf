/*
 * API result whose only addition to BaseResultEntity is a public ArrayList of strings.
 */
package com.brasabex.androidv4.bean;

import java.util.ArrayList;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class GetVoiceBackgroundResult extends BaseResultEntity {


    public ArrayList<String> list;
}
