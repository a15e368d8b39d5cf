/*
 * Builds Tangram card JSON and appends it to a caller-supplied JSONArray, one card per call, so
 * the call order sets the order of sections on the page. Each helper wraps its items in a
 * container with a fixed type and style and stamps every item with the caller's cell type, so
 * Tangram can map it to a registered cell view. Text, video, foreshow and live entries each become
 * one item, while the banner card packs its whole list into a single item as a string. An empty
 * list, or a null one where the parameter allows it, appends nothing.
 */
package com.brasabex.androidv4.widget.tangram

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.coorchice.library.utils.LogUtils
import com.brasabex.androidv4.App
import com.brasabex.androidv4.bean.LiveItemBean
import com.brasabex.androidv4.bean.LivePreResult

import net.lucode.hackware.magicindicator.buildins.UIUtil

import org.json.JSONArray

class TangramTool {
    companion object {
        @JvmStatic
        fun addTextJson(data: JSONArray,
                        textCellType: String,
                        items: List<String>) {
            // Unlike the other helpers, items cannot be null here, and an empty list appends no
            // card.
            if (items.isEmpty()) {
                return
            }
            val indexJson = org.json.JSONObject()
            indexJson.put("type", "container-oneColumn")

            val bodyItemsArray = JSONArray()

            // Each string becomes one cell, and its text key is the one TextCell reads in
            // postBindView.
            for (item in items) {
                val itemJson = org.json.JSONObject()
                itemJson.apply {
                    put("text", item)
                    put("type", textCellType)
                }
                bodyItemsArray.put(itemJson)
            }
            indexJson.put("items", bodyItemsArray)
            val styleJson = org.json.JSONObject()
            // The padding has four values, with only the last one set to 16.
            val padding = JSONArray()
            padding.put(0)
            padding.put(0)
            padding.put(0)
            padding.put(16)
            styleJson.put("padding", padding)
            indexJson.put("style", styleJson)
            LogUtils.e("text : " + indexJson.toString())
            //加入arrayJson中
            data.put(indexJson)
        }

        @JvmStatic
        fun addBannerJson(data: JSONArray,
                          bannerCellType: String,
                          items: List<JSONObject>?) {
            if (items?.isEmpty() == true) {
                return
            }
        }

        /**
         *  添加轮播的json
         */
        @JvmStatic
        fun addMyBannerJson(data: JSONArray,
                            bannerCellType: String,
                            items: List<JSONObject>?) {
            // For a null list the safe call yields null, which is not true, so both null and empty
            // lists skip the card.
            if (items?.isNotEmpty() == true) {
                val indexJson = org.json.JSONObject()
                indexJson.put("type", "container-oneColumn")

                val bodyItemsArray = JSONArray()
                val itemJson = org.json.JSONObject()


                itemJson.put("type", bannerCellType)
                // All banner entries go into one cell. The list is serialized with fastjson into
                // the listStr string, so the banner cell has to parse it back.
                itemJson.put("listStr", JSON.toJSONString(items))
                // defaultWidth is the screen width minus 32dp in pixels. For example, a 1080 px
                // wide screen at density 3 gives 1080 − 96 = 984.
                itemJson.put("defaultWidth", UIUtil.getScreenWidth(App.mApp) - UIUtil.dip2px(App.mApp, 32.0))
                bodyItemsArray.put(itemJson)


                indexJson.put("items", bodyItemsArray)
                val styleJson = org.json.JSONObject()
                val margin = JSONArray()
                margin.put(0)
                margin.put(16)
                margin.put(16)
                margin.put(16)
                styleJson.put("margin", margin)
                indexJson.put("style", styleJson)

                //加入arrayJson中
                data.put(indexJson)
            }
        }

        /**
         *  添加视频的json
         */
        @JvmStatic
        fun addVideoJson(data: JSONArray,
                         videoCellType: String,
                         items: List<JSONObject>?) {
            if (items?.isNotEmpty() == true) {
                val indexJson = org.json.JSONObject()
                // A scroll container with pageWidth 211, pageHeight 119 and no indicator.
                indexJson.put("type", "container-scroll")

                val bodyItemsArray = JSONArray()
                for (item in items) {
                    // The type key is written into the caller's own JSONObject before it is copied
                    // into an org.json object, so the list passed in is changed as well.
                    item.put("type", videoCellType)
                    bodyItemsArray.put(org.json.JSONObject(item))
                }

                indexJson.put("items", bodyItemsArray)
                val styleJson = org.json.JSONObject()

                styleJson.put("pageWidth", 211)
                styleJson.put("pageHeight", 119)
                styleJson.put("hasIndicator", false)

                indexJson.put("style", styleJson)

                //加入arrayJson中
                data.put(indexJson)
            }
        }

        /**
         *  添加预展的json
         */
        @JvmStatic
        fun addForeshowJson(data: JSONArray,
                            foreshowCellType: String,
                            items: List<LivePreResult.PreListBean>?) {
            if (items?.isNotEmpty() == true) {
                val indexJson = org.json.JSONObject()
                indexJson.put("type", "container-twoColumn")

                val bodyItemsArray = JSONArray()
                for (item in items) {
                    // Each bean is serialized with fastjson and re-parsed as org.json, so the cell
                    // holds the bean's JSON fields plus type.
                    val itemJson = org.json.JSONObject(JSON.toJSONString(item))
                    itemJson.put("type", foreshowCellType)
                    bodyItemsArray.put(itemJson)
                }

                indexJson.put("items", bodyItemsArray)
                val styleJson = org.json.JSONObject()

                val margin = JSONArray()
                margin.put(16)
                margin.put(16)
                margin.put(0)
                margin.put(16)

                styleJson.put("margin", margin)
                // vGap and hGap of 16 set the spacing between the rows and columns of the
                // two-column grid.
                styleJson.put("vGap", 16)
                styleJson.put("hGap", 16)


                indexJson.put("style", styleJson)

                //加入arrayJson中
                data.put(indexJson)
            }
        }

        /**
         *  添加直播的json
         */
        @JvmStatic
        fun addLiveJson(data: JSONArray,
                        liveCellType: String,
                        items: List<LiveItemBean>?,
                        start: Int,
                        end: Int) {
            if (items?.isNotEmpty() == true) {
                //计算有效的index范围
                val realEnd = Math.min(end, items.size)
                // A negative start, or a start at or past the list size, also adds nothing, so a
                // range beyond the data is skipped quietly.
                if (start < 0 || start >= items.size) {
                    return
                }
                if (start >= realEnd) {
                    return
                }

                val indexJson = org.json.JSONObject()
                indexJson.put("type", "container-twoColumn")

                val bodyItemsArray = JSONArray()
                for (i in start until realEnd) {
                    // This is the same fastjson-to-org.json copy as the foreshow card, so each
                    // cell holds the LiveItemBean fields plus type, in list order.
                    val itemJson = org.json.JSONObject(JSON.toJSONString(items[i]))
                    itemJson.put("type", liveCellType)
                    bodyItemsArray.put(itemJson)
                }

                indexJson.put("items", bodyItemsArray)
                val styleJson = org.json.JSONObject()

                val margin = JSONArray()
                margin.put(0)
                margin.put(16)
                margin.put(16)
                margin.put(16)

                styleJson.put("margin", margin)
                styleJson.put("vGap", 16)
                styleJson.put("hGap", 16)


                indexJson.put("style", styleJson)

                //加入arrayJson中
                data.put(indexJson)
            }
        }
    }


}
