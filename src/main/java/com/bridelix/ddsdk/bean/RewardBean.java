/*
 * Describes the same Status, Info and Data envelope as InterVideoBean, with a nested DataDTO of
 * exactly the same keys and Java types, but as a separate type, so a DataDTO of one class cannot
 * be passed where the other is expected. Gson sets the public fields by reflection, ignoring the
 * accessors, and leaves any key missing from the JSON at its default. Callers therefore see null
 * Strings and Data, and 0 ints, for anything the server omitted. No values are checked or
 * converted beyond Gson's normal type handling.
 */
package com.bridelix.ddsdk.bean;

import com.google.gson.annotations.SerializedName;

public class RewardBean {

    /**
     * Null when "Data" is missing or JSON null, so guard getData() before reading any nested
     * value.
     */
    @SerializedName("Data")
    public DataDTO Data;
    /**
     * Free text kept verbatim; a JSON number or boolean is stored as its text form.
     */
    @SerializedName("Info")
    public String Info;
    /**
     * 0 if the key is absent, indistinguishable from a sent 0; non-numeric text here makes parsing
     * throw JsonSyntaxException.
     */
    @SerializedName("Status")
    public int Status;

    /**
     * Hands back the held object itself, so edits through it change this bean.
     */
    public DataDTO getData() {
        return Data;
    }

    /**
     * Setting null makes Gson's default toJson drop the "Data" key from the output.
     */
    public void setData(DataDTO Data) {
        this.Data = Data;
    }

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

    /**
     * Static, so it can be created without an enclosing RewardBean; the annotation strings, not
     * the Java names, fix which JSON keys are read.
     */
    public static class DataDTO {

        /**
         * Maps the key "Ad_Show_Array" onto a Java name without the underscores; the value must be
         * a JSON string, as an array or object there makes Gson fail.
         */
        @SerializedName("Ad_Show_Array")
        public String AdShowArray;
        @SerializedName("AdsId")
        public String AdsId;
        @SerializedName("AdsName")
        public String AdsName;
        @SerializedName("AdsUrl")
        public String AdsUrl;
        @SerializedName("AdsVideoUrl")
        public String AdsVideoUrl;
        @SerializedName("AppUrl")
        public String AppUrl;
        /**
         * BQTAPPID, CSJAPPID, GDTAPPID and MTGAPPID are ints, SMBAPPID is a String, and
         * BQTAdsTypeID is the only int among the type ids; mixing these up in a caller gives a
         * compile error or a wrong comparison.
         */
        @SerializedName("BQTAPPID")
        public int BQTAPPID;
        @SerializedName("BQTAdsTypeID")
        public int BQTAdsTypeID;
        @SerializedName("BannerImgUrl")
        public String BannerImgUrl;
        @SerializedName("CSJAPPID")
        public int CSJAPPID;
        @SerializedName("CSJAdsTypeID")
        public String CSJAdsTypeID;
        @SerializedName("CloseType")
        public String CloseType;
        /**
         * Kept as text, like TimeInterval; only VideoTime among the timing fields is parsed as a
         * number.
         */
        @SerializedName("CountDown")
        public String CountDown;
        @SerializedName("DeepURL")
        public String DeepURL;
        @SerializedName("FeedbackBut")
        public int FeedbackBut;
        @SerializedName("FeedbackUrl")
        public String FeedbackUrl;
        @SerializedName("GDTAPPID")
        public int GDTAPPID;
        @SerializedName("GDTAdsTypeID")
        public String GDTAdsTypeID;
        /**
         * Pixel sizes arrive as Strings; whoever uses them must parse them and handle null or bad
         * text.
         */
        @SerializedName("HeightPixels")
        public String HeightPixels;
        @SerializedName("IconImg")
        public String IconImg;
        @SerializedName("ImgUrl")
        public String ImgUrl;
        /**
         * The int switches IsBQT, IsCSJ, IsGDT, IsKouLing, IsMTG, IsOverdue and IsSMB read as 0
         * when their keys are missing.
         */
        @SerializedName("IsBQT")
        public int IsBQT;
        @SerializedName("IsCSJ")
        public int IsCSJ;
        @SerializedName("IsGDT")
        public int IsGDT;
        @SerializedName("IsKouLing")
        public int IsKouLing;
        @SerializedName("IsMTG")
        public int IsMTG;
        @SerializedName("IsOverdue")
        public int IsOverdue;
        @SerializedName("IsSMB")
        public int IsSMB;
        /**
         * A String, so absence gives null and a JSON boolean true becomes "true", unlike the int
         * switches.
         */
        @SerializedName("IsadShow")
        public String IsadShow;
        @SerializedName("IsoPercent")
        public String IsoPercent;
        @SerializedName("IsoUrl")
        public String IsoUrl;
        @SerializedName("IsopenWeb")
        public String IsopenWeb;
        /**
         * JumpType, KouLingType and SizeType are plain ints with no range enforced here, so any
         * code the server sends passes through unchanged.
         */
        @SerializedName("JumpType")
        public int JumpType;
        @SerializedName("KouLingType")
        public int KouLingType;
        @SerializedName("MTGAPPID")
        public int MTGAPPID;
        @SerializedName("MTGAdsTypeID")
        public String MTGAdsTypeID;
        @SerializedName("MTGUnitID")
        public String MTGUnitID;
        @SerializedName("Parameter")
        public String Parameter;
        @SerializedName("SMBAPPID")
        public String SMBAPPID;
        @SerializedName("SMBAPPKEY")
        public String SMBAPPKEY;
        @SerializedName("SMBAdsTypeID")
        public String SMBAdsTypeID;
        /**
         * Object-typed: a JSON number arrives as a Double (2 becomes 2.0), a string as String, an
         * object as a map and an array as a list.
         */
        @SerializedName("ShowType")
        public Object ShowType;
        @SerializedName("SizeType")
        public int SizeType;
        /**
         * No URL field is checked for format, and either null or an empty string may arrive.
         */
        @SerializedName("StatisticsUrl")
        public String StatisticsUrl;
        @SerializedName("TimeInterval")
        public String TimeInterval;
        @SerializedName("Title")
        public String Title;
        @SerializedName("VideoClickDesc")
        public String VideoClickDesc;
        @SerializedName("VideoTime")
        public int VideoTime;
        @SerializedName("WidthPixels")
        public String WidthPixels;

