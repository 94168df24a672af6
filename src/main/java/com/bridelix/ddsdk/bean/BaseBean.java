package com.bridelix.ddsdk.bean;

import m.g.c.x.c;

/**
 * BaseBean
 */
public class BaseBean {

    /**
     * Public fields; Info is null and Status 0 until set.
     */
    @c(value = "Info" )
    public String Info;
    @c(value = "Status" )
    public int Status;

    public String getInfo() {
        return Info;
    }

    public void setInfo(String Info) {
        this.Info = Info;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }
}
