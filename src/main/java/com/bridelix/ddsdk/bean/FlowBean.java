/*
 * Gson model of a response whose Data key carries a list of entries. The outer class repeats
 * BaseBean's Info and Status fields instead of extending it, and DataDTO maps each entry's keys to
 * public fields with getters and setters. Beside the mapped keys, DataDTO has an isClicked flag
 * that starts false on every new instance. Gson fills fields directly: a non-numeric value for an
 * int field fails the whole parse, while numbers given for String fields are read as their text.
 */
package com.bridelix.ddsdk.bean;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * FlowBean
 */

public class FlowBean {

    /**
     * Same keys and types as BaseBean, declared again rather than inherited, so a change to one
     * class is not seen by the other.
     */
    @SerializedName(value = "Info" )
    public String Info;
    @SerializedName(value = "Status" )
    public int Status;
    /**
     * Null when the key is missing or null in the JSON and empty when it is [], so code iterating
     * Data must check for null first.
     */
    @SerializedName(value = "Data" )
    public List<DataDTO> Data;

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

    public List<DataDTO> getData() {
        return Data;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getData.
     */
    public void setData(List<DataDTO> Data) {
        this.Data = Data;
    }

    /**
     * Static nested with an implicit no-argument constructor, so Gson can instantiate it and the
     * isClicked initializer runs.
     */
    public static class DataDTO {

        /**
         * No SerializedName here, yet Gson still reads and writes this field under the key
         * "isClicked" because it is neither transient nor static. It stays false unless the JSON
         * or setClicked sets it.
         */
        public boolean isClicked = false;

        /**
         * The getter shares the field's name, which Java allows because fields and methods live in
         * separate namespaces.
         */
        public boolean isClicked() {
            return isClicked;
        }

        /**
         * Named setClicked rather than setIsClicked, so bean-style tools pair it with isClicked()
         * as a property called "clicked".
         */
        public void setClicked(boolean clicked) {
            isClicked = clicked;
        }

        /**
         * Apart from Ad_Show_Array, each key below is spelled the same as its field.
         */
        @SerializedName(value = "AdsId" )
        public String AdsId;
        @SerializedName(value = "AdsUrl" )
        public String AdsUrl;
        /**
         * The one field whose Java name differs from its key, so the annotation is required;
         * without it Gson would look for "AdShowArray" and leave this null.
         */
        @SerializedName(value = "Ad_Show_Array" )
        public String AdShowArray;
        @SerializedName(value = "AdsName" )
        public String AdsName;
        @SerializedName(value = "AppUrl" )
        public String AppUrl;
        /**
         * IsOverdue, IsKouLing and KouLingType are ints, so the JSON must supply numbers; an
         * absent key yields 0.
         */
        @SerializedName(value = "IsOverdue" )
        public int IsOverdue;
        @SerializedName(value = "IsKouLing" )
        public int IsKouLing;
        @SerializedName(value = "KouLingType" )
        public int KouLingType;
        /**
         * Each dimension is held twice under separate keys: HeightPixels and WidthPixels as
         * Strings, Height and Width as ints.
         */
        @SerializedName(value = "HeightPixels" )
        public String HeightPixels;
        @SerializedName(value = "Height" )
        public int Height;
        @SerializedName(value = "WidthPixels" )
        public String WidthPixels;
        @SerializedName(value = "Width" )
        public int Width;
        /**
         * IsadShow and IsopenWeb are Strings, unlike the int Is... fields around them, so checks
         * on them must compare string values.
         */
        @SerializedName(value = "IsadShow" )
        public String IsadShow;
        @SerializedName(value = "IsopenWeb" )
        public String IsopenWeb;
        /**
         * Types differ per group. BQT has an int type id and an int app id. CSJ and GDT have a
         * String type id with an int app id. MTG keeps its type id, app id and extra unit id all
         * as Strings.
         */
        @SerializedName(value = "IsBQT" )
        public int IsBQT;
        @SerializedName(value = "BQTAdsTypeID" )
        public int BQTAdsTypeID;
        @SerializedName(value = "BQTAPPID" )
        public int BQTAPPID;
        @SerializedName(value = "IsCSJ" )
        public int IsCSJ;
        @SerializedName(value = "CSJAdsTypeID" )
        public String CSJAdsTypeID;
        @SerializedName(value = "CSJAPPID" )
        public int CSJAPPID;
        @SerializedName(value = "IsGDT" )
        public int IsGDT;
        @SerializedName(value = "GDTAdsTypeID" )
        public String GDTAdsTypeID;
        @SerializedName(value = "GDTAPPID" )
        public int GDTAPPID;
        @SerializedName(value = "IsMTG" )
        public int IsMTG;
        @SerializedName(value = "MTGAdsTypeID" )
        public String MTGAdsTypeID;
        @SerializedName(value = "MTGAPPID" )
        public String MTGAPPID;
        @SerializedName(value = "MTGUnitID" )
        public String MTGUnitID;
        /**
         * IsoUrl and IsoPercent are both Strings, so IsoPercent needs parsing before any numeric
         * use.
         */
        @SerializedName(value = "IsoUrl" )
        public String IsoUrl;
        @SerializedName(value = "IsoPercent" )
        public String IsoPercent;
        /**
         * JumpType is an int, while DeepURL and Parameter beside it are Strings left null when
         * absent.
         */
        @SerializedName(value = "JumpType" )
        public int JumpType;
        @SerializedName(value = "DeepURL" )
        public String DeepURL;
        @SerializedName(value = "Parameter" )
        public String Parameter;
        @SerializedName(value = "FeedbackUrl" )
        public String FeedbackUrl;
        /**
         * FeedbackBut and HideButton are ints and read as 0 when the response omits them.
         */
        @SerializedName(value = "FeedbackBut" )
        public int FeedbackBut;
        @SerializedName(value = "HideButton" )
        public int HideButton;
        @SerializedName(value = "Title" )
        public String Title;
        @SerializedName(value = "StatisticsUrl" )
        public String StatisticsUrl;
        /**
         * Last mapped key; like every String field in DataDTO it stays null if the response leaves
         * it out.
         */
        @SerializedName(value = "ImgUrl" )
        public String ImgUrl;

        public String getAdsId() {
            return AdsId;
        }

        public void setAdsId(String AdsId) {
            this.AdsId = AdsId;
        }

        public String getAdsUrl() {
            return AdsUrl;
        }

        public void setAdsUrl(String AdsUrl) {
            this.AdsUrl = AdsUrl;
        }

        public String getAdShowArray() {
            return AdShowArray;
        }

        public void setAdShowArray(String AdShowArray) {
            this.AdShowArray = AdShowArray;
        }

        public String getAdsName() {
            return AdsName;
        }

        public void setAdsName(String AdsName) {
            this.AdsName = AdsName;
        }

        public String getAppUrl() {
            return AppUrl;
        }

        public void setAppUrl(String AppUrl) {
            this.AppUrl = AppUrl;
        }

        public int getIsOverdue() {
            return IsOverdue;
        }

        public void setIsOverdue(int IsOverdue) {
            this.IsOverdue = IsOverdue;
        }

        public int getIsKouLing() {
            return IsKouLing;
        }

        public void setIsKouLing(int IsKouLing) {
            this.IsKouLing = IsKouLing;
        }

        public int getKouLingType() {
            return KouLingType;
        }

        public void setKouLingType(int KouLingType) {
            this.KouLingType = KouLingType;
        }

        public String getHeightPixels() {
            return HeightPixels;
        }

        public void setHeightPixels(String HeightPixels) {
            this.HeightPixels = HeightPixels;
        }

        public int getHeight() {
            return Height;
        }

        public void setHeight(int Height) {
            this.Height = Height;
        }

        public String getWidthPixels() {
            return WidthPixels;
        }

        public void setWidthPixels(String WidthPixels) {
            this.WidthPixels = WidthPixels;
        }

        public int getWidth() {
            return Width;
        }

        public void setWidth(int Width) {
            this.Width = Width;
        }

        public String getIsadShow() {
            return IsadShow;
        }

        public void setIsadShow(String IsadShow) {
            this.IsadShow = IsadShow;
        }

        public String getIsopenWeb() {
            return IsopenWeb;
        }

        public void setIsopenWeb(String IsopenWeb) {
            this.IsopenWeb = IsopenWeb;
        }

        public int getIsBQT() {
            return IsBQT;
        }

        public void setIsBQT(int IsBQT) {
            this.IsBQT = IsBQT;
        }

        public int getBQTAdsTypeID() {
            return BQTAdsTypeID;
        }

        public void setBQTAdsTypeID(int BQTAdsTypeID) {
            this.BQTAdsTypeID = BQTAdsTypeID;
        }

        public int getBQTAPPID() {
            return BQTAPPID;
        }

        public void setBQTAPPID(int BQTAPPID) {
            this.BQTAPPID = BQTAPPID;
        }

        public int getIsCSJ() {
            return IsCSJ;
        }

        public void setIsCSJ(int IsCSJ) {
            this.IsCSJ = IsCSJ;
        }

        public String getCSJAdsTypeID() {
            return CSJAdsTypeID;
        }

        public void setCSJAdsTypeID(String CSJAdsTypeID) {
            this.CSJAdsTypeID = CSJAdsTypeID;
        }

        public int getCSJAPPID() {
            return CSJAPPID;
        }

        public void setCSJAPPID(int CSJAPPID) {
            this.CSJAPPID = CSJAPPID;
        }

        public int getIsGDT() {
            return IsGDT;
        }

        public void setIsGDT(int IsGDT) {
            this.IsGDT = IsGDT;
        }

        public String getGDTAdsTypeID() {
            return GDTAdsTypeID;
        }

        public void setGDTAdsTypeID(String GDTAdsTypeID) {
            this.GDTAdsTypeID = GDTAdsTypeID;
        }

        public int getGDTAPPID() {
            return GDTAPPID;
        }

        public void setGDTAPPID(int GDTAPPID) {
            this.GDTAPPID = GDTAPPID;
        }

        public int getIsMTG() {
            return IsMTG;
        }

        public void setIsMTG(int IsMTG) {
            this.IsMTG = IsMTG;
        }

        public String getMTGAdsTypeID() {
            return MTGAdsTypeID;
        }

        public void setMTGAdsTypeID(String MTGAdsTypeID) {
            this.MTGAdsTypeID = MTGAdsTypeID;
        }

        public String getMTGAPPID() {
            return MTGAPPID;
        }

        public void setMTGAPPID(String MTGAPPID) {
            this.MTGAPPID = MTGAPPID;
        }

        public String getMTGUnitID() {
            return MTGUnitID;
        }

        public void setMTGUnitID(String MTGUnitID) {
            this.MTGUnitID = MTGUnitID;
        }

        public String getIsoUrl() {
            return IsoUrl;
        }

        public void setIsoUrl(String IsoUrl) {
            this.IsoUrl = IsoUrl;
        }

        public String getIsoPercent() {
            return IsoPercent;
        }

        public void setIsoPercent(String IsoPercent) {
            this.IsoPercent = IsoPercent;
        }

        public int getJumpType() {
            return JumpType;
        }

        public void setJumpType(int JumpType) {
            this.JumpType = JumpType;
        }

        public String getDeepURL() {
            return DeepURL;
        }

        public void setDeepURL(String DeepURL) {
            this.DeepURL = DeepURL;
        }

        public String getParameter() {
            return Parameter;
        }

        public void setParameter(String Parameter) {
            this.Parameter = Parameter;
        }

        public String getFeedbackUrl() {
            return FeedbackUrl;
        }

        public void setFeedbackUrl(String FeedbackUrl) {
            this.FeedbackUrl = FeedbackUrl;
        }

        public int getFeedbackBut() {
            return FeedbackBut;
        }

        public void setFeedbackBut(int FeedbackBut) {
            this.FeedbackBut = FeedbackBut;
        }

        public int getHideButton() {
            return HideButton;
        }

        public void setHideButton(int HideButton) {
            this.HideButton = HideButton;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getStatisticsUrl() {
            return StatisticsUrl;
        }

        public void setStatisticsUrl(String StatisticsUrl) {
            this.StatisticsUrl = StatisticsUrl;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        /**
         * As with every accessor here, the value is stored as given, with no validation or
         * conversion.
         */
        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }
    }
}
