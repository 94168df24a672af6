/*
 * Holds a parsed response in the same Status, Data and Info envelope as FlowVideoBean, with its
 * own DataDTO whose fields Gson fills from the keys named in @SerializedName. The two DataDTO
 * types share most field names but are unrelated classes, so an object of one cannot be passed
 * where the other is expected. This DataDTO adds integer Width and Height beside the string pixel
 * sizes. Public fields and their plain getters and setters reach the same storage, and no method
 * checks or converts values.
 */
package com.bridelix.ddsdk.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Gson creates instances through the implicit no-argument constructor; keys missing from the JSON
 * leave int fields at 0 and object fields null.
 */
public class InterBean {

    /**
     * Must be a JSON integer within int range, or quoted digits; any other value aborts the parse
     * of the whole response.
     */
    @SerializedName("Status")
    public int Status;
    /**
     * Null when Data is absent or null in the JSON, so check getData() before touching nested
     * fields.
     */
    @SerializedName("Data")
    public DataDTO Data;
    /**
     * Receives any JSON scalar as text, so a number or boolean Info arrives as its string form.
     */
    @SerializedName("Info")
    public String Info;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    /**
     * Returns the stored reference, not a copy, so changes made through it persist in this
     * InterBean.
     */
    public DataDTO getData() {
        return Data;
    }

    public void setData(DataDTO Data) {
        this.Data = Data;
    }

    public String getInfo() {
        return Info;
    }

    public void setInfo(String Info) {
        this.Info = Info;
    }

    /**
     * This DataDTO has no VideoTime, SizeType, AdsVideoUrl, BannerImgUrl, ShowType,
     * VideoClickDesc, IconImg or isClicked. Code shared with FlowVideoBean.DataDTO
     * cannot rely on those members.
     */
    public static class DataDTO {

        /**
         * Filled from the key Ad_Show_Array; the annotation, not the field name, decides which key
         * is read.
         */
        @SerializedName("Ad_Show_Array")
        public String AdShowArray;
        /**
         * WidthPixels and HeightPixels keep the value as text while Width and Height below are
         * ints, and they come from separate keys, so one pair may be set while the other stays
         * null or 0.
         */
        @SerializedName("WidthPixels")
        public String WidthPixels;
        @SerializedName("HeightPixels")
        public String HeightPixels;
        /**
         * An int, so a fractional JSON value such as 320.5 fails the parse rather than being
         * rounded.
         */
        @SerializedName("Width")
        public int Width;
        @SerializedName("Height")
        public int Height;
        @SerializedName("Title")
        public String Title;
        @SerializedName("AdsId")
        public String AdsId;
        @SerializedName("FeedbackUrl")
        public String FeedbackUrl;
        @SerializedName("FeedbackBut")
        public int FeedbackBut;
        @SerializedName("IsoUrl")
        public String IsoUrl;
        @SerializedName("IsoPercent")
        public String IsoPercent;
        @SerializedName("AppUrl")
        public String AppUrl;
        @SerializedName("ImgUrl")
        public String ImgUrl;
        @SerializedName("AdsUrl")
        public String AdsUrl;
        @SerializedName("IsopenWeb")
        public String IsopenWeb;
        @SerializedName("DeepURL")
        public String DeepURL;
        /**
         * IsOverdue and the other integer flags read 0 both when the key is absent or null and
         * when it is sent as 0.
         */
        @SerializedName("IsOverdue")
        public int IsOverdue;
        @SerializedName("Parameter")
        public String Parameter;
        @SerializedName("StatisticsUrl")
        public String StatisticsUrl;
        @SerializedName("TimeInterval")
        public String TimeInterval;
        @SerializedName("IsMTG")
        public int IsMTG;
        @SerializedName("MTGAdsTypeID")
        public String MTGAdsTypeID;
        /**
         * The MTG ids are strings, GDTAPPID and CSJAPPID are ints beside string type ids, and both
         * BQT ids are ints; any value bound to an int must be an integer in int range.
         */
        @SerializedName("MTGAPPID")
        public String MTGAPPID;
        @SerializedName("MTGUnitID")
        public String MTGUnitID;
        @SerializedName("IsGDT")
        public int IsGDT;
        @SerializedName("GDTAPPID")
        public int GDTAPPID;
        @SerializedName("GDTAdsTypeID")
        public String GDTAdsTypeID;
        @SerializedName("IsCSJ")
        public int IsCSJ;
        @SerializedName("CSJAPPID")
        public int CSJAPPID;
        @SerializedName("CSJAdsTypeID")
        public String CSJAdsTypeID;
        /**
         * IsKouLing and KouLingType are separate ints; nothing here ties one to the other or
         * limits their range.
         */
        @SerializedName("IsKouLing")
        public int IsKouLing;
        @SerializedName("KouLingType")
        public int KouLingType;
        @SerializedName("AdsName")
        public String AdsName;
        @SerializedName("BQTAdsTypeID")
        public int BQTAdsTypeID;
        @SerializedName("BQTAPPID")
        public int BQTAPPID;
        @SerializedName("JumpType")
        public int JumpType;
        @SerializedName("IsBQT")
        public int IsBQT;
        /**
         * CloseType, CountDown and IsadShow are strings here as in FlowVideoBean, so numeric use
         * needs parsing that copes with empty or non-numeric text.
         */
        @SerializedName("CloseType")
        public String CloseType;
        @SerializedName("CountDown")
        public String CountDown;
        @SerializedName("IsadShow")
        public String IsadShow;

