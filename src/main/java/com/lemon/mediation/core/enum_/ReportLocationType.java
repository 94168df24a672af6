/*
 * Maps each report event to the numeric type code listed in the comment, plus a Chinese label,
 * numbered 1 through 15 in declaration order.
 */
package com.lemon.mediation.core.enum_;

/**
 * type:1=展示,2=点击,3=开始下载,4=下载完成,5=暂停下载,6=继续下载,7=删除下载,8=开始安装,9=安装完成,10=激活(打开应用),11=开始播放,12=播放完成,13=播放中途关闭,14=关闭广告,15=deeplink调起成功上报
 */
public enum ReportLocationType {

    Show(1, "展示"),
    Click(2, "点击"),
    startDown(3, "开始下载"),
    endDown(4, "下载完成"),
    stopDown(5, "暂停下载"),
    continueDown(6, "继续下载"),
    deleteDown(7, "删除下载"),
    startInstall(8, "开始安装"),
    endInstall(9, "安装完成"),
    activation(10, "激活(打开应用)"),
    startPlay(11, "开始播放"),
    endPlay(12, "播放完成"),
    stopPlay(13, "播放中途关闭"),
    closeAd(14, "关闭广告"),
    deeplinkClick(15, "deeplink调起成功上报");
    public String name;
    public int type;

    ReportLocationType(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    /**
     * The setters change the single shared constant, so a new name or type is seen by every later
     * caller in the process.
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }
}
