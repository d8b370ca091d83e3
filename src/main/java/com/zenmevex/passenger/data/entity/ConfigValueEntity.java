/*
 * Config tree with two nested sections: sidebar feature flags and a list of recharge channel
 * codes. The fields are never initialized here, so either section and the channel list are null
 * unless the data supplies them, and callers must check before reading.
 */
package com.zenmevex.passenger.data.entity;

import java.util.List;

public class ConfigValueEntity {

    private SidebarBean sidebar;
    private PayBean pay;

    public SidebarBean getSidebar() {
        return sidebar;
    }

    public PayBean getPay() {
        return pay;
    }

    public static class SidebarBean {

        private boolean myWallet;
        private boolean inviteFriends;

        public boolean isMyWallet() {
            return myWallet;
        }

        public boolean isInviteFriends() {
            return inviteFriends;
        }
    }

    public static class PayBean {

        /**
         * Channel codes as integers; this class maps them to nothing.
         */
        private List<Integer> rechargeChannel;

        public List<Integer> getRechargeChannel() {
            return rechargeChannel;
        }
    }
}
