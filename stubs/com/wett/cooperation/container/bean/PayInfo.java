/*
 * Stand-in for the game platform SDK's payment order; toString shows every field for the log.
 */
package com.wett.cooperation.container.bean;

public class PayInfo {
    private String body;
    private String roleId;
    private String roleName;
    private float cpFee;
    private String cpTradeNo;
    private int serverId;
    private String serverName;
    private String exInfo;
    private String subject;
    private String payMethod;
    private String cpCallbackUrl;
    private long chargeDate;
    private String ts;

    public void setBody(String body) {
        this.body = body;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setCpFee(float cpFee) {
        this.cpFee = cpFee;
    }

    public void setCpTradeNo(String cpTradeNo) {
        this.cpTradeNo = cpTradeNo;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setExInfo(String exInfo) {
        this.exInfo = exInfo;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public void setCpCallbackUrl(String cpCallbackUrl) {
        this.cpCallbackUrl = cpCallbackUrl;
    }

    public void setChargeDate(long chargeDate) {
        this.chargeDate = chargeDate;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    @Override
    public String toString() {
        return "body=" + body + " roleId=" + roleId + " roleName=" + roleName + " cpFee=" + cpFee
                + " cpTradeNo=" + cpTradeNo + " serverId=" + serverId + " serverName=" + serverName
                + " exInfo=" + exInfo + " subject=" + subject + " payMethod=" + payMethod
                + " cpCallbackUrl=" + cpCallbackUrl + " chargeDate=" + chargeDate + " ts=" + ts;
    }
}
