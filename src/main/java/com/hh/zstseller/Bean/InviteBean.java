/*
 * Wraps a server reply whose data object carries the agent id, the referrer id and an integer
 * referrer type. There are no setters or constructors, so the fields are filled only by reflection
 * when the JSON is parsed.
 */
package com.hh.zstseller.Bean;

/**
 * The agent and referrer behind an inviter code.
 */
public class InviteBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String agentId;
        private String referenceId;
        private int referenceType;

        public String getAgentId() {
            return agentId;
        }

        public String getReferenceId() {
            return referenceId;
        }

        public int getReferenceType() {
            return referenceType;
        }
    }
}
