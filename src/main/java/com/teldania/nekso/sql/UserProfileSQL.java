/*
 * Stores UserProfile objects in a single SQLite table and rebuilds them from it, on top of the
 * generic operations in SQLRxOperations. The COLUMNS enum drives everything: it names the schema's
 * columns, supplies the projection through getColumns, and its ordinals are the cursor indexes
 * that parse(Cursor) reads. Because of that, a cursor passed to parse(Cursor) must come from a
 * query that uses exactly that projection, in that order. The static onCreate and onUpdate hooks
 * create the table, or drop and recreate it.
 */
package com.teldania.nekso.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.teldania.nekso.models.CountryInfo;
import com.teldania.nekso.models.DocumentType;
import com.teldania.nekso.models.RatingInfo;
import com.teldania.nekso.models.UserProfile;
import com.teldania.nekso.models.UserStatus;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.Trace;

import java.util.List;

public final class UserProfileSQL extends SQLRxOperations<UserProfile> {

  private static final String TABLE_USER_PROFILE = "user_profile";
  /**
   * EMAIL is the primary key, so at most one row exists per email address. Only DOCUMENT_TYPE,
   * IDENTIFICATION, PICTURE, SOCIAL_INFO and the trailing flag columns accept null;
   * parse(UserProfile) fills in defaults so that rate, rides and status never violate their not
   * null constraints.
   */
  private static final String DB_CREATE =
          "create table "
                  + TABLE_USER_PROFILE
                  + " ("
                  + COLUMNS.ID
                  + " text not null, "
                  + COLUMNS.FIRST_NAME
                  + " text not null, "
                  + COLUMNS.LAST_NAME
                  + " text not null, "
                  + COLUMNS.EMAIL
                  + " text not null primary key, "
                  + COLUMNS.PHONE
                  + " text not null, "
                  + COLUMNS.COUNTRY_ISO
                  + " text not null, "
                  + COLUMNS.COUNTRY_CODE
                  + " text not null, "
                  + COLUMNS.DOCUMENT_TYPE
                  + " text, "
                  + COLUMNS.IDENTIFICATION
                  + " text, "
                  + COLUMNS.PICTURE
                  + " text, "
                  + COLUMNS.RATE
                  + " real not null, "
                  + COLUMNS.RIDES_COMPLETED
                  + " integer not null, "
                  + COLUMNS.STATUS
                  + " text not null, "
                  + COLUMNS.SOCIAL_INFO
                  + " blob, "
                  + COLUMNS.PENDING_UPDATE
                  + " integer, "
                  + COLUMNS.VERIFIED
                  + " integer, "
                  + COLUMNS.EDITABLE.name()
                  + " integer, "
                  + COLUMNS.HAS_PAYMENT_INFO.name()
                  + " integer, "
                  + COLUMNS.REFERRAL_CODE.name()
                  + " text, "
                  + COLUMNS.REDEEMED.name()
                  + " integer);";

  /**
   * Declaration order is load-bearing, because parse(Cursor) uses each constant's ordinal as the
   * cursor column index. For example, DOCUMENT_TYPE has ordinal 7 and reads the eighth projected
   * column, so inserting a constant mid-list shifts every later read.
   */
  private enum COLUMNS {
    ID,
    FIRST_NAME,
    LAST_NAME,
    EMAIL,
    PHONE,
    COUNTRY_ISO,
    COUNTRY_CODE,
    DOCUMENT_TYPE,
    IDENTIFICATION,
    PICTURE,
    RATE,
    RIDES_COMPLETED,
    STATUS,
    SOCIAL_INFO,
    PENDING_UPDATE,
    VERIFIED,
    EDITABLE,
    HAS_PAYMENT_INFO,
    REFERRAL_CODE,
    REDEEMED;

    /**
     * Must list the names in the same order as the declarations; the ordinals used for reading
     * index into this array's projection.
     */
    static String[] getAll() {
      return new String[] {
        ID.name(),
        FIRST_NAME.name(),
        LAST_NAME.name(),
        EMAIL.name(),
        PHONE.name(),
        COUNTRY_ISO.name(),
        COUNTRY_CODE.name(),
        DOCUMENT_TYPE.name(),
        IDENTIFICATION.name(),
        PICTURE.name(),
        RATE.name(),
        RIDES_COMPLETED.name(),
        STATUS.name(),
        SOCIAL_INFO.name(),
        PENDING_UPDATE.name(),
        VERIFIED.name(),
        EDITABLE.name(),
        HAS_PAYMENT_INFO.name(),
        REFERRAL_CODE.name(),
        REDEEMED.name()
      };
    }
  }

  static void onCreate(SQLiteDatabase database) {
    Trace.trace(UserProfileSQL.class, "onCreate()...");
    database.execSQL(DB_CREATE);
  }

  static void onUpdate(SQLiteDatabase database, int oldVersion, int newVersion) {
    // Runs whatever oldVersion and newVersion are, so every stored profile is discarded on any
    // schema change and a fresh, empty table is created.
    database.execSQL("DROP TABLE IF EXISTS " + TABLE_USER_PROFILE);
    onCreate(database);
  }

  public UserProfileSQL(Context context) {
    super(context);
  }

  @Override
  public String getTableName() {
    return TABLE_USER_PROFILE;
  }

  @Override
  protected String[] getColumns() {
    return COLUMNS.getAll();
  }

