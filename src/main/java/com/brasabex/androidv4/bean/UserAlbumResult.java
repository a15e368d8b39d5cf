/*
 * Result holding a list of albums; each AlbumListBean has a name, a cover, a long id and a list of
 * AlbumBean entries.
 */
package com.brasabex.androidv4.bean;

import java.util.List;

import vellenor.lib.rxretrofit.api.BaseResultEntity;

public class UserAlbumResult extends BaseResultEntity {

    public List<AlbumListBean> list;

    public static class AlbumListBean {

        public String name;
        public String albumCover;
        public long album_id;
        public List<AlbumBean> albumBody;



    }
}
