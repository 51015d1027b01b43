/*
 * Groups the incoming driver locations by their controller and shows one row per controller, with
 * a horizontal list of that controller's drivers and its fare. add and remove keep three
 * structures in step: the per-controller driver sets, the row order list and a flat list of every
 * driver. Each controller's price is fetched the first time its row is bound, cached by controller
 * id and replayed to callers of getAsyncPriceInfo. When the last driver is removed, the price
 * cache and subject are reset and the activity is told that no driver is available.
 */
package com.teldania.nekso.views.adapters;

import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.activities.AvailableDriversActivity;
import com.teldania.nekso.models.ActorLocation;
import com.teldania.nekso.models.ControllerInfo;
import com.teldania.nekso.models.DriverInfo;
import com.teldania.nekso.models.PaymentMethod;
import com.teldania.nekso.models.PriceInfo;
import com.teldania.nekso.models.RideRequest;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.Trace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.ReplaySubject;
import rx.subscriptions.CompositeSubscription;

public final class ControllerAdapter extends RecyclerView.Adapter<ControllerAdapter.ViewHolder> {
    /**
     * Row order: position i shows mControllersIndex.get(i). add appends here when it creates a map
     * entry, and remove deletes the same index when it drops one, so rows and map keys match.
     */
    private final List<ControllerInfo> mControllersIndex;
    /**
     * add and remove lock this map while they update all three collections.
     */
    private final Map<ControllerInfo, Set<ActorLocation>> mControllers;
    /**
     * Every driver across all controllers. It backs getAll and contains, and add refreshes a
     * driver's timestamp here when the driver is already known.
     */
    private final List<ActorLocation> mActorLocations;
    /**
     * Keyed by controller id and kept after a row is removed, so a controller that comes back
     * reuses its cached price. Cleared when no controllers are left.
     */
    private final Map<String, PriceInfo> mControllerPricing;
    /**
     * Replays every published price, so a subscriber that arrives after the fetch still gets it.
     * remove swaps in a new subject when no controllers are left, so later subscribers see only
     * prices fetched after that.
     */
    private ReplaySubject<Pair<String, PriceInfo>> mPublishPrice;
    private CompositeSubscription mSubscription;
    private final AvailableDriversActivity mActivity;
    private final RideRequest mRideRequest;
    /**
     * Passed unchanged to each row's DriverAdapter.
     */
    private final double mEtaFactor;

    public ControllerAdapter(@NonNull AvailableDriversActivity activity, @NonNull RideRequest rideRequest,
                             double etaFactor) {
        mControllersIndex = Collections.synchronizedList(new ArrayList<>());
        mControllers = Collections.synchronizedMap(new HashMap<>());
        mActorLocations = Collections.synchronizedList(new ArrayList<>());
        mControllerPricing = new ConcurrentHashMap<>();
        mActivity = activity;
        mRideRequest = rideRequest;
        mSubscription = new CompositeSubscription();
        mEtaFactor = etaFactor;
        mPublishPrice = ReplaySubject.create();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_controller, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Any failure while binding, such as a missing map entry, is traced and the row is left as
        // it was.
        try {
            synchronized (mControllersIndex) {
                ControllerInfo controller = mControllersIndex.get(position);
                // The driver set is copied so that sorting does not touch the shared set. A
                // controller with no entry makes this copy throw, and the catch below handles it.
                List<ActorLocation> drivers = new ArrayList<>(mControllers.get(controller));
                Collections.sort(drivers, (lhs, rhs) ->
                        Functions.Comparators.compare(lhs.getTimestamp(), rhs.getTimestamp()));
                holder.lblController.setText(controller.getName());
                // Royal requests use Brand_PrimaryDark throughout the row and the fare, and all
                // other requests use Brand_Accent.
                holder.lblController.setBackgroundResource(mRideRequest.isRoyal() ?
                        R.color.Brand_PrimaryDark : R.color.Brand_Accent);
                mActivity.setBackgroundColor(mRideRequest.isRoyal() ?
                                R.color.Brand_PrimaryDark : R.color.Brand_Accent,
                        holder.imgCapLeft, holder.imgCapRight);
                if (mRideRequest.isRoyal())
                    Functions.setDrawableLeft(mActivity, R.drawable.ic_crown, R.color.White,
                            holder.lblController);
                else Functions.removeDrawables(holder.lblController);
                holder.mAdapter.addItems(drivers);
                // The arrows show only when there are more than three drivers. With 4 drivers they
                // are visible; with 3 they are invisible.
                ButterKnife.apply(holder.imgScrolls, drivers.size() > 3 ? VISIBLE : INVISIBLE);
                // Only the first bind for a controller id starts a price request. Later binds use
                // the cached entry.
                if (!mControllerPricing.containsKey(controller.getId())) {
                    // Placeholder marks the price request as pending until the real price arrives
                    mControllerPricing.put(controller.getId(), new PriceInfo());
                    mSubscription.add(Constants.BUSINESS_DELEGATE.getRidesBI().getControllerPrice(mRideRequest,
                            controller).observeOn(AndroidSchedulers.mainThread()).subscribe(priceInfo -> {
                        mControllerPricing.put(controller.getId(), priceInfo);
                        // While the request was pending, the holder may have been recycled for
                        // another controller. The price is drawn only if the holder's current
                        // position is still this controller's row. For example, if the controller
                        // sits at row 2 and the holder now shows row 5, the price is cached but
                        // not drawn.
                        int holderIndex = holder.getAdapterPosition();
                        if (holderIndex != RecyclerView.NO_POSITION &&
                                holderIndex == mControllersIndex.indexOf(controller))
                            holder.showPrice(priceInfo);
                        // The price is published even when it is not drawn, so that
                        // getAsyncPriceInfo callers still receive it.
                        mPublishPrice.onNext(Pair.create(controller.getId(), priceInfo));
                    }, throwable -> {
                        // Dropping the placeholder on failure makes the next bind of this
                        // controller send the request again.
                        mControllerPricing.remove(controller.getId());
                    }));
                } else if (mControllerPricing.get(controller.getId()).isShowed())
                    holder.showPrice(mControllerPricing.get(controller.getId()));
                else holder.lblControllerFare.setVisibility(View.INVISIBLE);
            }
        } catch (Exception ex) {
            Trace.trace(this, "onBindViewHolder(" + position + ")...", ex);
        }
    }

