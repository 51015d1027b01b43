/*
 * Request and response model for a bank account, converting to and from the domain
 * BankAccountInfo. Account and document types travel as id strings and are rebuilt as type objects
 * on conversion.
 */
package com.teldania.nekso.rest.models;

import com.teldania.nekso.models.BankAccountInfo;
import com.teldania.nekso.models.BankAccountType;
import com.teldania.nekso.models.BankInfo;
import com.teldania.nekso.models.DocumentType;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class BankAccount implements Convertible<BankAccountInfo> {
    /**
     * Needed because Convertible extends Serializable.
     */
    private static final long serialVersionUID = 8774L;

    /**
     * Written through IdSerializer rather than as the full bank object.
     */
    @JsonSerialize(using = IdSerializer.class)
    private BankInfo bank;
    private String number;
    private String type;
    private String nationalIdType;
    private String nationalIdNumber;
    /**
     * Filled only by deserialization; no constructor sets it, so accounts built through from()
     * keep it null.
     */
    private String typeDescription;

    /**
     * Empty constructor lets Jackson create the object before filling its fields.
     */
    public BankAccount() {

    }

    public BankAccount(final BankInfo bank,
                       final String number,
                       final String type,
                       final String nationalIdType,
                       final String nationalIdNumber) {
        this.bank = bank;
        this.number = number;
        this.type = type;
        this.nationalIdType = nationalIdType;
        this.nationalIdNumber = nationalIdNumber;
    }

    /**
     * The document type receives nationalIdType as both of its arguments, and the account type
     * pairs the type id with typeDescription, which may be null.
     */
    @Override
    public BankAccountInfo to() {
        return new BankAccountInfo.Builder()
                .setBank(bank)
                .setAccountNumber(number)
                .setBankAccountType(new BankAccountType(type, typeDescription))
                .setDocumentType(new DocumentType(nationalIdType, nationalIdType))
                .setIdentification(nationalIdNumber)
                .build();
    }

    /**
     * Copies only ids: the bank account type and document type must be non-null in the source, or
     * this throws a NullPointerException.
     */
    @JsonIgnore
    public static BankAccount from(final BankAccountInfo bankAccountInfo) {
        return new BankAccount(
                bankAccountInfo.getBank(),
                bankAccountInfo.getAccountNumber(),
                bankAccountInfo.getBankAccountType().getId(),
                bankAccountInfo.getDocumentType().getId(),
                bankAccountInfo.getIdentification());
    }
}
