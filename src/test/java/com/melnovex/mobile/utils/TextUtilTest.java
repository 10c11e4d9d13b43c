/*
 * Pins down TextUtil.isMobile and TextUtil.isPassword with boundary cases.
 */
package com.melnovex.mobile.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The mobile and password rules of the login, register and reset screens. */
public class TextUtilTest {

    @Test
    public void mobileIsElevenDigitsStartingOneThenTwoToNine() {
        assertTrue(TextUtil.isMobile("13912345678"));
        // 120… passes but 110… fails, so the second digit must be 2 to 9; lengths 10 and 12,
        // separators and null are all rejected.
        assertTrue(TextUtil.isMobile("12012345678"));
        assertFalse(TextUtil.isMobile("11012345678"));
        assertFalse(TextUtil.isMobile("23912345678"));
        assertFalse(TextUtil.isMobile("1391234567"));
        assertFalse(TextUtil.isMobile("139123456789"));
        assertFalse(TextUtil.isMobile("139-1234-567"));
        assertFalse(TextUtil.isMobile(null));
    }

    @Test
    public void passwordIsSixToSixteenLettersAndDigitsOfBothKinds() {
        assertTrue(TextUtil.isPassword("abc123"));
        // Six and sixteen characters pass, while five and seventeen fail; all digits, all letters,
        // an underscore or non-ASCII characters fail.
        assertTrue(TextUtil.isPassword("Abcdefgh12345678"));
        assertFalse(TextUtil.isPassword("abc12"));
        assertFalse(TextUtil.isPassword("Abcdefgh123456789"));
        assertFalse(TextUtil.isPassword("12345678"));
        assertFalse(TextUtil.isPassword("abcdefgh"));
        assertFalse(TextUtil.isPassword("abc_123"));
        assertFalse(TextUtil.isPassword("密码abc123"));
    }
}