    @Override
    public int getItemCount() {
        return mControllersIndex != null ? mControllersIndex.size() : 0;
    }

    public List<ActorLocation> getAll() {
        // Returns a snapshot copy, so callers can iterate it while add and remove change the live
        // list.
        return new ArrayList<>(mActorLocations);
    }

    public boolean contains(@NonNull ActorLocation actorLocation) {
        return mActorLocations.contains(actorLocation);
    }

    /**
     * Returns null both when no entry exists and when the cached entry is not flagged as shown.
     */
    public PriceInfo getPriceInfo(@NonNull ControllerInfo controller) {
        PriceInfo priceInfo = mControllerPricing.get(controller.getId());
        if (priceInfo != null && !priceInfo.isShowed())
            priceInfo = null;
        return priceInfo;
    }

    public Observable<PriceInfo> getAsyncPriceInfo(@NonNull ControllerInfo controller) {
        // Emits the first published price whose id matches, ignoring case, and then completes. A
        // price that was already published is delivered straight away from the replay.
        return mPublishPrice.asObservable().first(pair -> pair.first.equalsIgnoreCase(controller.getId())).
                map(pair -> pair.second);
    }

    /**
     * Handles three cases: a new controller appends a row, a new driver for a known controller
     * rebinds that row, and a known driver only has its timestamp refreshed.
     */
    public void add(@NonNull ActorLocation driverLocation) {
        Trace.trace(this, "add(" + driverLocation.getId() + ")...");
        try {
            synchronized (mControllers) {
                // Assumes the actor info is a DriverInfo. Any other type throws here, and the
                // catch below traces it.
                DriverInfo driverInfo = (DriverInfo) driverLocation.getActorInfo();
                Set<ActorLocation> drivers = mControllers.get(driverInfo.getControllerInfo());
                if (drivers == null) {
                    // The new set is created already holding this driver.
                    mControllers.put(driverInfo.getControllerInfo(), Collections.synchronizedSet(new HashSet<ActorLocation>() {{
                        add(driverLocation);
                    }}));
                    mControllersIndex.add(driverInfo.getControllerInfo());
                    mActorLocations.add(driverLocation);
                    // The new row is always the last one, so its position is size - 1.
                    notifyItemInserted(mControllersIndex.size() - 1);
                } else if (drivers.add(driverLocation)) {
                    mActorLocations.add(driverLocation);
                    notifyItemChanged(mControllersIndex.indexOf(driverInfo.getControllerInfo()));
                } else {
                    // A repeat driver changes only its timestamp in the flat list. No notify is
                    // sent, so the row is not redrawn.
                    int index = mActorLocations.indexOf(driverLocation);
                    if (index != -1)
                        mActorLocations.get(index).setTimestamp(driverLocation.getTimestamp());
                }
            }
        } catch (Exception ex) {
            Trace.trace(this, "add(" + driverLocation.getId() + ")...", ex);
        }
    }

