/*
 * Handles the eight settings toggle buttons, with index choosing the action; SettingsActivity
 * creates one instance per button with indexes 0 to 7. Every case logs a select_content event with
 * the button's name and saves the chosen value through the activity's SlideSettings helper. It
 * then calls updateButtonStates and finally recreate, so onCreate rebuilds the screen with a new
 * helper. Cases 0 to 5 write strings to prefs under SlideSounds, SlideSwipeSound or SlideOrder,
 * while cases 6 and 7 go through setSwipeType.
 */
package com.evletia.kidswordpluspro;

import android.os.Bundle;
import android.view.View;

public final class SettingsClickListener implements View.OnClickListener {
    /**
     * Held as Object and cast to SettingsActivity in every case. Any other type throws
     * ClassCastException when the button is clicked.
     */
    public final Object activity;
    /**
     * Fixed at construction. Values outside 0 to 7 reach the default branch.
     */
    public final int index;

    public SettingsClickListener(int index, Object activity) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Every case runs the same four steps in the same order. recreate comes last because it
        // discards the activity whose buttons updateButtonStates has just restyled.
        switch (index) {
            case 0: {
                Bundle bundle = new Bundle();
                bundle.putString("button_name", "SettingsPage_SlideSoundOpen_Button");
                // If the activity's analytics field was never set, this call throws before the
                // choice is saved.
                SettingsActivity.getFirebaseAnalytics((SettingsActivity) activity).logEvent("select_content", bundle);
                ((SettingsActivity) activity).getSettingsHelper().prefs.edit().putString("SlideSounds", "Open").apply();
                ((SettingsActivity) activity).updateButtonStates();
                ((SettingsActivity) activity).recreate();
                return;
            }
            // Value Closed is what updateButtonStates treats as not Open, showing the close button
            // as active.
            case 1: {
                Bundle bundle = new Bundle();
                bundle.putString("button_name", "SettingsPage_SlideSoundClose_Button");
                SettingsActivity.getFirebaseAnalytics((SettingsActivity) activity).logEvent("select_content", bundle);
                ((SettingsActivity) activity).getSettingsHelper().prefs.edit().putString("SlideSounds", "Closed").apply();
                ((SettingsActivity) activity).updateButtonStates();
                ((SettingsActivity) activity).recreate();
                return;
            }
            case 2: {
                Bundle bundle = new Bundle();
                bundle.putString("button_name", "SettingsPage_EffectSoundOpen_Button");
                SettingsActivity.getFirebaseAnalytics((SettingsActivity) activity).logEvent("select_content", bundle);
                ((SettingsActivity) activity).getSettingsHelper().prefs.edit().putString("SlideSwipeSound", "Open").apply();
                ((SettingsActivity) activity).updateButtonStates();
                ((SettingsActivity) activity).recreate();
                return;
            }
            case 3: {
                Bundle bundle = new Bundle();
                bundle.putString("button_name", "SettingsPage_EffectSoundClose_Button");
                SettingsActivity.getFirebaseAnalytics((SettingsActivity) activity).logEvent("select_content", bundle);
                ((SettingsActivity) activity).getSettingsHelper().prefs.edit().putString("SlideSwipeSound", "Closed").apply();
                ((SettingsActivity) activity).updateButtonStates();
                ((SettingsActivity) activity).recreate();
                return;
            }
            // Ordered must match the exact literal that updateButtonStates compares the order
            // field against.
            case 4: {
                Bundle bundle = new Bundle();
                bundle.putString("button_name", "SettingsPage_SlideOrderOrdered_Button");
                SettingsActivity.getFirebaseAnalytics((SettingsActivity) activity).logEvent("select_content", bundle);
                ((SettingsActivity) activity).getSettingsHelper().prefs.edit().putString("SlideOrder", "Ordered").apply();
                ((SettingsActivity) activity).updateButtonStates();
                ((SettingsActivity) activity).recreate();
                return;
            }
            case 5: {
                Bundle bundle = new Bundle();
                bundle.putString("button_name", "SettingsPage_SlideOrderRandom_Button");
                SettingsActivity.getFirebaseAnalytics((SettingsActivity) activity).logEvent("select_content", bundle);
                ((SettingsActivity) activity).getSettingsHelper().prefs.edit().putString("SlideOrder", "Random").apply();
                ((SettingsActivity) activity).updateButtonStates();
                ((SettingsActivity) activity).recreate();
                return;
            }
            case 6: {
                Bundle bundle = new Bundle();
                bundle.putString("button_name", "SettingsPage_SwipeTypeManual_Button");
                // Swipe type is saved through setSwipeType instead of a direct prefs write as in
                // cases 0 to 5.
                SettingsActivity.getFirebaseAnalytics((SettingsActivity) activity).logEvent("select_content", bundle);
                ((SettingsActivity) activity).getSettingsHelper().setSwipeType("Manual");
                ((SettingsActivity) activity).updateButtonStates();
                ((SettingsActivity) activity).recreate();
                return;
            }
            case 7: {
                Bundle bundle = new Bundle();
                bundle.putString("button_name", "SettingsPage_SwipeTypeAutomatic_Button");
                SettingsActivity.getFirebaseAnalytics((SettingsActivity) activity).logEvent("select_content", bundle);
                ((SettingsActivity) activity).getSettingsHelper().setSwipeType("Automatic");
                ((SettingsActivity) activity).updateButtonStates();
                ((SettingsActivity) activity).recreate();
                return;
            }
            default:
                // throw null throws NullPointerException for any index other than 0 to 7.
                throw null;
        }
    }
}
