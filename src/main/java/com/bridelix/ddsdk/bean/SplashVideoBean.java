/*
 * Holds a Gson-decoded response envelope of the same outer shape as SplashBean: an integer status,
 * a text message and one nested DataDTO record. Its DataDTO repeats most of SplashBean's keys and
 * adds video, banner and display fields, and a few keys that both classes share use different Java
 * types here. Every field is public and named for Gson by @SerializedName, so Gson fills them by
 * reflection and the getters and setters only expose the same state. Absent keys leave nulls,
 * zeros or a null ShowType.
 */
package com.bridelix.ddsdk.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Gson creates it through the implicit no-argument constructor, then fills the three annotated
 * fields from the matching JSON keys.
 */
public class SplashVideoBean {
    @SerializedName("Data")
    public DataDTO Data;
    @SerializedName("Info")
    public String Info;
    @SerializedName("Status")
    public int Status;

    public DataDTO getData() {
        return Data;
    }

    public String getInfo() {
        return Info;
    }

    public int getStatus() {
        return Status;
    }

    /**
     * Every setter in this class uses "this." because each parameter has exactly its field's name;
     * dropping the prefix would make the assignment a self-assignment of the parameter.
     */
    public void setData(DataDTO Data) {
        this.Data = Data;
    }

    public void setInfo(String Info) {
        this.Info = Info;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    /**
     * Static nested so Gson can build it without an outer instance; it repeats the
     * SplashBean.DataDTO keys and adds AdsVideoUrl, BannerImgUrl, ShowType, VideoClickDesc and
     * VideoTime.
     */
    public static class DataDTO {
        /**
         * Kept as one String; a JSON array under "Ad_Show_Array" cannot be read into it and stops
         * the parse.
         */
        @SerializedName("Ad_Show_Array")
        public String AdShowArray;
        @SerializedName("AdsId")
        public String AdsId;
        /**
         * A String here, whereas SplashBean.DataDTO reads the same key as a boolean; a JSON true
         * sent to this class is stored as the text "true".
         */
        @SerializedName("AdsName")
        public String AdsName;
        @SerializedName("AdsUrl")
        public String AdsUrl;
        /**
         * Null when absent; nothing here checks that it is a well-formed URL.
         */
        @SerializedName("AdsVideoUrl")
        public String AdsVideoUrl;
        @SerializedName("AppUrl")
        public String AppUrl;
        /**
         * Accepts a JSON number or quoted digits such as "42"; other text, or a value beyond the
         * int range, makes parsing fail.
         */
        @SerializedName("BQTAPPID")
        public int BQTAPPID;
        @SerializedName("BQTAdsTypeID")
        public int BQTAdsTypeID;
        @SerializedName("BannerImgUrl")
        public String BannerImgUrl;
        @SerializedName("CSJAPPID")
        public int CSJAPPID;
        /**
         * Text even though CSJAPPID beside it is an int; 1001 in the payload is held as "1001".
         */
        @SerializedName("CSJAdsTypeID")
        public String CSJAdsTypeID;
        @SerializedName("CloseType")
        public String CloseType;
        /**
         * A numeric JSON value is stored as its text, so 3 becomes "3"; callers parse before
         * counting with it.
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
         * Pixel sizes stay Strings, e.g. 1280 becomes "1280"; callers must parse and cope with
         * null.
         */
        @SerializedName("HeightPixels")
        public String HeightPixels;
        @SerializedName("IconImg")
        public String IconImg;
        @SerializedName("ImgUrl")
        public String ImgUrl;
        /**
         * The Is* flags are ints; a JSON boolean in any of them cannot be converted and makes
         * parsing fail.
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
        /**
         * Defaults to 0 when the key is missing.
         */
        @SerializedName("IsOverdue")
        public int IsOverdue;
        @SerializedName("IsSMB")
        public int IsSMB;
        @SerializedName("IsadShow")
        public String IsadShow;
        /**
         * Kept as text without any range check.
         */
        @SerializedName("IsoPercent")
        public String IsoPercent;
        @SerializedName("IsoUrl")
        public String IsoUrl;
        @SerializedName("IsopenWeb")
        public String IsopenWeb;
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
        /**
         * A String, unlike the int *APPID fields, so numeric input is kept as its text.
         */
        @SerializedName("SMBAPPID")
        public String SMBAPPID;
        /**
         * Stored exactly as received, with no transformation.
         */
        @SerializedName("SMBAPPKEY")
        public String SMBAPPKEY;
        @SerializedName("SMBAdsTypeID")
        public String SMBAdsTypeID;
        /**
         * Declared Object, so Gson picks the Java type from the JSON value: a number comes back as
         * a Double (1 becomes 1.0), a string as String, true or false as Boolean, an array as a
         * List and an object as a Map.
         */
        @SerializedName("ShowType")
        public Object ShowType;
        @SerializedName("SizeType")
        public int SizeType;
        @SerializedName("StatisticsUrl")
        public String StatisticsUrl;
        @SerializedName("TimeInterval")
        public String TimeInterval;
        @SerializedName("Title")
        public String Title;
        /**
         * Plain text; null when the key is missing.
         */
        @SerializedName("VideoClickDesc")
        public String VideoClickDesc;
        /**
         * An int: a JSON 15 or 15.0 reads as 15, but a fractional 15.5 or a non-numeric string
         * makes parsing fail; a missing key gives 0.
         */
        @SerializedName("VideoTime")
        public int VideoTime;
        @SerializedName("WidthPixels")
        public String WidthPixels;

        /**
         * Getters return the stored values as they are, including null and 0 defaults, and reading
         * the public field directly gives the same result.
         */
        public String getAdShowArray() {
            return AdShowArray;
        }

        public String getAdsId() {
            return AdsId;
        }

        /**
         * Returns text, so code that also handles SplashBean.DataDTO cannot use the boolean
         * isAdsName here.
         */
        public String getAdsName() {
            return AdsName;
        }

        public String getAdsUrl() {
            return AdsUrl;
        }

        public String getAdsVideoUrl() {
            return AdsVideoUrl;
        }

        public String getAppUrl() {
            return AppUrl;
        }

        public int getBQTAPPID() {
            return BQTAPPID;
        }

        public int getBQTAdsTypeID() {
            return BQTAdsTypeID;
        }

        public String getBannerImgUrl() {
            return BannerImgUrl;
        }

        public int getCSJAPPID() {
            return CSJAPPID;
        }

        public String getCSJAdsTypeID() {
            return CSJAdsTypeID;
        }

        public String getCloseType() {
            return CloseType;
        }

        public String getCountDown() {
            return CountDown;
        }

        public String getDeepURL() {
            return DeepURL;
        }

        public int getFeedbackBut() {
            return FeedbackBut;
        }

        public String getFeedbackUrl() {
            return FeedbackUrl;
        }

        public int getGDTAPPID() {
            return GDTAPPID;
        }

        public String getGDTAdsTypeID() {
            return GDTAdsTypeID;
        }

        public String getHeightPixels() {
            return HeightPixels;
        }

        public String getIconImg() {
            return IconImg;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public int getIsBQT() {
            return IsBQT;
        }

        public int getIsCSJ() {
            return IsCSJ;
        }

        public int getIsGDT() {
            return IsGDT;
        }

        public int getIsKouLing() {
            return IsKouLing;
        }

        public int getIsMTG() {
            return IsMTG;
        }

        public int getIsOverdue() {
            return IsOverdue;
        }

        public int getIsSMB() {
            return IsSMB;
        }

        public String getIsadShow() {
            return IsadShow;
        }

        public String getIsoPercent() {
            return IsoPercent;
        }

        public String getIsoUrl() {
            return IsoUrl;
        }

        public String getIsopenWeb() {
            return IsopenWeb;
        }

        public int getJumpType() {
            return JumpType;
        }

        public int getKouLingType() {
            return KouLingType;
        }

        public int getMTGAPPID() {
            return MTGAPPID;
        }

        public String getMTGAdsTypeID() {
            return MTGAdsTypeID;
        }

        public String getMTGUnitID() {
            return MTGUnitID;
        }

        public String getParameter() {
            return Parameter;
        }

        public String getSMBAPPID() {
            return SMBAPPID;
        }

        public String getSMBAPPKEY() {
            return SMBAPPKEY;
        }

        public String getSMBAdsTypeID() {
            return SMBAdsTypeID;
        }

        /**
         * Callers must test the runtime type (for example Double versus String) before use, since
         * the same key can decode to different classes depending on the payload.
         */
        public Object getShowType() {
            return ShowType;
        }

        public int getSizeType() {
            return SizeType;
        }

        public String getStatisticsUrl() {
            return StatisticsUrl;
        }

        public String getTimeInterval() {
            return TimeInterval;
        }

        public String getTitle() {
            return Title;
        }

        public String getVideoClickDesc() {
            return VideoClickDesc;
        }

        public int getVideoTime() {
            return VideoTime;
        }

        public String getWidthPixels() {
            return WidthPixels;
        }

        /**
         * Setters only assign and never validate, so null and empty values are stored as given.
         */
        public void setAdShowArray(String AdShowArray) {
            this.AdShowArray = AdShowArray;
        }

        public void setAdsId(String AdsId) {
            this.AdsId = AdsId;
        }

        public void setAdsName(String AdsName) {
            this.AdsName = AdsName;
        }

        public void setAdsUrl(String AdsUrl) {
            this.AdsUrl = AdsUrl;
        }

        public void setAdsVideoUrl(String AdsVideoUrl) {
            this.AdsVideoUrl = AdsVideoUrl;
        }

        public void setAppUrl(String AppUrl) {
            this.AppUrl = AppUrl;
        }

        public void setBQTAPPID(int BQTAPPID) {
            this.BQTAPPID = BQTAPPID;
        }

        public void setBQTAdsTypeID(int BQTAdsTypeID) {
            this.BQTAdsTypeID = BQTAdsTypeID;
        }

        public void setBannerImgUrl(String BannerImgUrl) {
            this.BannerImgUrl = BannerImgUrl;
        }

        public void setCSJAPPID(int CSJAPPID) {
            this.CSJAPPID = CSJAPPID;
        }

        public void setCSJAdsTypeID(String CSJAdsTypeID) {
            this.CSJAdsTypeID = CSJAdsTypeID;
        }

        public void setCloseType(String CloseType) {
            this.CloseType = CloseType;
        }

        public void setCountDown(String CountDown) {
            this.CountDown = CountDown;
        }

        public void setDeepURL(String DeepURL) {
            this.DeepURL = DeepURL;
        }

        public void setFeedbackBut(int FeedbackBut) {
            this.FeedbackBut = FeedbackBut;
        }

        public void setFeedbackUrl(String FeedbackUrl) {
            this.FeedbackUrl = FeedbackUrl;
        }

        public void setGDTAPPID(int GDTAPPID) {
            this.GDTAPPID = GDTAPPID;
        }

        public void setGDTAdsTypeID(String GDTAdsTypeID) {
            this.GDTAdsTypeID = GDTAdsTypeID;
        }

        public void setHeightPixels(String HeightPixels) {
            this.HeightPixels = HeightPixels;
        }

        public void setIconImg(String IconImg) {
            this.IconImg = IconImg;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public void setIsBQT(int IsBQT) {
            this.IsBQT = IsBQT;
        }

        public void setIsCSJ(int IsCSJ) {
            this.IsCSJ = IsCSJ;
        }

        public void setIsGDT(int IsGDT) {
            this.IsGDT = IsGDT;
        }

        public void setIsKouLing(int IsKouLing) {
            this.IsKouLing = IsKouLing;
        }

        public void setIsMTG(int IsMTG) {
            this.IsMTG = IsMTG;
        }

        public void setIsOverdue(int IsOverdue) {
            this.IsOverdue = IsOverdue;
        }

        public void setIsSMB(int IsSMB) {
            this.IsSMB = IsSMB;
        }

        public void setIsadShow(String IsadShow) {
            this.IsadShow = IsadShow;
        }

        public void setIsoPercent(String IsoPercent) {
            this.IsoPercent = IsoPercent;
        }

        public void setIsoUrl(String IsoUrl) {
            this.IsoUrl = IsoUrl;
        }

        public void setIsopenWeb(String IsopenWeb) {
            this.IsopenWeb = IsopenWeb;
        }

        public void setJumpType(int JumpType) {
            this.JumpType = JumpType;
        }

        public void setKouLingType(int KouLingType) {
            this.KouLingType = KouLingType;
        }

        public void setMTGAPPID(int MTGAPPID) {
            this.MTGAPPID = MTGAPPID;
        }

        public void setMTGAdsTypeID(String MTGAdsTypeID) {
            this.MTGAdsTypeID = MTGAdsTypeID;
        }

        public void setMTGUnitID(String MTGUnitID) {
            this.MTGUnitID = MTGUnitID;
        }

        public void setParameter(String Parameter) {
            this.Parameter = Parameter;
        }

        public void setSMBAPPID(String SMBAPPID) {
            this.SMBAPPID = SMBAPPID;
        }

        public void setSMBAPPKEY(String SMBAPPKEY) {
            this.SMBAPPKEY = SMBAPPKEY;
        }

        public void setSMBAdsTypeID(String SMBAdsTypeID) {
            this.SMBAdsTypeID = SMBAdsTypeID;
        }

        /**
         * Accepts any object; what Gson writes for it on serialization depends on the runtime type
         * stored.
         */
        public void setShowType(Object ShowType) {
            this.ShowType = ShowType;
        }

        public void setSizeType(int SizeType) {
            this.SizeType = SizeType;
        }

        public void setStatisticsUrl(String StatisticsUrl) {
            this.StatisticsUrl = StatisticsUrl;
        }

        public void setTimeInterval(String TimeInterval) {
            this.TimeInterval = TimeInterval;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public void setVideoClickDesc(String VideoClickDesc) {
            this.VideoClickDesc = VideoClickDesc;
        }

        /**
         * No range check, so negative or zero values are stored unchanged.
         */
        public void setVideoTime(int VideoTime) {
            this.VideoTime = VideoTime;
        }

        /**
         * Last setter; like the rest it takes text without checking that it is numeric.
         */
        public void setWidthPixels(String WidthPixels) {
            this.WidthPixels = WidthPixels;
        }
    }
}
