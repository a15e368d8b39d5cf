/*
 * Carries one banner's image URL and link URL, either of which may be null.
 */
package com.brasabex.androidv4.bean

data class BannerBean (var imgUrl :String?,
                       var linkUrl :String?)
