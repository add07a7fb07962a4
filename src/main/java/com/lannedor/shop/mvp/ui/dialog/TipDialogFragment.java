/*
 * Shows a one-button notice. setMessage stores the text and a type, and initEventAndData then puts
 * the text on mDialogMessage, with an icon above it chosen by the type. Pressing dialog_close
 * calls the optional TipOnConfirmClickListener and then dismisses the dialog. The setters only
 * store fields, so they take effect only if called before initEventAndData runs.
 */
package com.lannedor.shop.mvp.ui.dialog;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannedor.shop.R;
import com.lannedor.shop.base.fragment.AbstractSimpleDialogFragment;

public class TipDialogFragment extends AbstractSimpleDialogFragment {
    @BindView(R.id.dialog_message)
    TextView mDialogMessage;
    private String message;
    private int mType;
    private TipOnConfirmClickListener mTipOnClickListener;

    /**
     * The listener is optional; with none set, the close button only dismisses the dialog.
     */
    public TipDialogFragment setTipOnClickListener(TipOnConfirmClickListener tipOnClickListener) {
        mTipOnClickListener = tipOnClickListener;
        return this;
    }

    public TipDialogFragment setMessage(String message, int type) {
        this.mType=type;
        this.message = message;
        return this;
    }
    public static TipDialogFragment getInstance(String param1, String param2) {
        TipDialogFragment dialogFragment = new TipDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("param1", param1);
        bundle.putString("param2", param2);
        dialogFragment.setArguments(bundle);
        dialogFragment.setCancelable(false);
        return dialogFragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs after super.onStart, once the dialog window exists, and replaces the window
        // background with a transparent one.
        getDialog().getWindow().setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), android.R.color.transparent));
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_tip;
    }

    @Override
    protected void initEventAndData() {
        // The drawable goes in the top slot: type 0 gives alert_icon1, 1 gives alert_icon2, and
        // any other value gives no icon. mType defaults to 0, so a dialog shown without setMessage
        // still shows alert_icon1.
        mDialogMessage.setCompoundDrawablesWithIntrinsicBounds(null, mType == 0 ? getResources().getDrawable(R.drawable.alert_icon1) : mType == 1 ? getResources().getDrawable(R.drawable.alert_icon2) : null, null, null);
        if (!TextUtils.isEmpty(message)) {
            mDialogMessage.setText(message);
        }
    }

    /**
     * getInstance makes the dialog non-cancelable, so this click is the only thing that dismisses
     * it.
     */
    @OnClick(R.id.dialog_close)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_close:
                if (mTipOnClickListener != null) {
                    mTipOnClickListener.confirm();
                }
                dismiss();
                break;
        }
    }

    public interface TipOnConfirmClickListener {
        void confirm();
    }
}
