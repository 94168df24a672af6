/*
 * Gson shape of the stored SDK config: app ids per network, an overall rate and a list of slot
 * entries that SpKit also saves one by one by slotid.
 */
package com.lemon.mediation.core.entity;

import java.util.List;

public class SdkConfigBean extends BaseBean {
   public AppIdBean appid;
   public int rate;
   public List<SlotBean> slotid_data;

    public AppIdBean getAppid() {
        return appid;
    }

    public int getRate() {
        return rate;
    }

    public List<SlotBean> getSlotid_data() {
        return slotid_data;
    }

    public void setAppid(AppIdBean appid) {
        this.appid = appid;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public void setSlotid_data(List<SlotBean> slotid_data) {
        this.slotid_data = slotid_data;
    }

    /**
     * These nested classes are inner (non-static), so building one in code needs an enclosing
     * SdkConfigBean instance.
     */
    public class placementBean{
        public int rate;
        public String id;
    }


    public class SlotBean{
        public int adType;
        public String gdt_id;
        public String csj_id;
        public int csj_rate;
        public int gdt_rate;
        public String slotid;
    }

    public class AppIdBean{
        public String csj;
        public String gdt;
    }
}
