/*
 * Holds a JSON response envelope decoded by Gson: the outer class carries an integer status, a
 * text message and one nested DataDTO record. Each @SerializedName gives the exact JSON key a
 * field is read from and written to, so a Java field can be renamed freely, but editing an
 * annotation string changes which key is matched. Gson sets the public fields directly by
 * reflection, so the getters and setters are only an access layer for other code and add no
 * checks. Keys absent from the payload leave fields at Java defaults: null for objects, 0 for ints
 * and false for the boolean.
 */
package com.bridelix.ddsdk.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Top-level envelope; Gson builds it through the implicit no-argument constructor, so adding a
 * constructor with parameters and no no-argument one changes how Gson instantiates it.
 */
public class SplashBean {

    /**
     * Stays null when the payload has no "Data" key or sends null for it, so callers must check
     * before reading any nested field.
     */
    @SerializedName("Data")
    public DataDTO Data;
    @SerializedName("Info")
    public String Info;
    /**
     * A missing key and an explicit 0 both end up as 0 here; for a primitive field Gson skips JSON
     * null and keeps the default, so no value can tell "absent" from zero.
     */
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

    public void setData(DataDTO data) {
        Data = data;
    }

    public void setInfo(String info) {
        Info = info;
    }

    public void setStatus(int status) {
        Status = status;
    }

    /**
     * Static nested class, so Gson can create it without an enclosing SplashBean instance.
     */
    public static class DataDTO {
        /**
         * The JSON key "Ad_Show_Array" differs from the field name, and the value is kept as a
         * single String; a JSON array under this key cannot be read into a String and makes
         * parsing fail.
         */
        @SerializedName("Ad_Show_Array")
        public String AdShowArray;
        @SerializedName("AdsId")
        public String AdsId;
        /**
         * Declared boolean here, while SplashVideoBean.DataDTO maps the same "AdsName" key to a
         * String, so the two classes read that key in different shapes.
         */
        @SerializedName("AdsName")
        public boolean AdsName;
        @SerializedName("AdsUrl")
        public String AdsUrl;
        @SerializedName("AppUrl")
        public String AppUrl;
        /**
         * Int id fields accept a JSON number or a quoted number such as "123"; text that is not a
         * whole number, or a number beyond the int range, makes Gson throw instead of storing a
         * value.
         */
        @SerializedName("BQTAPPID")
        public int BQTAPPID;
        @SerializedName("BQTAdsTypeID")
        public int BQTAdsTypeID;
        @SerializedName("CSJAPPID")
        public int CSJAPPID;
        /**
         * This type id is a String while CSJAPPID beside it is an int; a JSON number here is kept
         * as its text, so 1001 becomes "1001".
         */
        @SerializedName("CSJAdsTypeID")
        public String CSJAdsTypeID;
        @SerializedName("CloseType")
        public String CloseType;
        /**
         * Kept as text; a JSON number such as 5 is stored as "5", and any arithmetic needs the
         * caller to parse it first.
         */
        @SerializedName("CountDown")
        public String CountDown;
        @SerializedName("DeepURL")
        public String DeepURL;
        /**
         * A JSON true or false cannot be read into this int, and parsing fails.
         */
        @SerializedName("FeedbackBut")
        public int FeedbackBut;
        @SerializedName("FeedbackUrl")
        public String FeedbackUrl;
        @SerializedName("GDTAPPID")
        public int GDTAPPID;
        @SerializedName("GDTAdsTypeID")
        public String GDTAdsTypeID;
        /**
         * Pixel sizes arrive as Strings, so "HeightPixels": 1920 is held as "1920"; callers parse
         * it and must handle null when the key is missing.
         */
        @SerializedName("HeightPixels")
        public String HeightPixels;
        @SerializedName("IconImg")
        public String IconImg;
        @SerializedName("ImgUrl")
        public String ImgUrl;
        /**
         * The Is* flags are ints, not booleans; a payload value of 1 reads as 1, while a JSON true
         * in any of these keys cannot be read into an int and makes parsing fail.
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
         * Stays 0 when the key is missing.
         */
        @SerializedName("IsOverdue")
        public int IsOverdue;
        @SerializedName("IsSMB")
        public int IsSMB;
        @SerializedName("IsadShow")
        public String IsadShow;
        /**
         * Held as text, so "IsoPercent": 30 becomes "30"; nothing here checks a range.
         */
        @SerializedName("IsoPercent")
        public String IsoPercent;
        @SerializedName("IsoUrl")
        public String IsoUrl;
        @SerializedName("IsopenWeb")
        public String IsopenWeb;
        /**
         * Int selector; no mapping from its values to behaviour is held in this class.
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
        /**
         * Unlike the other *APPID fields this one is a String, so a number like 7 is kept as "7"
         * rather than parsed.
         */
        @SerializedName("SMBAPPID")
        public String SMBAPPID;
        /**
         * Stored exactly as received; the class neither transforms nor validates it.
         */
        @SerializedName("SMBAPPKEY")
        public String SMBAPPKEY;
        @SerializedName("SMBAdsTypeID")
        public String SMBAdsTypeID;
        @SerializedName("SizeType")
        public int SizeType;
        @SerializedName("StatisticsUrl")
        public String StatisticsUrl;
        /**
         * Kept as text even when the JSON holds a number.
         */
        @SerializedName("TimeInterval")
        public String TimeInterval;
        @SerializedName("Title")
        public String Title;
        @SerializedName("WidthPixels")
        public String WidthPixels;

