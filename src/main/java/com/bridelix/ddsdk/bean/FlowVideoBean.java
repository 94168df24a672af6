/*
 * Holds one parsed server response as Gson maps it from JSON: the outer object carries a status
 * code, an info string and a nested DataDTO whose fields match the keys of the Data object. Each
 * JSON key is bound by @SerializedName, so a Java field name may differ from its key, as
 * AdShowArray does. Fields are public and also wrapped by plain getters and setters, so both
 * routes read and write the same storage. The one field without @SerializedName, isClicked, starts
 * false and is changed through setClicked.
 */
package com.bridelix.ddsdk.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Gson builds instances through the implicit no-argument constructor, so field initializers run; a
 * response without a given key leaves that field at its Java default, 0 for int and null for
 * String or DataDTO.
 */
public class FlowVideoBean {

    /**
     * Read as a JSON number; Gson's int handling also accepts quoted digits such as "1", while
     * text that is not an integer, or a number outside the int range, makes the whole parse fail.
     */
    @SerializedName("Status")
    public int Status;
    /**
     * Stays null when the response has no Data object or sends null, so callers must check
     * getData() before reading any nested field.
     */
    @SerializedName("Data")
    public DataDTO Data;
    /**
     * Gson writes any JSON scalar here as text, so a numeric or boolean Info arrives as its string
     * form.
     */
    @SerializedName("Info")
    public String Info;

    public int getStatus() {
        return Status;
    }

    /**
     * Setters store the value as given with no check, exactly as a direct write to the public
     * field would.
     */
    public void setStatus(int Status) {
        this.Status = Status;
    }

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
     * Being static, it needs no enclosing FlowVideoBean instance, so Gson can create it on its
     * own; each annotated field below is filled from the key its annotation names.
     */
    public static class DataDTO {

        /**
         * The key is spelled Ad_Show_Array, unlike the Java name; renaming the field is harmless,
         * but changing the annotation breaks the binding and leaves the field null.
         */
        @SerializedName("Ad_Show_Array")
        public String AdShowArray;
        /**
         * Integer fields such as VideoTime, SizeType and the Is-prefixed flags read 0 when the key
         * is missing or null, so 0 and an absent value cannot be told apart here.
         */
        @SerializedName("VideoTime")
        public int VideoTime;
        @SerializedName("SizeType")
        public int SizeType;
        @SerializedName("IsMTG")
        public int IsMTG;
        /**
         * The MTG identifiers are strings, while the GDT, CSJ and BQT application ids below are
         * ints; a JSON value for an int id must be an integer within int range or the parse fails,
         * whereas the string ids accept any scalar.
         */
        @SerializedName("MTGAdsTypeID")
        public String MTGAdsTypeID;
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
        @SerializedName("Title")
        public String Title;
        @SerializedName("AdsId")
        public String AdsId;
        @SerializedName("IsoUrl")
        public String IsoUrl;
        @SerializedName("IsoPercent")
        public String IsoPercent;
        @SerializedName("AppUrl")
        public String AppUrl;
        @SerializedName("AdsUrl")
        public String AdsUrl;
        @SerializedName("IsopenWeb")
        public String IsopenWeb;
        @SerializedName("ImgUrl")
        public String ImgUrl;
        /**
         * Pixel sizes are kept as strings, so a JSON number such as 320 arrives as "320" and must
         * be parsed before any arithmetic.
         */
        @SerializedName("WidthPixels")
        public String WidthPixels;
        @SerializedName("HeightPixels")
        public String HeightPixels;
        @SerializedName("IsOverdue")
        public int IsOverdue;
        @SerializedName("Parameter")
        public String Parameter;
        @SerializedName("StatisticsUrl")
        public String StatisticsUrl;
        /**
         * TimeInterval, like CountDown and CloseType further down, is a string, so any numeric use
         * needs parsing that copes with empty or non-numeric text.
         */
        @SerializedName("TimeInterval")
        public String TimeInterval;
        @SerializedName("AdsName")
        public String AdsName;
        @SerializedName("FeedbackUrl")
        public String FeedbackUrl;
        @SerializedName("AdsVideoUrl")
        public String AdsVideoUrl;
        @SerializedName("BannerImgUrl")
        public String BannerImgUrl;
        @SerializedName("DeepURL")
        public String DeepURL;
        /**
         * Typed as Object, so Gson picks the runtime type from the JSON: a number becomes a Double
         * (3 arrives as 3.0), text a String, an object a map and an array a list; readers need
         * instanceof checks before use.
         */
        @SerializedName("ShowType")
        public Object ShowType;
        @SerializedName("CountDown")
        public String CountDown;
        @SerializedName("CloseType")
        public String CloseType;
        @SerializedName("FeedbackBut")
        public int FeedbackBut;
        @SerializedName("IsKouLing")
        public int IsKouLing;
        @SerializedName("KouLingType")
        public int KouLingType;
        @SerializedName("JumpType")
        public int JumpType;
        @SerializedName("VideoClickDesc")
        public String VideoClickDesc;
        @SerializedName("IconImg")
        public String IconImg;
        @SerializedName("BQTAdsTypeID")
        public int BQTAdsTypeID;
        @SerializedName("BQTAPPID")
        public int BQTAPPID;
        /**
         * IsadShow is a string while the other Is-prefixed fields are ints, so it must be compared
         * as text rather than as a number.
         */
        @SerializedName("IsadShow")
        public String IsadShow;
        @SerializedName("IsBQT")
        public int IsBQT;
        /**
         * Gson's default field handling still binds this by its own name, isClicked, if such a key
         * appears; it starts false for each new instance, so click state is held per DataDTO
         * object.
         */
        public boolean isClicked = false;

