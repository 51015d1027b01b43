/*
 * Supplies place predictions to a filterable dropdown. The Filter only forwards typed text to a
 * PublishSubject. The subscription built in the constructor turns each query into an autocomplete
 * request around the activity's current location. switchMap drops the results of any request still
 * pending when a newer query arrives. Results arrive on the main thread, replace mResultList and
 * refresh the list. getCount, getItem and getView read only mResultList, not ArrayAdapter's own
 * item storage. The subscription ends itself once the activity is finishing.
 */
package com.teldania.nekso.views.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.activities.SearchPlaceActivity;
import com.teldania.nekso.models.Prediction;
import com.teldania.nekso.utils.RxHelper;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class PlaceAutocompleteAdapter extends ArrayAdapter<Prediction> implements Filterable {

    /**
     * Replaced with a new list on each result rather than changed in place.
     */
    private ArrayList<Prediction> mResultList = new ArrayList<>();
    private SearchPlaceActivity mActivity;

    /**
     * Held so the result callback can unsubscribe itself once the activity is finishing.
     */
    private Subscription mSubscription;
    /**
     * Built on the first getFilter call and returned on every later call.
     */
    private AtomicReference<Filter> mFilter = new AtomicReference<>(null);
    /**
     * The Filter pushes queries into this subject, and the constructor's switchMap chain consumes
     * them.
     */
    private PublishSubject<String> publishSubject = PublishSubject.create();


    public PlaceAutocompleteAdapter(SearchPlaceActivity activity) {
        super(activity, R.layout.item_prediction, R.id.lblPlaceTitle);
        this.mActivity = activity;
        // The queries pushed by the filter are completed around the screen's location; a failed
        // one shows no predictions.
        mSubscription = publishSubject
                .switchMap(query -> Constants.BUSINESS_DELEGATE.getMapsBI()
                        .autoComplete(query, activity.getCurrentLocation().getLatitude(), activity.getCurrentLocation().getLongitude(),
                                50000, Locale.getDefault())
                        .onErrorReturn(error -> new ArrayList<>()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(predictions -> {
                    // Results that arrive while the activity is finishing end the whole
                    // subscription, and the list is left untouched.
                    if (mActivity.isFinishing()) {
                        mSubscription.unsubscribe();
                        return;
                    }
                    // Copying into a fresh list means later changes to the emitted list cannot
                    // alter what the rows show.
                    mResultList = new ArrayList<>(predictions);
                    mActivity.showProgressSearch(false);
                    notifyDataSetChanged();
                }, RxHelper.onFail(activity));
    }

    @Override
    public int getCount() {
        // Overridden so the row count follows mResultList instead of the base adapter's empty
        // storage.
        return mResultList.size();
    }

    @Override
    public Prediction getItem(int position) {
        return mResultList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base getView inflates or reuses item_prediction and sets the title from the item's
        // toString; both labels are then overwritten below.
        View row = super.getView(position, convertView, parent);
        Prediction prediction = getItem(position);
        TextView lblPlaceTitle = row.findViewById(R.id.lblPlaceTitle);
        lblPlaceTitle.setText(prediction.getDescription());
        TextView lblAddressName = row.findViewById(R.id.lblPlaceAddress);
        lblAddressName.setText(prediction.getAddressName());
        return row;
    }

    @Override
    public Filter getFilter() {
        // queries longer than two characters are pushed to the subject; results are not returned here
        if (mFilter.get() == null) {
            mFilter.set(new Filter() {
                @Override
                protected Filter.FilterResults performFiltering(CharSequence constraint) {
                    // Runs on the Filter's worker thread. For example, "ab" pushes nothing and
                    // "abc" starts a request.
                    if (constraint != null && constraint.length() > 2) {
                        publishSubject.onNext(constraint.toString());
                    }
                    return null;
                }

                @Override
                protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
                    // performFiltering always returns null, so this always ends in
                    // notifyDataSetInvalidated. The predictions appear through the subscription's
                    // own notifyDataSetChanged.
                    if (results != null && results.count > 0) {
                        mActivity.showProgressSearch(false);
                        notifyDataSetChanged();
                    } else {
                        notifyDataSetInvalidated();
                    }
                }

                @Override
                public CharSequence convertResultToString(Object resultValue) {
                    // A chosen Prediction becomes its description text; any other object falls
                    // back to the default conversion.
                    return (resultValue instanceof Prediction)
                            ? ((Prediction) resultValue).getDescription()
                            : super.convertResultToString(resultValue);
                }

            });
        }
        return mFilter.get();
    }


}
