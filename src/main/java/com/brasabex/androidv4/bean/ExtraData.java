/*
 * Builds an extra-data map through chained add calls and returns it from build(). Although the
 * class extends HashMap, entries go into the private map field and not into this object. Callers
 * must therefore use build() to get them.
 */
package com.brasabex.androidv4.bean;

import java.util.HashMap;

/**
 * @Desc:自定义的构建extraData对象实体
 */

public class ExtraData extends HashMap {


    private HashMap<String,Object> map = new HashMap<>();

    /**
     *  @Desc: 以一个参数和其对应的值创建对象
     */
    public ExtraData(String key,Object extra){

        map.put(key,extra);
    }

    public ExtraData(HashMap<String,Object> mMap){
        // Adopts the caller's map by reference, so later add calls also change that map.
        map = mMap;

    }


    /**
     *  @Desc: 创建对象后追加参数和其对应的值
     */
    public ExtraData add(String key,Object extra){
        map.put(key,extra);
        // Returns this so several add calls can be chained before build().
        return this;
    }

    public  HashMap build(){
        return map;
    }


}
