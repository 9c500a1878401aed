/*
 * Wraps a single totals object rather than a list; both counts are ints and read 0 when not
 * filled.
 */
package com.hh.zstseller.Bean;

/**
 * Totals of invited partners and city agents.
 */
public class TotalCountBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int totalInviteSybCount;
        private int totalInviteAgentCount;

        public int getTotalInviteSybCount() {
            return totalInviteSybCount;
        }

        public int getTotalInviteAgentCount() {
            return totalInviteAgentCount;
        }
    }
}