    public void remove(@NonNull ActorLocation driverLocation) {
        Trace.trace(this, "remove(" + driverLocation.getId() + ")...");
        try {
            synchronized (mControllers) {
                DriverInfo driverInfo = (DriverInfo) driverLocation.getActorInfo();
                Set<ActorLocation> drivers = mControllers.get(driverInfo.getControllerInfo());
                if (drivers != null) {
                    // The row index is read before any removal, because it is needed afterwards to
                    // notify the removed or changed row.
                    int index = mControllersIndex.indexOf(driverInfo.getControllerInfo());
                    if (drivers.remove(driverLocation)) {
                        mActorLocations.remove(driverLocation);
                        // When a controller's last driver is removed, its row goes away. Otherwise
                        // the row is rebound with the drivers that remain.
                        if (drivers.isEmpty()) {
                            mControllers.remove(driverInfo.getControllerInfo());
                            mControllersIndex.remove(index);
                            notifyItemRemoved(index);
                        } else notifyItemChanged(index);
                    }
                }
                // This check runs on every call, even when nothing was removed. It resets the
                // prices so that controllers appearing later are priced afresh.
                if (mControllers.isEmpty()) {
                    mPublishPrice = ReplaySubject.create();
                    mControllerPricing.clear();
                    mActivity.noDriverAvailable();
                }
            }
        } catch (Exception ex) {
            Trace.trace(this, "remove(" + driverLocation.getId() + ")...", ex);
        }
    }

    /**
     * A non-static inner class, because it reads the adapter's activity, ride request and ETA
     * factor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.teldania.nekso.passenger.R.id.imgCapLeft)
        protected ImageView imgCapLeft;

        @BindView(com.teldania.nekso.passenger.R.id.imgCapRight)
        protected ImageView imgCapRight;

        @BindView(com.teldania.nekso.passenger.R.id.lblController)
        protected TextView lblController;

        @BindView(R.id.rvDrivers)
        protected RecyclerView rvDrivers;

        @BindView(R.id.lblControllerFare)
        protected TextView lblControllerFare;

        @BindViews({R.id.imgLeftScroll, R.id.imgRightScroll})
        protected List<ImageView> imgScrolls;

        private DriverAdapter mAdapter;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The caps start in Brand_Accent, and onBindViewHolder recolours them for royal
            // requests.
            mActivity.setBackgroundColor(R.color.Brand_Accent, imgCapLeft, imgCapRight);
            rvDrivers.setHasFixedSize(true);
            rvDrivers.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
            // Each row owns its own DriverAdapter, built from the pickup geolocation and the ETA
            // factor, and lays it out horizontally.
            mAdapter = new DriverAdapter(mActivity, mRideRequest.getPickup().getGeolocation(), mEtaFactor);
            rvDrivers.setAdapter(mAdapter);
            rvDrivers.setItemAnimator(new DefaultItemAnimator());

        }

        /**
         * Card payments show getTotalPlusCommission, and any other or missing payment info shows
         * getTotal. isPriceEstimated chooses between the estimated and the plain fare format, and
         * both formats take the currency and the amount.
         */
        private void showPrice(@NonNull PriceInfo price) {
            lblControllerFare.setVisibility(View.VISIBLE);
            lblControllerFare.setTextColor(mActivity.getColorResource(mRideRequest.isRoyal() ?
                    R.color.Brand_PrimaryDark : R.color.Brand_Accent));
            int resFormatPrice = price.isPriceEstimated() ? R.string.format_estimated_price_fare :
                    R.string.format_price_fare;
            if (mRideRequest.getPaymentInfo() != null &&
                    PaymentMethod.ID.CARD == mRideRequest.getPaymentInfo().getPaymentMethod())
                lblControllerFare.setText(mActivity.getString(resFormatPrice, price.getCurrency(),
                        price.getTotalPlusCommission()));
            else lblControllerFare.setText(mActivity.getString(resFormatPrice, price.getCurrency(),
                    price.getTotal()));
        }
    }

    /**
     * These are applied to the scroll arrows in onBindViewHolder.
     */
    private final ButterKnife.Action<ImageView> VISIBLE = (view, index) -> view.setVisibility(View.VISIBLE);
    private final ButterKnife.Action<ImageView> INVISIBLE = (view, index) -> view.setVisibility(View.INVISIBLE);
}
