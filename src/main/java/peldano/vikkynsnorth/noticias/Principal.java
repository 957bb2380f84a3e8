/*
 * Runs the app's main screen: a portrait activity with a navigation drawer, nine news entries and
 * several ad slots. Opening a news page, the drawer's share item or the home page all follow one
 * pattern. If a loaded interstitial is held in the static interstitialAd field, it is shown first
 * and the destination opens from its dismiss or failure callback; otherwise the destination opens
 * at once, and each finished path starts loading the next interstitial. Pages are added as
 * fragments over frameLayout and pushed on the back stack, which onBackPressed pops before it
 * offers an exit popup. onCreate schedules a repeating broadcast to AlarmReceiver, starts the
 * banner, interstitial and three native ad loads, and wires the drawer and the nine profile
 * images.
 */
package peldano.vikkynsnorth.noticias;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.material.navigation.NavigationView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import fragments.ContactFragment;
import fragments.HomeFragment;
import fragments.Noticia01Fragment;
import fragments.Noticia02Fragment;
import fragments.Noticia03Fragment;
import fragments.Noticia04Fragment;
import fragments.Noticia05Fragment;
import fragments.Noticia06Fragment;
import fragments.Noticia07Fragment;
import fragments.Noticia08Fragment;
import fragments.Noticia09Fragment;
import peldano.vikkynsnorth.noticias.alarmes.AlarmReceiver;
import utils.DialogUtils;

/**
 * Implements the reward listener with an empty body and the drawer item listener, which onCreate
 * registers on navigationView so onNavigationItemSelected receives every drawer tap.
 */
public class Principal extends AppCompatActivity implements OnUserEarnedRewardListener, NavigationView.OnNavigationItemSelectedListener {
    /**
     * Besides naming the class, this value is the fragment tag that noticia01 uses when it
     * replaces the container content after an interstitial is dismissed.
     */
    static String TAG = "Principal";
    /**
     * Created in onCreate, before onStart and onResume run; both of those call hideLoadingDialog,
     * which dereferences this field, so it must be assigned before either lifecycle step.
     */
    private Dialog loadingDialog;
    /**
     * Fetched in onCreate before scheduleAlarm runs, because scheduleAlarm calls
     * setInexactRepeating on it and would fail on a null manager.
     */
    AlarmManager alarmManager;
    /**
     * Broadcast PendingIntent for AlarmReceiver built in onCreate with request code 0;
     * scheduleAlarm builds its own local PendingIntent with the same target and request code.
     */
    private PendingIntent alarmIntent;
    /**
     * Initialised once, when the class is first loaded, so it holds whatever
     * MAplication.getAppContext() returns at that moment and is shared by all instances.
     */
    public static Context appContext = MAplication.getAppContext();
    private ProgressBar progressBar;
    LinearLayout toastContainer;
    /**
     * Static container for the banner AdView, filled in onCreate; onResume and onStop set it to
     * GONE.
     */
    public static FrameLayout adFrame01;
    /**
     * Created in code in onCreate, which sets its unit id; loadBannerAd then sets the size and
     * sends the first request.
     */
    private AdView bannerAdView;
    /**
     * Drawer menu, its tools item and that item's styled title; onCreate sets all three and each
     * drawer branch rebuilds them from navigationView.
     */
    Menu navMenu;
    MenuItem toolsItem;
    SpannableString toolsTitle;
    private final AlarmManager unusedAlarmManager = null;
    boolean notified = false;
    private String pendingAction;
    /**
     * Root of the exit popup, inflated fresh on each Back press that finds an empty back stack;
     * buttonNo and buttonExit are looked up inside it each time.
     */
    View popupView;
    Button buttonNo, buttonExit;
    /**
     * Latest ad from loadExitNativeAd; null until the first load succeeds, and it keeps the
     * previous ad when a later load fails because the failure handler leaves it alone.
     */
    NativeAd exitNativeAd;

    /**
     * Static, so it is shared across instances: onAdLoaded fills it, and a failed load or an ad
     * reaching the screen sets it back to null, so a non-null value means an ad that is loaded and
     * not yet shown.
     */
    public static InterstitialAd interstitialAd;
    /**
     * Nine clickable images wired in onCreate; image N opens NoticiaNN Fragment for N from 1 to 9,
     * behind the same interstitial gate as the noticia methods.
     */
    private CircleImageView profileImage1, profileImage2, profileImage3, profileImage4, profileImage5, profileImage6, profileImage7, profileImage8, profileImage9;

    NavigationView navigationView;

