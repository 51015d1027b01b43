/*
 * Shows a bottom dialog of corporate entries to choose from and reports the choice or a cancel to
 * an IChooseCorporate callback. newInstance stores the list and the callback on the instance.
 * onCreateView inflates and binds the layout through the inherited inflate, and onViewCreated then
 * gives both stored values to a CorporateChooseAdapter.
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

import com.teldania.nekso.R;
import com.teldania.nekso.activities.DefaultActivity;
import com.teldania.nekso.models.CorporateInfo;
import com.teldania.nekso.views.IChooseCorporate;
import com.teldania.nekso.views.adapters.CorporateChooseAdapter;

import java.util.List;

public final class CorporateDialogFragment extends BottomChooseDialogFragment {

  @BindView(R.id.rvCorporateList)
  protected RecyclerView rvCorporateList;

  @BindView(R.id.lblTitle)
  protected TextView lblTitle;

  private IChooseCorporate mIChooseCorporate;
  private List<CorporateInfo> mCorporateList;

  /**
   * The caller's list and callback are stored as given and are read only once the view has been
   * created.
   */
  public static CorporateDialogFragment newInstance(IChooseCorporate iChooseCorporate,
                                                    List<CorporateInfo> corporateList) {
    CorporateDialogFragment instance = new CorporateDialogFragment();
    instance.mCorporateList = corporateList;
    instance.mIChooseCorporate = iChooseCorporate;
    return instance;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // The inherited inflate also binds the @BindView fields, so they are set by the time
    // onViewCreated runs.
    return inflate(inflater, R.layout.fragment_choose_corporate, container);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    rvCorporateList.setHasFixedSize(true);
    // The host activity must be a DefaultActivity, otherwise this cast throws.
    DefaultActivity mActivity = (DefaultActivity) getActivity();
    rvCorporateList.setLayoutManager(new LinearLayoutManager(mActivity));
    rvCorporateList.setAdapter(new CorporateChooseAdapter(mActivity, mCorporateList,
            mIChooseCorporate));
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    // The callback is told first and the superclass handles the cancel afterwards, so
    // mIChooseCorporate must not be null here.
    mIChooseCorporate.onCancelChooseCorporate();
    super.onCancel(dialog);
  }

  public void show(FragmentManager fm) {
    // The class's simple name serves as the fragment tag.
    super.show(fm, CorporateDialogFragment.class.getSimpleName());
  }
}
