/*
 * Builds a dialog in code with a spinning progress bar above a centred line of text;
 * setLoadingText changes that text.
 */
package com.lannedor.shop.weight.progress;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 转圈加载框，下方显示加载文字
 */
public class HHProgressAlertDialog extends AlertDialog {
    private TextView mLoadingText;

    public HHProgressAlertDialog(Context context) {
        super(context);
        // 20 dp converted to pixels: at density 3.0 this gives 60 px of padding around the content
        // and 30 px between the spinner and the text.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        mLoadingText = new TextView(context);
        mLoadingText.setGravity(Gravity.CENTER);
        mLoadingText.setPadding(0, padding / 2, 0, 0);
        layout.addView(mLoadingText);
        setView(layout);
    }

    public void setLoadingText(String text) {
        mLoadingText.setText(text);
    }
}