        public String getAdShowArray() {
            return AdShowArray;
        }

        public void setAdShowArray(String AdShowArray) {
            this.AdShowArray = AdShowArray;
        }

        public String getWidthPixels() {
            return WidthPixels;
        }

        public void setWidthPixels(String WidthPixels) {
            this.WidthPixels = WidthPixels;
        }

        public String getHeightPixels() {
            return HeightPixels;
        }

        public void setHeightPixels(String HeightPixels) {
            this.HeightPixels = HeightPixels;
        }

        /**
         * Width and Height have getters and setters only in this DataDTO; code written against
         * FlowVideoBean.DataDTO has no counterpart to call.
         */
        public int getWidth() {
            return Width;
        }

        /**
         * Stores the value unchecked, so zero or negative sizes are kept as given.
         */
        public void setWidth(int Width) {
            this.Width = Width;
        }

        public int getHeight() {
            return Height;
        }

        public void setHeight(int Height) {
            this.Height = Height;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getAdsId() {
            return AdsId;
        }

        public void setAdsId(String AdsId) {
            this.AdsId = AdsId;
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

        public String getAppUrl() {
            return AppUrl;
        }

        public void setAppUrl(String AppUrl) {
            this.AppUrl = AppUrl;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public String getAdsUrl() {
            return AdsUrl;
        }

        public void setAdsUrl(String AdsUrl) {
            this.AdsUrl = AdsUrl;
        }

        public String getIsopenWeb() {
            return IsopenWeb;
        }

        public void setIsopenWeb(String IsopenWeb) {
            this.IsopenWeb = IsopenWeb;
        }

        public String getDeepURL() {
            return DeepURL;
        }

        public void setDeepURL(String DeepURL) {
            this.DeepURL = DeepURL;
        }

        public int getIsOverdue() {
            return IsOverdue;
        }

        public void setIsOverdue(int IsOverdue) {
            this.IsOverdue = IsOverdue;
        }

        public String getParameter() {
            return Parameter;
        }

        public void setParameter(String Parameter) {
            this.Parameter = Parameter;
        }

        public String getStatisticsUrl() {
            return StatisticsUrl;
        }

        public void setStatisticsUrl(String StatisticsUrl) {
            this.StatisticsUrl = StatisticsUrl;
        }

        public String getTimeInterval() {
            return TimeInterval;
        }

        public void setTimeInterval(String TimeInterval) {
            this.TimeInterval = TimeInterval;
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

        public int getIsGDT() {
            return IsGDT;
        }

        public void setIsGDT(int IsGDT) {
            this.IsGDT = IsGDT;
        }

        public int getGDTAPPID() {
            return GDTAPPID;
        }

        public void setGDTAPPID(int GDTAPPID) {
            this.GDTAPPID = GDTAPPID;
        }

        public String getGDTAdsTypeID() {
            return GDTAdsTypeID;
        }

        public void setGDTAdsTypeID(String GDTAdsTypeID) {
            this.GDTAdsTypeID = GDTAdsTypeID;
        }

        public int getIsCSJ() {
            return IsCSJ;
        }

        public void setIsCSJ(int IsCSJ) {
            this.IsCSJ = IsCSJ;
        }

        public int getCSJAPPID() {
            return CSJAPPID;
        }

        public void setCSJAPPID(int CSJAPPID) {
            this.CSJAPPID = CSJAPPID;
        }

        public String getCSJAdsTypeID() {
            return CSJAdsTypeID;
        }

        public void setCSJAdsTypeID(String CSJAdsTypeID) {
            this.CSJAdsTypeID = CSJAdsTypeID;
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

        public String getAdsName() {
            return AdsName;
        }

        public void setAdsName(String AdsName) {
            this.AdsName = AdsName;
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

        public int getJumpType() {
            return JumpType;
        }

        public void setJumpType(int JumpType) {
            this.JumpType = JumpType;
        }

        public int getIsBQT() {
            return IsBQT;
        }

        public void setIsBQT(int IsBQT) {
            this.IsBQT = IsBQT;
        }

        public String getCloseType() {
            return CloseType;
        }

        public void setCloseType(String CloseType) {
            this.CloseType = CloseType;
        }

        public String getCountDown() {
            return CountDown;
        }

        public void setCountDown(String CountDown) {
            this.CountDown = CountDown;
        }

        public String getIsadShow() {
            return IsadShow;
        }

        /**
         * Like every setter here, replaces the field outright; passing null clears the value Gson
         * read.
         */
        public void setIsadShow(String IsadShow) {
            this.IsadShow = IsadShow;
        }
    }
}
