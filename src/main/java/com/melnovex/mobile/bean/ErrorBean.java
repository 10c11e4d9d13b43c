package com.melnovex.mobile.bean;

/**
 * Error body the server sends with 400, 401 and 403.
 */
public class ErrorBean extends JsonModel {

    private String error;
    private String message;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
