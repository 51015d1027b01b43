/*
 * Saves a card the user has already tokenized to their account and hands the result back to the
 * screen that started it. Pressing save shows a waiting dialog, reads the last known location,
 * then calls the business delegate's addCard with the user id, the token id and the card type
 * taken from the payment method. On success the token, the card's last four digits and the payment
 * method go back as the result. Failures clear the token and show a dialog chosen by exception
 * type and code, where Edit keeps the screen open and Cancel closes it. Dialog subscriptions live
 * in fields so the pause and destroy hooks can drop them.
 */
package com.teldania.nekso.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.Locale;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.exceptions.ExpectationFailException;
import com.teldania.nekso.exceptions.MercadoPagoException;
import com.teldania.nekso.exceptions.NeksoException;
import com.teldania.nekso.managers.SessionManager;
import com.teldania.nekso.models.Card;
import com.teldania.nekso.utils.DialogHelper;
import com.teldania.nekso.utils.RxHelper;

import rx.android.schedulers.AndroidSchedulers;

public final class AddCreditCardWithValidationActivity extends DefaultAddCreditCardActivity implements View.OnClickListener
{
	/**
	 * The caller gets the outcome in its onActivityResult under REQUEST_CREDIT_CARD_TOKEN, with
	 * the public key passed along as an extra.
	 */
	public static void showForResult( final DefaultActivity activity, final String publicKey )
	{
		Intent intent = new Intent( activity, AddCreditCardWithValidationActivity.class );
		intent.putExtra( "com.teldania.nekso.passenger.intent.data.PUBLIC_KEY", publicKey );
		intent.setFlags( Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP );
		activity.startActivityForResult( intent, REQUEST_CREDIT_CARD_TOKEN );
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();

		// Dropping both dialog subscriptions stops their handlers, which call finish and send
		// events, from running on a destroyed activity.
		RxHelper.unsubscribeIfNotNull( mDialogSubscription );
		RxHelper.unsubscribeIfNotNull( mDialogProcessingPayment );
	}

	@Override
	protected void onPause()
	{
		super.onPause();

		// Once paused, answers from these dialogs no longer reach the handlers set up below.
		RxHelper.unsubscribeIfNotNull( mDialogSubscription );
		RxHelper.unsubscribeIfNotNull( mDialogProcessingPayment );
	}

	@Override
	protected void onApiFailed( final NeksoException ex )
	{
		// With the token cleared, a later tap on save does nothing until a new token is set.
		token = null;

		if( ex instanceof MercadoPagoException )
		{
			// A null message means the code has no specific text, so a generic Edit/Cancel dialog
			// is shown; otherwise mercadoPagoErrorHandler deals with it.
			final String mpErrorMessage = getMercadoPagoErrorMessage( this, ex.getCode() );
			if( mpErrorMessage == null )
			{
				// Any earlier dialog subscription is released before the field is overwritten, so
				// only one is tracked at a time.
				RxHelper.unsubscribeIfNotNull( mDialogSubscription );
				mDialogSubscription = DialogHelper.showConfirmDialog( this, R.string.dlg_title_add_credit_card_mercado_pago_default_error, R.string.dlg_msg_add_credit_card_mercado_pago_default_error, R.string.edit, R.string.cancel )
						.observeOn( AndroidSchedulers.mainThread() )
						.subscribe(
								response ->
								{
									if( response ) // Edit
									{
										sendGAEvent( R.string.ga_category_credit_card_payment_result, R.string.ga_event_tap, R.string.ga_label_wrong_data_edit );
									}
									else // Cancel
									{
										sendGAEvent( R.string.ga_category_credit_card_payment_result, R.string.ga_event_tap, R.string.ga_label_wrong_data_cancel );
										finish();
									}
								}
								, RxHelper.onFail( this ) );
			}
			else
			{
				mercadoPagoErrorHandler( ex );
			}

		}
		else if( ex instanceof ExpectationFailException )
		{
			RxHelper.unsubscribeIfNotNull( mDialogSubscription );
			// Maximum number of card validation attempts reached
			if( ex.getCode() == NeksoException.PAYMENT_ERROR_MAX_ATTEMPTS )
			{
				// This dialog has only an OK answer, and it always closes the screen.
				mDialogSubscription = DialogHelper.showOkDialog( this, getString( R.string.dlg_title_add_credit_card_max_attempts ), ex.getDetailMessage() )
						.observeOn( AndroidSchedulers.mainThread() )
						.subscribe(
								ok ->
								{
									sendGAEvent( R.string.ga_category_credit_card_payment_result, R.string.ga_event_tap, R.string.ga_label_max_attempt_pay_with_cash );
									finish();
								}
								, RxHelper.onFail( this ) );
			}
			else if( ex.getCode() == NeksoException.PAYMENT_ERROR_OTHER )
			{
				RxHelper.unsubscribeIfNotNull( mDialogSubscription );
				mDialogSubscription = DialogHelper.showConfirmDialog( this, R.string.dlg_title_add_credit_card_mercado_pago_default_error, R.string.dlg_msg_add_credit_card_mercado_pago_default_error, R.string.edit, R.string.cancel )
						.observeOn( AndroidSchedulers.mainThread() )
						.subscribe(
								response ->
								{
									if( response ) // Edit
									{
										sendGAEvent( R.string.ga_category_credit_card_payment_result, R.string.ga_event_tap, R.string.ga_label_wrong_data_edit );
									}
									else // Cancel
									{
										sendGAEvent( R.string.ga_category_credit_card_payment_result, R.string.ga_event_tap, R.string.ga_label_wrong_data_cancel );
										finish();
									}
								}
								, RxHelper.onFail( this ) );
			}
			else
			{
				// Codes not matched above show the exception's own detail message with the same
				// Edit/Cancel choice.
				mDialogSubscription = DialogHelper.showConfirmDialog( this, R.string.error, ex.getDetailMessage(), R.string.dlg_btn_edit, R.string.dlg_btn_cancel )
						.observeOn( AndroidSchedulers.mainThread() )
						.subscribe(
								response ->
								{
									if( response ) // Edit
									{
										sendGAEvent( R.string.ga_category_credit_card_payment_result, R.string.ga_event_tap, R.string.ga_label_wrong_data_edit );
									}
									else // Cancel
									{
										sendGAEvent( R.string.ga_category_credit_card_payment_result, R.string.ga_event_tap, R.string.ga_label_wrong_data_cancel );
										finish();
									}
								}
								, RxHelper.onFail( this ) );
			}
		}
	}

