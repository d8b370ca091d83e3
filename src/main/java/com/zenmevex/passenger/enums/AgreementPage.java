/*
 * Each constant pairs a path relative to the H5 host with a Chinese display title. Every path
 * already carries a page query parameter, so any further parameter has to be joined with '&'.
 */
package com.zenmevex.passenger.enums;

/** H5 pages on the H5 host. ABOUT_US already has a query, since callers append "&version=...". */
public enum AgreementPage {
    ABOUT_US("/h5/agreement/about?page=about_us", "关于我们"),
    ACTIVITY_CENTER("/h5/agreement/activity?page=activity_center", "活动中心"),
    USER_AGREEMENT("/h5/agreement/user?page=user_agreement", "用户协议"),
    WALLET_RULE("/h5/agreement/wallet?page=wallet_rule", "钱包规则"),
    PRIVACY_POLICY("/h5/agreement/privacy?page=privacy_policy", "隐私政策"),
    HELP("/h5/agreement/help?page=help", "帮助中心"),
    PRICE_RULE("/h5/agreement/price?page=price_rule", "计价规则");

    /**
     * Relative path only; a caller has to put the host in front of it.
     */
    private final String url;
    private final String title;

    AgreementPage(String url, String title) {
        this.url = url;
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
