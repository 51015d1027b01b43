/*
 * Robolectric tests for the club, rewards, promotions, support and directory screens, which a user
 * reaches from the map's side menu or from web links. Each test first gets to the map, either
 * through a fresh launch or through a log-in whose callback seeds the local server, for example
 * with a completed ride. It then drives the screens by tapping views and menu items, and by
 * polling with waitFor until asynchronous loads settle. The shared helpers read started intents
 * from the shadow application to check share sheets, pop-ups and calls. The user field links the
 * log-in callback to later server lookups such as the user's referral code.
 */
package com.teldania.nekso.activities;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TextInputLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.teldania.nekso.AppTest;
import com.teldania.nekso.Constants;
import com.teldania.nekso.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Club, rewards, promotions, support and the taxi-line directory, reached from the side menu of
 * the map.
 */
public class ClubTest extends AppTest {

    /**
     * Id of the account created by member() or by the log-in callback of the pop-up test; it stays
     * null in tests that start through map().
     */
    private String user;

    /**
     * Builds and sets up the launcher, then expects the map and then the tutorial browser in that
     * order, so that the test continues with the map as the current screen.
     */
    private MainMapActivity map() {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        MainMapActivity map = next(MainMapActivity.class);
        next(WebBrowserActivity.class); // the tutorial, on the first start
        return map;
    }

    /** Logged in as a new user with one completed ride. */
    private MainMapActivity member() {
        // The callback records the new account's id in user before seeding one completed ride from
        // LAT/LNG to a second fixed point, so the later referral-code and unread lookups can find
        // this account.
        return logIn(id -> server.completedRide(user = id, new double[]{LAT, LNG}, new double[]{10.4880, -66.8792}));
    }

    /**
     * Runs the side-menu item as if it were tapped; the flags value 0 asks for no special menu
     * handling.
     */
    private void menu(MainMapActivity map, int item) {
        ((NavigationView) map.findViewById(R.id.nvSideMenu)).getMenu().performIdentifierAction(item, 0);
    }

    /**
     * Returns null while the list has no adapter yet, so callers that poll must check for null
     * first.
     */
    private RecyclerView.Adapter<?> list(View activity, int id) {
        return ((RecyclerView) activity.findViewById(id)).getAdapter();
    }

