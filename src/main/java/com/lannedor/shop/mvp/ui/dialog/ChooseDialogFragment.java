/*
 * Shows a confirm/cancel dialog whose message and button labels are set through chained setters
 * before it is shown. initEventAndData copies any non-empty text onto the bound views and keeps
 * the layout's own texts otherwise. The setters only store fields that initEventAndData reads, so
 * they take effect only if called before that runs. A click on either button notifies the optional
 * ChooseClickListener and then dismisses the dialog. setSingleBtn hides the cancel button and
 * mChooseTvTag, leaving only confirm.
 */
package com.lannedor.shop.mvp.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannedor.shop.R;
import com.lannedor.shop.base.fragment.AbstractSimpleDialogFragment;

public class ChooseDialogFragment extends AbstractSimpleDialogFragment {
    @BindView(R.id.choose_tv_msg)
    TextView mChooseTvMsg;
    @BindView(R.id.choose_btn_cancel)
    TextView mChooseBtnCancel;
    @BindView(R.id.choose_btn_confirm)
    TextView mChooseBtnConfirm;
    private String message;
    private String confirmMsg;
    private String cancelMsg;
    private ChooseClickListener mChooseClickListener;
    @BindView(R.id.choose_tv_tag)
    View mChooseTvTag;

    /**
     * When true, initEventAndData hides both the cancel button and mChooseTvTag; nothing in this
     * class sets it back to false.
     */
    private boolean singleBtn;

    public ChooseDialogFragment setSingleBtn(){
        this.singleBtn=true;
        return this;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_choose;
    }

    /**
     * TextUtils.isEmpty skips null and empty strings, so a caller that sets nothing gets the texts
     * from R.layout.dialog_choose.
     */
    @Override
    protected void initEventAndData() {
        if (!TextUtils.isEmpty(message)) {
            mChooseTvMsg.setText(message);
        }
        if (!TextUtils.isEmpty(confirmMsg)) {
            mChooseBtnConfirm.setText(confirmMsg);
        }
        if (!TextUtils.isEmpty(cancelMsg)) {
            mChooseBtnCancel.setText(cancelMsg);
        }
        if(singleBtn){
            mChooseBtnCancel.setVisibility(View.GONE);
            mChooseTvTag.setVisibility(View.GONE);
        }
    }

    public ChooseDialogFragment setChooseListener(ChooseClickListener mChooseClickListener) {
        this.mChooseClickListener = mChooseClickListener;
        return this;
    }

    public ChooseDialogFragment setMessage(String message) {
        this.message = message;
        return this;
    }

    public ChooseDialogFragment setConfirmMsg(String confirmMsg) {
        this.confirmMsg = confirmMsg;
        return this;
    }

    public ChooseDialogFragment setCancelMsg(String cancelMsg) {
        this.cancelMsg = cancelMsg;
        return this;
    }

    /**
     * param1 and param2 are stored in the arguments, but nothing in this class reads them.
     * setCancelable(false) stops the back key and outside touches from closing the dialog, so only
     * the two buttons dismiss it.
     */
    public static ChooseDialogFragment getInstance(String param1, String param2) {
        ChooseDialogFragment dialogFragment = new ChooseDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("param1", param1);
        bundle.putString("param2", param2);
        dialogFragment.setArguments(bundle);
        dialogFragment.setCancelable(false);
        return dialogFragment;
    }

    @Override
    public void onStart() {
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // Converts 300 dp to pixels using the display density, e.g. density 2.0 gives 600 px. The
        // width is written into the window attributes before super.onStart runs.
        params.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300f, getResources().getDisplayMetrics());
        super.onStart();
    }

    /**
     * Each button calls the listener first and dismisses afterwards, so the listener runs while
     * the dialog is still attached. With no listener set, a click only closes the dialog.
     */
    @OnClick({R.id.choose_btn_cancel, R.id.choose_btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.choose_btn_cancel:
                if(mChooseClickListener!=null) {
                    mChooseClickListener.cancel();
                }
                dismiss();
                break;
            case R.id.choose_btn_confirm:
                if(mChooseClickListener!=null) {
                    mChooseClickListener.confirm();
                }
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DialogFragment styles must be set before the dialog is created, which is why this runs
        // in onCreate.
        this.setStyle(STYLE_NORMAL, R.style.alert_dialog);

    }

    /**
     * Exactly one of these methods runs per button click, always before dismiss.
     */
    public interface ChooseClickListener {
        void confirm();

        void cancel();
    }
}
