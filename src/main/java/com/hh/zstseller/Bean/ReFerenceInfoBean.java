/*
 * Wraps a parsed reply with two parties: the service agent (staff id, name, phone) and the
 * referrer (id, nick, phone, icon). All values are strings, and there are no setters.
 */
package com.hh.zstseller.Bean;

/**
 * The shop's service agent and its referrer (an empty id means none).
 */
public class ReFerenceInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The agent's staff id is a String, like the referrer's id below.
         */
        private String agStaffId;
        private String agentName;
        private String agentPhone;
        private String referenceId;
        private String referenceNick;
        private String referencePhone;
        /**
         * ico sits next to the referrer fields; this class gives no other link between them.
         */
        private String ico;

        public String getAgStaffId() {
            return agStaffId;
        }

        public String getAgentName() {
            return agentName;
        }

        public String getAgentPhone() {
            return agentPhone;
        }

        public String getReferenceId() {
            return referenceId;
        }

        public String getReferenceNick() {
            return referenceNick;
        }

        public String getReferencePhone() {
            return referencePhone;
        }

        public String getIco() {
            return ico;
        }
    }
}
