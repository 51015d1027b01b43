/*
 * Asynchronous controller lookups via rx Observables: a filtered list of controllers near a
 * location, the cities of a country code, or one controller by id.
 */
package com.teldania.nekso.business;

import com.teldania.nekso.models.City;
import com.teldania.nekso.models.ControllerInfo;
import com.teldania.nekso.models.Geolocation;

import java.util.List;

import rx.Observable;

public interface ControllersBI {
    /**
     * royal is a boxed Boolean, so callers may pass null as well as true or false.
     */
    Observable<List<ControllerInfo>> getAll(Geolocation location, String city, Boolean royal,
                                            String searchTerms);

    Observable<List<City>> getCities(String countryCode);

    /**
     * Unlike getAll and getCities, this lookup takes only the controller id.
     */
    Observable<ControllerInfo> get(String controllerId);
}
