// Stand-in for BubbleLayout's ArrowDirection (com.daasuu:BubbleLayout, not served here).
package com.daasuu.bl;

public enum ArrowDirection {
    LEFT, RIGHT, TOP, BOTTOM
}