  @Override
  protected ContentValues parse(UserProfile object) {
    ContentValues values = new ContentValues();
    values.put(COLUMNS.ID.name(), object.getId());
    values.put(COLUMNS.FIRST_NAME.name(), object.getFirstName());
    values.put(COLUMNS.LAST_NAME.name(), object.getLastName());
    values.put(COLUMNS.EMAIL.name(), object.getEmail());
    values.put(COLUMNS.PHONE.name(), object.getPhone());
    // getCountry() is dereferenced without a null check, so a profile must carry a country before
    // it can be saved.
    values.put(COLUMNS.COUNTRY_ISO.name(), object.getCountry().getIsoCode());
    values.put(COLUMNS.COUNTRY_CODE.name(), object.getCountry().getPhoneCode());
    values.put(
            COLUMNS.DOCUMENT_TYPE.name(),
            object.getDocumentType() != null ? object.getDocumentType().getId() : null);
    values.put(COLUMNS.IDENTIFICATION.name(), object.getIdentification());
    values.put(COLUMNS.PICTURE.name(), object.getPicture());
    // A missing RatingInfo is stored as rate 0.0 and 0 rides to satisfy the not null columns.
    // Reading the row back yields a zeroed RatingInfo rather than null, so a null rating does not
    // round-trip.
    values.put(COLUMNS.RATE.name(), object.getRatingInfo() != null ? object.getRatingInfo().getRate() : 0.0F);
    values.put(
            COLUMNS.RIDES_COMPLETED.name(),
            object.getRatingInfo() != null ? object.getRatingInfo().getRidesCompleted().intValue() : 0);
    // A null status is saved as IN_REVIEW. The read side uses UserStatus.valueOf, which throws
    // IllegalArgumentException if a stored name no longer matches a constant.
    values.put(
            COLUMNS.STATUS.name(),
            object.getStatus() != null ? object.getStatus().name() : UserStatus.IN_REVIEW.name());
    // The reader casts the deserialized blob to a raw List, so whatever is stored here must
    // deserialize to a List.
    values.put(COLUMNS.SOCIAL_INFO.name(), Functions.serializeObject(object.getSocialInfo()));
    // Boolean flags are written as 1 or 0 and read back as true only when the stored value equals
    // 1.
    values.put(COLUMNS.PENDING_UPDATE.name(), object.hasPendingUpdate() ? 1 : 0);
    // Unlike the boolean flags, VERIFIED is written as returned and read back with getInt, so it
    // keeps its integer value instead of being folded to true or false.
    values.put(COLUMNS.VERIFIED.name(), object.getVerified());
    values.put(COLUMNS.EDITABLE.name(), object.isEditable() ? 1 : 0);
    values.put(COLUMNS.HAS_PAYMENT_INFO.name(), object.hasPaymentInfo() ? 1 : 0);
    values.put(COLUMNS.REFERRAL_CODE.name(), object.getReferralCode());
    values.put(COLUMNS.REDEEMED.name(), object.isRedeemed() ? 1 : 0);
    return values;
  }

  @Override
  protected UserProfile parse(Cursor cursor) {
    // Only the document type's id is persisted, so the rebuilt DocumentType receives that id for
    // both constructor arguments. Likewise, the CountryInfo keeps only the ISO and phone codes,
    // with "" and 0 filling its other two fields.
    String documentType = cursor.getString(COLUMNS.DOCUMENT_TYPE.ordinal());
    return new UserProfile.Builder()
            .setId(cursor.getString(COLUMNS.ID.ordinal()))
            .setFirstName(cursor.getString(COLUMNS.FIRST_NAME.ordinal()))
            .setLastName(cursor.getString(COLUMNS.LAST_NAME.ordinal()))
            .setEmail(cursor.getString(COLUMNS.EMAIL.ordinal()))
            .setPhone(cursor.getString(COLUMNS.PHONE.ordinal()))
            .setCountry(
                    new CountryInfo(
                            cursor.getString(COLUMNS.COUNTRY_ISO.ordinal()),
                            cursor.getString(COLUMNS.COUNTRY_CODE.ordinal()),
                            "",
                            0))
            .setDocumentType(documentType != null ? new DocumentType(documentType, documentType) : null)
            .setIdentification(cursor.getString(COLUMNS.IDENTIFICATION.ordinal()))
            .setPicture(cursor.getString(COLUMNS.PICTURE.ordinal()))
            .setRatingInfo(
                    new RatingInfo(
                            cursor.getFloat(COLUMNS.RATE.ordinal()),
                            cursor.getInt(COLUMNS.RIDES_COMPLETED.ordinal())))
            .setStatus(UserStatus.valueOf(cursor.getString(COLUMNS.STATUS.ordinal())))
            .setSocialInfo(
                    (List) Functions.deserializeObject(cursor.getBlob(COLUMNS.SOCIAL_INFO.ordinal())))
            .setPendingUpdate(cursor.getInt(COLUMNS.PENDING_UPDATE.ordinal()) == 1)
            .setVerified(cursor.getInt(COLUMNS.VERIFIED.ordinal()))
            .setEditable(cursor.getInt(COLUMNS.EDITABLE.ordinal()) == 1)
            .setHasPaymentInfo(cursor.getInt(COLUMNS.HAS_PAYMENT_INFO.ordinal()) == 1)
            .setReferralCode(cursor.getString(COLUMNS.REFERRAL_CODE.ordinal()))
            .setRedeemed(cursor.getInt(COLUMNS.REDEEMED.ordinal()) == 1)
            .build();
  }
}
