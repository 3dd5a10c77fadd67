/*
 * A mutable holder for a member's detail, with one plain getter and setter per field and no
 * checks, defaults or derived values. Every field is a boxed number, a String or an object
 * reference, so anything never set reads as null rather than zero.
 */
package com.lanvonor.app.caa.bean.membership;

import com.synonor.router.model.login.OrganizationDetailInfo;

/** The member detail (detailForApp): membership state of the logged-in account. */
public class MemberDetailBean {
    /**
     * Boxed Integer: auto-unboxing a null value into an int throws NullPointerException, so
     * callers need a null check first. The same holds for every Integer and Double field here.
     */
    private Integer memberStatus;
    private Integer criticizeTimes;
    private Integer warningTimes;
    /**
     * The organization object and organizationName are separate fields; setting one leaves the
     * other unchanged.
     */
    private OrganizationDetailInfo organization;
    private String organizationName;
    private String memberId;
    private String expirationTime;
    private String auditRemark;
    private Integer memberOrgType;
    private String memberOrgTypeName;
    /**
     * Held by reference: the getter returns the same object that was set, so later changes to that
     * object show here too.
     */
    private MemberWithdraw memberWithdraw;
    /**
     * A Double, so its values carry binary floating-point rounding.
     */
    private Double rolePrice;
    private Integer roleId;
    public Integer getMemberStatus() { return memberStatus; }
    public void setMemberStatus(Integer memberStatus) { this.memberStatus = memberStatus; }
    public Integer getCriticizeTimes() { return criticizeTimes; }
    public void setCriticizeTimes(Integer criticizeTimes) { this.criticizeTimes = criticizeTimes; }
    public Integer getWarningTimes() { return warningTimes; }
    public void setWarningTimes(Integer warningTimes) { this.warningTimes = warningTimes; }
    public OrganizationDetailInfo getOrganization() { return organization; }
    public void setOrganization(OrganizationDetailInfo organization) { this.organization = organization; }
    public String getOrganizationName() { return organizationName; }
    public void setOrganizationName(String organizationName) { this.organizationName = organizationName; }
    public String getMemberId() { return memberId; }
    public void setMemberId(String memberId) { this.memberId = memberId; }
    public String getExpirationTime() { return expirationTime; }
    public void setExpirationTime(String expirationTime) { this.expirationTime = expirationTime; }
    public String getAuditRemark() { return auditRemark; }
    public void setAuditRemark(String auditRemark) { this.auditRemark = auditRemark; }
    public Integer getMemberOrgType() { return memberOrgType; }
    public void setMemberOrgType(Integer memberOrgType) { this.memberOrgType = memberOrgType; }
    public String getMemberOrgTypeName() { return memberOrgTypeName; }
    public void setMemberOrgTypeName(String memberOrgTypeName) { this.memberOrgTypeName = memberOrgTypeName; }
    public MemberWithdraw getMemberWithdraw() { return memberWithdraw; }
    public void setMemberWithdraw(MemberWithdraw memberWithdraw) { this.memberWithdraw = memberWithdraw; }
    public Double getRolePrice() { return rolePrice; }
    public void setRolePrice(Double rolePrice) { this.rolePrice = rolePrice; }
    public Integer getRoleId() { return roleId; }
    public void setRoleId(Integer roleId) { this.roleId = roleId; }
}
