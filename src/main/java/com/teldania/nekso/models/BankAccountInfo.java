/*
 * Holds one bank account: the bank details, account number, the document type and number
 * identifying the holder, and the account type. Every field has a getter and setter, and the
 * nested Builder offers the same five values and hands them to the full constructor. Unset values
 * stay null.
 */
package com.teldania.nekso.models;

import java.io.Serializable;

/**
 * Bank account information data model.
 */
public class BankAccountInfo implements Serializable {

    private static final long serialVersionUID = 8774L;

    /**
     * Bank detailed information.
     */
    private BankInfo bank;

    /**
     * Account number.
     */
    private String accountNumber;

    /**
     * Type of bank account document.
     * @see DocumentType
     */
    private DocumentType documentType;

    /**
     * Bank account type.
     * @see BankAccountType
     */
    private BankAccountType bankAccountType;

    /**
     * Document identification.
     */
    private String identification;

    /**
     * Leaves all five fields null.
     */
    public BankAccountInfo() {}

    public BankAccountInfo(BankInfo bank,
                           final String accountNumber,
                           DocumentType documentType,
                           BankAccountType bankAccountType,
                           String identification) {
        this.bank = bank;
        this.accountNumber = accountNumber;
        this.documentType = documentType;
        this.bankAccountType = bankAccountType;
        this.identification = identification;
    }

    /**
     * A static accessor for the serialization constant; it returns the same value for every
     * instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public BankInfo getBank() {
        return bank;
    }

    public void setBank(BankInfo bank) {
        this.bank = bank;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public DocumentType getDocumentType() {
        return documentType;
    }

    public void setDocumentType(DocumentType documentType) {
        this.documentType = documentType;
    }

    public BankAccountType getBankAccountType() {
        return bankAccountType;
    }

    public void setBankAccountType(BankAccountType bankAccountType) {
        this.bankAccountType = bankAccountType;
    }

    public String getIdentification() {
        return identification;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    @Override
    public String toString() {
        // Labels the output "Bank" rather than the class name, so search logs for that label.
        return "Bank {" +
                "bank=" + bank +
                ", accountNumber='" + accountNumber + '\'' +
                ", documentType=" + documentType +
                ", bankAccountType=" + bankAccountType +
                ", identification='" + identification + '\'' +
                '}';
    }

    public static class Builder {

        private BankInfo bank;
        private String accountNumber;
        private DocumentType documentType;
        private BankAccountType bankAccountType;
        private String identification;

        public Builder setBank(BankInfo bank) {
            this.bank = bank;
            return this;
        }

        public Builder setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
            return this;
        }

        public Builder setDocumentType(DocumentType documentType) {
            this.documentType = documentType;
            return this;
        }

        public Builder setBankAccountType(BankAccountType bankAccountType) {
            this.bankAccountType = bankAccountType;
            return this;
        }

        public Builder setIdentification(String identification) {
            this.identification = identification;
            return this;
        }

        public BankAccountInfo build() {
            // Any field not set on the builder is passed as null.
            return new BankAccountInfo(
                    bank,
                    accountNumber,
                    documentType,
                    bankAccountType,
                    identification
            );
        }

    }

}
