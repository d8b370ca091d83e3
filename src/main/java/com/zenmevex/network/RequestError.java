/*
 * Unchecked exception carrying the server's non-zero code alongside its message, raised by
 * ApiResults.unwrap.
 */
package com.zenmevex.network;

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
