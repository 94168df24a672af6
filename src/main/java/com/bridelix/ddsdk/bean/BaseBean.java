/*
 * Gson-mapped response envelope with only an Info text and a Status code. SerializedName pins the
 * JSON keys, so renaming these fields leaves the keys unchanged.
 */
package com.bridelix.ddsdk.bean;

import com.google.gson.annotations.SerializedName;

/**
 * BaseBean
 */
public class BaseBean {

    @SerializedName(value = "Info" )
    public String Info;
    @SerializedName(value = "Status" )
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
