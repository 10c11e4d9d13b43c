/*
 * Character lists for TickerView animations. Both constants come from the ticker library's default
 * number list.
 */
package com.melnovex.bmqb.utils;

import com.robinhood.ticker.TickerUtils;

/**
 * TickerView 滚动动画使用的字符集合
 */
public class CharacterLists {

    public static final char[] NUMBERS = TickerUtils.getDefaultNumberList();
    public static final char[] NUMBER_LIST = TickerUtils.getDefaultNumberList();
}
