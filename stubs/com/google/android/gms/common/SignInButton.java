// Stand-in for Google Sign-In's SignInButton (the real one comes with play-services-base, which the
// Sign-In stand-in replaces as a whole): a plain view usable from layouts showing "Sign in with
// Google"; clicks go to the listener set on the button itself.
package com.google.android.gms.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class SignInButton extends FrameLayout {
    public static final int SIZE_STANDARD = 0;
    public static final int SIZE_WIDE = 1;
    public static final int SIZE_ICON_ONLY = 2;

    private final TextView label;

    public SignInButton(Context context) {
        this(context, null);
    }

    public SignInButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignInButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        label.setPadding(32, 24, 32, 24);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setSize(SIZE_STANDARD);
    }

    public void setSize(int size) {
        // Icon-only shows the letter G as text in this stub, where the SDK draws the Google logo.
        label.setText(size == SIZE_ICON_ONLY ? "G" : size == SIZE_WIDE ? "Sign in with Google" : "Sign in");
    }
}
