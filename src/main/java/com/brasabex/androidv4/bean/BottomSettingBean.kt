package com.brasabex.androidv4.bean

/**
 * FileName: BottomSettingBean
 * Profile: 底部弹框修改项实体
 */
data class BottomSettingBean(val textData: String, val textColor: Int)
