/*
 * Lets record types report a boolean display flag through DisplayType.
 */
package com.RalveRo.Bean;

/**
 * @ClassName: RecordItem
 */

public interface RecordItem {
    boolean DisplayType();
}
