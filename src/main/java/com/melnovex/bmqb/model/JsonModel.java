package com.melnovex.bmqb.model;

/**
 * Common base type for the JSON-mapped model classes.
 */
public abstract class JsonModel {
}
