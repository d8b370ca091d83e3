package com.zenmevex.network;

/**
 * A server answer whose envelope code is not 0. The message is the server's text.
 */
public class RequestError extends RuntimeException {

    private final int errCode;

    public RequestError(int errCode, String msg) {
        super(msg);
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }
}
