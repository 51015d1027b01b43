/*
 * Shows the signed-in user's payment methods and keeps each section current. On every resume it
 * checks the session, fetches the available method types for the last known location, and shows
 * the card, corporate, cash and wallet sections that match. Cards, corporates and the wallet
 * balance load only while their loaded flag is false. Results from the add-card, corporate
 * validation and add-balance screens clear those flags, so the next resume reloads that list. Each
 * request raises a shared progress counter that drives a menu spinner while requests are in
 * flight.
 */
package com.teldania.nekso.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.view.Menu
import android.view.MenuItem
import android.view.View

import butterknife.OnClick

import com.teldania.nekso.Constants
import com.teldania.nekso.R
import com.teldania.nekso.exceptions.EmptyResponseException
import com.teldania.nekso.exceptions.NeksoException
import com.teldania.nekso.exceptions.NotFoundException
import com.teldania.nekso.exceptions.PreconditionFailedException
import com.teldania.nekso.managers.SessionManager
import com.teldania.nekso.managers.UserProfileManager
import com.teldania.nekso.models.Card
import com.teldania.nekso.models.Geolocation
import com.teldania.nekso.models.Merchant
import com.teldania.nekso.models.PaymentMethod
import com.teldania.nekso.models.Wallet
import com.teldania.nekso.utils.DialogHelper
import com.teldania.nekso.utils.RxHelper
import com.teldania.nekso.utils.extensions.moneyFormat
import com.teldania.nekso.views.IProgressMenuItem
import com.teldania.nekso.views.adapters.CreditCardAdapter
import com.teldania.nekso.views.adapters.UserCorporateAdapter
import com.teldania.nekso.views.extensions.visible

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.android.synthetic.main.activity_payment_methods.*

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class PaymentMethodsActivity : DefaultActivity(), View.OnClickListener, IProgressMenuItem {

	/**
	 * Counts requests in flight, and the spinner shows while it is above zero. For example, two
	 * starts and one finish leave 1, so the spinner stays visible.
	 */
	private val mShowProgress = AtomicInteger(0)

	private var mGeolocation: Geolocation? = null

	private var mItemProgress: MenuItem? = null

	/**
	 * Assigned only when a CARD payment method arrives in onResume. The add-card click and
	 * deleteCard read it, so it must be set before either runs.
	 */
	internal lateinit var mMerchant: Merchant

	/**
	 * Lets the login screen open only once. A second resume with no session finishes the activity
	 * instead.
	 */
	private var mNeedLoginShowed: Boolean = false

	internal var mWallet: Wallet? = null

	internal var mWalletSubscription: Subscription? = null

	internal val mCreditCardAdapter by lazy { CreditCardAdapter(this) }

	internal val mUserCorporateAdapter by lazy { UserCorporateAdapter() }

	/**
	 * This and the two flags below become true on success, and also on an EmptyResponseException,
	 * which counts as loaded with nothing to show. Any other error leaves them false, so the next
	 * resume retries.
	 */
	internal val mCreditCardsLoaded = AtomicBoolean(false)

	internal val mCorporatesLoaded = AtomicBoolean(false)

	internal val mWalletLoaded = AtomicBoolean(false)

	/**
	 * onResume runs after this returns, so clearing a flag here makes that section reload right
	 * away.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		if (resultCode == Activity.RESULT_OK) {
			when (requestCode) {
				DefaultAddCreditCardActivity.REQUEST_CREDIT_CARD_TOKEN ->
					mCreditCardsLoaded.set(false)
				AddCardActivity.REQUEST_ADD_CREDIT_CARD ->
					mCreditCardsLoaded.set(false)
				ValidationCorporateActivity.REQUEST_VALIDATION_CODE ->
					mCorporatesLoaded.set(false)
				AddBalanceActivity.REQUEST_ADD_BALANCE ->
					mWalletLoaded.set(false)
			}
		} else if (resultCode == Activity.RESULT_CANCELED && requestCode == AddCardActivity.REQUEST_ADD_CREDIT_CARD) {
			// A cancelled add-card result still carries an error to show from the returned intent.
			AddCardActivity.showErrorMessage(this, data)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_payment_methods)
	}

	override fun onResume() {
		super.onResume()

		hideKeyboard()
		// Without a session token, nothing is fetched.
		if (!SessionManager.hasTokenSession(this)) {
			if (!mNeedLoginShowed) {
				mNeedLoginShowed = true
				NeedLoginActivity.show(this)
			} else {
				finish()
			}
			return
		}

		// defaultIfEmpty(null) lets payment methods load even with no known location. The location
		// is kept for AddBalanceActivity.
		addSubscription(appContext.geocodingHelper.lastCurrentLocation.defaultIfEmpty(null)
				.flatMap {
					mGeolocation = it
					Constants.BUSINESS_DELEGATE.paymentsBI.getPaymentMethods(SessionManager.getUserId(this), it)
				}
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(RxHelper.showProgressMenuItem(this, true))
				.doOnUnsubscribe(RxHelper.showProgressMenuItem(this, false))
				.subscribe({
					// Every section is hidden first, so only the types in this response end up
					// visible.
					viewCreditCards.visible = false
					viewCorporates.visible = false
					lblCashAvailable.visible = false
					viewBalance.visible = false

					for (paymentMethod in it) {
						when (paymentMethod?.id) {
							PaymentMethod.ID.CARD -> {
								viewCreditCards.visible = true
								// The merchant comes from the card method and picks the provider
								// used to fetch, add and delete cards.
								mMerchant = paymentMethod.merchant
								if (!mCreditCardsLoaded.get()) {
									val merchant = mMerchant.id
									addSubscription(getCards(merchant)
											.observeOn(AndroidSchedulers.mainThread())
											.doOnSubscribe(RxHelper.showProgressMenuItem(this, true))
											.doOnUnsubscribe(RxHelper.showProgressMenuItem(this, false))
											.doOnNext({ mCreditCardsLoaded.set(true) })
											.doOnError({ mCreditCardsLoaded.set(it is EmptyResponseException) })
											.subscribe({ mCreditCardAdapter.addItems(it) },
													{ RxHelper.onFail(this).call(it) }))
								}
							}
							PaymentMethod.ID.CORPORATE -> {
								viewCorporates.visible = true
								if (!mCorporatesLoaded.get()) {
									addSubscription(lastLocation.flatMap {
										Constants.BUSINESS_DELEGATE.passengersBI.getCorporations(SessionManager.getUserId(this), it)
									}
											.observeOn(AndroidSchedulers.mainThread())
											.doOnSubscribe(RxHelper.showProgressMenuItem(this, true))
											.doOnUnsubscribe(RxHelper.showProgressMenuItem(this, false))
											.doOnNext({ mCorporatesLoaded.set(true) })
											.doOnError({ mCorporatesLoaded.set(it is EmptyResponseException) })
											.subscribe({ mUserCorporateAdapter.addItems(it) },
													{ RxHelper.onFail(this).call(it) }))
								}
							}
							PaymentMethod.ID.CASH -> lblCashAvailable.visibility = View.VISIBLE
							PaymentMethod.ID.WALLET -> {
								// A wallet top-up is disabled when the same response has no CARD
								// method.
								if (it.firstOrNull { it.id == PaymentMethod.ID.CARD } == null) {
									imageAddBalance.visible = false
									viewAddCreditBalance.isClickable = false
								}
								viewBalance.visible = true
								if (!mWalletLoaded.get()) {
									// Kept so onClick can tell whether a wallet fetch is still
									// running.
									mWalletSubscription = getWallet()
											.subscribe({
																this.mWallet = it
																lblCurrentBalance.text = getString(R.string.format_currency_amount, it.currency, it.balance.moneyFormat())
															},
															{ RxHelper.onFail(this).call(it) })
									addSubscription(mWalletSubscription)
								}
							}
							else -> {}
						}
					}
				},
						{ RxHelper.onFail(this).call(it) }))
	}

	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		menuInflater.inflate(R.menu.menu_my_cards, menu)
		mItemProgress = menu.findItem(R.id.action_progress)
		// The menu may be built after requests have started, so its spinner state is restored from
		// the counter.
		mItemProgress?.isVisible = mShowProgress.get() > 0
		return super.onCreateOptionsMenu(menu)
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		return when (item.itemId) {
			android.R.id.home -> {
				onBackPressed()
				true
			}
			else -> super.onOptionsItemSelected(item)
		}
	}

	override fun setupReferences() {
		setDisplayHomeAsUpEnabled(true)

		rvCards.setHasFixedSize(true)
		rvCards.adapter = mCreditCardAdapter
		rvCards.layoutManager = LinearLayoutManager(this)
		rvCards.itemAnimator = DefaultItemAnimator()

		rvCorporates.setHasFixedSize(true)
		rvCorporates.adapter = mUserCorporateAdapter
		rvCorporates.layoutManager = LinearLayoutManager(this)
		rvCorporates.itemAnimator = DefaultItemAnimator()

		imgCreditCard.setColorFilter(getColorResource(R.color.White))
	}

	override fun onApiFailed(ex: NeksoException) {
		runOnUiThread {
			showProgressMenuItem(false)
		}
		if (ex is PreconditionFailedException || ex is NotFoundException || ex is EmptyResponseException)
			// Only these three exception types with the unverified-email code trigger this flow:
			// fetch the profile, resend the verification email, then show the prompt dialog.
			if (ex.code == NeksoException.EMAIL_NOT_VERIFIED) {
				addSubscription(UserProfileManager.getUserProfile(this)
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe({
							resend(it.email)
							showEmailNotVerified(it.email)
						},
								{ RxHelper.onFail(this).call(it) }))
			}
	}

	@OnClick(R.id.viewAddCreditBalance, R.id.viewAddCorporate, R.id.viewAddCreditCard)
	override fun onClick(view: View) {
		// Rapid repeated taps are dropped.
		if (isDoubleClick) return
		hideKeyboard()
		when (view.id) {
			R.id.viewAddCreditBalance -> {
				// A local copy lets the null check smart-cast the mutable property.
				val wallet = mWallet
				if (wallet != null) {
					sendGAEvent(R.string.ga_category_payments,
							R.string.ga_event_tap,
							R.string.ga_label_add_balance)
					// Opening the top-up screen also marks cards for reload.
					mCreditCardsLoaded.set(false)
					AddBalanceActivity.show(this, wallet, mGeolocation)
				} else if (mWalletSubscription == null || mWalletSubscription?.isUnsubscribed == true) {
					mWalletSubscription = getWallet()
							.subscribe({
								this.mWallet = it
								lblCurrentBalance.text = getString(R.string.format_currency_amount, it.currency, it.balance.moneyFormat())
								AddBalanceActivity.show(this, it, mGeolocation)
							}, { RxHelper.onFail(this).call(it) })
					addSubscription(mWalletSubscription)
				}
			}
			R.id.viewAddCorporate -> {
				sendGAEvent(R.string.ga_category_my_cards,
						R.string.ga_event_tap,
						R.string.ga_label_my_account_add_corporate)
				ValidationCorporateActivity.showForResult(this)
			}
			R.id.viewAddCreditCard -> {
				sendGAEvent(R.string.ga_category_payments,
						R.string.ga_event_tap,
						R.string.ga_label_add_credit_card)
				// The merchant decides which add-card screen opens. Other merchant IDs open
				// nothing.
				when (mMerchant.id) {
					Merchant.ID.MERCADOPAGO ->
						AddCreditCardWithValidationActivity.showForResult(this, mMerchant.publicKey)
					Merchant.ID.PAYMENTEZ ->
						AddCardActivity.showForResult(this)
				}
			}
		}
	}

	override fun showProgressMenuItem(enable: Boolean) {
		// Uses the new count after the change. For example, 1 then a false call gives 0, which
		// hides the spinner.
		val show = if (enable) mShowProgress.incrementAndGet() else mShowProgress.decrementAndGet()
		mItemProgress?.isVisible = show > 0
	}

	/**
	 * Any non-null dialog response resends the email. The activity finishes after the dialog
	 * emits, whatever the choice.
	 */
	private fun showEmailNotVerified(userEmail: String) {
		addSubscription(DialogHelper.showConfirmDialog(this, R.string.dlg_title_my_cards_verify_email, getString(R.string.lbl_my_cards_verify_email_content).format(userEmail),
				R.string.resend, R.string.dlg_btn_cancel)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe({ response ->
					response?.let { resend(userEmail) }
					finish()
				},
						{ RxHelper.onFail(this).call(it) }))
	}

	private fun resend(userEmail: String) {
		addSubscription(Constants.BUSINESS_DELEGATE.sessionBI.verifyEmail(userEmail)
				.subscribe(RxHelper.onFailEmpty(this)))
	}

	/**
	 * Routes the card fetch to the provider matching the merchant and stores the location used.
	 * For an unknown merchant the empty Observable completes without items, so mCreditCardsLoaded
	 * stays false.
	 */
	internal fun getCards(merchant: Merchant.ID): Observable<List<Card>> =
			when (merchant) {
				Merchant.ID.MERCADOPAGO ->
					getLastLocation().flatMap {
						mGeolocation = it
						Constants.BUSINESS_DELEGATE.mercadoPagoBI.getCards(SessionManager.getUserId(this), it)
					}
				Merchant.ID.PAYMENTEZ ->
					getLastLocation().flatMap {
						mGeolocation = it
						Constants.BUSINESS_DELEGATE.paymentezBI.getCards(SessionManager.getUserId(this), it)
					}
				else -> Observable.empty()
			}

	/**
	 * Only a dialog result that passes filterTrue goes on to the delete request. The card leaves
	 * the adapter only when the pipeline emits, and failures go to onFail.
	 */
	fun deleteCard(card: Card) {
		sendGAEvent(R.string.ga_category_payments,
				R.string.ga_event_tap,
				R.string.ga_label_delete_credit_card)
		addSubscription(DialogHelper.showConfirmDialog(this,
				R.string.dlg_title_my_cards_delete,
				R.string.dlg_msg_my_cards_delete_card_confirmation,
				R.string.dlg_btn_delete,
				R.string.dlg_btn_my_cards_go_back)
				.filter(RxHelper.filterTrue())
				.flatMap {
					val merchant = mMerchant.id
					deleteCard(merchant, card)
							.observeOn(AndroidSchedulers.mainThread())
							.doOnSubscribe(RxHelper.showProgressMenuItem(this, true))
							.doAfterTerminate(RxHelper.showProgressMenuItem(this, false))
							.map(RxHelper.applyToBoolean(true))
				}
				.subscribe({ mCreditCardAdapter.remove(card) },
						{ RxHelper.onFail(this).call(it) }))
	}

	/**
	 * Uses the last location, or null when none is known. An unknown merchant yields an empty
	 * Observable, so nothing is sent.
	 */
	private fun deleteCard(merchant: Merchant.ID, card: Card): Observable<Void> {
		val geolocationObservable = getAppContext().geocodingHelper.lastCurrentLocation.defaultIfEmpty(null)
		return when (merchant) {
			Merchant.ID.MERCADOPAGO ->
				geolocationObservable.flatMap {
					Constants.BUSINESS_DELEGATE.mercadoPagoBI.deleteCard(SessionManager.getUserId(this), card, it)
				}
			Merchant.ID.PAYMENTEZ ->
				geolocationObservable.flatMap {
					Constants.BUSINESS_DELEGATE.paymentezBI.deleteCard(SessionManager.getUserId(this), card, it)
				}
			else -> Observable.empty()
		}
	}

	/**
	 * Shared by onResume and onClick. It moves the progress counter up on subscribe and down on
	 * unsubscribe. It sets mWalletLoaded by the same rule as the other loaded flags.
	 */
	internal fun getWallet(): Observable<Wallet> =
			lastLocation.flatMap {
				Constants.BUSINESS_DELEGATE.paymentsBI.getWallet(SessionManager.getUserId(this),
						it)
			}
					.observeOn(AndroidSchedulers.mainThread())
					.doOnSubscribe(RxHelper.showProgressMenuItem(this, true))
					.doOnUnsubscribe(RxHelper.showProgressMenuItem(this, false))
					.doOnNext({ mWalletLoaded.set(true) })
					.doOnError({ mWalletLoaded.set(it is EmptyResponseException) })

	companion object {

		// CLEAR_TOP removes activities above an existing instance in the task before this one is
		// started.
		fun show(activity: DefaultActivity) {
			val intent = Intent(activity, PaymentMethodsActivity::class.java)
					.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
			activity.startActivity(intent)
		}
	}
}
