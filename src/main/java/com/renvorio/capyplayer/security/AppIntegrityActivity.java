/*
 * Shows the app integrity verdict on a screen built entirely in code: a scroll view holding a
 * title, a message and two buttons. On creation it shows the cached verdict at once, and starts a
 * fresh verification only when that verdict is PENDING. The retry button is disabled and
 * relabelled while a check runs, and showVerdict re-enables it for every verdict except TAMPERED.
 * When a TRUSTED verdict reaches applyVerdict, the activity launches the resume intent and
 * finishes.
 */
package com.renvorio.capyplayer.security;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.renvorio.capyplayer.R;

import unnamed.AppIntegrity;
import unnamed.ButtonAccessibilityDelegate;
import unnamed.CallbackAdapter2;
import unnamed.EngineSettings;
import unnamed.InsetsListener;
import unnamed.PlatformHelper;
import unnamed.RetryClickListener;
import unnamed.RetryClickListener2;
import unnamed.Task;
import unnamed.VerificationStatus;

/** Screen showing the app integrity verdict with retry and official-app actions. */
public final class AppIntegrityActivity extends Activity {
    public static final int stability = 0;
    public TextView retryAction;
    public TextView messageView;

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int background = getColor(R.color.integrity_background);
        int foreground = getColor(R.color.integrity_foreground);

        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_VERTICAL);
        content.setPadding(dp(28), dp(32), dp(28), dp(32));
        content.setFocusableInTouchMode(true);

        ScrollView root = new ScrollView(this);
        // Fill-viewport stretches the column to the full height, so its CENTER_VERTICAL gravity
        // can centre the content on tall screens.
        root.setFillViewport(true);
        root.setBackgroundColor(background);
        root.addView(content);
        root.setOnApplyWindowInsetsListener(new InsetsListener());

        TextView title = new TextView(this);
        title.setText(R.string.integrity_title);
        title.setTextColor(foreground);
        title.setTextSize(24);
        title.setTypeface(title.getTypeface(), Typeface.BOLD);
        content.addView(title);

        messageView = new TextView(this);
        messageView.setTextColor(getColor(R.color.integrity_secondary));
        messageView.setTextSize(16);
        messageView.setPadding(0, dp(16), 0, dp(28));
        // A polite live region makes screen readers announce the text changes made by
        // startVerification and showVerdict.
        messageView.setAccessibilityLiveRegion(View.ACCESSIBILITY_LIVE_REGION_POLITE);
        content.addView(messageView);

        retryAction = createButton(R.string.integrity_retry,
                new RetryClickListener(this, 0));
        content.addView(retryAction);
        TextView officialAction = createButton(R.string.integrity_official,
                new RetryClickListener(this, 1));
        // These params replace the ones createButton set, adding a 12dp gap above the second
        // button; retryAction keeps the margin-free params.
        LinearLayout.LayoutParams buttonLayout = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonLayout.topMargin = dp(12);
        content.addView(officialAction, buttonLayout);
        setContentView(root);

        VerificationStatus cached = PlatformHelper.ID_2.verifyIntegrity(this, false);
        showVerdict(cached);
        // If the cached verdict is PENDING, showVerdict first shows the unavailable message, and
        // startVerification then overwrites it with the checking text.
        if (cached == VerificationStatus.PENDING) startVerification();
    }

    public final TextView createButton(int label, final Task action) {
        TextView button = new TextView(this);
        button.setText(label);
        button.setTextSize(16);
        button.setGravity(Gravity.CENTER);
        button.setMinHeight(dp(52));
        button.setPadding(dp(16), dp(12), dp(16), dp(12));
        button.setTextColor(getColor(R.color.integrity_foreground));
        // StateListDrawable uses the first state set that matches, so pressed and focused must
        // come before the empty catch-all set, which matches every state.
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_pressed}, buttonBackground(true));
        background.addState(new int[]{android.R.attr.state_focused}, buttonBackground(true));
        background.addState(new int[]{}, buttonBackground(false));
        button.setBackground(background);
        button.setFocusable(true);
        button.setOnClickListener(new RetryClickListener2(action));
        button.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        button.setAccessibilityDelegate(new ButtonAccessibilityDelegate());
        return button;
    }

    public final GradientDrawable buttonBackground(boolean active) {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(dp(12));
        shape.setColor(getColor(active ? R.color.integrity_pressed : R.color.integrity_background));
        shape.setStroke(dp(1), getColor(R.color.integrity_border));
        return shape;
    }

    /**
     * Disables retry while a request runs; showVerdict re-enables it. Any Exception or
     * LinkageError thrown by the engine restore or the status request is shown as UNAVAILABLE.
     */
    public final void startVerification() {
        messageView.setText(R.string.integrity_checking);
        retryAction.setEnabled(false);
        retryAction.setText(R.string.integrity_checking);
        try {
            EngineSettings.INSTANCE.restoreEngine(this,
                    getSharedPreferences("FlutterSharedPreferences", MODE_PRIVATE)
                            .getBoolean("flutter.enable_impeller_engine", false));
            AppIntegrity.INSTANCE.requestStatus(getApplicationContext(), false,
                    new CallbackAdapter2(1, this, AppIntegrityActivity.class,
                            "completeVerification",
                            "completeVerification(Lcom/renvorio/capyplayer/security/AppIntegrity$Verdict;)V",
                            0, 1));
        } catch (Exception | LinkageError unavailable) {
            showVerdict(VerificationStatus.UNAVAILABLE);
        }
    }

    public final void applyVerdict(VerificationStatus verdict) {
        // Stops late verdicts from touching a finishing or destroyed activity.
        if (isFinishing() || isDestroyed()) return;
        if (verdict == VerificationStatus.PENDING) {
            startVerification();
            return;
        }
        showVerdict(verdict);
        if (verdict != VerificationStatus.TRUSTED) return;
        // The resume intent extra takes priority and the app's launcher intent is the fallback.
        // The activity finishes only if startActivity succeeds. If there is no intent, the verdict
        // message simply stays.
        Intent resume = getIntent().getParcelableExtra("integrity_resume_intent");
        if (resume == null) resume = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (resume != null) {
            try {
                startActivity(resume);
                finish();
            } catch (ActivityNotFoundException unavailable) {
                messageView.setText(R.string.integrity_unavailable);
            }
        }
    }

    public final void showVerdict(VerificationStatus verdict) {
        // Only TAMPERED disables retry and switches its label to the restart-required text.
        retryAction.setEnabled(verdict != VerificationStatus.TAMPERED);
        retryAction.setText(verdict == VerificationStatus.TAMPERED
                ? R.string.integrity_restart_required
                : R.string.integrity_retry);
        messageView.setText(switch (verdict) {
            case TAMPERED -> R.string.integrity_tampered;
            case MISMATCH -> R.string.integrity_mismatch;
            // Every verdict other than TAMPERED and MISMATCH, including TRUSTED and PENDING, shows
            // the unavailable message.
            default -> R.string.integrity_unavailable;
        });
    }

    /**
     * Scales by density and truncates toward zero. For example, at density 2.75, dp(28) gives 77,
     * and dp(12) gives 33 rather than 33.0.
     */
    public final int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