        /**
         * Getters return the field as stored, including null or 0 for keys the payload lacked;
         * since the fields are public, code may also read them directly, and both routes see the
         * same value.
         */
        public String getAdShowArray() {
            return AdShowArray;
        }

        public String getAdsId() {
            return AdsId;
        }

        public String getAdsUrl() {
            return AdsUrl;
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

        public String getWidthPixels() {
            return WidthPixels;
        }

        /**
         * Uses the "is" prefix because the field is boolean; it returns false both when the
         * payload sent false and when the key was absent.
         */
        public boolean isAdsName() {
            return AdsName;
        }

        /**
         * Setters only assign, with no null or format checks, and return nothing; the object stays
         * mutable after parsing.
         */
        public void setAdShowArray(String adShowArray) {
            AdShowArray = adShowArray;
        }

        public void setAdsId(String adsId) {
            AdsId = adsId;
        }

        public void setAdsName(boolean adsName) {
            AdsName = adsName;
        }

        public void setAdsUrl(String adsUrl) {
            AdsUrl = adsUrl;
        }

        public void setAppUrl(String appUrl) {
            AppUrl = appUrl;
        }

        public void setBQTAPPID(int BQTAPPID) {
            // The parameter has the same name as the field, so "this." is needed; without it the
            // line would assign the parameter to itself and leave the field unchanged.
            this.BQTAPPID = BQTAPPID;
        }

        public void setBQTAdsTypeID(int BQTAdsTypeID) {
            this.BQTAdsTypeID = BQTAdsTypeID;
        }

        public void setCSJAPPID(int CSJAPPID) {
            this.CSJAPPID = CSJAPPID;
        }

        public void setCSJAdsTypeID(String CSJAdsTypeID) {
            this.CSJAdsTypeID = CSJAdsTypeID;
        }

        public void setCloseType(String closeType) {
            CloseType = closeType;
        }

        public void setCountDown(String countDown) {
            CountDown = countDown;
        }

        public void setDeepURL(String deepURL) {
            DeepURL = deepURL;
        }

        public void setFeedbackBut(int feedbackBut) {
            FeedbackBut = feedbackBut;
        }

        public void setFeedbackUrl(String feedbackUrl) {
            FeedbackUrl = feedbackUrl;
        }

        public void setGDTAPPID(int GDTAPPID) {
            this.GDTAPPID = GDTAPPID;
        }

        public void setGDTAdsTypeID(String GDTAdsTypeID) {
            this.GDTAdsTypeID = GDTAdsTypeID;
        }

        public void setHeightPixels(String heightPixels) {
            HeightPixels = heightPixels;
        }

        public void setIconImg(String iconImg) {
            IconImg = iconImg;
        }

        public void setImgUrl(String imgUrl) {
            ImgUrl = imgUrl;
        }

        public void setIsBQT(int isBQT) {
            IsBQT = isBQT;
        }

        public void setIsCSJ(int isCSJ) {
            IsCSJ = isCSJ;
        }

        public void setIsGDT(int isGDT) {
            IsGDT = isGDT;
        }

        public void setIsKouLing(int isKouLing) {
            IsKouLing = isKouLing;
        }

        public void setIsMTG(int isMTG) {
            IsMTG = isMTG;
        }

        public void setIsOverdue(int isOverdue) {
            IsOverdue = isOverdue;
        }

        public void setIsSMB(int isSMB) {
            IsSMB = isSMB;
        }

        public void setIsadShow(String isadShow) {
            IsadShow = isadShow;
        }

        public void setIsoPercent(String isoPercent) {
            IsoPercent = isoPercent;
        }

        public void setIsoUrl(String isoUrl) {
            IsoUrl = isoUrl;
        }

        public void setIsopenWeb(String isopenWeb) {
            IsopenWeb = isopenWeb;
        }

        public void setJumpType(int jumpType) {
            JumpType = jumpType;
        }

        public void setKouLingType(int kouLingType) {
            KouLingType = kouLingType;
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

        public void setParameter(String parameter) {
            Parameter = parameter;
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

        public void setSizeType(int sizeType) {
            SizeType = sizeType;
        }

        public void setStatisticsUrl(String statisticsUrl) {
            StatisticsUrl = statisticsUrl;
        }

        public void setTimeInterval(String timeInterval) {
            TimeInterval = timeInterval;
        }

        public void setTitle(String title) {
            Title = title;
        }

        /**
         * Accepts any text, including null, without checking that it is numeric.
         */
        public void setWidthPixels(String widthPixels) {
            WidthPixels = widthPixels;
        }
    }
}