        /**
         * Returns the text from "Ad_Show_Array" untouched; any splitting is up to the caller.
         */
        public String getAdShowArray() {
            return AdShowArray;
        }

        public void setAdShowArray(String AdShowArray) {
            this.AdShowArray = AdShowArray;
        }

        public String getAdsId() {
            return AdsId;
        }

        public void setAdsId(String AdsId) {
            this.AdsId = AdsId;
        }

        public String getAdsName() {
            return AdsName;
        }

        public void setAdsName(String AdsName) {
            this.AdsName = AdsName;
        }

        public String getAdsUrl() {
            return AdsUrl;
        }

        public void setAdsUrl(String AdsUrl) {
            this.AdsUrl = AdsUrl;
        }

        public String getAdsVideoUrl() {
            return AdsVideoUrl;
        }

        public void setAdsVideoUrl(String AdsVideoUrl) {
            this.AdsVideoUrl = AdsVideoUrl;
        }

        public String getAppUrl() {
            return AppUrl;
        }

        public void setAppUrl(String AppUrl) {
            this.AppUrl = AppUrl;
        }

        public int getBQTAPPID() {
            return BQTAPPID;
        }

        public void setBQTAPPID(int BQTAPPID) {
            this.BQTAPPID = BQTAPPID;
        }

        public int getBQTAdsTypeID() {
            return BQTAdsTypeID;
        }

        public void setBQTAdsTypeID(int BQTAdsTypeID) {
            this.BQTAdsTypeID = BQTAdsTypeID;
        }

        public String getBannerImgUrl() {
            return BannerImgUrl;
        }

