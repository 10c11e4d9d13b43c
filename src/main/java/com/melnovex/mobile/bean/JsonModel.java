/*
 * Empty abstract base that the province and city beans extend.
 */
package com.melnovex.mobile.bean;

public abstract class JsonModel {
}
