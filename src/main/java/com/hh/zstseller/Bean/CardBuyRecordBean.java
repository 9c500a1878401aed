/*
 * Purchase history wrapped in data. totalCardCount gives the overall card count, while cards lists
 * this page's purchases, each with a card type code, a count and a time as text.
 */
package com.hh.zstseller.Bean;

import java.util.List;

/**
 * Card purchase records: the total card count and one page of purchases.
 */
public class CardBuyRecordBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int totalCardCount;
        /**
         * Stays null rather than empty when the response holds no cards array.
         */
        private List<CardsBean> cards;

        public int getTotalCardCount() {
            return totalCardCount;
        }

        public List<CardsBean> getCards() {
            return cards;
        }

        public static class CardsBean {

            private int cardType;
            private int cardCount;
            private String createTimeStr;

            public int getCardType() {
                return cardType;
            }

            public int getCardCount() {
                return cardCount;
            }

            public String getCreateTimeStr() {
                return createTimeStr;
            }
        }
    }
}
