/*
 * Checks how CommonAPI.getError turns a failed call into a NeksoException subclass. For an HTTP
 * error, the subclass follows the status, and the JSON body supplies the code and the detail
 * message. userDescription is preferred, with message used when userDescription is missing. An
 * unlisted status becomes UnexpectedException with its default text, and an IOException becomes
 * NetworkFailedException.
 */
package com.teldania.nekso.rest;

import com.teldania.nekso.exceptions.NeksoException;
import com.teldania.nekso.exceptions.NetworkFailedException;
import com.teldania.nekso.exceptions.NotFoundException;
import com.teldania.nekso.exceptions.UnauthorizedException;
import com.teldania.nekso.exceptions.UnexpectedException;

import org.junit.Test;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * How a failed call becomes the NeksoException that the screens act on.
 */
public class CommonAPITest {

    private static HttpException http(int status, String body) {
        // Wraps a Retrofit error response with the given status and JSON body, as a failing RxJava
        // call would deliver it.
        return new HttpException(Response.error(status, ResponseBody.create(MediaType.get("application/json"), body)));
    }

    @Test
    public void theErrorBodyGivesCodeAndUserDescription() {
        NeksoException e = CommonAPI.getError(http(401, "{\"code\":619,\"message\":\"bad\",\"userDescription\":\"Wrong password\"}"));
        assertTrue(e instanceof UnauthorizedException);
        assertEquals(619, e.getCode());
        // getCode holds the server's code from the body, and getError holds the HTTP status.
        assertEquals(401, e.getError());
        assertEquals("Wrong password", e.getDetailMessage());

        e = CommonAPI.getError(http(404, "{\"code\":603,\"message\":\"no such code\"}"));
        assertTrue(e instanceof NotFoundException);
        // Without a userDescription, the body's message becomes the detail.
        assertEquals("no such code", e.getDetailMessage());
    }

    @Test
    public void unknownStatusesAndNetworkFailures() {
        NeksoException e = CommonAPI.getError(http(418, "{\"code\":700,\"userDescription\":\"teapot\"}"));
        assertTrue(e instanceof UnexpectedException);
        // For status 418, the body's "teapot" is ignored and the generic text is used instead.
        assertEquals(UnexpectedException.create().getDetailMessage(), e.getDetailMessage());

        // A failure with no HTTP response at all is treated as a network failure.
        assertTrue(CommonAPI.getError(new IOException("ECONNREFUSED")) instanceof NetworkFailedException);
    }
}
