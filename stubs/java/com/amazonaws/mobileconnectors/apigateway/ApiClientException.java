// Stand-in for the AWS API Gateway SDK's ApiClientException: a call that failed or was answered with an error status.
package com.amazonaws.mobileconnectors.apigateway;

public class ApiClientException extends RuntimeException {
    private final int mStatusCode;

    public ApiClientException(String message, int statusCode, Throwable cause) {
        super(message, cause);
        mStatusCode = statusCode;
    }

    /** The HTTP status of the answer, 0 when none came. */
    public int getStatusCode() {
        return mStatusCode;
    }
}