	@Override
	public void onMainEvent( int resource )
	{
		switch( resource )
		{
			case R.id.btnSave:
				hideKeyboard();
				// A save tap without a token is ignored.
				if( token != null )
				{
					addSubscription(
							showWaiting( R.string.dlg_msg_wait )
									.flatMap(
											waitSubscription ->
											{
												// The waiting dialog's subscription is kept so that
												// onPause and onDestroy can release it.
												mDialogProcessingPayment = waitSubscription;
												// defaultIfEmpty(null) lets addCard still run, with
												// a null location, when none is known. The card type
												// is the payment method id upper-cased with
												// Locale.ROOT, for example "visa" becomes VISA.
												// valueOf throws if no constant matches.
												return getAppContext().getGeocodingHelper().getLastCurrentLocation()
														.defaultIfEmpty( null )
														.flatMap(
																geolocation -> Constants.BUSINESS_DELEGATE.getMercadoPagoBI().addCard( SessionManager.getUserId( this ), token.getId(), Card.Type.valueOf( getPaymentMethod().getId().toUpperCase( Locale.ROOT ) ), geolocation ) );
											} )
									.observeOn( AndroidSchedulers.mainThread() )
									.subscribe(
											v ->
											{
												// If a failure has cleared the token in the
												// meantime, no result is reported.
												if( cardToken != null && token != null )
												{
													hideKeyboard();
													// The last four digits come from the card number's
													// tail: "4111111111111111" has length 16, so
													// substring(12) gives "1111".
													setResult( Activity.RESULT_OK, new Intent().
															putExtra( "com.teldania.nekso.passenger.intent.data.CARD_TOKEN", token ).
															putExtra( "com.teldania.nekso.passenger.intent.data.CREDIT_CARD", cardToken.getCardNumber().substring( cardToken.getCardNumber().length() - 4 ) ).
															putExtra( "com.teldania.nekso.passenger.intent.data.PAYMENT_METHOD", getPaymentMethod() ) );

													// The Adjust event is tracked only after a
													// successful save.
													AdjustEvent adjustEvent = new AdjustEvent( getString( R.string.adjust_event_add_credit_card ) );
													Adjust.trackEvent( adjustEvent );
													finish();
												}
											}
											, RxHelper.onFail( this ) )
					);
				}
				break;
			default:
				break;
		}
	}
}