        public String getAdShowArray() {
            return AdShowArray;
        }

        public void setAdShowArray(String AdShowArray) {
            this.AdShowArray = AdShowArray;
        }

        public int getVideoTime() {
            return VideoTime;
        }

        public void setVideoTime(int VideoTime) {
            this.VideoTime = VideoTime;
        }

        public int getSizeType() {
            return SizeType;
        }

        public void setSizeType(int SizeType) {
            this.SizeType = SizeType;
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

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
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

        public String getAdsName() {
            return AdsName;
        }

        public void setAdsName(String AdsName) {
            this.AdsName = AdsName;
        }

        public String getFeedbackUrl() {
            return FeedbackUrl;
        }

        public void setFeedbackUrl(String FeedbackUrl) {
            this.FeedbackUrl = FeedbackUrl;
        }

        public String getAdsVideoUrl() {
            return AdsVideoUrl;
        }

        /**
         * Returns the flag last set by setClicked, or false if it was never set and the JSON held
         * no isClicked key.
         */
        public boolean isClicked() {
            return isClicked;
        }

        public void setClicked(boolean clicked) {
            isClicked = clicked;
        }

        public void setAdsVideoUrl(String AdsVideoUrl) {
            this.AdsVideoUrl = AdsVideoUrl;
        }

        public String getBannerImgUrl() {
            return BannerImgUrl;
        }

        public void setBannerImgUrl(String BannerImgUrl) {
            this.BannerImgUrl = BannerImgUrl;
        }

        public String getDeepURL() {
            return DeepURL;
        }

        public void setDeepURL(String DeepURL) {
            this.DeepURL = DeepURL;
        }

        /**
         * Returns the value exactly as Gson built it or as last passed to setShowType, with no
         * conversion.
         */
        public Object getShowType() {
            return ShowType;
        }

        /**
         * Accepts any object, so code reading it back cannot assume the shape Gson would have
         * produced.
         */
        public void setShowType(Object ShowType) {
            this.ShowType = ShowType;
        }

        public String getCountDown() {
            return CountDown;
        }

        public void setCountDown(String CountDown) {
            this.CountDown = CountDown;
        }

        public String getCloseType() {
            return CloseType;
        }

        public void setCloseType(String CloseType) {
            this.CloseType = CloseType;
        }

        public int getFeedbackBut() {
            return FeedbackBut;
        }

        public void setFeedbackBut(int FeedbackBut) {
            this.FeedbackBut = FeedbackBut;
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

        public int getJumpType() {
            return JumpType;
        }

        public void setJumpType(int JumpType) {
            this.JumpType = JumpType;
        }

        public String getVideoClickDesc() {
            return VideoClickDesc;
        }

        public void setVideoClickDesc(String VideoClickDesc) {
            this.VideoClickDesc = VideoClickDesc;
        }

        public String getIconImg() {
            return IconImg;
        }

        public void setIconImg(String IconImg) {
            this.IconImg = IconImg;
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

        public String getIsadShow() {
            return IsadShow;
        }

        public void setIsadShow(String IsadShow) {
            this.IsadShow = IsadShow;
        }

        /**
         * IsBQT, like IsMTG, IsGDT and IsCSJ, is a separate int; nothing in this class keeps more
         * than one of them from being set at once.
         */
        public int getIsBQT() {
            return IsBQT;
        }

        public void setIsBQT(int IsBQT) {
            this.IsBQT = IsBQT;
        }
    }
}
