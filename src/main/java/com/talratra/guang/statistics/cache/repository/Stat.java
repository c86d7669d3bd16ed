/*
 * A Room entity for a table named Stat, with one row for each cached statistics event.
 */
package com.talratra.guang.statistics.cache.repository;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 待上报的一条统计事件（本地缓冲）
 */
@Entity
public class Stat {

    /**
     * Room assigns the id on insert when the field is still 0.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    public String sessionId;

    public String eventName;

    /** 事件内容（JSON） */
    public String content;

    public long statCacheTime;

    public boolean uploadEnable;

    public boolean uploadSuccess;
}
