/*
 * Carries no fields; implements Serializable but, unlike the other beans, not JsonModel.
 */
package com.melnovex.bmqb.model;

import java.io.Serializable;

public class EmptyBean implements Serializable {
}
