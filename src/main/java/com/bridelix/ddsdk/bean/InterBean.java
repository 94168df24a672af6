package com.bridelix.ddsdk.bean;

import m.g.c.x.c;

/**
 * InterBean has the same Status, Data and Info shape as FlowVideoBean. Its DataDTO is a distinct
 * nested type, though: InterBean.DataDTO and FlowVideoBean.DataDTO share a simple name but are not
 * assignable to each other.
 */
public class InterBean {

    @c("Status")
    public int Status;
    @c("Data")
    public DataDTO Data;
    @c("Info")
    public String Info;

    public int getStatus() {
        return Status;
    }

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
     * This DataDTO has no VideoTime, SizeType, AdsVideoUrl, BannerImgUrl, ShowType,
     * VideoClickDesc, IconImg, IsadShow or isClicked. Code shared with FlowVideoBean.DataDTO
     * cannot rely on those members.
     */
    public static class DataDTO {

        /**
         * The annotation value "Ad_Show_Array" differs from the field name. Renaming the field
         * does not change it.
         */
        @c("Ad_Show_Array")
        public String AdShowArray;
        /**
         * The String pair WidthPixels/HeightPixels and the int pair Width/Height are independent
         * fields, and nothing here keeps them in agreement. For example, Width can stay 0 while
         * WidthPixels is set.
         */
        @c("WidthPixels")
        public String WidthPixels;
        @c("HeightPixels")
        public String HeightPixels;
        /**
         * Width and Height are ints and read as 0 when unassigned. A caller sizing a view from
         * them should treat 0 as possibly unset.
         */
        @c("Width")
        public int Width;
        @c("Height")
        public int Height;
        @c("Title")
        public String Title;
        @c("AdsId")
        public String AdsId;
        @c("FeedbackUrl")
        public String FeedbackUrl;
        @c("FeedbackBut")
        public int FeedbackBut;
        @c("IsoUrl")
        public String IsoUrl;
        /**
         * IsoPercent is a String. Parse it with null and format checks before numeric use.
         */
        @c("IsoPercent")
        public String IsoPercent;
        @c("AppUrl")
        public String AppUrl;
        @c("ImgUrl")
        public String ImgUrl;
        @c("AdsUrl")
        public String AdsUrl;
        @c("IsopenWeb")
        public String IsopenWeb;
        @c("DeepURL")
        public String DeepURL;
        /**
         * IsOverdue is an int defaulting to 0. This class attaches no meaning to any other value.
         */
        @c("IsOverdue")
        public int IsOverdue;
        @c("Parameter")
        public String Parameter;
        @c("StatisticsUrl")
        public String StatisticsUrl;
        /**
         * TimeInterval, like CountDown and CloseType below, is a String and needs parsing before
         * numeric use.
         */
        @c("TimeInterval")
        public String TimeInterval;
        /**
         * IsMTG, IsGDT, IsCSJ, IsBQT and IsKouLing are ints with a default of 0, not booleans.
         */
        @c("IsMTG")
        public int IsMTG;
        @c("MTGAdsTypeID")
        public String MTGAdsTypeID;
        /**
         * MTGAPPID is a String, while GDTAPPID, CSJAPPID and BQTAPPID are ints. Altering any of
         * these types changes the matching accessor signatures.
         */
        @c("MTGAPPID")
        public String MTGAPPID;
        @c("MTGUnitID")
        public String MTGUnitID;
        @c("IsGDT")
        public int IsGDT;
        @c("GDTAPPID")
        public int GDTAPPID;
        @c("GDTAdsTypeID")
        public String GDTAdsTypeID;
        @c("IsCSJ")
        public int IsCSJ;
        @c("CSJAPPID")
        public int CSJAPPID;
        @c("CSJAdsTypeID")
        public String CSJAdsTypeID;
        @c("IsKouLing")
        public int IsKouLing;
        @c("KouLingType")
        public int KouLingType;
        @c("AdsName")
        public String AdsName;
        /**
         * BQTAdsTypeID is an int, unlike the String type IDs for MTG, GDT and CSJ.
         */
        @c("BQTAdsTypeID")
        public int BQTAdsTypeID;
        @c("BQTAPPID")
        public int BQTAPPID;
        @c("JumpType")
        public int JumpType;
        @c("IsBQT")
        public int IsBQT;
        @c("CloseType")
        public String CloseType;
        @c("CountDown")
        public String CountDown;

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

        public int getWidth() {
            return Width;
        }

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
    }
}
