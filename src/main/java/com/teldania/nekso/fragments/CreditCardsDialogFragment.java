/*
 * Shows a bottom dialog that lists the user's cards for payment, with an add-card label whose
 * action depends on a flag. The factory stores the callback, merchant, geolocation, cards and flag
 * on the instance. onViewCreated creates the adapter and fills it with any cards passed in up
 * front, and addCards can supply cards later once the adapter exists. Picks go through the adapter
 * to IChooseCreditCard, while a cancel and the add-card label report to the callback directly.
 */
package com.teldania.nekso.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldania.nekso.R;
import com.teldania.nekso.activities.AddCardActivity;
import com.teldania.nekso.activities.AddCreditCardWithValidationActivity;
import com.teldania.nekso.activities.DefaultActivity;
import com.teldania.nekso.models.Card;
import com.teldania.nekso.models.Geolocation;
import com.teldania.nekso.models.Merchant;
import com.teldania.nekso.views.IChooseCreditCard;
import com.teldania.nekso.views.adapters.CreditCardChooseAdapter;

import java.util.List;

public final class CreditCardsDialogFragment extends BottomChooseDialogFragment
        implements View.OnClickListener {

  @BindView(R.id.rvCreditCards)
  protected RecyclerView rvCreditCards;

  @BindView(R.id.lblAddCreditCard)
  protected TextView lblAddCreditCard;

  /**
   * Null until onViewCreated runs, which is why addCards checks it first.
   */
  private CreditCardChooseAdapter mBottomCreditCardAdapter;
  private IChooseCreditCard mIChooseCreditCard;
  private List<Card> mCardList;

  private DefaultActivity mActivity;
  private Merchant mMerchant;
  private Geolocation mGeolocation;
  /**
   * When false, tapping the add-card label reports a null card to the callback instead of opening
   * an add-card screen.
   */
  private boolean mShowAddCreditCard = true;

  public static CreditCardsDialogFragment newInstance(IChooseCreditCard iChooseCreditCard,
                                                      Merchant merchant,
                                                      Geolocation geolocation,
                                                      List<Card> cardList,
                                                      boolean showAddCreditCard) {
    CreditCardsDialogFragment instance = new CreditCardsDialogFragment();
    instance.mIChooseCreditCard = iChooseCreditCard;
    instance.mMerchant = merchant;
    instance.mGeolocation = geolocation;
    instance.mCardList = cardList;
    instance.mShowAddCreditCard = showAddCreditCard;
    return instance;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflate(inflater, R.layout.view_choose_credit_card, container);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    rvCreditCards.setHasFixedSize(true);
    mActivity = (DefaultActivity) getActivity();
    rvCreditCards.setLayoutManager(new LinearLayoutManager(mActivity));
    rvCreditCards.setAdapter(mBottomCreditCardAdapter = new CreditCardChooseAdapter(mActivity,
            mIChooseCreditCard));
    // A null list leaves the adapter empty until addCards is called.
    if (mCardList != null) {
      mBottomCreditCardAdapter.addItems(mCardList);
    }
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    // A cancel is reported only when a callback was set, and the superclass still completes the
    // cancel either way.
    if (mIChooseCreditCard != null) {
      mIChooseCreditCard.onCancelChooseCreditCard();
    }

    super.onCancel(dialog);
  }

  @OnClick(R.id.lblAddCreditCard)
  @Override
  public void onClick(View view) {
    if (mShowAddCreditCard) {
      // The dialog closes before the add-card screen opens, and that screen is started for a
      // result on the host activity, so the result goes to the activity and not to this fragment.
      dismiss();
      // The add-card screen depends on the merchant's payment provider
      switch (mMerchant.getId()) {
        // A merchant id that matches neither case below only dismisses the dialog.
        case MERCADOPAGO:
          // This branch needs the merchant's public key, while the other branch needs the stored
          // geolocation.
          AddCreditCardWithValidationActivity.showForResult(mActivity, mMerchant.getPublicKey());
          break;

        case PAYMENTEZ:
          AddCardActivity.showForResult(mActivity, mGeolocation);
          break;
      }
    } else {
      // The chosen card is passed as null, so the callback must accept null.
      mIChooseCreditCard.onChooseCreditCard(null);
    }
  }

  public void addCards(List<Card> cardList) {
    // Before onViewCreated the call does nothing, and mCardList is not updated either, so only the
    // newInstance list is shown later.
    if (mBottomCreditCardAdapter != null) {
      mCardList = cardList;
      mBottomCreditCardAdapter.addItems(cardList);
    }
  }

  public void show(FragmentManager fm) {
    super.show(fm, CreditCardsDialogFragment.class.getSimpleName());
  }

}
