/*
 * Checks the football prediction screen against server data that the tests edit in place: login
 * gating, the tournament details and history it shows, banner links, placing predictions and
 * pull-to-refresh. open() reaches the screen through MainActivity's menu once a fragment is in the
 * main container. It waits for the game title only when an auth key exists; the logged-out test
 * checks the login card instead. slides() and the refresh test read private fields of the slider
 * and SwipeRefreshLayout by reflection. match() scrolls before fetching a holder, confirm()
 * accepts the dialog a tap opens and returns its text, and predictions() counts the stored
 * predictions for one match.
 */
package com.selnotro.cgdigital.app.gameprediction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daimajia.slider.library.SliderAdapter;
import com.daimajia.slider.library.SliderLayout;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.ShopTestBase;
import com.selnotro.cgdigital.app.home.activity.MainActivity;
import com.selnotro.cgdigital.app.login.LoginActivity;
import com.selnotro.cgdigital.app.productlist.activity.ProductListActivity;
import com.selnotro.cgdigital.app.supplier.SupplierActivity;
import com.selnotro.cgdigital.app.supplier.model.Supplier;
import com.selnotro.cgdigital.app.utils.ApplicationSettings;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class GamePredictionActivityTest extends ShopTestBase {

    /** Opens the game from the main screen's menu once the home data (with the category tree) is in. */
    private static GamePredictionActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The menu is clicked only after a fragment has reached the container.
        idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        shadowOf(main).clickMenuItem(R.id.menu_predict);
        GamePredictionActivity activity = Robolectric.buildActivity(GamePredictionActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        if (activity.prefManager.getAuthKey() != null) {
            idleUntil(() -> activity.gameTitle.getText().length() > 0);
        }
        return activity;
    }

    private static SliderAdapter slides(GamePredictionActivity activity) throws Exception {
        // mSliderAdapter is private in SliderLayout, so reflection is used to count and click the
        // slides.
        Field adapter = SliderLayout.class.getDeclaredField("mSliderAdapter");
        adapter.setAccessible(true);
        return (SliderAdapter) adapter.get(activity.mDemoSlider);
    }

    /** The card of the match at this position of the match list. */
    private static View match(GamePredictionActivity activity, int position) {
        activity.recyclerPrediction.scrollToPosition(position);
        // scrollToPosition takes effect on the next layout pass, which idling runs; until then,
        // the holder for an off-screen row can be null.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.recyclerPrediction.findViewHolderForAdapterPosition(position).itemView;
    }


    /** Taps the view, reads the confirmation and says yes. */
    private static String confirm(View choice) {
        choice.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // The positive button sends the prediction; idling then runs the work that the click
        // queued.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return message;
    }

    private int predictions(int matchId) {
        int count = 0;
        for (JsonNode p : server.data.root.path("tournament").path("predictions")) {
            // Counts the predictions of every user for this match.
            count += p.path("match_id").asInt() == matchId ? 1 : 0;
        }
        return count;
    }

    @Test
    public void loggedOutShowsTheLoginCardAndLoggingInLoadsTheGame() {
        GamePredictionActivity activity = open();
        assertEquals(View.VISIBLE, activity.cardLoginRegister.getVisibility());
        assertEquals(View.GONE, activity.containerPrediction.getVisibility());

        activity.findViewById(R.id.btnLogin).performClick();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        loginAs("bikash@example.com");
        // RESULT_OK from the login screen makes the activity load the game for the new user.
        shadowOf(activity).receiveResult(login, Activity.RESULT_OK, null);
        idleUntil(() -> activity.gameTitle.getText().length() > 0);
        assertEquals(View.GONE, activity.cardLoginRegister.getVisibility());
        // Two open matches; the history stays hidden for this user.
        assertEquals(2, activity.recyclerPrediction.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.containerHistory.getVisibility());
    }

    @Test
    public void showsTheTournamentOpenMatchesHistoryTelevisionsAndTerms() throws Exception {
        loginAs("asha@example.com");
        GamePredictionActivity activity = open();

        assertEquals("Football Predict & Win", activity.gameTitle.getText().toString());
        assertEquals(3, slides(activity).getCount());
        assertEquals(2, activity.recyclerPrediction.getAdapter().getItemCount());
        View first = match(activity, 0);
        assertEquals("Nepal", text(first, R.id.homeShortName));
        assertEquals("Bhutan", text(first, R.id.awayShortName));
        assertEquals("2026-12-24 18:00", text(first, R.id.dateTime));
        // The first match has no draw button and the second has one, so the draw option is set per
        // match.
        assertEquals(View.GONE, first.findViewById(R.id.btnDraw).getVisibility());
        assertEquals(View.VISIBLE, match(activity, 1).findViewById(R.id.btnDraw).getVisibility());

        View history = activity.recyclerPredictionHistory.getChildAt(0);
        assertEquals(1, activity.recyclerPredictionHistory.getChildCount());
        assertEquals("Nepal VS India", text(history, R.id.tvTitle));
        assertEquals("Home", text(history, R.id.tvPrediction));
        assertEquals("Home", text(history, R.id.tvResult));
        assertEquals("50", text(history, R.id.tvPoint));
        // The history row's background colour is compared as an ARGB value; here the prediction
        // matched the result.
        assertEquals(0xFFDCFAD1, ((ColorDrawable) history.findViewById(R.id.containerPredictionHistory).getBackground()).getColor());

        // Three television entries; tapping the third passes subcategory 113 in SubCategoryType.
        assertEquals(3, activity.recyclerView.getChildCount());
        assertEquals("Smart TV", text(activity.recyclerView.getChildAt(0), R.id.title));
        activity.recyclerView.getChildAt(2).performClick();
        assertEquals("113", shadowOf(activity).getNextStartedActivity().getStringExtra("SubCategoryType"));

        activity.tvTAndC.performClick();
        GamePredictionTermsAndConditionActivity terms = Robolectric.buildActivity(GamePredictionTermsAndConditionActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // The terms are HTML loaded into a WebView and read back from its shadow.
        assertEquals("<p>One prediction per match. Correct predictions earn 50 points.</p>",
                shadowOf((WebView) terms.findViewById(R.id.readTermsAndCondition)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void loadsWhenStartedBeforeTheCategoryTree() {
        // as when Android restores this screen in a new process: the main screen hasn't loaded
        ApplicationSettings.categories = new ArrayList<>();
        loginAs("asha@example.com");
        // Built with no intent from MainActivity: the game still loads, and the television list is
        // empty without a category tree.
        GamePredictionActivity activity = Robolectric.buildActivity(GamePredictionActivity.class).setup().get();
        idleUntil(() -> activity.gameTitle.getText().length() > 0);
        assertEquals(2, activity.recyclerPrediction.getAdapter().getItemCount());
        assertEquals(0, activity.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void bannersOpenWhatTheirLinkTypeNames() throws Exception {
        loginAs("asha@example.com");
        GamePredictionActivity activity = open();

        // Slide 1 links to a product list with slider id 25, slide 0 back to the game, and slide 2
        // to a supplier passed as a Serializable extra.
        slides(activity).getSliderView(1).getView().performClick();
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("25", list.getStringExtra("SliderId"));
        slides(activity).getSliderView(0).getView().performClick();
        assertEquals(GamePredictionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        slides(activity).getSliderView(2).getView().performClick();
        Intent supplier = shadowOf(activity).getNextStartedActivity();
        assertEquals(SupplierActivity.class.getName(), supplier.getComponent().getClassName());
        assertEquals("CG Electronics", ((Supplier) supplier.getSerializableExtra("Supplier")).getName());
    }

    @Test
    public void aDrawPredictedAfterTheConfirmationMarksTheMatch() {
        JsonNode user = loginAs("asha@example.com");
        GamePredictionActivity activity = open();

        // Position 1 is the match that gets match id 3 in the stored record below.
        assertEquals("You have predicted DRAW between Bangladesh VS Sri Lanka Do you want to continue?",
                confirm(match(activity, 1).findViewById(R.id.btnDraw)));
        awaitToast("Your prediction has been recorded");
        View card = match(activity, 1);
        assertEquals(View.VISIBLE, card.findViewById(R.id.tvAlreadyPredicted).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.containerPrediction).getVisibility());
        // The new prediction is appended after the one already stored, hence index 1.
        JsonNode stored = server.data.root.path("tournament").path("predictions").get(1);
        assertEquals(user.path("id").asInt(), stored.path("user_id").asInt());
        assertEquals(3, stored.path("match_id").asInt());
        assertEquals("Draw", stored.path("prediction").asText());
    }

    @Test
    public void aSecondPredictionOnAMatchIsRefusedWithTheServersMessage() {
        loginAs("asha@example.com");
        GamePredictionActivity activity = open();
        // predicted meanwhile on another device
        ((ArrayNode) server.data.root.path("tournament").path("predictions")).addObject()
                .put("user_id", 1).put("match_id", 2).put("prediction", "Away");

        // Tapping the home team's logo predicts a home win.
        assertEquals("You have predicted Nepal will win the match. Do you want to continue?",
                confirm(match(activity, 0).findViewById(R.id.homeLogo)));
        awaitToast("You have already predicted this match");
        // The refused pick leaves the card open and the stored count for match 2 at one.
        assertEquals(View.GONE, match(activity, 0).findViewById(R.id.tvAlreadyPredicted).getVisibility());
        assertEquals(1, predictions(2));
    }

    @Test
    public void aRowReusedForAnOpenMatchTakesPicksAgain() {
        loginAs("asha@example.com");
        ((ArrayNode) server.data.root.path("tournament").path("predictions")).addObject()
                .put("user_id", 1).put("match_id", 2).put("prediction", "Away");
        GamePredictionActivity activity = open();
        MatchAdapter adapter = (MatchAdapter) activity.recyclerPrediction.getAdapter();
        // A fresh holder is bound to predicted position 0 and then to open position 1; the logos
        // must be clickable again, as a reused row would need.
        MatchAdapter.MyViewHolder row = adapter.onCreateViewHolder(activity.recyclerPrediction, 0);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        assertTrue(row.homeLogo.isClickable() && row.awayLogo.isClickable());
    }

    @Test
    public void pullToRefreshReloadsTheGameAndStops() throws Exception {
        loginAs("asha@example.com");
        GamePredictionActivity activity = open();
        ((ArrayNode) server.data.root.path("tournament").path("predictions")).addObject()
                .put("user_id", 1).put("match_id", 2).put("prediction", "Away");

        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Refreshing is set to true first, then onRefresh is called directly, as a swipe would do.
        activity.swipeContainer.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.swipeContainer)).onRefresh();
        // The wait ends only when the refresh turns the spinner off.
        idleUntil(() -> !activity.swipeContainer.isRefreshing());

        // The reload brings in the added prediction for match 2: two history rows, the first card
        // marked as predicted, and still three slides.
        assertEquals(2, activity.recyclerPredictionHistory.getChildCount());
        assertEquals(View.VISIBLE, match(activity, 0).findViewById(R.id.tvAlreadyPredicted).getVisibility());
        assertEquals(3, slides(activity).getCount());
    }
}
