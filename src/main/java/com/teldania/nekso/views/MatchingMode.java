package com.teldania.nekso.views;

/**
 * How a ride request is matched: with the nearest driver, or with a driver the passenger picked.
 */
public enum MatchingMode {
    ANY_DRIVER,
    PREFERRED
}
