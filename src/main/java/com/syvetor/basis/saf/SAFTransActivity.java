/*
 * Asks the user, through the system dialog carried by a RecoverableSecurityException, for access
 * to a media file, and runs a stored action once access is granted. The static starter keeps the
 * action in a static field and starts this see-through activity with the exception's IntentSender
 * as an extra. onCreate launches that sender, onActivityResult reports the outcome, and finishWith
 * runs the action only on RESULT_OK before closing. A second call before the first finishes
 * replaces the stored action.
 */
package com.syvetor.basis.saf;

import android.app.Activity;
import android.app.RecoverableSecurityException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * See-through activity that asks the user for access to a media file the app may not change on its own
 * (the system dialog of a {@link RecoverableSecurityException}); once granted, it runs the action that
 * needed the access.
 */
public class SAFTransActivity extends Activity {

    private static final String EXTRA_INTENT_SENDER = "intent_sender";
    private static final int REQUEST_CODE = 0x5AF;

    /**
     * Shared between the static starter and the activity instance.
     */
    private static Runnable pendingAction;

    @RequiresApi(Build.VERSION_CODES.Q)
    public static void startIntentSenderForResult(Context context, RecoverableSecurityException exception,
                                                  Runnable onGranted) {
        pendingAction = onGranted;
        Intent intent = new Intent(context, SAFTransActivity.class);
        intent.putExtra(EXTRA_INTENT_SENDER, exception.getUserAction().getActionIntent().getIntentSender());
        // Starting an activity from a context that is not an activity needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the first onCreate has already launched the dialog, so launching it
        // again would show it twice; its result still arrives in onActivityResult.
        if (savedInstanceState != null) {
            return;
        }
        IntentSender sender = getIntent().getParcelableExtra(EXTRA_INTENT_SENDER);
        if (sender == null) {
            finishWith(false);
            return;
        }
        try {
            startIntentSenderForResult(sender, REQUEST_CODE, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            finishWith(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes leave the activity open.
        if (requestCode == REQUEST_CODE) {
            finishWith(resultCode == RESULT_OK);
        }
    }

    private void finishWith(boolean granted) {
        // The action is taken and cleared before it runs, so it runs at most once and a denied or
        // failed request drops it.
        Runnable action = pendingAction;
        pendingAction = null;
        if (granted && action != null) {
            action.run();
        }
        finish();
        // Zero animations let the see-through activity leave without a visible transition.
        overridePendingTransition(0, 0);
    }
}