    /**
     * Shows a custom toast with the error background and icon. length Toast.LENGTH_LONG gives a long
     * toast; any other value, including 0 or negatives, gives LENGTH_SHORT.
     */
    private void showErrorToast(String msg, int length) {
        LayoutInflater inflater = getLayoutInflater();
        // With a non-null toastContainer, inflate attaches the layout to it and returns that
        // container; with a null parent it returns the inflated layout root, and the findViewById
        // calls below search whichever view comes back.
        View layout = inflater.inflate(R.layout.messagem_custom, toastContainer);
        LinearLayout container = layout.findViewById(R.id.message_toast_container);
        TextView text = layout.findViewById(R.id.text);
        ImageView image = layout.findViewById(R.id.image);
        // The error colour resource is loaded as a drawable for the background and the error icon
        // fills the image, so this method always produces the error style of the shared
        // messagem_custom layout.
        container.setBackgroundDrawable(ContextCompat.getDrawable(this, R.color.cor_fundo_message_erro));
        image.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_erro));
        text.setText(msg);
        // A Toast given a custom view through setView shows that inflated layout in place of the
        // standard text toast.
        Toast toast = new Toast(this);
        // Centred on the vertical axis with zero x and y offsets.
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        if (length == Toast.LENGTH_LONG)
            toast.setDuration(Toast.LENGTH_LONG);
        else
            toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Clears FLAG_NOT_TOUCHABLE so the window accepts touches again, then dismisses loadingDialog.
     * It is called at the end of every interstitial outcome, before most navigations, and from
     * onStart and onResume.
     */
    private void hideLoadingDialog() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        loadingDialog.dismiss();
    }

    /**
     * Requests one native ad for the upper card. On success it inflates native_ad_layout, binds it
     * through populateTopNativeAd and makes it the only child of ad_container. A failed load calls
     * this method again at once with a new loader, so the slot keeps requesting, with no delay or
     * attempt limit, until an ad arrives.
     */
    private void loadTopNativeAd() {
        String id = getString(R.string.id_nativo_entra);

        // The loader gets the application context; the success lambda still finds ad_container and
        // the inflater on this activity.
        AdLoader adLoader = new AdLoader.Builder(getApplicationContext(), id)
                .forNativeAd(nativeAd -> {
                    CardView adArea = findViewById(R.id.ad_container);
                    NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.native_ad_layout, null);
                    populateTopNativeAd(nativeAd, adView);
                    // Removing earlier children first means a later successful load replaces the
                    // card's ad instead of stacking a second one under it.
                    adArea.removeAllViews();
                    adArea.addView(adView);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError e) {
                        // Immediate retry: a new AdLoader and a new AdRequest for the same unit
                        // id.
                        loadTopNativeAd();
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Same flow as loadTopNativeAd for the lower card ad_container02, with its own unit id and
     * populateBottomNativeAd; it too calls itself again on every failed load.
     */
    private void loadBottomNativeAd() {
        String id = getString(R.string.id_nativo_entra02);

        AdLoader adLoader = new AdLoader.Builder(getApplicationContext(), id)
                .forNativeAd(nativeAd -> {
                    CardView adArea = findViewById(R.id.ad_container02);
                    NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.native_ad_layout, null);
                    // Binding happens before the view is attached to the card, so the ad view is
                    // complete when it becomes visible.
                    populateBottomNativeAd(nativeAd, adView);
                    adArea.removeAllViews();
                    adArea.addView(adView);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError e) {
                        loadBottomNativeAd();
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Only caches an ad for later and shows nothing. onBackPressed binds exitNativeAd into the
     * exit popup and then calls this method again, so each popup can get a newer ad than the one
     * before it.
     */
    private void loadExitNativeAd() {
        String id = getString(R.string.id_nativo);

        AdLoader adLoader = new AdLoader.Builder(getApplicationContext(), id)
                .forNativeAd(nativeAd -> {
                    // Overwrites any earlier cached ad; the newest successful load always wins.
                    exitNativeAd = nativeAd;
                })
                .withAdListener(new AdListener() {
                    // Failures are ignored on purpose, leaving exitNativeAd as it was: null before
                    // any success, otherwise the last ad received.
                    @Override
                    public void onAdFailedToLoad(LoadAdError e) {
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * The size has to be set before loadAd; the unit id was already set in onCreate when the
     * AdView was created.
     */
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView.setAdSize(AdSize.BANNER);
        bannerAdView.loadAd(adRequest);
    }

    /**
     * Registers each asset view of the inflated layout with the NativeAdView, fills them from
     * nativeAd and hides assets the ad lacks. A missing body, advertiser, rating or call to action
     * turns INVISIBLE and keeps its space, while a missing icon turns GONE and collapses.
     * setNativeAd runs last, once every asset view is registered.
     */
    private void populateTopNativeAd(NativeAd nativeAd, NativeAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        adView.setBodyView(adView.findViewById(R.id.ad_body_text));
        adView.setStarRatingView(adView.findViewById(R.id.star_rating));
        adView.setMediaView(adView.findViewById(R.id.media_view));
        adView.setCallToActionView(adView.findViewById(R.id.add_call_to_action));
        adView.setIconView(adView.findViewById(R.id.adv_icon));
        // Media content and headline are set without a null check, so the layout must contain
        // media_view and ad_headline.
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // Each optional asset is tested for null; the visible branch both fills the view and sets
        // VISIBLE, so a reused view that was hidden earlier shows again.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            adView.getBodyView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // getStarRating returns a Double, narrowed to float because RatingBar takes a float
        // rating.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        // GONE instead of INVISIBLE here, so a layout without an icon closes the gap the icon
        // would take.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        // When a call to action is present, only the button text is set; its visibility stays as
        // the layout defines it.
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        // Attaching the ad after all assets are registered lets the ad view link clicks and
        // impressions to the bound views.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Same binding as populateTopNativeAd, used by the lower card. The three populate methods look
     * up the same view ids, so those ids must exist in native_ad_layout and in
     * native_ad_layout_saida.
     */
    private void populateBottomNativeAd(NativeAd nativeAd, NativeAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        adView.setBodyView(adView.findViewById(R.id.ad_body_text));
        adView.setStarRatingView(adView.findViewById(R.id.star_rating));
        adView.setMediaView(adView.findViewById(R.id.media_view));
        adView.setCallToActionView(adView.findViewById(R.id.add_call_to_action));
        adView.setIconView(adView.findViewById(R.id.adv_icon));
        // Like the top card, media and headline are assumed present; only the five optional assets
        // are null-checked below.
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            adView.getBodyView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        adView.setNativeAd(nativeAd);
    }

    /**
     * Binds the cached exit ad into native_ad_layout_saida, which therefore needs the ids
     * ad_headline, ad_advertiser, ad_body_text, star_rating, media_view, add_call_to_action and
     * adv_icon, with the same hiding rules as the other two populate methods.
     */
    private void populateExitNativeAd(NativeAd nativeAd, NativeAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        adView.setBodyView(adView.findViewById(R.id.ad_body_text));
        adView.setStarRatingView(adView.findViewById(R.id.star_rating));
        adView.setMediaView(adView.findViewById(R.id.media_view));
        adView.setCallToActionView(adView.findViewById(R.id.add_call_to_action));
        adView.setIconView(adView.findViewById(R.id.adv_icon));
        // Media content is set before the text assets, as in the other two populate methods; the
        // order has no effect, since nothing is shown until setNativeAd.
        adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            adView.getBodyView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        adView.setNativeAd(nativeAd);
    }

    /**
     * Shows a modal dialog with the given title and message and a single OK button; onNewIntent
     * uses it to display a pushed title and body.
     */
    private void showAlertDialog(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        // OK cancels the dialog, which also closes it; no other action follows.
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Handles drawer taps. nav_04 shares the app link and nav_06 adds the home fragment, both
     * behind an interstitial; nav_05 opens the store page, nav_07 composes an email and nav_08
     * adds the contact fragment without an ad. Each branch first restyles the tools title and
     * registers this listener again. The drawer closes at the end, and true marks the tap as
     * handled.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        int id = item.getItemId();
        Fragment fragment = null;

        // Share item: sends the app link text to an app the user picks, after an interstitial when
        // one is ready.
        if (id == R.id.nav_04) {
            navMenu = navigationView.getMenu();
            toolsItem = navMenu.findItem(R.id.tools);
            toolsTitle = new SpannableString(toolsItem.getTitle());
            // The span covers the title from index 0 to its full length, with flags 0, so the
            // whole tools heading takes TextAppearance44.
            toolsTitle.setSpan(new TextAppearanceSpan(this,R.style.TextAppearance44),0,toolsTitle.length(),0);
            toolsItem.setTitle(toolsTitle);
            navigationView.setNavigationItemSelectedListener(this);

            pendingAction = "";

            // No ready ad: share at once, then start a load so the next gated action can show one.
            if(interstitialAd == null) {
                AppPreferences.getInstance(getApplicationContext()).setAdShowing("");
                hideLoadingDialog();
                // ACTION_SEND with text/plain; the body is link_texto followed by
                // link_compartilhar, joined directly with no separator, and the subject is the app
                // name.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                String sAux = getString(R.string.link_texto);
                sAux = sAux + getString(R.string.link_compartilhar);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                sendIntent.putExtra(Intent.EXTRA_TEXT, sAux);
                // createChooser makes the system ask for a target app each time instead of reusing
                // a default.
                startActivity(Intent.createChooser(sendIntent, getString(R.string.link_via)));
                loadInterstitialAd();
            } else {
                // The callback is attached after show(); its three methods decide when the share
                // sheet opens.
                interstitialAd.show(this);
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Cleared as soon as the ad is on screen so no other path can show the
                        // same ad twice; a new load starts only after dismissal or failure.
                        interstitialAd = null;
                        // "Sim" marks in AppPreferences that a full-screen ad is up; the failure
                        // and dismiss paths reset it to an empty string.
                        AppPreferences.getInstance(getApplicationContext()).setAdShowing("Sim");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // A failed show never reaches onAdShowedFullScreenContent, so the field
                        // still holds the unshown ad until the new load below replaces it; the
                        // user gets the share sheet as in the no-ad path.
                        AppPreferences.getInstance(getApplicationContext()).setAdShowing("");
                        hideLoadingDialog();
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        String sAux = getString(R.string.link_texto);
                        sAux = sAux + getString(R.string.link_compartilhar);
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                        sendIntent.putExtra(Intent.EXTRA_TEXT, sAux);
                        startActivity(Intent.createChooser(sendIntent, getString(R.string.link_via)));
                        loadInterstitialAd();
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        AppPreferences.getInstance(getApplicationContext()).setAdShowing("");
                        // The dismissal moment is stored as local time text in yyyy-MM-dd HH:mm:ss
                        // form, for example 19 characters with a space between the date and the
                        // time.
                        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date date = new Date();
                        AppPreferences.getInstance(getApplicationContext()).setLastAdTime(dateFormat.format(date));
                        hideLoadingDialog();
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        String sAux = getString(R.string.link_texto);
                        sAux = sAux + getString(R.string.link_compartilhar);
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                        sendIntent.putExtra(Intent.EXTRA_TEXT, sAux);
                        startActivity(Intent.createChooser(sendIntent, getString(R.string.link_via)));
                        // The next interstitial is requested only after the share sheet was
                        // started, so this ad is not reused.
                        loadInterstitialAd();
                    }
                });
            }
        }

        else if (id == R.id.nav_05) {
            // Rating item: opens this package's store listing through the market scheme.
            navMenu = navigationView.getMenu();
            toolsItem = navMenu.findItem(R.id.tools);
            toolsTitle = new SpannableString(toolsItem.getTitle());
            toolsTitle.setSpan(new TextAppearanceSpan(this,R.style.TextAppearance44),0,toolsTitle.length(),0);
            toolsItem.setTitle(toolsTitle);
            navigationView.setNavigationItemSelectedListener(this);

            String appPackageName = getApplicationContext().getPackageName();
            Uri uri = Uri.parse("market://details?id=" + appPackageName);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // NO_HISTORY keeps the store screen out of the back stack; NEW_DOCUMENT together with
            // MULTIPLE_TASK opens it as a separate task.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                // Throws ActivityNotFoundException when no installed app handles market: links.
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                // Fallback for that case: the same listing as a web address, opened by whatever
                // app views it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
            }
        }

        else if (id == R.id.nav_06) {
            navMenu = navigationView.getMenu();
            toolsItem = navMenu.findItem(R.id.tools);
            toolsTitle = new SpannableString(toolsItem.getTitle());
            toolsTitle.setSpan(new TextAppearanceSpan(this,R.style.TextAppearance44),0,toolsTitle.length(),0);
            toolsItem.setTitle(toolsTitle);
            navigationView.setNavigationItemSelectedListener(this);

            pendingAction = "";

            // Same gating as nav_04, but the destination is a HomeFragment added over frameLayout
            // and pushed on the back stack, so Back removes it again.
            if(interstitialAd == null) {
                AppPreferences.getInstance(getApplicationContext()).setAdShowing("");
                hideLoadingDialog();
                final FragmentManager fm = getSupportFragmentManager();
                final FragmentTransaction ft = fm.beginTransaction();
                // add stacks the home fragment over whatever frameLayout holds instead of
                // replacing it.
                ft.add(R.id.frameLayout, new HomeFragment());
                ft.addToBackStack(null);
                ft.commit();
                loadInterstitialAd();
            } else {
                // Example: with an ad ready, the tap shows it, the field becomes null and
                // AdShowing becomes "Sim"; closing the ad stores the time, adds the home page and
                // starts a new load. A second tap before that load finishes finds null and opens
                // the page directly.
                interstitialAd.show(this);
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                    @Override
                    public void onAdShowedFullScreenContent() {
                        interstitialAd = null;
                        AppPreferences.getInstance(getApplicationContext()).setAdShowing("Sim");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Showing failed: the home page opens as in the no-ad path, and a new ad
                        // is requested.
                        AppPreferences.getInstance(getApplicationContext()).setAdShowing("");
                        hideLoadingDialog();
                        final FragmentManager fm = getSupportFragmentManager();
                        final FragmentTransaction ft = fm.beginTransaction();
                        ft.add(R.id.frameLayout, new HomeFragment());
                        ft.addToBackStack(null);
                        ft.commit();
                        loadInterstitialAd();

                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        AppPreferences.getInstance(getApplicationContext()).setAdShowing("");
                        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date date = new Date();
                        AppPreferences.getInstance(getApplicationContext()).setLastAdTime(dateFormat.format(date));
                        hideLoadingDialog();
                        final FragmentManager fm = getSupportFragmentManager();
                        final FragmentTransaction ft = fm.beginTransaction();
                        ft.add(R.id.frameLayout, new HomeFragment());
                        ft.addToBackStack(null);
                        // The dismiss callback can run after the activity has saved its state,
                        // when commit would throw IllegalStateException; commitAllowingStateLoss
                        // skips that check.
                        ft.commitAllowingStateLoss();
                        loadInterstitialAd();
                    }
                });
            }
        }

        else if (id == R.id.nav_07) {
            navMenu = navigationView.getMenu();
            toolsItem = navMenu.findItem(R.id.tools);
            toolsTitle = new SpannableString(toolsItem.getTitle());
            toolsTitle.setSpan(new TextAppearanceSpan(this,R.style.TextAppearance44),0,toolsTitle.length(),0);
            toolsItem.setTitle(toolsTitle);
            navigationView.setNavigationItemSelectedListener(this);

            // Contact item: composes an email to the address in R.string.email with a preset
            // subject and body.
            Intent it = new Intent(Intent.ACTION_SEND);
            // message/rfc822 limits the chooser to apps that handle email messages.
            it.setType("message/rfc822");
            // EXTRA_EMAIL expects a String array, here holding one address from resources.
            it.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.email)});
            it.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.subject));
            it.putExtra(Intent.EXTRA_TEXT, getString(R.string.texto_email));

            try {
                // The chooser title comes through getText, so any styling in that resource is
                // kept.
                startActivity(Intent.createChooser(it, getText(R.string.send_email_com)));
            } catch (ActivityNotFoundException ex) {
                // Shown long when no app can take the email.
                showErrorToast(getString(R.string.app_send_email), Toast.LENGTH_LONG);
            }
        }

        else if (id == R.id.nav_08) {
            // Contact page: no interstitial gate; the loading dialog is dismissed, then
            // ContactFragment is added over frameLayout.
            navMenu = navigationView.getMenu();
            toolsItem = navMenu.findItem(R.id.tools);
            toolsTitle = new SpannableString(toolsItem.getTitle());
            toolsTitle.setSpan(new TextAppearanceSpan(this,R.style.TextAppearance44),0,toolsTitle.length(),0);
            toolsItem.setTitle(toolsTitle);
            navigationView.setNavigationItemSelectedListener(this);

            pendingAction = "";
            hideLoadingDialog();
            final FragmentManager fm = getSupportFragmentManager();
            final FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.frameLayout, new ContactFragment());
