/*
 * Checks that DoubleToMoney groups thousands with commas and pads to the requested decimals:
 * 1234.5 with 2 gives 1,234.50.
 */
package com.melnovex.mobile.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NumberUtilTest {

    @Test
    public void moneyIsShownWithTheGivenDecimals() {
        assertEquals("1,234.50", NumberUtil.DoubleToMoney(1234.5, 2));
    }
}
