/*
 * Turns one numeric id into one home-screen action, so a single class serves every button that
 * HomePageMyHomeActivity wires through setDebouncedClick. invoke switches on id and casts host to
 * HomePageMyHomeActivity, reading and writing its clickLocked and langPanelOpen fields and calling
 * its findCachedView, setAppLocale and getFirebaseAnalytics. The category cases log a
 * select-content event, lock further taps and start another activity with a scene transition. The
 * language cases change the locale and recreate the screen, and the panel cases flip the language
 * panel and overlay together. Every case needs a non-null view argument.
 */
package com.evletia.kidswordpluspro;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HomePageMyHomeActivityClickHandler extends Lambda implements Function1 {
    /**
     * Selects the case in invoke; ids 0 to 10 are handled, and any other value throws when
     * invoked.
     */
    public final int id;
    /**
     * Held as Object but cast to HomePageMyHomeActivity in every case, so it must be one.
     */
    public final Object host;

    public HomePageMyHomeActivityClickHandler(int i, Object obj) {
        super(1);
        this.id = i;
        this.host = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                // setAppLocale stores "tr" and updates the resources; recreate then rebuilds the
                // activity, so onCreate inflates the layout again under the new locale. Cases 0
                // and 1 do the same thing, one bound to the Turkish panel icon and the other to
                // its label.
                if (obj != null) {
                    ((HomePageMyHomeActivity) this.host).setAppLocale("tr");
                    ((HomePageMyHomeActivity) this.host).recreate();
                    return Unit.INSTANCE;
                }
                // A null argument fails Kotlin's parameter null check, which throws, so the throw
                // below is never reached.
                Intrinsics.checkNotNullParameter(obj, "it");
                throw null;
            case 1:
                if (obj != null) {
                    ((HomePageMyHomeActivity) this.host).setAppLocale("tr");
                    ((HomePageMyHomeActivity) this.host).recreate();
                    return Unit.INSTANCE;
                }
                Intrinsics.checkNotNullParameter(obj, "it");
                throw null;
            case 2:
                if (obj != null) {
                    // The menu button obeys the lock but does not set it; finish closes this
                    // screen instead of starting another.
                    if (Intrinsics.areEqual(((HomePageMyHomeActivity) this.host).clickLocked, (Object) Boolean.FALSE)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("button_name", "HomePage_Menu_Button");
                        HomePageMyHomeActivity.getFirebaseAnalytics((HomePageMyHomeActivity) this.host).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
                        ((HomePageMyHomeActivity) this.host).finish();
                    }
                    return Unit.INSTANCE;
                }
                Intrinsics.checkNotNullParameter(obj, "it");
                throw null;
            case 3:
                if (obj != null) {
                    // A tap while clickLocked is TRUE does nothing. Otherwise the event is logged
                    // before the lock is set, so if the analytics lookup throws, the lock is never
                    // set.
                    if (Intrinsics.areEqual(((HomePageMyHomeActivity) this.host).clickLocked, (Object) Boolean.FALSE)) {
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("button_name", "Homepage_Household_Goods_Button");
                        HomePageMyHomeActivity.getFirebaseAnalytics((HomePageMyHomeActivity) this.host).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle2);
                        ((HomePageMyHomeActivity) this.host).clickLocked = Boolean.TRUE;
                        Intent intent = new Intent((HomePageMyHomeActivity) this.host, SlidesActivity.class);
                        // The SlideType extra is the only difference between the slide cases:
                        // household_goods here, office_stuffs in case 4 and clothes in case 5.
                        intent.putExtra("SlideType", "household_goods");
                        ((HomePageMyHomeActivity) this.host).startActivity(intent, ActivityOptions.makeSceneTransitionAnimation((HomePageMyHomeActivity) this.host).toBundle());
                    }
                    return Unit.INSTANCE;
                }
                Intrinsics.checkNotNullParameter(obj, "it");
                throw null;
            case 4:
                if (obj != null) {
                    if (Intrinsics.areEqual(((HomePageMyHomeActivity) this.host).clickLocked, (Object) Boolean.FALSE)) {
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("button_name", "Homepage_Office_Stuffs_Button");
                        HomePageMyHomeActivity.getFirebaseAnalytics((HomePageMyHomeActivity) this.host).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle3);
                        ((HomePageMyHomeActivity) this.host).clickLocked = Boolean.TRUE;
                        Intent intent2 = new Intent((HomePageMyHomeActivity) this.host, SlidesActivity.class);
                        intent2.putExtra("SlideType", "office_stuffs");
                        ((HomePageMyHomeActivity) this.host).startActivity(intent2, ActivityOptions.makeSceneTransitionAnimation((HomePageMyHomeActivity) this.host).toBundle());
                    }
                    return Unit.INSTANCE;
                }
                Intrinsics.checkNotNullParameter(obj, "it");
                throw null;
            case 5:
                if (obj != null) {
                    if (Intrinsics.areEqual(((HomePageMyHomeActivity) this.host).clickLocked, (Object) Boolean.FALSE)) {
                        Bundle bundle4 = new Bundle();
                        bundle4.putString("button_name", "Homepage_Clothes_Button");
                        HomePageMyHomeActivity.getFirebaseAnalytics((HomePageMyHomeActivity) this.host).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle4);
                        ((HomePageMyHomeActivity) this.host).clickLocked = Boolean.TRUE;
                        Intent intent3 = new Intent((HomePageMyHomeActivity) this.host, SlidesActivity.class);
                        intent3.putExtra("SlideType", "clothes");
                        ((HomePageMyHomeActivity) this.host).startActivity(intent3, ActivityOptions.makeSceneTransitionAnimation((HomePageMyHomeActivity) this.host).toBundle());
                    }
                    return Unit.INSTANCE;
                }
                Intrinsics.checkNotNullParameter(obj, "it");
                throw null;
            case 6:
                if (obj != null) {
                    if (Intrinsics.areEqual(((HomePageMyHomeActivity) this.host).clickLocked, (Object) Boolean.FALSE)) {
                        Bundle bundle5 = new Bundle();
                        bundle5.putString("button_name", "Homepage_Game_Button");
                        HomePageMyHomeActivity.getFirebaseAnalytics((HomePageMyHomeActivity) this.host).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle5);
                        ((HomePageMyHomeActivity) this.host).clickLocked = Boolean.TRUE;
                        // The game screen gets no extra, unlike the slide cases.
                        Intent intent4 = new Intent((HomePageMyHomeActivity) this.host, GameActivity.class);
                        ((HomePageMyHomeActivity) this.host).startActivity(intent4, ActivityOptions.makeSceneTransitionAnimation((HomePageMyHomeActivity) this.host).toBundle());
                    }
                    return Unit.INSTANCE;
                }
                Intrinsics.checkNotNullParameter(obj, "it");
                throw null;
            case 7:
                if (obj != null) {
                    // Toggles the language panel together with its overlay
                    ViewGroup panel;
                    int visibility;
                    // langPanelOpen sets the direction: FALSE opens the panel and sets the field
                    // to TRUE, and any other value closes it. The overlay always gets the same
                    // visibility as the panel, so both show or hide together, and the overlay's
                    // own listener in onCreate can also close them.
                    if (Intrinsics.areEqual(((HomePageMyHomeActivity) this.host).langPanelOpen, (Object) Boolean.FALSE)) {
                        ((HomePageMyHomeActivity) this.host).langPanelOpen = Boolean.TRUE;
                        panel = (ConstraintLayout) ((HomePageMyHomeActivity) this.host).findCachedView(R.id.rlLangPanel);
                        Intrinsics.checkExpressionValueIsNotNull(panel, "rlLangPanel");
                        visibility = View.VISIBLE;
                    } else {
                        ((HomePageMyHomeActivity) this.host).langPanelOpen = Boolean.FALSE;
                        panel = (ConstraintLayout) ((HomePageMyHomeActivity) this.host).findCachedView(R.id.rlLangPanel);
                        Intrinsics.checkExpressionValueIsNotNull(panel, "rlLangPanel");
                        visibility = View.INVISIBLE;
                    }
                    panel.setVisibility(visibility);
                    ImageView imageView = (ImageView) ((HomePageMyHomeActivity) this.host).findCachedView(R.id.ivOverlay);
                    Intrinsics.checkExpressionValueIsNotNull(imageView, "ivOverlay");
                    imageView.setVisibility(visibility);
                    return Unit.INSTANCE;
                }
                Intrinsics.checkNotNullParameter(obj, "it");
                throw null;
            case 8:
                if (obj != null) {
                    ViewGroup panel2;
                    int visibility2;
                    // Same toggle as case 7, bound to the other header flag.
                    if (Intrinsics.areEqual(((HomePageMyHomeActivity) this.host).langPanelOpen, (Object) Boolean.FALSE)) {
                        ((HomePageMyHomeActivity) this.host).langPanelOpen = Boolean.TRUE;
                        panel2 = (ConstraintLayout) ((HomePageMyHomeActivity) this.host).findCachedView(R.id.rlLangPanel);
                        Intrinsics.checkExpressionValueIsNotNull(panel2, "rlLangPanel");
                        visibility2 = View.VISIBLE;
                    } else {
                        ((HomePageMyHomeActivity) this.host).langPanelOpen = Boolean.FALSE;
                        panel2 = (ConstraintLayout) ((HomePageMyHomeActivity) this.host).findCachedView(R.id.rlLangPanel);
                        Intrinsics.checkExpressionValueIsNotNull(panel2, "rlLangPanel");
                        visibility2 = View.INVISIBLE;
                    }
                    panel2.setVisibility(visibility2);
                    ImageView imageView2 = (ImageView) ((HomePageMyHomeActivity) this.host).findCachedView(R.id.ivOverlay);
                    Intrinsics.checkExpressionValueIsNotNull(imageView2, "ivOverlay");
                    imageView2.setVisibility(visibility2);
                    return Unit.INSTANCE;
                }
                Intrinsics.checkNotNullParameter(obj, "it");
                throw null;
            case 9:
                // Same as cases 0 and 1 but with "en", bound to the English panel icon; case 10 is
                // bound to its label.
                if (obj != null) {
                    ((HomePageMyHomeActivity) this.host).setAppLocale("en");
                    ((HomePageMyHomeActivity) this.host).recreate();
                    return Unit.INSTANCE;
                }
                Intrinsics.checkNotNullParameter(obj, "it");
                throw null;
            case 10:
                if (obj != null) {
                    ((HomePageMyHomeActivity) this.host).setAppLocale("en");
                    ((HomePageMyHomeActivity) this.host).recreate();
                    return Unit.INSTANCE;
                }
                Intrinsics.checkNotNullParameter(obj, "it");
                throw null;
            // HomePageMyHomeActivity creates handlers only with ids 0 to 10; any other id throws
            // here.
            default:
                throw null;
        }
    }
}