//    Add the transaction to the back stack so the user can navigate back
            ft.addToBackStack(null);
//    Commit the transaction
            ft.commitAllowingStateLoss();
        }

        if (fragment != null)
            getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, fragment).commit();

        // Runs for any item id, including ids that match no branch, so a tap always closes the
        // drawer.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);

        // true tells NavigationView the tap was handled, so the item is shown as selected.
        return true;
    }

    /**
     * Starts an async load of one interstitial for the id_splash_intro unit; the result lands in
     * the static field and replaces any earlier one. onCreate calls it once, and each gated action
     * calls it again after its ad is dismissed or fails to show, or at once when no ad was ready.
     */
    public void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getApplicationContext(), getString(R.string.id_splash_intro), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load leaves the field null, so the next gated action skips the
                        // ad and opens its destination immediately.
                        interstitialAd = null;
                    }
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        super.onAdLoaded(ad);
                        // From here on, any gated action will show this ad on its next tap.
                        interstitialAd = ad;
                    }
                });
    }

    /**
     * Registers a repeating RTC_WAKEUP alarm that broadcasts to AlarmReceiver. The first trigger
     * is the current wall-clock time, so the receiver runs almost at once, then every 60000 ms,
     * which is 60 s. Calling this again with a PendingIntent that matches the earlier one replaces
     * that schedule instead of adding a second alarm.
     */
    public void scheduleAlarm() {
        Intent intent = new Intent(this, AlarmReceiver.class);
        // Request code 0 and the same receiver component make this match the PendingIntent that
        // onCreate builds.
        PendingIntent alarmIntent = PendingIntent.getBroadcast(this, 0, intent, 0);
        // repeats roughly every minute
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP,
                Calendar.getInstance().getTimeInMillis(),
                60000L, alarmIntent);
    }

    /**
     * Opens news page 1, showing a ready interstitial first. The public (View) signature is the
     * form used by android:onClick handlers declared in layouts. Without an ad, the page is added
     * over frameLayout at once and a new load starts.
     */
    public void noticia01(View view) {
        pendingAction = "";
        // The branch taken depends only on whether the static field holds an unshown ad at the
        // moment of the tap.
        if(interstitialAd != null) {
            interstitialAd.show(this);
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                @Override
                public void onAdShowedFullScreenContent() {
                    interstitialAd = null;
                    AppPreferences.getInstance(getApplicationContext()).setAdShowing("Sim");
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Failure path: same result as the no-ad branch, the page added with a plain
                    // commit and a fresh load requested.
                    AppPreferences.getInstance(getApplicationContext()).setAdShowing("");
                    hideLoadingDialog();
                    final FragmentManager fm = getSupportFragmentManager();
                    final FragmentTransaction ft = fm.beginTransaction();
                    ft.add(R.id.frameLayout, new Noticia01Fragment());
                    ft.addToBackStack(null);
                    // Plain commit here; only the dismiss path uses commitAllowingStateLoss.
                    ft.commit();
                    loadInterstitialAd();

                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    AppPreferences.getInstance(getApplicationContext()).setAdShowing("");
                    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = new Date();
                    // Saved before the page opens, so AppPreferences already has the dismissal
                    // time when the fragment starts.
                    AppPreferences.getInstance(getApplicationContext()).setLastAdTime(dateFormat.format(date));
                    hideLoadingDialog();
                    final FragmentManager fm = getSupportFragmentManager();
                    final FragmentTransaction ft = fm.beginTransaction();
                    // After a dismissal this path replaces the current content of frameLayout and
                    // tags the fragment with TAG; the other two paths add the page over it.
                    ft.replace(R.id.frameLayout, new Noticia01Fragment(), TAG);
                    ft.addToBackStack(null);
                    ft.commitAllowingStateLoss();
                    loadInterstitialAd();
                }
            });
        } else {
            // No ad ready: AdShowing is reset to empty and the page opens immediately.
            AppPreferences.getInstance(getApplicationContext()).setAdShowing("");
            hideLoadingDialog();
            final FragmentManager fm = getSupportFragmentManager();
            final FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.frameLayout, new Noticia01Fragment());
            ft.addToBackStack(null);
            ft.commit();
            loadInterstitialAd();
        }
    }

    /**
     * Same gate as noticia01 for page 2, except that every path adds the fragment over
     * frameLayout; each addition gets its own back stack entry.
     */
    public void noticia02(View view) {
        pendingAction = "";
        if(interstitialAd != null) {
            interstitialAd.show(this);
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                @Override
                public void onAdShowedFullScreenContent() {
                    interstitialAd = null;
                    AppPreferences.getInstance(getApplicationContext()).setAdShowing("Sim");
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    AppPreferences.getInstance(getApplicationContext()).setAdShowing("");
                    hideLoadingDialog();
                    final FragmentManager fm = getSupportFragmentManager();
                    final FragmentTransaction ft = fm.beginTransaction();
                    ft.add(R.id.frameLayout, new Noticia02Fragment());
                    ft.addToBackStack(null);
                    ft.commit();
                    loadInterstitialAd();

                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    AppPreferences.getInstance(getApplicationContext()).setAdShowing("");
                    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = new Date();
                    AppPreferences.getInstance(getApplicationContext()).setLastAdTime(dateFormat.format(date));
                    hideLoadingDialog();
                    final FragmentManager fm = getSupportFragmentManager();
                    final FragmentTransaction ft = fm.beginTransaction();
                    ft.add(R.id.frameLayout, new Noticia02Fragment());
                    ft.addToBackStack(null);
                    ft.commitAllowingStateLoss();
                    loadInterstitialAd();
                }
            });
        } else {
            AppPreferences.getInstance(getApplicationContext()).setAdShowing("");
            hideLoadingDialog();
            final FragmentManager fm = getSupportFragmentManager();
            final FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.frameLayout, new Noticia02Fragment());
            ft.addToBackStack(null);
            ft.commit();
            loadInterstitialAd();
        }
    }

    /**
     * Page 3 with the same three outcomes: immediate add without an ad, add after a failed show,
     * or add with commitAllowingStateLoss after dismissal.
     */
    public void noticia03(View view) {
        pendingAction = "";
        if(interstitialAd != null) {
            interstitialAd.show(this);
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                @Override
                public void onAdShowedFullScreenContent() {
                    interstitialAd = null;
                    AppPreferences.getInstance(getApplicationContext()).setAdShowing("Sim");
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    AppPreferences.getInstance(getApplicationContext()).setAdShowing("");
                    hideLoadingDialog();
                    final FragmentManager fm = getSupportFragmentManager();
                    final FragmentTransaction ft = fm.beginTransaction();
                    ft.add(R.id.frameLayout, new Noticia03Fragment());
                    ft.addToBackStack(null);
                    ft.commit();
                    loadInterstitialAd();

                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    AppPreferences.getInstance(getApplicationContext()).setAdShowing("");
                    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = new Date();
                    AppPreferences.getInstance(getApplicationContext()).setLastAdTime(dateFormat.format(date));
                    hideLoadingDialog();
                    final FragmentManager fm = getSupportFragmentManager();
                    final FragmentTransaction ft = fm.beginTransaction();
                    ft.add(R.id.frameLayout, new Noticia03Fragment());
                    ft.addToBackStack(null);
                    ft.commitAllowingStateLoss();
                    loadInterstitialAd();
                }
            });
        } else {
            AppPreferences.getInstance(getApplicationContext()).setAdShowing("");
            hideLoadingDialog();
            final FragmentManager fm = getSupportFragmentManager();
            final FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.frameLayout, new Noticia03Fragment());
            ft.addToBackStack(null);
            ft.commit();
            loadInterstitialAd();
        }
    }

    /**
     * Page 4, same gated flow; the dismissal path also stores the last ad time before opening the
     * page.
     */
    public void noticia04(View view) {
        pendingAction = "";
        if(interstitialAd != null) {
            interstitialAd.show(this);
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                @Override
                public void onAdShowedFullScreenContent() {
                    interstitialAd = null;
                    AppPreferences.getInstance(getApplicationContext()).setAdShowing("Sim");
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    AppPreferences.getInstance(getApplicationContext()).setAdShowing("");
                    hideLoadingDialog();
                    final FragmentManager fm = getSupportFragmentManager();
                    final FragmentTransaction ft = fm.beginTransaction();
                    ft.add(R.id.frameLayout, new Noticia04Fragment());
                    ft.addToBackStack(null);
                    ft.commit();
                    loadInterstitialAd();

                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    AppPreferences.getInstance(getApplicationContext()).setAdShowing("");
                    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = new Date();
                    AppPreferences.getInstance(getApplicationContext()).setLastAdTime(dateFormat.format(date));
                    hideLoadingDialog();
                    final FragmentManager fm = getSupportFragmentManager();
                    final FragmentTransaction ft = fm.beginTransaction();
                    ft.add(R.id.frameLayout, new Noticia04Fragment());
                    ft.addToBackStack(null);
                    ft.commitAllowingStateLoss();
                    loadInterstitialAd();
                }
            });
        } else {
            AppPreferences.getInstance(getApplicationContext()).setAdShowing("");
            hideLoadingDialog();
            final FragmentManager fm = getSupportFragmentManager();
            final FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.frameLayout, new Noticia04Fragment());
            ft.addToBackStack(null);
            ft.commit();
            loadInterstitialAd();
        }
    }

    /**
     * Page 5, same gated flow; every outcome ends with loadInterstitialAd so the next tap can be
     * gated again.
     */
    public void noticia05(View view) {
        pendingAction = "";
        if(interstitialAd != null) {
            interstitialAd.show(this);
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                @Override
                public void onAdShowedFullScreenContent() {
                    interstitialAd = null;
                    AppPreferences.getInstance(getApplicationContext()).setAdShowing("Sim");
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    AppPreferences.getInstance(getApplicationContext()).setAdShowing("");
                    hideLoadingDialog();
                    final FragmentManager fm = getSupportFragmentManager();
                    final FragmentTransaction ft = fm.beginTransaction();
                    ft.add(R.id.frameLayout, new Noticia05Fragment());
                    ft.addToBackStack(null);
                    ft.commit();
                    loadInterstitialAd();

                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    AppPreferences.getInstance(getApplicationContext()).setAdShowing("");
                    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = new Date();
                    AppPreferences.getInstance(getApplicationContext()).setLastAdTime(dateFormat.format(date));
                    hideLoadingDialog();
                    final FragmentManager fm = getSupportFragmentManager();
                    final FragmentTransaction ft = fm.beginTransaction();
                    ft.add(R.id.frameLayout, new Noticia05Fragment());
                    ft.addToBackStack(null);
                    ft.commitAllowingStateLoss();
                    loadInterstitialAd();
                }
            });
        } else {
            AppPreferences.getInstance(getApplicationContext()).setAdShowing("");
            hideLoadingDialog();
            final FragmentManager fm = getSupportFragmentManager();
            final FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.frameLayout, new Noticia05Fragment());
            ft.addToBackStack(null);
            ft.commit();
            loadInterstitialAd();
        }
    }

    /**
     * Page 6, same gated flow as pages 2 to 5.
     */
    public void noticia06(View view) {
        pendingAction = "";
        if(interstitialAd != null) {
            interstitialAd.show(this);
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                @Override
                public void onAdShowedFullScreenContent() {
                    interstitialAd = null;
                    AppPreferences.getInstance(getApplicationContext()).setAdShowing("Sim");
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    AppPreferences.getInstance(getApplicationContext()).setAdShowing("");
                    hideLoadingDialog();
                    final FragmentManager fm = getSupportFragmentManager();
                    final FragmentTransaction ft = fm.beginTransaction();
                    ft.add(R.id.frameLayout, new Noticia06Fragment());
                    ft.addToBackStack(null);
                    ft.commit();
                    loadInterstitialAd();

                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    AppPreferences.getInstance(getApplicationContext()).setAdShowing("");
                    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = new Date();
                    AppPreferences.getInstance(getApplicationContext()).setLastAdTime(dateFormat.format(date));
                    hideLoadingDialog();
                    final FragmentManager fm = getSupportFragmentManager();
                    final FragmentTransaction ft = fm.beginTransaction();
                    ft.add(R.id.frameLayout, new Noticia06Fragment());
                    ft.addToBackStack(null);
                    ft.commitAllowingStateLoss();
                    loadInterstitialAd();
                }
            });
        } else {
            AppPreferences.getInstance(getApplicationContext()).setAdShowing("");
            hideLoadingDialog();
            final FragmentManager fm = getSupportFragmentManager();
            final FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.frameLayout, new Noticia06Fragment());
            ft.addToBackStack(null);
            ft.commit();
            loadInterstitialAd();
        }
    }

    /**
     * Page 7, same gated flow; unlike noticia01 to noticia06 it does not reset pendingAction.
     */
    public void noticia07(View view) {
        if(interstitialAd != null) {
            interstitialAd.show(this);
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                @Override
                public void onAdShowedFullScreenContent() {
                    interstitialAd = null;
                    AppPreferences.getInstance(getApplicationContext()).setAdShowing("Sim");
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    AppPreferences.getInstance(getApplicationContext()).setAdShowing("");
                    hideLoadingDialog();
                    final FragmentManager fm = getSupportFragmentManager();
                    final FragmentTransaction ft = fm.beginTransaction();
                    ft.add(R.id.frameLayout, new Noticia07Fragment());
                    ft.addToBackStack(null);
                    ft.commit();
                    loadInterstitialAd();

                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    AppPreferences.getInstance(getApplicationContext()).setAdShowing("");
                    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = new Date();
                    AppPreferences.getInstance(getApplicationContext()).setLastAdTime(dateFormat.format(date));
                    hideLoadingDialog();
                    final FragmentManager fm = getSupportFragmentManager();
                    final FragmentTransaction ft = fm.beginTransaction();
                    ft.add(R.id.frameLayout, new Noticia07Fragment());
                    ft.addToBackStack(null);
                    ft.commitAllowingStateLoss();
                    loadInterstitialAd();
                }
            });
        } else {
            AppPreferences.getInstance(getApplicationContext()).setAdShowing("");
            hideLoadingDialog();
            final FragmentManager fm = getSupportFragmentManager();
            final FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.frameLayout, new Noticia07Fragment());
            ft.addToBackStack(null);
            ft.commit();
            loadInterstitialAd();
        }
    }

    /**
     * Page 8, same gated flow as noticia07.
     */
    public void noticia08(View view) {
        if(interstitialAd != null) {
            interstitialAd.show(this);
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                @Override
                public void onAdShowedFullScreenContent() {
                    interstitialAd = null;
                    AppPreferences.getInstance(getApplicationContext()).setAdShowing("Sim");
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    AppPreferences.getInstance(getApplicationContext()).setAdShowing("");
                    hideLoadingDialog();
                    final FragmentManager fm = getSupportFragmentManager();
                    final FragmentTransaction ft = fm.beginTransaction();
                    ft.add(R.id.frameLayout, new Noticia08Fragment());
                    ft.addToBackStack(null);
                    ft.commit();
                    loadInterstitialAd();

                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    AppPreferences.getInstance(getApplicationContext()).setAdShowing("");
                    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = new Date();
                    AppPreferences.getInstance(getApplicationContext()).setLastAdTime(dateFormat.format(date));
                    hideLoadingDialog();
                    final FragmentManager fm = getSupportFragmentManager();
                    final FragmentTransaction ft = fm.beginTransaction();
                    ft.add(R.id.frameLayout, new Noticia08Fragment());
                    ft.addToBackStack(null);
                    ft.commitAllowingStateLoss();
                    loadInterstitialAd();
                }
            });
        } else {
            AppPreferences.getInstance(getApplicationContext()).setAdShowing("");
            hideLoadingDialog();
            final FragmentManager fm = getSupportFragmentManager();
            final FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.frameLayout, new Noticia08Fragment());
            ft.addToBackStack(null);
            ft.commit();
            loadInterstitialAd();
        }
    }

    /**
     * Page 9, last of the nine news handlers, same gated flow as noticia07.
     */
    public void noticia09(View view) {
        if(interstitialAd != null) {
            interstitialAd.show(this);
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                @Override
                public void onAdShowedFullScreenContent() {
                    interstitialAd = null;
                    AppPreferences.getInstance(getApplicationContext()).setAdShowing("Sim");
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    AppPreferences.getInstance(getApplicationContext()).setAdShowing("");
                    hideLoadingDialog();
                    final FragmentManager fm = getSupportFragmentManager();
                    final FragmentTransaction ft = fm.beginTransaction();
                    ft.add(R.id.frameLayout, new Noticia09Fragment());
                    ft.addToBackStack(null);
                    ft.commit();
                    loadInterstitialAd();

                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    AppPreferences.getInstance(getApplicationContext()).setAdShowing("");
                    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = new Date();
                    AppPreferences.getInstance(getApplicationContext()).setLastAdTime(dateFormat.format(date));
                    hideLoadingDialog();
                    final FragmentManager fm = getSupportFragmentManager();
                    final FragmentTransaction ft = fm.beginTransaction();
                    ft.add(R.id.frameLayout, new Noticia09Fragment());
                    ft.addToBackStack(null);
                    ft.commitAllowingStateLoss();
                    loadInterstitialAd();
                }
            });
        } else {
            AppPreferences.getInstance(getApplicationContext()).setAdShowing("");
            hideLoadingDialog();
            final FragmentManager fm = getSupportFragmentManager();
            final FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.frameLayout, new Noticia09Fragment());
            ft.addToBackStack(null);
            ft.commit();
            loadInterstitialAd();
        }
    }

    /**
     * Required by OnUserEarnedRewardListener; the body is empty, so a reported reward changes
     * nothing.
     */
    @Override
    public void onUserEarnedReward(RewardItem reward) {
    }

    /**
     * Back first pops the latest fragment pushed by the news, home or contact paths. With an empty
     * back stack it shows an exit popup instead of leaving: No dismisses it, Exit dismisses it and
     * finishes the activity, and a touch on the popup background also dismisses it. A cached exit
     * ad fills the popup, then a new one is requested for next time.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBackPressed() {
        // Each Back press removes one stacked page, so with three pages open the popup appears
        // only on the fourth press.
        if (getSupportFragmentManager().getBackStackEntryCount() != 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            LayoutInflater layoutInflater
                    = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent because the PopupWindow supplies its own container.
            popupView = layoutInflater.inflate(R.layout.definir_saida, null);
            // 600 pixels wide whatever the screen density, as tall as its content, and focusable
            // so it receives key input such as Back itself.
            final PopupWindow popupWindow = new PopupWindow(
                    popupView,
                    600,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true);
            // A new, unattached layout that serves only as the view passed to showAtLocation.
            LinearLayout mainLayout = new LinearLayout(Principal.this);
            // Outside touches dismiss the popup.
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            // Transparent background so the popup shows only the inflated layout's own look.
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setTouchable(true);
            // Returning false lets every touch reach the popup's views normally.
            popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
// Passed to popup
                    return false;
                }
            });
            // No only closes the popup and leaves the activity running.
            buttonNo = popupView.findViewById(R.id.btn_nao);
            buttonNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            // Exit closes the popup before finish(), so its window is removed before the activity
            // ends.
            buttonExit = popupView.findViewById(R.id.btn_sair);
            buttonExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    finish();
                }
            });
            // Centred with zero offsets relative to the screen.
            popupWindow.showAtLocation(mainLayout, Gravity.CENTER, 0, 0);
            // Touches on the popup root that no child button consumes dismiss it and are reported
            // as consumed.
            popupView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    popupWindow.dismiss();
                    return true;
                }
            });

            // Shown only once a previous load has finished; the first Back press after start can
            // find no cached ad and show the popup without one.
            if (exitNativeAd != null) {
                CardView adArea = popupView.findViewById(R.id.ad_container);
                // Uses the exit layout rather than native_ad_layout, so it needs the ids that
                // populateExitNativeAd binds.
                NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.native_ad_layout_saida, null);
                populateExitNativeAd(exitNativeAd, adView);
                adArea.removeAllViews();
                adArea.addView(adView);
            }
            // Requested after binding, so a later popup can show a different ad once this load
            // succeeds.
            loadExitNativeAd();
        }
    }

    /**
     * Builds the screen in a fixed order: layout and toolbar, loading dialog, alarm, ads, drawer,
     * then click handlers. loadingDialog and alarmManager must be set before onStart, onResume and
     * scheduleAlarm use them. The five ad loads run in parallel and finish later in their own
     * callbacks.
     */
    @SuppressLint({"SourceLockedOrientationActivity", "MissingInflatedId"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is requested before the layout is set.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.principal);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Sets the shared MAplication value to "1" whenever this screen is created.
        MAplication.mainScreenState = "1";

        // Must exist before onStart and onResume, which both call hideLoadingDialog.
        loadingDialog = DialogUtils.createLoadingDialog(this);

        // Assigned before scheduleAlarm below, which reads this field.
        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent intent = new Intent(getApplicationContext(), AlarmReceiver.class);
        alarmIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, intent, 0);
        // Runs on every creation of the activity; because the PendingIntent matches, a repeat call
        // replaces the existing schedule.
        scheduleAlarm();

        adFrame01 = findViewById(R.id.ad01);
        // The banner is built in code and placed into adFrame01; its unit id is set before
        // loadBannerAd asks for an ad.
        bannerAdView = new AdView(this);
        bannerAdView.setAdUnitId(getString(R.string.id_bandeira01));
        adFrame01.addView(bannerAdView);

        // Banner, interstitial and the three native slots start loading here; the top and bottom
        // slots keep retrying on failure.
        loadBannerAd();
        loadInterstitialAd();
        loadTopNativeAd();
        loadBottomNativeAd();
        loadExitNativeAd();

        progressBar = findViewById(R.id.progressBar);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's navigation button to the drawer; syncState draws the icon
        // to match the current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView = findViewById(R.id.nav_view);
        navMenu = navigationView.getMenu();
        toolsItem = navMenu.findItem(R.id.tools);
        // Same full-length TextAppearance44 span that the drawer branches reapply to the tools
        // heading.
        toolsTitle = new SpannableString(toolsItem.getTitle());
        toolsTitle.setSpan(new TextAppearanceSpan(this,R.style.TextAppearance44),0,toolsTitle.length(),0);
        toolsItem.setTitle(toolsTitle);
        navigationView.setNavigationItemSelectedListener(this);

        profileImage1 = findViewById(R.id.profile_image1);
        // Image 1 runs the same gated flow as noticia01, with Principal.this as the activity
        // showing the ad; here the dismiss path adds the page instead of replacing the container
        // content.
        profileImage1.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                if(interstitialAd != null) {
                    interstitialAd.show(Principal.this);
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                        @Override
                        public void onAdShowedFullScreenContent() {
                            // As in the noticia methods, the ad is cleared once on screen and
                            // AdShowing becomes "Sim".
                            interstitialAd = null;
                            AppPreferences.getInstance(getApplicationContext()).setAdShowing("Sim");
                        }
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            AppPreferences.getInstance(getApplicationContext()).setAdShowing("");
                            hideLoadingDialog();
                            final FragmentManager fm = getSupportFragmentManager();
                            final FragmentTransaction ft = fm.beginTransaction();
                            ft.add(R.id.frameLayout, new Noticia01Fragment());
                            ft.addToBackStack(null);
                            ft.commit();
                            loadInterstitialAd();

                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            AppPreferences.getInstance(getApplicationContext()).setAdShowing("");
                            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date date = new Date();
                            AppPreferences.getInstance(getApplicationContext()).setLastAdTime(dateFormat.format(date));
                            hideLoadingDialog();
                            final FragmentManager fm = getSupportFragmentManager();
                            final FragmentTransaction ft = fm.beginTransaction();
                            ft.add(R.id.frameLayout, new Noticia01Fragment());
                            ft.addToBackStack(null);
                            ft.commitAllowingStateLoss();
                            loadInterstitialAd();
                        }
                    });
                } else {
                    AppPreferences.getInstance(getApplicationContext()).setAdShowing("");
                    hideLoadingDialog();
                    final FragmentManager fm = getSupportFragmentManager();
                    final FragmentTransaction ft = fm.beginTransaction();
                    ft.add(R.id.frameLayout, new Noticia01Fragment());
                    ft.addToBackStack(null);
                    ft.commit();
                    loadInterstitialAd();
                }
            }
        });

        // Image 2 opens Noticia02Fragment through the same gate, matching noticia02 step for step.
        profileImage2 = findViewById(R.id.profile_image2);
        profileImage2.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                if(interstitialAd != null) {
                    interstitialAd.show(Principal.this);
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                        @Override
                        public void onAdShowedFullScreenContent() {
                            interstitialAd = null;
                            AppPreferences.getInstance(getApplicationContext()).setAdShowing("Sim");
                        }
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            AppPreferences.getInstance(getApplicationContext()).setAdShowing("");
                            hideLoadingDialog();
                            final FragmentManager fm = getSupportFragmentManager();
                            final FragmentTransaction ft = fm.beginTransaction();
                            ft.add(R.id.frameLayout, new Noticia02Fragment());
                            ft.addToBackStack(null);
                            ft.commit();
                            loadInterstitialAd();

                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            AppPreferences.getInstance(getApplicationContext()).setAdShowing("");
                            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date date = new Date();
                            AppPreferences.getInstance(getApplicationContext()).setLastAdTime(dateFormat.format(date));
                            hideLoadingDialog();
                            final FragmentManager fm = getSupportFragmentManager();
                            final FragmentTransaction ft = fm.beginTransaction();
                            ft.add(R.id.frameLayout, new Noticia02Fragment());
                            ft.addToBackStack(null);
                            ft.commitAllowingStateLoss();
                            loadInterstitialAd();
                        }
                    });
                } else {
                    AppPreferences.getInstance(getApplicationContext()).setAdShowing("");
                    hideLoadingDialog();
                    final FragmentManager fm = getSupportFragmentManager();
                    final FragmentTransaction ft = fm.beginTransaction();
                    ft.add(R.id.frameLayout, new Noticia02Fragment());
                    ft.addToBackStack(null);
                    ft.commit();
                    loadInterstitialAd();
                }
            }
        });

        // Image 3 opens Noticia03Fragment through the same gate as noticia03.
        profileImage3 = findViewById(R.id.profile_image3);
        profileImage3.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                if(interstitialAd != null) {
                    interstitialAd.show(Principal.this);
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                        @Override
                        public void onAdShowedFullScreenContent() {
                            interstitialAd = null;
                            AppPreferences.getInstance(getApplicationContext()).setAdShowing("Sim");
                        }
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            AppPreferences.getInstance(getApplicationContext()).setAdShowing("");
                            hideLoadingDialog();
                            final FragmentManager fm = getSupportFragmentManager();
                            final FragmentTransaction ft = fm.beginTransaction();
                            ft.add(R.id.frameLayout, new Noticia03Fragment());
                            ft.addToBackStack(null);
                            ft.commit();
                            loadInterstitialAd();

                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            AppPreferences.getInstance(getApplicationContext()).setAdShowing("");
                            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date date = new Date();
                            AppPreferences.getInstance(getApplicationContext()).setLastAdTime(dateFormat.format(date));
                            hideLoadingDialog();
                            final FragmentManager fm = getSupportFragmentManager();
                            final FragmentTransaction ft = fm.beginTransaction();
                            ft.add(R.id.frameLayout, new Noticia03Fragment());
                            ft.addToBackStack(null);
                            ft.commitAllowingStateLoss();
                            loadInterstitialAd();
                        }
                    });
                } else {
                    AppPreferences.getInstance(getApplicationContext()).setAdShowing("");
                    hideLoadingDialog();
                    final FragmentManager fm = getSupportFragmentManager();
                    final FragmentTransaction ft = fm.beginTransaction();
                    ft.add(R.id.frameLayout, new Noticia03Fragment());
                    ft.addToBackStack(null);
                    ft.commit();
                    loadInterstitialAd();
                }
            }
        });

        // Image 4 opens Noticia04Fragment through the same gate as noticia04.
        profileImage4 = findViewById(R.id.profile_image4);
        profileImage4.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                if(interstitialAd != null) {
                    interstitialAd.show(Principal.this);
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                        @Override
                        public void onAdShowedFullScreenContent() {
                            interstitialAd = null;
                            AppPreferences.getInstance(getApplicationContext()).setAdShowing("Sim");
                        }
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            AppPreferences.getInstance(getApplicationContext()).setAdShowing("");
                            hideLoadingDialog();
                            final FragmentManager fm = getSupportFragmentManager();
                            final FragmentTransaction ft = fm.beginTransaction();
                            ft.add(R.id.frameLayout, new Noticia04Fragment());
                            ft.addToBackStack(null);
                            ft.commit();
                            loadInterstitialAd();

                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            AppPreferences.getInstance(getApplicationContext()).setAdShowing("");
                            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date date = new Date();
                            AppPreferences.getInstance(getApplicationContext()).setLastAdTime(dateFormat.format(date));
                            hideLoadingDialog();
                            final FragmentManager fm = getSupportFragmentManager();
                            final FragmentTransaction ft = fm.beginTransaction();
                            ft.add(R.id.frameLayout, new Noticia04Fragment());
                            ft.addToBackStack(null);
                            ft.commitAllowingStateLoss();
                            loadInterstitialAd();
                        }
                    });
                } else {
                    AppPreferences.getInstance(getApplicationContext()).setAdShowing("");
                    hideLoadingDialog();
                    final FragmentManager fm = getSupportFragmentManager();
                    final FragmentTransaction ft = fm.beginTransaction();
                    ft.add(R.id.frameLayout, new Noticia04Fragment());
                    ft.addToBackStack(null);
                    ft.commit();
                    loadInterstitialAd();
                }
            }
        });

        // Image 5 opens Noticia05Fragment through the same gate as noticia05.
        profileImage5 = findViewById(R.id.profile_image5);
        profileImage5.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                if(interstitialAd != null) {
                    interstitialAd.show(Principal.this);
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                        @Override
                        public void onAdShowedFullScreenContent() {
                            interstitialAd = null;
                            AppPreferences.getInstance(getApplicationContext()).setAdShowing("Sim");
                        }
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            AppPreferences.getInstance(getApplicationContext()).setAdShowing("");
                            hideLoadingDialog();
                            final FragmentManager fm = getSupportFragmentManager();
                            final FragmentTransaction ft = fm.beginTransaction();
                            ft.add(R.id.frameLayout, new Noticia05Fragment());
                            ft.addToBackStack(null);
                            ft.commit();
                            loadInterstitialAd();

                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            AppPreferences.getInstance(getApplicationContext()).setAdShowing("");
                            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date date = new Date();
                            AppPreferences.getInstance(getApplicationContext()).setLastAdTime(dateFormat.format(date));
                            hideLoadingDialog();
                            final FragmentManager fm = getSupportFragmentManager();
                            final FragmentTransaction ft = fm.beginTransaction();
                            ft.add(R.id.frameLayout, new Noticia05Fragment());
                            ft.addToBackStack(null);
                            ft.commitAllowingStateLoss();
                            loadInterstitialAd();
                        }
                    });
                } else {
                    AppPreferences.getInstance(getApplicationContext()).setAdShowing("");
                    hideLoadingDialog();
                    final FragmentManager fm = getSupportFragmentManager();
                    final FragmentTransaction ft = fm.beginTransaction();
                    ft.add(R.id.frameLayout, new Noticia05Fragment());
                    ft.addToBackStack(null);
                    ft.commit();
                    loadInterstitialAd();
                }
            }
        });

        // Image 6 opens Noticia06Fragment through the same gate as noticia06.
        profileImage6 = findViewById(R.id.profile_image6);
        profileImage6.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                if(interstitialAd != null) {
                    interstitialAd.show(Principal.this);
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                        @Override
                        public void onAdShowedFullScreenContent() {
                            interstitialAd = null;
                            AppPreferences.getInstance(getApplicationContext()).setAdShowing("Sim");
                        }
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            AppPreferences.getInstance(getApplicationContext()).setAdShowing("");
                            hideLoadingDialog();
                            final FragmentManager fm = getSupportFragmentManager();
                            final FragmentTransaction ft = fm.beginTransaction();
                            ft.add(R.id.frameLayout, new Noticia06Fragment());
                            ft.addToBackStack(null);
                            ft.commit();
                            loadInterstitialAd();

                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            AppPreferences.getInstance(getApplicationContext()).setAdShowing("");
                            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date date = new Date();
                            AppPreferences.getInstance(getApplicationContext()).setLastAdTime(dateFormat.format(date));
                            hideLoadingDialog();
                            final FragmentManager fm = getSupportFragmentManager();
                            final FragmentTransaction ft = fm.beginTransaction();
                            ft.add(R.id.frameLayout, new Noticia06Fragment());
                            ft.addToBackStack(null);
                            ft.commitAllowingStateLoss();
                            loadInterstitialAd();
                        }
                    });
                } else {
                    AppPreferences.getInstance(getApplicationContext()).setAdShowing("");
                    hideLoadingDialog();
                    final FragmentManager fm = getSupportFragmentManager();
                    final FragmentTransaction ft = fm.beginTransaction();
                    ft.add(R.id.frameLayout, new Noticia06Fragment());
                    ft.addToBackStack(null);
                    ft.commit();
                    loadInterstitialAd();
                }
            }
        });

        // Image 7 opens Noticia07Fragment through the same gate as noticia07.
        profileImage7 = findViewById(R.id.profile_image7);
        profileImage7.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                if(interstitialAd != null) {
                    interstitialAd.show(Principal.this);
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                        @Override
                        public void onAdShowedFullScreenContent() {
                            interstitialAd = null;
                            AppPreferences.getInstance(getApplicationContext()).setAdShowing("Sim");
                        }
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            AppPreferences.getInstance(getApplicationContext()).setAdShowing("");
                            hideLoadingDialog();
                            final FragmentManager fm = getSupportFragmentManager();
                            final FragmentTransaction ft = fm.beginTransaction();
                            ft.add(R.id.frameLayout, new Noticia07Fragment());
                            ft.addToBackStack(null);
                            ft.commit();
                            loadInterstitialAd();

                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            AppPreferences.getInstance(getApplicationContext()).setAdShowing("");
                            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date date = new Date();
                            AppPreferences.getInstance(getApplicationContext()).setLastAdTime(dateFormat.format(date));
                            hideLoadingDialog();
                            final FragmentManager fm = getSupportFragmentManager();
                            final FragmentTransaction ft = fm.beginTransaction();
                            ft.add(R.id.frameLayout, new Noticia07Fragment());
                            ft.addToBackStack(null);
                            ft.commitAllowingStateLoss();
                            loadInterstitialAd();
                        }
                    });
                } else {
                    AppPreferences.getInstance(getApplicationContext()).setAdShowing("");
                    hideLoadingDialog();
                    final FragmentManager fm = getSupportFragmentManager();
                    final FragmentTransaction ft = fm.beginTransaction();
                    ft.add(R.id.frameLayout, new Noticia07Fragment());
                    ft.addToBackStack(null);
                    ft.commit();
                    loadInterstitialAd();
                }
            }
        });

        // Image 8 opens Noticia08Fragment through the same gate as noticia08.
        profileImage8 = findViewById(R.id.profile_image8);
        profileImage8.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                if(interstitialAd != null) {
                    interstitialAd.show(Principal.this);
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                        @Override
                        public void onAdShowedFullScreenContent() {
                            interstitialAd = null;
                            AppPreferences.getInstance(getApplicationContext()).setAdShowing("Sim");
                        }
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            AppPreferences.getInstance(getApplicationContext()).setAdShowing("");
                            hideLoadingDialog();
                            final FragmentManager fm = getSupportFragmentManager();
                            final FragmentTransaction ft = fm.beginTransaction();
                            ft.add(R.id.frameLayout, new Noticia08Fragment());
                            ft.addToBackStack(null);
                            ft.commit();
                            loadInterstitialAd();

                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            AppPreferences.getInstance(getApplicationContext()).setAdShowing("");
                            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date date = new Date();
                            AppPreferences.getInstance(getApplicationContext()).setLastAdTime(dateFormat.format(date));
                            hideLoadingDialog();
                            final FragmentManager fm = getSupportFragmentManager();
                            final FragmentTransaction ft = fm.beginTransaction();
                            ft.add(R.id.frameLayout, new Noticia08Fragment());
                            ft.addToBackStack(null);
                            ft.commitAllowingStateLoss();
                            loadInterstitialAd();
                        }
                    });
                } else {
                    AppPreferences.getInstance(getApplicationContext()).setAdShowing("");
                    hideLoadingDialog();
                    final FragmentManager fm = getSupportFragmentManager();
                    final FragmentTransaction ft = fm.beginTransaction();
                    ft.add(R.id.frameLayout, new Noticia08Fragment());
                    ft.addToBackStack(null);
                    ft.commit();
                    loadInterstitialAd();
                }
            }
        });

        // Image 9 opens Noticia09Fragment through the same gate as noticia09.
        profileImage9 = findViewById(R.id.profile_image9);
        profileImage9.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                if(interstitialAd != null) {
                    interstitialAd.show(Principal.this);
                    interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                        @Override
                        public void onAdShowedFullScreenContent() {
                            interstitialAd = null;
                            AppPreferences.getInstance(getApplicationContext()).setAdShowing("Sim");
                        }
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            AppPreferences.getInstance(getApplicationContext()).setAdShowing("");
                            hideLoadingDialog();
                            final FragmentManager fm = getSupportFragmentManager();
                            final FragmentTransaction ft = fm.beginTransaction();
                            ft.add(R.id.frameLayout, new Noticia09Fragment());
                            ft.addToBackStack(null);
                            ft.commit();
                            loadInterstitialAd();

                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            AppPreferences.getInstance(getApplicationContext()).setAdShowing("");
                            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date date = new Date();
                            AppPreferences.getInstance(getApplicationContext()).setLastAdTime(dateFormat.format(date));
                            hideLoadingDialog();
                            final FragmentManager fm = getSupportFragmentManager();
                            final FragmentTransaction ft = fm.beginTransaction();
                            ft.add(R.id.frameLayout, new Noticia09Fragment());
                            ft.addToBackStack(null);
                            ft.commitAllowingStateLoss();
                            loadInterstitialAd();
                        }
                    });
                } else {
                    AppPreferences.getInstance(getApplicationContext()).setAdShowing("");
                    hideLoadingDialog();
                    final FragmentManager fm = getSupportFragmentManager();
                    final FragmentTransaction ft = fm.beginTransaction();
                    ft.add(R.id.frameLayout, new Noticia09Fragment());
                    ft.addToBackStack(null);
                    ft.commit();
                    loadInterstitialAd();
                }
            }
        });

        // The link lives in the first drawer header view, found through getHeaderView(0).
        TextView textLink = navigationView.getHeaderView(0).findViewById(R.id.textLink);
        textLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text shown in the header is parsed as a URI, so it must be a full address
                // that some installed app can view.
                Uri uri = Uri.parse(textLink.getText().toString());
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(browserIntent);
            }
        });
    }

    /**
     * Inflates the toolbar menu; returning true lets it be displayed.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.layout_not_cofigure, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Handles an intent delivered to the running activity, such as a notification tap carrying
     * title and body extras; a non-empty body is shown in an alert dialog.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Extras come from the new intent parameter, not from getIntent().
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
            }
            String title = bundle.getString("title");
            String body = bundle.getString("body");
            // TextUtils.isEmpty treats null and an empty string alike, so an intent without a body
            // shows no dialog.
            if(!TextUtils.isEmpty(body)) {
                // Removes body from getIntent(), the intent the activity holds; onNewIntent does
                // not replace that intent by itself, while the dialog text comes from the new one.
                getIntent().removeExtra("body");
                showAlertDialog(title, body);
            }
        }
    }

    /**
     * action_settings shares the app link the same way as drawer item nav_04, but with no
     * interstitial and no loading dialog; any other id goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            // Makes the window accept touches again before the share sheet is opened.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            String sAux = getString(R.string.link_texto);
            sAux = sAux + getString(R.string.link_compartilhar);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            sendIntent.putExtra(Intent.EXTRA_TEXT, sAux);
            // Same text and subject as the drawer share: link_texto followed by link_compartilhar.
            startActivity(Intent.createChooser(sendIntent, getString(R.string.link_via)));
            return true;
        }
        // The superclass returns false for ids it does not know, leaving them unhandled.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner container is hidden on every resume and stop. The banner still loads in
        // onCreate, and only a news page, when it resumes after this, shows the container again.
        adFrame01.setVisibility(View.GONE);
        // Dismisses a loading dialog still open when the screen comes back, for example after the
        // share chooser or a full-screen ad.
        hideLoadingDialog();
    }

    /**
     * Runs before onResume, which also dismisses the dialog, so both visible-lifecycle entries
     * close it.
     */
    @Override
    public void onStart() {
        super.onStart();
        hideLoadingDialog();
    }

    @Override
    public void onStop() {
        super.onStop();
        adFrame01.setVisibility(View.GONE);
    }
}
