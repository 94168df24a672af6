/*
 * Models a JSON response envelope that Gson fills by reflection: an integer Status, a text Info
 * and a nested Data object whose fields map one to one onto the JSON keys named in the
 * annotations. Gson writes the public fields directly, so the getters and setters are only an
 * access path for other code and play no part in parsing. Keys absent from the JSON leave fields
 * at Java defaults, null for references and 0 for ints, so callers must null-check Data before
 * reading through it. DataDTO holds per-source switches, app ids, type ids, URLs and display
 * values exactly as delivered, with no validation or conversion.
 */
package com.bridelix.ddsdk.bean;

import com.google.gson.annotations.SerializedName;

public class InterVideoBean {

    /**
     * Stays null when the response has no "Data" key or it is JSON null; an empty object {}
     * instead yields a DataDTO with every field at its default.
     */
    @SerializedName("Data")
    public DataDTO Data;
    /**
     * Copied as-is; Gson's String adapter also accepts a JSON number or boolean here and stores
     * its text form.
     */
    @SerializedName("Info")
    public String Info;
    /**
     * Reads as 0 when the key is missing, so an absent status cannot be told apart from an
     * explicit 0. A quoted number such as "1" still parses, but non-numeric text makes Gson throw
     * JsonSyntaxException.
     */
    @SerializedName("Status")
    public int Status;

    /**
     * Returns the field itself, not a copy, so changes made through the result show up in this
     * bean.
     */
    public DataDTO getData() {
        return Data;
    }

    /**
     * Passing null makes later getData() calls return null, and Gson's default toJson then leaves
     * the "Data" key out.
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
     * Being static, it needs no enclosing InterVideoBean to be created. Only the annotation values
     * decide which JSON keys are read, so renaming a Java field is harmless but editing an
     * annotation changes the mapping.
     */
    public static class DataDTO {

        /**
         * The one field whose Java name differs from its key: "Ad_Show_Array" is read as a plain
         * string, so a real JSON array at that key makes Gson throw instead of converting.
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
         * The id fields are typed unevenly: BQTAPPID, CSJAPPID, GDTAPPID and MTGAPPID are int
         * while SMBAPPID is String, and among the type ids only BQTAdsTypeID is int. Callers must
         * read each one with its own type.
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
         * CountDown and TimeInterval are kept as text while VideoTime is an int, so only VideoTime
         * is checked as a number during parsing.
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
         * HeightPixels and WidthPixels are Strings; code that sizes a view must parse them and
         * cope with null or non-numeric values itself.
         */
        @SerializedName("HeightPixels")
        public String HeightPixels;
        @SerializedName("IconImg")
        public String IconImg;
        @SerializedName("ImgUrl")
        public String ImgUrl;
        /**
         * IsBQT, IsCSJ, IsGDT, IsKouLing, IsMTG, IsOverdue and IsSMB are ints, so a missing key
         * reads as 0, the same as an explicit 0.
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
         * Unlike the int Is* switches, IsadShow and IsopenWeb are Strings: a missing key gives
         * null rather than 0, and a JSON true arrives as the text "true".
         */
        @SerializedName("IsadShow")
        public String IsadShow;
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
        @SerializedName("SMBAPPID")
        public String SMBAPPID;
        @SerializedName("SMBAPPKEY")
        public String SMBAPPKEY;
        @SerializedName("SMBAdsTypeID")
        public String SMBAdsTypeID;
        /**
         * Typed as Object, so Gson picks the runtime type from the JSON: a number becomes a Double
         * (1 reads as 1.0), text a String, an object a map and an array a list. Check with
         * instanceof before casting.
         */
        @SerializedName("ShowType")
        public Object ShowType;
        @SerializedName("SizeType")
        public int SizeType;
        /**
         * The URL fields are stored as plain strings with no format check; null and an empty
         * string can both occur and must be handled separately.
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
         * Returns the raw text from "Ad_Show_Array"; splitting it into elements is left to the
         * caller.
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

        public Object getShowType() {
            return ShowType;
        }

        /**
         * On toJson Gson writes this by its runtime type, so a stored Integer 2 comes out as 2
         * while a parsed Double comes out as 2.0.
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
         * Returns 0 both when the key is absent and when 0 was sent.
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
         * Stores the text unchanged; nothing checks that it is numeric, so a caller's later parse
         * can still fail.
         */
        public void setWidthPixels(String WidthPixels) {
            this.WidthPixels = WidthPixels;
        }
    }
}
