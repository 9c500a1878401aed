/*
 * Wraps one list under integralDiscountActive. The field has no access modifier, so code in the
 * same package can read or replace it directly without the setter.
 */
package com.hh.zstseller.Bean;

import java.util.List;

public class StoreActivityBean {

    List<ActivityBean>integralDiscountActive;

    public void setIntegralDiscountActive(List<ActivityBean> integralDiscountActive) {
        this.integralDiscountActive = integralDiscountActive;
    }

    public List<ActivityBean> getIntegralDiscountActive() {
        return integralDiscountActive;
    }
}
