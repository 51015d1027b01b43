package io.nekso.service;

import com.amazonaws.mobileconnectors.apigateway.annotation.Operation;
import com.amazonaws.mobileconnectors.apigateway.annotation.Parameter;
import com.amazonaws.mobileconnectors.apigateway.annotation.Service;

import io.nekso.service.model.DirectionsSimplified;
import io.nekso.service.model.GeocodeSimplified;

/**
 * Client of the API gateway's map services, built by ApiClientFactory. The calls are synchronous.
 * The endpoint is always given to the factory.
 */
@Service(endpoint = "")
public interface NeksoClient {

    /**
     * Address of a position given as "lat,lng".
     */
    @Operation(path = "/gmaps/rgeocode", method = "GET")
    GeocodeSimplified gmapsRgeocodeGet(
            @Parameter(name = "latlng", location = "query") String latlng);

    /**
     * Driving route between two positions given as "lat,lng"; the parameters are in alphabetical
     * order, destination first.
     */
    @Operation(path = "/gmaps/directions", method = "GET")
    DirectionsSimplified gmapsDirectionsGet(
            @Parameter(name = "destination", location = "query") String destination,
            @Parameter(name = "origin", location = "query") String origin);
}
