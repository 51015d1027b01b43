package com.teldania.nekso.fragments;

import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the bottom-sheet pickers: binds the inflated view as DefaultFragment does.
 */
public abstract class BottomChooseDialogFragment extends BottomSheetDialogFragment {

  private Unbinder mUnbinder;

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (mUnbinder != null) {
      mUnbinder.unbind();
    }
  }

  /**
   * attachToRoot is false because the dialog attaches the returned view itself.
   */
  protected final View inflate(LayoutInflater inflater, int resource, ViewGroup root) {
    final View view = inflater.inflate(resource, root, false);
    mUnbinder = ButterKnife.bind(this, view);
    return view;
  }
}
