package com.teldania.nekso.business;

/**
 * {@code interface} that defines the methods provided to access the implementations of the
 * {@link com.teldania.nekso.business} package business interfaces.
 *
 * @param <ImageType> the image type used by the implementations.
 */
public interface BusinessDelegate<ImageType> {
    /**
     * Provides an implementation of {@link SessionBI}.
     *
     * @return an implementation of {@link SessionBI}.
     */
    SessionBI getSessionBI();

    /**
     * Provides an implementation of {@link RewardsBI}.
     *
     * @return an implementation of {@link RewardsBI}.
     */
    RewardsBI getRewardsBI();

    /**
     * Provides an implementation of {@link AchievementsBI}.
     *
     * @return an implementation of {@link AchievementsBI}.
     */
    AchievementsBI getAchievementsBI();

    /**
     * Provides an implementation of {@link PromotionsBI}.
     *
     * @return an implementation of {@link PromotionsBI}.
     */
    PromotionsBI getPromotionsBI();

    /**
     * Provides an implementation of {@link DirectionsBI}.
     *
     * @return an implementation of {@link DirectionsBI}.
     */
    DirectionsBI getDirectionsBI();

    /**
     * Provides an implementation of {@link MapsBI}.
     *
     * @return an implementation of {@link MapsBI}.
     */
    MapsBI getMapsBI();

    /**
     * Provides an implementation of {@link ImageBI}.
     *
     * @return an implementation of {@link ImageBI}.
     */
    ImageBI getImageBI();

    /**
     * Provides an implementation of {@link MercadoPagoBI}.
     *
     * @return an implementation of {@link MercadoPagoBI}.
     */
    MercadoPagoBI getMercadoPagoBI();

    /**
     * Provides an implementation of {@link TrustedNetworkBI}.
     *
     * @return an implementation of {@link TrustedNetworkBI}.
     */
    TrustedNetworkBI getTrustedNetworkBI();

    /**
     * Provides an implementation of {@link PaymentezBI}.
     *
     * @return an implementation of {@link PaymentezBI}.
     */
    PaymentezBI getPaymentezBI();

    /**
     * Provides an implementation of {@link ControllersBI}.
     *
     * @return an implementation of {@link ControllersBI}.
     */
    ControllersBI getControllersBI();

    /**
     * Provides an implementation of {@link RidesBI}.
     *
     * @return an implementation of {@link RidesBI}.
     */
    RidesBI getRidesBI();

    /**
     * Provides an implementation of {@link PaymentsBI}.
     *
     * @return an implementation of {@link PaymentsBI}.
     */
    PaymentsBI getPaymentsBI();

    /**
     * Provides an implementation of {@link TopicsBI}.
     *
     * @return an implementation of {@link TopicsBI}.
     */
    TopicsBI getTopicsBI();

    /**
     * Provides an implementation of {@link SocialBI}.
     *
     * @return an implementation of {@link SocialBI}.
     */
    SocialBI getSocialBI();

    /**
     * Provides an implementation of {@link PassengersBI}.
     *
     * @return an implementation of {@link PassengersBI}.
     */
    PassengersBI getPassengersBI();
}