    /** The text of the next share sheet that the app opens. */
    private String shared() {
        // A one-slot array lets the lambda store the intent it polled, because a lambda cannot
        // assign a local variable.
        Intent[] chooser = new Intent[1];
        // Each poll takes the next started intent off the shadow's queue, so intents that are not
        // choosers are dropped until a chooser appears.
        waitFor("share sheet", () -> (chooser[0] = shadowOf(app).getNextStartedActivity()) != null
                && Intent.ACTION_CHOOSER.equals(chooser[0].getAction()));
        // The chooser wraps the real share intent, and the shared text sits in that inner intent.
        return ((Intent) chooser[0].getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    private String error(EditText field) {
        // The field sits inside a wrapper view within its TextInputLayout, hence two getParent()
        // calls. The layout's error comes first, then the field's own error; if both are null the
        // result is the string "null".
        CharSequence error = ((TextInputLayout) field.getParent().getParent()).getError();
        return String.valueOf(error != null ? error : field.getError());
    }

    private void redeem(RewardsActivity rewards, String code) {
        EditText field = rewards.findViewById(R.id.txtRedeemCode);
        field.setText(code);
        // Sends the keyboard's done action, which submits the code without a button tap.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    @Test
    public void clubShowsCodeRewardTextAndAchievementsAndSharesTheCode() {
        MainMapActivity map = member();
        String code = server.referralCode(user);
        // The referral code label in the side menu's header opens a share sheet as well.
        click(((NavigationView) map.findViewById(R.id.nvSideMenu)).getHeaderView(0).findViewById(R.id.lblReferralCode));
        assertTrue(shared().contains(code));

        menu(map, R.id.navRewards);
        RewardsActivity rewards = next(RewardsActivity.class);
        View root = rewards.getWindow().getDecorView();
        TextView reward = rewards.findViewById(R.id.lblReferralReward);
        // Waits until the reward text is visible and the achievements list holds exactly one item,
        // which is the state after the member's single completed ride.
        waitFor("club", () -> reward.getVisibility() == View.VISIBLE
                && list(root, R.id.rvAchievements) != null && list(root, R.id.rvAchievements).getItemCount() == 1);
        assertEquals(code, ((TextView) rewards.findViewById(R.id.lblReferralCode)).getText().toString());
        assertTrue(reward.getText().toString().contains("descuento"));
        click(rewards.findViewById(R.id.btnShare));
        assertTrue(shared().contains(code));
    }

    @Test
    public void redeemingAFriendsCodeShowsTheRewardAndListsIt() {
        // nanoTime keeps the email unique across runs. The mask 0xfffff caps the added value at
        // 1048575, so the suffix runs from 1000000 to 2048575 and always has seven digits.
        String friend = server.createAccount("Luis", "Díaz", "luis" + System.nanoTime() + "@example.com", "secret1",
                "+58412" + (1000000 + (System.nanoTime() & 0xfffff)));
        menu(member(), R.id.navRewards);
        ActivityController<RewardsActivity> club = nextController(RewardsActivity.class);
        RewardsActivity rewards = club.get();
        redeem(rewards, server.referralCode(friend));
        RewardNotificationActivity notice = next(RewardNotificationActivity.class);
        assertEquals("Referred by a friend", ((TextView) notice.findViewById(R.id.lblRewardDescription)).getText().toString());
        // After a friend's code is accepted, the field's hint switches to promotional codes, so a
        // second referral code is no longer asked for.
        waitFor("hint for promotional codes", () -> "Promotional code".contentEquals(
                ((TextInputLayout) rewards.findViewById(R.id.tilRedeemCode)).getHint()));

        click(notice.findViewById(R.id.btnAccept));
        // Pausing and resuming the rewards screen makes it reload, which brings up the rewards
        // button once the redeemed reward exists.
        club.pause().resume();
        waitFor("rewards button", () -> rewards.findViewById(R.id.btnRewards).getVisibility() == View.VISIBLE);
        click(rewards.findViewById(R.id.btnRewards));
        ReferralRewardsActivity list = next(ReferralRewardsActivity.class);
        View root = list.getWindow().getDecorView();
        waitFor("pending reward", () -> list(root, R.id.rvRewardsPending).getItemCount() == 1);
        assertEquals(View.GONE, list.findViewById(R.id.rvRewardsActive).getVisibility());
    }

    @Test
    public void redeemRejectsEmptyShortOwnAndUnknownCodes() {
        menu(member(), R.id.navRewards);
        RewardsActivity rewards = next(RewardsActivity.class);
        EditText field = rewards.findViewById(R.id.txtRedeemCode);
        redeem(rewards, "");
        // The empty and the four-character codes are rejected at once, with no waiting, while the
        // unknown code below needs a server reply and is polled.
        assertEquals("Enter a code", error(field));
        redeem(rewards, "AB12");
        assertEquals("This code is not valid", error(field));
        // The lowercased own code must still be recognised, so the own-code check ignores case.
        redeem(rewards, server.referralCode(user).toLowerCase());
        assertEquals("You cannot use your own code", error(field));
        redeem(rewards, "ZZ999999");
        waitFor("rejection", () -> "This code is not valid".equals(error(field)));
    }

    @Test
    public void promotionsListOpensDetailsAndShares() {
        menu(member(), R.id.navRewards);
        RewardsActivity rewards = next(RewardsActivity.class);
        ((ViewPager) rewards.findViewById(R.id.pagerRewards)).setCurrentItem(1);
        RecyclerView promotions = rewards.findViewById(R.id.rvPromotions);
        waitFor("promotions", () -> promotions.getAdapter() != null && promotions.getAdapter().getItemCount() == 2);
        // The list is measured and laid out by hand, with the layout set to 1000 by 2000, so that
        // getChildAt returns row views.
        promotions.measure(0, 0);
        promotions.layout(0, 0, 1000, 2000);
        click(promotions.getChildAt(1).findViewById(R.id.btnShare));
        assertTrue(shared().contains("fin de semana"));

        click(promotions.getChildAt(0).findViewById(com.teldania.nekso.passenger.R.id.viewItem));
        PromotionDetailsActivity details = next(PromotionDetailsActivity.class);
        assertEquals("Bienvenida", ((TextView) details.findViewById(R.id.lblTitle)).getText().toString());
        waitFor("the promotion", () -> ((TextView) details.findViewById(R.id.lblDescription)).length() > 0);
        click(details.findViewById(R.id.btnShare));
        assertTrue(shared().contains("primer viaje"));
    }

    /** The next pop-up that the map opens, created and resumed. */
    private android.app.Activity popUp() throws ClassNotFoundException {
        // Each poll consumes a started intent, and the wait ends at the first one whose class name
        // ends in NotificationActivity.
        Intent[] started = new Intent[1];
        waitFor("pop-up", () -> (started[0] = shadowOf(app).getNextStartedActivity()) != null
                && started[0].getComponent().getClassName().endsWith("NotificationActivity"));
        // The activity class is loaded by name from the intent and built with that intent, so it
        // reads the same extras the map passed to it.
        return Robolectric.buildActivity(Class.forName(started[0].getComponent().getClassName())
                .asSubclass(android.app.Activity.class), started[0]).setup().get();
    }

    private <T> int unread(rx.Observable<java.util.List<T>> list) {
        // Blocks until the first list is emitted; an error counts as an empty list, that is, zero
        // unread.
        return list.onErrorReturn(e -> java.util.Collections.emptyList()).toBlocking().first().size();
    }

    @Test
    public void newPromotionsRewardsAndAchievementsPopUpOnTheMapInTurnEachMarkedRead() throws Exception {
        MainMapActivity map = logIn(id -> {
            server.completedRide(user = id, new double[]{LAT, LNG}, new double[]{10.4880, -66.8792});
            // The friend account is created with the member's referral code as its last argument,
            // which gives the member a reward on top of the ride's achievement.
            server.createAccount("Luis", "Díaz", "luis" + System.nanoTime() + "@example.com", "secret1",
                    "+58412" + (1000000 + (System.nanoTime() & 0xfffff)), server.referralCode(id));
        });
        // Index 3 of the side menu gets an action view once the offers badge is loaded; the
        // pop-ups are only read after that.
        waitFor("offers badge", () -> ((NavigationView) map.findViewById(R.id.nvSideMenu)).getMenu().getItem(3).getActionView() != null);
        int promotions = 0, achievements = 0, rewards = 0;
        // Four pop-ups are expected in total: two promotions, one reward and one achievement, in
        // any order.
        while (promotions + achievements + rewards < 4) {
            android.app.Activity popUp = popUp();
            if (popUp instanceof PromotionNotificationActivity) {
                // The first promotion gives left 1, so the test opens its details and expects the
                // details screen; the second gives left 0, so it only closes.
                int left = 2 - ++promotions;
                waitFor("promotion marked read", () -> unread(Constants.BUSINESS_DELEGATE.getPromotionsBI().getNewPromotions(user, null)) == left);
                click(popUp.findViewById(left == 1 ? R.id.btnDetails : R.id.btnClose));
                if (left == 1) next(PromotionDetailsActivity.class);
            } else if (popUp instanceof RewardNotificationActivity) {
                rewards++;
                waitFor("reward marked read", () -> unread(Constants.BUSINESS_DELEGATE.getRewardsBI().getNewRewards(user)) == 0);
                click(popUp.findViewById(R.id.btnAccept));
            } else {
                achievements++;
                waitFor("achievement marked read", () -> unread(Constants.BUSINESS_DELEGATE.getAchievementsBI().getNewAchievements(user)) == 0);
                click(popUp.findViewById(R.id.btnAccept));
            }
            assertTrue(popUp.isFinishing());
            // Pausing and resuming the map lets it show the next unread item as a pop-up.
            androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(map);
            androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(map);
        }
        // Since the loop stops at four pop-ups, these checks also pin the promotion count at two.
        assertEquals(1, achievements);
        assertEquals(1, rewards);
    }

    private Intent link(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
        // The package manager picks the activity that handles the browsable link, and that
        // activity is then set as the intent's explicit target.
        android.content.pm.ResolveInfo target = app.getPackageManager().resolveActivity(intent, 0);
        return intent.setClassName(app, target.activityInfo.name);
    }

    @Test
    public void deepLinksOpenTheMapSignUpAndOffers() {
        assertEquals(MainMapActivity.class.getName(), link("https://nekso.io/ride?from=mail").getComponent().getClassName());
        Intent signUp = link("https://nekso.io/signup");
        assertEquals(SignUpActivity.class.getName(), signUp.getComponent().getClassName());
        logIn();
        // With a user already logged in, the sign-up link goes on to the map instead of the form.
        Robolectric.buildActivity(SignUpActivity.class, signUp).setup();
        next(MainMapActivity.class); // a logged-in user goes on to the map
        RewardsActivity offers = Robolectric.buildActivity(RewardsActivity.class, link("https://nekso.io/ofertas")).setup().get();
        // The offers link opens the rewards screen on its promotions page, index 1.
        assertEquals(1, ((ViewPager) offers.findViewById(R.id.pagerRewards)).getCurrentItem());
    }

    @Test
    public void supportOpensTheFeedbackPage() {
        menu(map(), R.id.navSupport);
        SupportActivity support = next(SupportActivity.class);
        click(support.findViewById(R.id.btnFeedback));
        WebBrowserActivity browser = next(WebBrowserActivity.class);
        // Waits until the web view inside the browser screen has loaded the feedback page.
        waitFor("feedback page", () -> "https://app.example/help/contacto/".equals(
                shadowOf((WebView) browser.findViewById(R.id.webView)).getLastLoadedUrl()));
    }

    @Test
    public void directoryListsSearchesAndCallsTaxiLines() {
        menu(map(), R.id.navSupport);
        SupportActivity support = next(SupportActivity.class);
        click(support.findViewById(R.id.btnDirectory));
        DirectoryActivity directory = next(DirectoryActivity.class);
        RecyclerView list = directory.findViewById(R.id.rvDirectory);
        waitFor("lines of Caracas", () -> list.getAdapter().getItemCount() == 2);

        ((EditText) directory.findViewById(R.id.txtSearchControllers)).setText("ch");
        long typed = System.currentTimeMillis();
        // Waits a full second after typing two letters, long enough for any delayed search to have
        // run, and then checks that the list is unchanged.
        waitFor("no search for two letters", () -> System.currentTimeMillis() - typed > 1000);
        assertEquals(2, list.getAdapter().getItemCount());
        ((EditText) directory.findViewById(R.id.txtSearchControllers)).setText("cha");
        waitFor("search result", () -> list.getAdapter().getItemCount() == 1);
        // The list is laid out by hand so that its first row view exists.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals("Línea Chacao Express", ((TextView) list.getChildAt(0).findViewById(R.id.lblName)).getText().toString());

        click(list.getChildAt(0).findViewById(R.id.btnCall));
        Intent[] call = new Intent[1];
        waitFor("call", () -> (call[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CALL, call[0].getAction());
        // The call button starts a direct call intent to the line's number.
        assertEquals("tel:+582122630000", call[0].getDataString());
    }
}
