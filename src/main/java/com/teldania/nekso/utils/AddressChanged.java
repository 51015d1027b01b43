package com.teldania.nekso.utils;

import com.teldania.nekso.models.Address;

import rx.Observable;

/**
 * Implemented by the screens whose map points at an address, so their fragments can follow it.
 */
public interface AddressChanged {
    Observable<Address> onAddressChanged();
}