        public void setBannerImgUrl(String BannerImgUrl) {
            this.BannerImgUrl = BannerImgUrl;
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

        public String getDeepURL() {
            return DeepURL;
        }

        public void setDeepURL(String DeepURL) {
            this.DeepURL = DeepURL;
        }

        public int getFeedbackBut() {
            return FeedbackBut;
        }

        public void setFeedbackBut(int FeedbackBut) {
            this.FeedbackBut = FeedbackBut;
        }

        public String getFeedbackUrl() {
            return FeedbackUrl;
        }

        public void setFeedbackUrl(String FeedbackUrl) {
            this.FeedbackUrl = FeedbackUrl;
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

        public String getHeightPixels() {
            return HeightPixels;
        }

        public void setHeightPixels(String HeightPixels) {
            this.HeightPixels = HeightPixels;
        }

        public String getIconImg() {
            return IconImg;
        }

        public void setIconImg(String IconImg) {
            this.IconImg = IconImg;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public int getIsBQT() {
            return IsBQT;
        }

        public void setIsBQT(int IsBQT) {
            this.IsBQT = IsBQT;
        }

        public int getIsCSJ() {
            return IsCSJ;
        }

        public void setIsCSJ(int IsCSJ) {
            this.IsCSJ = IsCSJ;
        }

        public int getIsGDT() {
            return IsGDT;
        }

        public void setIsGDT(int IsGDT) {
            this.IsGDT = IsGDT;
        }

        public int getIsKouLing() {
            return IsKouLing;
        }

        public void setIsKouLing(int IsKouLing) {
            this.IsKouLing = IsKouLing;
        }

        public int getIsMTG() {
            return IsMTG;
        }

        public void setIsMTG(int IsMTG) {
            this.IsMTG = IsMTG;
        }

        public int getIsOverdue() {
            return IsOverdue;
        }

        public void setIsOverdue(int IsOverdue) {
            this.IsOverdue = IsOverdue;
        }

        public int getIsSMB() {
            return IsSMB;
        }

        public void setIsSMB(int IsSMB) {
            this.IsSMB = IsSMB;
        }

        public String getIsadShow() {
            return IsadShow;
        }

        public void setIsadShow(String IsadShow) {
            this.IsadShow = IsadShow;
        }

        public String getIsoPercent() {
            return IsoPercent;
        }

        public void setIsoPercent(String IsoPercent) {
            this.IsoPercent = IsoPercent;
        }

        public String getIsoUrl() {
            return IsoUrl;
        }

        public void setIsoUrl(String IsoUrl) {
            this.IsoUrl = IsoUrl;
        }

        public String getIsopenWeb() {
            return IsopenWeb;
        }

        public void setIsopenWeb(String IsopenWeb) {
            this.IsopenWeb = IsopenWeb;
        }

        public int getJumpType() {
            return JumpType;
        }

        public void setJumpType(int JumpType) {
            this.JumpType = JumpType;
        }

        public int getKouLingType() {
            return KouLingType;
        }

        public void setKouLingType(int KouLingType) {
            this.KouLingType = KouLingType;
        }

        public int getMTGAPPID() {
            return MTGAPPID;
        }

        public void setMTGAPPID(int MTGAPPID) {
            this.MTGAPPID = MTGAPPID;
        }

        public String getMTGAdsTypeID() {
            return MTGAdsTypeID;
        }

        public void setMTGAdsTypeID(String MTGAdsTypeID) {
            this.MTGAdsTypeID = MTGAdsTypeID;
        }

        public String getMTGUnitID() {
            return MTGUnitID;
        }

        public void setMTGUnitID(String MTGUnitID) {
            this.MTGUnitID = MTGUnitID;
        }

        public String getParameter() {
            return Parameter;
        }

        public void setParameter(String Parameter) {
            this.Parameter = Parameter;
        }

        public String getSMBAPPID() {
            return SMBAPPID;
        }

        public void setSMBAPPID(String SMBAPPID) {
            this.SMBAPPID = SMBAPPID;
        }

        public String getSMBAPPKEY() {
            return SMBAPPKEY;
        }

        public void setSMBAPPKEY(String SMBAPPKEY) {
            this.SMBAPPKEY = SMBAPPKEY;
        }

        public String getSMBAdsTypeID() {
            return SMBAdsTypeID;
        }

        public void setSMBAdsTypeID(String SMBAdsTypeID) {
            this.SMBAdsTypeID = SMBAdsTypeID;
        }

        /**
         * Returns whatever was last stored, so the same value may be a Double after parsing but
         * another type after setShowType.
         */
        public Object getShowType() {
            return ShowType;
        }

        /**
         * Gson serializes this by its runtime type, so an Integer writes 2 where a parsed Double
         * writes 2.0.
         */
        public void setShowType(Object ShowType) {
            this.ShowType = ShowType;
        }

        public int getSizeType() {
            return SizeType;
        }

        public void setSizeType(int SizeType) {
            this.SizeType = SizeType;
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

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getVideoClickDesc() {
            return VideoClickDesc;
        }

        public void setVideoClickDesc(String VideoClickDesc) {
            this.VideoClickDesc = VideoClickDesc;
        }

        /**
         * 0 means either an explicit 0 or a missing key.
         */
        public int getVideoTime() {
            return VideoTime;
        }

        public void setVideoTime(int VideoTime) {
            this.VideoTime = VideoTime;
        }

        public String getWidthPixels() {
            return WidthPixels;
        }

        /**
         * No numeric check is made here, so a caller's later parse of this text can still fail.
         */
        public void setWidthPixels(String WidthPixels) {
            this.WidthPixels = WidthPixels;
        }
    }
}
