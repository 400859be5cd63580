package com.torvavia.soundcollection.model.bean;

/**
 * 收藏音乐分页
 */
public class MusicCollectPageData extends PageResult<MusicSong> {
}
