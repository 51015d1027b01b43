package com.teldania.nekso.business;

import com.teldania.nekso.models.BankAccountInfo;
import com.teldania.nekso.models.BankAccountType;
import com.teldania.nekso.models.BankInfo;
import com.teldania.nekso.models.CountryInfo;
import com.teldania.nekso.models.MinMaxLength;

import java.util.List;

import rx.Observable;

/**
 * {@code interface} that defines the methods provided to handle Driver's Bank accounts.
 */
public interface BankAccountsBI {
    /**
     * Retrieves the list of available banks for the country passed by parameter.
     *
     * @param country:     country to get the banks from.
     *
     * @return the list of available banks for the country passed by parameter.
     */
    Observable<List<BankInfo>> getBanks(CountryInfo country);

    /**
     * Retrieves the bank account info of the driver identified by userId.
     *
     * @param userId: {@link String} that must contain the driver's id to modify the bank
     *           account.
     *
     * @return the bank account info of the driver identified by userId.
     */
    Observable<BankAccountInfo> getBankAccountInfo(String userId);

    /**
     * Sets the bank account info of the driver identified by userId.
     *
     * @param userId:        {@link String} that must contain the driver's id to modify the
     *                       bank account.
     * @param bankAccountInfo: bank account info to set in the driver's profile.
     */
    Observable<Void> setBankAccountInfo(String userId, BankAccountInfo bankAccountInfo);

    /**
     * Retrieves the list of available bank accounts types for the country passed by parameter.
     *
     * @param country:     country to get the bank accounts types from.
     *
     * @return the list of available bank accounts types for the country passed by parameter.
     */
    Observable<List<BankAccountType>> getBanksAccountTypes(CountryInfo country);

    /**
     * Retrieves the minimum and maximum length of the account number of a bank account for the
     * country passed as parameter.
     *
     * @param country:     country of the bank account to get the minimum and maximum length of the
     *                     account number.
     *
     * @return the minimum and maximum length of the account number of a bank account for the
     * country passed by parameter.
     */
    Observable<MinMaxLength> getAccountNumberMinMaxLength(CountryInfo country);
}
