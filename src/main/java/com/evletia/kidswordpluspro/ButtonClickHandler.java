/*
 * Turns each main-menu tap into navigation to a child screen. One class covers seventeen buttons,
 * and the index given at construction picks which screen opens and which "ButtonType" string goes
 * with it. Each case reads and sets the owning MainActivity's isNavigating flag, which
 * MainActivity clears again in onResume, so between a tap and the return to the menu further taps
 * open nothing. The settings and info cases also log a select_content event through the activity's
 * firebaseAnalytics before starting their screen. MainActivity builds one instance per button and
 * passes it to setButtonAction, which wraps it for the click listener.
 */
package com.evletia.kidswordpluspro;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A Lambda of arity 1, so it fits wherever a Kotlin Function1 taking a View is expected. Every
 * button runs this same code, and only the index field differs between instances.
 */
public final class ButtonClickHandler extends Lambda implements Function1 {
    /**
     * Selects the switch case in invoke. MainActivity passes 0 to 16, and any other value reaches
     * the default branch and throws a NullPointerException on the first tap.
     */
    public final int index;
    /**
     * Held as Object but cast to MainActivity in every case, so anything else fails with
     * ClassCastException when the button is tapped. It also serves as the Context for each Intent
     * and as the source of the scene transition.
     */
    public final Object activity;

