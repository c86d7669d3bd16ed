package com.syvetor.basis.net;

/**
 * Server error of the app's requests: HTTP status, the server's error code and message, and the raw
 * response.
 */
public class CommonServerError extends StarbabaServerError {

    private int status;
    private int errorCode;
    private String message;
    private String response;

    public CommonServerError() {
        super();
    }

    public CommonServerError(String exceptionMessage) {
        super(exceptionMessage);
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /** The server's message when one was set, else the exception's. */
    @Override
    public String getMessage() {
        return message != null ? message : super.getMessage();
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
