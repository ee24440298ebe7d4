// Stand-in for Material's TextInputLayout: a LinearLayout holding its EditText as e (obfuscated name).
package com.google.android.material.textfield;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    public final EditText e;

    public TextInputLayout(Context context) {
        super(context);
        e = new EditText(context);
        addView(e);
    }
}