    /**
     * Receives the clicked View. Every path that does not throw returns Unit.INSTANCE, both after
     * a navigation and after a tap skipped by the flag. A null argument or an unknown index ends
     * in an exception instead.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                // A null View skips to checkNotNullParameter below, which throws for the null "it"
                // argument. The throw null after it ends the path so the case cannot fall through
                // into the next one.
                if (((View) obj) != null) {
                    // Guard against double navigation: the tap goes through only when the flag
                    // equals FALSE. A TRUE flag, or a null one, turns the tap into a no-op that
                    // still returns Unit.
                    if (Intrinsics.areEqual(((MainActivity) this.activity).isNavigating, Boolean.FALSE)) {
                        ((MainActivity) this.activity).isNavigating = Boolean.TRUE;
                        // The flags button reuses HomePageProfessionsActivity. Many cases in this
                        // switch share that target class and differ only in the ButtonType extra,
                        // here "flags".
                        Intent intent = new Intent((MainActivity) this.activity, HomePageProfessionsActivity.class);
                        intent.putExtra("ButtonType", "flags");
                        // The scene-transition options are turned into a Bundle and passed along
                        // with the Intent, so the child screen opens with the activity transition.
                        ActivityOptions makeSceneTransitionAnimation = ActivityOptions.makeSceneTransitionAnimation((MainActivity) this.activity);
                        ((MainActivity) this.activity).startActivity(intent, makeSceneTransitionAnimation.toBundle());
                    }
                    // Returned whether or not navigation happened, so the caller cannot tell an
                    // ignored second tap from one that opened a screen.
                    return Unit.INSTANCE;
                }
                Intrinsics.checkNotNullParameter(obj, "it");
                throw null;
            // Index 1 is wired by MainActivity to buttonMyHome.
            case 1:
                if (((View) obj) != null) {
                    if (Intrinsics.areEqual(((MainActivity) this.activity).isNavigating, Boolean.FALSE)) {
                        ((MainActivity) this.activity).isNavigating = Boolean.TRUE;
                        // My Home gets its own activity class instead of the shared target, but it
                        // still receives a ButtonType, "my_home".
                        Intent intent2 = new Intent((MainActivity) this.activity, HomePageMyHomeActivity.class);
                        intent2.putExtra("ButtonType", "my_home");
                        ActivityOptions makeSceneTransitionAnimation2 = ActivityOptions.makeSceneTransitionAnimation((MainActivity) this.activity);
                        ((MainActivity) this.activity).startActivity(intent2, makeSceneTransitionAnimation2.toBundle());
                    }
                    return Unit.INSTANCE;
                }
                Intrinsics.checkNotNullParameter(obj, "it");
                throw null;
            // Index 2, from buttonMySchool.
            case 2:
                if (((View) obj) != null) {
                    if (Intrinsics.areEqual(((MainActivity) this.activity).isNavigating, Boolean.FALSE)) {
                        ((MainActivity) this.activity).isNavigating = Boolean.TRUE;
                        // Another dedicated class, HomePageMySchoolActivity, with the extra
                        // "my_school".
                        Intent intent3 = new Intent((MainActivity) this.activity, HomePageMySchoolActivity.class);
                        intent3.putExtra("ButtonType", "my_school");
                        ActivityOptions makeSceneTransitionAnimation3 = ActivityOptions.makeSceneTransitionAnimation((MainActivity) this.activity);
                        ((MainActivity) this.activity).startActivity(intent3, makeSceneTransitionAnimation3.toBundle());
                    }
                    return Unit.INSTANCE;
                }
                Intrinsics.checkNotNullParameter(obj, "it");
                throw null;
            // Index 3, from buttonProfessions, is the one shared-target case whose ButtonType
            // matches the target class name.
            case 3:
                if (((View) obj) != null) {
                    if (Intrinsics.areEqual(((MainActivity) this.activity).isNavigating, Boolean.FALSE)) {
                        ((MainActivity) this.activity).isNavigating = Boolean.TRUE;
                        Intent intent4 = new Intent((MainActivity) this.activity, HomePageProfessionsActivity.class);
                        intent4.putExtra("ButtonType", "professions");
                        ActivityOptions makeSceneTransitionAnimation4 = ActivityOptions.makeSceneTransitionAnimation((MainActivity) this.activity);
                        ((MainActivity) this.activity).startActivity(intent4, makeSceneTransitionAnimation4.toBundle());
                    }
                    return Unit.INSTANCE;
                }
                Intrinsics.checkNotNullParameter(obj, "it");
                throw null;
            // Index 4, from buttonFoods, opens the shared category screen with "foods".
            case 4:
                if (((View) obj) != null) {
                    if (Intrinsics.areEqual(((MainActivity) this.activity).isNavigating, Boolean.FALSE)) {
                        ((MainActivity) this.activity).isNavigating = Boolean.TRUE;
                        Intent intent5 = new Intent((MainActivity) this.activity, HomePageProfessionsActivity.class);
                        intent5.putExtra("ButtonType", "foods");
                        ActivityOptions makeSceneTransitionAnimation5 = ActivityOptions.makeSceneTransitionAnimation((MainActivity) this.activity);
                        ((MainActivity) this.activity).startActivity(intent5, makeSceneTransitionAnimation5.toBundle());
                    }
                    return Unit.INSTANCE;
                }
                Intrinsics.checkNotNullParameter(obj, "it");
                throw null;
            // Index 5, from buttonClocks, with the extra "clocks".
            case 5:
                if (((View) obj) != null) {
                    if (Intrinsics.areEqual(((MainActivity) this.activity).isNavigating, Boolean.FALSE)) {
                        ((MainActivity) this.activity).isNavigating = Boolean.TRUE;
                        Intent intent6 = new Intent((MainActivity) this.activity, HomePageProfessionsActivity.class);
                        intent6.putExtra("ButtonType", "clocks");
                        ActivityOptions makeSceneTransitionAnimation6 = ActivityOptions.makeSceneTransitionAnimation((MainActivity) this.activity);
                        ((MainActivity) this.activity).startActivity(intent6, makeSceneTransitionAnimation6.toBundle());
                    }
                    return Unit.INSTANCE;
                }
                Intrinsics.checkNotNullParameter(obj, "it");
                throw null;
            // Index 6, from buttonMusicalInstruments. The extra uses underscores,
            // "musical_instruments", rather than the camel case of the view id.
            case 6:
                if (((View) obj) != null) {
                    if (Intrinsics.areEqual(((MainActivity) this.activity).isNavigating, Boolean.FALSE)) {
                        ((MainActivity) this.activity).isNavigating = Boolean.TRUE;
                        Intent intent7 = new Intent((MainActivity) this.activity, HomePageProfessionsActivity.class);
                        intent7.putExtra("ButtonType", "musical_instruments");
                        ActivityOptions makeSceneTransitionAnimation7 = ActivityOptions.makeSceneTransitionAnimation((MainActivity) this.activity);
                        ((MainActivity) this.activity).startActivity(intent7, makeSceneTransitionAnimation7.toBundle());
                    }
                    return Unit.INSTANCE;
                }
                Intrinsics.checkNotNullParameter(obj, "it");
                throw null;
            // Index 7, from buttonHumanBody, with the extra "human_body".
            case 7:
                if (((View) obj) != null) {
                    if (Intrinsics.areEqual(((MainActivity) this.activity).isNavigating, Boolean.FALSE)) {
                        ((MainActivity) this.activity).isNavigating = Boolean.TRUE;
                        Intent intent8 = new Intent((MainActivity) this.activity, HomePageProfessionsActivity.class);
                        intent8.putExtra("ButtonType", "human_body");
                        ActivityOptions makeSceneTransitionAnimation8 = ActivityOptions.makeSceneTransitionAnimation((MainActivity) this.activity);
                        ((MainActivity) this.activity).startActivity(intent8, makeSceneTransitionAnimation8.toBundle());
                    }
                    return Unit.INSTANCE;
                }
                Intrinsics.checkNotNullParameter(obj, "it");
                throw null;
            // Index 8, the settings image button. It logs an analytics event before navigating and
            // puts no ButtonType extra on the Intent.
            case 8:
                if (((View) obj) != null) {
                    if (Intrinsics.areEqual(((MainActivity) this.activity).isNavigating, Boolean.FALSE)) {
                        // Analytics payload: a select_content event whose button_name parameter is
                        // Homepage_Setting_Button.
                        Bundle bundle = new Bundle();
                        bundle.putString("button_name", "Homepage_Setting_Button");
                        FirebaseAnalytics firebaseAnalytics = ((MainActivity) this.activity).firebaseAnalytics;
                        // The event is logged before isNavigating is set, so a null
                        // firebaseAnalytics throws UninitializedPropertyAccessException before the
                        // flag changes. MainActivity.onCreate assigns that field before attaching
                        // this handler, and a failure there skips the attachment, so a listener
                        // exists only once the field has been set.
                        if (firebaseAnalytics != null) {
                            firebaseAnalytics.logEvent("select_content", bundle);
                            ((MainActivity) this.activity).isNavigating = Boolean.TRUE;
                            Intent intent9 = new Intent((MainActivity) this.activity, SettingsActivity.class);
                            ActivityOptions makeSceneTransitionAnimation9 = ActivityOptions.makeSceneTransitionAnimation((MainActivity) this.activity);
                            ((MainActivity) this.activity).startActivity(intent9, makeSceneTransitionAnimation9.toBundle());
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                            throw null;
                        }
                    }
                    return Unit.INSTANCE;
                }
                Intrinsics.checkNotNullParameter(obj, "it");
                throw null;
            // Index 9, the info image button. It takes the same logging path as index 8, with
            // Homepage_Info_Button, and then opens SocialMediaActivity without an extra.
            case 9:
                if (((View) obj) != null) {
                    if (Intrinsics.areEqual(((MainActivity) this.activity).isNavigating, Boolean.FALSE)) {
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("button_name", "Homepage_Info_Button");
                        FirebaseAnalytics firebaseAnalytics2 = ((MainActivity) this.activity).firebaseAnalytics;
                        if (firebaseAnalytics2 != null) {
                            firebaseAnalytics2.logEvent("select_content", bundle2);
                            ((MainActivity) this.activity).isNavigating = Boolean.TRUE;
                            Intent intent10 = new Intent((MainActivity) this.activity, SocialMediaActivity.class);
                            ActivityOptions makeSceneTransitionAnimation10 = ActivityOptions.makeSceneTransitionAnimation((MainActivity) this.activity);
                            ((MainActivity) this.activity).startActivity(intent10, makeSceneTransitionAnimation10.toBundle());
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                            throw null;
                        }
                    }
                    return Unit.INSTANCE;
                }
                Intrinsics.checkNotNullParameter(obj, "it");
                throw null;
            // Index 10, from buttonFruitsVegetables. Indexes 10 to 16 are attached in onCreate
            // before indexes 0 to 7.
            case 10:
                if (((View) obj) != null) {
                    if (Intrinsics.areEqual(((MainActivity) this.activity).isNavigating, Boolean.FALSE)) {
                        ((MainActivity) this.activity).isNavigating = Boolean.TRUE;
                        Intent intent11 = new Intent((MainActivity) this.activity, HomePageProfessionsActivity.class);
                        intent11.putExtra("ButtonType", "fruits_vegetables");
                        ActivityOptions makeSceneTransitionAnimation11 = ActivityOptions.makeSceneTransitionAnimation((MainActivity) this.activity);
                        ((MainActivity) this.activity).startActivity(intent11, makeSceneTransitionAnimation11.toBundle());
                    }
                    return Unit.INSTANCE;
                }
                Intrinsics.checkNotNullParameter(obj, "it");
                throw null;
            // Index 11, from buttonAnimalWorld, with the extra "animal_world".
            case 11:
                if (((View) obj) != null) {
                    if (Intrinsics.areEqual(((MainActivity) this.activity).isNavigating, Boolean.FALSE)) {
                        ((MainActivity) this.activity).isNavigating = Boolean.TRUE;
                        Intent intent12 = new Intent((MainActivity) this.activity, HomePageProfessionsActivity.class);
                        intent12.putExtra("ButtonType", "animal_world");
                        ActivityOptions makeSceneTransitionAnimation12 = ActivityOptions.makeSceneTransitionAnimation((MainActivity) this.activity);
                        ((MainActivity) this.activity).startActivity(intent12, makeSceneTransitionAnimation12.toBundle());
                    }
                    return Unit.INSTANCE;
                }
                Intrinsics.checkNotNullParameter(obj, "it");
                throw null;
            // Index 12, from buttonFarm.
            case 12:
                if (((View) obj) != null) {
                    if (Intrinsics.areEqual(((MainActivity) this.activity).isNavigating, Boolean.FALSE)) {
                        ((MainActivity) this.activity).isNavigating = Boolean.TRUE;
                        Intent intent13 = new Intent((MainActivity) this.activity, HomePageProfessionsActivity.class);
                        intent13.putExtra("ButtonType", "farm");
                        ActivityOptions makeSceneTransitionAnimation13 = ActivityOptions.makeSceneTransitionAnimation((MainActivity) this.activity);
                        ((MainActivity) this.activity).startActivity(intent13, makeSceneTransitionAnimation13.toBundle());
                    }
                    return Unit.INSTANCE;
                }
                Intrinsics.checkNotNullParameter(obj, "it");
                throw null;
            // Index 13, from buttonDiscoverSpace, with the extra "discover_space".
            case 13:
                if (((View) obj) != null) {
                    if (Intrinsics.areEqual(((MainActivity) this.activity).isNavigating, Boolean.FALSE)) {
                        ((MainActivity) this.activity).isNavigating = Boolean.TRUE;
                        Intent intent14 = new Intent((MainActivity) this.activity, HomePageProfessionsActivity.class);
                        intent14.putExtra("ButtonType", "discover_space");
                        ActivityOptions makeSceneTransitionAnimation14 = ActivityOptions.makeSceneTransitionAnimation((MainActivity) this.activity);
                        ((MainActivity) this.activity).startActivity(intent14, makeSceneTransitionAnimation14.toBundle());
                    }
                    return Unit.INSTANCE;
                }
                Intrinsics.checkNotNullParameter(obj, "it");
                throw null;
            // Index 14, from buttonHeavyEquipments.
            case 14:
                if (((View) obj) != null) {
                    if (Intrinsics.areEqual(((MainActivity) this.activity).isNavigating, Boolean.FALSE)) {
                        ((MainActivity) this.activity).isNavigating = Boolean.TRUE;
                        Intent intent15 = new Intent((MainActivity) this.activity, HomePageProfessionsActivity.class);
                        intent15.putExtra("ButtonType", "heavy_equipments");
                        ActivityOptions makeSceneTransitionAnimation15 = ActivityOptions.makeSceneTransitionAnimation((MainActivity) this.activity);
                        ((MainActivity) this.activity).startActivity(intent15, makeSceneTransitionAnimation15.toBundle());
                    }
                    return Unit.INSTANCE;
                }
                Intrinsics.checkNotNullParameter(obj, "it");
                throw null;
            // Index 15, from buttonCountries. Its extra "countries" differs from index 0's
            // "flags", although both open the same class.
            case 15:
                if (((View) obj) != null) {
                    if (Intrinsics.areEqual(((MainActivity) this.activity).isNavigating, Boolean.FALSE)) {
                        ((MainActivity) this.activity).isNavigating = Boolean.TRUE;
                        Intent intent16 = new Intent((MainActivity) this.activity, HomePageProfessionsActivity.class);
                        intent16.putExtra("ButtonType", "countries");
                        ActivityOptions makeSceneTransitionAnimation16 = ActivityOptions.makeSceneTransitionAnimation((MainActivity) this.activity);
                        ((MainActivity) this.activity).startActivity(intent16, makeSceneTransitionAnimation16.toBundle());
                    }
                    return Unit.INSTANCE;
                }
                Intrinsics.checkNotNullParameter(obj, "it");
                throw null;
            // Index 16, from buttonBuildings, is the highest index MainActivity uses.
            case 16:
                if (((View) obj) != null) {
                    if (Intrinsics.areEqual(((MainActivity) this.activity).isNavigating, Boolean.FALSE)) {
                        ((MainActivity) this.activity).isNavigating = Boolean.TRUE;
                        Intent intent17 = new Intent((MainActivity) this.activity, HomePageProfessionsActivity.class);
                        intent17.putExtra("ButtonType", "buildings");
                        ActivityOptions makeSceneTransitionAnimation17 = ActivityOptions.makeSceneTransitionAnimation((MainActivity) this.activity);
                        ((MainActivity) this.activity).startActivity(intent17, makeSceneTransitionAnimation17.toBundle());
                    }
                    return Unit.INSTANCE;
                }
                Intrinsics.checkNotNullParameter(obj, "it");
                throw null;
            // Any index outside 0 to 16 throws a NullPointerException here. This happens on each
            // tap, not at construction, because the constructor does not check the range.
            default:
                throw null;
        }
    }

    /**
     * Stores both values as given, without checks. The activity reference stays alive as long as
     * the button's listener does.
     */
    public ButtonClickHandler(int index, Object activity) {
        // Arity 1 for the Lambda base, matching the single View argument of invoke.
        super(1);
        this.index = index;
        this.activity = activity;
    }
}
