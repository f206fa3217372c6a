/*
 * Turns a click on one of the home page's buttons into an action on the owning activity, with the
 * action chosen by the index fixed at construction. Navigation branches read and set the
 * activity's isNavigating flag, so a second tap cannot log or launch again until onResume clears
 * it. The language header branches flip isLangPanelOpen and apply the result to the panel and its
 * overlay, and the panel branches switch the locale and rebuild the activity. The activity builds
 * one instance per button in onCreate and attaches it through ClickCallbackAdapter and a debounced
 * listener, so the clicked view passed in is ignored here.
 */
package com.evletia.kidswordpluspro;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * One click handler per button, chosen by index: 0 menu, 1 the topic's slides, 2 game, 3 and 4
 * language header buttons, 5 to 8 language panel choices. activity must be a
 * HomePageProfessionsActivity, or every branch throws ClassCastException.
 */
public final class ClickAction extends Lambda implements Function1 {
    /**
     * Selects the branch of invoke; only 0 to 8 have a branch.
     */
    public final int index;
    /**
     * Held as Object and cast to HomePageProfessionsActivity at each use, so that its flags and
     * findViewCached can be reached.
     */
    public final Object activity;

    /**
     * Receives the clicked view but never reads it; every branch that completes returns
     * Unit.INSTANCE, as Function1 requires.
     */
    @Override
    public final Object invoke(Object it) {
        Bundle bundle;
        ViewGroup rlLangPanel;
        int visibility;
        ImageView ivOverlay;
        switch (index) {
            case 0:
                bundle = new Bundle();
                // areEqual is a null-tolerant equals, so a null flag counts as busy and the click
                // is dropped, just as with TRUE.
                if (Intrinsics.areEqual(((HomePageProfessionsActivity) this.activity).isNavigating, Boolean.valueOf(false))) {
                    bundle.putString("button_name", "HomePage_Menu_Button");
                    // Unlike cases 1 and 2, this branch leaves isNavigating false; finish closes
                    // this screen and returns to whatever started it.
                    HomePageProfessionsActivity.getFirebaseAnalytics((HomePageProfessionsActivity) this.activity).logEvent("select_content", bundle);
                    ((HomePageProfessionsActivity) this.activity).finish();
                }
                return Unit.INSTANCE;
            case 1:
                bundle = new Bundle();
                if (Intrinsics.areEqual(((HomePageProfessionsActivity) this.activity).isNavigating, Boolean.valueOf(false))) {
                    bundle.putString("button_name", "Homepage_Professions_Button");
                    HomePageProfessionsActivity.getFirebaseAnalytics((HomePageProfessionsActivity) this.activity).logEvent("select_content", bundle);
                    ((HomePageProfessionsActivity) this.activity).isNavigating = Boolean.TRUE;
                    // The flag is set before startActivity, so a repeat tap that gets past the
                    // debouncer is still blocked until this activity's onResume resets it.
                    // buttonType, the category read from the ButtonType extra, is passed on as
                    // SlideType.
                    Intent intent = new Intent((HomePageProfessionsActivity) this.activity, SlidesActivity.class).putExtra("SlideType", ((HomePageProfessionsActivity) this.activity).buttonType);
                    ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((HomePageProfessionsActivity) this.activity);
                    ((HomePageProfessionsActivity) this.activity).startActivity(intent, options.toBundle());
                }
                return Unit.INSTANCE;
            case 2:
                bundle = new Bundle();
                if (Intrinsics.areEqual(((HomePageProfessionsActivity) this.activity).isNavigating, Boolean.valueOf(false))) {
                    bundle.putString("button_name", "Homepage_Game_Button");
                    HomePageProfessionsActivity.getFirebaseAnalytics((HomePageProfessionsActivity) this.activity).logEvent("select_content", bundle);
                    ((HomePageProfessionsActivity) this.activity).isNavigating = Boolean.TRUE;
                    // Same guard and flag as case 1, but GameActivity receives no extra.
                    Intent intent = new Intent((HomePageProfessionsActivity) this.activity, GameActivity.class);
                    ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((HomePageProfessionsActivity) this.activity);
                    ((HomePageProfessionsActivity) this.activity).startActivity(intent, options.toBundle());
                }
                return Unit.INSTANCE;
            // Cases 3 and 4 both toggle the panel together with its overlay.
            case 3:
                // Closed opens with VISIBLE, and open or null closes with INVISIBLE; for example,
                // the first tap after onCreate sees FALSE, sets TRUE and shows both views.
                if (Intrinsics.areEqual(((HomePageProfessionsActivity) this.activity).isLangPanelOpen, Boolean.valueOf(false))) {
                    ((HomePageProfessionsActivity) this.activity).isLangPanelOpen = Boolean.TRUE;
                    rlLangPanel = (ConstraintLayout) ((HomePageProfessionsActivity) this.activity).findViewCached(R.id.rlLangPanel);
                    visibility = View.VISIBLE;
                } else {
                    ((HomePageProfessionsActivity) this.activity).isLangPanelOpen = Boolean.FALSE;
                    rlLangPanel = (ConstraintLayout) ((HomePageProfessionsActivity) this.activity).findViewCached(R.id.rlLangPanel);
                    visibility = View.INVISIBLE;
                }
                // The panel and overlay always get the same visibility, which matches the
                // overlay's own click listener that hides both together.
                rlLangPanel.setVisibility(visibility);
                ivOverlay = (ImageView) ((HomePageProfessionsActivity) this.activity).findViewCached(R.id.ivOverlay);
                ivOverlay.setVisibility(visibility);
                return Unit.INSTANCE;
            // Same toggle as case 3; onCreate shows only one of the two header buttons, chosen by
            // the current language.
            case 4:
                if (Intrinsics.areEqual(((HomePageProfessionsActivity) this.activity).isLangPanelOpen, Boolean.valueOf(false))) {
                    ((HomePageProfessionsActivity) this.activity).isLangPanelOpen = Boolean.TRUE;
                    rlLangPanel = (ConstraintLayout) ((HomePageProfessionsActivity) this.activity).findViewCached(R.id.rlLangPanel);
                    visibility = View.VISIBLE;
                } else {
                    ((HomePageProfessionsActivity) this.activity).isLangPanelOpen = Boolean.FALSE;
                    rlLangPanel = (ConstraintLayout) ((HomePageProfessionsActivity) this.activity).findViewCached(R.id.rlLangPanel);
                    visibility = View.INVISIBLE;
                }
                rlLangPanel.setVisibility(visibility);
                ivOverlay = (ImageView) ((HomePageProfessionsActivity) this.activity).findViewCached(R.id.ivOverlay);
                ivOverlay.setVisibility(visibility);
                return Unit.INSTANCE;
            // setLocale changes the resources' configuration; recreate then rebuilds the activity,
            // so onCreate inflates the layout and picks header buttons in the new language, with
            // fresh flags and an empty view cache.
            case 5:
                ((HomePageProfessionsActivity) this.activity).setLocale("en");
                ((HomePageProfessionsActivity) this.activity).recreate();
                return Unit.INSTANCE;
            // The text label beside the English panel option does the same as case 5.
            case 6:
                ((HomePageProfessionsActivity) this.activity).setLocale("en");
                ((HomePageProfessionsActivity) this.activity).recreate();
                return Unit.INSTANCE;
            // Same as case 5 with tr.
            case 7:
                ((HomePageProfessionsActivity) this.activity).setLocale("tr");
                ((HomePageProfessionsActivity) this.activity).recreate();
                return Unit.INSTANCE;
            // The label beside the tr option, same as case 7.
            case 8:
                ((HomePageProfessionsActivity) this.activity).setLocale("tr");
                ((HomePageProfessionsActivity) this.activity).recreate();
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }

    /**
     * super(1) gives the Kotlin Lambda base its arity of one argument, matching Function1.
     */
    public ClickAction(int index, Object activity) {
        super(1);
        this.index = index;
        this.activity = activity;
    }
}
