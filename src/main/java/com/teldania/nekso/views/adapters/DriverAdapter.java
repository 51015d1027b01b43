/*
 * Lists the drivers available for a pickup point, one row each, showing first name, car make and
 * model, rating, rides completed, arrival time, trusted badge and a car picture. Tapping a row
 * passes that driver to AvailableDriversActivity.chooseDriver. The drivers sit in a synchronized
 * list. addItems replaces the whole list, while add and remove change one entry and send the
 * matching insert or remove notification. All three hold the list's lock, and so does
 * onBindViewHolder. Car-picture downloads are gathered in a CompositeSubscription that
 * onCreateViewHolder creates when needed and onDetachedFromRecyclerView unsubscribes.
 */
package com.teldania.nekso.views.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.activities.AvailableDriversActivity;
import com.teldania.nekso.business.ImageBI;
import com.teldania.nekso.models.ActorLocation;
import com.teldania.nekso.models.DriverInfo;
import com.teldania.nekso.models.Geolocation;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.utils.Trace;
import com.teldania.nekso.views.IAddItems;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public final class DriverAdapter
        extends RecyclerView.Adapter<DriverAdapter.ViewHolder>
        implements IAddItems<ActorLocation> {

    /**
     * An unsubscribed CompositeSubscription cancels anything added to it at once, so
     * onCreateViewHolder replaces it after onDetachedFromRecyclerView has unsubscribed it.
     */
    private CompositeSubscription mSubscription;

    /**
     * Passed to Functions.getCalculateETA together with each driver's location and the pickup
     * point; the constructor always overwrites the 4.0 default.
     */
    private double mFactor = 4.0;
    private final Geolocation mPickup;
    /**
     * Each single call is atomic through the wrapper. Compound steps still lock the list
     * explicitly: get-then-read here, contains-then-add in add, and indexOf-then-remove in remove.
     */
    private final List<ActorLocation> mAvailableDrivers = Collections.synchronizedList(new ArrayList<>());
    private final AvailableDriversActivity mActivity;
    private final HashMap<String, Integer> mCommonRides = new HashMap<>();

    private String mFormatETA;
    private String mFormatCommonRides;


    public DriverAdapter(AvailableDriversActivity activity, Geolocation pickup, double factor) {
        this.mActivity = activity;
        this.mPickup = pickup;
        // Both format strings are read once here and reused on every bind.
        this.mFormatETA = mActivity.getString(R.string.format_estimated_time_arrival);
        this.mFormatCommonRides = mActivity.getString(R.string.format_common_rides);
        this.mFactor = factor;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (this.mSubscription == null || this.mSubscription.isUnsubscribed()) {
            this.mSubscription = new CompositeSubscription();
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_driver, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // Holders are recycled, so these fields are cleared before the new driver is filled in;
        // otherwise a row could show the previous driver's values.
        viewHolder.lblFirstName.setText("");
        viewHolder.lblCarMake.setText("");
        viewHolder.lblCarModel.setText("");
        viewHolder.lblRidesCompleted.setText("");
        viewHolder.lblETA.setText("");
        viewHolder.ratingBar.setRating(0f);
        viewHolder.imgPictureCar.setImageDrawable(null);
        viewHolder.imgTrustedUser.setVisibility(View.GONE);
        try {
            synchronized (mAvailableDrivers) {
                ActorLocation driverLocation = mAvailableDrivers.get(position);
                // The cast requires the ActorLocation to carry a DriverInfo; anything else throws
                // ClassCastException, which the catch below logs.
                DriverInfo driverInfo = (DriverInfo) driverLocation.getActorInfo();
                // Only the text before the first space is shown, so a two-word name displays just
                // its first word.
                viewHolder.lblFirstName.setText(driverInfo.getName().split(" ")[0]);
                viewHolder.lblCarMake.setText(driverInfo.getCarInfo().getCar().getMake());
                viewHolder.lblCarModel.setText(driverInfo.getCarInfo().getCar().getModel());
                // A count of zero or less leaves the label empty instead of showing a zero count.
                viewHolder.lblRidesCompleted.setText(driverInfo.getRatingInfo().getRidesCompleted() > 0 ?
                        mActivity.getString(R.string.format_rides_completed, driverInfo.getRatingInfo().getRidesCompleted()) : "");
                // The ETA is read as seconds, truncated to whole minutes and then increased by
                // one. For example, 45 s shows 1, and 150 s gives 2 minutes plus 1, which shows 3.
                viewHolder.lblETA.setText(String.format(mFormatETA, TimeUnit.SECONDS.toMinutes(Functions.getCalculateETA(driverLocation.getGeolocation(), mPickup, mFactor)) + 1L));
                viewHolder.ratingBar.setRating(driverInfo.getRatingInfo().getRate());
                // downloading driver's car picture
                mSubscription.add(
                        Constants.BUSINESS_DELEGATE
                                .getImageBI()
                                .downloadCircle(viewHolder.imgPictureCar.getContext(),
                                        driverInfo.getCarInfo().getPicture(),
                                        ImageBI.Size.MEDIUM,
                                        viewHolder.imgPictureCar, true)
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .subscribe(RxHelper.onFailEmpty(mActivity))
                );
                // The badge was hidden in the reset above and is made visible only for trusted
                // drivers.
                viewHolder.imgTrustedUser.setVisibility(driverInfo.isTrusted() ? View.VISIBLE : View.GONE);
            }
        } catch (Exception ex) {
            // Any failure part-way through leaves the row with the fields set so far. The rest
            // stay blank.
            Trace.trace(this, "onBindViewHolder(" + position + ")...", ex);
        }
    }
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Unsubscribing cancels car-picture downloads still running for this list;
        // onCreateViewHolder builds a new subscription if the adapter is attached again.
        Trace.trace(this, "onDetachedFromRecyclerView()...");
        RxHelper.unsubscribeIfNotNull(mSubscription);
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        // mAvailableDrivers is final and set at construction, so this is the list size.
        return mAvailableDrivers != null ? mAvailableDrivers.size() : 0;
    }

    @Override
    public void addItems(List<ActorLocation> items) {
        // Clearing and refilling under one lock means a concurrent onBindViewHolder never sees a
        // half-replaced list.
        synchronized (mAvailableDrivers) {
            mAvailableDrivers.clear();
            mAvailableDrivers.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void add(ActorLocation driverLocation) {
        try {
            synchronized (mAvailableDrivers) {
                // A driver already present (by equals) is ignored, so a repeated report gives one
                // row. A new driver is appended and only that row is announced as inserted.
                if (!mAvailableDrivers.contains(driverLocation)) {
                    this.mAvailableDrivers.add(driverLocation);
                    notifyItemInserted(mAvailableDrivers.size() - 1);
                }
            }
        } catch (Exception ex) {
            // Failures are logged and not rethrown, so the list is left as it was.
            Trace.trace(this, "add(" + driverLocation.getId() + ")...", ex);
        }
    }

    public void remove(ActorLocation driverLocation) {
        try {
            synchronized (mAvailableDrivers) {
                // The index is taken before removal so notifyItemRemoved names the row that
                // disappeared; a driver not in the list changes nothing.
                int index = mAvailableDrivers.indexOf(driverLocation);
                if (index != -1) {
                    mAvailableDrivers.remove(driverLocation);
                    notifyItemRemoved(index);
                }
            }
        } catch (Exception ex) {
            Trace.trace(this, "remove(" + driverLocation.getId() + ")...", ex);
        }
    }

    /**
     * An inner, non-static class, so it can reach mActivity and mAvailableDrivers. Its view fields
     * are filled by the binding in DriverAdapter$ViewHolder_ViewBinding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.lblFirstName)
        protected TextView lblFirstName;
        @BindView(R.id.lblCarMake)
        protected TextView lblCarMake;
        @BindView(R.id.lblCarModel)
        protected TextView lblCarModel;
        @BindView(R.id.ratingBar)
        protected RatingBar ratingBar;
        @BindView(R.id.lblRidesCompleted)
        protected TextView lblRidesCompleted;
        @BindView(R.id.lblETA)
        protected TextView lblETA;
        @BindView(R.id.imgPictureCar)
        protected ImageView imgPictureCar;
        @BindView(R.id.imgTrustedUser)
        protected ImageView imgTrustedUser;
        @BindView(R.id.lblCommonRides)
        protected TextView lblCommonRides;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // The colour is applied once per holder rather than per bind, since it does not depend
            // on the driver.
            mActivity.setRatingBarColor(ratingBar);
        }

        @OnClick(R.id.viewDriver)
        @Override
        public void onClick(View v) {
            try {
                // The activity's double-click check gates both the analytics event and the
                // selection, on top of the listener's own debounce.
                if (!mActivity.isDoubleClick()) {
                    mActivity.sendGAEvent(
                            R.string.ga_category_available_drivers,
                            R.string.ga_event_tap,
                            R.string.ga_label_select_driver);
                    // After a removal getAdapterPosition can return -1; the resulting index error
                    // is caught and logged below, so such a tap selects nothing.
                    ActorLocation driverLocation = mAvailableDrivers.get(getAdapterPosition());
                    mActivity.chooseDriver(driverLocation);
                }
            } catch (Throwable ignore) {
                Trace.trace(this, "onClick(" + v.getId() + ")...", ignore);
            }
        }

    }
}
