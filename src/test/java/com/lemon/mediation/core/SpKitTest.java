/*
 * Checks that SpKit saves an SDK config parsed by Gson and returns it. The config, its slot list,
 * the gdt and csj app ids and an oaid are saved, then read back and compared field by field. The
 * first two asserts expect null, so they need storage where nothing has been saved yet.
 */
package com.lemon.mediation.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.lemon.mediation.core.entity.SdkConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** L2: the SDK config, its slots, the gdt/csj app ids and the oaid, stored and read back. */
@RunWith(RobolectricTestRunner.class)
public class SpKitTest {
    /**
     * Slot s2 has no gdt_id and no rates, so the test checks only its csj_id.
     */
    private static final String CONFIG = "{\"rate\":30,\"appid\":{\"csj\":\"csj-app\",\"gdt\":\"gdt-app\"},"
            + "\"slotid_data\":[{\"slotid\":\"s1\",\"adType\":2,\"csj_id\":\"c1\",\"gdt_id\":\"g1\",\"csj_rate\":60,"
            + "\"gdt_rate\":40},{\"slotid\":\"s2\",\"adType\":1,\"csj_id\":\"c2\"}]}";

    @Test
    public void storesAndReturnsTheConfig() {
        assertNull(SpKit.getSDKConfig());
        assertNull(SpKit.getSlotDataById("s1"));

        SdkConfigBean config = new Gson().fromJson(CONFIG, SdkConfigBean.class);
        SpKit.saveSDKConfig(config);
        // The slot list is saved apart from the config, as a new ArrayList built from the parsed
        // slots.
        SpKit.saveSlotData(new ArrayList<>(config.getSlotid_data()));
        SpKit.saveGdtAppId(config.getAppid().gdt);
        SpKit.saveCsjAppId(config.getAppid().csj);
        SpKit.saveOaid("oaid-1");

        SdkConfigBean back = SpKit.getSDKConfig();
        assertEquals(30, back.getRate());
        assertEquals("csj-app", back.getAppid().csj);
        assertEquals(2, back.getSlotid_data().size());
        // Slots are looked up by their slotid string, so s1 returns the bean with adType 2, gdt_id
        // g1 and csj_rate 60.
        SdkConfigBean.SlotBean s1 = SpKit.getSlotDataById("s1");
        assertEquals(2, s1.adType);
        assertEquals("g1", s1.gdt_id);
        assertEquals(60, s1.csj_rate);
        assertEquals("c2", SpKit.getSlotDataById("s2").csj_id);
        // An id that no saved slot has gives null.
        assertNull(SpKit.getSlotDataById("s3"));
        assertEquals("gdt-app", SpKit.getGdtAppid());
        assertEquals("csj-app", SpKit.getCsjAppid());
        assertEquals("oaid-1", SpKit.getOaid());
    }
}
