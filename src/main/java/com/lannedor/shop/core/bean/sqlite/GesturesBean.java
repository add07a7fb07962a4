package com.lannedor.shop.core.bean.sqlite;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * When the app last went to the background.
 */
@Entity
public class GesturesBean {
    @Id(autoincrement = true)
    private Long id;
    private long time;

    @Generated
    public GesturesBean(Long id, long time) {
        this.id = id;
        this.time = time;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getTime() {
        return this.time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
