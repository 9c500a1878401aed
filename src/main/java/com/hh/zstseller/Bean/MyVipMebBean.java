/*
 * Holds the parsed member statistics. The data object has three counters and a list of per-day
 * points, each with a date string and separate direct and indirect counts. Nothing in these
 * classes checks the counts against each other or checks the list for null.
 */
package com.hh.zstseller.Bean;

import java.util.List;

/**
 * Member counts of the shop (direct, indirect, total) and their daily curve.
 */
public class MyVipMebBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int dirMembers;
        private int indirMembers;
        private int totalMembers;
        /**
         * One EchartsBean per point on the curve, in the order the server sends them.
         */
        private List<EchartsBean> echarts;

        public int getDirMembers() {
            return dirMembers;
        }

        public int getIndirMembers() {
            return indirMembers;
        }

        public int getTotalMembers() {
            return totalMembers;
        }

        public List<EchartsBean> getEcharts() {
            return echarts;
        }

        public static class EchartsBean {

            /**
             * The date is kept as a ready-made string for labelling the point, not as a timestamp.
             */
            private String createTimeStr;
            private int directlyMemberCount;
            private int indirectMemberCount;

            public String getCreateTimeStr() {
                return createTimeStr;
            }

            public int getDirectlyMemberCount() {
                return directlyMemberCount;
            }

            public int getIndirectMemberCount() {
                return indirectMemberCount;
            }
        }
    }
}
