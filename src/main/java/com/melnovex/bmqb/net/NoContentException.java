/*
 * Unchecked exception marking a response with no content. Both RetrofitClient.getNetResult and
 * ProgressSubscriber report it as success with an empty BaseBean rather than as a failure.
 */
package com.melnovex.bmqb.net;

public class NoContentException extends RuntimeException {

    private static final long serialVersionUID = 4266784886639664607L;

    public NoContentException(String detailMessage) {
        super(detailMessage);
    }

}
