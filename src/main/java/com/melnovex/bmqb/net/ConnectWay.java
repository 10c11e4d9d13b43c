/*
 * Enumerates four HTTP request methods plus the SERIES and SINGLE modes.
 */
package com.melnovex.bmqb.net;

public enum ConnectWay {
    GET,
    POST,
    PUT,
    DELETE,
    SERIES,
    SINGLE
}
