/*
 * Base fragment that ties ButterKnife view binding to the fragment's view lifecycle and forwards
 * permission checks to the host DefaultActivity. Subclasses inflate through inflate, which binds
 * the fields, and onDestroyView unbinds them.
 */
package com.teldania.nekso.fragments;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.teldania.nekso.activities.DefaultActivity;

import rx.Observable;

public abstract class DefaultFragment extends Fragment {

  private Unbinder mUnbinder;

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // A fragment that never called inflate has no binder to release.
    if (mUnbinder != null) {
      mUnbinder.unbind();
    }
  }

  protected final View inflate(LayoutInflater inflater, int resource, ViewGroup root) {
    // Passing false leaves attaching the view to the fragment manager, while root still supplies
    // the layout parameters.
    final View view = inflater.inflate(resource, root, false);
    // Only the binder from the most recent inflate is kept, and that is the one onDestroyView
    // releases.
    mUnbinder = ButterKnife.bind(this, view);
    return view;
  }

  protected Observable<Void> checkPermission(@NonNull DefaultActivity activity, int suggest, boolean optional, @NonNull String... permissions) {
    return activity.checkPermission(suggest, optional, permissions);
  }
}
