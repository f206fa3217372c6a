/*
 * Performs one of three score-screen button actions, fixed at construction by action. Action 0
 * logs a main-button event and finishes the activity. Action 1 logs a refresh event and replaces
 * the activity with GameActivity. Action 2 logs a share event and opens a chooser for a plain-text
 * share. Each branch logs select_content through GameScoreActivity.getAnalytics, so it needs
 * onCreate to have set firebaseAnalytics.
 */
package com.evletia.kidswordpluspro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Handles the score screen's main, refresh and share buttons, chosen by action id.
public final class ScoreButtonListener extends Lambda implements Function1 {
    /**
     * Only 0, 1 and 2 are handled; any other value makes invoke throw a NullPointerException.
     */
    public final int action;

    /**
     * Stored as Object and cast to GameScoreActivity on each use, so any other type fails with
     * ClassCastException when clicked.
     */
    public final Object target;

    @Override
    public final Object invoke(Object clicked) {
        int actionId = action;
        if (actionId != 0) {
            if (actionId != 1) {
                int shareAction = action;
                if (shareAction != 2) {
                    throw null;
                }
                // A null view ends in an exception before any event is logged.
                if ((View) clicked == null) {
                    Intrinsics.checkNotNullParameter(clicked, "it");
                    throw null;
                }
                Bundle bundle = new Bundle();
                bundle.putString("button_name", "ScorePage_Share_Button");
                GameScoreActivity.getAnalytics((GameScoreActivity) target).logEvent("select_content", bundle);

                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT,
                        ((GameScoreActivity) target).getString(R.string.share_title));
                // The shared text is a fixed link string, not the player's score.
                shareIntent.putExtra(Intent.EXTRA_TEXT, "https://share-link.example/score");
                GameScoreActivity activity = (GameScoreActivity) target;
                GameScoreActivity chooserOwner = (GameScoreActivity) target;


                // createChooser always shows the app picker titled with share_title, rather than
                // going straight to a default app.
                activity.startActivity(Intent.createChooser(shareIntent,
                        chooserOwner.getString(R.string.share_title)));
                return Unit.INSTANCE;
            } else {
                if ((View) clicked == null) {
                    Intrinsics.checkNotNullParameter(clicked, "it");
                    throw null;
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("button_name", "ScorePage_Refresh_Button");
                    GameScoreActivity.getAnalytics((GameScoreActivity) target).logEvent("select_content", bundle);

                    // The new game opens without a transition.
                    Intent gameIntent = new Intent((GameScoreActivity) target, GameActivity.class);
                    // finish() below only schedules this activity's end, so the startActivity call
                    // after it still launches GameActivity and the score screen leaves the back
                    // stack.
                    gameIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

                    ((GameScoreActivity) target).finish();
                    ((GameScoreActivity) target).startActivity(gameIntent);
                    return Unit.INSTANCE;
                }
            }
        } else {
            if ((View) clicked == null) {
                Intrinsics.checkNotNullParameter(clicked, "it");
                throw null;
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("button_name", "ScorePage_Main_Button");
                // After logging, finish() closes the score screen without starting anything,
                // returning to whatever activity lies beneath it in the task.
                GameScoreActivity.getAnalytics((GameScoreActivity) target).logEvent("select_content", bundle);

                ((GameScoreActivity) target).finish();
                return Unit.INSTANCE;
            }
        }
    }


    public ScoreButtonListener(int action, Object target) {
        // Declares an arity of one for the Kotlin Lambda base.
        super(1);
        this.action = action;
        this.target = target;
    }

}
